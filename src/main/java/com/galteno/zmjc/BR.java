package com.galteno.zmjc;

/**
 * Ids of the bindable variables of the data-binding layouts (what a data-binding build generates).
 * The binding classes use the numbers directly: 1 for the fragment, 2 for the popup.
 */
public class BR {
    public static final int _all = 0;
    public static final int fragment = 1;
    public static final int pop = 2;
}
