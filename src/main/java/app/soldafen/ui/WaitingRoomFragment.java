/*
 * Drives an on-demand consultation waiting screen. Setup reads the member list, account token and
 * appointment id, loads localized strings from a raw JSON resource, wires the cancel button and
 * fetches the appointment details; the on-demand queue is then polled every 5 seconds while the
 * fragment is started. Each poll result picks one screen state: queue position with an estimated
 * wait, doctor joining, missed connection, or doctor unavailable. Status 3 instead stops polling
 * and replaces the screen with a consultation summary. The poll timer, the progress dialogs, the
 * language object and the cached appointment JSON are fields shared between lifecycle methods and
 * the asynchronous Retrofit callbacks.
 */
package app.soldafen.ui;

import logging.DebugLog;

import app.rtc.RtcManager;

import com.belvivio.app.databinding.FragmentWaitingRoomBinding;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.belvivio.app.Model.AppointmentInfoReturnObj;
import com.belvivio.app.Model.AppointmentReturnObj;
import com.belvivio.app.Model.LanguageRetunObj;
import com.belvivio.app.Model.MemberList;
import com.belvivio.app.Model.OnDemandQueueReturnObj;
import com.belvivio.app.Model.TeleMedPage;
import com.belvivio.app.R;
import com.belvivio.app.Rest.ApiService;
import com.belvivio.app.Rest.RetrofitHelper;
import com.belvivio.app.Utils.StreamUtils;
import com.belvivio.app.Utils.EncryptedPrefs;
import com.belvivio.app.Utils.RealmManager;
import com.belvivio.app.Utils.AppUtils;
import com.belvivio.app.View.Fragment.ConsultationCompleteFragment;
import com.belvivio.app.View.Fragment.HomeFragment;
import com.belvivio.app.View.MainActivity;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class WaitingRoomFragment extends Fragment {

    /**
     * Set in onCreateView; every view access goes through requireBinding, so no view may be
     * touched before onCreateView has run.
     */
    private FragmentWaitingRoomBinding binding;
    /**
     * Created the first time the user cancels and reused on later cancels; the cancel callbacks
     * reach it through getCancelDialog.
     */
    @Nullable
    private ProgressDialog cancelDialog;
    /**
     * Created and shown only on the first poll, then dismissed on each poll response and on
     * failure while it is showing.
     */
    @Nullable
    private ProgressDialog queueDialog;
    /**
     * Taken from the "appointmentId" argument and sent unchanged to the details, queue and cancel
     * endpoints; it stays empty when that argument is absent.
     */
    private String appointmentId = "";
    private String accountToken = "";
    /**
     * Index into memberList read from EncryptedPrefs; it selects the member whose UUID is used
     * when no "memberUUID" argument is passed.
     */
    private int memberPosition;
    /**
     * Parsed in loadLanguageStrings; poll and cancel callbacks read the OK and no-server texts
     * from it, so it must be set before the first poll result is handled.
     */
    private LanguageRetunObj language;
    private final ArrayList memberList = new ArrayList();
    private String memberUUID = "";
    /**
     * True until the first poll, so the queue progress dialog appears once rather than every 5
     * seconds.
     */
    private boolean firstLoad = true;
    /**
     * Holds the queue position last passed to updateEstimatedWaitTime and forms the lower bound of
     * the displayed wait range.
     */
    private int pageIndex;

    @Nullable
    private RtcManager subscription;
    private String statusText = "";

    /**
     * Non-null exactly while a timer is scheduled; startPolling checks it to avoid a second timer,
     * and stopPolling clears it so a new timer can be made.
     */
    @Nullable
    private Timer pollTimer;
    /**
     * Set while a server-message alert is open and reset when its OK is tapped, so polls arriving
     * every 5 seconds don't stack one alert per poll.
     */
    private boolean errorAlertShowing;
    /**
     * Gson JSON of the appointment details, filled by fetchAppointmentDetails and parsed again
     * when status 3 arrives; it stays empty until that request succeeds.
     */
    private String appointmentDetailsJson = "";

    // Polls the on-demand queue on the UI thread
    private final TimerTask pollTask = new TimerTask() {
        // Runs on the Timer's background thread, so the poll is posted to the UI thread, where it
        // can show dialogs and update views.
        public void run() {
            FragmentActivity activity = WaitingRoomFragment.this.getActivity();
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    WaitingRoomFragment.this.pollOnDemandQueue();
                }
            });
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned root view to the
        // container itself.
        binding = FragmentWaitingRoomBinding.inflate(inflater, container, false);
        return binding.getRoot();

    }

    /**
     * Clears the keep-screen-on window flag on the host activity, releases the RtcManager if one
     * is held, and cancels the poll timer so no poll runs after destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        // Clear FLAG_KEEP_SCREEN_ON
        requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (subscription != null) {
            if (subscription != null) {
                subscription.destroy();
            }
            subscription = null;
        }

        stopPolling();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Polling stops whenever the fragment is stopped. It is started from onViewCreated and
        // again from onStart.
        stopPolling();
    }

    /**
     * startPolling returns early while a timer exists, so this call and the one in onViewCreated
     * create a single timer on first display. After onStop has cleared the timer, this call
     * resumes polling with an immediate poll.
     */
    @Override
    public void onStart() {
        super.onStart();
        startPolling();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must come before startPolling: it sets the language object, appointment id and token
        // that every poll and its callbacks use.
        initializeScreen();


        // The notification warning is advisory only; setup and polling continue whether or not it
        // is shown.
        Activity activity = getActivity();
        if (activity != null) {
            final Context context = activity;
            if (!isNotificationEnabled(context)) {
                // Warn that notifications are disabled
                showNotificationPermissionDialog();
            }
        }
        // The first poll runs at once (delay 0), and later polls follow every 5000 ms.
        startPolling();

    }

    /**
     * Calling this while a timer exists does nothing, so repeated lifecycle calls never run two
     * polling timers side by side.
     */
    public final void startPolling() {
        if (this.pollTimer != null) {
            return;
        }

        Timer timer = new Timer();
        this.pollTimer = timer;
        // Each new timer gets a fresh wrapper that delegates to pollTask. A TimerTask instance can
        // be scheduled only once, so scheduling pollTask itself again after a stop and restart
        // would throw IllegalStateException.
        timer.schedule(new TimerTask() {
            public void run() {
                WaitingRoomFragment.this.pollTask.run();
            }
        }, 0L, 5000L);
    }

    /**
     * A cancelled Timer cannot accept new tasks, so the field is cleared and the next startPolling
     * builds a new Timer; with no timer, the call only clears an already-null field.
     */
    public final void stopPolling() {
        Timer timer = this.pollTimer;
        if (timer != null) {
            timer.cancel();
        }

        this.pollTimer = null;
    }

    /**
     * Reports whether the user has this app's notifications enabled; onViewCreated uses it to
     * decide whether to show the warning dialog.
     */
    public final boolean isNotificationEnabled(@NonNull Context context) {
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        return notificationManager.areNotificationsEnabled();
    }

    /**
     * Returns the binding without a null check; it is valid only between onCreateView and the
     * destruction of the view.
     */
    private FragmentWaitingRoomBinding requireBinding() {
        return binding;
    }

    private void initializeScreen() {
        // Registers this fragment in MainActivity's static currentFragment field; the cast below
        // assumes that the host activity is a MainActivity.
        MainActivity.currentFragment = this;
        FragmentActivity activity = getActivity();
        if (activity != null) {
            ((MainActivity) activity).showLogo();
        }
        try {
            // The header is found through the static MainActivity.instance; any exception is only
            // printed, so the rest of the setup still runs.
            RelativeLayout rlHeader = MainActivity.instance.findViewById(R.id.rl_header);
            rlHeader.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Bundle arguments = getArguments();
        new Gson();
        RealmManager realmManager = RealmManager.getInstance();
        // Cleared first so that a repeated setup replaces the Realm members instead of appending
        // them a second time.
        memberList.clear();
        memberList.addAll(realmManager.getMemberList());
        if (getActivity() != null) {
            accountToken = EncryptedPrefs.getStringOrDefault(getActivity(), "accountToken");
            memberPosition = EncryptedPrefs.getInt(getActivity(), "position");
        }

        // memberUUID defaults to the member at the stored position, and a "memberUUID" argument
        // below overrides it.
        String selectedMemberUUID = ((MemberList) memberList.get(memberPosition)).getMemberUUID();
        memberUUID = selectedMemberUUID;
        // Either argument may be absent, in which case the matching field keeps the value it
        // already has.
        if (arguments != null) {
            if (arguments.getString("appointmentId") != null) {
                String argAppointmentId = arguments.getString("appointmentId");
                appointmentId = argAppointmentId;
            }

            if (arguments.getString("memberUUID") != null) {
                String argMemberUUID = arguments.getString("memberUUID");
                memberUUID = argMemberUUID;
            }
        }

        // Strings are loaded before the button is bound. The details request runs asynchronously,
        // and its result is needed only when status 3 arrives.
        this.loadLanguageStrings();
        this.applyTypeface();
        this.bindCancelClick();
        this.fetchAppointmentDetails(this.appointmentId, this.accountToken);
    }

    /**
     * On a SUC_200 code, stores the details as JSON. Any other code or an unsuccessful HTTP
     * response is only logged through DebugLog, and a network failure only prints a stack trace,
     * so appointmentDetailsJson stays empty in those cases. The "CLIENT_IHP" value, the stored key
     * and the account token are the same three values sent by the queue and cancel requests.
     */
    private void fetchAppointmentDetails(String appointmentId, String accountToken) {
        RetrofitHelper.getApiRetrofit().create(ApiService.class)
                .getAppointmentDetails(
                        appointmentId,
                        "CLIENT_IHP",
                        EncryptedPrefs.getString(this.getContext(), "LIVEFULLER_KEY"),
                        accountToken
                ).enqueue(new Callback() {
                    @Override
                    public void onResponse(Call call, Response response) {
                        if (response.isSuccessful()) {
                            AppointmentInfoReturnObj result = (AppointmentInfoReturnObj) response.body();
                            if (result != null) {
                                WaitingRoomFragment fragment = WaitingRoomFragment.this;
                                AppointmentInfoReturnObj it = result;
                                String code = it.getCode();
                                if (code.equals("SUC_200")) {
                                    // The data is kept as a JSON string and turned back into
                                    // AppointmentInfoReturnObj.Data when the consultation
                                    // completes.
                                    String appJson = new Gson().toJson(it.getData());
                                    fragment.appointmentDetailsJson = appJson;
                                } else {
                                    String format = "error %s";
                                    Object[] args = new Object[]{it.getMessage()};
                                    DebugLog.log(format, args);
                                }
                            }
                        } else {
                            // Handle non-successful response
                            String format = "error %s";
                            Object[] args = new Object[]{"No response from server, please try again later."};
                            DebugLog.log(format, args);
                        }
                    }

                    @Override
                    public void onFailure(Call call, Throwable t) {
                        t.getMessage();
                        t.printStackTrace();
                    }
                });
    }

    /**
     * Sends one queue request per call. The response picks exactly one branch: a completed
     * consultation, a missed or connecting state, doctor unavailable, doctor joining, or a plain
     * queue position. Error codes show the server message, and an empty body shows a generic
     * alert.
     */
    private void pollOnDemandQueue() {
        if (firstLoad) {
            firstLoad = false;
            // Show progress dialog
            if (queueDialog == null) {
                // The result is checked for null before show is called.
                queueDialog = AppUtils.createProgressDialog(getActivity());
            }
            if (queueDialog != null) {
                queueDialog.show();
            }
        }


        RetrofitHelper.getApiRetrofit().create(ApiService.class)
                .getOnDemandQueue(
                        appointmentId,
                        "CLIENT_IHP",
                        EncryptedPrefs.getString(WaitingRoomFragment.this.getContext(), "LIVEFULLER_KEY"),
                        accountToken
                ).enqueue(new Callback() {
                    @Override
                    public void onResponse(Call call, Response response) {
                        // Dismiss progress dialog
                        if (queueDialog != null) {
                            // Dismissed on every response, including later polls where the dialog
                            // is already hidden.
                            queueDialog.dismiss();
                        }

                        if (response.isSuccessful()) {
                            OnDemandQueueReturnObj responseBody = (OnDemandQueueReturnObj) response.body();

                            if (responseBody != null) {
                                String code = responseBody.getCode();
                                // Accepts the success code in any letter case; a null code falls
                                // to the server-message branch below.
                                if (code != null && code.equalsIgnoreCase("SUC_200")) {
                                    // Success case: parse data
                                    if (responseBody.getData() != null) {
                                        // Status is tested before the timeout flag and the queue
                                        // count. For example, status 4 with queue 2 shows the
                                        // missed-connection state, not the queue.
                                        OnDemandQueueReturnObj.Data data = responseBody.getData();
                                        if (data != null) {
                                            // Status 3: stop polling and open the consultation summary
                                            if (data.getStatus() == 3) {
                                                Bundle bundle = new Bundle();
                                                // Polling stops before the screen is replaced, so no
                                                // later poll runs against this fragment once it has
                                                // been swapped out.
                                                WaitingRoomFragment.this.stopPolling();
                                                String appDateTime = "";

                                                // Without cached details, appDateTime stays empty
                                                // and the summary receives an empty "details"
                                                // string.
                                                if (appointmentDetailsJson != null && appointmentDetailsJson.length() != 0) {
                                                    Gson gson = new Gson();
                                                    AppointmentInfoReturnObj.Data appObj = gson.fromJson(appointmentDetailsJson, AppointmentInfoReturnObj.Data.class);

                                                    if (appObj.getGmtAppointmentBegin() != null) {
                                                        // Locale.US fixes the month names and AM/PM markers;
                                                        // Calendar.getInstance supplies the device's default
                                                        // time zone.
                                                        SimpleDateFormat sdfDate = new SimpleDateFormat("MMM dd , yyyy", Locale.US);
                                                        new SimpleDateFormat("dd MMMM yyyy", Locale.US);
                                                        SimpleDateFormat sdfTime = new SimpleDateFormat("h:mm a", Locale.US);
                                                        Calendar calendarDate = Calendar.getInstance();
                                                        Calendar calendarTime = Calendar.getInstance();

                                                        // gmtAppointmentBegin must be a decimal
                                                        // epoch-milliseconds string, because Long.parseLong
                                                        // throws NumberFormatException for anything else.
                                                        calendarDate.setTimeInMillis(Long.parseLong(appObj.getGmtAppointmentBegin()));
                                                        String dateString = sdfDate.format(calendarDate.getTime());

                                                        // calendarTime is reused for the end time below; the
                                                        // start is formatted before it is overwritten.
                                                        calendarTime.setTimeInMillis(Long.parseLong(appObj.getGmtAppointmentBegin()));
                                                        String timeStartString = sdfTime.format(calendarTime.getTime());

                                                        String timeEndString = "";
                                                        if (appObj.getGmtAppointmentEnd() != null) {
                                                            calendarTime.setTimeInMillis(Long.parseLong(appObj.getGmtAppointmentEnd()));
                                                            timeEndString = sdfTime.format(calendarTime.getTime());
                                                        }

                                                        // With an end time, the result is the date followed
                                                        // by start and end, so a 9:00 AM start and a 9:30 AM
                                                        // end give "... 9:00 AM - 9:30 AM". Without an end
                                                        // time, only the start follows the date.
                                                        appDateTime = dateString + " " + (timeEndString.length() != 0 ? timeStartString + " - " + timeEndString : timeStartString);
                                                    }
                                                }

                                                // The summary receives the literal channelId
                                                // "Canceled", the formatted date and time, and the
                                                // member UUID.
                                                bundle.putString("channelId", "Canceled");
                                                bundle.putString("details", appDateTime);
                                                bundle.putString("memberUUID", memberUUID);

                                                Fragment completeFragment = (Fragment) (new ConsultationCompleteFragment());
                                                FragmentActivity activity;
                                                // No transaction happens when the fragment is
                                                // detached, but polling has already stopped in
                                                // either case.
                                                if ((activity = getActivity()) != null) {
                                                    FragmentManager fragmentManagerS = activity.getSupportFragmentManager();
                                                    FragmentTransaction fragmentTransactionS = fragmentManagerS.beginTransaction();
                                                    completeFragment.setArguments(bundle);
                                                    fragmentTransactionS.replace(R.id.flContent, completeFragment);
                                                    // Unlike navigateToHome, this replacement is not
                                                    // added to the back stack.
                                                    fragmentTransactionS.commit();
                                                }


                                            } else if (data.getStatus() == 4 || data.getStatus() == 5) {

                                                // Status 5 shows the doctor-will-connect text and
                                                // status 4 shows the missed-connecting text; both
                                                // disable the cancel button.
                                                onMissedConnecting(WaitingRoomFragment.this, data.getStatus());

                                            } else if (data.isTimeout()) {

                                                // handle doctor unavailable
                                                onDoctorUnavailable(WaitingRoomFragment.this);

                                            } else if (data.getQueue() == 0) {


                                               // Handle lobby or connecting section

                                                showDoctorJoining(WaitingRoomFragment.this);


                                            } else {
                                                // Normal case
                                                TextView queueNumberText = requireBinding().queueNumberText;
                                                // The raw queue number is written here;
                                                // onQueuePosition then switches the layouts and
                                                // fills in the estimate and message.
                                                if (queueNumberText != null) {
                                                    StringBuilder queueNumber = new StringBuilder();
                                                    queueNumber.append(data.getQueue());
                                                    queueNumberText.setText(queueNumber.toString());
                                                }
                                                onQueuePosition(WaitingRoomFragment.this, data.getQueue());

                                            }
                                        }
                                    }
                                } else {
                                    // API returned error code. Show alert with server message.
                                    String message = responseBody.getMessage();
                                    // A null message shows nothing. While one alert is open, later
                                    // error polls are skipped until its OK clears the flag.
                                    if (message != null && !errorAlertShowing) {
                                        errorAlertShowing = true;
                                        Context context = WaitingRoomFragment.this.getContext();
                                        LanguageRetunObj lang = WaitingRoomFragment.this.language;
                                        AppUtils.showErrorAlert(
                                                context,
                                                "",
                                                message,
                                                lang.getCustomTranslation().getOk(),
                                                new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        errorAlertShowing = false;
                                                        dialog.dismiss();
                                                    }
                                                }
                                        );
                                    }
                                }
                            } else {
                                // Show generic server error alert
                                Context context = WaitingRoomFragment.this.getContext();
                                // A successful HTTP status with no parsed body lands here; this
                                // alert doesn't use errorAlertShowing, so each such poll shows its
                                // own alert.
                                LanguageRetunObj lang = WaitingRoomFragment.this.language;
                                AppUtils.showErrorAlert(
                                        context,
                                        "",
                                        "Something Wrong!! Please Try Again",
                                        lang.getCustomTranslation().getOk(),
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        }
                                );
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call call, Throwable t) {
                        t.printStackTrace();

                        // Dismiss progress dialog
                        if (queueDialog != null && queueDialog.isShowing()) {
                            // Only a showing dialog is dismissed; polling continues, and the next
                            // tick retries the request.
                            queueDialog.dismiss();
                        }
                    }
                });
    }

    /**
     * Shows the cancel progress dialog and posts the cancel request. A SUC_200 code returns to the
     * home screen, and any other code shows the server's message. A missing body, an unsuccessful
     * HTTP status or a network failure each show the localized no-server alert.
     */
    private final void cancelAppointmentRequest() {
        if (cancelDialog == null) {
            cancelDialog = AppUtils.createProgressDialog(getActivity());
        }
        if (cancelDialog != null) {
            cancelDialog.show();
        }
        RetrofitHelper.getApiRetrofit().create(ApiService.class).cancelAppointment(this.appointmentId, "CLIENT_IHP", EncryptedPrefs.getString(this.getContext(), "LIVEFULLER_KEY"), this.accountToken).enqueue(new Callback() {
            // The dialog is dismissed before the alert, so the two are never on screen together.
            public void onFailure(@NonNull Call call, @NonNull Throwable t) {
                Dialog dialog = WaitingRoomFragment.this.getCancelDialog();
                if (dialog != null) {
                    dialog.dismiss();
                }

                Context context = WaitingRoomFragment.this.getContext();
                LanguageRetunObj lang = WaitingRoomFragment.this.language;
                String noServer = lang.getAlerts().getNoserver();
                LanguageRetunObj okLang = WaitingRoomFragment.this.language;
                AppUtils.showErrorAlert(context, "", noServer, okLang.getCustomTranslation().getOk(), (DialogInterface.OnClickListener) null);
                t.getMessage();
                t.printStackTrace();
            }

            public void onResponse(@NonNull Call call, @NonNull Response response) {
                Dialog dialog = WaitingRoomFragment.this.getCancelDialog();
                if (dialog != null) {
                    dialog.dismiss();
                }

                if (response.isSuccessful()) {
                    AppointmentReturnObj result = (AppointmentReturnObj) response.body();
                    boolean handled = false;
                    if (result != null) {
                        WaitingRoomFragment fragment = WaitingRoomFragment.this;
                        String code = result.getCode();
                        // Only this exact code navigates home; the alert in the else branch has no
                        // click handler, so the user stays on the waiting screen.
                        if (code.equals("SUC_200")) {
                            WaitingRoomFragment.openHome(fragment);
                        } else {
                            String message = result.getMessage();
                            AppUtils.showErrorAlert(fragment.getContext(), "", message, WaitingRoomFragment.getLanguage(fragment).getCustomTranslation().getOk(), (DialogInterface.OnClickListener) null);
                        }

                        handled = true;
                    }

                    // Reached only when the body could not be parsed into an AppointmentReturnObj.
                    if (!handled) {
                        Context context = WaitingRoomFragment.this.getContext();
                        LanguageRetunObj lang = WaitingRoomFragment.this.language;
                        String noServer = lang.getAlerts().getNoserver();
                        lang = WaitingRoomFragment.this.language;
                        AppUtils.showErrorAlert(context, "", noServer, lang.getCustomTranslation().getOk(), (DialogInterface.OnClickListener) null);
                    }
                } else {
                    Context context = WaitingRoomFragment.this.getContext();
                    LanguageRetunObj lang = WaitingRoomFragment.this.language;
                    String noServer = lang.getAlerts().getNoserver();
                    LanguageRetunObj okLang = WaitingRoomFragment.this.language;
                    AppUtils.showErrorAlert(context, "", noServer, okLang.getCustomTranslation().getOk(), (DialogInterface.OnClickListener) null);
                }

            }
        });
    }

    /**
     * Picks a raw JSON language file from the stored language code, parses it with Gson and fills
     * the cancel button and three static labels. When the telemed section is missing, each text is
     * set to null and the view shows empty text.
     */
    private final void loadLanguageStrings() {
        String languageCode = EncryptedPrefs.getStringOrDefault(this.requireActivity().getApplicationContext(), "LanguagePrefKey");
        int langRawResourceId;
        // The switch runs on String.hashCode, with equals in each case to rule out collisions. For
        // example, "TA" hashes to 84·31+65 = 2669 and "MAY" to 77·961+65·31+89 = 76101. Any other
        // code, or a colliding string that fails equals, loads R.raw.en.
        switch (languageCode.hashCode()) {
            case 2669:
                if (languageCode.equals("TA")) {
                    langRawResourceId = R.raw.ta;
                } else {
                    langRawResourceId = R.raw.en;
                }
                break;
            case 76101:
                if (languageCode.equals("MAY")) {
                    langRawResourceId = R.raw.may;
                } else {
                    langRawResourceId = R.raw.en;
                }
                break;
            case 81918:
                if (languageCode.equals("SCN")) {
                    langRawResourceId = R.raw.scn;
                } else {
                    langRawResourceId = R.raw.en;
                }
                break;
            case 82879:
                if (languageCode.equals("TCN")) {
                    langRawResourceId = R.raw.tcn;
                } else {
                    langRawResourceId = R.raw.en;
                }
                break;
            default:
                langRawResourceId = R.raw.en;
        }

        InputStream stream = this.getResources().openRawResource(langRawResourceId);
        String json = StreamUtils.readStreamToString(stream);
        // If Gson returns null, the null checks below leave every label empty, but the callbacks
        // that read language directly would still need it.
        this.language = (new Gson()).fromJson(json, LanguageRetunObj.class);

        String cancelText = null;
        if (language != null && language.getTelemed() != null) {
            cancelText = language.getTelemed().getCancel_request();
        }
        requireBinding().cancelButton.setText(cancelText);

        String thankWaiting = null;
        if (language != null && language.getTelemed() != null) {
            thankWaiting = language.getTelemed().getThank_waiting();
        }
        requireBinding().thankWaitingText.setText(thankWaiting);

        String position = null;
        if (language != null && language.getTelemed() != null) {
            position = language.getTelemed().getPosition();
        }
        requireBinding().positionLabelText.setText(position);

        String currentPos = null;
        if (language != null) {
            TeleMedPage telemed = language.getTelemed();
            if (telemed != null) {
                currentPos = telemed.getOnDemandCurrentPos();
            }
        }
        requireBinding().currentPositionText.setText(currentPos);
    }

    private final void bindCancelClick() {
        // Yes runs the cancel request and No only closes the dialog. The same listener stays
        // attached in every screen state, including the "Refund" state.
        requireBinding().cancelButton.setOnClickListener(v -> {
            Context context = getContext();
            if (context != null) {

                new AlertDialog.Builder(context).setTitle("Are you sure to cancel the consult and leave now?")
                        .setPositiveButton("Yes", (dialog, which) -> cancelAppointmentRequest())
                        .setNegativeButton("No", (dialog, which) -> dialog.dismiss())
                        .show();

            }
        });
    }

    /**
     * Only the cancel button gets the regular font; the other views keep their layout typefaces.
     */
    private void applyTypeface() {
        Context context = getContext();
        if (context != null) {
            Typeface tf = AppUtils.loadRegularFont(context);
            requireBinding().cancelButton.setTypeface(tf);
        }
    }

    /**
     * Shows the estimated waiting-time range for the given queue position.
     */
    private void updateEstimatedWaitTime(int totalWaitingNum) {
        // Saves the position so the range below is built from the field: position n gives n·5 to
        // (n+1)·5 minutes.
        this.pageIndex = totalWaitingNum;
        int next10 = (totalWaitingNum + 1) * 5;

        String pageFormat = null;
        LanguageRetunObj languageRetunObj = this.language;
        if (languageRetunObj != null) {
            TeleMedPage telemed = languageRetunObj.getTelemed();
            if (telemed != null) {
                pageFormat = telemed.getEstimate_waiting_time();
            }
        }

        TextView timeText = requireBinding().estimatedTimeText;
        String rawTemplate = pageFormat;

        String displayText;
        if (rawTemplate != null) {
            // For queue position 3, this gives "15-20", which replaces the literal "X-X" in the
            // localized template; a template without "X-X" is shown unchanged.
            String rangeStr = String.format("%d-%d", new Object[]{this.pageIndex * 5, next10});
            displayText = rawTemplate.replace("X-X", rangeStr);
        } else {
            // With no template, the estimate text is cleared rather than showing a bare range.
            displayText = null;
        }

        timeText.setText(displayText);
    }

    /**
     * Shown for queue 0 when no status or timeout case applies: the connecting layout replaces the
     * estimate, and cancel is disabled because the doctor is about to join.
     */
    private void showDoctorJoiningState() {
        requireBinding().unavailableLayout.setVisibility(View.GONE);
        requireBinding().connectingLayout.setVisibility(View.VISIBLE);
        requireBinding().estimateLayout.setVisibility(View.GONE);

        String doctorJoin = null;
        if (language != null && language.getTelemed() != null) {
            doctorJoin = language.getTelemed().getDoctor_will_attending();
        }
        requireBinding().connectingTitleText.setText(doctorJoin);

        String lobby = null;
        if (language != null && language.getTelemed() != null) {
            lobby = language.getTelemed().getPlease_wait_in_lobby();
        }
        requireBinding().connectingMessageText.setText(lobby);

        String cancelText = null;
        if (language != null && language.getTelemed() != null) {
            cancelText = language.getTelemed().getCancel_request();
        }
        requireBinding().cancelButton.setText(cancelText);
        // Disabled here; showWaitingInQueue and showRefundState turn it back on.
        requireBinding().cancelButton.setEnabled(false);
    }

    private void showWaitingInQueue(int queuePos) {
        requireBinding().connectingLayout.setVisibility(View.GONE);
        requireBinding().queueLayout.setVisibility(View.VISIBLE);
        requireBinding().statusLayout.setVisibility(View.VISIBLE);
        updateEstimatedWaitTime(queuePos);
        requireBinding().estimateLayout.setVisibility(View.VISIBLE);


        // Position 1 or lower uses the localized next-in-queue text. Higher positions use a fixed
        // English sentence, so 4 gives "There are currently ~ 4 patients in front of you in the
        // queue".
        String infoText = queuePos <= 1
                ? ((language != null && language.getTelemed() != null) ? language.getTelemed().getNext_in_queue() : null)
                : "There are currently ~ " + queuePos + " patients in front of you in the queue";
        requireBinding().queueMessageText.setText(infoText);

        String cancelText = null;
        if (language != null && language.getTelemed() != null) {
            cancelText = language.getTelemed().getCancel_request();
        }
        requireBinding().cancelButton.setText(cancelText);
        // Re-enabled because the joining and missed states disable the button.
        requireBinding().cancelButton.setEnabled(true);
    }

    /**
     * Status 5 and status 4 share this layout and differ only in the title text; the info and
     * estimate sections are hidden.
     */
    private void showMissedConnecting(int status) {

        requireBinding().unavailableLayout.setVisibility(View.GONE);
        requireBinding().statusLayout.setVisibility(View.VISIBLE);

        requireBinding().connectingLayout.setVisibility(View.VISIBLE);
        requireBinding().estimateLayout.setVisibility(View.GONE);
        requireBinding().infoLayout.setVisibility(View.GONE);


        String missedOrConnectMsg;
        if (status == 5) {
            missedOrConnectMsg = (language != null && language.getTelemed() != null)
                    ? language.getTelemed().getDoctorWillConnect()
                    : null;
        } else {
            missedOrConnectMsg = (language != null && language.getTelemed() != null)
                    ? language.getTelemed().getMissedConnecting()
                    : null;
        }
        requireBinding().connectingTitleText.setText(missedOrConnectMsg);

        // Set avoid delays
        String avoidDelaysMsg = (language != null && language.getTelemed() != null)
                ? language.getTelemed().getAvoidDelays()
                : null;
        requireBinding().connectingMessageText.setText(avoidDelaysMsg);

        // Button text and state
        String cancelText = (language != null && language.getTelemed() != null)
                ? language.getTelemed().getCancel_request()
                : null;
        requireBinding().cancelButton.setText(cancelText);


        // Cancel stays disabled while the doctor is connecting or the connection was missed.
        requireBinding().cancelButton.setEnabled(false);
    }

    /**
     * Shown when the poll reports a timeout: it hides the queue, estimate and thank-you texts and
     * shows fixed English messages. The button is relabelled "Refund", but its click still opens
     * the cancel confirmation.
     */
    private void showRefundState() {
        requireBinding().unavailableLayout.setVisibility(View.VISIBLE);
        requireBinding().connectingLayout.setVisibility(View.GONE);
        requireBinding().statusLayout.setVisibility(View.VISIBLE);

        // Hide thank you and position info
        requireBinding().thankWaitingText.setVisibility(View.GONE);
        requireBinding().currentPositionText.setVisibility(View.GONE);

        requireBinding().queueLayout.setVisibility(View.GONE);

        requireBinding().estimateLayout.setVisibility(View.GONE);

        // Set custom messages
        requireBinding().unavailableTitleText.setText("It seems that our doctor was unable to connect with you");
        requireBinding().queueMessageText.setText(
                "Sorry for any inconvenience caused. Our concierge team should reach to you shortly. Alternatively, you may wish to book appointment instead."
        );
        requireBinding().cancelButton.setText("Refund");
        requireBinding().cancelButton.setEnabled(true);
    }





    /**
     * The static forwarders below let the anonymous Retrofit callbacks reach private
     * state-switching methods by passing the fragment explicitly.
     */
    public static void openHome(WaitingRoomFragment fragment) {
        fragment.navigateToHome();
    }

    public static void onQueuePosition(WaitingRoomFragment fragment, int queuePos) {
        fragment.showWaitingInQueue(queuePos);
    }

    public static void onDoctorUnavailable(WaitingRoomFragment fragment) {
        fragment.showRefundState();
    }

    public static void showDoctorJoining(WaitingRoomFragment fragment) {
        fragment.showDoctorJoiningState();
    }

    public static void onMissedConnecting(WaitingRoomFragment fragment, int status) {
        fragment.showMissedConnecting(status);
    }


    /**
     * Used by the cancel callback for the OK label; it returns null if loadLanguageStrings has not
     * yet run.
     */
    public static LanguageRetunObj getLanguage(WaitingRoomFragment fragment) {
        return fragment.language;
    }

    private void showNotificationPermissionDialog() {
        Activity activity = getActivity();
        if (activity == null) return;

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // The dialog cannot be dismissed by back or an outside tap, so only Ok closes it; it does
        // not open any settings screen.
        builder.setCancelable(false);

        builder.setTitle("Warning")
                .setMessage("To ensure that you could accept the notification of the doctor's call, we would suggest you to allow the permission of the push and notification")
                .setPositiveButton("Ok", (dialog, which) -> dialog.dismiss());
        builder.show();
    }

    private void navigateToHome() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            Fragment homeFragment = new HomeFragment();

            FragmentManager fragmentManagerD = activity.getSupportFragmentManager();

            FragmentTransaction fragmentTransactionD = fragmentManagerD.beginTransaction();

            fragmentTransactionD.replace(R.id.flContent, homeFragment);
            // Unlike the summary transition, this one goes on the back stack, so back returns to
            // this waiting screen.
            fragmentTransactionD.addToBackStack(null); // Add to back stack
            fragmentTransactionD.commit();
        }
    }

    /**
     * Used by the cancel callbacks; it is null until the first cancel has created the dialog.
     */
    public final ProgressDialog getCancelDialog() {
        return this.cancelDialog;
    }
}
