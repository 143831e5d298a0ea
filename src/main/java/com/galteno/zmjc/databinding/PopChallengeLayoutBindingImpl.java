/*
 * Concrete binding for pop_challenge_layout that wires button_ok to the bound pop. The constructor
 * maps three slots, builds one click listener for source id 1 and invalidates. The first
 * executeBindings installs that listener because invalidateAll set flag 0x4. A tap then reaches
 * _internalCallbackOnClick, which calls checkChallenge on whatever pop is set at that moment.
 * setPop and setShowType only store values and mark flags 0x1 and 0x2; no view reads them during
 * binding.
 */
package com.galteno.zmjc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalnora.pack.utils.pop.view.PopChallengeView;
import com.galteno.zmjc.R;

import callback.ClickCallbackListener;

/**
 * Maps the views of R.layout.pop_challenge_layout into their slots;
 * its button accepts the challenge.
 */
public class PopChallengeLayoutBindingImpl extends PopChallengeLayoutBinding implements ClickCallbackListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the ids below fill the other slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.button_ok, 1);
        sViewsWithIds.put(R.id.iv_guide, 2);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback1;

    public PopChallengeLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PopChallengeLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (ImageView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Built before invalidateAll so the listener exists when the scheduled executeBindings
        // installs it; it pairs this binding with source id 1.
        mCallback1 = new ClickCallbackListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the 0x4 bit gates the listener, so assigning that bit alone is enough to
                // make executeBindings reinstall it.
                mDirtyFlags = 0x4L;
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
            setPop((PopChallengeView) variable);
        }
        else if (3 == variableId) {
            // Id 3 is showType. The cast and unboxing mean a null variable throws
            // NullPointerException and a non-Integer throws ClassCastException.
            setShowType((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPop(@Nullable PopChallengeView Pop) {
        this.mPop = Pop;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setShowType(int ShowType) {
        this.mShowType = ShowType;
        synchronized(this) {
            // For example, after setPop and then setShowType the flags are 0x3; a following
            // executeBindings skips the listener because 0x4 is clear.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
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
            mDirtyFlags = 0;
        }
        // The listener is set only on passes that follow invalidateAll, since setPop and
        // setShowType never raise 0x4. It reads mPop at click time, so a later setPop needs no
        // rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            this.buttonOk.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Reads mPop once into a local so that the null check and the call use the same reference.
        // sourceId is ignored because only one callback exists.
        PopChallengeView pop = mPop;
        if (pop != null) {
            pop.checkChallenge();
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pop
        flag 1 (0x2L): showType
        flag 2 (0x4L): null
    flag mapping end*/
}
