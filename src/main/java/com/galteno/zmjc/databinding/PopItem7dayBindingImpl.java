/*
 * Concrete binding for pop_item_7day with no variables and no expressions. The constructor maps
 * the tree into seven slots, with the root at 0 and the six listed views at 1 to 6. It passes the
 * children to the superclass, tags the root with this binding and marks the binding dirty. Nothing
 * is bound, so executeBindings only clears the flag, and the flag matters only to
 * hasPendingBindings.
 */
package com.galteno.zmjc.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galteno.zmjc.R;

public class PopItem7dayBindingImpl extends PopItem7dayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The slot numbers set here, not the field order, decide which cast the constructor uses;
        // e.g. text_moeny gets slot 5, and bindings[5] becomes textMoeny.
        sViewsWithIds.put(R.id.card_view, 1);
        sViewsWithIds.put(R.id.layout_bg, 2);
        sViewsWithIds.put(R.id.text_title, 3);
        sViewsWithIds.put(R.id.image_red, 4);
        sViewsWithIds.put(R.id.text_moeny, 5);
        sViewsWithIds.put(R.id.text_moeny_2, 6);
    }

    public PopItem7dayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 7 is the slot count: the root plus six listed children.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private PopItem7dayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that was used to locate the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing, since the layout declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change calls for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is the whole pass, so hasPendingBindings turns false with no view
        // changed.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
