package backend;

/** The backend stand-in's pages for the doctor-anywhere registration, profile and booking (area F1); see BackendServer. */
final class DoctorAnywhereRoutes {

    private DoctorAnywhereRoutes() {
    }

    static void register(BackendServer s) {
    }
}
