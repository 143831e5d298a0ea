/*
 * Stand-in for SVGAPlayer (com.github.yyued:SVGAPlayer-Android, not served): the parser of SVGA files
 * (2.x: zlib-compressed protobuf; 1.x: zip with movie.binary or movie.spec and PNG images).
 */
package com.opensource.svgaplayer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Decodes SVGA animations on a background thread and reports on the main thread. Vector shapes,
 * masks and audio are skipped, so {@link PlayCallback} is never called.
 */
public class SVGAParser {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Context context;

    public SVGAParser(Context context) {
        // Keeps the context exactly as passed; the real parser stores the application context
        // instead, so an Activity given here stays referenced for as long as this parser lives.
        this.context = context;
    }

    public void init(Context context) {
        this.context = context;
    }

    /** Decodes the asset {@code name}; {@code callback} gets the animation or {@code onError()}. */
    public void decodeFromAssets(String name, ParseCompletion callback, PlayCallback playCallback) {
        Context appContext = context;
        // Every call starts a new thread and decodes the whole asset again. The real parser runs
        // this work on a shared thread pool and keeps decoded animations in an on-disk cache, so
        // repeated loads of one asset skip most of this work there.
        new Thread(() -> {
            SVGAVideoEntity entity;
            try (InputStream in = appContext.getAssets().open(name)) {
                entity = decode(readAll(in));
            } catch (Exception e) {
                entity = null;
            }
            SVGAVideoEntity result = entity;
            mainHandler.post(() -> {
                if (callback == null) {
                    return;
                }
                if (result != null) {
                    callback.onComplete(result);
                } else {
                    callback.onError();
                }
            });
        }, "SVGAParser").start();
    }

    private static SVGAVideoEntity decode(byte[] bytes) throws Exception {
        if (bytes.length > 4 && bytes[0] == 'P' && bytes[1] == 'K' && bytes[2] == 3 && bytes[3] == 4) {
            Map<String, byte[]> files = new HashMap<>();
            try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(bytes))) {
                ZipEntry entry;
                while ((entry = zip.getNextEntry()) != null) {
                    files.put(new File(entry.getName()).getName(), readAll(zip));
                }
            }
            if (files.containsKey("movie.binary")) {
                return decodeProto(files.get("movie.binary"), files);
            }
            return decodeSpec(new JSONObject(new String(files.get("movie.spec"), StandardCharsets.UTF_8)), files);
        }
        try (InputStream in = new InflaterInputStream(new ByteArrayInputStream(bytes), new Inflater())) {
            return decodeProto(readAll(in), new HashMap<>());
        }
    }

    /** Reads a protobuf {@code MovieEntity}; images are PNG bytes or names of PNG files in the zip. */
    private static SVGAVideoEntity decodeProto(byte[] data, Map<String, byte[]> files) {
        SVGAVideoEntity entity = new SVGAVideoEntity();
        ProtoReader movie = new ProtoReader(data, 0, data.length);
        while (movie.hasNext()) {
            int tag = movie.readTag();
            switch (tag >>> 3) {
                case 2:
                    ProtoReader params = movie.readMessage();
                    while (params.hasNext()) {
                        int field = params.readTag();
                        switch (field >>> 3) {
                            case 1:
                                entity.width = params.readFloat();
                                break;
                            case 2:
                                entity.height = params.readFloat();
                                break;
                            case 3:
                                entity.fps = (int) params.readVarint();
                                break;
                            case 4:
                                entity.frames = (int) params.readVarint();
                                break;
                            default:
                                params.skip(field);
                                break;
                        }
                    }
                    break;
                case 3:
                    ProtoReader image = movie.readMessage();
                    String key = null;
                    byte[] value = null;
                    while (image.hasNext()) {
                        int field = image.readTag();
                        if (field >>> 3 == 1) {
                            key = new String(image.readBytes(), StandardCharsets.UTF_8);
                        } else if (field >>> 3 == 2) {
                            value = image.readBytes();
                        } else {
                            image.skip(field);
                        }
                    }
                    putImage(entity, key, value, files);
                    break;
                case 4:
                    entity.sprites.add(readSprite(movie.readMessage()));
                    break;
                default:
                    movie.skip(tag);
                    break;
            }
        }
        return entity;
    }

    private static SVGAVideoEntity.Sprite readSprite(ProtoReader reader) {
        SVGAVideoEntity.Sprite sprite = new SVGAVideoEntity.Sprite();
        while (reader.hasNext()) {
            int tag = reader.readTag();
            if (tag >>> 3 == 1) {
                sprite.imageKey = new String(reader.readBytes(), StandardCharsets.UTF_8);
            } else if (tag >>> 3 == 2) {
                sprite.frames.add(readFrame(reader.readMessage()));
            } else {
                reader.skip(tag);
            }
        }
        return sprite;
    }

    private static SVGAVideoEntity.Frame readFrame(ProtoReader reader) {
        SVGAVideoEntity.Frame frame = new SVGAVideoEntity.Frame();
        while (reader.hasNext()) {
            int tag = reader.readTag();
            switch (tag >>> 3) {
                case 1:
                    frame.alpha = reader.readFloat();
                    break;
                case 2:
                    ProtoReader layout = reader.readMessage();
                    while (layout.hasNext()) {
                        int field = layout.readTag();
                        if (field >>> 3 == 3) {
                            frame.layoutWidth = layout.readFloat();
                        } else if (field >>> 3 == 4) {
                            frame.layoutHeight = layout.readFloat();
                        } else {
                            layout.skip(field);
                        }
                    }
                    break;
                case 3:
                    // A field left out takes the identity's value.
                    float[] t = {1f, 0f, 0f, 1f, 0f, 0f};
                    ProtoReader transform = reader.readMessage();
                    while (transform.hasNext()) {
                        int field = transform.readTag();
                        int number = field >>> 3;
                        if (number >= 1 && number <= 6) {
                            t[number - 1] = transform.readFloat();
                        } else {
                            transform.skip(field);
                        }
                    }
                    frame.setTransform(t[0], t[1], t[2], t[3], t[4], t[5]);
                    break;
                default:
                    reader.skip(tag);
                    break;
            }
        }
        return frame;
    }

    /** Reads a 1.x {@code movie.spec}. */
    private static SVGAVideoEntity decodeSpec(JSONObject spec, Map<String, byte[]> files) throws Exception {
        SVGAVideoEntity entity = new SVGAVideoEntity();
        JSONObject movie = spec.getJSONObject("movie");
        JSONObject viewBox = movie.getJSONObject("viewBox");
        entity.width = (float) viewBox.optDouble("width", 0);
        entity.height = (float) viewBox.optDouble("height", 0);
        entity.fps = movie.optInt("fps", 20);
        entity.frames = movie.optInt("frames", 0);
        JSONObject images = spec.optJSONObject("images");
        if (images != null) {
            Iterator<String> keys = images.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                putImage(entity, key, images.getString(key).getBytes(StandardCharsets.UTF_8), files);
            }
        }
        JSONArray sprites = spec.optJSONArray("sprites");
        for (int i = 0; sprites != null && i < sprites.length(); i++) {
            JSONObject item = sprites.getJSONObject(i);
            SVGAVideoEntity.Sprite sprite = new SVGAVideoEntity.Sprite();
            sprite.imageKey = item.optString("imageKey");
            JSONArray frames = item.optJSONArray("frames");
            for (int j = 0; frames != null && j < frames.length(); j++) {
                JSONObject f = frames.getJSONObject(j);
                SVGAVideoEntity.Frame frame = new SVGAVideoEntity.Frame();
                frame.alpha = (float) f.optDouble("alpha", 0);
                JSONObject layout = f.optJSONObject("layout");
                if (layout != null) {
                    frame.layoutWidth = (float) layout.optDouble("width", 0);
                    frame.layoutHeight = (float) layout.optDouble("height", 0);
                }
                JSONObject t = f.optJSONObject("transform");
                if (t != null) {
                    frame.setTransform((float) t.optDouble("a", 1), (float) t.optDouble("b", 0),
                            (float) t.optDouble("c", 0), (float) t.optDouble("d", 1),
                            (float) t.optDouble("tx", 0), (float) t.optDouble("ty", 0));
                }
                sprite.frames.add(frame);
            }
            entity.sprites.add(sprite);
        }
        return entity;
    }

    /** Keeps an image given as PNG bytes, or as the name of a PNG file in the zip. */
    private static void putImage(SVGAVideoEntity entity, String key, byte[] value, Map<String, byte[]> files) {
        if (key == null || value == null) {
            return;
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(value, 0, value.length);
        if (bitmap == null) {
            byte[] file = files.get(new String(value, StandardCharsets.UTF_8) + ".png");
            if (file != null) {
                bitmap = BitmapFactory.decodeByteArray(file, 0, file.length);
            }
        }
        if (bitmap != null) {
            entity.images.put(key, bitmap);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** Told the decoded animation, or that decoding failed. */
    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    /** Told the audio files of an animation before it plays. */
    public interface PlayCallback {
        void onPlay(List<? extends File> file);
    }

    /** Reads protobuf wire format from a slice of a byte array. */
    private static final class ProtoReader {
        private final byte[] buf;
        private final int end;
        private int pos;

        ProtoReader(byte[] buf, int pos, int end) {
            this.buf = buf;
            this.pos = pos;
            this.end = end;
        }

        boolean hasNext() {
            return pos < end;
        }

        int readTag() {
            return (int) readVarint();
        }

        long readVarint() {
            long result = 0;
            int shift = 0;
            byte b;
            do {
                b = buf[pos++];
                result |= (long) (b & 0x7F) << shift;
                shift += 7;
            } while ((b & 0x80) != 0);
            return result;
        }

        float readFloat() {
            int bits = (buf[pos] & 0xFF) | (buf[pos + 1] & 0xFF) << 8 | (buf[pos + 2] & 0xFF) << 16 | (buf[pos + 3] & 0xFF) << 24;
            pos += 4;
            return Float.intBitsToFloat(bits);
        }

        byte[] readBytes() {
            int length = (int) readVarint();
            byte[] bytes = new byte[length];
            System.arraycopy(buf, pos, bytes, 0, length);
            pos += length;
            return bytes;
        }

        /**
         * No length is checked against this reader's end or the array's size. A corrupt length
         * either reads the bytes of a following field or throws ArrayIndexOutOfBoundsException,
         * which decodeFromAssets reports as onError. The Wire reader behind the real parser
         * rejects such lengths with an exception.
         */
        ProtoReader readMessage() {
            int length = (int) readVarint();
            ProtoReader reader = new ProtoReader(buf, pos, pos + length);
            pos += length;
            return reader;
        }

        /** Skips the value of a field whose tag was just read. */
        void skip(int tag) {
            switch (tag & 7) {
                case 0:
                    readVarint();
                    break;
                case 1:
                    pos += 8;
                    break;
                case 2:
                    int length = (int) readVarint();
                    pos += length;
                    break;
                case 5:
                    pos += 4;
                    break;
                default:
                    throw new IllegalStateException("wire type " + (tag & 7));
            }
        }
    }
}
