/*
 * Shows a full-screen list of members in a RecyclerView and lets the user pick one before
 * confirming. newInstance hands the member list and the row items to the fragment. onViewCreated
 * gives the rows to DAMemberAdapter with this dialog as its listener, so a tap calls onSelected,
 * which enables the button and records the row's idType and the index of the matching member. The
 * select button's click writes both values to preferences under "provider_code" and "id_type",
 * reports to the target fragment through onActivityResult, then dismisses. ButterKnife binds the
 * views in onCreateView and releases them in onDestroyView.
 */
package com.belvivio.app.Dialogs;

import com.google.gson.Gson;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.belvivio.app.Data.DAMemberAdapter;
import com.belvivio.app.Model.DA.MemberDAItem;
import com.belvivio.app.Model.LanguageRetunObj;
import com.belvivio.app.Model.MemberList;
import com.belvivio.app.R;
import com.belvivio.app.Utils.AppUtils;
import com.belvivio.app.Utils.EncryptedPrefs;
import com.belvivio.app.Utils.StreamUtils;

import java.util.ArrayList;
import java.util.List;

public class DAMemberListDialog extends DialogFragment implements DAMemberAdapter.OnMemberSelectedListener {

    @BindView(R.id.btnSelectDA)
    Button btnSelectDA;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.rvDAMember)
    RecyclerView rvDAMember;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    private DAMemberAdapter adapter;
    private LanguageRetunObj language;
    String languagePref;
    String languageJson;
    int languageResId;
    /**
     * Only idType starts as ""; providerCode starts null. providerCode holds an index into
     * members, turned into a string, rather than a value read from a member.
     */
    private String providerCode, idType = "";
    private Unbinder unbinder;
    private List<MemberDAItem> memberItems = new ArrayList<>();

    int index = 0;

    private List<MemberList> members = new ArrayList<MemberList>();
    /**
     * Reads the saved language key and picks a raw resource for each of the four keys checked, or
     * the last resource for any other key. It then parses that resource's JSON into a
     * LanguageRetunObj with Gson.
     */
    private void loadLanguage(Context context) {

        languagePref = EncryptedPrefs.getStringOrDefault(context, "LanguagePrefKey");

        if (languagePref.equals("SCN")) {
            languageResId = 2131755016;
        } else if (languagePref.equals("TCN"))
            languageResId = 2131755018;
        else if (languagePref.equals("MAY"))
            languageResId = 2131755015;
        else if (languagePref.equals("TA"))
            languageResId = 2131755017;
        else
            languageResId = 2131755014;

        languageJson = StreamUtils.readStreamToString(getResources().openRawResource(languageResId));
        language = (new Gson()).fromJson(languageJson, LanguageRetunObj.class);
    }

    /**
     * The lists are kept in fields rather than in arguments, so a dialog the system recreates
     * starts from the empty lists the field initializers give. The caller's list objects are
     * assigned directly, so the dialog and the caller share them.
     */
    public static DAMemberListDialog newInstance(List<MemberList> memberList, List<MemberDAItem> memberItems) {
        DAMemberListDialog frag = new DAMemberListDialog();
        frag.members = memberList;
        frag.memberItems = memberItems;

        return frag;
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = super.onCreateDialog(bundle);
        // requestFeature must run before the dialog's content is set, which DialogFragment does
        // after onCreateDialog returns, so the title bar is dropped here.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onSelected(final int position, List<MemberDAItem> package_items) {
        btnSelectDA.setEnabled(true);
        btnSelectDA.setBackgroundResource(2131165382);

        idType=package_items.get(position).getIdType();
        for(int i = 0; i<members.size(); i++){
            if(package_items.get(position).getMemberID().equals(members.get(i).getMemberUUID())){
                providerCode = String.valueOf(i);
                }
        }

    }

    @OnClick(R.id.btnSelectDA)
    public void onClick() {

        // Both values are stored before the target is called, so they are already in preferences
        // when its onActivityResult runs. A target fragment must have been set with
        // setTargetFragment; the result code is -1 and the data is the activity's own intent.
        AppUtils.putPreference(getActivity(), "provider_code", this.providerCode);
        AppUtils.putPreference(getActivity(), "id_type", this.idType);

        getTargetFragment().onActivityResult(getTargetRequestCode(), -1, getActivity().getIntent());

        dismiss();
    }

    @OnClick(R.id.ivClose)
    public void onClickClose() {
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setCancelable(true);
        setStyle(2, android.R.style.Theme_Translucent);

        loadLanguage(getActivity().getApplicationContext());

        // This later call is the one in effect, so back presses and outside taps do not close the
        // dialog; only ivClose or the select button do.
        setCancelable(false);

    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        View view = inflater.inflate(2131492946, container, false);
        // ButterKnife.bind builds DAMemberListDialog_ViewBinding for this class, filling the
        // @BindView fields and wiring both click methods. The returned Unbinder is kept for
        // onDestroyView.
        this.unbinder = ButterKnife.bind(this, view);
        return view;
    }

    public void onDestroyView() {
        // Unbinding nulls the view fields and drops the click listeners before the view goes away;
        // a second call throws IllegalStateException.
        this.unbinder.unbind();
        super.onDestroyView();

    }

    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The window is resized after super.onStart has shown the dialog, so it fills the
            // screen. Its transparent background leaves only the inflated layout visible.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        txtTitle.setTypeface(AppUtils.loadRegularFont(getContext()));
        btnSelectDA.setTypeface(AppUtils.loadLightFont(getContext()));

        txtTitle.setText("Choose Member");
        btnSelectDA.setText("Select");

        // The button stays disabled until a row is picked, with the same background
        // onSelected uses.
        btnSelectDA.setEnabled(false);
        btnSelectDA.setBackgroundResource(2131165382);

        adapter = new DAMemberAdapter();
        // Passing this dialog as the listener is what routes row taps to onSelected.
        adapter.setData(memberItems, this);

        rvDAMember.setNestedScrollingEnabled(false);
        rvDAMember.setHasFixedSize(true);
        rvDAMember.setLayoutManager( new LinearLayoutManager( getActivity()));
        rvDAMember.setAdapter( adapter);
        adapter.resetSelection();

    }

}
