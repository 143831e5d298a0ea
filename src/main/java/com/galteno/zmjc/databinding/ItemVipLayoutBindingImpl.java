/*
 * Concrete holder for item_vip_layout with nothing to evaluate: setVariable stores nothing and
 * executeBindings updates no view. The public constructor has ViewDataBinding.mapBindings walk the
 * tree into a ten-slot array, and the private one casts each slot into the parent's fields. Its
 * only state is the dirty-flag long, guarded by synchronized(this): invalidateAll sets it and
 * requests a rebind, and executeBindings clears it.
 */
package com.galteno.zmjc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galteno.zmjc.R;

public class ItemVipLayoutBindingImpl extends ItemVipLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each child id to its slot in the bindings array. Slot 0 is not in the map because
        // mapBindings fills it with the root, which becomes layoutRoot; for example, text_price
        // goes to slot 6 and is cast to TextView as textPrice.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_bg, 1);
        sViewsWithIds.put(R.id.layout_conent, 2);
        sViewsWithIds.put(R.id.text_title, 3);
        sViewsWithIds.put(R.id.text_moeny_day, 4);
        sViewsWithIds.put(R.id.text_moeny_cross, 5);
        sViewsWithIds.put(R.id.text_price, 6);
        sViewsWithIds.put(R.id.text_moeny, 7);
        sViewsWithIds.put(R.id.view_moeny_right, 8);
        sViewsWithIds.put(R.id.label, 9);
    }

    public ItemVipLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the slot count: the root plus the nine ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemVipLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the tag the layout processor put on the root ConstraintLayout, then setRootTag
        // stores this binding on the root so it can be retrieved from the view later.
        this.layoutRoot.setTag(null);
        setRootTag(root);
        // Marks the binding dirty right after construction, so the first requested rebind runs
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
