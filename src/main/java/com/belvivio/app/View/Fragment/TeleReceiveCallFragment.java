/*
 * Shows a full-screen incoming-call dialog that rings, keeps the screen awake while resumed, and
 * loads appointment details to choose the caller text. When Connect is pressed it asks RtmManager
 * to accept the call held by the CallSession singleton. On success it swaps the container for
 * TeleVideoFragment with channelId and memberUUID. On failure, or when the session has no current
 * call, it shows an error alert whose OK returns to HomeFragment. Ringing stops on Connect, when
 * CallSession fires its completion callback, or when the fragment is destroyed.
 */
package com.belvivio.app.View.Fragment;

import logging.DebugLog;

import com.google.gson.Gson;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvivio.app.R;
import com.belvivio.app.Model.AppointmentInfoReturnObj;
import com.belvivio.app.Model.LanguageRetunObj;
import com.belvivio.app.Model.MemberList;
import com.belvivio.app.Rest.ApiService;
import com.belvivio.app.Rest.RetrofitHelper;
import com.belvivio.app.Utils.AppUtils;
import com.belvivio.app.Utils.CallSession;
import com.belvivio.app.Utils.EncryptedPrefs;
import com.belvivio.app.Utils.RealmManager;
import com.belvivio.app.Utils.RingerSoundPlayer;
import com.belvivio.app.Utils.SimpleCallback;
import com.belvivio.app.Utils.StreamUtils;
import com.belvivio.app.View.MainActivity;

import java.util.ArrayList;
import java.util.List;

import listener.CallActionListener;
import app.rtc.RtmManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TeleReceiveCallFragment extends DialogFragment
{
    private LanguageRetunObj languageData;
    private Toolbar toolbar;
    private View toolbarView;

    /**
     * channelId comes from the current CallSession call and is also sent as the appointment id
     * when details are requested.
     */
    private String channelId;
    private String memberUUID;
    private String accountToken;

    /**
     * Index into the Realm member list, read from prefs under "position"; it picks the default
     * member.
     */
    private int position;
    List memberList = new ArrayList();
    /**
     * Holds the last error code from acceptCall's onFailure. It stays 0 until a failure happens,
     * so pressing Connect with no current call before any failure passes 0 to
     * showAcceptFailedAlert, which falls through to "unknown error".
     */
    int callStatus;
    /**
     * Created in onCreateView but only held between onResume (acquire) and onPause (release).
     */
    private PowerManager.WakeLock wakeLock;
    @BindView(R.id.btnConnect) Button btnConnect;
    @BindView(R.id.tvContent) TextView tvContent;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The full-screen style pairs with onStart, which also stretches the dialog window to
        // MATCH_PARENT in both directions.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle2);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_telereceivecallfrag, container, false);
        ButterKnife.bind(this, view);

        // Any lookup failure here is printed and ignored, which leaves toolbarView null;
        // hideMainToolbar then only shows the logo and skips hiding the app bar.
        try
        {
            toolbar = (Toolbar) MainActivity.instance.findViewById(R.id.toolbar2);
            toolbarView = MainActivity.instance.findViewById(R.id.appBar);
            RelativeLayout mainActBG = (RelativeLayout) MainActivity.instance.findViewById(R.id.viewbg);
            mainActBG.setVisibility(View.GONE);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        hideMainToolbar();

        // FULL_WAKE_LOCK keeps the screen fully on, but only while the lock is held; creating it
        // does not acquire it.
        PowerManager pm = (PowerManager) getContext().getSystemService(Context.POWER_SERVICE);
        if (pm != null)
        {
            wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "Fhn3:WakeLock");
        }

        accountToken = EncryptedPrefs.getStringOrDefault(getActivity(), "accountToken");
        // If the session has no current call, the exception is printed and channelId stays null,
        // and that null is what requestAppointmentDetails receives.
        try
        {
            channelId = CallSession.getInstance().getCurrentCall().getChannelId();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        RealmManager realmManager = RealmManager.getInstance();
        memberList.addAll(realmManager.getMemberList());

        // The saved position selects the default member below; a memberUUID argument, when
        // present, replaces that default.
        position = EncryptedPrefs.getInt(getActivity(), "position");

        String memberUUIDFromList = ((MemberList) memberList.get(position)).getMemberUUID();
        memberUUID = memberUUIDFromList;
        Bundle arguments = getArguments();
        if (arguments != null && arguments.get("memberUUID") != null)
        {
            String memberUUIDFromGroupAppt = getArguments().getString("memberUUID");
            memberUUID = memberUUIDFromGroupAppt;
        }

        // The request is asynchronous, so tvContent keeps its layout text until a successful
        // response arrives.
        requestAppointmentDetails(channelId, accountToken);

        // This must run after ButterKnife.bind because it writes btnConnect's text; showContent
        // also reads the languageData it sets.
        loadLanguageData();

        btnConnect.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The current call is checked at click time, not at creation. A null call shows
                // the alert using whatever code callStatus last stored.
                if (CallSession.getInstance().getCurrentCall() != null)
                {
                    joinCall();
                    // Ringing stops as soon as acceptance is requested, even though the call can
                    // still fail later through onFailure.
                    RingerSoundPlayer.getInstance().release();
                }
                else
                    showAcceptFailedAlert(callStatus);
            }
        });

        // Ringing starts now. The completion callback lets CallSession stop it from outside, and
        // onDestroy clears that callback again.
        RingerSoundPlayer.getInstance().play();
        CallSession.getInstance().setCompletionCallback(new SimpleCallback() {
            @Override
            public void onComplete() {

                RingerSoundPlayer.getInstance().release();
            }
        });

        return view;
    }

    private void loadLanguageData()
    {
        int localeResId;
        // The stored language key selects a raw JSON resource. For example, "TA" loads
        // R.raw.tamil, and any key not listed falls back to R.raw.lang.
        String langSetPref = EncryptedPrefs.getStringOrDefault(getActivity().getApplicationContext(), "LanguagePrefKey");
        if (langSetPref.equals("SCN"))
        {
            localeResId = com.belvivio.app.R.raw.scn;
        }
        else if (langSetPref.equals("TCN"))
        {
            localeResId = com.belvivio.app.R.raw.tcn;
        }
        else if (langSetPref.equals("MAY"))
        {
            localeResId = com.belvivio.app.R.raw.may;
        }
        else if (langSetPref.equals("TA"))
        {
            localeResId = com.belvivio.app.R.raw.tamil;
        }
        else
        {
            localeResId = com.belvivio.app.R.raw.lang;
        }


        String jsonLangStr = StreamUtils.readStreamToString(getResources().openRawResource(localeResId));
        Gson convertGSON = new Gson();
        languageData = convertGSON.fromJson(jsonLangStr, LanguageRetunObj.class);

        btnConnect.setText(languageData.getTelemed().getConnect());
    }

    private void requestAppointmentDetails(String apptId, String accountToken)
    {
        ApiService apiService = RetrofitHelper.getRetrofit().create(ApiService.class);
        // Besides the id and token, the request carries the fixed client value "CLIENT_IHP" and a
        // key read from prefs.
        Call<AppointmentInfoReturnObj> call = apiService.getAppointmentDetails(apptId, "CLIENT_IHP", EncryptedPrefs.getString(getContext(), "LIVEFULLER_KEY"), accountToken);
        call.enqueue(new Callback<AppointmentInfoReturnObj>()
        {
            @Override
            public void onResponse(Call<AppointmentInfoReturnObj> call, Response<AppointmentInfoReturnObj> response)
            {
                if (response.isSuccessful())
                {
                    // Content changes only when the HTTP call succeeds and the body code is
                    // "SUC_200". Other codes and HTTP errors are only logged.
                    if (response.body().getCode().equals("SUC_200"))
                    {
                        AppointmentInfoReturnObj.Data apptInfo = response.body().getData();
                        // Skips the update once the fragment is detached, since there is then no
                        // activity to post to.
                        if (getActivity() != null)
                            getActivity().runOnUiThread(() -> showContent(apptInfo));
                    }
                    else
                    {
                        DebugLog.e("error %s", response.body().getMessage());
                    }
                }
                else
                {
                    DebugLog.e("error %s", "No response from server, please try again later.");
                }
            }

            @Override
            public void onFailure(Call<AppointmentInfoReturnObj> call, Throwable t)
            {
                t.getMessage();
                t.printStackTrace();
            }

            private void showContent(AppointmentInfoReturnObj.Data appointment)
            {
                // The service code is matched without regard to case, so "art" and "ART" both show
                // the localized supervisor text. A null appointment or any other code shows the
                // fixed English text.
                if (appointment != null && appointment.getServiceCode() != null
                        && appointment.getServiceCode().equalsIgnoreCase("ART"))
                    tvContent.setText(languageData.getTelemed().getArtSupervisorCalling());
                else
                    tvContent.setText("Doctor is Calling...");
            }
        });
    } /* requestAppointmentDetails () */

    private void joinCall()
    {
        RtmManager calling = RtmManager.getInstance();
        // Acceptance is asynchronous. onFailure records the code and shows it in an error alert.
        calling.acceptCall(CallSession.getInstance().getCurrentCall(), new CallActionListener()
        {
            @Override
            public void onSuccess()
            {
                // The video fragment receives the same channelId and the memberUUID resolved in
                // onCreateView.
                Bundle bundle = new Bundle();
                bundle.putString("channelId", channelId);
                bundle.putString("memberUUID", memberUUID);
                // The transaction is skipped when the fragment is no longer attached, but the
                // accepted listener below is cleared either way.
                if (isAdded())
                {
                    Fragment teleVideoFrag = new TeleVideoFragment();
                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    teleVideoFrag.setArguments(bundle);
                    fragmentManager.beginTransaction().replace(R.id.frame_container, teleVideoFrag).commit();
                }

                CallSession.getInstance().setAcceptedListener(null);
            }

            @Override
            public void onFailure(int errorCode)
            {
                // The code is stored so that a later Connect press with no current call reports
                // the same failure.
                callStatus = errorCode;
                if (getActivity() != null)
                    getActivity().runOnUiThread(() -> showAcceptFailedAlert(errorCode));
            }
        });
    } /* joinCall () */

    private void showAcceptFailedAlert(int errorCode)
    {
        // Returns without an alert once detached, because the alert and its OK action both need
        // the activity.
        if (!isAdded())
            return;
        String errorTitle = "Call failed";
        String errorMsg;
        // Codes 1 to 4 each have their own message; any other value, including 0, gives the
        // unknown-error text.
        if (errorCode == 1)
            errorMsg = "Call failed, error parameter";
        else if (errorCode == 2)
            errorMsg = "Call failed, not started";
        else if (errorCode == 3)
            errorMsg = "Call failed, ended";
        else if (errorCode == 4)
            errorMsg = "Call failed, accepted invitaition";
        else
            errorMsg = "Call failed, unknown error";

        AppUtils.showErrorAlert(getActivity(), errorTitle, errorMsg, "OK", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                // OK replaces the container with a HomeFragment that has an empty argument bundle,
                // but only while this fragment is still attached.
                if (isAdded())
                {
                    Fragment homeFragment = new HomeFragment();
                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    Bundle bundle = new Bundle();
                    homeFragment.setArguments(bundle);
                    fragmentManager.beginTransaction().replace(R.id.frame_container, homeFragment).commit();
                }
            }
        });
    } /* showAcceptFailedAlert () */

    /**
     * Shows the activity logo and hides the app bar view found in onCreateView, when there is one.
     */
    void hideMainToolbar()
    {
        MainActivity instance = (MainActivity) getActivity();
        if (instance != null)
        {
            instance.showLogo();

            if (toolbarView != null)
            {
                toolbarView.setVisibility(View.GONE);
            }
        }
    } /* hideMainToolbar () */

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the completion callback keeps CallSession from calling back into a destroyed
        // fragment, and the ringer is stopped in case Connect was never pressed.
        CallSession.getInstance().setCompletionCallback(null);
        RingerSoundPlayer.getInstance().release();
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Released on every pause so the screen-on lock is held only while the dialog is in the
        // foreground.
        if (wakeLock != null) {
            wakeLock.release();
        }
    } /* onPause () */

    @Override
    public void onResume()
    {
        super.onResume();
        if (wakeLock != null) {
            wakeLock.acquire();
        }
    } /* onResume () */

    @Override
    public void onStart()
    {
        super.onStart();

        Dialog dialog;
        // Runs on every start, so the dialog window is stretched to full screen again after being
        // restarted.
        if ((dialog = getDialog()) != null)
        {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height); // width - height
        }
    } /* onStart () */
} /* class TeleReceiveCallFragment */
