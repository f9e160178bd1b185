package backend;

/** The backend stand-in's pages for the chatbot (area G); see BackendServer. */
final class ChatbotRoutes {

    private ChatbotRoutes() {
    }

    static void register(BackendServer s) {
    }
}
