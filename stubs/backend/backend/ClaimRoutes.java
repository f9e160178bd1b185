/*
 * Registers handlers in the server's route map, keyed by page name, for claim forms, claim changes
 * and their documents, bank and contact updates, guarantee letters and the HEAL statement. Most
 * handlers either check the bearer token with badToken and look up the caller with memberOf, or
 * are wrapped in memberPage, which passes them the member. Each handler reads or edits the JSON
 * held in the server's data and in the member objects, so later requests see earlier updates; a
 * few of these edits run inside synchronized blocks on the server. Replies are either JSON objects
 * or plain text, where errors carry MAI_ERR codes and records are joined by "::" and closed by
 * "$$". register reads memberDocuments to add one route for each document path, so the data must
 * be loaded before register is called.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static backend.BackendServer.json;
import static backend.BackendServer.str;
import static backend.BackendServer.text;

/** The backend stand-in's pages for claims, guarantee letters, health statement, documents and bank (area C); see BackendServer. */
final class ClaimRoutes {

    private ClaimRoutes() {
    }

    static void register(BackendServer s) {
        // the claim form (ClaimSubmissionFragment reads these replies as JSON objects)
        s.routes.put("MobApp_CS_Members.asp", s.memberPage((r, m) -> claimMembers(m)));
        s.routes.put("SubClaimCategory", r -> claimCategories(s, r));
        s.routes.put("MobApp_CS_ClmReason.asp", s.memberPage((r, m) -> diagnoses(s)));
        s.routes.put("MobApp_CS_BenSel.asp", s.memberPage((r, m) -> benefitSelection(s, r, m)));
        // personal documents and bank details
        s.routes.put("MobApp_OnlineDoc.asp", s.memberPage((r, m) -> onlineDocuments(s, r, m)));
        s.routes.put("Member_BankUpdate", r -> bankUpdate(s, r));
        s.routes.put("MemberInfoUpdate", r -> memberInfoUpdate(s, r));
        // the documents themselves, at the addresses MobApp_OnlineDoc.asp hands out
        for (java.util.Map.Entry<String, JsonElement> e : s.data.getAsJsonObject("memberDocuments").entrySet()) {
            for (JsonElement d : e.getValue().getAsJsonArray()) {
                s.routes.put(d.getAsString().substring(1), r -> memberDocument(s, e.getKey(), d.getAsString()));
            }
        }
        // the claim form's questions
        s.routes.put("MobApp_CS_Qns.asp", s.memberPage((r, m) -> questions(s, r, m)));
        // claim modification and the claim's documents
        s.routes.put("MobApp_CS_ClmSel.asp", s.memberPage((r, m) -> modifiableClaims(s, r, m)));
        s.routes.put("MobApp_CS_ModClaim.asp", s.memberPage((r, m) -> modifyClaim(s, r, m)));
        s.routes.put("GetClaimDocument", r -> claimDocuments(s, r));
        s.routes.put("ClaimDocuments", r -> addClaimDocuments(s, r));
        // guarantee letters
        s.routes.put("GLMemberList", r -> glMembers(s, r));
        s.routes.put("GLHistory", r -> glHistory(s, r));
        s.routes.put("RequestForGL", r -> requestGl(s, r));
        // health statement
        s.routes.put("GetEmployeeHeal", r -> healStatement(s, r));
    }

    /** {"mbrObj":{"SSB_memberlist":[MemberShortItem]}}: the member, then the dependants. */
    private static BackendServer.Reply claimMembers(JsonObject m) {
        JsonArray list = new JsonArray();
        list.add(shortItem(str(m, "memberId"), str(m, "memberId"), str(m, "name"), "Self"));
        for (JsonElement d : m.getAsJsonArray("dependants")) {
            list.add(shortItem(str(d, "nric"), str(d, "nric"), str(d, "name"), str(d, "relation")));
        }
        JsonObject table = new JsonObject();
        table.add("SSB_memberlist", list);
        JsonObject o = new JsonObject();
        o.add("mbrObj", table);
        return json(o);
    }

    private static JsonObject shortItem(String id, String nric, String name, String relation) {
        JsonObject o = new JsonObject();
        o.addProperty("memberID", id);
        o.addProperty("nric", nric);
        o.addProperty("name", name);
        o.addProperty("relation", relation);
        return o;
    }

    /**
     * {"category_currencyType":{"code":"00","category_list":[SubClaimCategoryObj]}}: the categories
     * of the benefits on the member's plan; another code when the member is unknown.
     */
    private static BackendServer.Reply claimCategories(BackendServer s, BackendServer.Request r) {
        if (s.badToken(r)) {
            return BackendServer.sessionError();
        }
        JsonObject m = s.memberOf(r);
        JsonObject table = new JsonObject();
        JsonArray list = new JsonArray();
        if (m != null) {
            for (JsonElement c : s.data.getAsJsonArray("claimCategories")) {
                if (hasBenefit(m, str(c, "Category"))) {
                    list.add(c);
                }
            }
        }
        table.addProperty("code", m == null ? "01" : "00");
        table.add("category_list", list);
        JsonObject o = new JsonObject();
        o.add("category_currencyType", table);
        return json(o);
    }

    private static boolean hasBenefit(JsonObject m, String type) {
        for (JsonElement b : m.getAsJsonArray("benefits")) {
            if (str(b, "type").equalsIgnoreCase(type)) {
                return true;
            }
        }
        return false;
    }

    /** {"disease_autolist_obj":{"disease_autolist":[DiagnosisObj]}} from the seeded list. */
    private static BackendServer.Reply diagnoses(BackendServer s) {
        JsonObject table = new JsonObject();
        table.add("disease_autolist", s.data.getAsJsonArray("claimDiagnoses"));
        JsonObject o = new JsonObject();
        o.add("disease_autolist_obj", table);
        return json(o);
    }

    /**
     * {"benefitObj":{"benefitList":[BenefitSelectionItem]}}: the plan's benefits whose period holds
     * the visit date (dd/MM/yyyy; none given = all), narrowed to the chosen category's benefit
     * type. The id is the benefit type, which the claim submission checks.
     */
    private static BackendServer.Reply benefitSelection(BackendServer s, BackendServer.Request r, JsonObject m) {
        String visit = BackendServer.ymd(r.param("ClmDate"));
        String category = r.param("SubClaimCategory");
        String type = "";
        for (JsonElement c : s.data.getAsJsonArray("claimCategories")) {
            if (str(c, "SubClaimCategory").equalsIgnoreCase(category)) {
                type = str(c, "Category");
            }
        }
        JsonArray list = new JsonArray();
        for (JsonElement b : m.getAsJsonArray("benefits")) {
            boolean inPeriod = visit.isEmpty() || (visit.compareTo(BackendServer.ymd(str(b, "start"))) >= 0
                    && visit.compareTo(BackendServer.ymd(str(b, "end"))) <= 0);
            if (inPeriod && (category.isEmpty() || str(b, "type").equalsIgnoreCase(type))) {
                JsonObject item = new JsonObject();
                item.addProperty("id", str(b, "type"));
                item.addProperty("description", str(b, "coverage"));
                item.addProperty("category", categoryOf(s, str(b, "type")));
                list.add(item);
            }
        }
        JsonObject table = new JsonObject();
        table.add("benefitList", list);
        JsonObject o = new JsonObject();
        o.add("benefitObj", table);
        return json(o);
    }

    private static String categoryOf(BackendServer s, String type) {
        for (JsonElement c : s.data.getAsJsonArray("claimCategories")) {
            if (str(c, "Category").equalsIgnoreCase(type)) {
                return str(c, "SubClaimCategory");
            }
        }
        return type;
    }

    /** The member's document paths as URLs on this server, "::"-separated and closed by "$$". */
    private static BackendServer.Reply onlineDocuments(BackendServer s, BackendServer.Request r, JsonObject m) {
        JsonObject all = s.data.getAsJsonObject("memberDocuments");
        JsonArray docs = all.has(str(m, "memberId")) ? all.getAsJsonArray(str(m, "memberId")) : new JsonArray();
        if (docs.size() == 0) {
            return text("MAI_ERR009:No documents found.");
        }
        List<String> urls = new ArrayList<>();
        for (JsonElement d : docs) {
            urls.add(s.base(r) + d.getAsString());
        }
        return text(String.join("::", urls) + "$$");
    }

    /** The document at path, a one-page PDF that names it and the member it belongs to. */
    private static BackendServer.Reply memberDocument(BackendServer s, String memberId, String path) {
        String name = "";
        for (JsonElement m : s.data.getAsJsonArray("members")) {
            if (str(m, "memberId").equalsIgnoreCase(memberId)) {
                name = str(m, "name");
            }
        }
        String line = (path.substring(path.lastIndexOf('/') + 1) + " - " + name + ", " + memberId).replaceAll("[()\\\\]", "");
        String content = "BT /F1 14 Tf 72 770 Td (" + line + ") Tj ET";
        String pdf = "%PDF-1.4\n1 0 obj <</Type /Catalog /Pages 2 0 R>> endobj\n"
                + "2 0 obj <</Type /Pages /Kids [3 0 R] /Count 1>> endobj\n"
                + "3 0 obj <</Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R"
                + " /Resources <</Font <</F1 <</Type /Font /Subtype /Type1 /BaseFont /Helvetica>>>>>>>> endobj\n"
                + "4 0 obj <</Length " + content.length() + ">> stream\n" + content + "\nendstream endobj\n"
                + "trailer <</Root 1 0 R>>\n%%EOF\n";
        return new BackendServer.Reply(200, "application/pdf", pdf);
    }

    /**
     * MemberBankUpdateResponse: stores BankID and AcctNo as the member's account when the bank is
     * one of the listed banks and the number is 6 to 17 digits; "Failed" with the reason otherwise.
     */
    private static BackendServer.Reply bankUpdate(BackendServer s, BackendServer.Request r) {
        if (s.badToken(r)) {
            return BackendServer.sessionError();
        }
        JsonObject m = s.memberOf(r);
        String bankId = r.param("BankID");
        String account = r.param("AcctNo").replaceAll("[\\s-]", "");
        String error = null;
        boolean listed = false;
        for (JsonElement b : s.data.getAsJsonArray("banks")) {
            listed |= str(b, "bankID").equalsIgnoreCase(bankId);
        }
        if (m == null) {
            error = "Member not found";
        } else if (!listed) {
            error = "Please choose a bank from the list";
        } else if (!account.matches("\\d{6,17}")) {
            error = "Please enter a valid account number";
        }
        JsonObject o = new JsonObject();
        if (error != null) {
            o.addProperty("status", "Failed");
            o.addProperty("message", error);
            return json(o);
        }
        JsonObject bank = new JsonObject();
        bank.addProperty("bankID", bankId.toUpperCase(Locale.ROOT));
        bank.addProperty("bankBranchCD", bankId.toUpperCase(Locale.ROOT) + "-001");
        bank.addProperty("bankAcctNo", account);
        m.add("bank", bank);
        o.addProperty("status", "ok");
        o.addProperty("message", "Your bank details have been updated");
        return json(o);
    }

    /** {"Status":"ok"|"Failed","Message":..}: the reply shape of the app API's update calls. */
    private static BackendServer.Reply statusReply(String status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("Status", status);
        o.addProperty("Message", message);
        return json(o);
    }

    /** UpdateMemberInfo: stores EmailID and MobNo as the member's email and mobile when both are valid. */
    private static BackendServer.Reply memberInfoUpdate(BackendServer s, BackendServer.Request r) {
        if (s.badToken(r)) {
            return BackendServer.sessionError();
        }
        JsonObject m = s.memberOf(r);
        String email = r.param("EmailID").trim();
        String mobile = r.param("MobNo").replaceAll("[\\s+-]", "");
        if (m == null) {
            return statusReply("Failed", "Member not found");
        }
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return statusReply("Failed", "Please enter a valid email address");
        }
        if (!mobile.matches("\\d{8,15}")) {
            return statusReply("Failed", "Please enter a valid mobile number");
        }
        m.addProperty("email", email);
        m.addProperty("mobile", mobile);
        return statusReply("ok", "Your details have been updated");
    }

    /**
     * {"memberQListObj":[QuestionListItem]}: the seeded questions of the benefit BenefitID when it
     * is on the member's plan, none otherwise.
     */
    private static BackendServer.Reply questions(BackendServer s, BackendServer.Request r, JsonObject m) {
        String benefit = r.param("BenefitID");
        JsonObject all = s.data.getAsJsonObject("claimQuestions");
        JsonArray list = new JsonArray();
        if (hasBenefit(m, benefit)) {
            for (java.util.Map.Entry<String, JsonElement> e : all.entrySet()) {
                if (e.getKey().equalsIgnoreCase(benefit)) {
                    list = e.getValue().getAsJsonArray().deepCopy();
                }
            }
        }
        JsonObject o = new JsonObject();
        o.add("memberQListObj", list);
        return json(o);
    }

    /** The id a claim names its claimant by (member id or dependant NRIC) for a uuid or id of the family; "" if not of it. */
    private static String claimantId(JsonObject m, String id) {
        if (str(m, "memberId").equalsIgnoreCase(id) || str(m, "uuid").equalsIgnoreCase(id)) {
            return str(m, "memberId");
        }
        for (JsonElement d : m.getAsJsonArray("dependants")) {
            if (str(d, "nric").equalsIgnoreCase(id) || str(d, "uuid").equalsIgnoreCase(id)) {
                return str(d, "nric");
            }
        }
        return "";
    }

    private static String claimantOf(JsonObject m, JsonElement claim) {
        return str(claim, "claimant").isEmpty() ? str(m, "memberId") : str(claim, "claimant");
    }

    private static JsonObject claim(JsonObject m, String claimNo) {
        for (JsonElement c : m.getAsJsonArray("claims")) {
            if (!claimNo.isEmpty() && str(c, "claimNo").equalsIgnoreCase(claimNo)) {
                return c.getAsJsonObject();
            }
        }
        return null;
    }

    /** A claim may still change while it is pending (documents only, as the app allows) or after it was rejected. */
    private static boolean modifiable(JsonObject claim) {
        return str(claim, "status").equalsIgnoreCase("Pending") || str(claim, "status").equalsIgnoreCase("Rejected");
    }

    /**
     * The pending claims of rdoMemberID (a uuid or id of the family), each record closed by "$$":
     * claimNo::memberID::provider::receiptNo::claimAmt::claimReason::remarks::visitDate::
     * benefit::benefitType::claimRefNo::status (ClaimListCallback's fields); "" when none.
     */
    private static BackendServer.Reply modifiableClaims(BackendServer s, BackendServer.Request r, JsonObject m) {
        String claimant = claimantId(m, r.param("rdoMemberID"));
        if (claimant.isEmpty()) {
            return text("MAI_ERR003:Member not found.");
        }
        StringBuilder out = new StringBuilder();
        for (JsonElement c : m.getAsJsonArray("claims")) {
            if (claimantOf(m, c).equalsIgnoreCase(claimant) && modifiable(c.getAsJsonObject())) {
                out.append(String.join("::", str(c, "claimNo"), claimant, str(c, "clinic"), str(c, "receiptNo"),
                        BackendServer.money(c.getAsJsonObject().get("amount").getAsDouble()), str(c, "reason"),
                        str(c, "remarks"), str(c, "visitDate"), coverageOf(m, str(c, "benefitType")),
                        str(c, "benefitType"), str(c, "claimNo"), str(c, "status"))).append("$$");
            }
        }
        return text(out.toString());
    }

    private static String coverageOf(JsonObject m, String type) {
        for (JsonElement b : m.getAsJsonArray("benefits")) {
            if (str(b, "type").equalsIgnoreCase(type)) {
                return str(b, "coverage");
            }
        }
        return type;
    }

    /**
     * Mode "Modify" stores Provider, ReceiptNo, ClaimAmt, ClaimReason and Remarks on the pending
     * claim ClmNo of MemberID and sends it back for review; "Delete" withdraws it from the member's claims. Errors as MAI_ERR.
     */
    private static BackendServer.Reply modifyClaim(BackendServer s, BackendServer.Request r, JsonObject m) {
        JsonObject claim = claim(m, r.param("ClmNo"));
        String claimant = claimantId(m, r.param("MemberID"));
        if (claim == null || (!claimant.isEmpty() && !claimantOf(m, claim).equalsIgnoreCase(claimant))) {
            return text("MAI_ERR010:Claim not found.");
        }
        if (!modifiable(claim)) {
            return text("MAI_ERR011:This claim can no longer be changed.");
        }
        String mode = r.param("Mode");
        if (mode.equalsIgnoreCase("Delete")) {
            synchronized (s) {
                m.getAsJsonArray("claims").remove(claim);
            }
            return text("Claim " + str(claim, "claimNo") + " has been deleted.");
        }
        if (!mode.equalsIgnoreCase("Modify")) {
            return text("MAI_ERR012:Unknown request.");
        }
        double amount;
        try {
            amount = Double.parseDouble(r.param("ClaimAmt").replace(",", ""));
        } catch (NumberFormatException e) {
            amount = -1;
        }
        if (amount <= 0) {
            return text("MAI_ERR013:Please enter the claim amount.");
        }
        String receipt = r.param("ReceiptNo");
        for (JsonElement c : m.getAsJsonArray("claims")) {
            if (c != claim && !receipt.isEmpty() && str(c, "receiptNo").equalsIgnoreCase(receipt)) {
                return text("MAI_ERR014:A claim with this receipt number was already submitted.");
            }
        }
        if (!r.param("Provider").isEmpty()) {
            claim.addProperty("clinic", r.param("Provider"));
        }
        claim.addProperty("receiptNo", receipt);
        claim.addProperty("amount", amount);
        claim.addProperty("reason", r.param("ClaimReason"));
        claim.addProperty("remarks", r.param("Remarks"));
        claim.addProperty("status", "Pending");
        return text("Claim " + str(claim, "claimNo") + " has been updated.");
    }

    /** ClaimDocument: the documents stored on the claim E_ROCNO (its claimRefNo, the claim number). */
    private static BackendServer.Reply claimDocuments(BackendServer s, BackendServer.Request r) {
        if (s.badToken(r)) {
            return BackendServer.sessionError();
        }
        JsonObject m = s.memberOf(r);
        JsonObject claim = m == null ? null : claim(m, r.param("E_ROCNO"));
        JsonObject o = new JsonObject();
        o.add("ClaimDocuments", claim != null && claim.has("documents") ? claim.getAsJsonArray("documents") : new JsonArray());
        o.addProperty("Message", claim == null ? "Claim not found" : "");
        o.addProperty("Status", claim == null ? "Failed" : "ok");
        return json(o);
    }

    /**
     * Adds the request's txtFileN / txtFileNameN pairs to docs as ClaimDocument entries; the
     * reason when one cannot be read, else null.
     */
    static String documents(BackendServer.Request r, JsonArray docs) {
        String now = new java.text.SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.US).format(new java.util.Date());
        for (int i = 1; i <= 20; i++) {
            String name = r.param("txtFileName" + i);
            String file = r.param("txtFile" + i);
            if (name.isEmpty() && file.isEmpty()) {
                continue;
            }
            byte[] bytes;
            try {
                // the app sends each file as a data URI: data:<type>;base64,<content>
                bytes = java.util.Base64.getMimeDecoder().decode(file.startsWith("data:") ? file.substring(file.indexOf(',') + 1) : file);
            } catch (IllegalArgumentException e) {
                bytes = new byte[0];
            }
            if (name.isEmpty() || bytes.length == 0) {
                return "The document " + (name.isEmpty() ? i : name) + " could not be read";
            }
            JsonObject doc = new JsonObject();
            doc.addProperty("Base64File", file);
            doc.addProperty("FileExtension", name.contains(".") ? name.substring(name.lastIndexOf('.') + 1) : "");
            doc.addProperty("FileName", name);
            doc.addProperty("FileSize", String.valueOf(bytes.length));
            doc.addProperty("ModifiedDate", now);
            docs.add(doc);
        }
        return null;
    }

    /**
     * ClaimDocumentsReturnObj: adds the txtFileN / txtFileNameN pairs to the pending claim
     * ClaimRefNo of MemberID, up to 10 documents a claim; "Failed" with the reason otherwise.
     */
    private static BackendServer.Reply addClaimDocuments(BackendServer s, BackendServer.Request r) {
        if (s.badToken(r)) {
            return BackendServer.sessionError();
        }
        JsonObject m = s.memberOf(r);
        JsonObject claim = m == null ? null : claim(m, r.param("ClaimRefNo"));
        if (claim != null && !r.param("MemberID").isEmpty() && !claimantOf(m, claim).equalsIgnoreCase(claimantId(m, r.param("MemberID")))) {
            claim = null;
        }
        if (claim == null) {
            return statusReply("Failed", "Claim not found");
        }
        if (!modifiable(claim)) {
            return statusReply("Failed", "This claim can no longer be changed");
        }
        JsonArray added = new JsonArray();
        String unreadable = documents(r, added);
        if (unreadable != null) {
            return statusReply("Failed", unreadable);
        }
        if (added.size() == 0) {
            return statusReply("Failed", "Please attach a document");
        }
        synchronized (s) {
            if (!claim.has("documents")) {
                claim.add("documents", new JsonArray());
            }
            JsonArray docs = claim.getAsJsonArray("documents");
            if (docs.size() + added.size() > 10) {
                return statusReply("Failed", "A maximum of 10 documents are allowed for one claim");
            }
            docs.addAll(added);
        }
        return statusReply("ok", added.size() + " document(s) added to claim " + str(claim, "claimNo"));
    }

    private static JsonObject glSettings(BackendServer s) {
        return s.data.getAsJsonObject("guaranteeLetter");
    }

    private static JsonObject glMember(BackendServer s, JsonObject m, String id, String nric, String name, String relation) {
        JsonObject g = new JsonObject();
        g.addProperty("MemberID", id);
        g.addProperty("PolicyNo", str(m, "cardNo"));
        g.addProperty("PatientNRIC", nric);
        g.addProperty("PatientName", name);
        g.addProperty("CompanyName", str(s.company(str(m, "companyId")), "name"));
        g.addProperty("Relation", relation);
        g.add("GLRequestType", glSettings(s).getAsJsonArray("requestTypes").deepCopy());
        g.addProperty("AttachmentTxt", str(glSettings(s), "attachmentText"));
        return g;
    }

    /** GLMemberListReturnObj: the member, then the dependants, each with the request types. */
    private static BackendServer.Reply glMembers(BackendServer s, BackendServer.Request r) {
        if (s.badToken(r)) {
            return BackendServer.sessionError();
        }
        JsonObject m = s.memberOf(r);
        JsonObject o = new JsonObject();
        if (m == null) {
            o.addProperty("Status", "Failed");
            o.addProperty("Message", "Member not found");
            return json(o);
        }
        JsonArray list = new JsonArray();
        list.add(glMember(s, m, str(m, "memberId"), str(m, "memberId"), str(m, "name"), "Self"));
        for (JsonElement d : m.getAsJsonArray("dependants")) {
            list.add(glMember(s, m, str(d, "nric"), str(d, "nric"), str(d, "name"), str(d, "relation")));
        }
        o.addProperty("Status", "Ok");
        o.addProperty("Message", "");
        o.add("GLMemberList", list);
        return json(o);
    }

    /** The family's guarantee letter requests (seeded, then those sent by RequestForGL). */
    private static JsonArray glRequests(BackendServer s, JsonObject m) {
        JsonObject history = glSettings(s).getAsJsonObject("history");
        if (!history.has(str(m, "memberId"))) {
            history.add(str(m, "memberId"), new JsonArray());
        }
        return history.getAsJsonArray(str(m, "memberId"));
    }

    /** GLHistoryReturnObj: every request of the family (the screen keeps the chosen patient's), newest first. */
    private static BackendServer.Reply glHistory(BackendServer s, BackendServer.Request r) {
        if (s.badToken(r)) {
            return BackendServer.sessionError();
        }
        JsonObject m = s.memberOf(r);
        JsonObject o = new JsonObject();
        if (m == null) {
            o.addProperty("Status", "Failed");
            o.addProperty("Message", "Member not found");
            return json(o);
        }
        List<JsonElement> all = new ArrayList<>();
        glRequests(s, m).forEach(all::add);
        all.sort((a, b) -> BackendServer.ymd(str(b, "DateofVisit")).compareTo(BackendServer.ymd(str(a, "DateofVisit"))));
        JsonArray list = new JsonArray();
        for (JsonElement gl : all) {
            // the visit date as the history list reads it: dd/MM/yyyy hh:mm:ss a
            JsonObject copy = gl.getAsJsonObject().deepCopy();
            if (str(gl, "DateofVisit").length() == 10) {
                copy.addProperty("DateofVisit", str(gl, "DateofVisit") + " 12:00:00 AM");
            }
            list.add(copy);
        }
        o.addProperty("Status", "Ok");
        o.addProperty("Message", "");
        o.add("GLHistory", list);
        return json(o);
    }

    /**
     * RequestGLReturnObj: stores the request for MemberID (one of the family) with the admission
     * date (dd-MMM-yyyy) as its visit date, the status sent, and the txtFileN attachments; "FAIL"
     * with "MAI_ERR:reason" when the member, type, hospital or date is missing or wrong.
     */
    private static BackendServer.Reply requestGl(BackendServer s, BackendServer.Request r) {
        if (s.badToken(r)) {
            return BackendServer.sessionError();
        }
        JsonObject m = s.memberOf(r);
        String patient = m == null ? "" : claimantId(m, r.param("MemberID"));
        String name = "";
        if (m != null && patient.equalsIgnoreCase(str(m, "memberId"))) {
            name = str(m, "name");
        } else if (m != null) {
            for (JsonElement d : m.getAsJsonArray("dependants")) {
                if (str(d, "nric").equalsIgnoreCase(patient)) {
                    name = str(d, "name");
                }
            }
        }
        boolean typeOk = false;
        for (JsonElement t : glSettings(s).getAsJsonArray("requestTypes")) {
            typeOk |= t.getAsString().equalsIgnoreCase(r.param("GLType"));
        }
        String visit = "";
        try {
            java.text.SimpleDateFormat in = new java.text.SimpleDateFormat("dd-MMM-yyyy", Locale.US);
            in.setLenient(false);
            visit = new java.text.SimpleDateFormat("dd/MM/yyyy", Locale.US).format(in.parse(r.param("AdmissionDate")));
        } catch (java.text.ParseException e) {
            visit = "";
        }
        String error = null;
        if (name.isEmpty()) {
            error = "Member not found";
        } else if (!typeOk) {
            error = "Please choose the type of letter";
        } else if (r.param("HospitalName").trim().isEmpty()) {
            error = "Please enter the hospital name";
        } else if (visit.isEmpty()) {
            error = "Please enter the admission date";
        }
        JsonObject o = new JsonObject();
        if (error != null) {
            o.addProperty("Status", "FAIL");
            o.addProperty("Message", "MAI_ERR:" + error);
            return json(o);
        }
        JsonArray images = new JsonArray();
        for (int i = 1; i <= 20; i++) {
            if (!r.param("txtFile" + i).isEmpty()) {
                JsonObject image = new JsonObject();
                image.addProperty("FileName", r.param("txtFileName" + i));
                image.addProperty("File", r.param("txtFile" + i));
                images.add(image);
            }
        }
        JsonObject gl = new JsonObject();
        gl.addProperty("DoctorName", r.param("AdmittingDoctor"));
        gl.addProperty("PatientName", name);
        gl.addProperty("HospitalName", r.param("HospitalName").trim());
        gl.addProperty("DateofVisit", visit);
        gl.addProperty("GLType", r.param("GLType"));
        gl.addProperty("GLStatus", r.param("GLStatus").isEmpty() ? "Requested" : r.param("GLStatus"));
        gl.addProperty("Diagnosis", r.param("AdmittingDiagnosis"));
        gl.addProperty("Remarks", r.param("AdditionalRemarks"));
        gl.add("GLImages", images);
        synchronized (s) {
            glRequests(s, m).add(gl);
        }
        o.addProperty("Status", "Ok");
        o.addProperty("Message", "Request for Letter of Guarantee is submitted");
        return json(o);
    }

    /**
     * HealReturnObj: the member's HEAL account (seeded under healAccounts), its entries of the
     * year selYear names ("Current" this year, "LastYr" the year before), each with the running
     * balance after it; Emp's balance is the balance after all entries.
     */
    private static BackendServer.Reply healStatement(BackendServer s, BackendServer.Request r) {
        if (s.badToken(r)) {
            return BackendServer.sessionError();
        }
        JsonObject m = s.memberOf(r);
        JsonObject accounts = s.data.getAsJsonObject("healAccounts");
        JsonObject o = new JsonObject();
        if (m == null || !accounts.has(str(m, "memberId"))) {
            o.addProperty("status", "Failed");
            o.addProperty("actionMessages", m == null ? "Member not found" : "No HEAL account found");
            return json(o);
        }
        JsonObject account = accounts.getAsJsonObject(str(m, "memberId"));
        List<JsonElement> entries = new ArrayList<>();
        account.getAsJsonArray("entries").forEach(entries::add);
        entries.sort((a, b) -> BackendServer.ymd(str(a, "date")).compareTo(BackendServer.ymd(str(b, "date"))));
        // the account's current year is that of its latest entry (the stored statement, not the machine's clock)
        int latest = entries.isEmpty() ? java.time.LocalDate.now().getYear() : Integer.parseInt(BackendServer.ymd(str(entries.get(entries.size() - 1), "date")).substring(0, 4));
        int year = latest - (r.param("selYear").equalsIgnoreCase("LastYr") ? 1 : 0);
        double balance = 0;
        JsonArray heals = new JsonArray();
        java.text.DateFormatSymbols months = new java.text.DateFormatSymbols(Locale.US);
        for (JsonElement e : entries) {
            double in = e.getAsJsonObject().get("deposits").getAsDouble();
            double out = e.getAsJsonObject().get("withdrawals").getAsDouble();
            balance += in - out;
            String date = str(e, "date");
            if (date.endsWith(String.valueOf(year))) {
                JsonObject h = new JsonObject();
                h.addProperty("Balance", BackendServer.money(balance));
                h.addProperty("Period", months.getShortMonths()[Integer.parseInt(date.substring(3, 5)) - 1] + " " + year);
                h.addProperty("Description", str(e, "description"));
                h.addProperty("Explanation", str(e, "explanation"));
                h.addProperty("Deposits", BackendServer.money(in));
                h.addProperty("Withdrawals", BackendServer.money(out));
                heals.add(h);
            }
        }
        JsonObject emp = new JsonObject();
        emp.addProperty("StaffID", str(account, "staffId"));
        emp.addProperty("Balance", BackendServer.money(balance));
        emp.addProperty("Name", str(m, "name"));
        emp.addProperty("JoinDt", str(account, "joinDate"));
        o.addProperty("status", "Ok");
        o.addProperty("actionMessages", "");
        o.add("Emp", emp);
        o.add("Heals", heals);
        return json(o);
    }
}
