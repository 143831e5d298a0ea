// Stand-in for the GDT (Tencent 优量汇) ad SDK (not served): com.qq.e.ads.nativ.ADSize.
package com.qq.e.ads.nativ;

/**
 * Size of a template ad, in dp; {@link #FULL_WIDTH} and {@link #AUTO_HEIGHT} let the SDK choose.
 */
public class ADSize {

    public static final int FULL_WIDTH = -1;
    public static final int AUTO_HEIGHT = -2;

    private final int width;
    private final int height;

    public ADSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
