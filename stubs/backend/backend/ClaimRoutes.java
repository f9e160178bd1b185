package backend;

/** The backend stand-in's pages for claims, guarantee letters, health statement, documents and bank (area C); see BackendServer. */
final class ClaimRoutes {

    private ClaimRoutes() {
    }

    static void register(BackendServer s) {
    }
}
