// Stand-in for the Meiqia customer-service SDK (not served): com.meiqia.meiqiasdk.imageloader.MQGlideImageLoader4.
package com.meiqia.meiqiasdk.imageloader;

/**
 * The Glide 4 image loader. The stand-in chat screen shows no images.
 */
public class MQGlideImageLoader4 extends MQImageLoader {
}
