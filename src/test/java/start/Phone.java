package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.tencent.mm.opensdk.channel.a.a;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import com.dalnora.pack.BaseApplication;

import app.login.UserSession;
import common.ClickGuard;
import common.PrefsStore;
import config.AppConfig;
import server.BackendServer;

/**
 * The phone around the app, for the start command and the tests: the backend replacement on a free port (named by
 * {@code appbox.local.server}), the launcher start, the system's side of activity starts (it creates the activities
 * the app starts and destroys those that finish), taps, the WeChat app's answer, and what the screen shows (visible
 * text, a PNG). The main looper's clock runs with real time, so replies from the server come in as on a phone.
 */
public final class Phone {

    private static BackendServer server;
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final long bootTime = SystemClock.uptimeMillis();
    /** When set, activity starts and finishes are printed with the phone's time. */
    public boolean verbose;

    public Phone() {
        // Screen frames come every 16 ms of the clock, as on a phone, instead of all at once when the looper idles.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
    }

    /** Starts the backend replacement on a free port and points the app's hosts at it. */
    public static BackendServer startServer() throws IOException {
        server = new BackendServer(0).start();
        System.setProperty("appbox.local.server", server.baseUrl());
        return server;
    }

    public static void stopServer() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /**
     * Gives the app the statics of a new process. Robolectric keeps the app's classes from one test to the next
     * (each test gets a new application and empty preferences), so what a process keeps in statics is reset as a
     * new process would have it: the open preferences file, the account session (read again from the preferences),
     * the app status of the config (with its request and waiting callbacks), the start-up config, the customer
     * service mode and the last tap (Robolectric's clock starts again at each test, a static tap time does not).
     * Tests call it when the app's process ends and again before they launch.
     */
    public static void newProcess() {
        ReflectionHelpers.setStaticField(PrefsStore.class, "prefs", null);
        UserSession.instance = null;
        AppConfig.isBanned = false;
        ReflectionHelpers.setStaticField(AppConfig.class, "statusReady", false);
        ReflectionHelpers.setStaticField(AppConfig.class, "loading", false);
        ReflectionHelpers.<List<?>>getStaticField(AppConfig.class, "pending").clear();
        ReflectionHelpers.setStaticField(ClickGuard.class, "lastClickTime", 0L);
        BaseApplication.configResult = null;
        AppConfig.customerServiceMode = 0;
    }

    /** Taps the app's icon: the MAIN/LAUNCHER activity that the package manager resolves. */
    public Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().queryIntentActivities(main, 0).get(0);
        return start(main.setClassName(info.activityInfo.packageName, info.activityInfo.name)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED));
    }

    /**
     * The WeChat app's answer to the app's login request, as WeChat sends it: a granted SendAuth.Resp with this code,
     * to the app's .wxapi.WXEntryActivity, signed with the message checksum of the WeChat SDK (its class a.a).
     */
    public Activity answerWeChatLogin(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        resp.state = "state";
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent intent = new Intent().setClassName(pkg, pkg + ".wxapi.WXEntryActivity").putExtras(extras)
                .putExtra(ConstantsAPI.SDK_VERSION, Build.SDK_INT)
                .putExtra(ConstantsAPI.APP_PACKAGE, "com.tencent.mm")
                .putExtra(ConstantsAPI.CHECK_SUM, a.a(null, Build.SDK_INT, "com.tencent.mm"))
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return start(intent);
    }

    /** Creates the activity of an explicit intent on top, as the system does. */
    public Activity start(Intent intent) {
        Class<? extends Activity> type;
        try {
            type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        ActivityController<? extends Activity> below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (below != null && !below.get().isFinishing()) {
            below.pause();
        }
        log("start " + type.getSimpleName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        stack.add(controller);
        if (below != null && !below.get().isFinishing()) {
            below.stop();
        }
        return controller.get();
    }

    /** The activity on top, or null when the app has none. */
    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Runs the phone for ms: the main looper with the clock in step with real time, activity starts and finishes. */
    public void run(long ms) {
        long end = SystemClock.uptimeMillis() + ms;
        while (SystemClock.uptimeMillis() < end) {
            step();
        }
    }

    /** Runs until done holds or maxMs have passed; returns done's last answer. */
    public boolean runUntil(long maxMs, BooleanSupplier done) {
        long end = SystemClock.uptimeMillis() + maxMs;
        while (!done.getAsBoolean()) {
            if (SystemClock.uptimeMillis() >= end) {
                return false;
            }
            step();
        }
        return true;
    }

    private void step() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        Application app = RuntimeEnvironment.getApplication();
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (next.getComponent() == null) {
                ResolveInfo info = app.getPackageManager().resolveActivity(next, 0);
                if (info == null || !app.getPackageName().equals(info.activityInfo.packageName)) {
                    continue;
                }
                next.setClassName(info.activityInfo.packageName, info.activityInfo.name);
            }
            if (app.getPackageName().equals(next.getComponent().getPackageName())) {
                start(next);
            }
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> controller = stack.get(i);
            if (controller.get().isFinishing()) {
                log("finish " + controller.get().getClass().getSimpleName());
                stack.remove(i);
                boolean wasTop = i == stack.size();
                controller.pause();
                if (wasTop && !stack.isEmpty()) {
                    stack.get(stack.size() - 1).start().resume();
                }
                controller.stop().destroy();
            }
        }
    }

    private void log(String line) {
        if (verbose) {
            System.out.printf("[%6.1f s] %s%n", (SystemClock.uptimeMillis() - bootTime) / 1000.0, line);
        }
    }

    /** Closes the app: destroys every activity left (their bus registrations and listeners go with them). */
    public void close() {
        while (!stack.isEmpty()) {
            ActivityController<? extends Activity> controller = stack.remove(stack.size() - 1);
            controller.pause().stop().destroy();
        }
    }

    /** The windows the top activity shows: its own and those of its dialogs, bottom first. */
    public List<View> windows() {
        List<View> windows = new ArrayList<>();
        Activity top = top();
        if (top == null) {
            return windows;
        }
        List<View> all = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        for (View root : new ArrayList<>(all)) {
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) root.getLayoutParams();
            if (root == top.getWindow().getDecorView()) {
                windows.add(0, root);
            } else if (root.getVisibility() == View.VISIBLE && params.token == top.getWindow().getAttributes().token) {
                windows.add(root);
            }
        }
        return windows;
    }

    /** The visible text of the screen, one line per TextView on screen, top window last. */
    public List<String> visibleText() {
        List<String> lines = new ArrayList<>();
        for (View root : windows()) {
            collectText(root, lines);
        }
        return lines;
    }

    /** Whether the user sees the view: shown, laid out and not clipped away. */
    private static boolean onScreen(View view) {
        return view.isShown() && view.getGlobalVisibleRect(new Rect());
    }

    private static void collectText(View view, List<String> lines) {
        if (!onScreen(view)) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                lines.add(text.toString().trim().replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectText(group.getChildAt(i), lines);
            }
        }
    }

    /** The first view on screen, top window first, whose text is text (or contains it). */
    public View findText(String text) {
        List<View> windows = windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View found = findText(windows.get(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static View findText(View view, String text) {
        if (!onScreen(view)) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first view on screen with this id, top window first. */
    public View findView(int id) {
        List<View> windows = windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View found = windows.get(i).findViewById(id);
            if (found != null && onScreen(found)) {
                return found;
            }
        }
        return null;
    }

    /** A finger tap on the middle of the view, delivered to its window as touch events; the view's window must be on top. */
    public void tap(View view) {
        List<View> windows = windows();
        if (!windows.isEmpty() && view.getRootView() != windows.get(windows.size() - 1)) {
            throw new IllegalStateException("a window covers " + view + ": " + visibleText());
        }
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        View root = view.getRootView();
        long down = SystemClock.uptimeMillis();
        MotionEvent press = MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent release = MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0);
        root.dispatchTouchEvent(press);
        root.dispatchTouchEvent(release);
        press.recycle();
        release.recycle();
        run(100);
    }

    /** Draws the screen (the top activity's windows, dialogs dimming what is below) into a PNG file. */
    public File screenshot(File file) throws IOException {
        DisplayMetrics metrics = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        for (View root : windows()) {
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) root.getLayoutParams();
            if ((params.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb((int) (params.dimAmount * 255), 0, 0, 0));
            }
            root.measure(spec(params.width, width), spec(params.height, height));
            root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
            Rect place = new Rect();
            Gravity.apply(params.gravity, root.getMeasuredWidth(), root.getMeasuredHeight(), new Rect(0, 0, width, height), place);
            canvas.save();
            canvas.translate(place.left, place.top);
            root.draw(canvas);
            canvas.restore();
        }
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static int spec(int size, int screen) {
        if (size == ViewGroup.LayoutParams.MATCH_PARENT) {
            return View.MeasureSpec.makeMeasureSpec(screen, View.MeasureSpec.EXACTLY);
        }
        if (size > 0) {
            return View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY);
        }
        return View.MeasureSpec.makeMeasureSpec(screen, View.MeasureSpec.AT_MOST);
    }
}
