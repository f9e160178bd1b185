package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

/**
 * The backend stand-in's pages for the doctor-anywhere consultation, payment and history;
 * see BackendServer. Its api.php methods are registered through DoctorAnywhereRoutes.method (area
 * F1 owns the page). The consultations live under the top-level key "daConsult" of
 * backend-data.json: "consults" (one per consultation, by patientId; consultStatus "Booked" for an
 * upcoming appointment, otherwise a past one) and "faq".
 */
final class DoctorAnywhereConsultRoutes {

    private DoctorAnywhereConsultRoutes() {
    }

    static void register(BackendServer s) {
        DoctorAnywhereRoutes.method("/consult/getConsultHistory", DoctorAnywhereConsultRoutes::history);
        DoctorAnywhereRoutes.method("/appointment/getUpcomingAppointments", DoctorAnywhereConsultRoutes::upcoming);
        DoctorAnywhereRoutes.method("/consult/rateConsult", DoctorAnywhereConsultRoutes::rate);
        DoctorAnywhereRoutes.method("/patient/getFAQ", DoctorAnywhereConsultRoutes::faq);
        DoctorAnywhereRoutes.method("/consult/getConsultDetails", DoctorAnywhereConsultRoutes::details);
        DoctorAnywhereRoutes.method("/appointment/rescheduleAppointment", DoctorAnywhereConsultRoutes::reschedule);
        // DAGetPrescriptionReturnObj: the "prescription" part of the consultation's details
        DoctorAnywhereRoutes.method("/consult/getPrescription", (srv, r) -> {
            BackendServer.Reply d = details(srv, r);
            if (d.status != 200) {
                return d;
            }
            JsonObject o = com.google.gson.JsonParser.parseString(d.body).getAsJsonObject();
            return o.has("prescription") ? BackendServer.json(o.get("prescription")) : DoctorAnywhereRoutes.error(404, "No prescription for this consultation");
        });
        // the on-demand GP: the search for a doctor open now, its status, and the call's session
        DoctorAnywhereRoutes.method("/consult/searchForGP", DoctorAnywhereConsultRoutes::searchForGp);
        DoctorAnywhereRoutes.method("/consult/checkSearchStatus", DoctorAnywhereConsultRoutes::searchStatus);
        DoctorAnywhereRoutes.method("/consult/cancelSearch", (srv, r) -> endSearch(srv, r, "CANCELLED"));
        DoctorAnywhereRoutes.method("/consult/expireSearch", (srv, r) -> endSearch(srv, r, "EXPIRED"));
        DoctorAnywhereRoutes.method("/consult/joinCall", DoctorAnywhereConsultRoutes::joinCall);
        // the prescription's purchase: the delivery offered, the purchase list, then the app API's record of it
        DoctorAnywhereRoutes.method("/consult/getDeliveryOptions", DoctorAnywhereConsultRoutes::deliveryOptions);
        DoctorAnywhereRoutes.method("/consult/purchasePrescription", DoctorAnywhereConsultRoutes::purchasePrescription);
        s.routes.put("DAConsultationUpdate", r -> consultationUpdate(s, r));
        // app API: how the consultation (and its medicine) was paid, a form with patientId and consultId
        s.routes.put("DAClaimPayment", r -> claimPayment(s, r));
        // app API: the card charge made with a Stripe token, and its refund
        s.routes.put("DAStripeCharge", r -> stripeCharge(s, r));
        s.routes.put("DAStripeRefund", r -> stripeRefund(s, r));
    }

    /**
     * DAClaimPaymentReturnObj: records the charge of a card token that the Stripe stand-in issued
     * ("tok_..."; it issues one only for a payment a test accepted) for the member, with a new
     * ROCNO; no token, no amount or an unknown member is refused.
     */
    private static BackendServer.Reply stripeCharge(BackendServer s, BackendServer.Request r) {
        JsonObject o = new JsonObject();
        String amount = r.param("Amount");
        if (s.memberOf(r) == null || !r.param("Token").startsWith("tok_") || !amount.matches("\\d+(\\.\\d+)?") || Double.parseDouble(amount) <= 0) {
            o.addProperty("Status", "Failed");
            o.addProperty("Message", s.memberOf(r) == null ? "Member not found" : "Payment declined");
            return BackendServer.json(o);
        }
        JsonArray charges = DoctorAnywhereRoutes.list(s, "charges");
        JsonObject c = new JsonObject();
        synchronized (charges) {
            String roc = r.param("ROCNO").isEmpty() ? "ROC" + String.format(java.util.Locale.US, "%06d", 900000 + charges.size() + 1) : r.param("ROCNO");
            c.addProperty("ROCNO", roc);
            c.addProperty("chargeId", "ch_" + r.param("Token").substring(4));
            r.params.forEach(c::addProperty);
            c.addProperty("ROCNO", roc);
            charges.add(c);
        }
        o.addProperty("Status", "OK");
        o.addProperty("Message", "");
        o.addProperty("ROCNO", BackendServer.str(c, "ROCNO"));
        return BackendServer.json(o);
    }

    /** DAClaimPaymentReturnObj: marks the member's charge (by ROCNO or charge id) refunded; one not found is refused. */
    private static BackendServer.Reply stripeRefund(BackendServer s, BackendServer.Request r) {
        JsonObject o = new JsonObject();
        for (JsonElement e : DoctorAnywhereRoutes.list(s, "charges")) {
            JsonObject c = e.getAsJsonObject();
            boolean same = BackendServer.str(c, "ROCNO").equals(r.param("ROCNO")) || BackendServer.str(c, "chargeId").equals(r.param("Chargeid"));
            if (same && BackendServer.str(c, "RegTo").equalsIgnoreCase(r.param("RegTo")) && !c.has("refunded")) {
                c.addProperty("refunded", r.param("Remarks"));
                o.addProperty("Status", "OK");
                o.addProperty("Message", "");
                o.addProperty("ROCNO", BackendServer.str(c, "ROCNO"));
                return BackendServer.json(o);
            }
        }
        o.addProperty("Status", "Failed");
        o.addProperty("Message", "Charge not found");
        return BackendServer.json(o);
    }

    /**
     * DABookReturnObj: moves the patient's booked appointment (a seeded one, or one booked in the
     * app: F1's bookings) to another slot the doctor offers; a slot not offered, or one already
     * booked (F1's bookings or another booked consultation), is refused with the DA error body.
     */
    private static BackendServer.Reply reschedule(BackendServer s, BackendServer.Request r) {
        JsonObject p = params(r);
        String patientId = BackendServer.str(p, "patientId");
        String doctorId = BackendServer.str(p, "doctorId");
        JsonObject doctor = DoctorAnywhereRoutes.doctor(s, doctorId);
        if (doctor == null) {
            return DoctorAnywhereRoutes.error(404, "Doctor not found");
        }
        long start;
        try {
            start = DoctorAnywhereRoutes.millis(BackendServer.str(p, "newAppointmentTime"));
        } catch (RuntimeException e) {
            return DoctorAnywhereRoutes.error(400, "Please choose a date and time");
        }
        if (!DoctorAnywhereRoutes.slots(doctor).containsKey(start)) {
            return DoctorAnywhereRoutes.error(400, "This slot is not available. Please choose another time.");
        }
        String time = Instant.ofEpochMilli(start).toString();
        synchronized (s.data) {
            JsonObject c = consult(s, patientId, BackendServer.str(p, "consultId"));
            JsonObject b = c == null ? booking(s, patientId, BackendServer.str(p, "consultId")) : null;
            boolean rebooking = b != null && "BOOKED".equals(BackendServer.str(b, "status"));
            if (!rebooking && (c == null || !"Booked".equalsIgnoreCase(BackendServer.str(c, "consultStatus")))) {
                return DoctorAnywhereRoutes.error(404, "Appointment not found");
            }
            boolean taken = DoctorAnywhereRoutes.taken(s, doctorId, String.valueOf(start));
            for (JsonElement e : store(s).getAsJsonArray("consults")) {
                JsonObject o = e.getAsJsonObject();
                taken |= o != c && "Booked".equalsIgnoreCase(BackendServer.str(o, "consultStatus"))
                        && BackendServer.str(o, "doctorId").equals(doctorId) && BackendServer.str(o, "consultTime").equals(time);
            }
            if (taken) {
                return DoctorAnywhereRoutes.error(409, "This slot has already been booked. Please choose another time.");
            }
            if (rebooking) {
                DoctorAnywhereRoutes.provide(b, doctor, start);
                b.addProperty("appointmentTime", time);
                b.addProperty("reasonForChange", BackendServer.str(p, "reasonForChange"));
                return DoctorAnywhereRoutes.booked(b);
            }
            c.addProperty("doctorId", doctorId);
            c.addProperty("consultTime", time);
            c.addProperty("reasonForChange", BackendServer.str(p, "reasonForChange"));
            JsonObject o = new JsonObject();
            o.addProperty("appointmentTime", time);
            o.addProperty("consultId", BackendServer.str(c, "consultId"));
            o.addProperty("patientId", patientId);
            o.addProperty("status", "BOOKED");
            JsonObject provider = new JsonObject();
            provider.addProperty("providerId", doctorId);
            provider.addProperty("providerName", BackendServer.str(c, "doctorName"));
            provider.addProperty("providerClinic", BackendServer.str(c, "clinicName"));
            provider.addProperty("providerImgUrl", "");
            provider.addProperty("providerType", BackendServer.str(c, "doctorType"));
            o.add("providerInfo", provider);
            return BackendServer.json(o);
        }
    }

    /**
     * DASearchForGPReturnObj: an on-demand consultation for the patient, kept with F1's bookings
     * (status "SEARCHING") so that the consult request that follows finds it.
     */
    private static BackendServer.Reply searchForGp(BackendServer s, BackendServer.Request r) {
        JsonElement details = params(r).get("patientDetails");
        String patientId = details != null && details.isJsonObject() ? BackendServer.str(details, "patientId") : "";
        if (DoctorAnywhereRoutes.patient(s, patientId) == null) {
            return DoctorAnywhereRoutes.error(404, "Patient not found");
        }
        JsonObject c = new JsonObject();
        c.addProperty("consultId", "C" + java.util.UUID.randomUUID().toString().replace("-", "").substring(0, 10).toUpperCase(java.util.Locale.ROOT));
        c.addProperty("patientId", patientId);
        c.addProperty("status", "SEARCHING");
        // to the second, as the consultations are kept and the history reads them
        c.addProperty("appointmentTime", Instant.now().truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString());
        if (details.getAsJsonObject().has("symptoms")) {
            c.add("symptoms", details.getAsJsonObject().get("symptoms").deepCopy());
        }
        JsonArray bookings = DoctorAnywhereRoutes.list(s, "bookings");
        synchronized (bookings) {
            bookings.add(c);
        }
        JsonObject o = new JsonObject();
        o.addProperty("consultId", BackendServer.str(c, "consultId"));
        o.addProperty("patientId", patientId);
        return BackendServer.json(o);
    }

    /** The patient's on-demand consultation with this id, or null. */
    private static JsonObject onDemand(BackendServer s, JsonObject p) {
        for (JsonElement e : DoctorAnywhereRoutes.list(s, "bookings")) {
            JsonObject b = e.getAsJsonObject();
            if (BackendServer.str(b, "consultId").equals(BackendServer.str(p, "consultId")) && BackendServer.str(b, "patientId").equals(BackendServer.str(p, "patientId"))
                    && !BackendServer.str(b, "status").equals("BOOKED")) {
                return b;
            }
        }
        return null;
    }

    /**
     * DASearchStatusReturnObj / DACheckStatusReturnObj: "searching" while no doctor of the data is
     * open (isOpen); then the first open one takes the consultation: "booked", with the doctor.
     * A search ended before that stays "cancelled" or "expired".
     */
    private static BackendServer.Reply searchStatus(BackendServer s, BackendServer.Request r) {
        JsonObject c = onDemand(s, params(r));
        if (c == null) {
            return DoctorAnywhereRoutes.error(404, "Consultation not found");
        }
        synchronized (c) {
            if (!c.has("providerId") && "SEARCHING".equals(BackendServer.str(c, "status"))) {
                for (JsonElement d : DoctorAnywhereRoutes.list(s, "doctors")) {
                    if (d.getAsJsonObject().has("isOpen") && d.getAsJsonObject().get("isOpen").getAsBoolean()) {
                        c.addProperty("providerId", BackendServer.str(d, "doctorId"));
                        c.addProperty("providerName", (BackendServer.str(d, "firstName") + " " + BackendServer.str(d, "lastName")).trim());
                        c.addProperty("providerClinic", BackendServer.str(d, "clinicName"));
                        c.addProperty("providerType", BackendServer.str(d, "serviceType"));
                        c.addProperty("status", "ON_DEMAND");
                        break;
                    }
                }
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("consultationId", BackendServer.str(c, "consultId"));
        o.addProperty("serviceType", "GP");
        o.addProperty("status", c.has("providerId") ? "booked" : BackendServer.str(c, "status").toLowerCase(java.util.Locale.ROOT));
        if (c.has("providerId")) {
            JsonObject provider = new JsonObject();
            for (String key : new String[]{"providerId", "providerName", "providerClinic", "providerType"}) {
                provider.addProperty(key, BackendServer.str(c, key));
            }
            // no picture: the field is left out, as the screens load any URL given
            o.add("providerInfo", provider);
        }
        return BackendServer.json(o);
    }

    /**
     * The search for an on-demand GP ended by the patient (CANCELLED) or by the app's countdown
     * (EXPIRED): a search a doctor has taken already, or one ended before, is refused.
     */
    private static BackendServer.Reply endSearch(BackendServer s, BackendServer.Request r, String status) {
        JsonObject c = onDemand(s, params(r));
        if (c == null) {
            return DoctorAnywhereRoutes.error(404, "Consultation not found");
        }
        synchronized (c) {
            if (c.has("providerId") || !"SEARCHING".equals(BackendServer.str(c, "status"))) {
                return DoctorAnywhereRoutes.error(409, "This search has already ended");
            }
            c.addProperty("status", status);
        }
        JsonObject o = new JsonObject();
        o.addProperty("consultId", BackendServer.str(c, "consultId"));
        o.addProperty("status", status);
        return BackendServer.json(o);
    }

    /** The video session of the patient's on-demand consultation (DAJoinCallReturnObj's fields). */
    static JsonObject session(JsonObject c) {
        JsonObject o = new JsonObject();
        o.addProperty("apiKey", "da-video");
        o.addProperty("sessionId", "session-" + BackendServer.str(c, "consultId"));
        o.addProperty("token", "token-" + BackendServer.str(c, "consultId") + "-" + BackendServer.str(c, "patientId"));
        return o;
    }

    /**
     * The on-demand consultation whose video session (the channel) has closed: the call is over, so
     * it is no longer the patient's current one, and it is kept as a past consultation ("Call
     * Completed") with its doctor, which the rating and the history read.
     */
    static void callEnded(BackendServer s, String channel) {
        synchronized (s.data) {
            for (JsonElement e : DoctorAnywhereRoutes.list(s, "bookings")) {
                JsonObject b = e.getAsJsonObject();
                if ("ON_DEMAND".equals(BackendServer.str(b, "status")) && BackendServer.str(session(b), "sessionId").equals(channel)) {
                    b.addProperty("status", "COMPLETED");
                    JsonObject c = new JsonObject();
                    c.addProperty("consultId", BackendServer.str(b, "consultId"));
                    c.addProperty("patientId", BackendServer.str(b, "patientId"));
                    c.addProperty("consultStatus", "Call Completed");
                    c.addProperty("consultTime", BackendServer.str(b, "appointmentTime"));
                    c.addProperty("doctorId", BackendServer.str(b, "providerId"));
                    // with the doctor's title, as the consultations are kept (the call's providerName has none)
                    JsonObject doctor = DoctorAnywhereRoutes.doctor(s, BackendServer.str(b, "providerId"));
                    c.addProperty("doctorName", ((doctor == null ? "" : BackendServer.str(doctor, "salutation")) + " " + BackendServer.str(b, "providerName")).trim());
                    c.addProperty("doctorType", BackendServer.str(b, "providerType"));
                    c.addProperty("clinicName", BackendServer.str(b, "providerClinic"));
                    store(s).getAsJsonArray("consults").add(c);
                }
            }
        }
    }

    /** DAJoinCallReturnObj: the video session of a consultation a doctor has taken; none before. */
    private static BackendServer.Reply joinCall(BackendServer s, BackendServer.Request r) {
        JsonObject c = onDemand(s, params(r));
        if (c == null || !c.has("providerId")) {
            return DoctorAnywhereRoutes.error(409, "No doctor has taken this consultation yet");
        }
        return BackendServer.json(session(c));
    }

    /** The patient's consultation whose prescription is still to be bought, or null. */
    private static JsonObject unpaidPrescription(BackendServer s, JsonObject p) {
        JsonObject c = consult(s, BackendServer.str(p, "patientId"), BackendServer.str(p, "consultId"));
        return c == null || !c.has("prescription") || c.has("prescriptionPaid") ? null : c;
    }

    /** DAGetDeliveryReturnObj: the stored delivery option ("daConsult.delivery") for a prescription still to be bought. */
    private static BackendServer.Reply deliveryOptions(BackendServer s, BackendServer.Request r) {
        if (unpaidPrescription(s, params(r)) == null || !store(s).has("delivery")) {
            return DoctorAnywhereRoutes.error(404, "No prescription to deliver for this consultation");
        }
        JsonObject o = new JsonObject();
        o.add("delivery", store(s).get("delivery").deepCopy());
        return BackendServer.json(o);
    }

    /**
     * DAPurchasePresReturnObj: the purchase list of the chosen items of the patient's prescription
     * (ids "consultId-n" as the details give them, at most the quantity prescribed), priced from the
     * prescription; an amount other than that price, an unknown item or no delivery time is refused.
     * It waits on the consultation ("purchase") until the app API's DAConsultationUpdate records it.
     */
    private static BackendServer.Reply purchasePrescription(BackendServer s, BackendServer.Request r) {
        JsonObject p = params(r);
        synchronized (s.data) {
            JsonObject c = unpaidPrescription(s, p);
            if (c == null) {
                return DoctorAnywhereRoutes.error(404, "No prescription to buy for this consultation");
            }
            JsonArray prescribed = c.getAsJsonArray("prescription");
            JsonArray items = new JsonArray();
            double price = 0;
            for (JsonElement e : p.has("purchaseItems") && p.get("purchaseItems").isJsonArray() ? p.getAsJsonArray("purchaseItems") : new JsonArray()) {
                String id = BackendServer.str(e, "prescriptionItemId");
                String prefix = BackendServer.str(c, "consultId") + "-";
                int n = id.startsWith(prefix) && id.substring(prefix.length()).matches("\\d+") ? Integer.parseInt(id.substring(prefix.length())) : 0;
                if (n < 1 || n > prescribed.size()) {
                    return DoctorAnywhereRoutes.error(400, "Unknown prescription item " + id);
                }
                JsonObject item = prescribed.get(n - 1).getAsJsonObject();
                int max = item.has("quantity") ? item.get("quantity").getAsInt() : 1;
                int qty = e.getAsJsonObject().has("quantity") ? e.getAsJsonObject().get("quantity").getAsInt() : 0;
                if (qty < 1 || qty > max) {
                    return DoctorAnywhereRoutes.error(400, "Quantity of " + BackendServer.str(item, "name") + " must be 1 to " + max);
                }
                price += qty * (item.has("price") ? item.get("price").getAsDouble() : 0);
                JsonObject bought = new JsonObject();
                bought.addProperty("prescriptionItemId", id);
                bought.addProperty("name", BackendServer.str(item, "name"));
                bought.addProperty("quantity", qty);
                items.add(bought);
            }
            double amount = p.has("amount") && !p.get("amount").isJsonNull() ? p.get("amount").getAsDouble() : -1;
            if (items.size() == 0 || Math.round(price * 100) != Math.round(amount * 100)) {
                return DoctorAnywhereRoutes.error(400, "The amount does not match the items chosen");
            }
            try {
                Instant.parse(BackendServer.str(p, "deliveryStartDate"));
            } catch (RuntimeException e) {
                return DoctorAnywhereRoutes.error(400, "Please choose a delivery time");
            }
            JsonObject purchase = new JsonObject();
            purchase.addProperty("purchaseListId", "PL-" + BackendServer.str(c, "consultId") + "-" + (store(s).has("purchases") ? store(s).get("purchases").getAsInt() + 1 : 1));
            store(s).addProperty("purchases", store(s).has("purchases") ? store(s).get("purchases").getAsInt() + 1 : 1);
            purchase.addProperty("deliveryCollectionId", "DL-" + BackendServer.str(c, "consultId"));
            purchase.add("items", items);
            purchase.addProperty("amount", Math.round(price * 100) / 100.0);
            purchase.addProperty("deliveryCollectionType", BackendServer.str(p, "deliveryCollectionType"));
            purchase.addProperty("deliveryStartDate", BackendServer.str(p, "deliveryStartDate"));
            purchase.addProperty("deliveryNotes", BackendServer.str(p, "deliveryNotes"));
            c.add("purchase", purchase);
            JsonObject o = new JsonObject();
            o.addProperty("purchaseListId", BackendServer.str(purchase, "purchaseListId"));
            o.addProperty("deliveryCollectionId", BackendServer.str(purchase, "deliveryCollectionId"));
            return BackendServer.json(o);
        }
    }

    /**
     * DAPurchaseReturn: the member's record of the consultation's purchase list: the prescription is
     * then paid ("prescriptionPaid"), by the card charge made for the consultation's ROCNO if one
     * is stored (DAStripeCharge), otherwise by the plan's benefit. An unknown member, consultation
     * or purchase list is refused.
     */
    private static BackendServer.Reply consultationUpdate(BackendServer s, BackendServer.Request r) {
        JsonObject o = new JsonObject();
        synchronized (s.data) {
            JsonObject c = s.memberOf(r) == null ? null : consult(s, r.param("PatientID"), r.param("ConsultID"));
            JsonObject purchase = c == null || !c.has("purchase") ? null : c.getAsJsonObject("purchase");
            if (purchase == null || c.has("prescriptionPaid") || !BackendServer.str(purchase, "purchaseListId").equals(r.param("purchaseListId"))) {
                o.addProperty("Status", "Failed");
                o.addProperty("Message", s.memberOf(r) == null ? "Member not found" : "Purchase not found");
                return BackendServer.json(o);
            }
            String roc = "ROC-" + BackendServer.str(c, "consultId");
            for (JsonElement e : DoctorAnywhereRoutes.list(s, "charges")) {
                if (BackendServer.str(e, "ROCNO").equals(roc) && !e.getAsJsonObject().has("refunded")) {
                    purchase.add("cardCharge", e.deepCopy());
                }
            }
            c.addProperty("prescriptionPaid", purchase.has("cardCharge") ? "C" : "B");
            o.addProperty("Status", "OK");
            o.addProperty("Message", "");
            o.addProperty("ROCNO", roc);
            return BackendServer.json(o);
        }
    }

    /** The patient's consultation with this id, or null. */
    private static JsonObject consult(BackendServer s, String patientId, String consultId) {
        for (JsonElement e : store(s).getAsJsonArray("consults")) {
            JsonObject c = e.getAsJsonObject();
            if (BackendServer.str(c, "consultId").equals(consultId) && ofPatient(s, c, patientId)) {
                return c;
            }
        }
        return null;
    }

    /** DAGetConsultDetailReturnObj: the doctor, clinic, notes and prescription (priced from its items) of the patient's consultation. */
    private static BackendServer.Reply details(BackendServer s, BackendServer.Request r) {
        JsonObject c = consult(s, BackendServer.str(params(r), "patientId"), BackendServer.str(params(r), "consultId"));
        if (c == null) {
            return DoctorAnywhereRoutes.error(404, "Consultation not found");
        }
        JsonObject o = new JsonObject();
        o.addProperty("consultStatus", BackendServer.str(c, "consultStatus"));
        JsonObject doctor = new JsonObject();
        doctor.addProperty("name", BackendServer.str(c, "doctorName"));
        doctor.addProperty("type", BackendServer.str(c, "doctorType"));
        doctor.addProperty("consultTime", BackendServer.str(c, "consultTime"));
        doctor.addProperty("doctorProfilePic", "");
        o.add("doctor", doctor);
        JsonObject clinic = new JsonObject();
        clinic.addProperty("name", BackendServer.str(c, "clinicName"));
        clinic.addProperty("address", BackendServer.str(c, "clinicAddress"));
        clinic.addProperty("openingHrs", BackendServer.str(c, "clinicHours"));
        clinic.addProperty("clinicLogo", "");
        o.add("clinic", clinic);
        o.addProperty("diagnosis", BackendServer.str(c, "diagnosis"));
        o.addProperty("notesToPatient", BackendServer.str(c, "notes"));
        o.add("medicalDocs", new JsonArray());
        if (c.has("prescription")) {
            JsonArray items = new JsonArray();
            double total = 0;
            int n = 0;
            // once paid, only the items of the consultation's purchase are purchased, for its amount
            JsonObject paid = c.has("prescriptionPaid") && c.has("purchase") ? c.getAsJsonObject("purchase") : null;
            JsonArray bought = paid == null ? new JsonArray() : paid.getAsJsonArray("items");
            for (JsonElement e : c.getAsJsonArray("prescription")) {
                JsonObject p = e.getAsJsonObject();
                int qty = p.has("quantity") ? p.get("quantity").getAsInt() : 1;
                double price = p.has("price") ? p.get("price").getAsDouble() : 0;
                total += qty * price;
                JsonObject d = new JsonObject();
                String itemId = BackendServer.str(c, "consultId") + "-" + (++n);
                d.addProperty("prescriptionItemId", itemId);
                d.addProperty("type", "Medication");
                d.addProperty("name", BackendServer.str(p, "name"));
                d.addProperty("quantity", qty);
                // the unit only: DAConsultPrescriptionAdapter writes the quantity before it
                d.addProperty("quantityDesc", " box(es)");
                d.addProperty("pricePerUnit", price);
                d.addProperty("dosage", BackendServer.str(p, "dosage"));
                d.addProperty("frequency", BackendServer.str(p, "frequency"));
                d.addProperty("remarks", "");
                d.addProperty("amount", Math.round(qty * price * 100) / 100.0);
                d.addProperty("currency", "$");
                boolean purchased = false;
                for (JsonElement b : bought) {
                    purchased |= itemId.equals(BackendServer.str(b, "prescriptionItemId"));
                }
                d.addProperty("isPurchased", purchased);
                items.add(d);
            }
            JsonObject prescription = new JsonObject();
            prescription.addProperty("prescriptionStatus", c.has("prescriptionPaid") ? "Completed" : "Pending Purchase");
            prescription.addProperty("amount", paid != null ? paid.get("amount").getAsDouble() : Math.round(total * 100) / 100.0);
            prescription.addProperty("currency", "$");
            prescription.addProperty("isBuyMedication", !c.has("prescriptionPaid"));
            prescription.addProperty("isExpired", false);
            prescription.add("prescriptionDetails", items);
            JsonObject patient = DoctorAnywhereRoutes.patient(s, BackendServer.str(params(r), "patientId"));
            if (paid != null && patient != null && patient.has("address")) {
                JsonObject delivery = patient.getAsJsonObject("address").deepCopy();
                delivery.addProperty("verificationCode", BackendServer.str(paid, "deliveryCollectionId"));
                delivery.addProperty("deliveryTime", BackendServer.str(paid, "deliveryStartDate"));
                prescription.add("deliveryDetails", delivery);
            }
            o.add("prescription", prescription);
        }
        return BackendServer.json(o);
    }

    /** The patient's appointment booked, or on-demand consultation searched for, in the app (F1's da.bookings), or null. */
    private static JsonObject booking(BackendServer s, String patientId, String consultId) {
        for (JsonElement e : DoctorAnywhereRoutes.list(s, "bookings")) {
            JsonObject b = e.getAsJsonObject();
            if (BackendServer.str(b, "consultId").equals(consultId) && BackendServer.str(b, "patientId").equals(patientId)) {
                return b;
            }
        }
        return null;
    }

    /** The last consult request (DAConsRequest) made for this consultation, or null. */
    private static JsonObject consultRequest(BackendServer s, String consultId) {
        JsonObject found = null;
        for (JsonElement e : DoctorAnywhereRoutes.list(s, "consultRequests")) {
            found = BackendServer.str(e, "ConsultID").equals(consultId) ? e.getAsJsonObject() : found;
        }
        return found;
    }

    /**
     * DAGetClaimPaymentReturnObj: the consultation's fee, paid by the plan's benefit ("B") unless a
     * card charge is stored on it ("C", with the card's brand and last digits). For one booked in
     * the app the fee is the plan's DA consult fee, and the card charge the one (DAStripeCharge)
     * made under the ROCNO of its consult request, not refunded.
     */
    private static BackendServer.Reply claimPayment(BackendServer s, BackendServer.Request r) {
        // a consultation booked in the app keeps its booking's fee and charge once it is over
        JsonObject b = booking(s, r.param("patientId"), r.param("consultId"));
        JsonObject c = b == null ? consult(s, r.param("patientId"), r.param("consultId")) : null;
        JsonObject o = new JsonObject();
        if (c == null && b == null) {
            o.addProperty("Status", "Failed");
            o.addProperty("Message", "Consultation not found");
            return BackendServer.json(o);
        }
        double fee;
        String roc;
        JsonObject card = null;
        if (c != null) {
            fee = c.has("consultFee") ? c.get("consultFee").getAsDouble() : 0;
            roc = "ROC-" + BackendServer.str(c, "consultId");
            if (c.has("cardCharge")) {
                JsonObject charge = c.getAsJsonObject("cardCharge");
                card = new JsonObject();
                card.addProperty("Cardtype", BackendServer.str(charge, "brand"));
                card.addProperty("Paymentinfo", BackendServer.str(charge, "last4"));
                card.addProperty("chargeId", BackendServer.str(charge, "chargeId"));
            }
        } else {
            JsonObject request = consultRequest(s, r.param("consultId"));
            roc = request == null ? "" : BackendServer.str(request, "ROCNO");
            JsonObject patient = DoctorAnywhereRoutes.patient(s, r.param("patientId"));
            JsonObject m = patient == null ? null : s.principalOf(BackendServer.str(patient, "idNumber"));
            JsonObject benefits = DoctorAnywhereRoutes.da(s).has("benefits") ? DoctorAnywhereRoutes.da(s).getAsJsonObject("benefits") : new JsonObject();
            String companyId = m == null ? "" : BackendServer.str(m, "companyId");
            fee = benefits.has(companyId) ? Double.parseDouble(BackendServer.str(benefits.get(companyId), "consultFee")) : 0;
            for (JsonElement e : DoctorAnywhereRoutes.list(s, "charges")) {
                if (!roc.isEmpty() && BackendServer.str(e, "ROCNO").equals(roc) && !e.getAsJsonObject().has("refunded")) {
                    card = e.getAsJsonObject();
                }
            }
        }
        o.addProperty("Status", "ok");
        o.addProperty("Message", "");
        o.addProperty("ROCNO", roc);
        o.addProperty("ConsultFee", String.valueOf(fee));
        o.addProperty("CoPay", card == null ? "0" : (card.has("Amount") ? BackendServer.str(card, "Amount") : String.valueOf(fee)));
        o.addProperty("PreferredPayment", card == null ? "B" : "C");
        JsonObject p = new JsonObject();
        p.addProperty("ConsultPaymentMethod", card == null ? "B" : "C");
        p.addProperty("ConsultAmount", String.valueOf(fee));
        p.addProperty("ConsultCardType", card == null ? "" : BackendServer.str(card, "Cardtype"));
        p.addProperty("ConsultCardNumber", card == null ? "" : BackendServer.str(card, "Paymentinfo"));
        p.addProperty("ConsultTransaction", card == null ? "" : BackendServer.str(card, "chargeId"));
        p.addProperty("ConsultStripeChargeid", card == null ? "" : BackendServer.str(card, "chargeId"));
        JsonObject purchase = c != null && c.has("purchase") ? c.getAsJsonObject("purchase") : new JsonObject();
        JsonObject medCard = purchase.has("cardCharge") ? purchase.getAsJsonObject("cardCharge") : new JsonObject();
        p.addProperty("MedPaymentMethod", c == null ? "" : BackendServer.str(c, "prescriptionPaid"));
        p.addProperty("MedAmount", c != null && c.has("prescriptionPaid") ? BackendServer.str(purchase, "amount") : "");
        p.addProperty("MedCardType", BackendServer.str(medCard, "Cardtype"));
        p.addProperty("MedCardNumber", BackendServer.str(medCard, "Paymentinfo"));
        p.addProperty("MedTransaction", BackendServer.str(medCard, "chargeId"));
        p.addProperty("MedStripeChargeid", BackendServer.str(medCard, "chargeId"));
        o.add("ClaimPayments", p);
        return BackendServer.json(o);
    }

    /** The "daConsult" data, created empty when the seed has none. */
    static JsonObject store(BackendServer s) {
        synchronized (s.data) {
            if (!s.data.has("daConsult")) {
                s.data.add("daConsult", new JsonObject());
            }
            JsonObject o = s.data.getAsJsonObject("daConsult");
            if (!o.has("consults")) {
                o.add("consults", new JsonArray());
            }
            if (!o.has("faq")) {
                o.add("faq", new JsonArray());
            }
            return o;
        }
    }

    private static JsonObject params(BackendServer.Request r) {
        JsonElement p = r.json.get("params");
        return p != null && p.isJsonObject() ? p.getAsJsonObject() : new JsonObject();
    }

    private static String query(String url, String name, String otherwise) {
        int q = url.indexOf('?');
        if (q >= 0) {
            for (String pair : url.substring(q + 1).split("&")) {
                if (pair.startsWith(name + "=")) {
                    return pair.substring(name.length() + 1);
                }
            }
        }
        return otherwise;
    }

    /** The page of all that the url's "page" and "size" ask for (1 and 15 when it names none); empty past either end. */
    private static <T> List<T> page(List<T> all, String url) {
        int page = Integer.parseInt(query(url, "page", "1"));
        int size = Integer.parseInt(query(url, "size", "15"));
        int from = (page - 1) * size, to = Math.min(page * size, all.size());
        return from < 0 || from >= to ? new ArrayList<>() : all.subList(from, to);
    }

    private static List<JsonObject> consultsOf(BackendServer s, String patientId, boolean upcoming) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : store(s).getAsJsonArray("consults")) {
            JsonObject c = e.getAsJsonObject();
            if (ofPatient(s, c, patientId)
                    && "Booked".equalsIgnoreCase(BackendServer.str(c, "consultStatus")) == upcoming) {
                list.add(c);
            }
        }
        list.sort((a, b) -> BackendServer.str(upcoming ? a : b, "consultTime").compareTo(BackendServer.str(upcoming ? b : a, "consultTime")));
        return list;
    }

    /**
     * A consultation is the patient's when it names the patientId, or when its memberId is one of
     * the values of F1's DA patient record (da.patients) with that patientId.
     */
    private static boolean ofPatient(BackendServer s, JsonObject c, String patientId) {
        if (patientId.isEmpty()) {
            return false;
        }
        if (BackendServer.str(c, "patientId").equalsIgnoreCase(patientId)) {
            return true;
        }
        JsonElement patients = DoctorAnywhereRoutes.da(s).get("patients");
        String memberId = BackendServer.str(c, "memberId");
        if (patients == null || !patients.isJsonArray() || memberId.isEmpty()) {
            return false;
        }
        for (JsonElement p : patients.getAsJsonArray()) {
            if (p.isJsonObject() && p.getAsJsonObject().entrySet().stream().anyMatch(e -> e.getValue().isJsonPrimitive() && e.getValue().getAsString().equalsIgnoreCase(patientId))) {
                return p.getAsJsonObject().entrySet().stream().anyMatch(e -> e.getValue().isJsonPrimitive() && e.getValue().getAsString().equalsIgnoreCase(memberId));
            }
        }
        return false;
    }

    /** {"total":n,"documents":[..]}: the patient's past consultations, newest first, one page of them. */
    private static BackendServer.Reply history(BackendServer s, BackendServer.Request r) {
        List<JsonObject> all = consultsOf(s, BackendServer.str(params(r), "patientId"), false);
        JsonArray documents = new JsonArray();
        for (JsonObject c : page(all, BackendServer.str(r.json, "url"))) {
            JsonObject d = new JsonObject();
            d.addProperty("consultId", BackendServer.str(c, "consultId"));
            d.addProperty("consultStatus", BackendServer.str(c, "consultStatus"));
            d.addProperty("consultTime", BackendServer.str(c, "consultTime"));
            d.addProperty("additionalInfo", c.has("rating") ? "Rated " + BackendServer.str(c, "rating") : "");
            JsonObject provider = new JsonObject();
            provider.addProperty("name", BackendServer.str(c, "doctorName"));
            provider.addProperty("type", BackendServer.str(c, "doctorType"));
            provider.addProperty("clinic", BackendServer.str(c, "clinicName"));
            d.add("providerDetails", provider);
            JsonObject summary = new JsonObject();
            JsonArray docs = new JsonArray();
            boolean buy = false;
            for (JsonElement p : c.has("prescription") ? c.getAsJsonArray("prescription") : new JsonArray()) {
                JsonObject doc = new JsonObject();
                doc.addProperty("docCount", p.getAsJsonObject().has("quantity") ? p.getAsJsonObject().get("quantity").getAsInt() : 1);
                doc.addProperty("docName", BackendServer.str(p, "name"));
                docs.add(doc);
                buy = true;
            }
            summary.add("document", docs);
            summary.addProperty("isBuyMedication", buy && !c.has("prescriptionPaid"));
            d.add("documentSummary", summary);
            documents.add(d);
        }
        JsonObject o = new JsonObject();
        o.addProperty("total", all.size());
        o.add("documents", documents);
        return BackendServer.json(o);
    }

    /** DAUpAppointmentReturnObj: one page ("page", "size" in the url) of the patient's booked appointments still to come, soonest first. */
    private static BackendServer.Reply upcoming(BackendServer s, BackendServer.Request r) {
        String now = Instant.now().toString();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : consultsOf(s, BackendServer.str(params(r), "patientId"), true)) {
            if (BackendServer.str(c, "consultTime").compareTo(now) < 0) {
                continue;
            }
            JsonObject a = new JsonObject();
            JsonObject details = new JsonObject();
            details.addProperty("appointmentId", BackendServer.str(c, "consultId"));
            details.addProperty("appointmentTime", BackendServer.str(c, "consultTime"));
            details.addProperty("status", BackendServer.str(c, "consultStatus"));
            a.add("appointmentDetails", details);
            JsonObject clinic = new JsonObject();
            clinic.addProperty("name", BackendServer.str(c, "clinicName"));
            clinic.addProperty("address", BackendServer.str(c, "clinicAddress"));
            clinic.addProperty("openingHrs", BackendServer.str(c, "clinicHours"));
            a.add("clinic", clinic);
            JsonObject provider = new JsonObject();
            provider.addProperty("providerId", BackendServer.str(c, "doctorId"));
            provider.addProperty("providerName", BackendServer.str(c, "doctorName"));
            provider.addProperty("providerType", BackendServer.str(c, "doctorType"));
            provider.addProperty("providerClinic", BackendServer.str(c, "clinicName"));
            // no picture: the field is left out, as the screens load any URL given
            a.add("providerInfo", provider);
            list.add(a);
        }
        // the appointments booked through the app (F1's da.bookings) are upcoming ones too
        for (JsonElement e : DoctorAnywhereRoutes.list(s, "bookings")) {
            JsonObject b = e.getAsJsonObject();
            if (!BackendServer.str(b, "patientId").equals(BackendServer.str(params(r), "patientId"))
                    || !"BOOKED".equalsIgnoreCase(BackendServer.str(b, "status")) || BackendServer.str(b, "appointmentTime").compareTo(now) < 0) {
                continue;
            }
            JsonObject a = new JsonObject();
            JsonObject details = new JsonObject();
            details.addProperty("appointmentId", BackendServer.str(b, "consultId"));
            details.addProperty("appointmentTime", BackendServer.str(b, "appointmentTime"));
            details.addProperty("status", "Booked");
            a.add("appointmentDetails", details);
            JsonObject clinic = new JsonObject();
            clinic.addProperty("name", BackendServer.str(b, "providerClinic"));
            clinic.addProperty("address", "");
            clinic.addProperty("openingHrs", "");
            a.add("clinic", clinic);
            JsonObject provider = new JsonObject();
            for (String key : new String[]{"providerId", "providerName", "providerType", "providerClinic", "providerImgUrl"}) {
                if (!BackendServer.str(b, key).isEmpty()) {
                    provider.addProperty(key, BackendServer.str(b, key));
                }
            }
            a.add("providerInfo", provider);
            list.add(a);
        }
        JsonArray shown = new JsonArray();
        for (JsonObject a : page(list, BackendServer.str(r.json, "url"))) {
            shown.add(a);
        }
        JsonObject o = new JsonObject();
        o.addProperty("total", list.size());
        o.add("appointmentList", shown);
        return BackendServer.json(o);
    }

    /** The FAQ entries whose question or description holds searchText, case aside (all of them for none). */
    private static BackendServer.Reply faq(BackendServer s, BackendServer.Request r) {
        String key = BackendServer.str(params(r), "searchText").trim().toLowerCase(java.util.Locale.ROOT);
        JsonArray list = new JsonArray();
        for (JsonElement e : store(s).getAsJsonArray("faq")) {
            if ((BackendServer.str(e, "question") + " " + BackendServer.str(e, "description")).toLowerCase(java.util.Locale.ROOT).contains(key)) {
                list.add(e);
            }
        }
        return BackendServer.json(list);
    }

    /** Stores a 1-5 star rating and comments on the patient's own past consultation; an error reply (400) otherwise. */
    private static BackendServer.Reply rate(BackendServer s, BackendServer.Request r) {
        JsonObject p = params(r);
        int stars = p.has("starRating") && !p.get("starRating").isJsonNull() ? (int) Math.round(p.get("starRating").getAsDouble()) : 0;
        for (JsonObject c : consultsOf(s, BackendServer.str(p, "patientId"), false)) {
            if (BackendServer.str(c, "consultId").equals(BackendServer.str(p, "consultId"))) {
                if (stars < 1 || stars > 5) {
                    return new BackendServer.Reply(400, "application/json", "{\"message\":\"Please give a rating of 1 to 5 stars.\"}");
                }
                c.addProperty("rating", stars);
                c.addProperty("ratingComments", BackendServer.str(p, "comments"));
                return BackendServer.json(c);
            }
        }
        return new BackendServer.Reply(400, "application/json", "{\"message\":\"Consultation not found.\"}");
    }
}
