package backend;

/** The backend stand-in's pages for QR scan, e-marketplace, web pages, PDF and flex enrolment (area I); see BackendServer. */
final class MiscRoutes {

    private MiscRoutes() {
    }

    static void register(BackendServer s) {
    }
}
