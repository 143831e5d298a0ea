/*
 * Concrete binding for the toast layout. A static table maps the six view ids to slots 1 through 6
 * of the array that mapBindings fills, with slot 0 holding the root ConstraintLayout. The
 * constructor hands those slots to the superclass in its parameter order, then marks the binding
 * dirty and requests a rebind. One long of dirty flags, guarded by synchronizing on this, records
 * pending work. executeBindings clears the flags without touching any view, and setPop only stores
 * the value.
 */
package com.galteno.zmjc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.galteno.zmjc.R;

public class PopRankUpdateToastLayoutBindingImpl extends PopRankUpdateToastLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Values index the bindings array, so the size 7 passed to mapBindings covers the root plus
     * these six ids.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_main, 1);
        sViewsWithIds.put(R.id.view_title, 2);
        sViewsWithIds.put(R.id.bg_light, 3);
        sViewsWithIds.put(R.id.lottie_show, 4);
        sViewsWithIds.put(R.id.text_level, 5);
        sViewsWithIds.put(R.id.text_des, 6);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public PopRankUpdateToastLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private PopRankUpdateToastLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, so onFieldChange has
        // nothing to react to.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root tag is cleared first, then setRootTag attaches this binding to root so it can
        // be looked up from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is used, so this value stays nonzero until executeBindings runs.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a bind is pending; for example, right after construction the
            // flags are 0x2, so this returns true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id of "pop"
        if (2 == variableId) {
            setPop((com.dalnora.pack.utils.pop.view.PopRankUpdateToastView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only the reference is kept; no dirty bit or rebind request follows.
     */
    public void setPop(@Nullable com.dalnora.pack.utils.pop.view.PopRankUpdateToastView Pop) {
        this.mPop = Pop;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Zeroing the flags is the only work done, so hasPendingBindings turns false
            // afterwards.
            mDirtyFlags = 0;
        }
    }
}
