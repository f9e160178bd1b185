/*
 * Lets the user pick one family member from a list and returns the chosen id to the caller.
 * newInstance writes the members as JSON into the arguments. onCreate decodes them, reads the
 * request code and loads the language strings from a raw resource. onViewCreated fills the
 * RecyclerView and asks the adapter to select its first member, and the adapter reports selections
 * through onMemberSelect. The select button then delivers selectedMember either as the host
 * activity's result or to the target fragment, depending on requestCode.
 */
package com.belvivio.app.Dialogs;

import androidx.fragment.app.DialogFragment;

import com.google.gson.Gson;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import base.BaseDialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvivio.app.Data.TelemedLFAdapter;
import com.belvivio.app.Model.LFFamilyMemberList;
import com.belvivio.app.Model.LanguageRetunObj;
import com.belvivio.app.R;
import com.belvivio.app.Utils.AppUtils;
import com.belvivio.app.Utils.EncryptedPrefs;
import com.belvivio.app.Utils.StreamUtils;

import java.util.Arrays;
import java.util.List;

public class TelemedMemberListDialog extends BaseDialogFragment implements TelemedLFAdapter.OnMemberSelectListener {
    public static final String TAG = "TelemedMemberListDialog";

    @BindView(R.id.ivClose)
    ImageView ivClose;

    @BindView(R.id.rvDAMember)
    RecyclerView rvDAMember;

    @BindView(R.id.txtTitle)
    TextView txtTitle;

    @BindView(R.id.btnSelectDA)
    Button btnSelectDA;

    TelemedLFAdapter adapter;
    private LanguageRetunObj language;
    /**
     * Not read anywhere in this class.
     */
    private int index = 0;
    List members;
    String languageJson;
    int languageResId;
    String languageCode;
    int requestCode;
    /**
     * Stays "" until the adapter reports a selection through onMemberSelect.
     */
    String selectedMember = "";

    /**
     * members and requestCode travel in the arguments, so the dialog must be built here; onCreate
     * reads them back. A requestCode of 0 sends the result to the target fragment instead of the
     * host activity's result.
     */
    public static TelemedMemberListDialog newInstance(List members, int requestCode) {
        TelemedMemberListDialog dialog = new TelemedMemberListDialog();
        Bundle args = new Bundle();
        args.putString("members", new Gson().toJson(members));
        args.putInt("requestCode", requestCode);
        dialog.setArguments(args);
        return dialog;
    }

    @OnClick
    public void onClickClose() {
        dismiss();
    }

    @OnClick
    public void onClick() {
        // The host activity's own intent is reused, so the extra is also left on that intent after
        // the dialog closes.
        Intent intent = getActivity().getIntent();
        intent.putExtra("selectedLFMember", selectedMember);

        // A non-zero requestCode only selects this path. The selection is set as the host
        // activity's result.
        if(requestCode != 0) {
            getActivity().setResult(Activity.RESULT_OK, intent);
        } else {
            // This path needs setTargetFragment to have been called before the dialog is shown,
            // because getTargetFragment() is used directly here.
            getTargetFragment().onActivityResult(
                    getTargetRequestCode(),
                    Activity.RESULT_OK,
                    intent
            );
        }

        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // "STYLE_NO_FRAME" to make title bar disappear
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Translucent);
        // The JSON array is decoded as LFFamilyMemberList, so the members passed to newInstance
        // must have that shape. Arrays.asList returns a fixed-size list.
        members = Arrays.asList(new Gson().fromJson(getArguments().getString("members"), LFFamilyMemberList[].class));
        requestCode = getArguments().getInt("requestCode");
        loadLanguage(getActivity().getApplicationContext());

        setCancelable(false);
    }

    /**
     * Maps the codes SCN, TCN, MAY and TA to their raw files and any other code to em_lang; for
     * example, "TA" loads em_lang_ta. onViewCreated uses the result for the title and button
     * texts.
     */
    private void loadLanguage(Context context) {
        // obtain current language code from shared-pref
        languageCode = EncryptedPrefs.getStringOrDefault(context, "LanguagePrefKey");

        // read respective raw file
        if (languageCode.equals("SCN")) {
            languageResId = R.raw.em_lang_scn;
        } else if (languageCode.equals("TCN")) {
            languageResId = R.raw.em_lang_tcn;
        } else if (languageCode.equals("MAY")) {
            languageResId = R.raw.em_lang_may;
        } else if (languageCode.equals("TA")) {
            languageResId = R.raw.em_lang_ta;
        } else {
            languageResId = R.raw.em_lang;
        }

        // The whole raw file is read into a string and parsed with Gson into LanguageRetunObj.
        languageJson = StreamUtils.readStreamToString(getResources().openRawResource(languageResId));
        language = new Gson().fromJson(languageJson, LanguageRetunObj.class);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // request a window without the title
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestFeature must be called before the dialog's content is set, so it runs here, right
        // after the dialog is created.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        return dialog;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.member_list;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        txtTitle.setTypeface(AppUtils.loadRegularFont(getContext()));
        btnSelectDA.setTypeface(AppUtils.loadLightFont(getContext()));

        txtTitle.setText(language.getTelemed().getChoosemember());
        btnSelectDA.setText(language.getTelemed().getSelect());
        // The button is enabled at once. Pressing it before any selection is reported sends the
        // empty string.
        btnSelectDA.setEnabled(true);
        btnSelectDA.setBackgroundResource(R.drawable.btn_primary);

        adapter = new TelemedLFAdapter();
        // Passing this registers the dialog as the adapter's selection listener.
        adapter.updateMembers(members, this);

        rvDAMember.setNestedScrollingEnabled(false);
        rvDAMember.setHasFixedSize(true);
        rvDAMember.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvDAMember.setAdapter(adapter);
        // Called only after the adapter is attached to the RecyclerView.
        adapter.selectFirstMember();
    }

    @Override
    public void onMemberSelect(String memberId) {
        // Overwrites any earlier choice, so the last reported id is the one onClick sends.
        selectedMember = memberId;
    }
}
