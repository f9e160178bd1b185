/*
 * Shows a waiting-room countdown before a teleconsultation and opens the consultation detail page
 * when it runs out. onCreateView loads localized strings from a raw JSON resource, hides the main
 * toolbar and resolves the member. It also parses the appointment from the arguments and stores
 * waiting-room keys in encrypted prefs. It then starts a CountDownTimer from either the ten-minute
 * default or the remaining time saved in onStop, so returning resumes the countdown instead of
 * restarting it. Expiry clears those prefs and adds ConsultationDetailFragment; onResume repeats
 * that navigation while timerExpired is still set.
 */
package com.belvivio.app.View.Fragment;

import logging.DebugLog;

import com.google.gson.Gson;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvivio.app.Model.AppointmentInfoReturnObj;
import com.belvivio.app.Model.LanguageRetunObj;
import com.belvivio.app.Model.MemberList;
import com.belvivio.app.R;
import com.belvivio.app.Utils.EncryptedPrefs;
import com.belvivio.app.Utils.RealmManager;
import com.belvivio.app.Utils.StreamUtils;
import com.belvivio.app.View.MainActivity;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class TeleWaitingRoomFragment extends Fragment {

    @BindView(R.id.txt_cdt)
    TextView txt_cdt;
    @BindView(R.id.txt_title)
    TextView txt_title;

    @BindView(R.id.txt_tele_consult_begin)
    TextView txt_tele_consult_begin;

    @BindView(R.id.txt_tele_consult_begin_sub)
    TextView txt_tele_consult_begin_sub;
    @BindView(R.id.tvSeeDoctor)
    TextView tvSeeDoctor;


    private Toolbar toolbar;
    private View overlayView;
    private LanguageRetunObj languageStrings;

    /**
     * Cancelled before a restart and in onDestroy, so only one timer updates txt_cdt.
     */
    CountDownTimer countDownTimer;
    private String userData = "";
     private String accountToken = "";

    private String memberUUID = "";
    private int position;
    private String appointmentInfo ="";
    private String pageType = "";
    private String spareText = "";
    /**
     * Default of 600000 ms; replaced by the saved remaining time when that is nonzero.
     */
    private  long countdownMillis = 10 * 60 * 1000;
    /**
     * Updated on every tick and set to 0 on finish; onStop saves it as
     * "WaitingRoom_TimeRemaining".
     */
    private long remainingMillis;
    private AppointmentInfoReturnObj.Data appointmentData = null;

    ArrayList memberList = new ArrayList();
    private boolean timerExpired = false;

    /**
     * Maps the "LanguagePrefKey" code to a raw JSON file: SCN, TCN, MAY and TA have their own
     * files, and any other value uses English. It must run before updateMainActivityTitle and
     * onViewCreated, which read languageStrings.
     */
    private void loadLanguageStrings(){

        String prefLanguage = EncryptedPrefs.getStringOrDefault(getActivity().getApplicationContext(), "LanguagePrefKey");
        int resourceId = R.raw.string_eng; // eng by default
        if (prefLanguage.equals("SCN"))  resourceId = R.raw.string_scn;
        else if (prefLanguage.equals("TCN")) resourceId = R.raw.string_tcn;
        else if (prefLanguage.equals("MAY")) resourceId = R.raw.string_may;
        else if (prefLanguage.equals("TA")) resourceId = R.raw.string_ta;

        // Read text data from the raw resource
        InputStream inputStream = getResources().openRawResource(resourceId);
        String jsonString = StreamUtils.readStreamToString(inputStream);

        Gson helper = new Gson();
        // Gson maps the JSON into LanguageRetunObj; the telemed section supplies the waiting-room
        // texts.
        languageStrings = helper.fromJson(jsonString, LanguageRetunObj.class);
        txt_title.setText(languageStrings.getTelemed().getWaiting_room());
        txt_tele_consult_begin.setText(languageStrings.getTelemed().getTeleconsultation_begin());
    }

    // own countdown logic, so the app can be closed and the countdown continued
    private void startCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Counts down countdownMillis with a tick every 1000 ms.
        countDownTimer = new CountDownTimer(countdownMillis, 1000) {
            @Override
            public void onFinish() {
                try {
                    timerExpired = true;
                    remainingMillis = 0;
                    DebugLog.debug("check if timer lapse %s",timerExpired);
                    // After showing 00:00, the four waiting-room keys are reset to placeholders:
                    // strings to "defaultValue" and longs to 0. A later open therefore starts from
                    // the default duration.
                    txt_cdt.setText("00:00");
                    //clear waiting room_pref
                    EncryptedPrefs.putString(getActivity(),"WaitingRoom_apptID","defaultValue");
                    EncryptedPrefs.putString(getActivity(),"WaitingRoom_MemberUUID","defaultValue");
                    EncryptedPrefs.putLong(getActivity(),"WaitingRoom_TimeStamp",0L);
                    EncryptedPrefs.putLong(getActivity(),"WaitingRoom_TimeRemaining",0L);

                    // The detail page receives the appointment JSON, user data, member UUID and
                    // the fixed pageType "waitingRoom".
                    ConsultationDetailFragment nextPage = new ConsultationDetailFragment();
                    Bundle bundle = new Bundle();

                    bundle.putString("appointmentInfo", appointmentInfo);
                    bundle.putString("userData", userData);
                    bundle.putString("pageType", "waitingRoom");
                    bundle.putString("memberUUID", memberUUID);


                    FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();

                    nextPage.setArguments(bundle);

                    // add, not replace, so this fragment stays in the container under the detail
                    // page.
                    ft.add(R.id.fragment_container, nextPage);

                    ft.commit();
                    // Clearing the flag after a successful commit keeps onResume from navigating a
                    // second time.
                    timerExpired = false;

                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }

            }

            @Override
            public void onTick(long millisUntilFinished) {
                remainingMillis = millisUntilFinished;
                // Shows minutes and leftover seconds. For example, 545000 ms gives 9 minutes and
                // 545 − 540 = 5 seconds, so "09:05".
                txt_cdt.setText(String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }
        }.start();

    }

    /**
     * Needs languageStrings to be loaded already; does nothing when the fragment is detached.
     */
    void updateMainActivityTitle(){
        MainActivity activity = (MainActivity) getActivity();
        if (activity != null) {
            activity.setToolbarTitle(languageStrings.getTelemed().getWaiting_room());
            if (overlayView != null) {
                overlayView.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_tele_waitingroom,container,false);
        ButterKnife.bind(this, v);

        // call languagerepo only after butterknife.binds(frag)
        RealmManager realmHelper = RealmManager.getInstance();
        loadLanguageStrings();


        // Unlike the video fragment, these lookups through the static MainActivity.instance are
        // not wrapped in a try block.
        toolbar = MainActivity.instance.findViewById(R.id.app_bar);
        overlayView = MainActivity.instance.findViewById(R.id.loading_overlay);
        RelativeLayout mainToolbar = MainActivity.instance.findViewById(R.id.main_toolbar_new);
        mainToolbar.setVisibility(View.GONE);

        updateMainActivityTitle();



        accountToken = EncryptedPrefs.getStringOrDefault(getActivity(), "accountToken");

        memberList = new ArrayList();
        memberList.addAll(realmHelper.getMemberList());

        position = EncryptedPrefs.getInt(getActivity(), "position");

        // When the stored position is past the list end (say position 2 in a list of 2),
        // memberUUID stays "" unless an argument supplies it.
        if (position < memberList.size()) {
            memberUUID = ((MemberList)memberList.get(position)).getMemberUUID();
        }
        Bundle arguments = getArguments();
        if (arguments != null) {
            appointmentInfo = arguments.getString("appointmentInfo");
            userData = arguments.getString("userData");
            pageType = arguments.getString("pageType");

            if(arguments.get("memberUUID")!= null){
                memberUUID = arguments.getString("memberUUID");
            }

            Gson helper = new Gson();
            // Gson returns null for a null or empty string, so the pref bookkeeping below is then
            // skipped.
            appointmentData = helper.fromJson(appointmentInfo, AppointmentInfoReturnObj.Data.class);

            if (appointmentData!=null){
                String savedApptID = EncryptedPrefs.getStringOrDefault(getActivity(), "WaitingRoom_apptID");
                // Switching to another appointment zeroes the saved remaining time, so it starts
                // from the full default. Returning to the same id keeps the earlier remaining
                // time. The id is stored either way.
                if (!savedApptID.equals(appointmentData.getAppointmentId())) {
                    EncryptedPrefs.putLong(getActivity(),"WaitingRoom_TimeRemaining",0L);
                }
                EncryptedPrefs.putString(getActivity(),"WaitingRoom_apptID",appointmentData.getAppointmentId());
            }

            // Member UUID and start timestamp are stored only when the position is valid.
            if (position < memberList.size()) {
                EncryptedPrefs.putString(getActivity(),"WaitingRoom_MemberUUID", ((MemberList)memberList.get(position)).getMemberUUID());
                EncryptedPrefs.putLong(getActivity(),"WaitingRoom_TimeStamp",System.currentTimeMillis()); // waiting room timer started
            }


        }

        // A nonzero saved value resumes the countdown. For example, leaving at 04:30 saves 270000
        // in onStop, and reopening starts at 04:30. A value of 0 means fresh or expired, so the
        // default is used.
        if (EncryptedPrefs.getLong(getActivity(),"WaitingRoom_TimeRemaining") != 0){
            countdownMillis = EncryptedPrefs.getLong(getActivity(),"WaitingRoom_TimeRemaining");
        }
        startCountdown();

        return v;
    }

    /**
     * Cancelling here keeps onFinish from navigating after the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Covers an expiry whose navigation did not complete in onFinish; it does the same pref
        // reset and adds the same detail page.
        if(timerExpired)
        {
            //if timer already lapse
            //clear waiting room_pref
            EncryptedPrefs.putString(getActivity(),"WaitingRoom_apptID","defaultValue");
            EncryptedPrefs.putString(getActivity(),"WaitingRoom_MemberUUID","defaultValue");
            EncryptedPrefs.putLong(getActivity(),"WaitingRoom_TimeStamp",0L);
            EncryptedPrefs.putLong(getActivity(),"WaitingRoom_TimeRemaining",0L);

            ConsultationDetailFragment nextPage = new ConsultationDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putString("appointmentInfo", appointmentInfo);
            bundle.putString("userData", userData);
            bundle.putString("pageType", "waitingRoom");
            bundle.putString("memberUUID", memberUUID);


            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();

            nextPage.setArguments(bundle);

            ft.add(R.id.fragment_container, nextPage);

            ft.commit();
            timerExpired = false;
        }

    }

    /**
     * Saves the live remaining time, which is 0 after expiry, so the next onCreateView can resume
     * from it.
     */
    @Override
    public void onStop() {
        super.onStop();
        //to continue countdown after minimise app and onResume if not 0, else expired
        EncryptedPrefs.putLong(getActivity(),"WaitingRoom_TimeRemaining",remainingMillis);
    }



    /**
     * Runs after onCreateView, so appointmentData and languageStrings are set. A service code
     * equal to "ART" in any case swaps in three ART-specific texts; other codes keep the defaults.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (appointmentData!=null && appointmentData.getServiceCode() !=null){
            if (appointmentData.getServiceCode().equalsIgnoreCase("ART")){
                txt_tele_consult_begin.setText(languageStrings.getTelemed().getTeleconsultation_begin());
                tvSeeDoctor.setText(languageStrings.getTelemed().getSee_art_supervisor());
                txt_tele_consult_begin_sub.setText(languageStrings.getTelemed().getStay_waiting_room_art());

            }
        }

    }
}
