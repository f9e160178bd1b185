package unnamed;

import R6.C_2;
import R6.D_2;

import java.io.IOException;

public class StringResponseParser implements JsonMapper {

    /**
     * Returns null rather than throwing when the response carries no body.
     */
    public String readBody(C_2 response) throws IOException {
        D_2 body = response.b();
        if (body == null) {
            return null;
        }
        return body.string();
    }

    @Override
    public Object parse(C_2 response) throws IOException {
        return readBody(response);
    }

}
