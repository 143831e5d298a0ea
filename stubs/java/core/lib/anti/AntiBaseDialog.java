// Stand-in for the maker's anti-fraud SDK (not served): core.lib.anti.AntiBaseDialog.
package core.lib.anti;

import android.app.Dialog;
import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.util.HashMap;
import java.util.Map;

/**
 * A dialog that summarises each touch gesture on it and, when it ends, hands the summary to
 * {@link #getMoveCallBack()}: down and up position, duration in ms and number of move events.
 */
public class AntiBaseDialog extends Dialog {

    private float downX;
    private float downY;
    private long downTime;
    private int moveCount;

    public AntiBaseDialog(Context context) {
        super(context);
    }

    public AntiBaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Where the touch summaries go; none by default.
     */
    public AntiBaseActivity.MoveCallBack getMoveCallBack() {
        return null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getRawX();
                downY = ev.getRawY();
                downTime = SystemClock.uptimeMillis();
                moveCount = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                moveCount++;
                break;
            case MotionEvent.ACTION_UP:
                AntiBaseActivity.MoveCallBack callBack = getMoveCallBack();
                if (callBack != null) {
                    Map<String, String> params = new HashMap<>();
                    params.put("down_x", String.valueOf(downX));
                    params.put("down_y", String.valueOf(downY));
                    params.put("up_x", String.valueOf(ev.getRawX()));
                    params.put("up_y", String.valueOf(ev.getRawY()));
                    params.put("duration", String.valueOf(SystemClock.uptimeMillis() - downTime));
                    params.put("move_count", String.valueOf(moveCount));
                    callBack.onMove(params);
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
