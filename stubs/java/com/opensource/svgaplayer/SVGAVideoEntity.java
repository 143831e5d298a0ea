/*
 * Stand-in for SVGAPlayer (com.github.yyued:SVGAPlayer-Android, not served): a decoded SVGA animation.
 */
package com.opensource.svgaplayer;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An animation made by {@link SVGAParser}: its view box, frame rate and frame count, its images and
 * its sprites. Vector shapes, masks and audio are not kept.
 */
public class SVGAVideoEntity {

    float width;
    float height;
    int fps = 20;
    int frames;
    final Map<String, Bitmap> images = new HashMap<>();
    final List<Sprite> sprites = new ArrayList<>();

    SVGAVideoEntity() {
    }

    /** One image placed frame by frame. */
    static final class Sprite {
        String imageKey;
        final List<Frame> frames = new ArrayList<>();
    }

    /** Where a sprite's image sits in one frame: its opacity, its size and its transform. */
    static final class Frame {
        float alpha;
        float layoutWidth;
        float layoutHeight;
        final Matrix transform = new Matrix();

        /** Sets the affine transform (a b c d tx ty), as SVGA stores it. */
        void setTransform(float a, float b, float c, float d, float tx, float ty) {
            transform.setValues(new float[]{a, c, tx, b, d, ty, 0f, 0f, 1f});
        }
    }
}
