package com.dalnora.pack.video.entity;

import java.io.Serializable;

/**
 * Item type of the TV list holders; the holders bind {@link VideoPlayData} and read nothing from it.
 */
public class TVEntity implements Serializable {
}
