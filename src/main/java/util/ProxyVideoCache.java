package util;

import android.text.TextUtils;

import com.lannevel.adx.sdk.AdTool;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import video.VideoCacheTask;

/**
 * Downloads ad videos ahead of their show into the cache folder "video_cache", one at a time.
 */
public final class ProxyVideoCache {
    private static final ProxyVideoCache INSTANCE = new ProxyVideoCache();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static ProxyVideoCache getInstance() {
        return INSTANCE;
    }

    public void preload(String url) {
        if (TextUtils.isEmpty(url) || AdTool.getAdTool() == null) {
            return;
        }
        executor.execute(new VideoCacheTask(new File(AdTool.getAdTool().getContext().getCacheDir(), "video_cache"), url));
    }
}
