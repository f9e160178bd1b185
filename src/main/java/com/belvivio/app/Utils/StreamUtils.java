package com.belvivio.app.Utils;

import java.io.IOException;
import java.io.InputStream;

public abstract class StreamUtils {


    /**
     * Reads only what available() reports, in a single read() call, and decodes it with the
     * platform default charset. Returns null on IOException. The caller keeps ownership of the
     * stream and closes it.
     */
    public static String readStreamToString(InputStream in) {
        try {
            int size = in.available();
            byte[] buffer = new byte[size];
            in.read(buffer, 0, size);

            String text = new String(buffer);
            return text;
        } catch (IOException e) {
            return null;
        }
    }

    public static String readFully(InputStream in) {
        return readStreamToString(in);
    }

    public static String readStream(InputStream in) {
        return readStreamToString(in);
    }

    public static String readString(InputStream in) {
        return readStreamToString(in);
    }

    public static String inputStreamToString(InputStream in) {
        return readStreamToString(in);
    }
}
