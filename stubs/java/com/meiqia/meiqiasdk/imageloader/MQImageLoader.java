// Stand-in for the Meiqia customer-service SDK (not served): com.meiqia.meiqiasdk.imageloader.MQImageLoader.
package com.meiqia.meiqiasdk.imageloader;

/**
 * Base type of the image loaders the chat screen uses.
 */
public abstract class MQImageLoader {
}
