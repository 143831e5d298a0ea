// Stand-in for the Meiqia customer-service SDK (not served): com.meiqia.meiqiasdk.imageloader.MQImage.
package com.meiqia.meiqiasdk.imageloader;

/**
 * Holds the image loader the chat screen uses.
 */
public class MQImage {

    private static MQImageLoader imageLoader;

    public static void setImageLoader(MQImageLoader loader) {
        imageLoader = loader;
    }
}
