/*
 * Stand-in for SVGAPlayer (com.github.yyued:SVGAPlayer-Android, not served): the view that plays an
 * SVGA animation.
 */
package com.opensource.svgaplayer;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

/**
 * Draws the current frame of its {@link SVGAVideoEntity}, scaled into the view by its scale type,
 * and steps through the frames at the animation's frame rate. After the last loop the last frame
 * stays.
 */
public class SVGAImageView extends ImageView {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Matrix drawMatrix = new Matrix();
    private SVGAVideoEntity videoItem;
    private int loops;
    private int currentFrame;
    private ValueAnimator animator;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        stop();
        this.videoItem = videoItem;
        currentFrame = 0;
        invalidate();
    }

    /** Times to play; 0 plays for ever. */
    public void setLoops(int loops) {
        this.loops = loops;
    }

    /** Plays from the first frame. */
    public void startAnimation() {
        stepToFrame(0, true);
    }

    /** Shows {@code frame}, and plays on from it when {@code andPlay}. */
    public void stepToFrame(int frame, boolean andPlay) {
        stop();
        if (videoItem == null || videoItem.frames <= 0) {
            return;
        }
        currentFrame = Math.max(0, Math.min(frame, videoItem.frames - 1));
        invalidate();
        if (andPlay) {
            int fps = videoItem.fps > 0 ? videoItem.fps : 20;
            animator = ValueAnimator.ofInt(currentFrame, videoItem.frames - 1);
            animator.setInterpolator(new LinearInterpolator());
            // Duration is the frames left times 1000 / fps, e.g. 40 frames at 20 fps from frame 0
            // gives 2000 ms. Unlike the real view, nothing offsets the system animator duration
            // scale, which here stretches or shortens the run.
            animator.setDuration((videoItem.frames - currentFrame) * 1000L / fps);
            animator.setRepeatCount(loops <= 0 ? ValueAnimator.INFINITE : loops - 1);
            animator.addUpdateListener(animation -> {
                currentFrame = (int) animation.getAnimatedValue();
                invalidate();
            });
            animator.start();
        }
    }

    public void pause() {
        if (animator != null) {
            animator.pause();
        }
    }

    public void resume() {
        if (animator != null) {
            animator.resume();
        }
    }

    /** Stops playing and clears the animation from the view. */
    public void reset() {
        stop();
        videoItem = null;
        currentFrame = 0;
        invalidate();
    }

    private void stop() {
        if (animator != null) {
            animator.removeAllUpdateListeners();
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The image drawable is still painted first and the frame is drawn on top of it. The real
        // view instead replaces its drawable with the animation in setVideoItem, so an earlier
        // image does not show through.
        super.onDraw(canvas);
        if (videoItem == null || videoItem.width <= 0 || videoItem.height <= 0) {
            return;
        }
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float scaleX = width / videoItem.width;
        float scaleY = height / videoItem.height;
        if (getScaleType() == ScaleType.CENTER_CROP) {
            scaleX = scaleY = Math.max(scaleX, scaleY);
        } else if (getScaleType() != ScaleType.FIT_XY) {
            scaleX = scaleY = Math.min(scaleX, scaleY);
        }
        float left = getPaddingLeft() + (width - videoItem.width * scaleX) / 2;
        float top = getPaddingTop() + (height - videoItem.height * scaleY) / 2;
        for (SVGAVideoEntity.Sprite sprite : videoItem.sprites) {
            Bitmap bitmap = videoItem.images.get(sprite.imageKey);
            if (bitmap == null || currentFrame >= sprite.frames.size()) {
                continue;
            }
            SVGAVideoEntity.Frame frame = sprite.frames.get(currentFrame);
            if (frame.alpha <= 0) {
                continue;
            }
            drawMatrix.reset();
            drawMatrix.postScale(scaleX, scaleY);
            drawMatrix.postTranslate(left, top);
            drawMatrix.preConcat(frame.transform);
            drawMatrix.preScale(frame.layoutWidth / bitmap.getWidth(), frame.layoutHeight / bitmap.getHeight());
            paint.setAlpha((int) (Math.min(1f, frame.alpha) * 255));
            canvas.drawBitmap(bitmap, drawMatrix, paint);
        }
    }
}
