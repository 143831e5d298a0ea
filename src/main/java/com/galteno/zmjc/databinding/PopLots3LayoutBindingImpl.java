/*
 * Concrete binding for pop_lots3_layout. The constructor finds the layout's views through an id
 * table, passes them to the superclass fields, and then marks the binding dirty and requests a
 * rebind. The dirty word is read and written only under the instance lock: invalidateAll sets it
 * and executeBindings clears it. No view is changed from the pop here. setPop only stores the
 * reference, and executeBindings does nothing beyond clearing the flags.
 */
package com.galteno.zmjc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dalnora.pack.utils.pop.view.PopLots3View;
import com.galteno.zmjc.R;

public class PopLots3LayoutBindingImpl extends PopLots3LayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {

        // Each id names the slot that mapBindings fills for that view. Slots run from 1 to 11, and
        // slot 0 is left for the root. The casts in the private constructor read these same slot
        // numbers.
        sViewsWithIds.put(R.id.lottie_bg, 1);
        sViewsWithIds.put(R.id.layout_lots, 2);
        sViewsWithIds.put(R.id.view_title, 3);
        sViewsWithIds.put(R.id.bg_lots2, 4);
        sViewsWithIds.put(R.id.text_lots_desc, 5);
        sViewsWithIds.put(R.id.layout_lots_unlock, 6);
        sViewsWithIds.put(R.id.text_lots_unlock, 7);
        sViewsWithIds.put(R.id.button_lots, 8);
        sViewsWithIds.put(R.id.label_des, 9);
        sViewsWithIds.put(R.id.button_lots_cancel, 10);
        sViewsWithIds.put(R.id.lottie_show, 11);
    }

    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public PopLots3LayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the slot count: the root in slot 0 plus the eleven ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private PopLots3LayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example, bgLots2
        // comes first and reads bindings[4], because bg_lots2 maps to 4.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (TextView) bindings[8]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (ConstraintLayout) bindings[2]
            , (LinearLayout) bindings[6]
            , (LottieAnimationView) bindings[1]
            , (LottieAnimationView) bindings[11]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (ImageView) bindings[3]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty word to 0x2, replacing the all-ones field initializer. hasPendingBindings
        // then reports true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Only variable id 2 is accepted. Any other id leaves mPop untouched and returns false.
        if (2 == variableId) {
            setPop((PopLots3View) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPop(@Nullable PopLots3View Pop) {
        this.mPop = Pop;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Once cleared to 0, hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pop
        flag 1 (0x2L): null
    flag mapping end*/
}
