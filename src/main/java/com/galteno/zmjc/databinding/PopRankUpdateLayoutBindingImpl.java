/*
 * Concrete binding for pop_rank_update_layout that turns clicks on three views into calls on the
 * current PopRankUpdateView. The constructor fills the superclass fields from mapped slots and
 * keeps the three clickable views. It also creates three ClickCallbackListener objects carrying
 * source numbers 1 to 3, then performs a full invalidation. executeBindings attaches the listeners
 * only when bit 0x2 is set, and setPop sets only bit 0x1. _internalCallbackOnClick reads mPop at
 * call time and routes by source number to checkRank, checkDraw or onCheckClose.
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

import com.dalnora.pack.utils.pop.view.PopRankUpdateView;
import com.flyjingfish.formattextview.FormatTextView;
import com.galteno.zmjc.R;

import callback.ClickCallbackListener;

public class PopRankUpdateLayoutBindingImpl extends PopRankUpdateLayoutBinding implements ClickCallbackListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {

        // Slots start at 4 because slots 1 to 3 hold the clickable views, which have no entry
        // here. Slot 0 is the root.
        sViewsWithIds.put(R.id.layout_main, 4);
        sViewsWithIds.put(R.id.view_title, 5);
        sViewsWithIds.put(R.id.view_icon, 6);
        sViewsWithIds.put(R.id.text_rank, 7);
        sViewsWithIds.put(R.id.text_retio, 8);
        sViewsWithIds.put(R.id.text_des, 9);
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final ImageView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    public PopRankUpdateLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root, three clickable views, and the six listed ids (4 to 9).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PopRankUpdateLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[4]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            , (FormatTextView) bindings[8]
            , (ImageView) bindings[6]
            , (ImageView) bindings[5]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slots 1 to 3 are the click targets used in executeBindings. They have no public field in
        // the superclass.
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new ClickCallbackListener(this, 3);
        mCallback5 = new ClickCallbackListener(this, 1);
        mCallback6 = new ClickCallbackListener(this, 2);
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
        if (2 == variableId) {
            setPop((PopRankUpdateView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPop(@Nullable PopRankUpdateView Pop) {
        // Stores the pop, sets bit 0x1, announces property 2 (the id setVariable accepts), and
        // asks for a rebind. Bit 0x1 alone triggers no work in executeBindings, so attached
        // listeners stay in place and simply see the new pop on the next click.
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
            // Copying and clearing under the lock, then testing the copy, means a bit set by a
            // concurrent setPop survives for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // In the constructor, invalidateAll replaces the all-ones start value with 0x2. A setPop
        // before the first pass makes the word 0x3, and the listeners are still attached because
        // bit 0x2 remains set.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback5);
            this.mboundView2.setOnClickListener(mCallback6);
            this.mboundView3.setOnClickListener(mCallback7);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // pop
        PopRankUpdateView Pop = mPop;
        // pop != null
        boolean pop_ = false;

        // A null pop turns every case into a no-op. A source number outside 1 to 3 matches no case
        // and does nothing.
        switch(sourceId) {
            case 1: {
                // pop != null
                pop_ = (Pop) != (null);
                // pop != null
                if (pop_) {
                    // pop.checkRank()
                    Pop.checkRank();
                }
                break;
            }
            case 2: {
                // pop != null
                pop_ = (Pop) != (null);
                // pop != null
                if (pop_) {
                    // pop.checkDraw()
                    Pop.checkDraw();
                }
                break;
            }
            case 3: {
                // pop != null
                pop_ = (Pop) != (null);
                // pop != null
                if (pop_) {
                    // pop.onCheckClose()
                    Pop.onCheckClose();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pop
        flag 1 (0x2L): null
    flag mapping end*/
}
