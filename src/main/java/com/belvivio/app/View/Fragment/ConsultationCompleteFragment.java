/*
 * Shows the screen after a consultation ends or is cancelled, and lets the user either return home
 * or open the consultation's details. onCreateView binds the views and loads the translation JSON
 * through applyLanguage. It then picks the current member from the Realm list by a stored position
 * and reads the channel id and an optional member UUID from the arguments. It fills the text for
 * either the cancelled or the completed case. Tapping the details row chains two network calls:
 * loadFullerUserInfo fetches user data and, only on success, calls loadAppointmentDetails, which
 * hands both JSON strings to ConsultationDetailFragment.
 */
package com.belvivio.app.View.Fragment;

import logging.DebugLog;

import com.google.gson.Gson;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvivio.app.R;
import com.belvivio.app.Model.AppointmentInfoReturnObj;
import com.belvivio.app.Model.LFUserInfoReturnObj;
import com.belvivio.app.Model.LanguageRetunObj;
import com.belvivio.app.Model.MemberList;
import com.belvivio.app.Rest.ApiService;
import com.belvivio.app.Rest.RetrofitHelper;
import com.belvivio.app.Utils.StreamUtils;
import com.belvivio.app.Utils.EncryptedPrefs;
import com.belvivio.app.Utils.RealmManager;
import com.belvivio.app.Utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConsultationCompleteFragment extends Fragment {

    @BindView(R.id.rlt_return) RelativeLayout rlt_return;
    @BindView(R.id.rlt_view_consultation) RelativeLayout rlt_view_consultation;
    @BindView(R.id.imgConsultation) ImageView imgConsultation;
    @BindView(R.id.txt_consult_title) TextView txt_consult_title;
    @BindView(R.id.txt_consult_desc) TextView txt_consult_desc;
    @BindView(R.id.txt_consult_desc1) TextView txt_consult_desc1;
    @BindView(R.id.txt_view_consult) TextView txt_view_consult;
    @BindView(R.id.txt_return) TextView txt_return;

    /**
     * Parsed translation strings; this is null until applyLanguage runs, so every translated text
     * lookup must come after that call in onCreateView.
     */
    private LanguageRetunObj language;
    /**
     * Index into members of the selected member, read from encrypted prefs under "position"; it
     * must be below the list size or get() throws IndexOutOfBoundsException.
     */
    private int position;

    /**
     * These start as empty strings. appointmentId and memberUUID may be overwritten from the
     * arguments, and userData is filled only by a successful user info response before the detail
     * screen is built.
     */
    private String appointmentId="", appointmentInfo="",accountToken="",userData ="", memberUUID="",details="";

    /**
     * Raw-typed list, so elements are cast to MemberList when read.
     */
    List members = new ArrayList<>();
    /**
     * Created lazily by whichever request runs first and then reused by both; each request shows
     * it before sending and dismisses it in its callbacks.
     */
    private ProgressDialog progressDialog;

    public ConsultationCompleteFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        final View view = inflater.inflate(R.layout.fragment_consultation_complete, container, false);
        // Binding must come before applyLanguage and every view access below, because the bound
        // fields are null until then.
        ButterKnife.bind(this, view);
        applyLanguage();

        accountToken = EncryptedPrefs.getStringOrDefault(getActivity(),"accountToken");
        RealmManager realmManager = RealmManager.getInstance();
        members.addAll(realmManager.getMemberList());
        position = EncryptedPrefs.getInt(getActivity(), "position");
        // Default member UUID comes from the stored position, and the arguments may override it
        // below; for example, position 2 with three members picks the third.
        memberUUID = ((MemberList)members.get(position)).getMemberUUID();

        Bundle bundle = getArguments();
        if( bundle != null){
            appointmentId = bundle.getString("channelId");
            DebugLog.log("appointmentID is %s",appointmentId);
            // Checked with get() so that a missing key leaves the UUID taken from the member list
            // in place.
            if(bundle.get("memberUUID") != null){
                memberUUID = bundle.getString("memberUUID");
            }
        }

        // A channel id of "Canceled" marks a cancelled consultation
        if(appointmentId.equals("Canceled")){
            // The cancelled case reads an extra "details" string for the description; if the key
            // is absent, string concatenation inserts the word null into the text.
            if(bundle != null) {
                details = bundle.getString("details");
            }
            // Hiding the details row means the view-consultation network chain cannot start for a
            // cancelled consultation; the icon becomes an error circle with a 60-pixel minimum
            // size.
            rlt_view_consultation.setVisibility(View.GONE);
            imgConsultation.setBackgroundResource(R.drawable.error_circle);
            imgConsultation.setMinimumWidth(60);
            imgConsultation.setMinimumHeight(60);
            txt_consult_desc1.setVisibility(View.GONE);
            txt_consult_title.setText("Consultation Cancelled");
            txt_consult_desc.setText("Your Digital Consultation for " + details + " has been cancelled");


        } else{
            // The completed case uses translated strings, while the cancelled case above sets
            // fixed English title and description text.
            txt_consult_title.setText(language.getTelemed().getConsultation_completed());
            txt_consult_desc1.setVisibility(View.GONE);
            txt_consult_desc.setText(language.getTelemed().getRelated_consultation());
        }

        rlt_view_consultation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the two-step fetch; the appointment request is sent only after the user
                // info request succeeds.
                loadFullerUserInfo();
            }
        });

        rlt_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment fragment = new HomeFragment();
                // Stores "dialog" as "false" before swapping to HomeFragment; replace is not added
                // to the back stack, so Back does not return to this screen.
                EncryptedPrefs.putString(getActivity().getApplicationContext(),"dialog","false");
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.container, fragment);
                transaction.commit();
            }
        });

        return view;
    }

    /**
     * Maps the stored language code to a raw JSON resource and falls back to English for any other
     * code; for example, "MAY" loads R.raw.malay. The whole file is parsed into language, and the
     * two button labels are set from it.
     */
    private void applyLanguage() {
        String LanguageCode = EncryptedPrefs.getStringOrDefault(getActivity().getApplicationContext(),"LanguagePrefKey");
        int languages=R.raw.english;
        if(LanguageCode.equals("TA")){
            languages=R.raw.tamil ;
        }
        else if(LanguageCode.equals("TCN")){
            languages=R.raw.chinese_traditional;
        }
        else if(LanguageCode.equals("MAY")){
            languages=R.raw.malay;
        }
        else if(LanguageCode.equals("SCN")){
            languages=R.raw.chinese_simplified;
        }

        String jsonString = StreamUtils.readStreamToString(getResources().openRawResource(languages));
        language = new Gson().fromJson(jsonString, LanguageRetunObj.class);
        txt_view_consult.setText(language.getTelemed().getView_consultation());
        txt_return.setText(language.getTelemed().getReturn_to_homepage());
    }

    /**
     * Second step of the chain, called only from a successful loadFullerUserInfo, so userData is
     * already set. It sends appointmentId with the stored key and token, and on a success code it
     * serialises the returned data back to JSON and opens the detail screen.
     */
    private void loadAppointmentDetails() {
        if(progressDialog == null){
            progressDialog = AppUtils.createProgressDialog(getContext());
        }
        progressDialog.show();
        ApiService service = RetrofitHelper.getRetrofit().create(ApiService.class);
        Call call = service.getAppointmentDetails(appointmentId, "CLIENT_IHP", EncryptedPrefs.getString(getContext(), "LIVEFULLER_KEY"), accountToken);
        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                progressDialog.dismiss();
                // The fragment may be detached by the time the response arrives; without an
                // activity there is no fragment manager, so the result is dropped.
                if (getActivity() == null) {
                    return;
                }
                if(response.isSuccessful()) {
                    // Only the code SUC_200 counts as success; any other code shows the server's
                    // own message in an alert.
                    if(((AppointmentInfoReturnObj)response.body()).getCode().equals("SUC_200")) {
                        Gson gson = new Gson();
                        appointmentInfo = gson.toJson(((AppointmentInfoReturnObj) response.body()).getData());
                        Fragment fragment = new ConsultationDetailFragment();
                        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                        Bundle bundle = new Bundle();
                        bundle.putString("appointmentInfo", appointmentInfo);
                        bundle.putString("userData", userData);
                        bundle.putString("pageType", "Completed");
                        bundle.putString("memberUUID", memberUUID);
                        fragment.setArguments(bundle);
                        // Adds the detail fragment and removes this one in one transaction
                        // recorded on the back stack, so Back reverses both;
                        // commitAllowingStateLoss lets the commit go through even after the
                        // activity state was saved.
                        transaction.add(R.id.container, fragment);
                        transaction.remove(ConsultationCompleteFragment.this);
                        transaction.addToBackStack(ConsultationCompleteFragment.class.getName());
                        transaction.commitAllowingStateLoss();
                    } else{
                        String errorMessage = ((AppointmentInfoReturnObj) response.body()).getMessage();
                        AppUtils.showErrorAlert(getContext(), "" , errorMessage , language.getCustomTranslation().getOk(), null);
                    }

                }  else{
                    // An unsuccessful HTTP response shows the generic no-server alert instead of a
                    // message from the body.
                    AppUtils.showErrorAlert(getContext(), "" , language.getAlerts().getNoserver() , language.getCustomTranslation().getOk(), null);
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                progressDialog.dismiss();
                AppUtils.showErrorAlert(getContext(), "" , language.getAlerts().getNoserver() , language.getCustomTranslation().getOk(), null);
                t.getMessage();
                t.printStackTrace();
            }
        });
    }

    /**
     * First step of the view-consultation chain: it fetches the user's data with the stored key
     * and token, keeps it as JSON in userData, then calls loadAppointmentDetails. A failure at
     * this step ends the chain with an alert.
     */
    private void loadFullerUserInfo(){
        if(progressDialog == null){
            progressDialog = AppUtils.createProgressDialog(getContext());
        }
        progressDialog.show();
        ApiService service = RetrofitHelper.getRetrofit().create(ApiService.class);
        Call call = service.getFullerUserInfo(EncryptedPrefs.getString(getContext(), "LIVEFULLER_KEY"), "CLIENT_IHP", accountToken);

        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                // Dismissed here and shown again by loadAppointmentDetails, which reuses the same
                // dialog instance.
                progressDialog.dismiss();
                if (getActivity() == null) {
                    return;
                }
                if(response.isSuccessful()) {
                    if(((LFUserInfoReturnObj)response.body()).getCode().equals("SUC_200")) {
                        Gson gson = new Gson();
                        userData = gson.toJson(((LFUserInfoReturnObj) response.body()).getData());
                        loadAppointmentDetails();
                    } else{
                        String errorMessage = ((LFUserInfoReturnObj) response.body()).getMessage();
                        AppUtils.showErrorAlert(getContext(), "" , errorMessage , language.getCustomTranslation().getOk(), null);
                    }
                }  else{
                    AppUtils.showErrorAlert(getContext(), "" , language.getAlerts().getNoserver() , language.getCustomTranslation().getOk(), null);
                }

            }

            @Override
            public void onFailure(Call call, Throwable t) {
                progressDialog.dismiss();
                AppUtils.showErrorAlert(getContext(), "" , language.getAlerts().getNoserver() , language.getCustomTranslation().getOk(), null);
                t.getMessage();
                t.printStackTrace();
            }
        });
    }
}
