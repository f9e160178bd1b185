package app.transport;

import io.grpc.netty.shaded.io.netty.channel.unix.UnixChannel;

public abstract class NativeDatagramChannelBase extends NativeFileChannel implements UnixChannel {
    /**
     * This is a compile-time constant, so callers inline 0 and must be recompiled after a change.
     */
    public static final int DEFAULT_DATAGRAM_FLAGS = 0;

    /**
     * The channel has no constructor of its own beyond the parent channel it is created for.
     */
    protected NativeDatagramChannelBase(io.grpc.netty.shaded.io.netty.channel.Channel parent) {
        super(parent);
    }
}
