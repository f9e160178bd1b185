package backend;

import com.google.gson.JsonObject;

/**
 * The backend stand-in's pages for main shell and home (area B); see BackendServer.
 *
 * MobApp_LandPgParam.asp answers the home page parameters as HomeFragment.loadPatientCard,
 * LfMemberListCallback, LoginCheckCallback and HomePageCallback read them: one "::"-record for the
 * member's plan, fields 0 hotline, 1 claim submission ("Yes"/"No"), 2 the plan's clinic types and
 * features (a list the app searches by substring: GP, Specialist, Dental, TelemedLF, QR ...),
 * 3 the plan name, 4 card number, 5 name, 6 company, 7 bank account, 8 category, 9 card photo
 * URL, 10 password sync ("Yes" when the member's password is kept here: the three parsers hand
 * field 10 to Patient's SyncPassword, which puts Change password in the side menu), 11 email
 * editable, 12 email, 13 mobile editable, 14 mobile, 15 pending registration. All from the
 * company's "landingParams" and the member's record. A member whose "account" is "Expired" gets
 * MAI_ERR004 (account expired), one whose "employment" is "Terminated" MAI_ERR009 (invalid
 * employee).
 */
final class HomeRoutes {

    private HomeRoutes() {
    }

    static void register(BackendServer s) {
        s.routes.put("MobApp_LandPgParam.asp", s.memberPage((r, m) -> landingParams(s, m)));
    }

    private static BackendServer.Reply landingParams(BackendServer s, JsonObject m) {
        if (BackendServer.str(m, "employment").equalsIgnoreCase("Terminated")) {
            return BackendServer.text("MAI_ERR009:Invalid Employee.");
        }
        if (BackendServer.str(m, "account").equalsIgnoreCase("Expired")) {
            return BackendServer.text("MAI_ERR004:Your account has expired.");
        }
        JsonObject c = s.company(BackendServer.str(m, "companyId"));
        JsonObject p = c.getAsJsonObject("landingParams");
        JsonObject bank = m.has("bank") ? m.getAsJsonObject("bank") : new JsonObject();
        String email = BackendServer.str(m, "email");
        String mobile = BackendServer.str(m, "mobile");
        return BackendServer.text(String.join("::",
                BackendServer.str(p, "hotline"), BackendServer.str(p, "claimSubmit"), BackendServer.str(p, "clinicTypes"),
                BackendServer.str(c, "planName"), BackendServer.str(m, "cardNo"), BackendServer.str(m, "name"),
                BackendServer.str(c, "name"), BackendServer.str(bank, "bankAcctNo"), BackendServer.str(p, "category"), "",
                BackendServer.syncPassword(m), email.isEmpty() ? "Yes" : "No", email.isEmpty() ? "-" : email,
                mobile.isEmpty() ? "Yes" : "No", mobile.isEmpty() ? "-" : mobile,
                BackendServer.str(m, "pendingRegistration").isEmpty() ? "No" : BackendServer.str(m, "pendingRegistration")));
    }
}
