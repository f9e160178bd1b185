package app.transport;

import io.grpc.netty.shaded.io.netty.util.internal.SystemPropertyUtil;

import io.grpc.netty.shaded.io.netty.channel.epoll.Native;
import io.grpc.netty.shaded.io.netty.channel.unix.FileDescriptor;

public abstract class NativeAvailability {
    public static final int AVAILABILITY_FLAG = 0;
    private static final Throwable unavailabilityCause;

    // Records why the native transport can't be used, or null when both descriptors could be obtained.
    static {
        Throwable cause = null;
        // When the property is set, no descriptors are requested. The property defaults to false.
        if (SystemPropertyUtil.getBoolean("io.grpc.netty.shaded.io.netty.transport.noNative", false)) {
            cause = new UnsupportedOperationException("Native transport was explicit disabled with -Dio.netty.transport.noNative=true");
        } else {
            FileDescriptor firstDescriptor = null;
            FileDescriptor secondDescriptor = null;
            // Both descriptors must be obtained. Any Throwable, including linkage errors, becomes
            // the recorded cause, and a failure on the first skips the second.
            try {
                firstDescriptor = Native.newEpollCreate();
                secondDescriptor = Native.newEventFd();
            } catch (Throwable thrown) {
                cause = thrown;
            } finally {
                // close() is called on each descriptor that was obtained, even when the other one
                // failed. Its exceptions are ignored so they never replace the recorded cause.
                if (firstDescriptor != null) {
                    try {
                        firstDescriptor.close();
                    } catch (Exception ignored) {
                    }
                }
                if (secondDescriptor != null) {
                    try {
                        secondDescriptor.close();
                    } catch (Exception ignored) {
                    }
                }
            }
        }
        unavailabilityCause = cause;
    }
}
