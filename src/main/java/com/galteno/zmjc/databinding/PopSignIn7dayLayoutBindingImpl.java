/*
 * Concrete binding for the seven-day sign-in pop. It maps seven views: the ConstraintLayout root,
 * an ImageView found by its binding tag rather than by id, and five views with ids that go to the
 * base class. The tagged image is kept privately and receives the one click listener, which
 * dismisses the pop set at click time. setPop marks dirty flag 0x1 and invalidateAll marks 0x2.
 * executeBindings attaches the listener only when it clears a set 0x2.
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
import androidx.recyclerview.widget.RecyclerView;

import com.dalnora.pack.utils.pop.view.Pop7dayView;
import com.galteno.zmjc.R;

import callback.ClickCallbackListener;

/**
 * Maps the views of R.layout.pop_sign_in_7day_layout into their slots,
 * and dismisses the pop when its close view is clicked.
 */
public class PopSignIn7dayLayoutBindingImpl extends PopSignIn7dayLayoutBinding implements ClickCallbackListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, a view tagged binding_N takes slot N;
        // the ids below fill the other slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_main, 2);
        sViewsWithIds.put(R.id.button_lq, 3);
        sViewsWithIds.put(R.id.image_video, 4);
        sViewsWithIds.put(R.id.text_down, 5);
        sViewsWithIds.put(R.id.text_time_des, 6);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Found by its binding tag in slot 1; no public field exposes it.
     */
    @NonNull
    private final ImageView mboundView1;
    @Nullable
    private final View.OnClickListener mCallback1;

    public PopSignIn7dayLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root in 0, the tagged image in 1, and the five ids in 2 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PopSignIn7dayLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is buttonLq, 4 is imageVideo, 2 is recyclerMain, 5 is textDown and 6 is
        // textTimeDes, as in sViewsWithIds.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            , (ImageView) bindings[4]
            , (RecyclerView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        // Clears the binding tag after mapping, as done for the root above.
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Created before invalidateAll, so the listener is ready for the rebind that call
        // requests.
        mCallback1 = new ClickCallbackListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags, so a pending 0x1 from setPop is absorbed into the
                // full-rebind bit.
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
        // Variable id 2 is pop; any other id returns false.
        if (2 == variableId) {
            setPop((Pop7dayView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPop(@Nullable Pop7dayView Pop) {
        this.mPop = Pop;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The 2 is the id that setVariable routes to this setter.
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
            // Zeroing under the lock makes hasPendingBindings return false until the next setPop
            // or invalidateAll.
            mDirtyFlags = 0;
        }
        // Only a full rebind attaches the listener; it reads the pop when clicked.
        if ((dirtyFlags & 0x2L) != 0) {
            // mboundView1, the tagged image, gets the listener, not any of the public views.
            this.mboundView1.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Read once, so the null check and dismiss use the same pop.
        Pop7dayView pop = mPop;
        // With no pop set, a click does nothing.
        if (pop != null) {
            pop.dismiss();
        }
    }
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pop
        flag 1 (0x2L): null
    flag mapping end*/
}
