/*
 * Stand-in for BlurView (com.github.Dimezis:BlurView 3.x, not served): a view that shows the blurred
 * content of a BlurTarget behind it.
 */
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * Before each frame in which the target changed, draws the part of the target under this view into
 * a bitmap scaled down by {@link #SCALE}, blurs it (three box-blur passes) and draws it, stretched,
 * under its own background and children.
 */
public class BlurView extends FrameLayout implements BlurViewFacade {

    private static final float SCALE = 6f;

    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private BlurTarget target;
    private Drawable frameClearDrawable;
    private float blurRadius = 16f;
    private Bitmap blurredBitmap;
    private boolean blurring;

    private final ViewTreeObserver.OnPreDrawListener preDrawListener = () -> {
        if (target != null && (blurredBitmap == null || target.isDirty())) {
            updateBlur();
            invalidate();
        }
        return true;
    };

    public BlurView(Context context) {
        super(context);
    }

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlurView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Blurs the content of {@code target} that lies under this view. */
    public BlurViewFacade setupWith(BlurTarget target) {
        detachListener();
        this.target = target;
        blurredBitmap = null;
        setWillNotDraw(false);
        if (isAttachedToWindow()) {
            target.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
        }
        return this;
    }

    @Override
    public BlurViewFacade setFrameClearDrawable(Drawable frameClearDrawable) {
        this.frameClearDrawable = frameClearDrawable;
        blurredBitmap = null;
        return this;
    }

    @Override
    public BlurViewFacade setBlurRadius(float radius) {
        this.blurRadius = radius;
        blurredBitmap = null;
        return this;
    }

    private void updateBlur() {
        int width = (int) Math.ceil(getWidth() / SCALE);
        int height = (int) Math.ceil(getHeight() / SCALE);
        if (width == 0 || height == 0) {
            return;
        }
        if (blurredBitmap == null || blurredBitmap.getWidth() != width || blurredBitmap.getHeight() != height) {
            blurredBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        blurredBitmap.eraseColor(0);
        Canvas canvas = new Canvas(blurredBitmap);
        if (frameClearDrawable != null) {
            frameClearDrawable.setBounds(0, 0, width, height);
            frameClearDrawable.draw(canvas);
        }
        int[] targetLocation = new int[2];
        int[] ownLocation = new int[2];
        target.getLocationInWindow(targetLocation);
        getLocationInWindow(ownLocation);
        canvas.scale(1 / SCALE, 1 / SCALE);
        canvas.translate(targetLocation[0] - ownLocation[0], targetLocation[1] - ownLocation[1]);
        blurring = true;
        try {
            target.draw(canvas);
        } finally {
            blurring = false;
        }
        blur(blurredBitmap, Math.max(1, Math.round(blurRadius / SCALE)));
    }

    @Override
    public void draw(Canvas canvas) {
        // Drawn as part of the target while blurring it: leave itself out.
        if (blurring) {
            return;
        }
        if (blurredBitmap != null) {
            canvas.save();
            canvas.scale(getWidth() / (float) blurredBitmap.getWidth(), getHeight() / (float) blurredBitmap.getHeight());
            canvas.drawBitmap(blurredBitmap, 0, 0, bitmapPaint);
            canvas.restore();
        }
        super.draw(canvas);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (target != null) {
            target.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        detachListener();
        super.onDetachedFromWindow();
    }

    private void detachListener() {
        if (target != null) {
            target.getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
        }
    }

    /** Three horizontal and vertical box-blur passes of {@code radius} px, close to a Gaussian. */
    private static void blur(Bitmap bitmap, int radius) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        int[] buffer = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pixels, buffer, height, width, radius, 1, width);
            boxBlur(buffer, pixels, width, height, radius, width, 1);
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
    }

    /**
     * Averages each pixel with its {@code radius} neighbours along lines of {@code length} pixels,
     * {@code step} apart within a line and {@code lineStep} apart between lines; edges are clamped.
     */
    private static void boxBlur(int[] in, int[] out, int lines, int length, int radius, int step, int lineStep) {
        int size = 2 * radius + 1;
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            int a = 0;
            int r = 0;
            int g = 0;
            int b = 0;
            for (int i = -radius; i <= radius; i++) {
                int p = in[base + Math.min(Math.max(i, 0), length - 1) * step];
                a += p >>> 24;
                r += (p >> 16) & 0xFF;
                g += (p >> 8) & 0xFF;
                b += p & 0xFF;
            }
            for (int i = 0; i < length; i++) {
                out[base + i * step] = (a / size) << 24 | (r / size) << 16 | (g / size) << 8 | (b / size);
                int add = in[base + Math.min(i + radius + 1, length - 1) * step];
                int remove = in[base + Math.max(i - radius, 0) * step];
                a += (add >>> 24) - (remove >>> 24);
                r += ((add >> 16) & 0xFF) - ((remove >> 16) & 0xFF);
                g += ((add >> 8) & 0xFF) - ((remove >> 8) & 0xFF);
                b += (add & 0xFF) - (remove & 0xFF);
            }
        }
    }
}
