/*
 * Prices a consultation's medicine and then opens the next screen. start reads the stored user,
 * shows a spinner, waits for a token and sends the pricing call. Its callback always closes the
 * spinner and does nothing more if the fragment has been detached. Otherwise it either calls open
 * or shows an alert. open packs the appointment and the quote into arguments and puts the new
 * screen over the current one.
 */
package com.belvivio.app.View.Fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.belvivio.app.Model.AppointmentInfoReturnObj;
import com.belvivio.app.Model.CalculateDrugCostReturnObj;
import com.belvivio.app.Model.MobileUser;
import com.belvivio.app.Rest.ApiService;
import com.belvivio.app.Rest.RetrofitHelper;
import com.belvivio.app.Utils.AppUtils;
import com.belvivio.app.Utils.CryptoUtils;
import com.belvivio.app.Utils.EncryptedPrefs;
import com.belvivio.app.Utils.RealmManager;
import com.google.gson.Gson;

import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Orders a consultation's prescribed medicine: prices the visit's prescriptions on the app API
 * (m_calculateDrugCost, with a token as TeleDoctorsFragment gets one for the consultation cost),
 * then opens TeleSelectMedicalFragment with the appointment and the quote (drugCost) over the
 * given screen. A refused quote shows the server's message.
 */
final class MedicineOrderTask {

    /**
     * Not instantiable; callers use start only.
     */
    private MedicineOrderTask() {
    }

    /**
     * Preconditions: appointment is non-null, and from has a context and a view whose parent has
     * an id, which open uses as the container.
     */
    static void start(Fragment from, AppointmentInfoReturnObj.Data appointment, String userData, String pageType) {
        Context context = from.getContext();
        String regTo = "", companyId = "", memberType = "";
        // With several stored users the last one wins. With none, all three values stay "".
        for (Object user : RealmManager.getInstance().getMobileUsers()) {
            regTo = ((MobileUser) user).getRegTo();
            companyId = ((MobileUser) user).getCompanyID();
            memberType = ((MobileUser) user).getMembertype();
        }
        // regTo and companyId are reassigned in the loop, so the lambda captures these unchanging
        // copies instead.
        String claimant = regTo, company = companyId;
        // Missing payment info sends an empty visit id rather than failing.
        String visitId = appointment.getConsultationPaymentInfo() == null ? "" : appointment.getConsultationPaymentInfo().getVisitId();
        ProgressDialog progress = AppUtils.createProgressDialog(context);
        progress.show();
        AppUtils.requestToken(context, memberType, regTo, (token, useDefault) -> {
            // The secret is built inside the token callback, so each request encrypts a generated
            // key with the stored encryption key.
            String secret = CryptoUtils.encrypt(CryptoUtils.generateKey(), EncryptedPrefs.getString(context, "API_ENCRYPTION_KEY"));
            RetrofitHelper.getAppRetrofit().create(ApiService.class).calculateDrugCost(token, "", claimant, claimant, company, "ACME",
                    visitId, "", EncryptedPrefs.getString(context, "API_KEY"), secret, "ACME").enqueue(new Callback<CalculateDrugCostReturnObj>() {
                @Override
                public void onResponse(@NonNull Call<CalculateDrugCostReturnObj> call, @NonNull Response<CalculateDrugCostReturnObj> response) {
                    // The spinner is dismissed before the attachment check, so it closes even when
                    // nothing else happens.
                    progress.dismiss();
                    if (!from.isAdded()) {
                        return;
                    }
                    // Only a successful reply whose body status is exactly "ok" proceeds. The
                    // whole body is passed on as JSON.
                    if (response.isSuccessful() && response.body() != null && "ok".equals(response.body().getStatus())) {
                        open(from, appointment, userData, pageType, new Gson().toJson(response.body()));
                    } else {
                        // The server's actionMessages are shown through String.valueOf. The fixed
                        // text is used when the body or the messages are null.
                        String message = response.body() != null && response.body().getActionMessages() != null
                                ? String.valueOf(response.body().getActionMessages()) : "Unable to price the medicine now.";
                        AppUtils.showErrorAlert(context, "", message, "OK", null);
                    }
                }

                @Override
                public void onFailure(@NonNull Call<CalculateDrugCostReturnObj> call, @NonNull Throwable t) {
                    progress.dismiss();
                    t.printStackTrace();
                    if (!from.isAdded()) {
                        return;
                    }
                    AppUtils.showErrorAlert(context, "", "Unable to price the medicine now.", "OK", null);
                }
            });
        });
    }

    private static void open(Fragment from, AppointmentInfoReturnObj.Data appointment, String userData, String pageType, String drugCost) {
        Bundle bundle = new Bundle();
        bundle.putString("appointmentInfo", new Gson().toJson(appointment));
        bundle.putString("userData", userData);
        bundle.putString("pageType", pageType);
        bundle.putString("drugCost", drugCost);
        // GST becomes a whole percentage: 0.07 times 100 gives "7". Locale.US keeps the digits and
        // separators independent of the device locale.
        bundle.putString("gst", appointment.getGst() == null ? "" : String.format(Locale.US, "%.0f", appointment.getGst() * 100));
        Fragment next = new TeleSelectMedicalFragment();
        next.setArguments(bundle);
        // The new screen is added to the container that holds from, and from is hidden rather than
        // replaced, so Back pops this entry and shows from again with its state.
        from.getParentFragmentManager().beginTransaction().add(((View) from.getView().getParent()).getId(), next)
                .hide(from).addToBackStack(ConsultationDetailFragment.class.getName()).commit();
    }
}
