package unnamed;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

public abstract class UrlBuilder {

    public static String buildUrl(String url, Map<String, String> param) {
        try {
            StringBuilder sb = new StringBuilder();
            sb.append(url);
            // A '?' or '&' after the first character means a query exists, so parameters join with
            // '&'.
            if (url.indexOf('&') > 0 || url.indexOf('?') > 0) {
                sb.append("&");
            } else {
                sb.append("?");
            }
            // With an empty map, the deleteCharAt below removes the separator just added, and the
            // url comes back unchanged.
            for (Map.Entry<String, String> entry : param.entrySet()) {
                // Only values are encoded; keys go in as given. {"a":"x y"} on "/p" gives
                // "/p?a=x+y".
                String value = URLEncoder.encode(entry.getValue(), "UTF-8");
                sb.append(entry.getKey());
                sb.append("=");
                sb.append(value);
                sb.append("&");
            }
            // Drop the trailing separator
            sb.deleteCharAt(sb.length() - 1);
            return sb.toString();
        } catch (UnsupportedEncodingException e) {
        }
        return url;
    }
}
