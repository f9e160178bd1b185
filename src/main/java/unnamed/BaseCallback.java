package unnamed;

import okhttp3.Response;

import java.io.IOException;

public abstract class BaseCallback implements ResultCallback2 {

    public StringResponseParser parser;

    public BaseCallback() {
        parser = new StringResponseParser();
    }

    /**
     * Reads the body to a string and closes the response, so it cannot be read again.
     */
    @Override
    public String parse(Response response) throws IOException {
        String content = parser.readBody(response);
        response.close();
        return content;
    }
}
