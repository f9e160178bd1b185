package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * The backend stand-in's pages for clinics (area D); see BackendServer. The clinics are the
 * "clinics" of the data file that list the member's company; their doctors are the "doctors" of
 * that clinic (else the clinic's own "doctorNames"), a specialist clinic's specialty is its own
 * "specialty" or its doctors' specialty.
 *
 * MobApp_ClinicSearch.asp (query_type1 the search text, query_type the app's clinic type) answers
 * "$$"-terminated records of 26 "::"-fields, as ClinicListCallback and ClinicDetailFragment read
 * them: name, doctors ("~"-separated; a specialist clinic's each followed by the specialty in
 * brackets), phone, address, lat, lng, twelve opening-hour slots
 * (weekdays, Saturday, Sunday, public holidays; morning, afternoon, night), remark, clinic id,
 * two blanks, type, tags, specialty, sub-specialty. MobApp_ClinicNearBy.asp (curlat, curlong)
 * answers the member's clinics nearest first, 27 fields each as ClinicsResponseCallback and
 * ClinicListCallback2 read them: name, doctors, phone, address, km, lat, lng, clinic id, a blank,
 * the twelve hour slots, remark, three blanks, type, tags. No clinic: an empty body, which the app
 * reports as "No Clinics Found". clnSpecialty / clnSubSpecialty list the specialties and
 * sub-specialties of the member's specialist clinics.
 */
final class ClinicRoutes {

    private ClinicRoutes() {
    }

    static void register(BackendServer s) {
        s.routes.put("MobApp_ClinicSearch.asp", s.memberPage((r, m) -> search(s, r, m)));
        s.routes.put("MobApp_ClinicNearBy.asp", s.memberPage((r, m) -> nearby(s, r, m)));
        s.routes.put("clnSpecialty", s.memberPage((r, m) -> specialties(s, m, "specialty", "SpecialtyList", "Specialty")));
        s.routes.put("clnSubSpecialty", s.memberPage((r, m) -> specialties(s, m, "subSpecialty", "SubSpecialistList", "SubSpecialist")));
    }

    /** The clinics of the member's company. */
    private static List<JsonObject> clinicsOf(BackendServer s, JsonObject m) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement c : s.data.getAsJsonArray("clinics")) {
            for (JsonElement coy : c.getAsJsonObject().getAsJsonArray("companies")) {
                if (coy.getAsString().equalsIgnoreCase(BackendServer.str(m, "companyId"))) {
                    out.add(c.getAsJsonObject());
                }
            }
        }
        return out;
    }

    /** The app's name for a clinic type of the data file (the names the side menu sends). */
    private static String appType(String type) {
        switch (type.toUpperCase(Locale.ROOT)) {
            case "GP": return "GP";
            case "SP": return "Specialist";
            case "HOSPITAL": return "Hospital";
            default: return type.isEmpty() ? "" : type.charAt(0) + type.substring(1).toLowerCase(Locale.ROOT);
        }
    }

    private static List<String> tags(JsonObject c) {
        List<String> out = new ArrayList<>();
        if (c.has("tags")) {
            for (JsonElement t : c.getAsJsonArray("tags")) {
                out.add(t.getAsString());
            }
        }
        return out;
    }

    /** Whether a clinic is of the type the app asks for; "" (and a country prefix F1xx) asks for every type. */
    private static boolean ofType(JsonObject c, String wanted) {
        if (wanted.isEmpty() || wanted.toUpperCase(Locale.ROOT).startsWith("F1")) {
            return true;
        }
        if (wanted.equalsIgnoreCase("24HRS") || wanted.equalsIgnoreCase("WICA")) {
            return tags(c).contains(wanted.toUpperCase(Locale.ROOT));
        }
        String type = wanted.equalsIgnoreCase("IP") ? "Hospital" : wanted;
        return appType(BackendServer.str(c, "type")).equalsIgnoreCase(type);
    }

    private static List<String> doctors(BackendServer s, JsonObject c) {
        List<String> out = new ArrayList<>();
        for (JsonElement d : s.data.getAsJsonArray("doctors")) {
            if (BackendServer.str(d, "clinicId").equals(BackendServer.str(c, "clinicId"))) {
                // in capitals, as the clinic records are kept and the app's searches read them
                out.add(BackendServer.str(d, "name").toUpperCase(Locale.ROOT));
            }
        }
        if (out.isEmpty() && c.has("doctorNames")) {
            for (JsonElement d : c.getAsJsonArray("doctorNames")) {
                out.add(d.getAsString());
            }
        }
        // a specialist clinic's doctors with the specialty, where the app's specialty filters look for it
        if (BackendServer.str(c, "type").equalsIgnoreCase("SP")) {
            out.replaceAll(d -> d + " (" + specialty(s, c) + ")");
        }
        return out;
    }

    private static String specialty(BackendServer s, JsonObject c) {
        if (!BackendServer.str(c, "specialty").isEmpty() || !BackendServer.str(c, "type").equalsIgnoreCase("SP")) {
            return BackendServer.str(c, "specialty");
        }
        for (JsonElement d : s.data.getAsJsonArray("doctors")) {
            if (BackendServer.str(d, "clinicId").equals(BackendServer.str(c, "clinicId"))) {
                return BackendServer.str(d, "specialty");
            }
        }
        return "";
    }

    /** The twelve opening-hour slots, weekdays to public holidays, morning to night. */
    private static List<String> hours(JsonObject c) {
        List<String> out = new ArrayList<>();
        JsonObject h = c.has("hours") ? c.getAsJsonObject("hours") : new JsonObject();
        for (String day : new String[]{"weekdays", "saturday", "sunday", "publicHolidays"}) {
            JsonArray slots = h.has(day) ? h.getAsJsonArray(day) : new JsonArray();
            for (int i = 0; i < 3; i++) {
                out.add(i < slots.size() ? slots.get(i).getAsString() : "");
            }
        }
        return out;
    }

    /** A digit query matches a postcode (the last number of the address) by prefix; other text any of name, doctors, phone, address. */
    private static boolean matches(BackendServer s, JsonObject c, String query) {
        String q = query.trim();
        if (q.isEmpty()) {
            return true;
        }
        if (q.chars().allMatch(Character::isDigit)) {
            String zip = "";
            for (String part : BackendServer.str(c, "address").split("[ ,]+")) {
                if (!part.isEmpty() && part.chars().allMatch(Character::isDigit)) {
                    zip = part;
                }
            }
            return !zip.isEmpty() && (zip.startsWith(q) || q.startsWith(zip));
        }
        String text = String.join(" ", BackendServer.str(c, "name"), String.join(" ", doctors(s, c)),
                BackendServer.str(c, "phone"), BackendServer.str(c, "address")).toUpperCase(Locale.ROOT);
        return text.contains(q.toUpperCase(Locale.ROOT));
    }

    private static BackendServer.Reply records(List<String> records) {
        return BackendServer.text(records.isEmpty() ? "" : String.join("$$", records) + "$$");
    }

    private static BackendServer.Reply search(BackendServer s, BackendServer.Request r, JsonObject m) {
        List<String> records = new ArrayList<>();
        for (JsonObject c : clinicsOf(s, m)) {
            if (!ofType(c, r.param("query_type")) || !matches(s, c, r.param("query_type1"))) {
                continue;
            }
            List<String> f = new ArrayList<>();
            f.add(BackendServer.str(c, "name"));
            f.add(String.join("~", doctors(s, c)));
            f.add(BackendServer.str(c, "phone"));
            f.add(BackendServer.str(c, "address"));
            f.add(BackendServer.str(c, "lat"));
            f.add(BackendServer.str(c, "lng"));
            f.addAll(hours(c));
            f.add(BackendServer.str(c, "remark"));
            f.add(BackendServer.str(c, "clinicId"));
            f.add("");
            f.add("");
            f.add(appType(BackendServer.str(c, "type")));
            f.add(String.join(",", tags(c)));
            f.add(specialty(s, c));
            f.add(BackendServer.str(c, "subSpecialty"));
            records.add(String.join("::", f));
        }
        return records(records);
    }

    /** Great-circle distance in km. */
    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static double number(String value) {
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static BackendServer.Reply nearby(BackendServer s, BackendServer.Request r, JsonObject m) {
        double lat = number(r.param("curlat"));
        double lng = number(r.param("curlong"));
        List<JsonObject> clinics = clinicsOf(s, m);
        clinics.sort(Comparator.comparingDouble(c -> km(lat, lng, number(BackendServer.str(c, "lat")), number(BackendServer.str(c, "lng")))));
        List<String> records = new ArrayList<>();
        for (JsonObject c : clinics) {
            List<String> f = new ArrayList<>();
            f.add(BackendServer.str(c, "name"));
            f.add(String.join("~", doctors(s, c)));
            f.add(BackendServer.str(c, "phone"));
            f.add(BackendServer.str(c, "address"));
            f.add(String.format(Locale.US, "%.2f", km(lat, lng, number(BackendServer.str(c, "lat")), number(BackendServer.str(c, "lng")))));
            f.add(BackendServer.str(c, "lat"));
            f.add(BackendServer.str(c, "lng"));
            f.add(BackendServer.str(c, "clinicId"));
            f.add("");
            f.addAll(hours(c));
            f.add(BackendServer.str(c, "remark"));
            f.add("");
            f.add("");
            f.add("");
            f.add(appType(BackendServer.str(c, "type")));
            f.add(String.join(",", tags(c)));
            records.add(String.join("::", f));
        }
        return records(records);
    }

    private static BackendServer.Reply specialties(BackendServer s, JsonObject m, String key, String listName, String itemName) {
        Set<String> names = new LinkedHashSet<>();
        for (JsonObject c : clinicsOf(s, m)) {
            String name = key.equals("specialty") ? specialty(s, c) : BackendServer.str(c, key);
            if (BackendServer.str(c, "type").equalsIgnoreCase("SP") && !name.isEmpty()) {
                names.add(name);
            }
        }
        JsonArray list = new JsonArray();
        for (String name : names) {
            JsonObject item = new JsonObject();
            item.addProperty(itemName, name);
            list.add(item);
        }
        JsonObject out = new JsonObject();
        out.addProperty("Status", "SUC");
        out.addProperty("Message", names.isEmpty() ? "No record found." : "");
        out.add(listName, list);
        return BackendServer.json(out);
    }
}
