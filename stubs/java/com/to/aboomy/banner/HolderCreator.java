/*
 * Stand-in for aboomy Banner (com.github.zguop:banner, not served): the maker of the banner's pages.
 */
package com.to.aboomy.banner;

import android.content.Context;
import android.view.View;

/** Makes the view of the page for item {@code index}. */
public interface HolderCreator {
    View createView(Context context, int index, Object item);
}
