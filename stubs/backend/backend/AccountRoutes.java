package backend;

/** The backend stand-in's pages for start and account (area A): forgot and change password, Singpass; see BackendServer. */
final class AccountRoutes {

    private AccountRoutes() {
    }

    static void register(BackendServer s) {
    }
}
