package backend;

/** The backend stand-in's pages for video call, waiting room and consultation history (area E2); see BackendServer. */
final class VideoRoutes {

    private VideoRoutes() {
    }

    static void register(BackendServer s) {
    }
}
