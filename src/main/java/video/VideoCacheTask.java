/*
 * Downloads one url into a cache folder at most once. The body goes to a ".part" file, which is
 * renamed to the final name only after the whole stream has been read, so a file under the final
 * name is a finished download. cacheFile is static, so other code can find the file for a url
 * without running a task.
 */
package video;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;

/**
 * Downloads an ad video into the cache folder, once: the file is named after the url's MD5 and a
 * file already there is kept.
 */
public final class VideoCacheTask implements Runnable {
    private final File dir;
    private final String url;

    public VideoCacheTask(File dir, String url) {
        this.dir = dir;
        this.url = url;
    }

    /**
     * Where the video of the url is (or will be) cached.
     */
    public static File cacheFile(File dir, String url) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes("UTF-8"));
            // BigInteger(1, ...) reads the digest as a positive number and %032x pads it with
            // zeros, so every name has exactly 32 hex digits.
            return new File(dir, String.format("%032x", new BigInteger(1, digest)));
        } catch (Exception e) {
            return new File(dir, String.valueOf(url.hashCode()));
        }
    }

    @Override
    public void run() {
        File target = cacheFile(dir, url);
        if (target.exists() || (!dir.exists() && !dir.mkdirs())) {
            return;
        }
        File part = new File(dir, target.getName() + ".part");
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(20000);
            // Integer division: any status from 200 to 299 gives 2, while a 304 or 404 returns
            // with no file written.
            if (connection.getResponseCode() / 100 != 2) {
                return;
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            }
            if (!part.renameTo(target)) {
                part.delete();
            }
        } catch (Exception e) {
            // Also removes a partial file after a read failure or a timeout.
            part.delete();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
