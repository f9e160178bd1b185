/*
 * Answers the app's tele-consult requests from the in-memory JSON store s.data, so that a booking
 * can be followed from start to end. register first moves the seeded slot dates forward by whole
 * weeks and then fills the route table. After that, page/doctor and query/doctor list the slots,
 * submit/appointment marks a slot booked, and cancel and reschedule free a slot again. The cost,
 * payment, prescription and delivery handlers read and update the appointment records kept under
 * teleAppointments. Each appointment's status is a number (0 upcoming, 1 medicine still to order,
 * 2 ordered, 4 cancelled), and handlers check it before they change it. Most writes run inside
 * synchronized (s.data). The OTP and card-order steps add routes of their own at run time, so
 * those routes' answers depend on earlier calls.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static backend.BackendServer.str;
import static backend.BackendServer.tele;

/** The backend stand-in's pages for tele-consult booking, payment and medicine delivery; see BackendServer. */
public final class TeleRoutes {

    private TeleRoutes() {
    }

    static void register(BackendServer s) {
        moveSlotsPastToday(s);
        s.routes.put("page/doctor", r -> doctorPage(s, r));
        s.routes.put("appointment/surchargeTiming", r -> surchargeTiming(s, r));
        s.routes.put("m_calculateConsultationCostS", r -> consultationCost(s, r));
        s.routes.put("submit/clinical/info", r -> clinicalInfo(s, r));
        s.routes.put("submit/appointment", r -> submitAppointment(s, r));
        s.routes.put("submit/appointment/payment", r -> appointmentPayment(s, r));
        s.routes.put("m_submitTransactionNew", r -> submitTransaction(s, r));
        s.routes.put("query/appointment", r -> queryAppointment(s, r));
        s.routes.put("query/delivery/time", r -> deliveryTime(s, r));
        s.routes.put("submit/prescription", r -> submitPrescription(s, r));
        s.routes.put("m_calculateDrugCost", r -> drugCost(s, r));
        s.routes.put("calculateDrugCost", r -> lfDrugCost(s, r));
        s.routes.put("V3/CreateToken", r -> createToken(s, r));
        s.routes.put("V1/CreateOTP", r -> createOtp(s, r));
        s.routes.put("query/serviceCodes", r -> serviceCodes(s, r));
        s.routes.put("query/doctor", r -> doctorInfo(s, r));
        s.routes.put("ondemand/doctor", r -> onDemandDoctor(s, r));
        s.routes.put("session", r -> paymentSession(s, r));
        s.routes.put("cancel/appointment", r -> cancelAppointment(s, r));
        s.routes.put("appointment/checkReschedule", r -> checkReschedule(s, r));
        s.routes.put("reschedule/appointment", r -> reschedule(s, r));
        s.routes.put("submit/appointment/review", r -> review(s, r));
    }

    /**
     * The seeded slots carry fixed dates: they move on by whole weeks (keeping their weekdays, so
     * their after-hours surcharge stays the same) until the first falls after today, Singapore time.
     */
    private static void moveSlotsPastToday(BackendServer s) {
        java.time.LocalDate first = null;
        for (JsonElement slot : s.data.getAsJsonArray("slots")) {
            java.time.LocalDate d = java.time.LocalDate.parse(str(slot, "date"));
            first = first == null || d.isBefore(first) ? d : first;
        }
        long behind = first == null ? 0 : java.time.temporal.ChronoUnit.DAYS.between(first, java.time.LocalDate.now(SGT).plusDays(1));
        if (behind <= 0) {
            return;
        }
        long weeks = (behind + 6) / 7;
        for (JsonElement slot : s.data.getAsJsonArray("slots")) {
            slot.getAsJsonObject().addProperty("date", java.time.LocalDate.parse(str(slot, "date")).plusWeeks(weeks).toString());
        }
    }

    /**
     * TeleDoctorsResponse: a page (size, current) of the seeded doctors with their slots; a slot
     * is offered as available until it is booked, and a doctor is available while any slot is.
     * The fee is the doctor's seeded fee (teleConsult.fees) plus GST at teleConsult.gstPercent.
     * Only the doctors offering the serviceCode asked for ("" asks for GP) are listed, and with an
     * artReason only those who take ART tests for that reason.
     */
    private static BackendServer.Reply doctorPage(BackendServer s, BackendServer.Request r) {
        if (s.accountOf(r) == null) {
            return tele("ERR_401", "Invalid account token", null);
        }
        JsonObject tc = s.data.getAsJsonObject("teleConsult");
        double gstPercent = tc.get("gstPercent").getAsDouble();
        JsonArray all = new JsonArray();
        String service = r.param("serviceCode").isEmpty() ? "GP" : r.param("serviceCode");
        for (JsonElement d : s.data.getAsJsonArray("doctors")) {
            String doctorId = str(d, "doctorId");
            if (!tc.getAsJsonObject("fees").has(doctorId) || !listed(d, "services", service)
                    || !(r.param("artReason").isEmpty() || listed(d, "artReasons", r.param("artReason")))) {
                continue;
            }
            double price = tc.getAsJsonObject("fees").get(doctorId).getAsDouble();
            double gstAmount = Math.round(price * gstPercent) / 100.0;
            JsonArray scheduling = new JsonArray();
            boolean anyFree = false;
            for (JsonElement slot : s.data.getAsJsonArray("slots")) {
                if (!str(slot, "doctorId").equals(doctorId)) {
                    continue;
                }
                boolean free = !slot.getAsJsonObject().get("booked").getAsBoolean();
                anyFree |= free;
                JsonObject sc = new JsonObject();
                sc.addProperty("scheduleId", str(slot, "slotId"));
                sc.addProperty("date", str(slot, "date"));
                sc.addProperty("beginTime", str(slot, "time"));
                sc.addProperty("endTime", plusMinutes(str(slot, "time"), 30));
                sc.addProperty("isAvailable", free);
                sc.addProperty("gst", gstPercent / 100);
                scheduling.add(sc);
            }
            JsonObject rec = new JsonObject();
            rec.addProperty("doctorId", doctorId);
            rec.addProperty("doctorMcrNo", "M" + doctorId.replace("-", ""));
            rec.addProperty("doctorName", str(d, "name"));
            rec.addProperty("doctorPicture", "");
            rec.addProperty("isAvailable", anyFree);
            rec.add("scheduling", scheduling);
            rec.addProperty("fhn3ClinicCode", str(d, "clinicId"));
            rec.addProperty("serviceAmount", price + gstAmount);
            rec.addProperty("serviceGst", gstPercent);
            rec.addProperty("serviceGstAmount", gstAmount);
            rec.addProperty("servicePrice", price);
            all.add(rec);
        }
        int size = r.json.has("size") ? r.json.get("size").getAsInt() : 10;
        int current = r.json.has("current") ? Math.max(1, r.json.get("current").getAsInt()) : 1;
        JsonArray records = new JsonArray();
        for (int i = (current - 1) * size; i < Math.min(all.size(), current * size); i++) {
            records.add(all.get(i));
        }
        JsonObject page = new JsonObject();
        page.addProperty("current", current);
        page.addProperty("size", size);
        page.addProperty("total", all.size());
        page.addProperty("hasNext", current * size < all.size());
        page.add("records", records);
        return tele("SUC_200", "", page);
    }

    /** Whether the record's list under this key holds the value (case aside). */
    private static boolean listed(JsonElement record, String key, String value) {
        JsonArray list = record.getAsJsonObject().getAsJsonArray(key);
        if (list != null) {
            for (JsonElement e : list) {
                if (e.getAsString().equalsIgnoreCase(value)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** SurchargeTimingReturnObj: the after-hours periods; pass is true while the clock (Singapore time) is outside them. */
    private static BackendServer.Reply surchargeTiming(BackendServer s, BackendServer.Request r) {
        if (s.accountOf(r) == null) {
            return tele("ERR_401", "Invalid account token", null);
        }
        JsonObject surcharge = s.data.getAsJsonObject("teleConsult").getAsJsonObject("surcharge");
        String now = java.time.LocalDateTime.now(java.time.ZoneId.of("Asia/Singapore")).toString();
        boolean pass = !afterHours(now);
        JsonObject d = new JsonObject();
        d.addProperty("pass", pass);
        d.addProperty("surcharge", str(surcharge, "amount"));
        d.add("timing", surcharge.get("timing").deepCopy());
        return tele("SUC_200", "", d);
    }

    /** Whether "yyyy-MM-dd HH:mm" falls on a weekend or before 08:00 / from 20:00 on a weekday. */
    static boolean afterHours(String dateTime) {
        try {
            java.time.LocalDateTime t = java.time.LocalDateTime.parse(dateTime.trim().replace(' ', 'T').substring(0, 16));
            java.time.DayOfWeek day = t.getDayOfWeek();
            return day == java.time.DayOfWeek.SATURDAY || day == java.time.DayOfWeek.SUNDAY || t.getHour() < 8 || t.getHour() >= 20;
        } catch (RuntimeException e) {
            return true;
        }
    }

    private static String plusMinutes(String hhmm, int minutes) {
        java.time.LocalTime t = java.time.LocalTime.parse(hhmm).plusMinutes(minutes);
        return t.toString();
    }

    // ------------------------------------------------------------------------------------------
    // Booking: cost, clinical info, appointment, consultation transaction, payment record

    static final java.time.ZoneId SGT = java.time.ZoneId.of("Asia/Singapore");
    static final java.time.format.DateTimeFormatter GMT_FORMAT = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static double num(JsonObject o, String key) {
        try {
            String v = str(o, key).trim();
            return v.isEmpty() ? 0 : Double.parseDouble(v);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static double num(BackendServer.Request r, String key) {
        try {
            String v = r.param(key).trim();
            return v.isEmpty() ? 0 : Double.parseDouble(v);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static JsonObject tc(BackendServer s) {
        return s.data.getAsJsonObject("teleConsult");
    }

    private static JsonArray appointments(BackendServer s) {
        if (!s.data.has("teleAppointments")) {
            s.data.add("teleAppointments", new JsonArray());
        }
        return s.data.getAsJsonArray("teleAppointments");
    }

    static JsonObject doctor(BackendServer s, String id) {
        for (JsonElement d : s.data.getAsJsonArray("doctors")) {
            if (str(d, "doctorId").equalsIgnoreCase(id) || ("M" + str(d, "doctorId").replace("-", "")).equalsIgnoreCase(id)) {
                return d.getAsJsonObject();
            }
        }
        return null;
    }

    /** The tele-consult doctor (one with a fee) of a clinic. */
    private static JsonObject doctorOfClinic(BackendServer s, String clinicCode) {
        for (JsonElement d : s.data.getAsJsonArray("doctors")) {
            if (str(d, "clinicId").equalsIgnoreCase(clinicCode) && tc(s).getAsJsonObject("fees").has(str(d, "doctorId"))) {
                return d.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject slot(BackendServer s, String slotId) {
        for (JsonElement e : s.data.getAsJsonArray("slots")) {
            if (str(e, "slotId").equals(slotId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The stored appointment with this id that the account (or, for a member, a dependant of theirs) booked; null if none. */
    static JsonObject appointment(BackendServer s, JsonObject account, String appointmentId) {
        for (JsonElement e : appointments(s)) {
            if (!str(e, "appointmentId").equals(appointmentId)) {
                continue;
            }
            String owner = str(e, "uuid");
            JsonObject principal = s.principalOf(owner);
            if (account == null || owner.equalsIgnoreCase(str(account, "uuid"))
                    || (principal != null && str(principal, "uuid").equalsIgnoreCase(str(account, "uuid")))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String newId(BackendServer s, String prefix) {
        return prefix + (100000 + s.random.nextInt(900000));
    }

    private static long epochMillis(String gmt) {
        return java.time.LocalDateTime.parse(gmt, GMT_FORMAT).atZone(SGT).toInstant().toEpochMilli();
    }

    private static JsonObject errorBody(String code) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "error");
        JsonArray errors = new JsonArray();
        errors.add(code);
        o.add("actionErrors", errors);
        return o;
    }

    /**
     * ConsultationCostSReturnObj: the fee of the clinic's doctor, plus the surcharge when
     * visitDateTime ("dd.MM.yyyy HH:mm:ss") falls after hours, plus GST on both. The corporate
     * quote claims the fee and its GST up to teleConsult.capping (the surcharge is not covered);
     * the private quote claims nothing.
     */
    private static BackendServer.Reply consultationCost(BackendServer s, BackendServer.Request r) {
        if (s.badToken(r)) {
            return BackendServer.sessionError();
        }
        JsonObject d = doctorOfClinic(s, r.param("clinicCode"));
        if (d == null) {
            return new BackendServer.Reply(400, "application/json", errorBody("clinic.error.notFound").toString());
        }
        String visit = r.param("visitDateTime");
        boolean surchargeDue;
        try {
            java.time.LocalDateTime t = java.time.LocalDateTime.parse(visit, java.time.format.DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm:ss"));
            surchargeDue = afterHours(t.toString());
        } catch (RuntimeException e) {
            return new BackendServer.Reply(400, "application/json", errorBody("visit.error.dateTime").toString());
        }
        double gstPercent = tc(s).get("gstPercent").getAsDouble();
        double price = tc(s).getAsJsonObject("fees").get(str(d, "doctorId")).getAsDouble();
        double surcharge = surchargeDue ? num(tc(s).getAsJsonObject("surcharge"), "amount") : 0;
        double tax = round2((price + surcharge) * gstPercent / 100);
        double grandTotal = round2(price + surcharge + tax);
        double capping = tc(s).get("capping").getAsDouble();
        double claim = round2(Math.min(capping, price + price * gstPercent / 100));
        JsonObject o = new JsonObject();
        o.addProperty("status", "ok");
        o.addProperty("actionMessages", "");
        o.add("consultationCostCorporateS", costItem(price, surcharge, tax, grandTotal, claim, capping));
        o.add("consultationCostPrivateS", costItem(price, surcharge, tax, grandTotal, 0, 0));
        o.addProperty("expiryDate", "");
        return BackendServer.json(o);
    }

    private static JsonObject costItem(double price, double surcharge, double tax, double grandTotal, double claim, double capping) {
        JsonObject c = new JsonObject();
        c.addProperty("capping", capping);
        c.addProperty("claim", claim);
        c.addProperty("coins", 0.0);
        c.addProperty("consultPrice", price);
        c.addProperty("copay", 0.0);
        c.addProperty("grandTotal", grandTotal);
        c.addProperty("tax", tax);
        c.addProperty("unclaim", round2(grandTotal - claim));
        c.addProperty("surchargePrice", surcharge);
        c.addProperty("surchargeCovered", false);
        return c;
    }

    /** SymptomsReturnObj: keeps the symptoms (faqs) and answers their clinicalInfoId and the on-duty doctor's clinic. */
    private static BackendServer.Reply clinicalInfo(BackendServer s, BackendServer.Request r) {
        JsonObject p = s.accountOf(r);
        if (p == null) {
            return tele("ERR_401", "Invalid account token", null);
        }
        if (!r.json.has("faqs") || r.json.get("faqs").isJsonNull()) {
            return tele("ERR_400", "Symptoms are required", null);
        }
        String id = newId(s, "CI-");
        JsonObject info = new JsonObject();
        info.addProperty("clinicalInfoId", id);
        info.addProperty("uuid", str(p, "uuid"));
        info.add("faqs", r.json.get("faqs").deepCopy());
        synchronized (s.data) {
            if (!s.data.has("teleClinicalInfo")) {
                s.data.add("teleClinicalInfo", new JsonArray());
            }
            s.data.getAsJsonArray("teleClinicalInfo").add(info);
        }
        JsonObject d = new JsonObject();
        d.addProperty("clinicalInfoId", id);
        JsonObject onDuty = doctor(s, str(tc(s).getAsJsonObject("onDemand"), "doctorId"));
        d.addProperty("clinicCode", onDuty == null ? "" : str(onDuty, "clinicId"));
        return tele("SUC_200", "", d);
    }

    /**
     * AppointmentReturnObj: books the slot (scheduleId) for the account and marks it booked, so
     * page/doctor no longer offers it; a slot already booked gets ERR_501. No scheduleId with
     * consultationType "3" books the on-duty doctor now (on demand). Visit date and times are
     * epoch milliseconds, as the app reads them.
     */
    private static BackendServer.Reply submitAppointment(BackendServer s, BackendServer.Request r) {
        JsonObject p = s.accountOf(r);
        if (p == null) {
            return tele("ERR_401", "Invalid account token", null);
        }
        String scheduleId = r.param("scheduleId");
        JsonObject d;
        String begin;
        String end;
        synchronized (s.data) {
            if (scheduleId.isEmpty()) {
                if (!"3".equals(r.param("consultationType"))) {
                    return tele("ERR_400", "Please choose a time slot", null);
                }
                d = doctor(s, str(tc(s).getAsJsonObject("onDemand"), "doctorId"));
                if (d == null) {
                    return tele("ERR_404", "No doctor is on duty now", null);
                }
                java.time.LocalDateTime now = java.time.LocalDateTime.now(SGT).withNano(0);
                begin = now.format(GMT_FORMAT);
                end = now.plusMinutes(30).format(GMT_FORMAT);
            } else {
                JsonObject slot = slot(s, scheduleId);
                if (slot == null) {
                    return tele("ERR_404", "Time slot not found", null);
                }
                if (slot.get("booked").getAsBoolean()) {
                    return tele("ERR_501", "This time slot has just been booked. Please choose another one.", null);
                }
                d = doctor(s, str(slot, "doctorId"));
                java.time.LocalDateTime t = java.time.LocalDateTime.parse(str(slot, "date") + "T" + str(slot, "time"));
                begin = t.format(GMT_FORMAT);
                end = t.plusMinutes(30).format(GMT_FORMAT);
                slot.addProperty("booked", true);
            }
            JsonObject a = new JsonObject();
            a.addProperty("appointmentId", newId(s, "APT-"));
            a.addProperty("uuid", str(p, "uuid"));
            a.addProperty("doctorId", str(d, "doctorId"));
            a.addProperty("slotId", scheduleId);
            a.addProperty("begin", begin);
            a.addProperty("end", end);
            a.addProperty("created", java.time.LocalDateTime.now(SGT).withNano(0).format(GMT_FORMAT));
            a.addProperty("status", 0);
            a.addProperty("serviceCode", r.param("serviceCode"));
            a.addProperty("clinicalInfoId", r.param("clinicalInfoId"));
            a.addProperty("visitId", "");
            a.add("prescriptions", new JsonArray());
            appointments(s).add(a);
            JsonObject data = new JsonObject();
            data.addProperty("appointmentId", str(a, "appointmentId"));
            data.addProperty("clinicCode", str(d, "clinicId"));
            data.addProperty("doctorId", str(d, "doctorId"));
            data.addProperty("doctorName", str(d, "name"));
            data.addProperty("isFindDcotor", true);
            data.addProperty("visitDate", String.valueOf(epochMillis(begin)));
            data.addProperty("visitStartTime", String.valueOf(epochMillis(begin)));
            data.addProperty("visitEndTime", String.valueOf(epochMillis(end)));
            return tele("SUC_200", "", data);
        }
    }

    /**
     * SubmitConsultReturnObj: records the consultation's visit for an appointment and answers its
     * visitId; an amount to pay (paymentAmt) with no payment reference is refused.
     */
    private static BackendServer.Reply submitTransaction(BackendServer s, BackendServer.Request r) {
        if (s.badToken(r)) {
            return BackendServer.sessionError();
        }
        JsonObject o = new JsonObject();
        JsonObject a = appointment(s, null, r.param("appointmentId"));
        if (a == null) {
            o.addProperty("status", "error");
            o.addProperty("actionMessages", "Appointment not found");
            return BackendServer.json(o);
        }
        if (num(r, "paymentAmt") > 0 && r.param("paymentId").isEmpty()) {
            o.addProperty("status", "error");
            o.addProperty("actionMessages", "Payment has not been received for this consultation");
            return BackendServer.json(o);
        }
        synchronized (s.data) {
            if (str(a, "visitId").isEmpty()) {
                a.addProperty("visitId", newId(s, "V-"));
            }
        }
        o.addProperty("status", "ok");
        o.addProperty("visitId", str(a, "visitId"));
        o.addProperty("actionMessages", "");
        return BackendServer.json(o);
    }

    /**
     * TeleLoginReturnObj: stores the payment record (AppointmentPaymentObj) as the appointment's
     * consultationPaymentInfo; an amount left to pay (unClaim) with no payment id is refused. A
     * rescheduled booking's oldAppointmentId is cancelled and its slot offered again.
     */
    private static BackendServer.Reply appointmentPayment(BackendServer s, BackendServer.Request r) {
        JsonObject p = s.accountOf(r);
        if (p == null) {
            return tele("ERR_401", "Invalid account token", null);
        }
        JsonObject a = appointment(s, p, r.param("appointmentId"));
        if (a == null) {
            return tele("ERR_404", "Appointment not found", null);
        }
        double unClaim = num(r.json, "unClaim");
        if (unClaim > 0 && r.param("paymentId").isEmpty()) {
            return tele("ERR_402", "Payment has not been received for this consultation", null);
        }
        JsonObject info = new JsonObject();
        info.addProperty("visitId", r.param("visitId"));
        info.addProperty("paymentId", r.param("paymentId"));
        info.addProperty("paymentOption", r.param("paymentOption"));
        info.addProperty("paymentCardInfo", r.param("paymentCardInfo"));
        info.addProperty("companyOfPatient", r.param("companyOfPatient"));
        info.addProperty("consultPrice", num(r.json, "consultPrice"));
        info.addProperty("tax", num(r.json, "tax"));
        info.addProperty("grandTotal", num(r.json, "grandTotal"));
        info.addProperty("claim", num(r.json, "claim"));
        info.addProperty("unClaim", unClaim);
        info.addProperty("paymentAmt", num(r.json, "paymentAmt"));
        synchronized (s.data) {
            a.add("consultationPaymentInfo", info);
            if (!r.param("visitId").isEmpty()) {
                a.addProperty("visitId", r.param("visitId"));
            }
            if (!r.param("oldAppointmentId").isEmpty()) {
                JsonObject old = appointment(s, p, r.param("oldAppointmentId"));
                if (old != null && old.get("status").getAsInt() == 0) {
                    old.addProperty("status", 4);
                    JsonObject oldSlot = slot(s, str(old, "slotId"));
                    if (oldSlot != null) {
                        oldSlot.addProperty("booked", false);
                    }
                }
            }
        }
        JsonObject d = new JsonObject();
        d.addProperty("userId", str(p, "uuid"));
        return tele("SUC_200", "Payment recorded", d);
    }

    /** AppointmentInfoReturnObj: the stored appointment, its payments, prescriptions (priced from teleConsult.drugs) and delivery. */
    private static BackendServer.Reply queryAppointment(BackendServer s, BackendServer.Request r) {
        JsonObject p = s.accountOf(r);
        if (p == null) {
            return tele("ERR_401", "Invalid account token", null);
        }
        JsonObject a = appointment(s, p, r.param("appointmentId"));
        if (a == null) {
            return tele("ERR_404", "Appointment not found", null);
        }
        return tele("SUC_200", "", appointmentData(s, a));
    }

    /** An appointment in AppointmentInfoReturnObj.Data's field names; the gmt times are epoch milliseconds, as ConsultationAdapter and WaitingRoomFragment read them. */
    static JsonObject appointmentData(BackendServer s, JsonObject a) {
        JsonObject d = new JsonObject();
        JsonObject doc = doctor(s, str(a, "doctorId"));
        JsonObject patient = s.person(str(a, "uuid"));
        int status = a.get("status").getAsInt();
        d.addProperty("appointmentId", str(a, "appointmentId"));
        d.addProperty("cancelable", status == 0);
        d.addProperty("doctorId", str(a, "doctorId"));
        d.addProperty("doctorName", doc == null ? "" : str(doc, "name"));
        d.addProperty("gmtAppointmentBegin", String.valueOf(epochMillis(str(a, "begin"))));
        d.addProperty("gmtAppointmentEnd", String.valueOf(epochMillis(str(a, "end"))));
        d.addProperty("gmtCreated", String.valueOf(epochMillis(str(a, "created"))));
        d.addProperty("medicalCertificate", str(a, "medicalCertificate"));
        d.addProperty("patientName", patient == null ? "" : str(patient, "name"));
        d.addProperty("receipt", str(a, "receipt"));
        d.addProperty("status", status);
        d.addProperty("memo", str(a, "memo"));
        d.addProperty("serviceCode", str(a, "serviceCode"));
        d.addProperty("gst", tc(s).get("gstPercent").getAsDouble() / 100);
        JsonObject pay = a.has("consultationPaymentInfo") ? a.getAsJsonObject("consultationPaymentInfo").deepCopy() : new JsonObject();
        if (!pay.has("visitId")) {
            pay.addProperty("visitId", str(a, "visitId"));
        }
        d.add("consultationPaymentInfo", pay);
        if (a.has("medicalRecord")) {
            d.add("medicalRecord", a.get("medicalRecord").deepCopy());
        }
        JsonArray prescriptions = new JsonArray();
        for (JsonElement e : a.getAsJsonArray("prescriptions")) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            JsonObject drug = tc(s).getAsJsonObject("drugs").getAsJsonObject(str(e, "drugCode"));
            if (drug != null) {
                item.addProperty("medicine", str(drug, "medicine"));
                item.addProperty("unit", str(drug, "unit"));
                item.addProperty("price", drug.get("price").getAsDouble());
                item.addProperty("contractPrice", drug.get("price").getAsDouble());
                item.addProperty("hasCovered", drug.get("covered").getAsBoolean());
            }
            prescriptions.add(item);
        }
        d.add("prescriptions", prescriptions);
        if (a.has("prescriptionPaymentInfo")) {
            d.add("prescriptionPaymentInfo", a.get("prescriptionPaymentInfo").deepCopy());
        }
        if (a.has("deliveryInfo")) {
            d.add("deliveryInfo", a.get("deliveryInfo").deepCopy());
        }
        return d;
    }

    // ------------------------------------------------------------------------------------------
    // Medicine delivery: delivery windows, drug cost, prescription order

    /**
     * MedicalDeliveryReturnObj: the delivery windows (epoch-millisecond begin and end) of the next
     * teleConsult.deliveryDays days, for an appointment whose medicine is still to be ordered (status 1).
     */
    private static BackendServer.Reply deliveryTime(BackendServer s, BackendServer.Request r) {
        JsonObject p = s.accountOf(r);
        if (p == null) {
            return tele("ERR_401", "Invalid account token", null);
        }
        JsonObject a = appointment(s, p, r.param("appointmentId"));
        if (a == null) {
            return tele("ERR_404", "Appointment not found", null);
        }
        if (a.get("status").getAsInt() != 1 || a.getAsJsonArray("prescriptions").size() == 0) {
            return tele("ERR_400", "There is no medicine to deliver for this consultation", null);
        }
        JsonArray list = new JsonArray();
        java.time.LocalDate today = java.time.LocalDate.now(SGT);
        for (int day = 1; day <= tc(s).get("deliveryDays").getAsInt(); day++) {
            for (JsonElement w : tc(s).getAsJsonArray("deliveryWindows")) {
                JsonObject slot = new JsonObject();
                slot.addProperty("beginTime", String.valueOf(today.plusDays(day).atTime(java.time.LocalTime.parse(w.getAsJsonArray().get(0).getAsString())).atZone(SGT).toInstant().toEpochMilli()));
                slot.addProperty("endTime", String.valueOf(today.plusDays(day).atTime(java.time.LocalTime.parse(w.getAsJsonArray().get(1).getAsString())).atZone(SGT).toInstant().toEpochMilli()));
                list.add(slot);
            }
        }
        return tele("SUC_200", "", list);
    }

    /** The drug lines to price: DrugList (JSON array of {drugCode, qty}) if given, else the prescriptions of the visit or appointment. */
    private static JsonArray drugLines(BackendServer s, String drugList, JsonObject a) {
        if (drugList != null && drugList.trim().startsWith("[")) {
            return com.google.gson.JsonParser.parseString(drugList).getAsJsonArray();
        }
        return a == null ? null : a.getAsJsonArray("prescriptions");
    }

    private static JsonObject appointmentOfVisit(BackendServer s, String visitId) {
        for (JsonElement e : appointments(s)) {
            if (!visitId.isEmpty() && str(e, "visitId").equals(visitId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * The drug cost of the lines: {drugTotal, coveredTotal, uncoveredTotal, deliveryFee,
     * consultGrandTotal, consultClaim}, each drug at its teleConsult.drugs price times its qty.
     */
    private static double[] drugSums(BackendServer s, JsonArray lines, JsonObject a) {
        double covered = 0;
        double uncovered = 0;
        for (JsonElement e : lines) {
            JsonObject drug = tc(s).getAsJsonObject("drugs").getAsJsonObject(str(e, "drugCode"));
            double price = drug != null ? drug.get("price").getAsDouble() : num(e.getAsJsonObject(), "price");
            double amount = price * num(e.getAsJsonObject(), "qty");
            if (drug == null || drug.get("covered").getAsBoolean()) {
                covered += amount;
            } else {
                uncovered += amount;
            }
        }
        JsonObject pay = a != null && a.has("consultationPaymentInfo") ? a.getAsJsonObject("consultationPaymentInfo") : new JsonObject();
        return new double[]{round2(covered + uncovered), round2(covered), round2(uncovered), tc(s).get("deliveryFee").getAsDouble(),
                num(pay, "grandTotal"), num(pay, "claim")};
    }

    /**
     * One drug-cost quote (CalculateDrugCostItem / LFDrugCostItem): GST on drugs and delivery;
     * the corporate quote claims the covered drugs and the delivery with their GST up to teleConsult.capping, the
     * private one nothing; the overall figures add the consultation's own grand total and claim.
     */
    private static JsonObject drugItem(BackendServer s, double[] sums, boolean corporate) {
        double gst = tc(s).get("gstPercent").getAsDouble() / 100;
        double capping = tc(s).get("capping").getAsDouble();
        double tax = round2((sums[0] + sums[3]) * gst);
        double grandTotal = round2(sums[0] + sums[3] + tax);
        double claim = corporate ? round2(Math.min(capping, (sums[1] + sums[3]) * (1 + gst))) : 0;
        JsonObject c = new JsonObject();
        c.addProperty("capping", corporate ? capping : 0);
        c.addProperty("claim", claim);
        c.addProperty("coins", 0.0);
        c.addProperty("copay", 0.0);
        c.addProperty("drugTotal", sums[0]);
        c.addProperty("grandTotal", grandTotal);
        c.addProperty("tax", tax);
        c.addProperty("unclaim", round2(grandTotal - claim));
        c.addProperty("overallTax", tax);
        c.addProperty("overallGrandTotal", round2(grandTotal + sums[4]));
        c.addProperty("overallClaim", round2(claim + sums[5]));
        c.addProperty("overallUnclaim", round2(grandTotal + sums[4] - claim - sums[5]));
        return c;
    }

    /** CalculateDrugCostReturnObj (app API m_calculateDrugCost): the cost of DrugList, or of the visit's prescriptions. */
    private static BackendServer.Reply drugCost(BackendServer s, BackendServer.Request r) {
        if (s.badToken(r)) {
            return BackendServer.sessionError();
        }
        JsonObject a = appointmentOfVisit(s, r.param("visitid"));
        JsonArray lines;
        try {
            lines = drugLines(s, r.param("DrugList"), a);
        } catch (RuntimeException e) {
            lines = null;
        }
        JsonObject o = new JsonObject();
        if (lines == null || lines.size() == 0) {
            o.addProperty("status", "error");
            o.addProperty("actionMessages", "No drugs to price");
            return BackendServer.json(o);
        }
        double[] sums = drugSums(s, lines, a);
        JsonObject delivery = new JsonObject();
        delivery.addProperty("deliveryFee", sums[3]);
        delivery.addProperty("deliveryId", "DL-" + (a == null ? r.param("visitid") : str(a, "visitId")));
        o.addProperty("status", "ok");
        o.addProperty("actionMessages", "");
        o.add("deliveryInfo", delivery);
        o.add("drugCostCorporate", drugItem(s, sums, true));
        o.add("drugCostPrivate", drugItem(s, sums, false));
        return BackendServer.json(o);
    }

    /** LFDrugCostReturnObj (tele server calculateDrugCost): the cost of the appointment's prescriptions. */
    private static BackendServer.Reply lfDrugCost(BackendServer s, BackendServer.Request r) {
        JsonObject p = s.accountOf(r);
        if (p == null) {
            return tele("ERR_401", "Invalid account token", null);
        }
        JsonObject a = appointment(s, p, r.param("appointmentId"));
        if (a == null || a.getAsJsonArray("prescriptions").size() == 0) {
            return tele("ERR_404", "No prescription found for this appointment", null);
        }
        double[] sums = drugSums(s, a.getAsJsonArray("prescriptions"), a);
        double gst = tc(s).get("gstPercent").getAsDouble() / 100;
        JsonObject corporate = drugItem(s, sums, true);
        JsonObject priv = drugItem(s, sums, false);
        JsonObject delivery = new JsonObject();
        delivery.addProperty("deliveryFee", sums[3]);
        delivery.addProperty("deliveryId", Long.parseLong(str(a, "appointmentId").replaceAll("\\D", "")));
        delivery.addProperty("tax", round2(sums[3] * gst));
        delivery.addProperty("grandTotal", round2(sums[3] * (1 + gst)));
        JsonObject uncovered = new JsonObject();
        uncovered.addProperty("drugTotal", sums[2]);
        uncovered.addProperty("tax", round2(sums[2] * gst));
        uncovered.addProperty("grandTotal", round2(sums[2] * (1 + gst)));
        JsonObject selfPay = new JsonObject();
        selfPay.addProperty("corporateCost", corporate.get("unclaim").getAsDouble());
        selfPay.addProperty("privateCost", priv.get("unclaim").getAsDouble());
        JsonObject d = new JsonObject();
        d.add("deliveryInfo", delivery);
        d.add("drugCostCorporate", corporate);
        d.add("drugCostPrivate", priv);
        d.add("selfPayGrandTotalDTO", selfPay);
        d.add("uncoveredDrug", uncovered);
        d.add("actionMessages", new JsonArray());
        return tele("SUC_200", "", d);
    }

    /**
     * SubmitPrescriptionReturnObj: orders the appointment's medicine for delivery (its status goes
     * from 1, pending medication, to 2, pending delivery) and answers the delivery code as data.
     * An amount to pay (paymentAmt) with no payment id is refused.
     */
    private static BackendServer.Reply submitPrescription(BackendServer s, BackendServer.Request r) {
        JsonObject p = s.accountOf(r);
        if (p == null) {
            return tele("ERR_401", "Invalid account token", null);
        }
        JsonObject a = appointment(s, p, r.param("appointmentId"));
        if (a == null) {
            return tele("ERR_404", "Appointment not found", null);
        }
        JsonObject pay = r.json.has("paymentInfo") && r.json.get("paymentInfo").isJsonObject() ? r.json.getAsJsonObject("paymentInfo") : new JsonObject();
        JsonObject address = r.json.has("deliveryAddress") && r.json.get("deliveryAddress").isJsonObject() ? r.json.getAsJsonObject("deliveryAddress") : new JsonObject();
        // the plan's member records keep the postcode within the address line, so only a line is required
        if (str(address, "addressLine1").trim().isEmpty()) {
            return tele("ERR_400", "Please provide the delivery address", null);
        }
        if (r.param("deliveryBeginTime").isEmpty() || r.param("deliveryEndTime").isEmpty()) {
            return tele("ERR_400", "Please choose a delivery date and time", null);
        }
        if (num(pay, "paymentAmt") > 0 && str(pay, "paymentId").isEmpty()) {
            return tele("ERR_402", "Payment has not been received for this order", null);
        }
        synchronized (s.data) {
            if (a.get("status").getAsInt() != 1) {
                return tele("ERR_400", "The medicine for this consultation has already been ordered", null);
            }
            String code = newId(s, "DC");
            JsonObject delivery = new JsonObject();
            delivery.add("deliveryAddress", address.deepCopy());
            delivery.addProperty("deliveryBeginTime", Long.parseLong(r.param("deliveryBeginTime")));
            delivery.addProperty("deliveryEndTime", Long.parseLong(r.param("deliveryEndTime")));
            delivery.addProperty("deliveryCode", code);
            delivery.addProperty("deliveryStatus", 0);
            JsonObject info = new JsonObject();
            for (String key : new String[]{"visitId", "paymentId", "paymentOption", "paymentCardInfo", "companyOfPatient"}) {
                info.addProperty(key, str(pay, key));
            }
            for (String key : new String[]{"deliveryFee", "drugClaim", "drugGrandTotal", "drugTax", "drugUnClaim", "overallClaim",
                    "overallGrandTotal", "overallTax", "overallUnClaim", "paymentAmt"}) {
                info.addProperty(key, num(pay, key));
            }
            a.add("deliveryInfo", delivery);
            a.add("prescriptionPaymentInfo", info);
            a.addProperty("status", 2);
            return tele("SUC_200", "", new com.google.gson.JsonPrimitive(code));
        }
    }

    // ------------------------------------------------------------------------------------------
    // One-time password (MFA host): token, code, check

    /** The one-time password last issued for this mobile number (or e-mail) and not yet used, as the SMS would show it; null if none. */
    public static String pendingTeleOtp(BackendServer s, String mobileOrEmail) {
        String tokenId = s.otps.get("TELE-TO:" + mobileOrEmail);
        return tokenId == null ? null : s.otps.get("TELE-OTP:" + tokenId);
    }

    /** CreateTokenReturnObj, HTTP 201 (the only status the app takes as success): a token id for the product and user named in the query. */
    private static BackendServer.Reply createToken(BackendServer s, BackendServer.Request r) {
        if (r.param("product").isEmpty() || r.param("username").isEmpty()) {
            return new BackendServer.Reply(401, "application/json", "{\"message\":\"There is a problem in parameters\"}");
        }
        String tokenId = java.util.UUID.randomUUID().toString().replace("-", "");
        s.otps.put("TELE-TOKEN:" + tokenId, r.param("username"));
        JsonObject o = new JsonObject();
        o.addProperty("tokenId", tokenId);
        o.addProperty("udid", java.util.UUID.randomUUID().toString());
        return new BackendServer.Reply(201, "application/json", o.toString());
    }

    /**
     * CreateOTPReturnObj, HTTP 201: a six-digit code for the token, sent (in the stand-in: kept
     * for pendingTeleOtp) to the mobile number or e-mail. Its check, V1/Get/TokenId/{t}/OTP/{code},
     * answers "Active OTP" once; any other code there is not found.
     */
    private static BackendServer.Reply createOtp(BackendServer s, BackendServer.Request r) {
        String tokenId = r.param("tokenId");
        String to = !r.param("mobileNo").isEmpty() ? r.param("mobileNo") : r.param("emailId");
        if (!s.otps.containsKey("TELE-TOKEN:" + tokenId) || to.isEmpty()) {
            return new BackendServer.Reply(401, "application/json", "{\"message\":\"There is a problem in parameters\"}");
        }
        String code = String.format("%06d", s.random.nextInt(1000000));
        s.otps.put("TELE-OTP:" + tokenId, code);
        s.otps.put("TELE-TO:" + to, tokenId);
        if (!r.param("emailId").isEmpty()) {
            s.otps.put("TELE-TO:" + r.param("emailId"), tokenId);
        }
        s.routes.put("V1/Get/TokenId/" + tokenId + "/OTP/" + code, q -> verifyOtp(s, tokenId, code));
        JsonObject o = new JsonObject();
        o.addProperty("notificationResponse", "OTP sent");
        return new BackendServer.Reply(201, "application/json", o.toString());
    }

    /** TeleVerifyOTPReturnObj: "Active OTP" while the code is the token's pending one, then "Invalid OTP". */
    private static BackendServer.Reply verifyOtp(BackendServer s, String tokenId, String code) {
        JsonObject o = new JsonObject();
        if (s.otps.remove("TELE-OTP:" + tokenId, code)) {
            o.addProperty("code", "200");
            o.addProperty("message", "Active OTP");
        } else {
            o.addProperty("code", "400");
            o.addProperty("message", "Invalid OTP");
        }
        return BackendServer.json(o);
    }

    // ------------------------------------------------------------------------------------------
    // Other tele-consult pages

    /** ServiceCodeReturnObj: the consultation services offered (teleConsult.serviceCodes). */
    private static BackendServer.Reply serviceCodes(BackendServer s, BackendServer.Request r) {
        if (s.accountOf(r) == null) {
            return tele("ERR_401", "Invalid account token", null);
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : tc(s).getAsJsonArray("serviceCodes")) {
            JsonObject c = new JsonObject();
            c.addProperty("serviceCode", e.getAsString());
            list.add(c);
        }
        return tele("SUC_200", "", list);
    }

    /** DoctorInfoReturnObj: a doctor (by id or MCR number) with the slots still free. */
    private static BackendServer.Reply doctorInfo(BackendServer s, BackendServer.Request r) {
        if (s.accountOf(r) == null) {
            return tele("ERR_401", "Invalid account token", null);
        }
        JsonObject d = doctor(s, r.param("doctorId"));
        if (d == null) {
            return tele("ERR_404", "Doctor not found", null);
        }
        String doctorId = str(d, "doctorId");
        JsonArray scheduling = new JsonArray();
        int booked = 0;
        for (JsonElement slot : s.data.getAsJsonArray("slots")) {
            if (!str(slot, "doctorId").equals(doctorId)) {
                continue;
            }
            boolean free = !slot.getAsJsonObject().get("booked").getAsBoolean();
            booked += free ? 0 : 1;
            JsonObject sc = new JsonObject();
            sc.addProperty("scheduleId", str(slot, "slotId"));
            sc.addProperty("date", str(slot, "date"));
            sc.addProperty("beginTime", str(slot, "time"));
            sc.addProperty("endTime", plusMinutes(str(slot, "time"), 30));
            sc.addProperty("isAvailable", free);
            scheduling.add(sc);
        }
        int consulted = 0;
        for (JsonElement a : appointments(s)) {
            consulted += str(a, "doctorId").equals(doctorId) && a.getAsJsonObject().get("status").getAsInt() != 4 ? 1 : 0;
        }
        JsonObject clinic = null;
        for (JsonElement c : s.data.getAsJsonArray("clinics")) {
            if (str(c, "clinicId").equalsIgnoreCase(str(d, "clinicId")) || str(c, "clinicCode").equalsIgnoreCase(str(d, "clinicId"))) {
                clinic = c.getAsJsonObject();
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("doctorId", doctorId);
        o.addProperty("doctorMcrNo", "M" + doctorId.replace("-", ""));
        o.addProperty("doctorName", str(d, "name"));
        // the profile dialog loads the picture unchecked: its address here (the stand-in has no photos)
        o.addProperty("doctorPicture", s.url() + "/doctor/photo/" + doctorId + ".png");
        o.addProperty("professionName", str(d, "specialty"));
        o.addProperty("areasOfExpertise", str(d, "specialty"));
        o.addProperty("practice", String.valueOf(java.time.LocalDate.now(SGT).getYear() - d.getAsJsonObject().get("practisingSince").getAsInt()));
        o.addProperty("education", "");
        o.addProperty("certifications", "");
        o.addProperty("professionalProfile", "");
        o.addProperty("consultedTimes", consulted);
        o.addProperty("isAvailable", scheduling.size() > booked);
        JsonArray clinics = new JsonArray();
        clinics.add(clinic == null ? str(d, "clinicId") : (clinic.has("name") ? str(clinic, "name") : str(d, "clinicId")));
        o.add("clinic", clinics);
        JsonArray languages = new JsonArray();
        languages.add("English");
        o.add("languageSpoken", languages);
        o.add("scheduling", scheduling);
        return tele("SUC_200", "", o);
    }

    /** OnDemandDoctorReturnObj: whether the on-duty doctor (teleConsult.onDemand) takes consultations now, with GST as a fraction. */
    private static BackendServer.Reply onDemandDoctor(BackendServer s, BackendServer.Request r) {
        if (s.accountOf(r) == null) {
            return tele("ERR_401", "Invalid account token", null);
        }
        JsonObject onDemand = tc(s).getAsJsonObject("onDemand");
        JsonObject d = new JsonObject();
        d.addProperty("hasDoctor", doctor(s, str(onDemand, "doctorId")) != null);
        d.addProperty("notes", str(onDemand, "notes"));
        d.addProperty("gst", tc(s).get("gstPercent").getAsDouble() / 100);
        return tele("SUC_200", "", d);
    }

    // ------------------------------------------------------------------------------------------
    // Card gateway (api/rest/version/100/merchant/{m}/session and .../order/{id})

    /**
     * PaymentSessionReturnObj: a checkout session for the order; the order's page
     * (.../order/{id}) then answers it as unpaid until the member pays it (BackendServer.payCheckout).
     */
    private static BackendServer.Reply paymentSession(BackendServer s, BackendServer.Request r) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("/merchant/([^/]+)/session$").matcher(r.path);
        if (!m.find()) {
            return new BackendServer.Reply(404, "text/plain", "No such endpoint: " + r.path);
        }
        String merchant = m.group(1);
        JsonObject order = r.json.has("order") && r.json.get("order").isJsonObject() ? r.json.getAsJsonObject("order") : new JsonObject();
        JsonObject o = new JsonObject();
        o.addProperty("merchant", merchant);
        if (str(order, "id").isEmpty() || num(order, "amount") <= 0) {
            JsonObject error = new JsonObject();
            error.addProperty("cause", "INVALID_REQUEST");
            error.addProperty("explanation", str(order, "id").isEmpty() ? "Missing parameter order.id" : "Invalid value for order.amount");
            error.addProperty("field", str(order, "id").isEmpty() ? "order.id" : "order.amount");
            error.addProperty("validationType", "INVALID");
            o.addProperty("result", "ERROR");
            o.add("error", error);
            return new BackendServer.Reply(400, "application/json", o.toString());
        }
        String orderId = str(order, "id");
        s.checkoutReturn = r.json.has("interaction") && r.json.get("interaction").isJsonObject() ? str(r.json.get("interaction"), "returnUrl") : null;
        String created = java.time.OffsetDateTime.now(java.time.ZoneOffset.UTC).withNano(0).toString();
        s.checkoutOrder = orderId;
        s.routes.put("order/" + orderId, q -> order(q, merchant, orderId, num(order, "amount"), str(order, "currency"), str(order, "description"), created, s.paidOrders.contains(orderId)));
        JsonObject session = new JsonObject();
        session.addProperty("id", "SESSION" + java.util.UUID.randomUUID().toString().replace("-", "").substring(0, 24).toUpperCase(java.util.Locale.ROOT));
        session.addProperty("updateStatus", "SUCCESS");
        session.addProperty("version", "1");
        o.addProperty("result", "SUCCESS");
        o.add("session", session);
        o.addProperty("successIndicator", java.util.UUID.randomUUID().toString().replace("-", "").substring(0, 16));
        return BackendServer.json(o);
    }

    /**
     * PaymentDetailsReturnObj: the order as created, with nothing authorised or captured; once
     * paid, captured in full from a Mastercard card.
     */
    private static BackendServer.Reply order(BackendServer.Request r, String merchant, String orderId, double amount, String currency, String description, String created, boolean paid) {
        JsonObject o = new JsonObject();
        o.addProperty("id", orderId);
        o.addProperty("merchant", merchant);
        o.addProperty("amount", amount);
        o.addProperty("currency", currency);
        o.addProperty("description", description);
        o.addProperty("creationTime", created);
        o.addProperty("lastUpdatedTime", created);
        o.addProperty("status", paid ? "CAPTURED" : "INITIATED");
        o.addProperty("result", paid ? "SUCCESS" : "FAILURE");
        o.addProperty("totalAuthorizedAmount", paid ? amount : 0.0);
        o.addProperty("totalCapturedAmount", paid ? amount : 0.0);
        o.addProperty("totalRefundedAmount", 0.0);
        if (paid) {
            // Every paid order reports this same fixed card, whatever was entered at checkout. A
            // real card gateway reports the masked number and brand of the card actually used.
            JsonObject card = new JsonObject();
            card.addProperty("brand", "MASTERCARD");
            card.addProperty("fundingMethod", "CREDIT");
            card.addProperty("number", "512345xxxxxx0008");
            JsonObject provided = new JsonObject();
            provided.add("card", card);
            JsonObject funds = new JsonObject();
            funds.addProperty("type", "CARD");
            funds.add("provided", provided);
            o.add("sourceOfFunds", funds);
        } else {
            JsonObject error = new JsonObject();
            error.addProperty("cause", "PAYMENT_NOT_COMPLETED");
            error.addProperty("explanation", "The payment for this order has not been completed.");
            o.add("error", error);
        }
        return BackendServer.json(o);
    }

    // ------------------------------------------------------------------------------------------
    // Cancel, reschedule, review

    /** AppointmentReturnObj: cancels an upcoming appointment (status 4) and offers its slot again. */
    private static BackendServer.Reply cancelAppointment(BackendServer s, BackendServer.Request r) {
        JsonObject p = s.accountOf(r);
        if (p == null) {
            return tele("ERR_401", "Invalid account token", null);
        }
        synchronized (s.data) {
            JsonObject a = appointment(s, p, r.param("appointmentId"));
            if (a == null) {
                return tele("ERR_404", "Appointment not found", null);
            }
            if (a.get("status").getAsInt() != 0) {
                return tele("ERR_400", "Only an upcoming consultation can be cancelled", null);
            }
            a.addProperty("status", 4);
            JsonObject slot = slot(s, str(a, "slotId"));
            if (slot != null) {
                slot.addProperty("booked", false);
            }
            JsonObject d = new JsonObject();
            d.addProperty("appointmentId", str(a, "appointmentId"));
            return tele("SUC_200", "Cancelled", d);
        }
    }

    /**
     * CheckRescheduleReturnObj: whether the upcoming appointment can move to the free slot
     * scheduleId at the same cost (pass: both or neither after hours, and the old and new slot's
     * doctors have the same fee); otherwise the surcharge and its periods, with the appointment's
     * clinicalInfoId. A taken slot gets ERR_501.
     */
    private static BackendServer.Reply checkReschedule(BackendServer s, BackendServer.Request r) {
        JsonObject p = s.accountOf(r);
        if (p == null) {
            return tele("ERR_401", "Invalid account token", null);
        }
        JsonObject a = appointment(s, p, r.param("oldAppointmentId"));
        if (a == null || a.get("status").getAsInt() != 0) {
            return tele("ERR_404", "Upcoming appointment not found", null);
        }
        JsonObject slot = slot(s, r.param("scheduleId"));
        if (slot == null) {
            return tele("ERR_404", "Time slot not found", null);
        }
        if (slot.get("booked").getAsBoolean()) {
            return tele("ERR_501", "This time slot has just been booked. Please choose another one.", null);
        }
        boolean newAfterHours = afterHours(str(slot, "date") + " " + str(slot, "time"));
        JsonObject surcharge = tc(s).getAsJsonObject("surcharge");
        JsonObject d = new JsonObject();
        d.addProperty("clinicalInfoId", str(a, "clinicalInfoId"));
        JsonObject fees = tc(s).getAsJsonObject("fees");
        d.addProperty("pass", newAfterHours == afterHours(str(a, "begin"))
                && java.util.Objects.equals(fees.get(str(a, "doctorId")), fees.get(str(slot, "doctorId"))));
        d.addProperty("surcharge", str(surcharge, "amount"));
        d.add("timing", surcharge.get("timing").deepCopy());
        return tele("SUC_200", "", d);
    }

    /** RescheduleReturnObj: moves the upcoming appointment to the free slot scheduleId; the old slot is offered again. */
    private static BackendServer.Reply reschedule(BackendServer s, BackendServer.Request r) {
        JsonObject p = s.accountOf(r);
        if (p == null) {
            return tele("ERR_401", "Invalid account token", null);
        }
        synchronized (s.data) {
            JsonObject a = appointment(s, p, r.param("appointmentId"));
            if (a == null || a.get("status").getAsInt() != 0) {
                return tele("ERR_404", "Upcoming appointment not found", null);
            }
            JsonObject slot = slot(s, r.param("scheduleId"));
            if (slot == null) {
                return tele("ERR_404", "Time slot not found", null);
            }
            if (slot.get("booked").getAsBoolean()) {
                return tele("ERR_501", "This time slot has just been booked. Please choose another one.", null);
            }
            JsonObject old = slot(s, str(a, "slotId"));
            if (old != null) {
                old.addProperty("booked", false);
            }
            slot.addProperty("booked", true);
            java.time.LocalDateTime t = java.time.LocalDateTime.parse(str(slot, "date") + "T" + str(slot, "time"));
            a.addProperty("slotId", str(slot, "slotId"));
            a.addProperty("doctorId", str(slot, "doctorId"));
            a.addProperty("begin", t.format(GMT_FORMAT));
            a.addProperty("end", t.plusMinutes(30).format(GMT_FORMAT));
            return tele("SUC_200", "Rescheduled", null);
        }
    }

    /** SymptomsReturnObj: keeps the patient's review (service rating and comment) of a consultation not cancelled, once. */
    private static BackendServer.Reply review(BackendServer s, BackendServer.Request r) {
        JsonObject p = s.accountOf(r);
        if (p == null) {
            return tele("ERR_401", "Invalid account token", null);
        }
        synchronized (s.data) {
            JsonObject a = appointment(s, p, r.param("appointmentId"));
            if (a == null) {
                return tele("ERR_404", "Appointment not found", null);
            }
            if (a.get("status").getAsInt() == 4) {
                return tele("ERR_400", "This consultation was cancelled", null);
            }
            if (a.has("review")) {
                return tele("ERR_400", "This consultation has already been reviewed", null);
            }
            JsonObject review = new JsonObject();
            review.addProperty("comment", r.param("comment"));
            review.add("reviews", r.json.has("reviews") ? r.json.get("reviews").deepCopy() : new JsonObject());
            a.add("review", review);
            JsonObject d = new JsonObject();
            d.addProperty("appointmentId", str(a, "appointmentId"));
            return tele("SUC_200", "Thank you for your feedback", d);
        }
    }
}
