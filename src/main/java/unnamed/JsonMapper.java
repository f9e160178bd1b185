package unnamed;

import okhttp3.Response;

import java.io.IOException;

/**
 * Turns a raw HTTP response into a result. May throw IOException while reading.
 */
public interface JsonMapper {

    Object parse(Response response) throws IOException;
}
