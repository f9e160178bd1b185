package unnamed;

import android.util.Log;

public abstract class AppLog {
    /**
     * Set to false to silence both debug and error output. All messages use the tag "TAG".
     */
    public static boolean enabled = true;

    public static void debug(String msg) {
        if (enabled)
            Log.d("TAG", msg);
    }

    public static void error(String msg) {
        if (enabled)
            Log.e("TAG", msg);
    }
}
