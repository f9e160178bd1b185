package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static backend.BackendServer.str;
import static backend.BackendServer.tele;

/**
 * The backend stand-in's pages for video call, waiting room and consultation history;
 * see BackendServer. The consultations are the tele-consult appointments TeleRoutes books and
 * keeps under "teleAppointments" (TeleRoutes.appointment / appointmentData); an on-demand one
 * (booked without a time slot) waits in the queue while its status is 0.
 */
final class VideoRoutes {

    private VideoRoutes() {
    }

    static void register(BackendServer s) {
        s.routes.put("page/appointment", r -> history(s, r));
        s.routes.put("ondemand/queue", r -> queue(s, r));
        s.routes.put("ondemand/waiting", r -> waiting(s, r));
        s.routes.put("rtc/notify", r -> callEnded(s, r));
    }

    /**
     * The media server's notice (Agora's notification service, event 102) that the channel of a
     * call has closed. The app joins a tele-consult call on the appointment's id: that
     * consultation, if still upcoming, is completed (status 3). A doctor-anywhere call's channel is
     * its consultation's video session (DoctorAnywhereConsultRoutes.callEnded).
     */
    private static BackendServer.Reply callEnded(BackendServer s, BackendServer.Request r) {
        JsonElement payload = r.json.get("payload");
        String channel = payload != null && payload.isJsonObject() ? str(payload, "channelName") : "";
        if ("102".equals(r.param("eventType")) && !channel.isEmpty()) {
            synchronized (s.data) {
                JsonObject a = TeleRoutes.appointment(s, null, channel);
                if (a != null && a.get("status").getAsInt() == 0) {
                    a.addProperty("status", 3);
                }
            }
            DoctorAnywhereConsultRoutes.callEnded(s, channel);
        }
        return BackendServer.json(new JsonObject());
    }

    static JsonArray appointments(BackendServer s) {
        if (!s.data.has("teleAppointments")) {
            s.data.add("teleAppointments", new JsonArray());
        }
        return s.data.getAsJsonArray("teleAppointments");
    }

    /** ConsultationHistoryResponse: the account's consultations, newest first, one page of "size" from page "current". */
    private static BackendServer.Reply history(BackendServer s, BackendServer.Request r) {
        JsonObject p = s.accountOf(r);
        if (p == null) {
            return tele("ERR_401", "Invalid account token", null);
        }
        java.util.List<JsonObject> mine = new java.util.ArrayList<>();
        for (JsonElement e : appointments(s)) {
            JsonObject a = e.getAsJsonObject();
            if (str(a, "uuid").equalsIgnoreCase(str(p, "uuid"))
                    && (r.param("serviceCode").isEmpty() || str(a, "serviceCode").equalsIgnoreCase(r.param("serviceCode")))) {
                mine.add(a);
            }
        }
        mine.sort((a, b) -> str(b, "created").compareTo(str(a, "created")));
        int size = r.param("size").isEmpty() ? 10 : Integer.parseInt(r.param("size"));
        int current = r.param("current").isEmpty() ? 1 : Integer.parseInt(r.param("current"));
        JsonArray records = new JsonArray();
        for (int i = (current - 1) * size; i < Math.min(mine.size(), current * size); i++) {
            JsonObject full = TeleRoutes.appointmentData(s, mine.get(i));
            JsonObject item = new JsonObject();
            for (String key : new String[]{"serviceCode", "appointmentId", "cancelable", "doctorId", "doctorName", "gmtAppointmentBegin", "gmtAppointmentEnd", "gmtCreated", "patientName", "status"}) {
                item.add(key, full.get(key));
            }
            records.add(item);
        }
        JsonObject d = new JsonObject();
        d.addProperty("current", current);
        d.addProperty("hasNext", current * size < mine.size());
        d.add("records", records);
        d.addProperty("size", size);
        d.addProperty("total", mine.size());
        return tele("SUC_200", "", d);
    }

    /**
     * OnDemandQueueReturnObj: the consultation's status and, while it waits, its place among the
     * waiting on-demand consultations (1 = next), counted from when each was booked.
     */
    private static BackendServer.Reply queue(BackendServer s, BackendServer.Request r) {
        JsonObject p = s.accountOf(r);
        if (p == null) {
            return tele("ERR_401", "Invalid account token", null);
        }
        JsonObject a = TeleRoutes.appointment(s, p, r.param("appointmentId"));
        if (a == null) {
            return tele("ERR_404", "Appointment not found", null);
        }
        int status = a.get("status").getAsInt();
        int position = 0;
        if (status == 0 && str(a, "slotId").isEmpty()) {
            position = 1;
            for (JsonElement e : appointments(s)) {
                JsonObject o = e.getAsJsonObject();
                if (o != a && o.get("status").getAsInt() == 0 && str(o, "slotId").isEmpty()
                        && str(o, "created").compareTo(str(a, "created")) < 0) {
                    position++;
                }
            }
        }
        JsonObject d = new JsonObject();
        d.addProperty("status", status);
        d.addProperty("queue", position);
        d.addProperty("timeout", false);
        return tele("SUC_200", "", d);
    }

    /**
     * OnDemandWaitingReturnObj: whether the account has an on-demand consultation still waiting
     * in the queue (status 0, no time slot), and the latest such one.
     */
    private static BackendServer.Reply waiting(BackendServer s, BackendServer.Request r) {
        JsonObject p = s.accountOf(r);
        if (p == null) {
            return tele("ERR_401", "Invalid account token", null);
        }
        JsonObject waiting = null;
        for (JsonElement e : appointments(s)) {
            JsonObject a = e.getAsJsonObject();
            if (str(a, "uuid").equalsIgnoreCase(str(p, "uuid")) && a.get("status").getAsInt() == 0 && str(a, "slotId").isEmpty()
                    && (waiting == null || str(a, "created").compareTo(str(waiting, "created")) >= 0)) {
                waiting = a;
            }
        }
        JsonObject d = new JsonObject();
        d.addProperty("hasConsultation", waiting != null);
        d.addProperty("appointmentId", waiting == null ? "" : str(waiting, "appointmentId"));
        return tele("SUC_200", "", d);
    }
}
