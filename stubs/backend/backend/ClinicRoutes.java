package backend;

/** The backend stand-in's pages for clinics (area D); see BackendServer. */
final class ClinicRoutes {

    private ClinicRoutes() {
    }

    static void register(BackendServer s) {
    }
}
