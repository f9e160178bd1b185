/*
 * Shows Terms and Conditions in a dialog and reports acceptance through ProceedListener. The
 * caller supplies the listener and HTML through setListener before the view is created;
 * onViewCreated then loads labels, wires buttons, sets fonts and renders the HTML. Proceed is
 * enabled and turned green only while the checkbox is checked, and both Proceed and Cancel dismiss
 * the dialog.
 */
package com.belvivio.app.View.Fragment;

import com.google.gson.Gson;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvivio.app.Model.AppThemeObj;
import com.belvivio.app.Model.LanguageRetunObj;
import com.belvivio.app.Model.MobileUser;
import com.belvivio.app.R;
import com.belvivio.app.Utils.AppUtils;
import com.belvivio.app.Utils.EncryptedPrefs;
import com.belvivio.app.Utils.RealmManager;
import com.belvivio.app.Utils.StreamUtils;
import com.belvivio.app.View.MainActivity;

import io.realm.RealmResults;

public class QRTermsConditionsFragment extends DialogFragment {

    /**
     * Notified when the user presses Proceed.
     */
    public interface ProceedListener {
        void onProceed();
    }

    @BindView(R.id.rlt_container)
    RelativeLayout rlt_container;
    @BindView(R.id.txt_qr_terms_conditions_title)
    TextView txt_qr_terms_conditions_title;
    @BindView(R.id.txt_qr_terms_conditions)
    TextView txt_qr_terms_conditions;
    @BindView(R.id.cb_qr_terms_conditions)
    CheckBox cb_qr_terms_conditions;
    @BindView(R.id.txt_qr_terms_conditions_proceed)
    TextView txt_qr_terms_conditions_proceed;
    @BindView(R.id.txt_qr_terms_conditions_cancel)
    TextView txt_qr_terms_conditions_cancel;

    private String regTo;
    private String companyId;
    private String memberType;

    LanguageRetunObj language;
    AppThemeObj appTheme;

    /**
     * The HTML terms content shown in the dialog.
     */
    private String termsHtml = "";

    /**
     * Notified when the user confirms.
     */
    public ProceedListener listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the app's TransparentProgressDialog style in place of the default dialog theme.
        setStyle(STYLE_NORMAL,R.style.TransparentProgressDialog);
    }

    @androidx.annotation.Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container, @androidx.annotation.Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_qr_terms_conditions, container, false);
        ButterKnife.bind(this, view);

        // Makes MainActivity.currentFragment point at this dialog rather than the screen beneath
        // it.
        MainActivity.currentFragment = this;

        RealmManager realmHelper = RealmManager.getInstance(); //getInstance creation
        appTheme = realmHelper.getAppTheme();

        RealmResults<MobileUser> mobileUserRealmResults = realmHelper.getMobileUsers();
        // Keeps the values of the last stored user; with none, the three fields stay null.
        for(MobileUser r : mobileUserRealmResults){
            regTo = r.getRegTo();
            companyId = r.getCompanyID();
            memberType = r.getMembertype();
        }

        // Pad the container by the system bar insets
        ViewCompat.setOnApplyWindowInsetsListener(rlt_container, (v, insets) -> {
            Insets barsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            // Keeps the container's own left and right padding but sets top and bottom to the
            // system bar sizes; the insets are returned unconsumed so child views still receive
            // them.
            v.setPadding(v.getPaddingLeft(), barsInsets.top, v.getPaddingRight(), barsInsets.bottom);
            return insets;
        });

        return view;
    }

    @Override
    public void onViewCreated(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // termsHtml is read once below, so setListener must run before this method; a later call
        // stores new HTML but does not redraw it.
        loadLanguage();
        onClick();
        applyTypefaces();

        // Render HTML from the received string properly on the UI
        txt_qr_terms_conditions.setText(Html.fromHtml(termsHtml, Html.FROM_HTML_MODE_COMPACT));

    }

    private void loadLanguage() {
        // Maps the stored language code to a bundled JSON resource, falling back to enlang for any
        // unknown code, and keeps the parsed labels in language.
        String lang = EncryptedPrefs.getStringOrDefault(getActivity().getApplicationContext(), "LanguagePrefKey");
        int langID;
        if (lang.equals("SCN")) {
            langID = R.raw.ctlang;
        } else if (lang.equals("TCN")) {
            langID = R.raw.hklang;
        } else if (lang.equals("MAY")) {
            langID = R.raw.malang;
        } else if (lang.equals("TA")) {
            langID = R.raw.tamillang;
        } else {
            langID = R.raw.enlang;
        }

        String enstr = StreamUtils.readStreamToString(this.getResources().openRawResource(langID));
        Gson gsonHelper = new Gson();
        language = gsonHelper.fromJson(enstr, LanguageRetunObj.class);

    }

    /**
     * Sets the proceed listener and the HTML terms string.
     *
     * @param listener  The proceed listener.
     * @param termsHtml The HTML string containing Terms and Conditions.
     */
    public void setListener(ProceedListener listener,String termsHtml) {
        // Only stored here; the dialog reads termsHtml when its view is created.
        this.listener = listener;
        this.termsHtml = termsHtml;
    }

    /**
     * Toggles the enabled state and background of the Proceed button based on checkbox state,
     * and handles Proceed and Cancel clicks.
     */
    private void onClick() {
        // Proceed's state follows the checkbox, e.g. checking then unchecking enables it, then
        // disables it and turns it gray again; before the first toggle this listener has not
        // touched it.
        cb_qr_terms_conditions.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                txt_qr_terms_conditions_proceed.setEnabled(true);
                txt_qr_terms_conditions_proceed.setBackgroundResource(R.drawable.rounded_green_small);
            } else {
                txt_qr_terms_conditions_proceed.setEnabled(false);
                txt_qr_terms_conditions_proceed.setBackgroundResource(R.drawable.rounded_gray_small);
            }
        });

        txt_qr_terms_conditions_proceed.setOnClickListener(view -> {
            // A null listener only skips the notification; dismiss() runs either way.
            if (listener != null) listener.onProceed();
            dismiss();
        });

        txt_qr_terms_conditions_cancel.setOnClickListener(view ->{
            // Cancel dismisses without notifying the listener.
            dismiss();
        });
    }

    /**
     * Applies typefaces to all text elements.
     */
    private void applyTypefaces() {
        Context context = getContext();
        // Without an attached context no fonts can be loaded, so the views keep their layout
        // typefaces.
        if (context == null) return;

        txt_qr_terms_conditions_title.setTypeface(AppUtils.loadBoldFont(context));
        txt_qr_terms_conditions.setTypeface(AppUtils.loadRegularFont(context));
        cb_qr_terms_conditions.setTypeface(AppUtils.loadRegularFont(context));
        txt_qr_terms_conditions_proceed.setTypeface(AppUtils.loadSemiBoldFont(context));
        txt_qr_terms_conditions_cancel.setTypeface(AppUtils.loadSemiBoldFont(context));
    }
}
