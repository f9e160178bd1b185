package app.transport;

import z5.a_2;
import z5.b_2;
import z5.e_2;

abstract class AbstractNativeChannel extends a_2 implements b_2 {
    /**
     * Created once at class load and shared by every instance.
     */
    private static final e_2 DEFAULT_CONFIG = new e_2(false);
}
