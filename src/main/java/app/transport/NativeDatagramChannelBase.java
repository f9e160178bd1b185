package app.transport;

import z5.b_2;

public abstract class NativeDatagramChannelBase extends NativeFileChannel implements b_2 {
    /**
     * This is a compile-time constant, so callers inline 0 and must be recompiled after a change.
     */
    public static final int DEFAULT_DATAGRAM_FLAGS = 0;
}
