package app.transport;

import I5.C_2;

import io.grpc.netty.shaded.io.netty.channel.DefaultFileRegion;

import y5.i_2;
import z5.b_2;
import z5.e_2;

public abstract class NativeFileChannel extends AbstractNativeChannel implements b_2 {
    private static final e_2 FALLBACK_CONFIG = new e_2(false, 16);

    private static final J5.c_2 LOGGER = J5.d_2.b(NativeFileChannel.class);
    private static final String EXPECTED_TYPES_MESSAGE;

    static {
        // Built once at class load, this suffix names both accepted types for error messages.
        String firstTypeName = C_2.a(i_2.class);
        EXPECTED_TYPES_MESSAGE = " (expected: " + firstTypeName + ", " + C_2.a(DefaultFileRegion.class) + ")";
    }
}
