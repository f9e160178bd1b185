/*
 * Shows the localized about-page text followed by a tappable "visit our website" phrase that opens
 * a web page, and makes the host activity's close control return to the home screen. onCreateView
 * inflates and binds the layout, registers this fragment as the activity's current fragment, and
 * loads the language strings before anything reads them. It then hides the activity's top layout,
 * shows the close view and sets the title through updateSideMenu. Next it builds the spannable
 * text, and last it attaches the close listener in onClick, which needs closeView to have been
 * looked up first.
 */
package com.belvivio.app.View.Fragment;

import com.google.gson.Gson;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvivio.app.Model.LanguageRetunObj;
import com.belvivio.app.R;
import com.belvivio.app.Utils.AppUtils;
import com.belvivio.app.Utils.EncryptedPrefs;
import com.belvivio.app.Utils.StreamUtils;
import com.belvivio.app.View.MainActivity;

public class AboutHowdenFragment extends Fragment {

    @BindView(R.id.txtAboutContent)
    TextView txtAboutHowden;
    private LanguageRetunObj language;
    int languageResId;
    String languageKey, languageJson;
    private View closeView;
    private Toolbar toolbar;
    String dialogKey = "dialog";

    /**
     * Maps the stored language preference to a raw JSON resource, and any code not listed falls
     * back to the English file; e.g. a stored "TA" selects language_ta. The JSON is parsed with
     * Gson into the language object that updateSideMenu and onCreateView read.
     */
    private void loadLanguage() {

        languageKey = EncryptedPrefs.getStringOrDefault(getActivity().getApplicationContext(), "LanguagePrefKey");
        if (languageKey.equals("SCN")) {
            languageResId = R.raw.language_scn;
        } else if (languageKey.equals("TCN")) {
            languageResId = R.raw.language_tcn;
        } else if (languageKey.equals("MAY")) {
            languageResId = R.raw.language_may;
        } else if (languageKey.equals("TA")) {
            languageResId = R.raw.language_ta;
        } else {
            languageResId = R.raw.language_enu;
        }
        languageJson = StreamUtils.readStreamToString(getResources().openRawResource(languageResId));
        Gson gsonHelper = new Gson();
        language = gsonHelper.fromJson(languageJson, LanguageRetunObj.class);

    }

    /**
     * Acts only when the host is a MainActivity, and relies on closeView having been looked up in
     * onCreateView before this call.
     */
    void updateSideMenu() {
        MainActivity mainActivity = (MainActivity) getActivity();
        if (mainActivity != null) {
            closeView.setVisibility(View.VISIBLE);
            mainActivity.showTitleText(language.getSidemenu().getAboutHowden());
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.layout_about_howden, container, false);
        ButterKnife.bind(this, rootView);
        MainActivity.currentFragment = this;
        // Must run before updateSideMenu and the text setup, since both read the parsed language
        // object.
        loadLanguage();
        // A failure in any of the activity lookups is printed and skipped, and the rest of the
        // view setup still runs.
        try {
            toolbar = (Toolbar) MainActivity.instance.findViewById(R.id.toolbar);
            closeView = MainActivity.instance.findViewById(R.id.close_view);
            RelativeLayout relativeLayout = MainActivity.instance.findViewById(R.id.top_layout);
            relativeLayout.setVisibility(View.GONE);
            updateSideMenu();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Typeface typeface = AppUtils.loadLightFont(getContext());
        txtAboutHowden.setTypeface(typeface);
        String text = language.getAboutPage().getContent() + " ";
        // The SPANNABLE buffer type makes getText return a Spannable, so a span can be added
        // below, and LinkMovementMethod lets that span receive taps.
        txtAboutHowden.setText(text + "visit our website", TextView.BufferType.SPANNABLE);
        txtAboutHowden.setMovementMethod(LinkMovementMethod.getInstance());
        Spannable spannable = (Spannable) txtAboutHowden.getText();
        // The link starts right after the content and its added space; e.g. content of length 40
        // gives i = 41.
        int i = text.length();

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://insurer.example/about"));
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                int color = ContextCompat.getColor(getContext(), R.color.base_color);
                ds.setColor(color);
            }
        };

        // 17 is the length of "visit our website", the clickable link text
        int j = i + 17;
        // With i = 41, j = 58, so the span covers exactly the link phrase; the exclusive flags
        // keep text inserted at either edge out of the span.
        spannable.setSpan(clickableSpan, i, j, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        onClick();
        return rootView;
    }

    private void onClick() {

        try {
            closeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HomeFragment homeFragment = new HomeFragment();
                    // Stores "false" under the dialog key, then swaps the home fragment into the
                    // main container.
                    EncryptedPrefs.putString(getActivity().getApplicationContext(), dialogKey, "false");
                    FragmentTransaction fragmentManager = getActivity().getSupportFragmentManager().beginTransaction();
                    fragmentManager.replace(R.id.main_fragment, homeFragment);
                    fragmentManager.commit();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
