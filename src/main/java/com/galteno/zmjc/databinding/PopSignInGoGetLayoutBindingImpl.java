/*
 * Binds the sign-in pop layout: the constructor collects its nine views into a bindings array with
 * mapBindings and sViewsWithIds, hands seven of them to the parent and keeps the root and one
 * image privately. The single variable, pop, is set through setPop or through setVariable with id
 * 2. Pending work is recorded as bits in mDirtyFlags under the instance lock and applied in
 * executeBindings. Binding only attaches mCallback3 to mboundView1. A click on that image reaches
 * _internalCallbackOnClick through ClickCallbackListener, which dismisses the current pop if one
 * is set.
 */
package com.galteno.zmjc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalnora.pack.utils.pop.view.PopGoGetView;
import com.lxj.xpopup.core.BottomPopupView;

import callback.ClickCallbackListener;

public class PopSignInGoGetLayoutBindingImpl extends PopSignInGoGetLayoutBinding implements ClickCallbackListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array, filling slots 2 to 8; slots 0 and 1 are
        // not listed here and are the two views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296486, 2);
        sViewsWithIds.put(2131297150, 3);
        sViewsWithIds.put(2131297151, 4);
        sViewsWithIds.put(2131299197, 5);
        sViewsWithIds.put(2131299278, 6);
        sViewsWithIds.put(2131296449, 7);
        sViewsWithIds.put(2131299289, 8);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;

    @Nullable
    private final View.OnClickListener mCallback3;

    public PopSignInGoGetLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 9 is the length of the bindings array and must cover the highest slot used, 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PopSignInGoGetLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[7]
            , (ConstraintLayout) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Source id 1 is handed back to _internalCallbackOnClick, which does not read it.
        mCallback3 = new ClickCallbackListener(this, 1);
        // Sets flag 0x2 so the first executeBindings attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces any pending bits with 0x2, the only bit
                // executeBindings checks.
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
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the pop variable; any other id returns false and changes nothing.
        if (2 == variableId) {
            setPop((PopGoGetView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPop(@Nullable PopGoGetView Pop) {
        this.mPop = Pop;
        synchronized(this) {
            // executeBindings does not act on bit 0x1, so setting pop updates no view; the click
            // handler reads mPop at click time instead.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying the flags and clearing them under the lock means a change made during
            // binding sets fresh bits and gets its own later pass.
            mDirtyFlags = 0;
        }
        // Runs only after invalidateAll, so a setPop call that sets 0x1 alone skips this step.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback3);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {

        // Reading mPop once into a local keeps the null check and dismiss on the same object even
        // if setPop runs in between.
        BottomPopupView pop = mPop;

        boolean pojoNonNull = pop != null;
        if (pojoNonNull) {

            pop.dismiss();
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x2 before
     * any binding pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pop
        flag 1 (0x2L): null
    flag mapping end*/
}
