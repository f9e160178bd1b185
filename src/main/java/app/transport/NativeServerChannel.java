package app.transport;

import z5.k_2;

public abstract class NativeServerChannel extends k_2 {
    public static final int DEFAULT_FLAGS = 0;

    /**
     * Protected so that only subclasses construct it, with fixed superclass arguments.
     */
    protected NativeServerChannel() {
        super(0, null, null);
    }
}
