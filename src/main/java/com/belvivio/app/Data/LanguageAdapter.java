/*
 * Shows language names as single-select rows and marks the chosen one with checkedDrawable on its
 * right side. The choice is held twice: selectedLanguage, matched by name ignoring case, and
 * selectedPosition, set on tap. A tap updates both, tells the listener, and calls
 * notifyDataSetChanged. That rebinds every row, so only the new choice keeps the mark. When a
 * theme is given, row text takes its primary color.
 */
package com.belvivio.app.Data;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvivio.app.Model.AppThemeObj;
import com.belvivio.app.R;
import com.belvivio.app.Utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class LanguageAdapter extends RecyclerView.Adapter {

    List items;
    List<String> selectedLanguages = new ArrayList<>();
    Context context;
    /**
     * -1 means no row has been tapped yet, so before any tap only the name match in bindItem marks
     * a row.
     */
    int selectedPosition = -1;
    LanguageSelectListener listener;
    Drawable checkedDrawable;
    String selectedLanguage;
    AppThemeObj theme;

    public interface LanguageSelectListener {
        void onLanguageSelected(String language);
    }

    public LanguageAdapter(Context context, List items, AppThemeObj theme, LanguageSelectListener listener, Drawable checkedDrawable, String selectedLanguage) {
        this.context = context;
        this.items = items;
        this.theme = theme;
        this.listener = listener;
        this.checkedDrawable = checkedDrawable;
        this.selectedLanguage = selectedLanguage;
    }

    public void bindItem(@NonNull LanguageAdapter.ViewHolder holder, int position) {
        holder.rb_lang.setTypeface(AppUtils.loadRegularFont(holder.itemView.getContext()));
        holder.rb_lang.setText((CharSequence) items.get(position));

        // Holders are recycled, so the mark is cleared first. Without this, a row that last showed
        // the selected language would keep its check mark.
        holder.rb_lang.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        // selectedLanguage must not be null, since equalsIgnoreCase is called on it. Matching
        // ignores case, so "english" marks a row reading "English".
        if(selectedLanguage.equalsIgnoreCase((String) items.get(position))) {
            holder.rb_lang.setCompoundDrawablesWithIntrinsicBounds(null, null, checkedDrawable, null);
        }

        // After a tap, this check and the name match above point at the same row, because onClick
        // sets both fields together.
        if (selectedPosition == position) {
            holder.rb_lang.setCompoundDrawablesWithIntrinsicBounds(null, null, checkedDrawable, null);
        }

        holder.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Marks the tapped row at once. The notifyDataSetChanged below then rebinds all
                // rows, which clears the mark from the previous choice.
                holder.rb_lang.setCompoundDrawablesWithIntrinsicBounds(null, null, checkedDrawable, null);
                // position is the value captured when this row was bound; the full rebind below
                // re-creates these listeners with fresh positions.
                selectedPosition = position;
                selectedLanguage = (String) items.get(position);
                listener.onLanguageSelected((String) items.get(selectedPosition));
                notifyDataSetChanged();
            }
        });

        if(theme != null) {
            // Color.parseColor throws IllegalArgumentException when the primary color is not a
            // color string it can parse, such as "#RRGGBB".
            holder.rb_lang.setTextColor(Color.parseColor(theme.getPrimaryColor()));
        }
    }

    @NonNull
    @Override
    public LanguageAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.radio_button_layout, parent, false);
        return new LanguageAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((LanguageAdapter.ViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rb_lang)
        RadioButton rb_lang;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Makes row taps reach itemView's listener, so the mark only changes through onClick
            // and the rebind.
            rb_lang.setClickable(false);
        }

        public void setClickListener(View.OnClickListener clickListener) {
            itemView.setOnClickListener(clickListener);
        }
    }
}
