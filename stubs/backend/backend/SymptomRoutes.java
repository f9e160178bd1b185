package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;

import static backend.BackendServer.tele;

/**
 * The backend stand-in's pages for the symptom checker and ART test (area H); see BackendServer.
 * The pick lists of the ART step come from the data file's "teleParams"; a saved ART form is kept
 * under "artResults" with the account's uuid; files uploaded for an appointment under "mediaUploads".
 */
public final class SymptomRoutes {

    private SymptomRoutes() {
    }

    static void register(BackendServer s) {
        s.routes.put("getParams", r -> params(s, r));
        s.routes.put("save/artInfo", r -> saveArtInfo(s, r));
        s.routes.put("uploadImg", r -> uploadMedia(s, r));
    }

    /**
     * ApiService.uplaodMedia (UploadFragment): the files sent for one of the account's tele
     * appointments are kept under "mediaUploads". The app only reads the HTTP status, so a refusal
     * is an error status: an unknown account token, an appointment that is not the account's, or
     * no file.
     */
    private static BackendServer.Reply uploadMedia(BackendServer s, BackendServer.Request r) {
        JsonObject p = s.accountOf(r);
        if (p == null) {
            return new BackendServer.Reply(401, "application/json", "{\"code\":\"ERR_401\",\"message\":\"Invalid account token\"}");
        }
        String uuid = BackendServer.str(p, "uuid");
        String appointmentId = r.param("appointmentId");
        boolean own = false;
        JsonArray appointments = s.data.getAsJsonArray("teleAppointments");
        for (int i = 0; appointments != null && i < appointments.size(); i++) {
            JsonObject a = appointments.get(i).getAsJsonObject();
            own |= BackendServer.str(a, "appointmentId").equals(appointmentId) && BackendServer.str(a, "uuid").equalsIgnoreCase(uuid);
        }
        if (!own) {
            return new BackendServer.Reply(404, "application/json", "{\"code\":\"ERR_404\",\"message\":\"Appointment not found\"}");
        }
        if (r.param("images").isEmpty()) {
            return new BackendServer.Reply(400, "application/json", "{\"code\":\"ERR_400\",\"message\":\"No file sent\"}");
        }
        if (!s.data.has("mediaUploads")) {
            s.data.add("mediaUploads", new JsonArray());
        }
        JsonObject upload = null;
        for (String file : r.params("images")) {
            upload = new JsonObject();
            upload.addProperty("uuid", uuid);
            upload.addProperty("appointmentId", appointmentId);
            upload.addProperty("file", file);
            s.data.getAsJsonArray("mediaUploads").add(upload);
        }
        return tele("SUC_200", "Uploaded", upload);
    }

    /** The names of the files uploaded for the appointment, as stored (what the tests read back). */
    public static java.util.List<String> uploadedFiles(BackendServer s, String appointmentId) {
        java.util.List<String> files = new java.util.ArrayList<>();
        JsonArray uploads = s.data.getAsJsonArray("mediaUploads");
        for (int i = 0; uploads != null && i < uploads.size(); i++) {
            JsonObject u = uploads.get(i).getAsJsonObject();
            if (BackendServer.str(u, "appointmentId").equals(appointmentId)) {
                files.add(BackendServer.str(u, "file"));
            }
        }
        return files;
    }

    /**
     * GetReasonListingResponse: the list named by paramType (artBrand, artReason). Public pick
     * lists, served without an account: the ART screen sends its brand request before it reads the
     * account token (ArtSymptomsFragment.setupView), so that request carries none.
     */
    private static BackendServer.Reply params(BackendServer s, BackendServer.Request r) {
        JsonObject lists = s.data.getAsJsonObject("teleParams");
        String type = r.param("paramType");
        if (lists == null || !lists.has(type)) {
            return tele("ERR_404", "Unknown parameter type " + type, null);
        }
        return tele("SUC_200", "", lists.getAsJsonArray(type));
    }

    /**
     * ARTInfoReturnObj: keeps the travel details and the names of the uploaded photos for the
     * clinical info they belong to; destination, date, time and at least one photo are required.
     */
    private static BackendServer.Reply saveArtInfo(BackendServer s, BackendServer.Request r) {
        JsonObject p = s.accountOf(r);
        if (p == null) {
            return tele("ERR_401", "Invalid account token", null);
        }
        for (String field : new String[]{"clinicalInfoId", "destination", "date", "time"}) {
            if (r.param(field).trim().isEmpty()) {
                return tele("ERR_400", field + " is required", null);
            }
        }
        JsonArray files = new JsonArray();
        for (Map.Entry<String, String> e : r.params.entrySet()) {
            if (!e.getKey().equals("clinicalInfoId") && !e.getKey().equals("destination") && !e.getKey().equals("date")
                    && !e.getKey().equals("time") && !e.getValue().isEmpty()) {
                files.add(e.getKey() + ":" + e.getValue());
            }
        }
        if (files.size() == 0) {
            return tele("ERR_400", "A photo of the travel document is required", null);
        }
        JsonObject art = new JsonObject();
        art.addProperty("uuid", BackendServer.str(p, "uuid"));
        art.addProperty("clinicalInfoId", r.param("clinicalInfoId"));
        art.addProperty("destination", r.param("destination"));
        art.addProperty("date", r.param("date"));
        art.addProperty("time", r.param("time"));
        art.add("files", files);
        if (!s.data.has("artResults")) {
            s.data.add("artResults", new JsonArray());
        }
        s.data.getAsJsonArray("artResults").add(art);
        return tele("SUC_200", "Saved", null);
    }
}
