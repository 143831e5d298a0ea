/*
 * Concrete binding for drag_lots that maps tagged views into a five-slot array, hands them to the
 * abstract parent's constructor, and tracks pending work through a single dirty-flag word.
 * Construction ends with invalidateAll, which marks the binding dirty and asks for a rebind.
 * executeBindings then only clears the flags, since nothing here is bound to any view.
 */
package com.galteno.zmjc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galteno.zmjc.R;

import com.airbnb.lottie.LottieAnimationView;
import com.dalnora.pack.view.DragView;

public class DragLotsBindingImpl extends DragLotsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view's resource id to its slot in the bindings array; slot 0 is left for the
        // root view, which is why the size passed below is 5 for four ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_main, 1);
        sViewsWithIds.put(R.id.image_lots, 2);
        sViewsWithIds.put(R.id.lottie_show, 3);
        sViewsWithIds.put(R.id.text_num, 4);
    }

    public DragLotsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DragLotsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, becomes cardDrag; the other casts follow the slot numbers in
        // sViewsWithIds, so changing those entries means changing these indexes too.
        super(bindingComponent, root, 0
            , (DragView) bindings[0]
            , (ImageView) bindings[2]
            , (RelativeLayout) bindings[1]
            , (LottieAnimationView) bindings[3]
            , (TextView) bindings[4]
            );
        // The tag used during mapping is cleared from the root, then setRootTag records this
        // binding on it before the first invalidation.
        this.cardDrag.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this method sets; hasPendingBindings reports true until
                // executeBindings zeroes the word.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
