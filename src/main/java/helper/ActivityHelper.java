package helper;

import android.app.Activity;
import android.content.pm.PackageManager;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the activity that the login client works with (set again on every resume) and the
 * permission answers that activity has received.
 */
public final class ActivityHelper {

    private static final ActivityHelper INSTANCE = new ActivityHelper();

    private WeakReference<Activity> activity = new WeakReference<>(null);
    private final Map<String, Boolean> permissionResults = new HashMap<>();

    private ActivityHelper() {
    }

    public static ActivityHelper getInstance() {
        return INSTANCE;
    }

    public void setActivity(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            permissionResults.put(permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED);
        }
    }
}
