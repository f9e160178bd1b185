package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The backend stand-in's pages for the chatbot (area G); see BackendServer. GetChatBotInfo
 * (ChatbotInfoParams: Entity, EndorsementLbl, CoyID) answers the company's chatbot endorsements
 * from the data file's "chatbotEndorsements": the claim turnaround times under "Claims" for the
 * label Chatbot_Claims, the Letter of Guarantee details under "Log" for Chatbot_Log, with the
 * company's hotline and Status "Ok"; a company without endorsements gets Status "Error" and a
 * message. The chat itself talks to the Dialogflow stand-in (stubs/dialogflow), not to this server.
 */
final class ChatbotRoutes {

    private ChatbotRoutes() {
    }

    static void register(BackendServer s) {
        s.routes.put("GetChatBotInfo", r -> endorsements(s, r));
        java.util.function.Function<BackendServer.Request, BackendServer.Reply> memberToken = s.routes.get("GetToken");
        s.routes.put("GetToken", r -> clientToken(s, r, memberToken));
    }

    /**
     * GetToken with the app's own client credentials (the data file's "chatbotClient"), as home's
     * chatbot button sends them with grant_type "password": a bearer token for GetChatBotInfo.
     * Any other request is the member token of BackendServer.
     */
    private static BackendServer.Reply clientToken(BackendServer s, BackendServer.Request r,
            java.util.function.Function<BackendServer.Request, BackendServer.Reply> memberToken) {
        JsonObject client = s.data.getAsJsonObject("chatbotClient");
        if (client != null && r.param("grant_type").equals("password")
                && r.param("UserName").equals(BackendServer.str(client, "clientId"))
                && r.param("Password").equals(BackendServer.str(client, "clientSecret"))) {
            String token = java.util.UUID.randomUUID().toString().replace("-", "");
            s.tokens.add(token);
            JsonObject o = new JsonObject();
            o.addProperty("access_token", token);
            return BackendServer.json(o);
        }
        return memberToken.apply(r);
    }

    private static BackendServer.Reply endorsements(BackendServer s, BackendServer.Request r) {
        JsonObject out = new JsonObject();
        if (s.badToken(r)) {
            out.addProperty("Status", "Error");
            out.addProperty("Message", "Your session has expired. Please log in again.");
            return BackendServer.json(out);
        }
        String label = r.param("EndorsementLbl");
        for (JsonElement e : s.data.getAsJsonArray("chatbotEndorsements")) {
            JsonObject coy = e.getAsJsonObject();
            if (BackendServer.str(coy, "companyId").equalsIgnoreCase(r.param("CoyID"))) {
                out.addProperty("Status", "Ok");
                out.addProperty("Message", "");
                out.addProperty("Hotline", BackendServer.str(coy, "hotline"));
                out.add("Claims", label.equalsIgnoreCase("Chatbot_Claims") ? coy.getAsJsonArray("claims").deepCopy() : new JsonArray());
                out.add("Log", label.equalsIgnoreCase("Chatbot_Log") ? coy.getAsJsonArray("log").deepCopy() : new JsonArray());
                return BackendServer.json(out);
            }
        }
        out.addProperty("Status", "Error");
        out.addProperty("Message", "No chatbot information for company " + r.param("CoyID") + ".");
        return BackendServer.json(out);
    }
}
