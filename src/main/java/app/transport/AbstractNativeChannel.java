package app.transport;

import io.grpc.netty.shaded.io.netty.channel.AbstractChannel;
import io.grpc.netty.shaded.io.netty.channel.unix.UnixChannel;
import io.grpc.netty.shaded.io.netty.channel.ChannelMetadata;

abstract class AbstractNativeChannel extends AbstractChannel implements UnixChannel {
    /**
     * Created once at class load and shared by every instance.
     */
    private static final ChannelMetadata DEFAULT_CONFIG = new ChannelMetadata(false);

    /**
     * The channel has no constructor of its own beyond the parent channel it is created for.
     */
    protected AbstractNativeChannel(io.grpc.netty.shaded.io.netty.channel.Channel parent) {
        super(parent);
    }
}
