/*
 * Stand-in for XPopup (com.lxj:xpopup, not served): the popup base class. It shows the popup as a
 * full-screen layer over the activity's content view instead of in a dialog window, with no show or
 * dismiss animation.
 */
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

/**
 * A popup: a shade over the whole activity with the content inflated from
 * {@link #getImplLayoutId()} inside a container that the subclass places. The content is created
 * once, on the first {@link #show()}; a dismissed popup may be shown again.
 */
public abstract class BasePopupView extends FrameLayout {

    private static final int SHADOW_COLOR = 0x7F000000;

    public PopupInfo popupInfo = new PopupInfo();

    private View implView;
    private boolean created;
    private boolean showing;
    private float downX;
    private float downY;

    public BasePopupView(@NonNull Context context) {
        super(context);
        setFocusableInTouchMode(true);
    }

    /**
     * Attaches the popup over the activity's content view; the first time, it also builds the
     * content ({@link #initPopupContent()}) and calls {@link #onCreate()}. Then {@link #onShow()}.
     */
    public BasePopupView show() {
        if (showing) {
            return this;
        }
        ViewGroup content = findActivity(getContext()).findViewById(android.R.id.content);
        setBackgroundColor(Boolean.TRUE.equals(popupInfo.hasShadowBg) ? SHADOW_COLOR : 0);
        content.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        showing = true;
        if (!created) {
            created = true;
            initPopupContent();
            onCreate();
        }
        requestFocus();
        onShow();
        return this;
    }

    public boolean isShow() {
        return showing;
    }

    /**
     * Detaches the popup and then calls {@link #onDismiss()}. Does nothing when it is not shown.
     */
    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        onDismiss();
    }

    /** Builds the content; the popup types inflate {@link #getImplLayoutId()} here. */
    protected void initPopupContent() {
    }

    /** Called once, after the content is built. */
    protected void onCreate() {
    }

    /** Called each time the popup is shown. */
    protected void onShow() {
    }

    /** Called each time the popup is dismissed, after it is detached. */
    protected void onDismiss() {
    }

    /** Layout of the popup's content. */
    protected abstract int getImplLayoutId();

    /** The root of the inflated content, or null before the first show. */
    public View getPopupImplView() {
        return implView;
    }

    /** Largest content width in px; 0 for no limit. */
    protected int getMaxWidth() {
        return popupInfo.maxWidth;
    }

    /** Inflates the content into {@code container} with the given gravity. */
    void addInnerContent(ViewGroup container, int gravity) {
        implView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), container, false);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) implView.getLayoutParams();
        params.gravity = gravity;
        container.addView(implView, params);
    }

    /**
     * A container that caps its width at {@link #getMaxWidth()}; content whose width is
     * match_parent takes the whole capped width.
     */
    FrameLayout createContainer() {
        return new FrameLayout(getContext()) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                int size = MeasureSpec.getSize(widthMeasureSpec);
                int mode = MeasureSpec.getMode(widthMeasureSpec);
                int max = getMaxWidth();
                if (max > 0 && (mode == MeasureSpec.UNSPECIFIED || size > max)) {
                    size = max;
                    mode = mode == MeasureSpec.UNSPECIFIED ? MeasureSpec.AT_MOST : mode;
                }
                if (implView != null && implView.getLayoutParams().width == ViewGroup.LayoutParams.MATCH_PARENT
                        && mode == MeasureSpec.AT_MOST) {
                    mode = MeasureSpec.EXACTLY;
                }
                super.onMeasure(MeasureSpec.makeMeasureSpec(size, mode), heightMeasureSpec);
            }
        };
    }

    /**
     * Consumes every touch; a tap outside the content dismisses the popup when
     * {@code isDismissOnTouchOutside}.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                boolean tap = Math.abs(event.getX() - downX) < slop && Math.abs(event.getY() - downY) < slop;
                if (tap && !isInContent(event.getX(), event.getY())
                        && Boolean.TRUE.equals(popupInfo.isDismissOnTouchOutside)) {
                    dismiss();
                }
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP && Boolean.TRUE.equals(popupInfo.isDismissOnBackPressed)) {
                dismiss();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private boolean isInContent(float x, float y) {
        if (implView == null) {
            return false;
        }
        int[] self = new int[2];
        int[] impl = new int[2];
        getLocationInWindow(self);
        implView.getLocationInWindow(impl);
        int left = impl[0] - self[0];
        int top = impl[1] - self[1];
        return x >= left && x < left + implView.getWidth() && y >= top && y < top + implView.getHeight();
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
