/*
 * Stand-in for XPopup (com.lxj:xpopup, not served): the options of one popup, as its callers and
 * XPopup.Builder set them.
 */
package com.lxj.xpopup.core;

/**
 * Options of one popup. A fresh popup has the defaults; {@code XPopup.Builder.asCustom} copies its
 * options in.
 */
public class PopupInfo {
    /** Tapping outside the content dismisses the popup. */
    public Boolean isDismissOnTouchOutside = true;
    /** The back key dismisses the popup. */
    public Boolean isDismissOnBackPressed = true;
    /** A translucent black shade covers the screen behind the content. */
    public Boolean hasShadowBg = true;
    /** Largest width of the content in px; 0 uses the popup type's default. */
    public int maxWidth;
}
