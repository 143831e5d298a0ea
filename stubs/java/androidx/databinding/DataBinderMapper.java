// Stand-in for the androidx data-binding runtime (not served; only databinding-common is): androidx.databinding.DataBinderMapper.
package androidx.databinding;

import android.view.View;

/**
 * Maps a layout to its binding class. A data-binding build generates the subclasses; here the
 * app's {@code com.galteno.zmjc.DataBinderMapperImpl} is one.
 */
public abstract class DataBinderMapper {

    /**
     * Creates the binding of {@code view}, the root of layout {@code layoutId}, or returns null when
     * the layout is not one this mapper knows.
     */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    /**
     * Returns the layout id for a root tag such as {@code "layout/fragment_task_0"}, or 0.
     */
    public abstract int getLayoutId(String tag);

    /**
     * Returns the name of a BR id, or null.
     */
    public abstract String convertBrIdToString(int id);
}
