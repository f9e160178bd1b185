package app.transport;

import z5.o_2;

public abstract class NativeChannelOptions extends NativeChannelBase implements o_2 {
    /**
     * This is a compile-time constant, so callers inline 0 and must be recompiled after a change.
     */
    public static final int AVAILABILITY_FLAG = 0;
}
