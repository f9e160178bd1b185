package logging;

import timber.log.Timber;

/**
 * The app's debug log: format string plus arguments, handed to Timber (which prints
 * nothing until a tree is planted).
 */
public final class DebugLog {

    private DebugLog() {
    }

    public static void log(String message, Object... args) {
        Timber.d(message, args);
    }

    public static void debug(String message, Object... args) {
        Timber.d(message, args);
    }

    public static void Debug(String message) {
        Timber.d(message);
    }

    public static void e(String message, Object... args) {
        Timber.e(message, args);
    }

    public static void error(String message, Object... args) {
        Timber.e(message, args);
    }
}
