package start;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.dalnora.pack.HomeActivity;
import com.dalnora.pack.view.BottomNavigationView;
import com.galteno.zmjc.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * The start command (mvn -Pstart test): runs the app on Robolectric as a phone would. The backend replacement
 * starts, Robolectric creates the manifest's application, the launcher activity starts from the launcher intent,
 * and a user goes on: agrees to the privacy terms, logs in (with WeChat, answered as the WeChat app would), and
 * opens the four tabs of the home screen. Each screen's visible text is printed and its picture written to
 * target/start/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class StartApp {

    private final Phone phone = new Phone();
    private final File out = new File(System.getProperty("basedir", "."), "target/start");
    private int screens;

    @BeforeClass
    public static void startServer() throws Exception {
        System.out.println("backend replacement on " + Phone.startServer().baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        Phone.stopServer();
    }

    @Test
    public void start() throws Exception {
        phone.verbose = true;
        phone.launch();
        phone.runUntil(5000, () -> phone.findView(R.id.dialog_ok) != null);
        show("privacy consent");
        phone.tap(phone.findView(R.id.dialog_ok));

        phone.runUntil(20000, () -> phone.top() instanceof HomeActivity || phone.findView(R.id.ib_wx_login_btn) != null);
        if (!(phone.top() instanceof HomeActivity)) {
            show("login");
            phone.tap(phone.findView(R.id.check_box));
            phone.tap(phone.findView(R.id.ib_wx_login_btn));
            phone.run(500);
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            phone.answerWeChatLogin("start-wechat-code");
            phone.runUntil(20000, () -> phone.top() instanceof HomeActivity);
        }
        if (!(phone.top() instanceof HomeActivity)) {
            show("no home screen");
            throw new AssertionError("the app did not reach the home screen");
        }
        phone.run(3000);
        show("home");
        if (phone.findView(R.id.center_view) != null) {
            // The new user's red packet: open it, then take the reward.
            phone.tap(phone.findView(R.id.center_view));
            phone.runUntil(5000, () -> phone.findView(R.id.click_receive) != null);
            show("new user red packet");
            phone.tap(phone.findView(R.id.click_receive));
            phone.run(2000);
        }
        if (phone.findText("看剧转满一圈") != null) {
            // The reward ring's guide: a tap closes it.
            show("reward ring guide");
            phone.tap(phone.findText("看剧转满一圈"));
            phone.run(1000);
        }
        if (phone.findView(R.id.button_go_look) != null) {
            // The day's hot drama for a newcomer: close it.
            show("newcomer's hot drama");
            phone.tap(phone.findView(R.id.button_close));
            phone.run(1000);
        }
        ViewGroup tabs = find(phone.top().getWindow().getDecorView(), BottomNavigationView.class);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            phone.tap(tabs.getChildAt(i));
            phone.run(3000);
            show("tab " + i);
            if (phone.findView(R.id.button_lq) != null) {
                // The daily sign-in popup: take today's reward.
                phone.tap(phone.findView(R.id.button_lq));
                phone.run(3000);
                show("tab " + i + " signed in");
            }
        }
        phone.close();
    }

    private void show(String name) throws Exception {
        Activity top = phone.top();
        String title = ++screens + " " + name;
        System.out.println();
        System.out.println("=== " + title + " (" + (top == null ? "no activity" : top.getClass().getSimpleName()) + ")");
        for (String line : phone.visibleText()) {
            System.out.println("  " + line);
        }
        File png = phone.screenshot(new File(out, String.format("%02d-%s.png", screens, name.replace(' ', '-'))));
        System.out.println("  -> " + png);
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
