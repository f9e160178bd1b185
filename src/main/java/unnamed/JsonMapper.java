package unnamed;

import R6.C_2;

import java.io.IOException;

/**
 * Turns a raw HTTP response into a result. May throw IOException while reading.
 */
public interface JsonMapper {

    Object parse(C_2 response) throws IOException;
}
