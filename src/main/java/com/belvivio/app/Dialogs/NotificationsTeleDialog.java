/*
 * Shows a full-screen notification dialog whose image depends on reason and whose OK button leads
 * to an appointment's detail screen. onCreate reads the translation and the account token, and
 * onViewCreated fills the image, title, subtitle and button text. The OK handler dismisses the
 * dialog and, when online, runs two chained Retrofit calls: fetchUserInfo, then openAppointment
 * with the user data as JSON. Both calls share one progress dialog and the activity captured
 * before dismissal. The second call adds a ConsultationDetailFragment to that activity with both
 * JSON payloads, and any failure along the chain shows an alert instead.
 */
package com.belvivio.app.Dialogs;

import base.BaseDialogFragment;

import com.google.gson.Gson;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvivio.app.Model.AppointmentInfoReturnObj;
import com.belvivio.app.Model.LFUserInfoReturnObj;
import com.belvivio.app.Model.LanguageRetunObj;
import com.belvivio.app.R;
import com.belvivio.app.Rest.ApiService;
import com.belvivio.app.Rest.RetrofitHelper;
import com.belvivio.app.Utils.AppUtils;
import com.belvivio.app.Utils.EncryptedPrefs;
import com.belvivio.app.Utils.RealmManager;
import com.belvivio.app.View.Fragment.ConsultationDetailFragment;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class NotificationsTeleDialog extends BaseDialogFragment {
    @BindView(R.id.imgAppointment) ImageView imgAppointment;
    @BindView(R.id.txtTitle) TextView txtTitle;
    @BindView(R.id.txtSubTitle) TextView txtSubTitle;
    @BindView(R.id.btnOk) Button btnOk;

    List languageList = new ArrayList();
    /**
     * Must be loaded by onCreate before onViewCreated or any click, since those read it without a
     * null check.
     */
    private LanguageRetunObj language;

    private ProgressDialog progressDialog;
    /**
     * Read from encrypted preferences in onCreate and sent with both requests.
     */
    private String accountToken;
    /**
     * Identifies the appointment whose details openAppointment requests.
     */
    private String appointmentId;
    /**
     * Activity captured at the OK click; openAppointment uses it for preferences and the fragment
     * manager.
     */
    private FragmentActivity hostActivity;

    /**
     * reason, title, subtitle and appointmentId are never assigned in this class. They must be set
     * before the view is created; a null reason leaves the layout's default image.
     */
    private String reason;
    private String title;
    private String subtitle;

    @OnClick(R.id.closeNotification)
    public void closeNotification() {
        dismiss();
    }

    @OnClick(R.id.btnOk)
    public void onClick() {

        // Captured before dismiss, because once the dialog is removed getActivity() may return
        // null while the requests are still running.
        hostActivity = getActivity();
        dismiss();

        // The dialog is already gone at this point, so when offline the user sees only a toast in
        // the current language.
        if (AppUtils.isNetworkAvailable(getContext())) {

            fetchUserInfo();

        } else {

            Toast.makeText(getActivity(), language.getAlerts().getNointernet(), Toast.LENGTH_SHORT).show();

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Translucent);

        language = AppUtils.loadLanguage(getActivity(), EncryptedPrefs.getStringOrDefault(getActivity().getApplicationContext(), "LanguagePrefKey"));

        RealmManager realmManager = RealmManager.getInstance();
        languageList.addAll(realmManager.getMemberList());

        // Read once here, so a later change to the preference is not seen by this instance.
        accountToken = EncryptedPrefs.getStringOrDefault(getActivity(), "accountToken");
    }

    @Override
    public void onStart() {

        super.onStart();
        Dialog dialog = getDialog();

        // getDialog() is null when the fragment is not shown as a dialog, so the window is resized
        // only when one exists.
        if (dialog != null) {
            dialog.getWindow().setLayout(GridLayout.LayoutParams.MATCH_PARENT, GridLayout.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A switch on a null String throws NullPointerException, so null becomes ""; "" and any
        // unlisted reason match no case and change nothing.
        switch(reason == null ? "" : reason) {
            case "medicalCertificate":
                imgAppointment.setImageResource(2131165681);
                break;
            case "rejectUnknown":
                imgAppointment.setImageResource(2131165665);
                break;
            case "rejectMissCall":
                imgAppointment.setImageResource(2131165551);
                break;
            case "rejectNotSuitable":
                imgAppointment.setImageResource(2131165697);
                break;
        }

        txtTitle.setText(title);
        txtSubTitle.setText(subtitle);
        btnOk.setText(language.getCustomTranslation().getOk());
    }

    private void fetchUserInfo() {

        // Created lazily and shared by both requests. It is dismissed when each request ends and
        // the same instance can be shown again.
        if (progressDialog == null) {
            progressDialog = AppUtils.createProgressDialog(getContext());
        }

        progressDialog.show();

        Retrofit apiRetrofit = RetrofitHelper.getApiRetrofit();
        ApiService service = apiRetrofit.create(ApiService.class);
        // Arguments are the key from preferences, the fixed client id "CLIENT_IHP" and the account
        // token; Retrofit delivers the callback on the Android main thread.
        service.getFullerUserInfo(EncryptedPrefs.getString(getContext(), "LIVEFULLER_KEY"), "CLIENT_IHP", accountToken).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                // Dismissed first so every outcome below ends the spinner.
                progressDialog.dismiss();

                if(response.isSuccessful()) {
                    LFUserInfoReturnObj userInfoResponse = (LFUserInfoReturnObj) response.body();

                    // HTTP success alone is not enough; the body's code must be "SUC_200",
                    // otherwise the body's own message is shown, and the body must be non-null.
                    if(userInfoResponse.getCode().equals("SUC_200")) {

                        Gson gson = new Gson();
                        // The user data travels on as JSON text so it can go straight into the
                        // detail fragment's arguments.
                        String userData = gson.toJson(userInfoResponse.getData());

                        // The second request starts only after the first succeeds, chaining user
                        // info into appointment details.
                        openAppointment(userData);

                    } else {
                        String msg = userInfoResponse.getMessage();
                        AppUtils.showErrorAlert(getContext(),"", msg, language.getCustomTranslation().getOk(),null);
                    }
                } else {
                    // Non-2xx responses get the generic server alert rather than any message from
                    // the body.
                    AppUtils.showErrorAlert(getContext(),"", language.getAlerts().getNoserver(), language.getCustomTranslation().getOk(),null);
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                // Network or parsing failure gets the same generic alert as an HTTP error.
                progressDialog.dismiss();
                AppUtils.showErrorAlert(getContext(),"", language.getAlerts().getNoserver(), language.getCustomTranslation().getOk(),null);
                t.getMessage();
                t.printStackTrace();
            }
        });
    }

    private void openAppointment(String userData) {

        // In the usual flow this dialog already exists from fetchUserInfo and has just been
        // dismissed, so it is shown again for the second request.
        if (progressDialog == null) {
            progressDialog = AppUtils.createProgressDialog(getContext());
        }

        progressDialog.show();

        Retrofit apiRetrofit = RetrofitHelper.getApiRetrofit();
        ApiService service = apiRetrofit.create(ApiService.class);
        // Parameter order differs from getFullerUserInfo: appointment id, client id, preference
        // key, token; the key is read through hostActivity, not getContext().
        service.getAppointmentDetails(appointmentId, "CLIENT_IHP", EncryptedPrefs.getString(hostActivity, "LIVEFULLER_KEY"), accountToken).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                progressDialog.dismiss();

                if(response.isSuccessful()) {

                    AppointmentInfoReturnObj appointmentInfo = (AppointmentInfoReturnObj) response.body();

                    if (appointmentInfo.getCode().equals("SUC_200")) {
                        Gson gson = new Gson();
                        String appointment = gson.toJson(appointmentInfo.getData());

                        // Its arguments carry the appointment JSON, the user JSON from the first
                        // request, and pageType "History".
                        ConsultationDetailFragment consultationDetailFragment = new ConsultationDetailFragment();
                        FragmentTransaction fmTransaction = hostActivity.getSupportFragmentManager().beginTransaction();
                        Bundle args = new Bundle();
                        args.putString("appointmentInfo", appointment);
                        args.putString("userData", userData);
                        args.putString("pageType", "History");
                        consultationDetailFragment.setArguments(args);
                        // add places the fragment over whatever is already in R.id.mainLayout
                        // instead of replacing it, and with no addToBackStack the Back key does
                        // not reverse this transaction.
                        fmTransaction.add(R.id.mainLayout, consultationDetailFragment);
                        fmTransaction.commit();
                    } else {
                        String msg = appointmentInfo.getMessage();
                        AppUtils.showErrorAlert(getContext(),"", msg, language.getCustomTranslation().getOk(),null);
                    }
                } else {
                    AppUtils.showErrorAlert(getContext(),"", language.getAlerts().getNoserver(), language.getCustomTranslation().getOk(),null);
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                progressDialog.dismiss();

                AppUtils.showErrorAlert(getContext(),"", language.getAlerts().getNoserver(), language.getCustomTranslation().getOk(),null);
                t.getMessage();
                t.printStackTrace();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return 2131492977;
    }
}
