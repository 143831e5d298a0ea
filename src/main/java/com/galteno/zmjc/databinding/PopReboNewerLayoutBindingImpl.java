/*
 * Concrete binding for the new-user recommendation pop. It maps five views, hands four to the base
 * class and keeps the RelativeLayout root. Its single click listener sits on the root itself, and
 * a click calls the current pop's checkDismiss rather than dismiss. setPop stores the pop and sets
 * dirty flag 0x1, and invalidateAll sets 0x2. executeBindings attaches the listener only when 0x2
 * is among the flags it takes and clears.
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

import com.dalnora.pack.utils.pop.view.PopReboViewNewer;
import com.galteno.zmjc.R;

import callback.ClickCallbackListener;

/**
 * Maps the views of R.layout.pop_rebo_newer_layout into their slots;
 * a tap on the popup outside its buttons closes it.
 */
public class PopReboNewerLayoutBindingImpl extends PopReboNewerLayoutBinding implements ClickCallbackListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the ids below fill the other slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.button_close, 1);
        sViewsWithIds.put(R.id.image_show1, 2);
        sViewsWithIds.put(R.id.text_title, 3);
        sViewsWithIds.put(R.id.button_go_look, 4);
    }
    @NonNull
    private final RelativeLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback1;

    public PopReboNewerLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PopReboNewerLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is button_close, 4 is button_go_look, 2 is image_show1 and 3 is text_title,
        // matching sViewsWithIds.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[4]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Created before invalidateAll, so the listener is ready for the rebind that call
        // requests.
        mCallback1 = new ClickCallbackListener(this, 1);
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
        // Variable id 2 is pop; any other id returns false.
        if (2 == variableId) {
            setPop((PopReboViewNewer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPop(@Nullable PopReboViewNewer Pop) {
        this.mPop = Pop;
        synchronized(this) {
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
            // Zeroed inside the lock, so a setPop arriving afterwards marks the next pass instead
            // of being lost.
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets 0x2, so after a setPop alone (flags 0x1) the listener is not
        // touched.
        if ((dirtyFlags & 0x2L) != 0) {
            // Placed on the root, so any tap that reaches the root, rather than being consumed by
            // a clickable child, triggers it.
            this.mboundView0.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Read once, so the null check and the call act on the same pop.
        PopReboViewNewer pop = mPop;
        // With no pop set, the click is ignored; otherwise checkDismiss decides what happens.
        if (pop != null) {
            pop.checkDismiss();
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
