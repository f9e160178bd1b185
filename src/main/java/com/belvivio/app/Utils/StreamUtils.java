package com.belvivio.app.Utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public abstract class StreamUtils {


    /**
     * Reads the stream to its end, whatever available() reports, and decodes it with the
     * platform default charset. Returns null on IOException. The caller keeps ownership of the
     * stream and closes it.
     */
    public static String readStreamToString(InputStream in) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int size;
            while ((size = in.read(buffer, 0, buffer.length)) != -1) {
                out.write(buffer, 0, size);
            }

            String text = new String(out.toByteArray());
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
