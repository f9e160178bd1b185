package com.belvivio.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.belvivio.app.View.LoginActivity;
import com.belvivio.app.View.TutorialActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app as a user would under Robolectric, against the backend stand-in that the
 * setting belvivio.backend points the app at: launch from the manifest's launcher intent, follow
 * the screens the app opens, type, tap, and read what a screen shows.
 */
public final class AppDriver {
    /** The seeded member (stubs/backend/backend-data.json). */
    public static final String COMPANY = "ACME01", MEMBER = "S8012345A", PASSWORD = "Sunrise#2026";

    public final BackendServer backend;
    public Activity current;
    /** Every activity the driver has set up, in order. */
    public final List<Activity> screens = new ArrayList<>();

    private final java.util.Map<Activity, org.robolectric.android.controller.ActivityController<? extends Activity>> controllers = new java.util.HashMap<>();

    private AppDriver(BackendServer backend) {
        this.backend = backend;
    }

    public static AppDriver start() throws IOException {
        BackendServer backend = BackendServer.start(0);
        System.setProperty("belvivio.backend", backend.url());
        // a new app process: the Retrofit clients, the open preference files and the broadcast
        // manager the app keeps in static fields are made again (the earlier tests' activities,
        // never destroyed, would otherwise stay registered and take the broadcasts too)
        clear(com.belvivio.app.Rest.RetrofitHelper.class, retrofit2.Retrofit.class);
        clear(com.belvivio.app.Utils.EncryptedPrefs.class, android.content.SharedPreferences.class);
        clear(androidx.localbroadcastmanager.content.LocalBroadcastManager.class,
                androidx.localbroadcastmanager.content.LocalBroadcastManager.class);
        // and the video engine's manager, which keeps the call screen that made it as its listener
        clear(app.rtc.RtcManager.class, app.rtc.RtcManager.class);
        // and the file provider's roots, which name the earlier test's data folder
        try {
            java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((java.util.Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // the manifest's install-time permissions, which a phone grants on install
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.INTERNET,
                android.Manifest.permission.ACCESS_NETWORK_STATE, android.Manifest.permission.USE_FINGERPRINT);
        return new AppDriver(backend);
    }

    private static void clear(Class<?> owner, Class<?> type) {
        for (java.lang.reflect.Field f : owner.getDeclaredFields()) {
            if (java.lang.reflect.Modifier.isStatic(f.getModifiers()) && f.getType() == type) {
                try {
                    f.setAccessible(true);
                    f.set(null, null);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    public void stop() {
        // the replies to what the last screen asked come while the stand-in still answers, so that
        // none fails later into the next test's main looper
        run(1000);
        System.clearProperty("belvivio.backend");
        backend.stop();
    }

    /** Runs the main looper while real time passes: the app's timers and the replies that come back on other threads. */
    public void run(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            step();
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The user leaves the app for a moment (the Home key) and comes back: the current screen pauses, stops, starts and resumes again. */
    public void leaveAndComeBack() {
        leaveAndComeBack(0);
    }

    /** The same, while the replies of this many milliseconds come in with the app away. */
    public void leaveAndComeBack(long awayMillis) {
        controllers.get(current).pause().stop();
        run(awayMillis);
        controllers.get(current).restart().start().resume().postResume();
        run(200);
    }

    /** The phone is turned: the current screen is made again from the state it saved, as Android does. */
    public void turn() {
        org.robolectric.android.controller.ActivityController<? extends Activity> controller = controllers.remove(current);
        current = controller.recreate().get();
        controllers.put(current, controller);
        run(200);
    }

    /** Runs the main looper until the condition holds (at most ten seconds); whether it does. */
    public boolean runUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            if (condition.getAsBoolean()) {
                return true;
            }
            step();
        }
        return false;
    }

    /** 20 ms of real time, and as much of the main looper's clock (delayed posts fall due). */
    private static void step() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
    }

    /** Starts the launcher activity and follows the screens the app opens by itself until one waits for the user. */
    public Activity launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return follow(launcher);
    }

    /** Follows the activities the current one starts, each set up as the system would, until none is started for two seconds. */
    public Activity follow() {
        Intent next = nextStarted(5000);
        return next == null ? current : follow(next);
    }

    private Activity follow(Intent next) {
        while (next != null) {
            try {
                org.robolectric.android.controller.ActivityController<? extends Activity> controller =
                        Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
                current = controller.get();
                controllers.put(current, controller);
                screens.add(current);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            next = nextStarted(5000);
        }
        return current;
    }

    /**
     * Waits for the app to start the current activity's class again with FLAG_ACTIVITY_SINGLE_TOP,
     * or with the manifest giving that activity a launch mode other than standard, and hands that
     * intent to the current activity's onNewIntent, as a phone does for the activity on top;
     * whether one came.
     */
    public boolean newIntent() {
        Intent[] next = new Intent[1];
        boolean came = runUntil(() -> (next[0] = shadowOf(current).peekNextStartedActivity()) != null
                && next[0].getComponent() != null && next[0].getComponent().getClassName().equals(current.getClass().getName())
                && ((next[0].getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0 || launchMode(next[0]) != android.content.pm.ActivityInfo.LAUNCH_MULTIPLE));
        if (came) {
            shadowOf(current).getNextStartedActivity();
            org.robolectric.shadows.ShadowInstrumentation.getInstrumentation().callActivityOnNewIntent(current, next[0]);
            run(100);
        }
        return came;
    }

    private int launchMode(Intent intent) {
        try {
            return current.getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private Intent nextStarted(long millis) {
        Intent[] next = new Intent[1];
        long end = System.currentTimeMillis() + millis;
        while (next[0] == null && System.currentTimeMillis() < end) {
            next[0] = shadowOf(current).getNextStartedActivity();
            if (next[0] != null && next[0].getComponent() == null) {
                // an intent for another app (a browser, the settings): the user comes back
                System.out.println("AppDriver: not followed: " + next[0]);
                next[0] = null;
            }
            step();
        }
        return next[0];
    }

    /** A new user's way to the log-in form, typing nothing: the launcher, the tutorial swiped to its last page, and its button. */
    public Activity toLogInForm() {
        launch();
        if (current instanceof TutorialActivity) {
            swipeTutorial().performClick();
            follow();
        }
        return current;
    }

    /** Swipes the tutorial page by page, as a finger does, to its last page; the button shown there ("Got It!"), or null. */
    public View swipeTutorial() {
        ViewPager pager = current.findViewById(R.id.viewPagerTutorial);
        while (pager.getCurrentItem() < pager.getAdapter().getCount() - 1) {
            int page = pager.getCurrentItem();
            pager.beginFakeDrag();
            pager.fakeDragBy(-pager.getWidth() * 0.75f);
            pager.endFakeDrag();
            run(400);
            // the page settles as the screen draws its frames; Robolectric draws none, so the frames' scroll step runs here
            for (int frame = 0; frame < 3; frame++) {
                pager.computeScroll();
            }
            run(100);
            if (pager.getCurrentItem() != page + 1) {
                throw new AssertionError("the swipe left page " + page + " showing page " + pager.getCurrentItem());
            }
        }
        for (View v : all(pager)) {
            if (v.getId() == R.id.buttonContainer && v.isShown()) {
                return v;
            }
        }
        return null;
    }

    /** A new user's way in: the tutorial swiped to its last page and its button, then the log-in form with the seeded member. */
    public Activity logIn() {
        return logIn(COMPANY, MEMBER, PASSWORD);
    }

    public Activity logIn(String company, String member, String password) {
        toLogInForm();
        if (!(current instanceof LoginActivity)) {
            return current;
        }
        type(R.id.txt_input_company_id, company);
        type(R.id.txt_login_member, member);
        type(R.id.txt_input_password, password);
        click(R.id.txt_login);
        // the page's RSA script encrypts the password; its result is not what the server checks
        answerScript(R.id.recaptcha_webview, "\"rsa-ciphertext\"");
        follow();
        // the data protection consent, where the server asks for it
        android.app.Dialog consent = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (current instanceof LoginActivity && consent != null && consent.isShowing() && consent.findViewById(R.id.agreeCheck) != null) {
            ((android.widget.CheckBox) consent.findViewById(R.id.agreeCheck)).setChecked(true);
            consent.findViewById(R.id.btnProceed).performClick();
            follow();
        }
        return current;
    }

    /** The device's WebView runs the page's script; Robolectric's records it, and this hands the script's result back. */
    public boolean answerScript(int webViewId, String result) {
        WebView web = current.findViewById(webViewId);
        ValueCallback<String>[] callback = new ValueCallback[1];
        boolean asked = runUntil(() -> (callback[0] = shadowOf(web).getLastEvaluatedJavascriptCallback()) != null);
        if (asked) {
            callback[0].onReceiveValue(result);
        }
        return asked;
    }

    /** Taps the side menu's entry with the given label, as shown in the menu. */
    public void openMenu(String label) {
        android.widget.ExpandableListView menu = current.findViewById(R.id.expandableListview);
        android.widget.ExpandableListAdapter adapter = menu.getExpandableListAdapter();
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            View row = adapter.getGroupView(i, false, null, menu);
            if (all(row).stream().anyMatch(v -> v instanceof TextView && label.contentEquals(((TextView) v).getText()))) {
                menu.performItemClick(row, menu.getFlatListPosition(android.widget.ExpandableListView.getPackedPositionForGroup(i)), adapter.getGroupId(i));
                run(500);
                return;
            }
        }
        throw new AssertionError("no menu entry " + label);
    }

    /** The dialog shown last, if it is still showing. */
    public android.app.Dialog dialog() {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    public void type(int id, String text) {
        ((EditText) current.findViewById(id)).setText(text);
    }

    public void click(int id) {
        View v = current.findViewById(id);
        v.performClick();
        run(200);
    }

    /** A finger's tap at this point of the front screen's window, delivered to the window as the screen would. */
    public void tapAt(float x, float y) {
        long t = android.os.SystemClock.uptimeMillis();
        for (int action : new int[] {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            android.view.MotionEvent e = android.view.MotionEvent.obtain(t, t, action, x, y, 0);
            current.getWindow().getDecorView().dispatchTouchEvent(e);
            e.recycle();
        }
        run(200);
    }

    /** A finger's tap at the middle of the view (see tapAt). */
    public void tapAt(View under) {
        int[] at = new int[2];
        under.getLocationInWindow(at);
        tapAt(at[0] + under.getWidth() / 2f, at[1] + under.getHeight() / 2f);
    }

    /** The fragment of the given class among the current activity's fragments and theirs. */
    public <T extends Fragment> T fragment(Class<T> type) {
        if (!(current instanceof FragmentActivity)) {
            return null;
        }
        return find(((FragmentActivity) current).getSupportFragmentManager().getFragments(), type);
    }

    private static <T extends Fragment> T find(List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            T inner = find(f.getChildFragmentManager().getFragments(), type);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /**
     * The screen the user sees in front in the shell: the fragment whose view is the last shown
     * view of the front-most of the stacked containers that shows one.
     */
    public Fragment frontScreen() {
        List<View> containers = stack();
        for (int i = containers.size() - 1; i >= 0; i--) {
            View c = containers.get(i);
            if (c.getVisibility() == View.VISIBLE && screen(c) != null) {
                // a screen put straight into the shell
                return screen(c);
            }
            for (int j = c instanceof ViewGroup && c.getVisibility() == View.VISIBLE ? ((ViewGroup) c).getChildCount() - 1 : -1; j >= 0; j--) {
                if (((ViewGroup) c).getChildAt(j).getVisibility() == View.VISIBLE) {
                    return screen(((ViewGroup) c).getChildAt(j));
                }
            }
        }
        return null;
    }

    /** The current activity's fragment whose view this is, if any. */
    private Fragment screen(View view) {
        return ((FragmentActivity) current).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getView() == view).findFirst().orElse(null);
    }

    /** The shell's stacked containers from back to front: as they are drawn and touched, in order of Z, then of the layout. */
    private List<View> stack() {
        ViewGroup frame = current.findViewById(R.id.frame);
        List<View> containers = new ArrayList<>();
        for (int i = 0; i < frame.getChildCount(); i++) {
            containers.add(frame.getChildAt(i));
        }
        containers.sort(java.util.Comparator.comparing(View::getZ));
        return containers;
    }

    /** Every text the user sees on the current screen. */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        for (View v : all(current.getWindow().getDecorView())) {
            if (v instanceof TextView && v.isShown() && ((TextView) v).getText().length() > 0) {
                texts.add(((TextView) v).getText().toString());
            }
        }
        return texts;
    }

    /** Whether some text on the current screen contains the given text. */
    public boolean shows(String text) {
        for (String t : texts()) {
            if (t.contains(text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Whether a user can use the control: shown, a finger's size (48dp each way), inside the window once its
     * scrolling parents have scrolled to it, and reading a word where it shows text.
     */
    public static boolean usable(View v) {
        float finger = 48 * v.getResources().getDisplayMetrics().density;
        Rect seen = new Rect();
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        boolean inWindow = v.getGlobalVisibleRect(seen)
                && seen.width() >= Math.min(finger, v.getWidth()) && seen.height() >= Math.min(finger, v.getHeight());
        boolean textual = false, worded = false;
        for (View child : all(v)) {
            if (child instanceof TextView && child.isShown()) {
                textual = true;
                worded |= ((TextView) child).getText().toString().trim().length() > 0;
            }
        }
        return v.isShown() && inWindow && v.getWidth() >= finger && v.getHeight() >= finger && (!textual || worded);
    }

    /** Whether the root's views with these ids read down the screen in this order: each starts where the one before it ends, or lower. */
    public static boolean readDown(View root, int... ids) {
        int below = Integer.MIN_VALUE;
        for (int id : ids) {
            int[] at = new int[2];
            root.findViewById(id).getLocationInWindow(at);
            if (at[1] < below) {
                return false;
            }
            below = at[1] + root.findViewById(id).getHeight();
        }
        return true;
    }

    public static List<View> all(View root) {
        List<View> views = new ArrayList<>();
        views.add(root);
        for (int i = 0; i < views.size(); i++) {
            if (views.get(i) instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) views.get(i);
                for (int c = 0; c < g.getChildCount(); c++) {
                    views.add(g.getChildAt(c));
                }
            }
        }
        return views;
    }
}
