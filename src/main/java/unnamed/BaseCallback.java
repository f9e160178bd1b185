package unnamed;

import R6.C_2;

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
    public String parse(C_2 response) throws IOException {
        String content = parser.readBody(response);
        response.close();
        return content;
    }
}
