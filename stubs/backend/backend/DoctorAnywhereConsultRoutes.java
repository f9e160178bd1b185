package backend;

/** The backend stand-in's pages for the doctor-anywhere consultation, payment, prescription and history (area F2); see BackendServer. */
final class DoctorAnywhereConsultRoutes {

    private DoctorAnywhereConsultRoutes() {
    }

    static void register(BackendServer s) {
    }
}
