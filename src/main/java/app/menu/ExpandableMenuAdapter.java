/*
 * Drives a side menu in an ExpandableListView. groups supplies the header rows, children maps each
 * group object to its child rows, and theme, when not null, supplies the text and icon colours.
 * The constructor loads a raw JSON language file chosen by the stored language key and parses it
 * with Gson. getChildrenCount reports zero for every group, so the list asks for group views only.
 * Rows whose model image value is not 1 are kept but collapsed to hidden rows one pixel high, so
 * positions still match the groups list.
 */
package app.menu;

import com.google.gson.Gson;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.belvivio.app.Model.AppThemeObj;
import com.belvivio.app.Model.ExpandedMenuModel;
import com.belvivio.app.Model.LanguageRetunObj;
import com.belvivio.app.R;
import com.belvivio.app.Utils.StreamUtils;
import com.belvivio.app.Utils.EncryptedPrefs;

import java.util.HashMap;
import java.util.List;

public class ExpandableMenuAdapter extends BaseExpandableListAdapter {

    private Context context;
    private List groups;
    private HashMap childrenMap;
    private HashMap children;
    ExpandableListView listView;
    Boolean expandable;
    AppThemeObj theme;
    String languageKey;
    int languageResId;
    String languageJson;
    private LanguageRetunObj language;

    public ExpandableMenuAdapter(Context context, List groups, HashMap childrenMap, ExpandableListView listView, Boolean expandable, HashMap children, AppThemeObj theme) {
        this.context = context;
        this.groups = groups;
        this.childrenMap = childrenMap;
        this.listView = listView;
        this.expandable = expandable;
        this.children=children;
        this.theme = theme;
        // Compared with equals below, so the stored value has to be non-null.
        languageKey = EncryptedPrefs.getStringOrDefault(context,"LanguagePrefKey");

        // SCN, TCN, MAY and TA each pick their own raw file; any other key falls back to the
        // English file.
        if (languageKey.equals("SCN")) {
            languageResId = R.raw.chs;
        }
        else if (languageKey.equals("TCN")) {
            languageResId = R.raw.cht;
        }
        else if (languageKey.equals("MAY")) {
            languageResId = R.raw.bhs;
        }
        else if (languageKey.equals("TA")) {
            languageResId = R.raw.syst;
        }
        else {
            languageResId = R.raw.english;
        }
        // Reads the whole resource into a string, then Gson maps it onto LanguageRetunObj. A
        // malformed file makes fromJson throw here, inside the constructor.
        languageJson = StreamUtils.readStreamToString(context.getResources().openRawResource(languageResId));
        Gson gson = new Gson();
        language = gson.fromJson(languageJson, LanguageRetunObj.class);
    }

    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        // The child list is looked up in children by the group object itself, so the map must be
        // keyed by objects equal to those in groups.
        Object agenda = ((List) this.children.get(this.groups.get(groupPosition))).get(childPosititon);
        return agenda;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }


    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final ExpandedMenuModel childText = (ExpandedMenuModel) getChild(groupPosition, childPosition);
        // The font is loaded from assets again on each call.
        Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/Montserrat-Light.ttf");
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.submenu, null);
        }
        LinearLayout submenulinear = convertView.findViewById(R.id.sub_linear);
        // An image value other than 1 hides the row with GONE and a height of 1. The value 1
        // restores visibility and wrap-content height, which a recycled row needs after it has
        // been hidden.
        if (childText.getImage() != 1) {
            submenulinear.setVisibility(View.GONE);
            submenulinear.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 1));
        }
        else {
            submenulinear.setVisibility(View.VISIBLE);
            submenulinear.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        }
        TextView txtListChild = convertView.findViewById(R.id.lblListItemSub);

        // The theme font colour is applied only when set and non-empty; Color.parseColor throws on
        // a malformed colour string.
        if(theme!=null) {
            if (theme.getsBarFontCol() != null && !theme.getsBarFontCol().isEmpty())
                txtListChild.setTextColor(Color.parseColor(theme.getsBarFontCol()));
        }

        txtListChild.setText(childText.getMenuName());
        txtListChild.setTypeface(font);


        if (theme != null) {
            if (theme.getsBarFontCol() != null  && !theme.getsBarFontCol().isEmpty())
                txtListChild.setTextColor(Color.parseColor(theme.getsBarFontCol()));
        }
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        final ExpandedMenuModel headerTitle = (ExpandedMenuModel) getGroup(groupPosition);
        // The font is loaded from assets again on each call.
        Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/Montserrat-Light.ttf");
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.menu, null);
        }

        LinearLayout menulinear = convertView.findViewById(R.id.menu_linear);
        // Same hiding rule as getChildView: an image value other than 1 collapses the header row,
        // and 1 restores it for recycled views.
        if (headerTitle.getImage() != 1) {
            menulinear.setVisibility(View.GONE);
            menulinear.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        else {
            menulinear.setVisibility(View.VISIBLE);
            menulinear.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        TextView lblListHeader = convertView
                .findViewById(R.id.lblListHeader);
        ImageView lblListHeaderIcon = (ImageView) convertView.findViewById(R.id.lblListHeaderIcon);
        lblListHeader.setText(headerTitle.getMenuName());
        lblListHeader.setTypeface(font);

        // A drawable object on the model wins; otherwise the icon comes from its resource id.
        if (headerTitle.drawable != null) {
            lblListHeaderIcon.setImageDrawable(headerTitle.getDrawable());
        } else {
            lblListHeaderIcon.setImageResource(headerTitle.getMenuIcon());
        }

        // A theme icon colour tints the icon with the default mode of setColorFilter(int). Without
        // one, or with no theme, white is applied with MULTIPLY, which leaves the icon's own
        // colours unchanged.
        if (theme != null) {
            if (theme.getsBarIconCol() != null  && !theme.getsBarIconCol().isEmpty()) {
                lblListHeaderIcon.setColorFilter(Color.parseColor(theme.getsBarIconCol()));
            } else {
                lblListHeaderIcon.setColorFilter(ContextCompat.getColor(context, R.color.white), PorterDuff.Mode.MULTIPLY);
            }

            if (theme.getsBarFontCol() != null  && !theme.getsBarFontCol().isEmpty()) {
                lblListHeader.setTextColor(Color.parseColor(theme.getsBarFontCol()));
            }
        } else {
            lblListHeaderIcon.setColorFilter(ContextCompat.getColor(context, R.color.white), PorterDuff.Mode.MULTIPLY);
        }

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, so they shift whenever the groups list changes.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }


}
