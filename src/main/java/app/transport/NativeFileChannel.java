/*
 * Abstract base for Unix channels that only hands its parent to the superclass. At class load it
 * builds a suffix naming the accepted message types, ByteBuf and DefaultFileRegion.
 */
package app.transport;

import io.grpc.netty.shaded.io.netty.util.internal.StringUtil;

import io.grpc.netty.shaded.io.netty.channel.DefaultFileRegion;

import io.grpc.netty.shaded.io.netty.buffer.ByteBuf;
import io.grpc.netty.shaded.io.netty.channel.unix.UnixChannel;
import io.grpc.netty.shaded.io.netty.channel.ChannelMetadata;

public abstract class NativeFileChannel extends AbstractNativeChannel implements UnixChannel {
    /**
     * Netty metadata with no disconnect support and a default of 16 messages per read.
     */
    private static final ChannelMetadata FALLBACK_CONFIG = new ChannelMetadata(false, 16);

    private static final io.grpc.netty.shaded.io.netty.util.internal.logging.InternalLogger LOGGER = io.grpc.netty.shaded.io.netty.util.internal.logging.InternalLoggerFactory.getInstance(NativeFileChannel.class);
    private static final String EXPECTED_TYPES_MESSAGE;

    static {
        String firstTypeName = StringUtil.simpleClassName(ByteBuf.class);
        // With the simple names this yields " (expected: ByteBuf, DefaultFileRegion)".
        EXPECTED_TYPES_MESSAGE = " (expected: " + firstTypeName + ", " + StringUtil.simpleClassName(DefaultFileRegion.class) + ")";
    }

    /**
     * The channel has no constructor of its own beyond the parent channel it is created for.
     */
    protected NativeFileChannel(io.grpc.netty.shaded.io.netty.channel.Channel parent) {
        super(parent);
    }
}
