package unnamed;

import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.IOException;

public class StringResponseParser implements JsonMapper {

    /**
     * Returns null rather than throwing when the response carries no body.
     */
    public String readBody(Response response) throws IOException {
        ResponseBody body = response.body();
        if (body == null) {
            return null;
        }
        return body.string();
    }

    @Override
    public Object parse(Response response) throws IOException {
        return readBody(response);
    }

}
