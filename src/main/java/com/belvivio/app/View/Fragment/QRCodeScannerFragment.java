/*
 * Lets the user pick one of their members and scan a QR code, which is then verified with the
 * server for that member. On view creation it reads the stored mobile user's registration, company
 * and member type, loads a language JSON for labels, and wires a camera scanner whose decode
 * callback calls verifyCode with the selected memberId. Each resume fetches the member list after
 * a token request, fills two parallel lists and preselects the first entry; the member dialog lets
 * the user change that choice. Server replies appear in alert dialogs whose OK buttons either pop
 * the fragment off the back stack or restart the scanner preview.
 */
package com.belvivio.app.View.Fragment;

import timber.log.Timber;
import com.google.gson.Gson;
import com.google.zxing.Result;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.budiyev.android.codescanner.CodeScanner;
import com.budiyev.android.codescanner.CodeScannerView;
import com.budiyev.android.codescanner.DecodeCallback;
import com.belvivio.app.Model.AppThemeObj;
import com.belvivio.app.Model.LanguageRetunObj;
import com.belvivio.app.Model.MemberShortItem;
import com.belvivio.app.Model.MobileUser;
import com.belvivio.app.R;
import com.belvivio.app.Rest.ApiService;
import com.belvivio.app.Rest.RetrofitHelper;
import com.belvivio.app.Utils.AppUtils;
import com.belvivio.app.Utils.EncryptedPrefs;
import com.belvivio.app.Utils.RealmManager;
import com.belvivio.app.Utils.StreamUtils;
import com.belvivio.app.View.MainActivity;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QRCodeScannerFragment extends Fragment {
    @BindView(R.id.scanner_view)
    CodeScannerView scannerView;

    @BindView(R.id.rlt_c_name)
    RelativeLayout rlt_c_name;
    @BindView(R.id.txt_c_name)
    TextView txt_c_name;
    @BindView(R.id.txt_point_camera)
    TextView txt_point_camera;

    /**
     * Captured in onCreateView and used later to build the member dialog and inflate its rows.
     */
    Context context;
    /**
     * Created lazily by whichever of loadMembers or verifyCode runs first, then reused by both and
     * dismissed in their callbacks and in onDestroy.
     */
    ProgressDialog progressDialog;


    /********************Params**********************/
    private String regTo;
    /**
     * Filled from the stored mobile user in onCreateView and sent with both the member-list and
     * verify requests, together with regTo and memberType.
     */
    private String companyId;
    private String memberType;

    /**
     * Null until the first list load or a pick; then set to the first member after each load and
     * replaced when a row is picked.
     */
    private String memberId;
    private String memberName;

    /**
     * Parallel lists: entry i of memberNames is the display name of entry i of members, and both
     * are cleared and refilled together on each successful list load.
     */
    List memberNames = new ArrayList();
    List members = new ArrayList();

    private RealmManager realmHelper;
    AppThemeObj appTheme;
    LanguageRetunObj language;


    private AlertDialog dialog;
    private CodeScanner codeScanner;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_qr_code_scanner, container, false);
        ButterKnife.bind(this,view);
        MainActivity.currentFragment = this;

        context = getContext();

        // Hides the activity's header row while the scanner is shown.
        RelativeLayout toolbar = (RelativeLayout) MainActivity.instance.findViewById(R.id.rlt_header_menu);
        toolbar.setVisibility(View.GONE);


        realmHelper = RealmManager.getInstance(); //getInstance creation
        appTheme = realmHelper.getAppTheme();

        RealmResults<MobileUser> mobileUserRealmResults = realmHelper.getMobileUsers();
        // If several users are stored, the last one iterated wins; with none, the three fields
        // stay null.
        for(MobileUser r : mobileUserRealmResults){
            regTo = r.getRegTo();
            companyId = r.getCompanyID();
            memberType = r.getMembertype();
        }


        // Must run before any request callback, since every alert reads its OK label from
        // language.
        loadLanguage();

        codeScanner = new CodeScanner(getActivity(), scannerView);

        // The decode callback may run off the main thread, so it hops to the UI thread before
        // logging and starting verification, which shows a dialog and touches views.
        codeScanner.setDecodeCallback(new DecodeCallback() {
            @Override
            public void onDecoded(@NonNull Result result) {
                requireActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Timber.d("qrCode %s",result.getText());
                        requireActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // memberId is read when this runs, so the code is verified for
                                // whichever member is selected at that moment.
                                verifyCode(memberId,result.getText());
                            }
                        });
                    }
                });
            }

        });


        onClick();

        return view;


    }



    /**
     * Maps the stored language code to a bundled JSON resource, e.g. "TA" selects tamillang and
     * any unrecognised code falls back to enlang, parses it with Gson, then sets the activity
     * title and the camera hint from it.
     */
    private void loadLanguage() {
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
        MainActivity mainActivity = (MainActivity) getActivity();
        mainActivity.showTitleText(language.getSidemenu().getQrScanner());
        txt_point_camera.setText(language.getCustomTranslation().getPointtocamera());

    }

    private void onClick() {

        // Tapping the member row opens the picker built from the current memberNames.
        rlt_c_name.setOnClickListener(v -> showMemberDialog(v));

        scannerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the camera view restarts the preview, so the user can scan again after a
                // decode.
                codeScanner.startPreview();
            }
        });
    }
    /**
     * Shows the shared progress dialog, then asks AppUtils for a token; the member list request is
     * sent only from that token callback.
     */
    public void loadMembers(){
        if (progressDialog == null) {
            progressDialog = AppUtils.createProgressDialog(getContext());
        }
        progressDialog.show();
        ApiService apiService = RetrofitHelper.getBaseRetrofit().create(ApiService.class);
        AppUtils.requestToken(getContext(), memberType, regTo, (token, useGuest) -> requestMemberList(apiService, token, useGuest));
    }

    private void requestMemberList(ApiService apiService, String token, Boolean useGuest) {
        // A guest token sends no QR version; otherwise the fixed version string is sent.
        String qrVersion = useGuest ? null : "004";
        apiService.getMemberList(token, qrVersion, regTo, companyId, memberType, "IHP").enqueue(new MemberListCallback(this));
    }

    /**
     * Handles the member list reply through the stored fragment reference; the progress dialog is
     * dismissed in every branch.
     */
    private class MemberListCallback implements Callback {
        final QRCodeScannerFragment fragment;

        MemberListCallback(QRCodeScannerFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onFailure(Call call, Throwable t) {
            fragment.progressDialog.dismiss();
            t.getMessage();
            t.printStackTrace();
            // A transport failure ends in an alert whose OK pops this fragment.
            AppUtils.showErrorAlert(fragment.getContext(), "Error", "Something Wrong!! Please Try Again Later", fragment.language.getCustomTranslation().getOk(), new MemberFailureOkListener(this));
        }

        @Override
        public void onResponse(Call call, Response response) {
            if (response.isSuccessful()) {
                fragment.progressDialog.dismiss();
                String body = (String) response.body();
                if (body != null) {
                    // A body containing MAI_ERR is a server error and the text after the first
                    // colon is shown, e.g. "MAI_ERR:Not found" shows "Not found", with a generic
                    // message when no colon exists.
                    if (body.contains("MAI_ERR")) {
                        String[] parts = body.split(":");
                        AppUtils.showErrorAlert(fragment.getContext(), "Error", parts.length > 1 ? parts[1] : "Something Wrong!! Please Try Again Later", fragment.language.getCustomTranslation().getOk(), new MemberErrorOkListener(this));
                    } else {
                        String splitBy = "$$";
                        // The separator is quoted because $ is a regex metacharacter; a body such
                        // as "a::b::c::d$$e::f::g::h" yields two records.
                        String[] res = body.split(Pattern.quote(splitBy));
                        // A body without "$$" counts as no members, so a reply holding a single
                        // record with no separator ends in the error alert.
                        if (body.contains(splitBy) && res.length > 0) {
                            if (fragment.memberNames.size() > 0) {
                                fragment.memberNames.clear();
                            }
                            if (fragment.members.size() > 0) {
                                fragment.members.clear();
                            }
                            for (String r : res) {
                                // Each record must hold at least four "::"-separated fields; the
                                // third is the display name, e.g. "a::b::c::d" lists "c".
                                String[] mems = r.split("::");
                                fragment.memberNames.add(mems[2]);
                                fragment.members.add(new MemberShortItem(mems[0], mems[1], mems[2], mems[3]));
                            }
                            // The first member is preselected, so the label and memberId are set
                            // for a scan without opening the picker.
                            fragment.txt_c_name.setText(((MemberShortItem)fragment.members.get(0)).getName());
                            fragment.setMemberId(((MemberShortItem)fragment.members.get(0)).getMemberID());
                        } else {
                            AppUtils.showErrorAlert(fragment.getContext(), "Error", "Cannot Get Member List!! Please Try Again Later", fragment.language.getCustomTranslation().getOk(), new MemberEmptyOkListener(this));
                        }
                    }
                } else {
                    AppUtils.showErrorAlert(fragment.getContext(), "Error", "Cannot Get Member List!! Please Try Again Later", fragment.language.getCustomTranslation().getOk(), new MemberNullOkListener(this));
                }
            } else {
                fragment.progressDialog.dismiss();
                AppUtils.showErrorAlert(fragment.getContext(), "Error", "Something Wrong!! Please Try Again Later", fragment.language.getCustomTranslation().getOk(), new MemberHttpErrorOkListener(this));
            }
        }
    }

    /**
     * The five member listener classes differ only in which outcome creates them; each pops the
     * fragment when OK is tapped.
     */
    private class MemberFailureOkListener implements DialogInterface.OnClickListener {
        final MemberListCallback callback;

        MemberFailureOkListener(MemberListCallback callback) {
            this.callback = callback;
        }

        public void onClick(DialogInterface dialog, int id) {
            callback.fragment.goBack();
        }
    }

    private class MemberErrorOkListener implements DialogInterface.OnClickListener {
        final MemberListCallback callback;

        MemberErrorOkListener(MemberListCallback callback) {
            this.callback = callback;
        }

        public void onClick(DialogInterface dialog, int id) {
            callback.fragment.goBack();
        }
    }

    private class MemberEmptyOkListener implements DialogInterface.OnClickListener {
        final MemberListCallback callback;

        MemberEmptyOkListener(MemberListCallback callback) {
            this.callback = callback;
        }

        public void onClick(DialogInterface dialog, int id) {
            callback.fragment.goBack();
        }
    }

    private class MemberNullOkListener implements DialogInterface.OnClickListener {
        final MemberListCallback callback;

        MemberNullOkListener(MemberListCallback callback) {
            this.callback = callback;
        }

        public void onClick(DialogInterface dialog, int id) {
            callback.fragment.goBack();
        }
    }

    private class MemberHttpErrorOkListener implements DialogInterface.OnClickListener {
        final MemberListCallback callback;

        MemberHttpErrorOkListener(MemberListCallback callback) {
            this.callback = callback;
        }

        public void onClick(DialogInterface dialog, int id) {
            callback.fragment.goBack();
        }
    }

    private void showMemberDialog(View view) {
        final AlertDialog.Builder c_name = new AlertDialog.Builder(context);
        // The adapter receives the fragment's own lists, not copies, so it shows the latest loaded
        // members.
        final QRCodeScannerFragment.NameListAdapter adapter = new QRCodeScannerFragment.NameListAdapter(memberNames,members);
        // No dialog item listener is passed; selection is handled by the click listener each row
        // sets in getView.
        c_name.setAdapter(adapter, null);
        // Kept so the row click handler can cancel it after a pick.
        dialog = c_name.show();
    }

    /**
     * Lists memberNames and resolves a tapped position to the member at the same index in members.
     */
    private class NameListAdapter extends BaseAdapter {
        List names;
        List members;

        private NameListAdapter(List names,List members) {
            this.names = names;
            this.members = members;
        }

        @Override
        public int getCount() {
            return names.size();
        }

        @Override
        public Object getItem(int i) {
            return names.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int position, View convertView, final ViewGroup parent) {
            if (convertView == null) {
                // Rows are inflated once and reused through convertView; text and click listener
                // are reset on each call so a recycled row shows and selects its new position.
                convertView = LayoutInflater.from(context).inflate(R.layout.custom_row, null);
            }
            final TextView maj_approval = (TextView) convertView.findViewById(R.id.textView);

            maj_approval.setText((String) names.get(position));

            maj_approval.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stores the picked member's name and ID, updates the visible label, then
                    // closes the dialog, so later scans use this ID.
                    setMemberName(((MemberShortItem)members.get(position)).getName());
                    setMemberId(((MemberShortItem)members.get(position)).getMemberID());
                    txt_c_name.setText(getMemberName());

                    Timber.d("Selected Name %s",getMemberName());
                    Timber.d("Selected ID %s",getMemberId());

                    notifyDataSetChanged();
                    dialog.cancel();
                }
            });
            return convertView;
        }
    }

    public void goBack(){
        FragmentManager fm = getFragmentManager();
        // Despite the local's name, this is the most recent entry (last index), and popping it
        // inclusively removes it and anything above it.
        FragmentManager.BackStackEntry first = fm.getBackStackEntryAt(fm.getBackStackEntryCount() - 1);
        fm.popBackStack(first.getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    /**
     * Same token-first flow as loadMembers: the verify request is sent only once a token arrives,
     * carrying the scanned text and the given member ID.
     */
    public void verifyCode(String mId,String code){
        if (progressDialog == null) {
            progressDialog = AppUtils.createProgressDialog(getContext());
        }
        progressDialog.show();
        ApiService apiService = RetrofitHelper.getBaseRetrofit().create(ApiService.class);
        AppUtils.requestToken(getContext(), memberType, regTo, (token, useGuest) -> sendVerification(apiService, code, mId, token, useGuest));
    }

    private void sendVerification(ApiService apiService, String code, String mId, String token, Boolean useGuest) {
        String qrVersion = useGuest ? null : "004";
        apiService.verifyQRCode(token, qrVersion, regTo, companyId, memberType, code, mId, "IHP").enqueue(new VerifyCallback(this));
    }

    /**
     * Handles the verify reply; every branch dismisses the progress dialog.
     */
    private class VerifyCallback implements Callback {
        final QRCodeScannerFragment fragment;

        VerifyCallback(QRCodeScannerFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onFailure(Call call, Throwable t) {
            fragment.progressDialog.dismiss();
            t.getMessage();
            t.printStackTrace();
            // These generic alerts have no listener, so OK only closes the alert with no follow-up
            // action.
            AppUtils.showErrorAlert(fragment.getContext(), "", "Something Wrong!! Please Try Again",fragment.language.getCustomTranslation().getOk(), null);
        }

        @Override
        public void onResponse(Call call, Response response) {
            if (response.isSuccessful()) {
                fragment.progressDialog.dismiss();
                String body = (String) response.body();
                if (body != null) {
                    // The error text is taken after the first colon, e.g. "MAI_ERR:Expired" shows
                    // "Expired"; OK restarts the preview for another scan.
                    if (body.contains("MAI_ERR")) {
                        String[] parts = body.split(":");
                        AppUtils.showErrorAlert(fragment.getContext(), "Error", parts[1], fragment.language.getCustomTranslation().getOk(), new VerifyErrorOkListener(this));
                    } else {
                        // Any other body is shown as the success message, and OK pops this
                        // fragment.
                        AppUtils.showErrorAlert(fragment.getContext(), "Success!", body, fragment.language.getCustomTranslation().getOk(), new VerifySuccessOkListener(this));
                    }
                } else {
                    AppUtils.showErrorAlert(fragment.getContext(), "", "Something Wrong!! Please Try Again",fragment.language.getCustomTranslation().getOk(), null);
                }
            } else {
                fragment.progressDialog.dismiss();
                AppUtils.showErrorAlert(fragment.getContext(), "", "Something Wrong!! Please Try Again",fragment.language.getCustomTranslation().getOk(), null);
            }
        }
    }

    private class VerifySuccessOkListener implements DialogInterface.OnClickListener {
        final VerifyCallback callback;

        VerifySuccessOkListener(VerifyCallback callback) {
            this.callback = callback;
        }

        public void onClick(DialogInterface dialog, int id) {
            callback.fragment.goBack();
        }
    }
    private class VerifyErrorOkListener implements DialogInterface.OnClickListener {
        final VerifyCallback callback;

        VerifyErrorOkListener(VerifyCallback callback) {
            this.callback = callback;
        }

        public void onClick(DialogInterface dialog, int id) {
            callback.fragment.codeScanner.startPreview();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses a still-visible progress dialog when the fragment is destroyed, e.g. while a
        // request is pending.
        if(progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog.cancel();
            }
        }
    }

    @Override
    public void onPause() {
        // Frees the camera before the fragment pauses; onResume starts the preview again.
        codeScanner.releaseResources();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The member list is fetched again on every resume, replacing the previous lists and
        // resetting the selection to the first member.
        loadMembers();
        codeScanner.startPreview();
    }

    private String getMemberName() {
        return memberName;
    }

    private void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    private String getMemberId() {
        return memberId;
    }

    private void setMemberId(String memberId) {
        this.memberId = memberId;
    }
}
