// Stand-in for the maker's anti-fraud SDK (not served): core.lib.anti.AntiBaseActivity. The code's alias c.l.o.AntiBaseActivity is mended to this name.
package core.lib.anti;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Map;

/**
 * Base activity of the app's screens. The app records touches itself, so it passes everything on.
 */
public abstract class AntiBaseActivity extends AppCompatActivity {

    /**
     * Receives the summary of one touch gesture (see {@link AntiBaseDialog#getMoveCallBack()}).
     */
    public interface MoveCallBack {
        void onMove(Map<String, String> params);
    }
}
