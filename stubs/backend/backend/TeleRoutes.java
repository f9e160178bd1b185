package backend;

/** The backend stand-in's pages for tele-consult booking, payment and medicine delivery (area E1); see BackendServer. */
final class TeleRoutes {

    private TeleRoutes() {
    }

    static void register(BackendServer s) {
    }
}
