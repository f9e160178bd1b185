package backend;

import com.google.gson.JsonObject;

import java.util.Locale;

/**
 * The backend stand-in's pages for start and account (area A): forgot password, forgot company id,
 * change password and the Singpass verify step; see BackendServer. Log-in, OTP, members and PDPA
 * are BackendServer's own member pages.
 */
final class AccountRoutes {

    /** The redirect_uri SingpassFragment sends to the Singpass authorize page. */
    static final String SINGPASS_REDIRECT = "https://app-backend.example/api/MobAppAPI/SPVerifyMbr";

    private AccountRoutes() {
    }

    static void register(BackendServer s) {
        s.routes.put("MobAPP_ResetPassword.asp", r -> resetPassword(s, r));
        s.routes.put("MobApp_RegPINUpd.asp", s.memberPage(AccountRoutes::updatePassword));
        s.routes.put("ForgotCompID.asp", r -> forgotCompanyId(s, r));
        s.routes.put("SPVerifyMbr", r -> singpassVerify(s, r));
    }

    /**
     * MAI_P1 member id, MAI_P2 company id. A member of that company gets a new temporary password,
     * "e-mailed" to the address on record (printed, as the OTP SMS is) and in force from now on;
     * the next log-in with it counts as one with the default PIN, so the app asks for a new one.
     */
    private static BackendServer.Reply resetPassword(BackendServer s, BackendServer.Request r) {
        if (s.badToken(r)) {
            return BackendServer.text(BackendServer.SESSION_ERROR);
        }
        JsonObject m = r.param("MAI_P1").isEmpty() || r.param("MAI_P2").isEmpty() ? null : s.member(r.param("MAI_P1").trim(), r.param("MAI_P2").trim());
        if (m == null) {
            return BackendServer.text("MAI_ERR001:The User ID and Company ID do not match our records.");
        }
        String temporary = String.format(Locale.US, "Tmp%06d", s.random.nextInt(1_000_000));
        synchronized (s.data) {
            m.addProperty("password", temporary);
            m.addProperty("defaultPin", "Yes");
        }
        s.otps.put(BackendServer.str(m, "memberId").toUpperCase(Locale.ROOT), temporary);
        System.out.println("[backend stand-in] e-mail to " + BackendServer.str(m, "email") + ": your temporary password is " + temporary);
        return BackendServer.text("Reset is Done");
    }

    /**
     * RegPIN the new password, ConfrmPwd its repetition, OldPwd the current one. The codes are
     * the ones ChangePasswordFragment's PasswordUpdateCallback knows ("Invalid parameter").
     */
    private static BackendServer.Reply updatePassword(BackendServer.Request r, JsonObject m) {
        String newPassword = r.param("RegPIN");
        if (!BackendServer.str(m, "password").equals(r.param("OldPwd"))) {
            return BackendServer.text("MAI_ERR001:The current password is incorrect.");
        }
        if (newPassword.isEmpty() || !newPassword.equals(r.param("ConfrmPwd"))) {
            return BackendServer.text("MAI_ERR002:The new passwords do not match.");
        }
        if (newPassword.equals(r.param("OldPwd"))) {
            return BackendServer.text("MAI_ERR003:The new password must differ from the current one.");
        }
        synchronized (m) {
            m.addProperty("password", newPassword);
            m.addProperty("defaultPin", "No");
        }
        return BackendServer.text("Updated");
    }

    /**
     * The page ForgotCompanyIDFragment shows: a form for the member's id and date of birth; sent
     * back with both, the company id on record for that member, or why there is none.
     */
    private static BackendServer.Reply forgotCompanyId(BackendServer s, BackendServer.Request r) {
        String id = r.param("MemberID").trim();
        String dob = r.param("DOB").trim();
        String result = "";
        if (!id.isEmpty() || !dob.isEmpty()) {
            JsonObject m = id.isEmpty() ? null : s.member(id, null);
            if (m != null && BackendServer.str(m, "dob").equals(dob)) {
                JsonObject c = s.company(BackendServer.str(m, "companyId"));
                result = "<p id=\"result\">Your Company ID is <b>" + escape(BackendServer.str(m, "companyId")) + "</b>"
                        + (c == null ? "" : " (" + escape(BackendServer.str(c, "name")) + ")") + ".</p>";
            } else {
                result = "<p id=\"result\">No member with this ID and date of birth was found.</p>";
            }
        }
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Forgot Company ID</title></head><body>"
                + "<h3>Forgot Company ID</h3>" + result
                + "<form method=\"post\" action=\"ForgotCompID.asp\">"
                + "<p>User ID (NRIC/FIN) <input name=\"MemberID\" value=\"" + escape(id) + "\"></p>"
                + "<p>Date of birth (dd/mm/yyyy) <input name=\"DOB\" value=\"" + escape(dob) + "\"></p>"
                + "<p><input type=\"submit\" value=\"Submit\"></p></form></body></html>";
        return new BackendServer.Reply(200, "text/html", page);
    }

    private static String escape(String v) {
        return v.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /**
     * The Singpass redirect (code, state) that LoginFragment fetches: the code, issued by the
     * Singpass stand-in for this redirect_uri, gives the NRIC; a member with that id gets his
     * SingpassLoginData, anything else a 401.
     */
    private static BackendServer.Reply singpassVerify(BackendServer s, BackendServer.Request r) {
        String nric = r.param("code").isEmpty() ? null : singpass.SingpassIdentityServer.redeem(r.param("code"), SINGPASS_REDIRECT);
        JsonObject m = nric == null ? null : s.member(nric, null);
        JsonObject c = m == null ? null : s.company(BackendServer.str(m, "companyId"));
        JsonObject body = new JsonObject();
        if (c == null) {
            body.addProperty("Status", "Failed");
            body.addProperty("Message", nric == null ? "Invalid or used Singpass code." : "No member is registered under this NRIC.");
            return new BackendServer.Reply(401, "application/json", body.toString());
        }
        body.addProperty("Status", "Success");
        body.addProperty("Message", "");
        body.addProperty("hasMobNo", BackendServer.str(m, "mobNoCaptured"));
        body.addProperty("RegisteredTo", BackendServer.str(m, "memberId"));
        body.addProperty("MobNo", BackendServer.str(m, "mobile"));
        body.addProperty("CHGMOBNO", "No");
        body.addProperty("CHGEMAIL", "No");
        body.addProperty("EmployeeName", BackendServer.str(m, "name"));
        body.addProperty("DefPin", BackendServer.str(m, "defaultPin"));
        body.addProperty("Email", BackendServer.str(m, "email"));
        body.addProperty("ClinicCategory", BackendServer.str(m, "clinicTag"));
        body.addProperty("SyncPassword", BackendServer.syncPassword(m));
        body.addProperty("ClaimSubmission", "Yes");
        body.addProperty("MobileOTP", BackendServer.str(m, "otpEnabled"));
        body.addProperty("CompanyID", BackendServer.str(c, "companyId"));
        body.addProperty("CompanyName", BackendServer.str(c, "name"));
        return BackendServer.json(body);
    }
}
