package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The backend stand-in's pages for QR scan, e-marketplace, web pages, PDF and flex enrolment (area
 * I); see BackendServer. Flex data: the top-level key "flex" of backend-data.json, per company id
 * {"points": allocation, "windowDays": enrolment window around today, "products": [..]}; a member's
 * stored enrolment ("flexEnrolment": product ids) counts against the allocation.
 */
final class MiscRoutes {

    private MiscRoutes() {
    }

    static void register(BackendServer s) {
        s.routes.put("MobAPP_QRCodeVerify.asp", s.memberPage((r, m) -> qrVerify(s, r, m)));
        s.routes.put("Flex_MemberEligiblity", r -> flexEligibility(s, r));
        s.routes.put("Flex_Benefits", r -> flexBenefits(s, r));
        // the declarations both QR entries (MainActivity's menu, HomeFragment's tile) read before the scanner
        s.routes.put("PDPADecl", r -> declarations(s, r));
        // the e-marketplace page (EMarketPlaceFragment), where the app's base URL points
        s.routes.put("authenticate", r -> marketplace(s, r));
    }

    /**
     * PDPADeclarationResponse as DeclarationCallback and PdpaDeclarationCallback read it: "ok" with
     * the member's declarations, the QR registration terms typed QRCODE among them.
     */
    private static BackendServer.Reply declarations(BackendServer s, BackendServer.Request r) {
        if (s.badToken(r)) {
            return BackendServer.sessionError();
        }
        JsonObject o = new JsonObject();
        JsonArray list = new JsonArray();
        if (s.memberOf(r) != null) {
            for (String type : new String[]{"PDPA", "QRCODE"}) {
                JsonObject d = new JsonObject();
                d.addProperty("DeclSentence", s.data.get(type.equals("PDPA") ? "pdpaStatement" : "qrStatement").getAsString());
                d.addProperty("DeclType", type);
                list.add(d);
            }
        }
        o.addProperty("Status", list.size() > 0 ? "ok" : "error");
        o.addProperty("Message", list.size() > 0 ? "" : "Member not found");
        o.add("Declaration", list);
        return BackendServer.json(o);
    }

    /** The marketplace's landing page for the member whose id the app sends; an unknown id gets 401. */
    private static BackendServer.Reply marketplace(BackendServer s, BackendServer.Request r) {
        JsonObject m = r.param("id").isEmpty() ? null : s.principalOf(r.param("id"));
        if (m == null) {
            return new BackendServer.Reply(401, "text/html", "<html><body><h1>Marketplace</h1><p>Please sign in from the app.</p></body></html>");
        }
        return new BackendServer.Reply(200, "text/html", "<html><body><h1>Marketplace</h1><p>Welcome, " + BackendServer.str(m, "name")
                + ". Health products and services for members of your plan.</p></body></html>");
    }

    /**
     * A clinic's QR code is its clinicId; the member (or the dependant MemberID) is registered at a
     * clinic of the member's company, and the visit is stored on the member.
     */
    private static BackendServer.Reply qrVerify(BackendServer s, BackendServer.Request r, JsonObject m) {
        String code = r.param("QRCodeVal").trim();
        if (code.isEmpty()) {
            return BackendServer.text("MAI_ERR010:No QR code was read. Please scan again.");
        }
        for (JsonElement c : s.data.getAsJsonArray("clinics")) {
            if (BackendServer.str(c, "clinicId").equalsIgnoreCase(code)) {
                boolean panel = false;
                for (JsonElement coy : c.getAsJsonObject().getAsJsonArray("companies")) {
                    panel |= coy.getAsString().equalsIgnoreCase(BackendServer.str(m, "companyId"));
                }
                if (!panel) {
                    return BackendServer.text("MAI_ERR012:" + BackendServer.str(c, "name") + " is not a panel clinic of your plan.");
                }
                String who = r.param("MemberID").isEmpty() ? BackendServer.str(m, "memberId") : r.param("MemberID");
                synchronized (s.data) {
                    if (!m.has("qrVisits")) {
                        m.add("qrVisits", new JsonArray());
                    }
                    JsonObject visit = new JsonObject();
                    visit.addProperty("clinicId", BackendServer.str(c, "clinicId"));
                    visit.addProperty("memberId", who);
                    visit.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
                    m.getAsJsonArray("qrVisits").add(visit);
                }
                return BackendServer.text("Registration at " + BackendServer.str(c, "name") + " is successful for " + nameOf(m, who) + ".");
            }
        }
        return BackendServer.text("MAI_ERR011:This QR code is not recognised.");
    }

    /** The name of the member or dependant the id (NRIC or uuid, as the member list gives it) stands for. */
    private static String nameOf(JsonObject m, String id) {
        for (JsonElement d : m.getAsJsonArray("dependants")) {
            if (BackendServer.str(d, "nric").equalsIgnoreCase(id) || BackendServer.str(d, "uuid").equalsIgnoreCase(id)) {
                return BackendServer.str(d, "name");
            }
        }
        return BackendServer.str(m, "name");
    }

    private static JsonObject flexPlan(BackendServer s, JsonObject m) {
        JsonObject flex = s.data.has("flex") ? s.data.getAsJsonObject("flex") : new JsonObject();
        JsonElement plan = m == null ? null : flex.get(BackendServer.str(m, "companyId"));
        return plan == null ? null : plan.getAsJsonObject();
    }

    /** FlexMemberEligibilityModel: "ok" with the enrolment window of the member's company. */
    private static BackendServer.Reply flexEligibility(BackendServer s, BackendServer.Request r) {
        JsonObject m = s.memberOf(r);
        JsonObject plan = flexPlan(s, m);
        JsonObject o = new JsonObject();
        if (plan == null) {
            o.addProperty("status", "Failed");
            o.addProperty("Message", m == null ? "Member not found" : "Your plan has no flexible benefits.");
            return BackendServer.json(o);
        }
        long day = 24L * 3600 * 1000;
        int days = plan.has("windowDays") ? plan.get("windowDays").getAsInt() : 14;
        SimpleDateFormat f = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.US);
        o.addProperty("status", "ok");
        o.addProperty("Message", "");
        o.addProperty("EnrStartDate", f.format(new Date(System.currentTimeMillis() - day)));
        o.addProperty("EnrEndDate", f.format(new Date(System.currentTimeMillis() + days * day)));
        o.addProperty("EnrStatus", m.has("flexEnrolment") ? "Enrolled" : "Open");
        o.addProperty("PrevEnrolment", m.has("flexEnrolment") ? "Yes" : "No");
        return BackendServer.json(o);
    }

    /**
     * FlexBenefitsRootModel: the company's products, each costing Rate x ProductValue flex points,
     * those in the member's enrolment checked; TotalFlexPoints is the allocation left over.
     */
    private static BackendServer.Reply flexBenefits(BackendServer s, BackendServer.Request r) {
        JsonObject m = s.memberOf(r);
        JsonObject plan = flexPlan(s, m);
        JsonObject o = new JsonObject();
        if (plan == null) {
            o.addProperty("Status", "Failed");
            o.addProperty("Message", m == null ? "Member not found" : "Your plan has no flexible benefits.");
            return BackendServer.json(o);
        }
        JsonArray chosen = m.has("flexEnrolment") ? m.getAsJsonArray("flexEnrolment") : new JsonArray();
        double balance = plan.get("points").getAsDouble();
        JsonArray list = new JsonArray();
        for (JsonElement p : plan.getAsJsonArray("products")) {
            JsonObject b = p.getAsJsonObject().deepCopy();
            double points = b.get("Rate").getAsDouble() * b.get("ProductValue").getAsDouble();
            boolean checked = chosen.contains(b.get("ProductID"));
            if (checked) {
                balance -= points;
            }
            b.addProperty("FlexPoint", points);
            b.addProperty("CheckFlag", checked ? "Y" : "N");
            b.addProperty("MemberID", BackendServer.str(m, "memberId"));
            list.add(b);
        }
        o.addProperty("Name", BackendServer.str(m, "name"));
        o.addProperty("NRIC", BackendServer.str(m, "memberId"));
        o.addProperty("Status", "ok");
        o.addProperty("Message", "");
        o.addProperty("TotalFlexPoints", balance);
        o.add("BenefitList", list);
        return BackendServer.json(o);
    }
}
