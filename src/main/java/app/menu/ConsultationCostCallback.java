/*
 * Finishes the consultation-cost step of a booking. TeleDoctorsAdapter's fetchConsultationCost
 * sends the cost request with this callback, and the callback carries the schedule, clinical info,
 * service code, GST rate and new-flow flag needed to submit the appointment afterwards. Each
 * outcome first dismisses the adapter's progress dialog. An "ok" reply is serialised back to JSON
 * and then handled in one of two ways. It is submitted at once through submitAppointmentFor, or,
 * when its action message mentions "exceeded", it is held behind an alert whose
 * ExceededCostClickListener submits it on OK. Any other status, HTTP error or transport failure
 * ends in an error alert.
 */
package app.menu;

import com.google.gson.Gson;
import com.belvivio.app.Model.ConsultationCostSReturnObj;
import com.belvivio.app.Utils.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ConsultationCostCallback implements Callback<ConsultationCostSReturnObj> {
    /**
     * Package-visible so ExceededCostClickListener can read these values back when the user
     * acknowledges the exceeded-limit alert.
     */
    final TeleDoctorsAdapter adapter;
    final String scheduleId, clinicalInfoId, serviceCode;
    final double gst;
    final boolean isNewFlow;

    ConsultationCostCallback(TeleDoctorsAdapter adapter, String scheduleId, String clinicalInfoId, String serviceCode, double gst, boolean isNewFlow) {
        this.adapter = adapter;
        this.scheduleId = scheduleId;
        this.clinicalInfoId = clinicalInfoId;
        this.serviceCode = serviceCode;
        this.gst = gst;
        this.isNewFlow = isNewFlow;
    }

    @Override
    public void onFailure(Call<ConsultationCostSReturnObj> call, Throwable t) {
        // The dialog was created and shown by confirmAndQuoteCost before the request started, so
        // it is dismissed here whatever the outcome.
        TeleDoctorsAdapter.getProgressDialog(adapter).dismiss();
        AppUtils.showErrorAlert(TeleDoctorsAdapter.getContext(adapter), "",
                TeleDoctorsAdapter.getTranslations(adapter).getAlerts().getNoserver(),
                TeleDoctorsAdapter.getTranslations(adapter).getCustomTranslation().getOk(), null);
        t.getMessage();
        t.printStackTrace();
    }

    @Override
    public void onResponse(Call<ConsultationCostSReturnObj> call, Response<ConsultationCostSReturnObj> response) {
        TeleDoctorsAdapter.getProgressDialog(adapter).dismiss();

        if (response.isSuccessful()) {
            if (response.body().getStatus().equals("ok")) {
                Gson gson = new Gson();
                // The full reply body, re-serialised, is what later reaches the confirmation
                // screen as consultationCost.
                final String _response = gson.toJson(response.body());

                // Check for an action message saying that a limit has been exceeded
                boolean hasExceeded = response.body().getActionMessages() != null
                        && response.body().getActionMessages().contains("exceeded");
                // String.contains is a case-sensitive substring test: a message such as "Limit
                // exceeded" takes the alert path, while "EXCEEDED" would submit directly.
                if (hasExceeded) {
                    // show alert prompting the user
                    AppUtils.showErrorAlert(TeleDoctorsAdapter.getContext(adapter), "",
                            response.body().getActionMessages(),
                            TeleDoctorsAdapter.getTranslations(adapter).getCustomTranslation().getOk(),
                            new ExceededCostClickListener(this, _response)
                    );
                } else {
                    // Otherwise, submit the appointment right away.
                    TeleDoctorsAdapter.submitAppointmentFor(adapter, _response, scheduleId, clinicalInfoId, serviceCode, gst, isNewFlow);
                }
            } else { // not ok
                // Falls back to a fixed English message when the server sends no action message.
                String msg = response.body().getActionMessages() != null
                        ? response.body().getActionMessages()
                        : "Something Wrong!! Please Check Your Form";
                AppUtils.showErrorAlert(TeleDoctorsAdapter.getActivity(adapter), "Error", msg,
                        TeleDoctorsAdapter.getTranslations(adapter).getCustomTranslation().getOk(), null);
            }
        } else {
            AppUtils.showErrorAlert(TeleDoctorsAdapter.getActivity(adapter), "Error", "Something Wrong!! Please Check Your Form",
                    TeleDoctorsAdapter.getTranslations(adapter).getCustomTranslation().getOk(), null);
        }
    }
}
