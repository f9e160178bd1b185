/*
 * Resumes a booking after the exceeded-limit alert: on a button click it submits the appointment
 * with the cost JSON captured at creation, plus the schedule, clinical info, service code, GST and
 * flow flag read from the originating ConsultationCostCallback.
 */
package app.menu;

import android.content.DialogInterface;

class ExceededCostClickListener implements DialogInterface.OnClickListener {
    final String consultationJson;
    final ConsultationCostCallback callback;

    ExceededCostClickListener(ConsultationCostCallback cb, String json) {
        this.callback = cb;
        this.consultationJson = json;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        ConsultationCostCallback cb = callback;
        TeleDoctorsAdapter.submitAppointmentFor(cb.adapter, consultationJson, cb.scheduleId, cb.clinicalInfoId, cb.serviceCode, cb.gst, cb.isNewFlow);
    }
}
