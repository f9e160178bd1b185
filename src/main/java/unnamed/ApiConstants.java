package unnamed;

public abstract class ApiConstants {
    public static String baseUrl = "";

    /**
     * Paths are appended to a host, so each starts with a slash.
     */
    public static String loginPath = "/client-open-web/open/v1/api/login";

    public static String joinVideoPath = "/client-open-web/open/v1/api/join/video";
}
