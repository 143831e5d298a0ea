/*
 * Concrete binding for pop_lucky_layout. It maps nine ids to slots, passes the matching views to
 * the superclass, and ends construction with a full invalidation and a rebind request. All access
 * to the dirty word happens under the instance lock. setPop keeps only the reference, and
 * executeBindings just resets the flags, so no view is updated from the pop.
 */
package com.galteno.zmjc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dalnora.pack.utils.pop.view.PopLuckyView;
import com.dalnora.pack.view.TitleView;
import com.galteno.zmjc.R;

public class PopLuckyLayoutBindingImpl extends PopLuckyLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {

        // title_view is looked up through the imported R class. The other ids are fully qualified
        // with com.galteno.zmjc.R, so the two sources must not be confused when an entry is edited.
        sViewsWithIds.put(R.id.title_view, 1);
        // Slots continue after title_view's 1 up to 9, with slot 0 reserved for the root. The
        // casts in the private constructor read these numbers.
        sViewsWithIds.put(com.galteno.zmjc.R.id.view_title, 2);
        sViewsWithIds.put(com.galteno.zmjc.R.id.view_bg, 3);
        sViewsWithIds.put(com.galteno.zmjc.R.id.text_max_money, 4);
        sViewsWithIds.put(com.galteno.zmjc.R.id.view_yuan, 5);
        sViewsWithIds.put(com.galteno.zmjc.R.id.view_zuigao, 6);
        sViewsWithIds.put(com.galteno.zmjc.R.id.view_des, 7);
        sViewsWithIds.put(com.galteno.zmjc.R.id.button_go_look, 8);
        sViewsWithIds.put(com.galteno.zmjc.R.id.button_only, 9);
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public PopLuckyLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: slot 0 for the root plus the nine mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PopLuckyLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass parameters. buttonGoLook reads bindings[8] because
        // button_go_look maps to 8, and titleView reads bindings[1].
        super(bindingComponent, root, 0
            , (ImageView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[4]
            , (TitleView) bindings[1]
            , (ConstraintLayout) bindings[3]
            , (TextView) bindings[7]
            , (ImageView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial dirty value with 0x2. A binding pass is then pending until
        // executeBindings clears it.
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
        // Id 2 is the only accepted variable. Every other id returns false and leaves mPop as it
        // was.
        if (2 == variableId) {
            setPop((PopLuckyView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPop(@Nullable PopLuckyView Pop) {
        this.mPop = Pop;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // After this reset, hasPendingBindings reports false until the next invalidateAll.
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
