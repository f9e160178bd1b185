/*
 * Abstract server channel base whose constructor passes zero and two nulls upward.
 */
package app.transport;

import io.grpc.netty.shaded.io.netty.channel.AbstractServerChannel;

public abstract class NativeServerChannel extends AbstractServerChannel {
    public static final int DEFAULT_FLAGS = 0;

    protected NativeServerChannel() {
        super(0, null, null);
    }
}
