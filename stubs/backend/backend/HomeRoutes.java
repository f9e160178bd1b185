package backend;

/** The backend stand-in's pages for main shell and home (area B); see BackendServer. */
final class HomeRoutes {

    private HomeRoutes() {
    }

    static void register(BackendServer s) {
    }
}
