package backend;

/** The backend stand-in's pages for the symptom checker and ART test (area H); see BackendServer. */
final class SymptomRoutes {

    private SymptomRoutes() {
    }

    static void register(BackendServer s) {
    }
}
