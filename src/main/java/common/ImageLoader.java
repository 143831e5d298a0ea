package common;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.target.Target;

/**
 * Static Glide front for loading network images into ImageViews. A placeholder of 0 means none;
 * it is also shown when the load fails.
 */
public final class ImageLoader {

    private ImageLoader() {
    }

    public static void load(ImageView view, String url) {
        load(view, url, 0);
    }

    public static void load(ImageView view, String url, int placeholder) {
        RequestBuilder<Drawable> request = Glide.with(view.getContext()).load(url);
        if (placeholder != 0) {
            request = request.placeholder(placeholder).error(placeholder);
        }
        request.into(view);
    }

    public static void loadImage(ImageView view, String url, int placeholder) {
        load(view, url, placeholder);
    }

    public static void display(ImageView view, String url, int placeholder) {
        load(view, url, placeholder);
    }

    /**
     * Center-cropped, with the corners rounded by radiusPx pixels (0 = square corners).
     */
    public static void load(ImageView view, String url, int radiusPx, int placeholder) {
        RequestBuilder<Drawable> request = Glide.with(view.getContext()).load(url);
        if (radiusPx > 0) {
            request = request.transform(new CenterCrop(), new RoundedCorners(radiusPx));
        } else {
            request = request.transform(new CenterCrop());
        }
        if (placeholder != 0) {
            request = request.placeholder(placeholder).error(placeholder);
        }
        request.into(view);
    }

    /**
     * Loads at width x height pixels; -1 (or any value below 1) keeps the image's own size on that
     * side.
     */
    public static void load(Context context, String url, ImageView view, int width, int height) {
        RequestBuilder<Drawable> request = Glide.with(context).load(url);
        request.override(width > 0 ? width : Target.SIZE_ORIGINAL, height > 0 ? height : Target.SIZE_ORIGINAL)
                .into(view);
    }
}
