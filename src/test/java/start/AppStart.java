/*
 * Starts from the launcher activity that queryIntentActivities resolves. follow() builds each
 * screen with setup(), pushes its controller on backStack, prints and draws it through show(),
 * then calls settle(). settle() advances the looper in steps, runs services through runServices(),
 * and follows the first start inside the package, while Host answers starts of other apps. After
 * each tap, if nothing new opened and the current screen is finishing, finished controllers are
 * popped and the one below is restarted and resumed. services keeps one controller per class name,
 * so repeated starts reach the same instance.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/**
 * The app's start (README): launches the manifest's MAIN/LAUNCHER activity as Android's launcher
 * does, follows each activity it starts, prints each screen's visible text and writes a PNG of it
 * under target/start/, with any dialog shown on it. -Dstart.taps=a,b,... acts on the screen (or
 * the dialog) shown, in order: "name" taps the view with that id name or that visible text,
 * "name=text" types the text into that view, "back" presses back, "wait" lets 5 s pass, "online"
 * brings the network back (see Host.prepare for -Dstart.device).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class AppStart {
    /**
     * Counter prefixed to each PNG name, so the pictures sort in the order the screens were shown.
     */
    private int shot;
    /**
     * The toast last printed; a toast is printed only when the latest one is a different object.
     */
    private Toast lastToast;
    /**
     * The top is the most recently followed screen. Finishing controllers stay until a close is
     * handled, then are popped.
     */
    private final Deque<ActivityController<? extends Activity>> backStack = new ArrayDeque<>();
    /**
     * Keyed by the service's class name; an entry lives from its first start until it is stopped.
     */
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();

    @Test
    public void start() throws Exception {
        // Host.prepare runs before the application is read, so the device state it sets is in
        // place before any screen is built.
        Host.prepare();
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // If several activities match, the first one resolved is launched.
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launch, 0);
        if (found.isEmpty()) {
            System.out.println("START: no launcher activity is registered yet");
            return;
        }
        launch.setClassName(app, found.get(0).activityInfo.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Activity current = follow(launch);
        String taps = System.getProperty("start.taps", "");
        // An unset property yields one empty entry, which is skipped. Once current is null (the
        // app closed), the remaining entries are skipped too.
        for (String tap : taps.split(",")) {
            if (tap.isEmpty() || current == null) continue;
            // Split limit 2 keeps everything after the first '=' as the text, even if it contains
            // more '='.
            String[] parts = tap.trim().split("=", 2);
            if (parts[0].equals("back")) {
                // Back goes to a dialog on the screen first, as on a phone.
                Dialog dialog = ShadowDialog.getLatestDialog();
                if (dialog != null && dialog.isShowing()) {
                    dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                    dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                } else {
                    current.onBackPressed();
                }
            } else if (parts[0].equals("wait")) {
                // This sleeps real time only; the settle call below then advances the looper.
                Thread.sleep(5000);
            } else if (parts[0].equals("online")) {
                Host.feedWifi(0x00FFFFFF);
                System.out.println("HOST: the network is back");
            } else {
                View view = find(app, current, parts[0]);
                System.out.println("START: " + (parts.length > 1 ? "type into " : "tap ") + parts[0] + (view == null ? " (not on screen)" : ""));
                // A tap on a view that takes no taps reaches the nearest ancestor that does, as on a screen.
                while (view != null && parts.length == 1 && !view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
                // Typing requires the found view to be a TextView; the cast is unchecked.
                if (view != null && parts.length > 1) ((TextView) view).setText(parts[1]);
                else if (view != null) view.performClick();
            }
            // Every action is followed by settling, so posted work and starts triggered by it are
            // handled before the next entry.
            Activity next = settle(current);
            if (next == null && current.isFinishing()) {
                // The screen closed: the nearest one below it still open comes back, as Android brings it back.
                while (!backStack.isEmpty() && backStack.peek().get().isFinishing()) backStack.pop();
                ActivityController<? extends Activity> below = backStack.peek();
                if (below == null) {
                    System.out.println("START: the app has no screen left");
                    current = null;
                    continue;
                }
                System.out.println("START: back to " + below.get().getClass().getSimpleName());
                // restart().resume() takes the stopped screen back through onRestart, onStart and
                // onResume, as when returning to it.
                below.restart().resume();
                next = settle(below.get());
                // If the returning screen starts nothing, it is printed here, since settle printed
                // nothing.
                if (next == null) show(next = below.get());
            }
            // When nothing new opened, the current screen is printed again, so every action ends
            // with a printout.
            if (next != null) current = next;
            else show(current);
        }
    }

    /**
     * Searches roots in this order: a showing popup, a showing dialog, the activity's window, then
     * overlay windows. Within each root the id lookup is tried first, then visible text. An id of
     * 0 means no resource has that name, so only text is tried.
     */
    private static View find(Application app, Activity activity, String name) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<View> roots = new ArrayList<>();
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        if (popup != null && popup.isShowing()) roots.add(popup.getContentView());
        if (dialog != null && dialog.isShowing()) roots.add(dialog.getWindow().getDecorView());
        roots.add(activity.getWindow().getDecorView());
        roots.addAll(overlays(app));
        int id = app.getResources().getIdentifier(name, "id", app.getPackageName());
        for (View root : roots) {
            View view = id == 0 ? null : root.findViewById(id);
            if (view == null) view = byText(root, name);
            if (view != null) return view;
        }
        return null;
    }

    /**
     * Depth-first search in child order; the first TextView whose text equals the name is
     * returned.
     */
    private static View byText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = byText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * The component's class is loaded and built with the intent, so getIntent() in the screen
     * returns it. The result is the deepest screen reached, since settle may follow further starts
     * recursively.
     */
    private Activity follow(Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        backStack.push(controller);
        Activity activity = controller.get();
        show(activity);
        Activity next = settle(activity);
        return next != null ? next : activity;
    }

    /** Lets the main looper run a while; follows the activity the screen starts, if any. */
    private Activity settle(Activity activity) throws Exception {
        // At most 20 rounds: 10 s of looper time and about 1 s of real time. The loop ends early
        // at the first in-package start.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(50); // real time too, for the stand-in servers' answers
            runServices();
            Intent started = shadowOf(activity).getNextStartedActivity();
            // Starts made through the application context are recorded on the application, not the
            // activity.
            if (started == null) started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (started != null) {
                System.out.println("START: " + activity.getClass().getSimpleName() + " starts " + started);
                // Another app's screen (no component, or one outside this package): the host may answer it.
                if (started.getComponent() == null || !started.getComponent().getPackageName().equals(activity.getPackageName())) {
                    Host.answerSystemScreen(activity, started);
                    // After an answered outside start, settling goes on with the same activity.
                    continue;
                }
                // Following recurses, so a chain of starts ends on its last screen.
                return follow(started);
            }
        }
        return null;
    }

    /** Starts and stops the services the app asks for, as Android does, and says so. */
    private void runServices() throws Exception {
        ShadowApplication system = shadowOf(RuntimeEnvironment.getApplication());
        // Drains every pending start. The first start of a class creates the service; each start,
        // first or repeated, delivers onStartCommand with flags 0 and start id 1.
        for (Intent intent; (intent = system.getNextStartedService()) != null; ) {
            String name = intent.getComponent().getClassName();
            ServiceController<? extends Service> controller = services.get(name);
            if (controller == null) {
                controller = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), intent).create();
                services.put(name, controller);
            }
            controller.withIntent(intent).startCommand(0, 1);
            System.out.println("START: service " + intent.getComponent().getShortClassName() + " runs");
        }
        // Services stopped with stopService are destroyed here.
        for (Intent intent; (intent = system.getNextStoppedService()) != null; ) {
            stopService(intent.getComponent().getClassName());
        }
        // Keys are copied because stopService removes entries from the map while it is being
        // walked.
        for (String name : new ArrayList<>(services.keySet())) {
            if (shadowOf(services.get(name).get()).isStoppedBySelf()) stopService(name);
        }
    }

    private void stopService(String name) {
        ServiceController<? extends Service> controller = services.remove(name);
        // A stop for a service never started here is ignored.
        if (controller == null) return;
        controller.destroy();
        System.out.println("START: service " + name.substring(name.lastIndexOf('.') + 1) + " stopped");
    }

    /** The windows drawn over other apps. */
    private static List<View> overlays(Application app) {
        List<View> overlays = new ArrayList<>();
        // Only windows added with TYPE_APPLICATION_OVERLAY count; the other views the window
        // manager holds are skipped.
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(WindowManager.class))).getViews()) {
            if (((WindowManager.LayoutParams) view.getLayoutParams()).type == WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY) overlays.add(view);
        }
        return overlays;
    }

    /** What the services show outside the screen: overlay windows and notifications. */
    private static void showOutside(Application app) {
        for (View view : overlays(app)) {
            StringBuilder text = new StringBuilder();
            collect(view, text);
            System.out.println("OVERLAY:" + text);
        }
        for (Notification notification : shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications()) {
            // Notifications without a custom content view are skipped. A custom view is inflated
            // into a throwaway FrameLayout parent so its text can be read.
            if (notification.contentView == null) continue;
            StringBuilder text = new StringBuilder();
            collect(notification.contentView.apply(app, new FrameLayout(app)), text);
            System.out.println("NOTIFICATION (" + notification.getChannelId() + "):" + text);
        }
    }

    private void show(Activity activity) throws Exception {
        showOutside(activity.getApplication());
        if (ShadowToast.getLatestToast() != lastToast) System.out.println("TOAST: " + ShadowToast.getTextOfLatestToast());
        lastToast = ShadowToast.getLatestToast();
        View root = activity.getWindow().getDecorView();
        StringBuilder text = new StringBuilder();
        collect(root, text);
        System.out.println("SCREEN " + activity.getClass().getSimpleName() + (activity.isFinishing() ? " (finishing)" : "") + ":" + text);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            StringBuilder shown = new StringBuilder();
            collect(dialog.getWindow().getDecorView(), shown);
            System.out.println("DIALOG on " + activity.getClass().getSimpleName() + ":" + shown);
        }
        // The size is clamped to at least 1x1, because Bitmap.createBitmap rejects zero sizes, as
        // a screen not yet laid out would have.
        int w = Math.max(root.getWidth(), 1), h = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/start");
        dir.mkdirs();
        // File names read like 3-StartMainScreen.png: the running counter, then the activity's
        // simple name.
        File png = new File(dir, (++shot) + "-" + activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("SCREEN picture: " + png.getAbsolutePath());
    }

    private static void collect(View view, StringBuilder text) {
        // A view that is not VISIBLE is skipped with its whole subtree. Newlines in a text become
        // " / ", so each screen prints on one line.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(" [").append(((TextView) view).getText().toString().replace("\n", " / ")).append(']');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), text);
        }
    }
}
