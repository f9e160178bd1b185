/*
 * Stand-in for the app's servers, which can't be had here: the member pages (".asp" under
 * MainApplication.getBaseUrl()), the app API (MainApplication.getApiBaseUrl()), and the portal,
 * tele-consult, MFA and card-gateway hosts that RetrofitHelper and unnamed.ApiService2 name. One
 * HTTP server on 127.0.0.1 (the JDK's com.sun.net.httpserver) answers them all: the system
 * property belvivio.backend=http://127.0.0.1:PORT makes MainApplication.backendUrl send every one
 * of those URLs here with its path kept, and a request is routed by the end of its path (the
 * endpoint name in ApiService), whatever host it was meant for.
 *
 * The data lives in memory, seeded from one JSON file (stubs/backend/backend-data.json, or the
 * file given by -Dbelvivio.backend.data). Every answer is worked out from the request and that
 * data: a login checks the member's company id and password, a token, OTP or notification state
 * issued or changed by one request is what the next one sees, and utilisation is summed from the
 * stored claims. Reply shapes follow what the app's callbacks read: "::"-separated fields and
 * records each ended by "$$" from the member pages, "MAI_ERRnnn:message" for their errors, JSON in the
 * Model classes' field names from the app API.
 *
 * Start: java -cp <classes>:<gson jar> backend.BackendServer [port]   (port 0 = any free port)
 */
package backend;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.function.BiFunction;
import java.util.function.Function;

public class BackendServer {

    /** The member pages' answer to a request whose bearer token this server never issued. */
    static final String SESSION_ERROR = "MAI_ERR004:Your session has expired. Please log in again.";

    private final HttpServer server;
    final JsonObject data;
    final Map<String, Function<Request, Reply>> routes = new LinkedHashMap<>();
    final Set<String> tokens = ConcurrentHashMap.newKeySet();
    /** Tele-consult account token -> the member or dependant uuid it was issued to. */
    final Map<String, String> accounts = new ConcurrentHashMap<>();
    final Map<String, String> otps = new ConcurrentHashMap<>();
    final SecureRandom random = new SecureRandom();

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("belvivio.backend.port", 8080);
        BackendServer backend = start(port);
        System.out.println("Backend stand-in listening on " + backend.url()
                + " (run the app with -Dbelvivio.backend=" + backend.url() + ")");
    }

    public static BackendServer start(int port) throws IOException {
        return start(port, dataFile());
    }

    public static BackendServer start(int port, Path dataFile) throws IOException {
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8)).getAsJsonObject();
        return new BackendServer(port, seed);
    }

    /** The seed file: -Dbelvivio.backend.data, else stubs/backend/backend-data.json under the working directory. */
    static Path dataFile() {
        String given = System.getProperty("belvivio.backend.data");
        return given != null ? Paths.get(given) : Paths.get("stubs", "backend", "backend-data.json");
    }

    private BackendServer(int port, JsonObject seed) throws IOException {
        this.data = seed;
        registerRoutes();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        }));
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The value for -Dbelvivio.backend. */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
    }

    /** The OTP or temporary password last issued to a member and not yet used, as the SMS or e-mail would show it; null if none. */
    public String pendingOtp(String memberId) {
        return otps.get(memberId.toUpperCase(Locale.ROOT));
    }

    /** The return address the last card checkout session was created with: the gateway's page sends the browser there. */
    volatile String checkoutReturn;

    public String checkoutReturnUrl() {
        return checkoutReturn;
    }

    /** The order of the last card checkout session, and the orders the member has paid on the gateway's page. */
    volatile String checkoutOrder;
    final java.util.Set<String> paidOrders = java.util.concurrent.ConcurrentHashMap.newKeySet();

    /** The member pays the last checkout session's order by card on the gateway's page: the order then reads as captured. */
    public void payCheckout() {
        paidOrders.add(checkoutOrder);
    }

    // ------------------------------------------------------------------------------------------
    // Routing

    private void registerRoutes() {
        // member pages (MainApplication.getBaseUrl())
        routes.put("MobApp_Verification.asp", this::login);
        routes.put("MobApp_eCard.asp", memberPage(this::eCard));
        routes.put("MobApp_Members.asp", memberPage(this::members));
        routes.put("MobApp_Ent.asp", memberPage(this::benefits));
        routes.put("MobApp_PDPADecl.asp", memberPage(this::pdpa));
        routes.put("MobAPP_SendOTP.asp", memberPage(this::sendOtp));
        routes.put("MobAPP_VerifyOTP.asp", memberPage(this::verifyOtp));
        routes.put("MobAPP_MbrMobNoUpd.asp", memberPage(this::updateMobile));
        routes.put("MobApp_CS_SubmitClaim.aspx", this::submitClaim);
        routes.put("MobApp_ClmHist.asp", memberPage(this::claimHistory));
        // app API (MainApplication.getApiBaseUrl())
        routes.put("GetMobAppToken", this::issueToken);
        routes.put("GetToken", this::ihpToken);
        routes.put("GetKeyValue", this::keyValue);
        routes.put("GetAppVersion", this::appVersion);
        routes.put("GetMaintAnnouncementMsg", r -> json(data.getAsJsonObject("maintenance")));
        routes.put("m_version", r -> json(data.getAsJsonObject("apiVersion")));
        routes.put("reSkin", this::appSkin);
        routes.put("eCard", this::multipleECards);
        routes.put("ClientAnnouncement", this::announcements);
        routes.put("PushNotifnMsg", this::notifications);
        routes.put("UpdPushNotifnStatus", this::notificationRead);
        routes.put("LF_FamilyMemberList", this::familyMembers);
        routes.put("Member_BankList", this::bankList);
        // tele-consult server (RetrofitHelper.getFullertonRetrofit(), unnamed.ApiService2)
        routes.put("open/v1/api/login", this::teleLogin);
        routes.put("open/v1/api/join/video", this::teleJoinVideo);
        routes.put("query/user/info", this::teleUserInfo);
        routes.put("save/user/info", this::teleSaveUserInfo);
        // each area's pages (one class each in this package)
        AccountRoutes.register(this);
        HomeRoutes.register(this);
        ClaimRoutes.register(this);
        ClinicRoutes.register(this);
        TeleRoutes.register(this);
        VideoRoutes.register(this);
        DoctorAnywhereRoutes.register(this);
        DoctorAnywhereConsultRoutes.register(this);
        ChatbotRoutes.register(this);
        SymptomRoutes.register(this);
        MiscRoutes.register(this);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Request request = new Request(exchange);
            Function<Request, Reply> route = null;
            String matched = "";
            for (Map.Entry<String, Function<Request, Reply>> e : routes.entrySet()) {
                String key = e.getKey();
                if ((request.path.endsWith("/" + key) || request.path.equals(key)) && key.length() > matched.length()) {
                    route = e.getValue();
                    matched = key;
                }
            }
            if (route == null && request.path.contains("/images/")) {
                sendBytes(exchange, cardImage(request.path));
                return;
            }
            reply = route == null ? new Reply(404, "text/plain", "No such endpoint: " + request.path) : route.apply(request);
        } catch (RuntimeException e) {
            reply = new Reply(500, "text/plain", "Stand-in error: " + e);
        }
        byte[] body = reply.body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", reply.contentType + "; charset=utf-8");
        exchange.sendResponseHeaders(reply.status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static void sendBytes(HttpExchange exchange, byte[] png) throws IOException {
        if (png == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, png.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(png);
        }
    }

    /** A company's card face: one solid card-sized PNG in its primary colour (front) or secondary colour (back). */
    private byte[] cardImage(String path) throws IOException {
        for (JsonElement c : data.getAsJsonArray("companies")) {
            boolean front = path.equals(str(c, "cardImage"));
            if (front || path.equals(str(c, "cardBackImage"))) {
                JsonObject theme = c.getAsJsonObject().getAsJsonObject("theme");
                java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(340, 214, java.awt.image.BufferedImage.TYPE_INT_RGB);
                int rgb = Integer.parseInt(str(theme, front ? "priCol" : "secCol").substring(1), 16);
                for (int y = 0; y < image.getHeight(); y++) {
                    for (int x = 0; x < image.getWidth(); x++) {
                        image.setRGB(x, y, rgb);
                    }
                }
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                javax.imageio.ImageIO.write(image, "png", out);
                return out.toByteArray();
            }
        }
        return null;
    }

    static final class Request {
        final String path;
        final Map<String, String> params = new HashMap<>();
        /** Every value of a multipart body's parts, by name (several files may go under one name). */
        final Map<String, List<String>> parts = new HashMap<>();
        final Map<String, String> headers = new HashMap<>();
        JsonObject json = new JsonObject();

        Request(HttpExchange exchange) throws IOException {
            path = exchange.getRequestURI().getPath();
            parseForm(exchange.getRequestURI().getRawQuery(), params);
            exchange.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(Locale.ROOT), v.isEmpty() ? "" : v.get(0)));
            String body = read(exchange.getRequestBody());
            String type = headers.getOrDefault("content-type", "");
            if (type.contains("application/x-www-form-urlencoded")) {
                parseForm(body, params);
            } else if (type.contains("multipart/form-data") && type.contains("boundary=")) {
                parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), params, parts);
            } else if (type.contains("json") && !body.isEmpty()) {
                JsonElement parsed = JsonParser.parseString(body);
                if (parsed.isJsonObject()) {
                    json = parsed.getAsJsonObject();
                    for (Map.Entry<String, JsonElement> e : json.entrySet()) {
                        if (e.getValue().isJsonPrimitive()) {
                            params.putIfAbsent(e.getKey(), e.getValue().getAsString());
                        }
                    }
                }
            }
        }

        String param(String name) {
            return params.getOrDefault(name, "");
        }

        /** All the values sent under this name in a multipart body, in their order. */
        List<String> params(String name) {
            return parts.getOrDefault(name, List.of());
        }

        String header(String name) {
            return headers.getOrDefault(name.toLowerCase(Locale.ROOT), "");
        }

        private static void parseForm(String raw, Map<String, String> into) {
            if (raw == null || raw.isEmpty()) {
                return;
            }
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }

        /** The text parts of a multipart body (file parts are kept as their file name); into keeps the last value of a name. */
        private static void parseMultipart(String body, String boundary, Map<String, String> into, Map<String, List<String>> all) {
            for (String part : body.split("--" + java.util.regex.Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"(?:; filename=\"([^\"]*)\")?").matcher(part);
                if (split < 0 || !name.find()) {
                    continue;
                }
                String value = part.substring(split + 4).replaceFirst("\r\n$", "");
                into.put(name.group(1), name.group(2) != null ? name.group(2) : value);
                all.computeIfAbsent(name.group(1), k -> new ArrayList<>()).add(into.get(name.group(1)));
            }
        }

        private static String read(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toString(StandardCharsets.UTF_8);
        }
    }

    static final class Reply {
        final int status;
        final String contentType;
        final String body;

        Reply(int status, String contentType, String body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }
    }

    static Reply text(String body) {
        return new Reply(200, "text/plain", body);
    }

    static Reply json(JsonElement body) {
        return new Reply(200, "application/json", new GsonBuilder().disableHtmlEscaping().create().toJson(body));
    }

    // ------------------------------------------------------------------------------------------
    // Data look-ups

    JsonObject company(String companyId) {
        for (JsonElement e : data.getAsJsonArray("companies")) {
            if (str(e, "companyId").equalsIgnoreCase(companyId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A member by id (also what the app sends back as RegisteredTo/RegTo), optionally within a company. */
    JsonObject member(String memberId, String companyId) {
        for (JsonElement e : data.getAsJsonArray("members")) {
            if (str(e, "memberId").equalsIgnoreCase(memberId)
                    && (companyId == null || companyId.isEmpty() || str(e, "companyId").equalsIgnoreCase(companyId))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The principal member whose own or dependant's id (or uuid) is given. */
    JsonObject principalOf(String id) {
        JsonObject m = member(id, null);
        if (m != null) {
            return m;
        }
        for (JsonElement e : data.getAsJsonArray("members")) {
            if (str(e, "uuid").equalsIgnoreCase(id)) {
                return e.getAsJsonObject();
            }
            for (JsonElement d : e.getAsJsonObject().getAsJsonArray("dependants")) {
                if (str(d, "nric").equalsIgnoreCase(id) || str(d, "uuid").equalsIgnoreCase(id)) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    static String str(JsonElement o, String key) {
        JsonElement v = o.getAsJsonObject().get(key);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    /** A bearer token this server did not issue. A request without one is let through, as the app sends "" when its token call failed. */
    boolean badToken(Request r) {
        String auth = r.header("Authorization");
        return !auth.isEmpty() && !tokens.contains(auth.replaceFirst("(?i)^Bearer\\s+", ""));
    }

    /**
     * A member page: a bearer token this server did not issue gets the session error, an unknown
     * member MAI_ERR003; otherwise the page answers for the member the request names.
     */
    Function<Request, Reply> memberPage(BiFunction<Request, JsonObject, Reply> page) {
        return r -> {
            if (badToken(r)) {
                return text(SESSION_ERROR);
            }
            JsonObject m = memberOf(r);
            return m == null ? text("MAI_ERR003:Member not found.") : page.apply(r, m);
        };
    }

    String base(Request r) {
        String host = r.header("Host");
        return host.isEmpty() ? url() : "http://" + host;
    }

    // ------------------------------------------------------------------------------------------
    // Member pages

    /**
     * MAI_P1 member id, MAI_P2 password, MAI_P3 company id, MAI_P4 the plan the member logs in
     * under. The fields after "Verified" are MobileUserInfo's: name, company, rtime,
     * submitClaimBtn, regTo, companyID, clinicTag, OTPEnabled, MobNoCaptured, DefaultPIN,
     * SyncPassword.
     */
    private Reply login(Request r) {
        JsonObject m = member(r.param("MAI_P1"), r.param("MAI_P3"));
        JsonObject c = m == null ? null : company(str(m, "companyId"));
        if (m == null || c == null || !str(m, "password").equals(r.param("MAI_P2"))) {
            return text("MAI_ERR001:Invalid User ID, Password or Company ID. Please try again.");
        }
        if (!r.param("MAI_P4").isEmpty() && !str(c, "entity").equalsIgnoreCase(r.param("MAI_P4"))) {
            return text("MAI_ERR002:This member is not registered under " + r.param("MAI_P4") + ".");
        }
        if (badToken(r)) {
            return text(SESSION_ERROR);
        }
        String rtime = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a", Locale.US).format(new Date());
        return text(String.join("::", "Verified", str(m, "name"), str(c, "name"), rtime, "Yes",
                str(m, "memberId"), str(c, "companyId"), str(m, "clinicTag"), str(m, "otpEnabled"),
                str(m, "mobNoCaptured"), str(m, "defaultPin"), syncPassword(m)));
    }

    /** "Yes" when the member's password is kept here, as the home page's field 10 says too. */
    static String syncPassword(JsonObject m) {
        return str(m, "password").isEmpty() ? "No" : "Yes";
    }

    JsonObject memberOf(Request r) {
        String id = r.param("RegisteredTo").isEmpty() ? r.param("RegTo") : r.param("RegisteredTo");
        String coy = r.param("CompanyID").isEmpty() ? r.param("CoyID") : r.param("CompanyID");
        JsonObject m = member(id, coy);
        return m != null ? m : principalOf(id);
    }

    /**
     * cardImgUrl::cardType::cardNo::dob::nric::name::company::employee remark::plan::dependant
     * count::dependant remark, then nric::name::relation per dependant.
     */
    private Reply eCard(Request r, JsonObject m) {
        JsonObject c = company(str(m, "companyId"));
        JsonArray deps = m.getAsJsonArray("dependants");
        List<String> f = new ArrayList<>(List.of(base(r) + str(c, "cardImage"), str(m, "cardType"), str(m, "cardNo"),
                str(m, "dob"), str(m, "memberId"), str(m, "name"), str(c, "name"), str(c, "remarkEmployee"),
                str(c, "planName"), String.valueOf(deps.size()), str(c, "remarkDependant")));
        for (JsonElement d : deps) {
            f.add(str(d, "nric"));
            f.add(str(d, "name"));
            f.add(str(d, "relation"));
        }
        return text(String.join("::", f));
    }

    /** One record per person, each ended by "$$": uuid::nric::name::relation::dob::id type ("" reads as NRIC), as MemberDAItem reads it. */
    private Reply members(Request r, JsonObject m) {
        List<String> records = new ArrayList<>();
        records.add(String.join("::", str(m, "uuid"), str(m, "memberId"), str(m, "name"), "Self", str(m, "dob"), str(m, "idType")));
        for (JsonElement d : m.getAsJsonArray("dependants")) {
            records.add(String.join("::", str(d, "uuid"), str(d, "nric"), str(d, "name"), str(d, "relation"), str(d, "dob"), str(d, "idType")));
        }
        return text(String.join("$$", records) + "$$");
    }

    /**
     * One BenefitListItem per benefit: type::coverage::start::end::entitlement::pending::paid::
     * balance::plan::documentURL::disclaimer::level, the utilisation summed from the claims made
     * within the period (MAI_P5 "LastYr": the benefit's period a year earlier) by the person named
     * in ClmName (anything else, such as "All", counts everyone's claims). The level is the
     * benefit's own, else EmployeeLevel; its documentURL, if any, is a document this server serves.
     */
    private Reply benefits(Request r, JsonObject m) {
        JsonObject c = company(str(m, "companyId"));
        String claimant = null;
        if (str(m, "name").equalsIgnoreCase(r.param("ClmName"))) {
            claimant = str(m, "memberId");
        }
        for (JsonElement d : m.getAsJsonArray("dependants")) {
            if (str(d, "name").equalsIgnoreCase(r.param("ClmName"))) {
                claimant = str(d, "nric");
            }
        }
        int back = r.param("MAI_P5").equalsIgnoreCase("LastYr") ? 1 : 0;
        List<String> records = new ArrayList<>();
        for (JsonElement b : m.getAsJsonArray("benefits")) {
            double entitlement = b.getAsJsonObject().get("entitlement").getAsDouble();
            double pending = 0;
            double paid = 0;
            String start = yearsBack(str(b, "start"), back);
            String end = yearsBack(str(b, "end"), back);
            String from = ymd(start);
            String to = ymd(end);
            for (JsonElement claim : m.getAsJsonArray("claims")) {
                String by = str(claim, "claimant").isEmpty() ? str(m, "memberId") : str(claim, "claimant");
                String visit = ymd(str(claim, "visitDate"));
                if (str(claim, "benefitType").equalsIgnoreCase(str(b, "type")) && (claimant == null || claimant.equalsIgnoreCase(by))
                        && visit.compareTo(from) >= 0 && visit.compareTo(to) <= 0) {
                    double amount = claim.getAsJsonObject().get("amount").getAsDouble();
                    if (str(claim, "status").equalsIgnoreCase("Paid")) {
                        paid += amount;
                    } else if (!str(claim, "status").equalsIgnoreCase("Rejected")) {
                        pending += amount;
                    }
                }
            }
            records.add(String.join("::", str(b, "type"), str(b, "coverage"), start, end,
                    money(entitlement), money(pending), money(paid), money(entitlement - pending - paid),
                    str(c, "planName"), str(b, "documentURL").isEmpty() ? "" : base(r) + str(b, "documentURL"), "",
                    str(b, "level").isEmpty() ? "EmployeeLevel" : str(b, "level")));
        }
        return text(String.join("$$", records) + "$$");
    }

    /** A "dd/MM/yyyy" date the given number of years earlier. */
    static String yearsBack(String date, int years) {
        return years == 0 || date.length() != 10 ? date : date.substring(0, 6) + (Integer.parseInt(date.substring(6)) - years);
    }

    static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    /** The statement, then after "$$" whether this member has accepted it. */
    private Reply pdpa(Request r, JsonObject m) {
        return text(data.get("pdpaStatement").getAsString() + "$$" + str(m, "pdpaAccepted"));
    }

    private Reply sendOtp(Request r, JsonObject m) {
        if (str(m, "mobile").isEmpty()) {
            return text("MAI_ERR006:No mobile number on record.");
        }
        String otp = String.format(Locale.US, "%06d", random.nextInt(1_000_000));
        otps.put(str(m, "memberId").toUpperCase(Locale.ROOT), otp);
        System.out.println("[backend stand-in] SMS to " + str(m, "mobile") + ": your one-time password is " + otp);
        return text("OTPSent");
    }

    /** The pending OTP is used up by a match; a wrong one leaves it pending. */
    private Reply verifyOtp(Request r, JsonObject m) {
        String key = str(m, "memberId").toUpperCase(Locale.ROOT);
        String expected = otps.get(key);
        if (expected == null || !expected.equals(r.param("OTPToken").trim())) {
            return text("MAI_ERR007:Invalid or expired OTP. Please try again.");
        }
        otps.remove(key);
        return text("OTP Verified");
    }

    private Reply updateMobile(Request r, JsonObject m) {
        String number = r.param("MobileNum").replaceAll("[\\s+-]", "");
        if (!number.matches("\\d{8,15}")) {
            return text("MAI_ERR008:Please enter a valid mobile number.");
        }
        m.addProperty("mobile", number);
        m.addProperty("mobNoCaptured", "Yes");
        return text("Updated");
    }

    /**
     * Stores a claim for the member or one of the dependants (MemberID) against one of the plan's
     * benefits (BenefitID), as Pending, with its photos (txtFileN / txtFileNameN, as the claim's
     * documents) and its answers (QnIDn / Ansn); the reply is what the submission screen reads:
     * {"filePro":{"code":"00","ClaimNo":..,"message":..}}, another code with the reason otherwise.
     */
    private Reply submitClaim(Request r) {
        if (badToken(r)) {
            return text(SESSION_ERROR);
        }
        JsonObject m = memberOf(r);
        String claimant = r.param("MemberID").isEmpty() ? (m == null ? "" : str(m, "memberId")) : r.param("MemberID");
        String error = null;
        double amount = 0;
        if (m == null || principalOf(claimant) != m) {
            error = "Member not found.";
        } else {
            try {
                amount = Double.parseDouble(r.param("ClaimAmt").replace(",", ""));
            } catch (NumberFormatException e) {
                amount = -1;
            }
            boolean benefitOk = false;
            for (JsonElement b : m.getAsJsonArray("benefits")) {
                benefitOk |= str(b, "type").equalsIgnoreCase(r.param("BenefitID"));
            }
            if (!benefitOk) {
                error = "The selected benefit is not on your plan.";
            } else if (amount <= 0) {
                error = "Please enter the claim amount.";
            } else if (r.param("ClmDate").isEmpty()) {
                error = "Please enter the visit date.";
            } else {
                for (JsonElement c : m.getAsJsonArray("claims")) {
                    if (!r.param("ReceiptNo").isEmpty() && str(c, "receiptNo").equalsIgnoreCase(r.param("ReceiptNo"))) {
                        error = "A claim with this receipt number was already submitted.";
                    }
                }
            }
        }
        JsonArray documents = new JsonArray();
        if (error == null) {
            error = ClaimRoutes.documents(r, documents);
        }
        JsonObject filePro = new JsonObject();
        if (error != null) {
            filePro.addProperty("code", "01");
            filePro.addProperty("message", error);
        } else {
            String claimNo;
            synchronized (this) {
                claimNo = String.format(Locale.US, "CLM-%04d", 9000 + m.getAsJsonArray("claims").size() + 1);
                JsonObject claim = new JsonObject();
                claim.addProperty("claimNo", claimNo);
                claim.addProperty("claimant", claimant);
                claim.addProperty("visitDate", r.param("ClmDate"));
                claim.addProperty("benefitType", r.param("BenefitID").toUpperCase(Locale.ROOT));
                claim.addProperty("clinic", r.param("Provider"));
                claim.addProperty("receiptNo", r.param("ReceiptNo"));
                claim.addProperty("reason", r.param("ClaimReason"));
                claim.addProperty("amount", amount);
                claim.addProperty("status", "Pending");
                claim.add("documents", documents);
                JsonArray answers = new JsonArray();
                for (int i = 1; i <= 20; i++) {
                    if (!r.param("QnID" + i).isEmpty()) {
                        JsonObject answer = new JsonObject();
                        answer.addProperty("QnID", r.param("QnID" + i));
                        answer.addProperty("Ans", r.param("Ans" + i));
                        answers.add(answer);
                    }
                }
                claim.add("answers", answers);
                m.getAsJsonArray("claims").add(claim);
            }
            filePro.addProperty("code", "00");
            filePro.addProperty("ClaimNo", claimNo);
            filePro.addProperty("message", "Claim XXX has been submitted.".replace("XXX", claimNo));
        }
        JsonObject o = new JsonObject();
        o.add("filePro", filePro);
        return json(o);
    }

    /**
     * The claims of the member (or of chkMemberID only), newest submission last, each ended by "$$":
     * claimNo::visitDate::claimant::clinic::amount::status::benefitType; selStatus filters by status,
     * a selType with txtFromDt and txtToDt (dd/MM/yyyy; one not a date is left out) by visit date,
     * ROCNo (a claim's notification or push) to that claim.
     */
    private Reply claimHistory(Request r, JsonObject m) {
        String only = r.param("chkMemberID");
        String status = r.param("selStatus");
        boolean dated = !r.param("selType").isEmpty();
        String from = ymd(r.param("txtFromDt"));
        String to = ymd(r.param("txtToDt"));
        List<String> records = new ArrayList<>();
        for (JsonElement c : m.getAsJsonArray("claims")) {
            String claimant = str(c, "claimant").isEmpty() ? str(m, "memberId") : str(c, "claimant");
            String visit = ymd(str(c, "visitDate"));
            boolean inDates = !dated || ((!from.matches("\\d{8}") || visit.compareTo(from) >= 0) && (!to.matches("\\d{8}") || visit.compareTo(to) <= 0));
            if (inDates && (r.param("ROCNo").isEmpty() || r.param("ROCNo").equalsIgnoreCase(str(c, "claimNo"))) && (only.isEmpty() || only.equalsIgnoreCase(claimant)) && (status.isEmpty() || status.equalsIgnoreCase("All") || status.equalsIgnoreCase(str(c, "status")))) {
                records.add(String.join("::", str(c, "claimNo"), str(c, "visitDate"), claimant, str(c, "clinic"),
                        money(c.getAsJsonObject().get("amount").getAsDouble()), str(c, "status"), str(c, "benefitType")));
            }
        }
        return text(records.isEmpty() ? "MAI_ERR005:No claims found." : String.join("$$", records) + "$$");
    }

    // ------------------------------------------------------------------------------------------
    // App API

    /** MobTokenResponse / IHPAuthorization: a fresh bearer token that later requests may carry. */
    private Reply issueToken(Request r) {
        if (!"password".equals(r.param("grant_type"))) {
            return new Reply(400, "application/json", "{\"error\":\"unsupported_grant_type\"}");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.add(token);
        JsonObject o = new JsonObject();
        o.addProperty("access_token", token);
        o.addProperty("token_type", "bearer");
        o.addProperty("expires_in", 3600);
        return json(o);
    }

    /**
     * IHPAuthorization: a bearer token for a member or dependant. HomeFragment sends the country
     * code, policy number and NRIC in the UserName, Password and grant_type slots, so any of the
     * three may name the person.
     */
    private Reply ihpToken(Request r) {
        for (String id : new String[]{r.param("grant_type"), r.param("Password"), r.param("UserName")}) {
            if (!id.isEmpty() && principalOf(id) != null) {
                String token = UUID.randomUUID().toString().replace("-", "");
                tokens.add(token);
                JsonObject o = new JsonObject();
                o.addProperty("access_token", token);
                return json(o);
            }
        }
        return new Reply(401, "application/json", "{\"error\":\"invalid_grant\"}");
    }

    /** LFMemberListReturnObj: the member and the dependants (DOB as dd-MMM-yyyy), each eligible until the plan's last benefit ends. */
    private Reply familyMembers(Request r) {
        if (badToken(r)) {
            return sessionError();
        }
        JsonObject m = memberOf(r);
        JsonObject o = new JsonObject();
        JsonArray list = new JsonArray();
        if (m != null) {
            String expiry = "";
            for (JsonElement b : m.getAsJsonArray("benefits")) {
                expiry = ymd(str(b, "end")).compareTo(ymd(expiry)) > 0 ? str(b, "end") : expiry;
            }
            list.add(familyMember(m, str(m, "uuid"), str(m, "memberId"), str(m, "name"), str(m, "dob"), str(m, "mobile"), expiry));
            for (JsonElement d : m.getAsJsonArray("dependants")) {
                list.add(familyMember(m, str(d, "uuid"), str(d, "nric"), str(d, "name"), str(d, "dob"), "", expiry));
            }
        }
        o.addProperty("status", m == null ? "Failed" : "Ok");
        o.addProperty("actionMessages", m == null ? "Member not found" : "");
        o.add("LF_FamilyMemberList", list);
        return json(o);
    }

    static final java.time.format.DateTimeFormatter DMY = java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy");

    /** "dd/MM/yyyy" (or unpadded "d/M/yyyy") as "yyyyMMdd", so that dates compare as text. */
    static String ymd(String date) {
        String[] f = date.trim().split("/");
        return f.length == 3 && f[2].length() == 4 ? f[2] + (f[1].length() == 1 ? "0" : "") + f[1] + (f[0].length() == 1 ? "0" : "") + f[0] : date;
    }

    private static JsonObject familyMember(JsonObject principal, String uuid, String nric, String name, String dob, String mobile, String expiry) {
        JsonObject f = new JsonObject();
        f.addProperty("Address", str(principal, "address"));
        f.addProperty("DOB", dob.length() == 10 ? java.time.LocalDate.parse(dob, DMY).format(java.time.format.DateTimeFormatter.ofPattern("dd-MMM-yyyy", Locale.US)) : dob);
        f.addProperty("Eligiblity", "Eligible");
        f.addProperty("expiryDate", expiry);
        f.addProperty("Email", str(principal, "email"));
        f.addProperty("FullName", name);
        f.addProperty("Gender", "");
        f.addProperty("MemberID", uuid);
        f.addProperty("MobileNo", mobile);
        f.addProperty("NRIC", nric);
        return f;
    }

    /** MemberBankListResponse: the member's bank account on record and the banks to choose from. */
    private Reply bankList(Request r) {
        if (badToken(r)) {
            return sessionError();
        }
        JsonObject m = memberOf(r);
        JsonObject o = new JsonObject();
        if (m == null) {
            o.addProperty("status", "Failed");
            o.addProperty("message", "Member not found");
            return json(o);
        }
        JsonObject account = m.has("bank") ? m.getAsJsonObject("bank") : new JsonObject();
        o.addProperty("status", "ok");
        o.addProperty("message", "");
        o.addProperty("name", account.has("name") ? str(account, "name") : str(m, "name"));
        o.addProperty("bankBranchCD", str(account, "bankBranchCD"));
        o.addProperty("bankAcctNo", str(account, "bankAcctNo"));
        o.addProperty("bankID", str(account, "bankID"));
        o.add("bankList", data.getAsJsonArray("banks"));
        return json(o);
    }

    // ------------------------------------------------------------------------------------------
    // Tele-consult server: replies {"code":"SUC_200","message":..,"data":..}, another code on error

    static Reply tele(String code, String message, JsonElement payload) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        if (payload != null) {
            o.add("data", payload);
        }
        return json(o);
    }

    /** The person (member or dependant object) with this uuid, or null. */
    JsonObject person(String uuid) {
        for (JsonElement e : data.getAsJsonArray("members")) {
            if (str(e, "uuid").equalsIgnoreCase(uuid)) {
                return e.getAsJsonObject();
            }
            for (JsonElement d : e.getAsJsonObject().getAsJsonArray("dependants")) {
                if (str(d, "uuid").equalsIgnoreCase(uuid)) {
                    return d.getAsJsonObject();
                }
            }
        }
        return null;
    }

    JsonObject accountOf(Request r) {
        String uuid = accounts.get(r.header("Account-Token"));
        return uuid == null ? null : person(uuid);
    }

    /** unnamed.ApiService2.login: the tokens TokenCallback reads, for a member's or dependant's uuid. */
    private Reply teleLogin(Request r) {
        String uuid = r.param("userId");
        if (person(uuid) == null) {
            return tele("ERR_404", "User not found", null);
        }
        String accountToken = UUID.randomUUID().toString().replace("-", "");
        accounts.put(accountToken, uuid);
        JsonObject d = new JsonObject();
        d.addProperty("accountToken", accountToken);
        d.addProperty("rtmToken", UUID.randomUUID().toString());
        d.addProperty("rtcToken", UUID.randomUUID().toString());
        d.addProperty("userId", uuid);
        d.addProperty("tencentAppId", 0);
        d.addProperty("userSig", "");
        return tele("SUC_200", "", d);
    }

    /** unnamed.ApiService2.joinVideo: fresh call tokens for a known user and a given consultation (orderNo). */
    private Reply teleJoinVideo(Request r) {
        if (r.param("orderNo").isEmpty()) {
            return tele("ERR_400", "orderNo is required", null);
        }
        return teleLogin(r);
    }

    /** LFUserInfoReturnObj: the profile last saved for the account, else one made from the plan's records. */
    private Reply teleUserInfo(Request r) {
        JsonObject p = accountOf(r);
        if (p == null) {
            return tele("ERR_401", "Invalid account token", null);
        }
        if (p.has("teleProfile")) {
            return tele("SUC_200", "", p.get("teleProfile"));
        }
        JsonObject principal = principalOf(str(p, "uuid"));
        String nric = p.has("memberId") ? str(p, "memberId") : str(p, "nric");
        String dob = str(p, "dob");
        JsonObject d = new JsonObject();
        d.addProperty("fullName", str(p, "name"));
        d.addProperty("certificateType", "NRIC");
        d.addProperty("certificate", nric);
        // epoch milliseconds of the day's start, as TeleProfileFragment reads it
        d.addProperty("birthday", dob.length() == 10 ? String.valueOf(java.time.LocalDate.parse(dob, DMY).atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli()) : dob);
        d.addProperty("gender", "");
        d.addProperty("countryCode", "");
        d.addProperty("mobile", str(p, "mobile"));
        d.addProperty("email", str(p, "email"));
        JsonObject address = new JsonObject();
        address.addProperty("addressLine1", str(principal, "address"));
        address.addProperty("addressLine2", "");
        address.addProperty("addressLine3", "");
        address.addProperty("addressPostalCode", "");
        d.add("address", address);
        d.add("deliveryAddress", address.deepCopy());
        JsonObject company = new JsonObject();
        company.addProperty("companyCode", str(principal, "companyId"));
        company.addProperty("companyName", str(company(str(principal, "companyId")), "name"));
        company.addProperty("companyId", str(principal, "companyId"));
        d.add("company", company);
        d.addProperty("drugAllergy", "");
        d.addProperty("nationality", "");
        return tele("SUC_200", "", d);
    }

    /** FulerUserReturnObj: keeps the FullerUser body as the account's profile; a full name is required. */
    private Reply teleSaveUserInfo(Request r) {
        JsonObject p = accountOf(r);
        if (p == null) {
            return tele("ERR_401", "Invalid account token", null);
        }
        if (r.json.get("fullName") == null || r.json.get("fullName").isJsonNull() || r.json.get("fullName").getAsString().trim().isEmpty()) {
            return tele("ERR_400", "Full name is required", null);
        }
        p.add("teleProfile", r.json.deepCopy());
        return tele("SUC_200", "Saved", null);
    }

    /** The app API's session error, which RetrofitHelper's session check looks for. */
    static Reply sessionError() {
        JsonObject o = new JsonObject();
        o.addProperty("status", "error");
        JsonArray errors = new JsonArray();
        errors.add("member.error.session.unactive");
        o.add("actionErrors", errors);
        return json(o);
    }

    private Reply keyValue(Request r) {
        if (badToken(r)) {
            return sessionError();
        }
        JsonObject entry = data.getAsJsonObject("keyValues").getAsJsonObject(r.param("sInputVal"));
        JsonObject o = new JsonObject();
        o.addProperty("sValue_Production", entry == null ? "" : str(entry, "production"));
        o.addProperty("sValue_UAT", entry == null ? "" : str(entry, "uat"));
        return json(o);
    }

    /** GetAppVersionResponse: an update is forced when the app's version is below the minimum. */
    private Reply appVersion(Request r) {
        if (badToken(r)) {
            return sessionError();
        }
        JsonObject v = data.getAsJsonObject("appVersion");
        String version = r.param("v");
        boolean force = !version.isEmpty() && version.matches("[\\d.]+") && compareVersions(version, str(v, "minVersion")) < 0;
        JsonObject update = new JsonObject();
        update.addProperty("forceUpdate", force ? "true" : str(v, "forceUpdate"));
        update.addProperty("url", str(v, "url"));
        update.addProperty("minVersion", str(v, "minVersion"));
        JsonArray updates = new JsonArray();
        updates.add(update);
        JsonObject o = new JsonObject();
        o.addProperty("status", "Ok");
        o.add("CheckUpdate", updates);
        o.addProperty("actionMessages", "");
        return json(o);
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && !x[i].isEmpty() ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    /** AppThemeReturnObj: the theme of the member's company. */
    private Reply appSkin(Request r) {
        if (badToken(r)) {
            return sessionError();
        }
        JsonObject m = memberOf(r);
        if (m == null) {
            m = principalOf(r.param("MAI_P3"));
        }
        JsonObject o = new JsonObject();
        if (m == null) {
            o.addProperty("Status", "Failed");
            o.addProperty("Message", "Member not found");
            return json(o);
        }
        o.addProperty("Status", "OK");
        o.addProperty("Message", "");
        company(str(m, "companyId")).getAsJsonObject("theme").entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
        return json(o);
    }

    /** MultiCardReturnObj: one card per person on the member's plan. */
    private Reply multipleECards(Request r) {
        if (badToken(r)) {
            return sessionError();
        }
        JsonObject m = memberOf(r);
        JsonObject o = new JsonObject();
        if (m == null) {
            o.addProperty("Status", "Failed");
            o.addProperty("Message", "Member not found");
            o.add("Members", new JsonArray());
            return json(o);
        }
        JsonObject c = company(str(m, "companyId"));
        JsonArray cards = new JsonArray();
        cards.add(card(r, c, str(m, "name"), str(m, "memberId"), "Self", str(m, "cardNo")));
        for (JsonElement d : m.getAsJsonArray("dependants")) {
            cards.add(card(r, c, str(d, "name"), str(d, "nric"), str(d, "relation"), str(d, "cardNo")));
        }
        o.addProperty("Status", "OK");
        o.addProperty("Message", "");
        o.add("Members", cards);
        return json(o);
    }

    private JsonObject card(Request r, JsonObject company, String name, String nric, String relation, String cardNo) {
        JsonObject card = new JsonObject();
        card.addProperty("Name", name);
        card.addProperty("NRIC", nric);
        card.addProperty("Relation", relation);
        card.addProperty("eCardFrontURL", base(r) + str(company, "cardImage"));
        card.addProperty("eCardBackURL", base(r) + str(company, "cardBackImage"));
        card.addProperty("Alignment", "left");
        card.addProperty("Font", "sans-serif");
        card.addProperty("FontSize", "14");
        card.addProperty("FontColor", "#FFFFFF");
        // the card face's text, which HomeFragment.buildCardHtml puts into the card's page
        card.addProperty("html_template", "<div class='col-12'><span class='label'>Name: </span><span class='value'>" + name
                + "</span></div><div class='col-12'><span class='label'>NRIC: </span><span class='value'>" + nric
                + "</span></div><div class='col-12'><span class='label'>Card No: </span><span class='value'>" + cardNo
                + "</span></div><div class='col-12'><span class='label'>Company: </span><span class='value'>" + str(company, "name")
                + "</span></div><div class='col-12'><span class='label'>Plan: </span><span class='value'>" + str(company, "planName") + "</span></div>");
        return card;
    }

    /**
     * Announcement: the announcements of the member's company, in the order stored (the app sorts
     * them by date). ImageURL goes as a data URI of the picture the seed names by its path under
     * the data file's folder, as the announcement's picture dialog decodes it.
     */
    private Reply announcements(Request r) {
        if (badToken(r)) {
            return sessionError();
        }
        JsonObject m = memberOf(r);
        JsonObject o = new JsonObject();
        JsonArray list = new JsonArray();
        if (m != null) {
            for (JsonElement a : company(str(m, "companyId")).getAsJsonArray("announcements")) {
                JsonObject copy = a.getAsJsonObject().deepCopy();
                if (!str(a, "ImageURL").isEmpty()) {
                    try {
                        Path picture = dataFile().toAbsolutePath().getParent().resolve(str(a, "ImageURL").replaceFirst("^/", ""));
                        copy.addProperty("ImageURL", "data:image/png;base64," + java.util.Base64.getEncoder().encodeToString(Files.readAllBytes(picture)));
                    } catch (IOException e) {
                        copy.addProperty("ImageURL", "");
                    }
                }
                list.add(copy);
            }
        }
        o.addProperty("Msg", m == null ? "Member not found" : "Ok");
        o.add("CltAnnc", list);
        return json(o);
    }

    /** NotificationMsgModel: the member's messages, of the given Year/Month when those are sent. */
    private Reply notifications(Request r) {
        if (badToken(r)) {
            return sessionError();
        }
        JsonObject m = memberOf(r);
        JsonArray list = new JsonArray();
        if (m != null) {
            String year = r.param("Year");
            String month = r.param("Month");
            for (JsonElement n : m.getAsJsonArray("notifications")) {
                String sentOn = str(n, "SentOn");
                // SentOn as the app reads it: dd/MM/yyyy hh:mm:ss a
                boolean yearOk = year.isEmpty() || sentOn.startsWith(year, 6);
                boolean monthOk = month.isEmpty() || (sentOn.length() >= 5 && Integer.parseInt(sentOn.substring(3, 5)) == Integer.parseInt(month));
                if (yearOk && monthOk) {
                    list.add(n);
                }
            }
        }
        JsonObject o = new JsonObject();
        o.add("m_MobApp_NotifMsgList", list);
        return json(o);
    }

    /** UpdateNotificationStatus: marks the member's message MsgID read. */
    private Reply notificationRead(Request r) {
        if (badToken(r)) {
            return sessionError();
        }
        JsonObject m = memberOf(r);
        JsonObject o = new JsonObject();
        if (m != null) {
            for (JsonElement n : m.getAsJsonArray("notifications")) {
                if (str(n, "MsgID").equals(r.param("MsgID"))) {
                    n.getAsJsonObject().addProperty("Read", "Y");
                    o.addProperty("Status", "Success");
                    o.addProperty("Message", "Updated");
                    return json(o);
                }
            }
        }
        o.addProperty("Status", "Failed");
        o.addProperty("Message", "Message not found");
        return json(o);
    }
}
