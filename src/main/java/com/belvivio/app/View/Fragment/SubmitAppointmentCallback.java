/*
 * Handles the reply to the appointment submission made for on_demand payments. On the main thread
 * it closes the progress dialog. A SUC_200 code passes the returned appointment to the
 * consultation submission. Any other code shows the server message with a dismiss listener chosen
 * by whether the code is ERR_501. An unsuccessful HTTP reply shows the no-server alert.
 */
package com.belvivio.app.View.Fragment;

import android.os.Handler;
import android.os.Looper;

import com.belvivio.app.Model.AppointmentReturnObj;
import com.belvivio.app.Utils.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SubmitAppointmentCallback implements Callback {
    final TeleEasyPay2Fragment fragment;

    SubmitAppointmentCallback(TeleEasyPay2Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call call, Response response) {
        // The reply is handled through the main looper so that the dialog and alert calls run on
        // the UI thread.
        new Handler(Looper.getMainLooper()).post(() -> {
            handleAppointmentResponse(response);
        });
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        if (TeleEasyPay2Fragment.getProgressDialog(fragment) != null) {
            TeleEasyPay2Fragment.getProgressDialog(fragment).dismiss();
        }
        AppUtils.showErrorAlert(fragment.getContext(), "", fragment.languageStrings.getAlerts().getNoserver(), fragment.languageStrings.getCustomTranslation().getOk(), null);
        t.getMessage();
        t.printStackTrace();
    }

    private void handleAppointmentResponse(Response<AppointmentReturnObj> response) {
        if (TeleEasyPay2Fragment.getProgressDialog(fragment) != null) {
            TeleEasyPay2Fragment.getProgressDialog(fragment).dismiss();
        }

        if (response.isSuccessful()) {
            String code = response.body().getCode();

            if (code.equals("SUC_200")) {
                // The returned appointment supplies the visit date, the times, the doctor, the
                // clinic and the appointment id, which the consultation submission then uses in
                // place of the schedule data.
                TeleEasyPay2Fragment.navigateSubmitConsultation(fragment, response.body());

            } else {
                String message = response.body().getMessage();

                if (code.equals("ERR_501")) {
                    AppUtils.showErrorAlert(fragment.getContext(), "", message, fragment.languageStrings.getCustomTranslation().getOk(), new ErrorDismissListener(SubmitAppointmentCallback.this));
                } else {
                    AppUtils.showErrorAlert(fragment.getContext(), "", message, fragment.languageStrings.getCustomTranslation().getOk(), new DialogDismissListener(SubmitAppointmentCallback.this));
                }
            }
        } else {
            AppUtils.showErrorAlert(fragment.getContext(), "", fragment.languageStrings.getAlerts().getNoserver(), fragment.languageStrings.getCustomTranslation().getOk(), null);
        }
    }
}
