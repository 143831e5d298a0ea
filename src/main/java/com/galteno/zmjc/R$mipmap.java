/*
 * Holds one image resource ID, logo, as a compile-time int constant.
 */
package com.galteno.zmjc;

public final class R$mipmap {
    public static final int logo = 2131558423;

    private R$mipmap() {
    }
}
