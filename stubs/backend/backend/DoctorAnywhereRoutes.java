package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiFunction;

/**
 * The backend stand-in's pages for the doctor-anywhere registration, profile and booking; see BackendServer.
 *
 * The DA server is one page, "api.php", that takes a JSON body {"params":{..},"isProd":..,"url":"/patient/searchPatient"}
 * and answers by its "url". This class owns that page: each DA method is registered by its url with
 * {@link #method(String, BiFunction)} (DoctorAnywhereConsultRoutes.register adds its consultation,
 * payment and history methods the same way; it must not put "api.php" itself). The DA data lives under the
 * top-level key "da" of backend-data.json (patients, countries, symptoms, doctors with their slot times, benefits by company,
 * bookings ...); {@link #da}
 * gives it to both classes.
 */
final class DoctorAnywhereRoutes {

    /** DA methods by their "url" (e.g. "/patient/getPatient"). */
    static final Map<String, BiFunction<BackendServer, BackendServer.Request, BackendServer.Reply>> METHODS = new ConcurrentHashMap<>();

    private DoctorAnywhereRoutes() {
    }

    /** Registers a DA api.php method by its url. */
    static void method(String url, BiFunction<BackendServer, BackendServer.Request, BackendServer.Reply> handler) {
        METHODS.put(url, handler);
    }

    /** The DA data (top-level key "da"), created empty when the seed has none. */
    static JsonObject da(BackendServer s) {
        synchronized (s.data) {
            if (!s.data.has("da")) {
                s.data.add("da", new JsonObject());
            }
            return s.data.getAsJsonObject("da");
        }
    }

    static void register(BackendServer s) {
        // the url may carry a query ("/appointment/getDoctors?page=1&size=15&q=tan"): the method is the part before "?"
        s.routes.put("api.php", r -> {
            String url = BackendServer.str(r.json, "url");
            BiFunction<BackendServer, BackendServer.Request, BackendServer.Reply> handler = METHODS.get(url.split("\\?")[0]);
            return handler == null ? new BackendServer.Reply(404, "text/plain", "No such DA method: " + url) : handler.apply(s, r);
        });
        method("/patient/searchPatient", DoctorAnywhereRoutes::searchPatient);
        method("/patient/getPatient", DoctorAnywhereRoutes::getPatient);
        method("/patient/validateID", DoctorAnywhereRoutes::validateId);
        method("/patient/getCountryList", (b, r) -> BackendServer.json(list(b, "countries")));
        method("/patient/createPatient", DoctorAnywhereRoutes::createPatient);
        method("/patient/updatePatient", DoctorAnywhereRoutes::updatePatient);
        method("/patient/sendOTP", DoctorAnywhereRoutes::sendOtp);
        method("/patient/verifyOTP", DoctorAnywhereRoutes::verifyOtp);
        method("/patient/getDisclaimer", (b, r) -> {
            JsonObject d = new JsonObject();
            d.addProperty("value", BackendServer.str(da(b), "disclaimer"));
            JsonObject o = new JsonObject();
            o.add("disclaimer", d);
            return BackendServer.json(o);
        });
        method("/patient/getTermsAndConditions", (b, r) -> {
            JsonObject o = new JsonObject();
            o.addProperty("terms", BackendServer.str(da(b), "terms"));
            return BackendServer.json(o);
        });
        method("/consult/getCommonSymptoms", (b, r) -> {
            JsonObject o = new JsonObject();
            o.add("symptoms", list(b, "symptoms"));
            return BackendServer.json(o);
        });
        method("/consult/validateSymptoms", DoctorAnywhereRoutes::validateSymptoms);
        method("/appointment/getDoctors", DoctorAnywhereRoutes::getDoctors);
        method("/appointment/getDoctorAvailability", DoctorAnywhereRoutes::doctorAvailability);
        method("/appointment/bookAppointment", DoctorAnywhereRoutes::bookAppointment);
        // app API: the plan's cap on DA visits and the consult request that follows a booking
        s.routes.put("DAClaimantCap", r -> claimantCap(s, r));
        s.routes.put("DAConsRequest", r -> consRequest(s, r));
        // app API: the id type (NRIC or passport) a member registers with at DA, kept on the member's record
        s.routes.put("updatememberidtype", r -> updateMemberIdType(s, r));
    }

    // ------------------------------------------------------------------------------------------

    static JsonObject params(BackendServer.Request r) {
        JsonElement p = r.json.get("params");
        return p != null && p.isJsonObject() ? p.getAsJsonObject() : new JsonObject();
    }

    /** The array under the "da" key (created empty). */
    static JsonArray list(BackendServer s, String key) {
        JsonObject da = da(s);
        synchronized (da) {
            if (!da.has(key)) {
                da.add(key, new JsonArray());
            }
            return da.getAsJsonArray(key);
        }
    }

    /** A DA error: the app reads {"message":..} from the error body. */
    static BackendServer.Reply error(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("message", message);
        return new BackendServer.Reply(status, "application/json", o.toString());
    }

    /** The stored DA patient with this id, or null. */
    static JsonObject patient(BackendServer s, String patientId) {
        for (JsonElement e : list(s, "patients")) {
            if (BackendServer.str(e, "patientId").equals(patientId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static JsonObject patientByIdNumber(BackendServer s, String idNumber) {
        for (JsonElement e : list(s, "patients")) {
            if (BackendServer.str(e, "idNumber").equalsIgnoreCase(idNumber)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * DASearchPatientReturnObj: whether the member is a DA patient, with the on-demand consultation
     * a doctor has taken and that is still going on (currentConsult: its video session) if any.
     */
    private static BackendServer.Reply searchPatient(BackendServer s, BackendServer.Request r) {
        JsonObject p = params(r);
        JsonObject patient = patientByIdNumber(s, BackendServer.str(p, "idNumber"));
        JsonObject o = new JsonObject();
        o.addProperty("patientExist", patient != null);
        if (patient != null) {
            JsonObject d = new JsonObject();
            d.addProperty("patientId", BackendServer.str(patient, "patientId"));
            d.addProperty("profileUpdated", BackendServer.str(patient, "profileUpdated"));
            d.addProperty("patientName", (BackendServer.str(patient, "firstName") + " " + BackendServer.str(patient, "lastName")).trim());
            d.addProperty("idType", BackendServer.str(patient, "idType"));
            d.addProperty("idNumber", BackendServer.str(patient, "idNumber"));
            d.addProperty("dateOfBirth", BackendServer.str(patient, "dateOfBirth"));
            o.add("patientDetails", d);
            for (JsonElement b : list(s, "bookings")) {
                if (BackendServer.str(b, "patientId").equals(BackendServer.str(patient, "patientId")) && "ON_DEMAND".equals(BackendServer.str(b, "status"))) {
                    JsonObject current = DoctorAnywhereConsultRoutes.session(b.getAsJsonObject());
                    current.addProperty("consultId", BackendServer.str(b, "consultId"));
                    o.add("currentConsult", current);
                }
            }
        }
        return BackendServer.json(o);
    }

    /** DAGetPatientReturnObj: the stored patient. */
    private static BackendServer.Reply getPatient(BackendServer s, BackendServer.Request r) {
        JsonObject patient = patient(s, BackendServer.str(params(r), "patientId"));
        return patient == null ? error(404, "Patient not found") : BackendServer.json(patient);
    }

    /** DAValidateIDReturnObj: an NRIC must look like one (S1234567D), a passport number be 6 to 12 letters or digits; an id already registered is a duplicate. */
    private static BackendServer.Reply validateId(BackendServer s, BackendServer.Request r) {
        JsonObject p = params(r);
        String id = BackendServer.str(p, "idNumber").trim();
        boolean valid = "NRIC".equalsIgnoreCase(BackendServer.str(p, "idType"))
                ? id.matches("(?i)[STFGM]\\d{7}[A-Z]") : id.matches("[A-Za-z0-9]{6,12}");
        boolean duplicate = patientByIdNumber(s, id) != null;
        JsonObject o = new JsonObject();
        o.addProperty("idValidity", valid);
        o.addProperty("duplicateId", duplicate);
        // the app takes any message here for a duplicate: none is sent for an id not registered
        if (duplicate) {
            o.addProperty("duplicateIdErrorMsg", "This ID is already registered.");
        }
        return BackendServer.json(o);
    }

    /** The patient fields a create or update request carries, copied onto the stored patient. */
    private static String copyProfile(JsonObject p, JsonObject patient) {
        for (String key : new String[]{"firstName", "lastName", "emailAddress", "countryOfCitizenship", "idType", "idNumber", "dateOfBirth", "gender"}) {
            if (p.has(key) && !p.get(key).isJsonNull()) {
                patient.addProperty(key, p.get(key).getAsString());
            }
        }
        if (p.has("address") && p.get("address").isJsonObject()) {
            patient.add("address", p.get("address").deepCopy());
        }
        JsonElement phone = p.get("phoneNumber");
        if (phone != null && phone.isJsonObject()) {
            String number = BackendServer.str(phone, "phoneNumber");
            if (!number.isEmpty() && !number.matches("\\d{6,15}")) {
                return "Phone Number is not a valid phone number";
            }
            patient.add("phoneNumber", phone.deepCopy());
        }
        String email = BackendServer.str(patient, "emailAddress");
        if (!email.isEmpty() && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return "Email Address is invalid";
        }
        return null;
    }

    /** DACreatePatientReturnObj: a new patient for an id number not registered yet. */
    private static BackendServer.Reply createPatient(BackendServer s, BackendServer.Request r) {
        JsonObject p = params(r);
        if (BackendServer.str(p, "idNumber").isEmpty() || BackendServer.str(p, "firstName").isEmpty()) {
            return error(400, "First name and ID number are required");
        }
        if (patientByIdNumber(s, BackendServer.str(p, "idNumber")) != null) {
            return error(409, "This ID is already registered.");
        }
        JsonObject patient = new JsonObject();
        patient.addProperty("patientId", "P" + UUID.randomUUID().toString().replace("-", "").substring(0, 10).toUpperCase(Locale.ROOT));
        patient.addProperty("profileUpdated", "NO");
        String problem = copyProfile(p, patient);
        if (problem != null) {
            return error(400, problem);
        }
        synchronized (list(s, "patients")) {
            list(s, "patients").add(patient);
        }
        // otpRequired "YES": the new number gets its one-time password by SMS, which the next step asks for
        if ("YES".equalsIgnoreCase(BackendServer.str(p, "otpRequired")) && patient.has("phoneNumber")) {
            s.otps.put(BackendServer.str(patient, "patientId").toUpperCase(Locale.ROOT), String.format(Locale.US, "%06d", s.random.nextInt(1_000_000)));
        }
        JsonObject o = new JsonObject();
        o.addProperty("patientId", BackendServer.str(patient, "patientId"));
        o.addProperty("profileUpdated", "NO");
        return BackendServer.json(o);
    }

    /**
     * The stored patient, updated from the request. profileUpdated is kept as sent, except that a
     * complete profile stays complete: the profile screen's saves send "NO" whatever they change,
     * and searchPatient's answer decides whether the virtual clinic opens the services or the
     * registration again.
     */
    private static BackendServer.Reply updatePatient(BackendServer s, BackendServer.Request r) {
        JsonObject p = params(r);
        JsonObject patient = patient(s, BackendServer.str(p, "patientId"));
        if (patient == null) {
            return error(404, "Patient not found");
        }
        JsonObject updated = patient.deepCopy();
        String problem = copyProfile(p, updated);
        if (problem != null) {
            return error(400, problem);
        }
        if (!BackendServer.str(p, "profileUpdated").isEmpty() && !"YES".equals(BackendServer.str(patient, "profileUpdated"))) {
            updated.addProperty("profileUpdated", BackendServer.str(p, "profileUpdated"));
        }
        // a new phone number is kept only once its one-time password is verified: the code goes out by SMS
        JsonElement oldPhone = patient.get("phoneNumber");
        JsonElement newPhone = updated.get("phoneNumber");
        if (oldPhone != null && newPhone != null && !oldPhone.equals(newPhone)) {
            updated.add("phoneNumber", oldPhone.deepCopy());
            s.otps.put(BackendServer.str(patient, "patientId").toUpperCase(Locale.ROOT), String.format(Locale.US, "%06d", s.random.nextInt(1_000_000)));
        }
        updated.entrySet().forEach(e -> patient.add(e.getKey(), e.getValue()));
        return BackendServer.json(patient);
    }

    /** Issues a six-digit code for the patient and number (what the SMS would carry; BackendServer.pendingOtp(patientId) shows it). */
    private static BackendServer.Reply sendOtp(BackendServer s, BackendServer.Request r) {
        JsonObject p = params(r);
        String patientId = BackendServer.str(p, "patientId");
        if (patient(s, patientId) == null) {
            return error(404, "Patient not found");
        }
        JsonElement phone = p.get("phoneNumber");
        String number = phone != null && phone.isJsonObject() ? BackendServer.str(phone, "phoneNumber") : "";
        if (!number.matches("\\d{6,15}")) {
            return error(400, "Phone Number is not a valid phone number");
        }
        String otp = String.format(Locale.US, "%06d", s.random.nextInt(1_000_000));
        s.otps.put(patientId.toUpperCase(Locale.ROOT), otp);
        JsonObject o = new JsonObject();
        o.addProperty("message", "OTP sent");
        return BackendServer.json(o);
    }

    /** Checks the code last issued to the patient; a right code is used up, the number kept on the patient and the profile complete. */
    private static BackendServer.Reply verifyOtp(BackendServer s, BackendServer.Request r) {
        JsonObject p = params(r);
        String patientId = BackendServer.str(p, "patientId");
        JsonObject patient = patient(s, patientId);
        if (patient == null) {
            return error(404, "Patient not found");
        }
        String expected = s.otps.get(patientId.toUpperCase(Locale.ROOT));
        if (expected == null) {
            return error(400, "OTP has expired");
        }
        if (!expected.equals(BackendServer.str(p, "otp"))) {
            return error(400, "OTP does not tally");
        }
        s.otps.remove(patientId.toUpperCase(Locale.ROOT));
        if (p.has("phoneNumber") && p.get("phoneNumber").isJsonObject()) {
            patient.add("phoneNumber", p.get("phoneNumber").deepCopy());
        }
        // a verified number completes the profile: the virtual clinic then opens the services, not the registration
        patient.addProperty("profileUpdated", "YES");
        JsonObject o = new JsonObject();
        o.addProperty("message", "Verified");
        o.addProperty("patientId", patientId);
        return BackendServer.json(o);
    }

    /** DAValidateSymptomsReturnObj: a symptom on the emergency list gets the emergency message. */
    private static BackendServer.Reply validateSymptoms(BackendServer s, BackendServer.Request r) {
        JsonElement given = params(r).get("symptoms");
        String hit = null;
        if (given != null && given.isJsonArray()) {
            for (JsonElement g : given.getAsJsonArray()) {
                for (JsonElement e : list(s, "emergencySymptoms")) {
                    if (e.getAsString().equalsIgnoreCase(g.getAsString())) {
                        hit = e.getAsString();
                    }
                }
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("showMessage", hit != null);
        o.addProperty("message", hit == null ? "" : "\"" + hit + "\" may need emergency care. Please call 995 or go to the nearest emergency department.");
        return BackendServer.json(o);
    }

    static String query(String url, String name) {
        int q = url.indexOf('?');
        if (q >= 0) {
            for (String pair : url.substring(q + 1).split("&")) {
                int eq = pair.indexOf('=');
                if ((eq < 0 ? pair : pair.substring(0, eq)).equals(name)) {
                    return eq < 0 ? "" : java.net.URLDecoder.decode(pair.substring(eq + 1), java.nio.charset.StandardCharsets.UTF_8);
                }
            }
        }
        return "";
    }

    /** DAGetDoctorsListReturnObj: the doctors whose name or clinic holds q, one page of them. */
    private static BackendServer.Reply getDoctors(BackendServer s, BackendServer.Request r) {
        String url = BackendServer.str(r.json, "url");
        String q = query(url, "q").toLowerCase(Locale.ROOT);
        int page = query(url, "page").matches("\\d+") ? Integer.parseInt(query(url, "page")) : 1;
        int size = query(url, "size").matches("\\d+") ? Integer.parseInt(query(url, "size")) : 15;
        JsonArray found = new JsonArray();
        for (JsonElement d : list(s, "doctors")) {
            String text = (BackendServer.str(d, "firstName") + " " + BackendServer.str(d, "lastName") + " " + BackendServer.str(d, "clinicName")).toLowerCase(Locale.ROOT);
            if (q.isEmpty() || text.contains(q)) {
                found.add(d);
            }
        }
        JsonArray pageList = new JsonArray();
        for (int i = (Math.max(page, 1) - 1) * size; i < Math.min(found.size(), Math.max(page, 1) * size); i++) {
            pageList.add(found.get(i));
        }
        JsonObject o = new JsonObject();
        o.addProperty("total", found.size());
        o.add("doctorList", pageList);
        return BackendServer.json(o);
    }

    /**
     * A doctor's slots: each of the seed's "slotTimes" (UTC, "HH:mm", "slotMinutes" long) on each of the next
     * "slotDays" days, from tomorrow, in epoch milliseconds.
     */
    static Map<Long, Long> slots(JsonObject doctor) {
        Map<Long, Long> out = new java.util.TreeMap<>();
        java.time.LocalDate day = java.time.LocalDate.now(java.time.ZoneOffset.UTC);
        int days = doctor.has("slotDays") ? doctor.get("slotDays").getAsInt() : 7;
        long minutes = doctor.has("slotMinutes") ? doctor.get("slotMinutes").getAsLong() : 15;
        for (int i = 1; i <= days; i++) {
            for (JsonElement t : doctor.has("slotTimes") ? doctor.getAsJsonArray("slotTimes") : new JsonArray()) {
                long start = day.plusDays(i).atTime(java.time.LocalTime.parse(t.getAsString())).toInstant(java.time.ZoneOffset.UTC).toEpochMilli();
                out.put(start, start + minutes * 60_000);
            }
        }
        return out;
    }

    static JsonObject doctor(BackendServer s, String doctorId) {
        for (JsonElement d : list(s, "doctors")) {
            if (BackendServer.str(d, "doctorId").equals(doctorId)) {
                return d.getAsJsonObject();
            }
        }
        return null;
    }

    /** A doctor's free slots as {startMillis: endMillis}; a slot someone booked is left out. */
    private static BackendServer.Reply doctorAvailability(BackendServer s, BackendServer.Request r) {
        String doctorId = BackendServer.str(params(r), "doctorId");
        JsonObject doctor = doctor(s, doctorId);
        JsonObject o = new JsonObject();
        if (doctor != null) {
            slots(doctor).forEach((start, end) -> {
                if (!taken(s, doctorId, String.valueOf(start))) {
                    o.addProperty(String.valueOf(start), String.valueOf(end));
                }
            });
        }
        return BackendServer.json(o);
    }

    static long millis(String isoUtc) {
        return java.time.Instant.parse(isoUtc).toEpochMilli();
    }

    static boolean taken(BackendServer s, String doctorId, String startMillis) {
        for (JsonElement b : list(s, "bookings")) {
            if (BackendServer.str(b, "providerId").equals(doctorId) && BackendServer.str(b, "startMillis").equals(startMillis)
                    && !"CANCELLED".equalsIgnoreCase(BackendServer.str(b, "status"))) {
                return true;
            }
        }
        return false;
    }

    /** DABookReturnObj: books the doctor's slot that starts at appointmentTime; a slot not offered or already taken is refused. */
    private static BackendServer.Reply bookAppointment(BackendServer s, BackendServer.Request r) {
        JsonObject p = params(r);
        String doctorId = BackendServer.str(p, "doctorId");
        JsonElement details = p.get("patientDetails");
        String patientId = details != null && details.isJsonObject() ? BackendServer.str(details, "patientId") : "";
        if (patient(s, patientId) == null) {
            return error(404, "Patient not found");
        }
        JsonObject doctor = doctor(s, doctorId);
        long start;
        try {
            start = millis(BackendServer.str(p, "appointmentTime"));
        } catch (RuntimeException e) {
            return error(400, "Please choose a date and time");
        }
        if (doctor == null) {
            return error(404, "Doctor not found");
        }
        if (!slots(doctor).containsKey(start)) {
            return error(400, "This slot is not available. Please choose another time.");
        }
        JsonObject booking = new JsonObject();
        synchronized (list(s, "bookings")) {
            if (taken(s, doctorId, String.valueOf(start))) {
                return error(409, "This slot has already been booked. Please choose another time.");
            }
            booking.addProperty("consultId", "C" + UUID.randomUUID().toString().replace("-", "").substring(0, 10).toUpperCase(Locale.ROOT));
            booking.addProperty("patientId", patientId);
            booking.addProperty("appointmentTime", BackendServer.str(p, "appointmentTime"));
            booking.addProperty("status", "BOOKED");
            provide(booking, doctor, start);
            if (details.getAsJsonObject().has("symptoms")) {
                booking.add("symptoms", details.getAsJsonObject().get("symptoms").deepCopy());
            }
            list(s, "bookings").add(booking);
        }
        return booked(booking);
    }

    /** Gives the booking the doctor's slot that starts at start, and the doctor as its provider. */
    static void provide(JsonObject booking, JsonObject doctor, long start) {
        booking.addProperty("startMillis", String.valueOf(start));
        booking.addProperty("providerId", BackendServer.str(doctor, "doctorId"));
        booking.addProperty("providerName", (BackendServer.str(doctor, "salutation") + " " + BackendServer.str(doctor, "firstName") + " " + BackendServer.str(doctor, "lastName")).trim());
        booking.addProperty("providerClinic", BackendServer.str(doctor, "clinicName"));
        booking.addProperty("providerImgUrl", BackendServer.str(doctor, "profilePicUrl"));
        booking.addProperty("providerType", BackendServer.str(doctor, "serviceType"));
    }

    /** The reply to a booking made or moved: its time, ids and provider. */
    static BackendServer.Reply booked(JsonObject booking) {
        JsonObject o = new JsonObject();
        o.addProperty("appointmentTime", BackendServer.str(booking, "appointmentTime"));
        o.addProperty("consultId", BackendServer.str(booking, "consultId"));
        o.addProperty("patientId", BackendServer.str(booking, "patientId"));
        o.addProperty("status", "BOOKED");
        JsonObject provider = new JsonObject();
        for (String key : new String[]{"providerClinic", "providerId", "providerImgUrl", "providerName", "providerType"}) {
            provider.addProperty(key, BackendServer.str(booking, key));
        }
        o.add("providerInfo", provider);
        return BackendServer.json(o);
    }

    /** DAClaimantCapReturnObj: the member's company DA benefit, with the visits left after the consults already requested (a search ended unanswered aside). */
    private static BackendServer.Reply claimantCap(BackendServer s, BackendServer.Request r) {
        if (s.badToken(r)) {
            return BackendServer.sessionError();
        }
        JsonObject m = s.memberOf(r);
        JsonObject o = new JsonObject();
        JsonObject benefits = da(s).has("benefits") ? da(s).getAsJsonObject("benefits") : new JsonObject();
        JsonObject cap = m == null || !benefits.has(BackendServer.str(m, "companyId")) ? null : benefits.getAsJsonObject(BackendServer.str(m, "companyId"));
        if (cap == null) {
            o.addProperty("Status", "Failed");
            o.addProperty("Message", m == null ? "Member not found" : "No virtual clinic benefit on this plan");
            return BackendServer.json(o);
        }
        // a consultation whose search for a doctor was cancelled or expired uses no visit
        java.util.Set<String> ended = new java.util.HashSet<>();
        for (JsonElement b : list(s, "bookings")) {
            if ("CANCELLED".equals(BackendServer.str(b, "status")) || "EXPIRED".equals(BackendServer.str(b, "status"))) {
                ended.add(BackendServer.str(b, "consultId"));
            }
        }
        int used = 0;
        for (JsonElement c : list(s, "consultRequests")) {
            if (BackendServer.str(c, "RegTo").equalsIgnoreCase(BackendServer.str(m, "memberId")) && !ended.contains(BackendServer.str(c, "ConsultID"))) {
                used++;
            }
        }
        int visits = Integer.parseInt(BackendServer.str(cap, "capVisit"));
        o.addProperty("Status", "OK");
        o.addProperty("Message", "");
        // DAClaimantCapReturnObj reads the figures from the object "CapVisit"
        JsonObject capVisit = new JsonObject();
        capVisit.addProperty("VisitBalance", String.valueOf(Math.max(visits - used, 0)));
        capVisit.addProperty("CapPerVisit", BackendServer.str(cap, "capPerVisit"));
        capVisit.addProperty("BenefitBalance", BackendServer.str(cap, "benefitBalance"));
        capVisit.addProperty("CoPay", BackendServer.str(cap, "coPay"));
        capVisit.addProperty("ConsultFee", BackendServer.str(cap, "consultFee"));
        capVisit.addProperty("Remarks", BackendServer.str(cap, "remarks"));
        capVisit.addProperty("Terms", BackendServer.str(da(s), "terms"));
        o.add("CapVisit", capVisit);
        return BackendServer.json(o);
    }

    /** DAConsRequestReturnObj: records the consult request for a booked consult under the app's ROCNO (a new one when none is sent). */
    private static BackendServer.Reply consRequest(BackendServer s, BackendServer.Request r) {
        if (s.badToken(r)) {
            return BackendServer.sessionError();
        }
        JsonObject o = new JsonObject();
        boolean known = false;
        for (JsonElement b : list(s, "bookings")) {
            known |= BackendServer.str(b, "consultId").equals(r.param("ConsultID"));
        }
        if (s.memberOf(r) == null || !known) {
            o.addProperty("Status", "Failed");
            o.addProperty("Message", s.memberOf(r) == null ? "Member not found" : "Consultation not found");
            return BackendServer.json(o);
        }
        JsonObject req = new JsonObject();
        r.params.forEach(req::addProperty);
        String roc = r.param("ROCNO").isEmpty() ? "ROC" + String.format(Locale.US, "%06d", list(s, "consultRequests").size() + 1) : r.param("ROCNO");
        req.addProperty("ROCNO", roc);
        synchronized (list(s, "consultRequests")) {
            list(s, "consultRequests").add(req);
        }
        o.addProperty("Status", "OK");
        o.addProperty("Message", "");
        o.addProperty("ROCNO", roc);
        return BackendServer.json(o);
    }

    /** DAConsRequestReturnObj: the member or dependant (MemberID, a uuid) of the principal RegisteredTo gets the id type sent. */
    private static BackendServer.Reply updateMemberIdType(BackendServer s, BackendServer.Request r) {
        JsonObject o = new JsonObject();
        JsonObject principal = s.member(r.param("RegisteredTo"), r.param("MAI_P3"));
        JsonObject person = null;
        if (principal != null) {
            if (BackendServer.str(principal, "uuid").equalsIgnoreCase(r.param("MemberID"))) {
                person = principal;
            }
            for (JsonElement d : principal.getAsJsonArray("dependants")) {
                if (BackendServer.str(d, "uuid").equalsIgnoreCase(r.param("MemberID"))) {
                    person = d.getAsJsonObject();
                }
            }
        }
        String idType = r.param("idType");
        if (person == null || !(idType.equals("NRIC") || idType.equals("Passport"))) {
            o.addProperty("Status", "Failed");
            o.addProperty("Message", person == null ? "Member not found" : "Unknown ID type");
            return BackendServer.json(o);
        }
        synchronized (s.data) {
            person.addProperty("idType", idType);
        }
        o.addProperty("Status", "OK");
        o.addProperty("Message", "");
        return BackendServer.json(o);
    }
}
