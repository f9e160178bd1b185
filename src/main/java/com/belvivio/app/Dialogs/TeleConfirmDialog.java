/*
 * Asks the user to confirm cancelling an appointment and, on confirmation, calls the
 * cancelAppointment endpoint through Retrofit. The ids from newInstance are kept in plain fields,
 * onCreate loads the language strings and cached members, and onViewCreated fills in the texts. A
 * body code of SUC_200 dismisses the dialog and shows ConsultationCompleteFragment with channelId
 * "Canceled". Any other outcome shows an error alert and leaves the dialog open.
 */
package com.belvivio.app.Dialogs;

import androidx.fragment.app.DialogFragment;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import base.BaseDialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvivio.app.Model.AppointmentReturnObj;
import com.belvivio.app.Model.LanguageRetunObj;
import com.belvivio.app.R;
import com.belvivio.app.Rest.ApiService;
import com.belvivio.app.Rest.RetrofitHelper;
import com.belvivio.app.Utils.AppUtils;
import com.belvivio.app.Utils.EncryptedPrefs;
import com.belvivio.app.Utils.RealmManager;
import com.belvivio.app.View.Fragment.ConsultationCompleteFragment;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TeleConfirmDialog extends BaseDialogFragment {

    @BindView(R.id.btnConfirm)
    Button btnConfirm;

    @BindView(R.id.txtTitle)
    TextView txtTitle;

    @BindView(R.id.txtSubTitle)
    TextView txtSubTitle;

    private String appointmentId;
    private String memberId;
    /**
     * Filled in onCreate from the RealmManager member list.
     */
    List cachedList = new ArrayList();
    private LanguageRetunObj language;
    private String province;
    private String details;
    private String memberUuid;
    ProgressDialog progressDialog;

    @Override
    protected int getLayoutResId() {
        return R.layout.tele_confirm_dialog;
    }

    /**
     * The values go into fields, not arguments, so they exist only on the instance built here. A
     * dialog recreated through the no-argument constructor would have them null.
     */
    public static TeleConfirmDialog newInstance(String appointmentId, String memberId, String details, String memberUuid) {
        TeleConfirmDialog nif = new TeleConfirmDialog();
        nif.appointmentId = appointmentId;
        nif.memberId = memberId;
        nif.details = details;
        nif.memberUuid = memberUuid;
        return nif;
    }

    /**
     * Bound to btnConfirm by the ViewBinding. Without a network connection it only shows a toast
     * and makes no request.
     */
    @OnClick
    public void onClick() {
        if (AppUtils.isNetworkAvailable(getContext())) {
            cancelAppointment2();
        } else {
            Toast.makeText(getActivity(), language.getAlerts().getNointernet(), Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick
    public void closeCancel () {
        // Clearing appointmentId before dismissing leaves this instance no id to send in a later
        // request.
        appointmentId = "";
        dismiss();
    }

    private void cancelAppointment2() {

        // Created on the first confirm and reused, so repeated confirms show the same progress
        // dialog.
        if(progressDialog == null) {
            progressDialog = AppUtils.createProgressDialog(getContext());
        }
        progressDialog.show();
        // Sends the appointment id, a fixed client code, a key read from EncryptedPrefs, and the
        // member id. Retrofit delivers the callback on the Android main thread, so the handlers
        // may touch views and fragments.
        RetrofitHelper.getRetrofit().create(ApiService.class)
                .cancelAppointment(appointmentId, "CLIENT_IHP", EncryptedPrefs.getString(getContext(), "LIVEFULLER_KEY"), memberId)
                .enqueue(new Callback() {
                    @Override
                    public void onResponse(Call call, Response response) {


                        // Dismissed before any branch, so the spinner disappears on every
                        // response, successful or not.
                        progressDialog.dismiss();

                        if (response.isSuccessful()) {

                            // An HTTP success still needs the body code SUC_200. Any other code
                            // shows the server's message in an alert.
                            if (((AppointmentReturnObj)response.body()).getCode().equals("SUC_200")) {
                                dismiss();
                                Bundle args = new Bundle();
                                args.putString("channelId", "Canceled");
                                args.putString("details", details);
                                args.putString("memberUUID", memberUuid);

                                Fragment newFragment = new ConsultationCompleteFragment();
                                // The new fragment is added to fragment_container rather than
                                // replacing it, this dialog is hidden, and the transaction goes on
                                // the back stack, so Back undoes both steps.
                                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                                newFragment.setArguments(args);
                                transaction.add(R.id.fragment_container, newFragment);
                                transaction.hide(TeleConfirmDialog.this);
                                transaction.addToBackStack(null);
                                transaction.commit();

                            } else {
                                String error = ((AppointmentReturnObj)response.body()).getMessage();
                                AppUtils.showErrorAlert(getContext(),
                                        "",
                                        error,
                                        language.getCustomTranslation().getOk(),
                                        null
                                );
                            }

                        } else {
                            AppUtils.showErrorAlert(getContext(),
                                    "",
                                    language.getAlerts().getNoserver(),
                                    language.getCustomTranslation().getOk(),
                                    null
                            );
                        }
                    }
                    @Override
                    public void onFailure(Call call, Throwable t) {
                        // Network and conversion failures land here and get the same no-server
                        // alert as a non-2xx response.
                        progressDialog.dismiss();

                        AppUtils.showErrorAlert(getContext(),
                                "",
                                language.getAlerts().getNoserver(),
                                language.getCustomTranslation().getOk(),
                                null
                        );

                        t.getMessage();
                        t.printStackTrace();
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_FRAME with a translucent theme removes the frame and title, so the layout draws
        // the whole dialog.
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Translucent);

        String languageLocal = EncryptedPrefs.getStringOrDefault(
                getActivity().getApplicationContext(), "LanguagePrefKey");
        language = AppUtils.loadLanguage(getActivity(), languageLocal);

        RealmManager realmManager = RealmManager.getInstance();
        cachedList.addAll(realmManager.getMemberList());

        // obtain province
        province = EncryptedPrefs.getStringOrDefault(getActivity(), "prov");


        // Only the confirm and close views end the dialog; Back and outside taps do not.
        setCancelable(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // The dialog window exists only after start, so it is sized here to fill the screen over a
        // transparent background.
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

        // language was loaded in onCreate, which always runs before onViewCreated.
        txtTitle.setText(language.getTelemed().getAreYouSure());
        txtSubTitle.setText(language.getTelemed().getCancelYourAppointment());
        btnConfirm.setText(language.getTelemed().getYes());
    }
}
