package app.transport;

import z5.e_2;
import z5.o_2;

public abstract class NativeChannelBase extends AbstractNativeChannel implements o_2 {
    /**
     * Static, so one instance is shared by all subclasses and channels.
     */
    private static final e_2 FALLBACK_CONFIG = new e_2(false, 16);
}
