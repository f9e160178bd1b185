package app.transport;

import io.grpc.netty.shaded.io.netty.channel.ChannelMetadata;
import io.grpc.netty.shaded.io.netty.channel.socket.DuplexChannel;

public abstract class NativeChannelBase extends AbstractNativeChannel implements DuplexChannel {
    /**
     * Static, so one instance is shared by all subclasses and channels.
     */
    private static final ChannelMetadata FALLBACK_CONFIG = new ChannelMetadata(false, 16);

    /**
     * The channel has no constructor of its own beyond the parent channel it is created for.
     */
    protected NativeChannelBase(io.grpc.netty.shaded.io.netty.channel.Channel parent) {
        super(parent);
    }
}
