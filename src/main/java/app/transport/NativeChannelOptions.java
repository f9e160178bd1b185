package app.transport;

import io.grpc.netty.shaded.io.netty.channel.socket.DuplexChannel;

public abstract class NativeChannelOptions extends NativeChannelBase implements DuplexChannel {
    /**
     * This is a compile-time constant, so callers inline 0 and must be recompiled after a change.
     */
    public static final int AVAILABILITY_FLAG = 0;

    /**
     * The channel has no constructor of its own beyond the parent channel it is created for.
     */
    protected NativeChannelOptions(io.grpc.netty.shaded.io.netty.channel.Channel parent) {
        super(parent);
    }
}
