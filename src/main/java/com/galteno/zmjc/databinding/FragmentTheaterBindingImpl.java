/*
 * Connects the theater layout's views to a TheaterFragment. It maps the view tree into a 24-slot
 * array, wraps slot 2 as a NotifyTopViewBinding, and routes clicks on buttonSearch to the
 * fragment's checkSearch. mDirtyFlags is a bit set guarded by synchronized(this): setFragment and
 * changes in the include OR bits into it, invalidateAll resets it to 0x4, and executeBindings
 * reads it and clears it in one locked step. The click listener is attached only on a pass that
 * sees 0x4, and it reads mFragment when the click happens, so swapping the fragment later needs no
 * re-attachment.
 */
package com.galteno.zmjc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galteno.zmjc.R;

import callback.ClickCallbackListener;

public class FragmentTheaterBindingImpl extends FragmentTheaterBinding implements ClickCallbackListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are twenty-four slots. The include named reward_cash_toast sits directly in slot
        // 0, the root ConstraintLayout, and its binding goes to slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(0, 
            new String[] {"reward_cash_toast"},
            new int[] {3},
            new int[] {2131493673});
        // Maps view ids to slots. Slot 2 is found by id and later wrapped with
        // NotifyTopViewBinding.bind, while slots 0 and 1, the root and buttonSearch, are found by
        // tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131298929, 2);
        sViewsWithIds.put(2131298366, 4);
        sViewsWithIds.put(R.id.title_view, 5);
        sViewsWithIds.put(2131298362, 6);
        sViewsWithIds.put(2131298363, 7);
        sViewsWithIds.put(2131296371, 8);
        sViewsWithIds.put(2131299005, 9);
        sViewsWithIds.put(2131296411, 10);
        sViewsWithIds.put(2131299008, 11);
        sViewsWithIds.put(2131296410, 12);
        sViewsWithIds.put(2131296412, 13);
        sViewsWithIds.put(2131299001, 14);
        sViewsWithIds.put(2131298996, 15);
        sViewsWithIds.put(2131298999, 16);
        sViewsWithIds.put(2131299588, 17);
        sViewsWithIds.put(2131299000, 18);
        sViewsWithIds.put(2131298998, 19);
        sViewsWithIds.put(2131298997, 20);
        sViewsWithIds.put(2131299048, 21);
        sViewsWithIds.put(2131299067, 22);
        sViewsWithIds.put(2131297106, 23);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    public FragmentTheaterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentTheaterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order example: appbarLayout comes from slot 8 and buttonSearch from slot 1. Slot 2
        // becomes notifyTopView only when a view was found there; otherwise null is passed.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (eightbitlab.com.blurview.BlurTarget) bindings[10]
            , (eightbitlab.com.blurview.BlurView) bindings[13]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[23]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (bindings[2] != null) ? NotifyTopViewBinding.bind((android.view.View) bindings[2]) : null
            , (androidx.cardview.widget.CardView) bindings[15]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.RelativeLayout) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.RelativeLayout) bindings[21]
            , (RewardCashToastBinding) bindings[3]
            , (android.widget.RelativeLayout) bindings[22]
            , (com.dalnora.pack.view.TitleView) bindings[5]
            , (android.widget.TextView) bindings[17]
            );
        // Clears the tag by which buttonSearch was located, now that it is mapped.
        this.buttonSearch.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the included binding to this one as its container.
        setContainedBinding(this.rewardCashToast);
        setRootTag(root);
        // listeners
        mCallback6 = new ClickCallbackListener(this, 1);
        // Replaces the all-ones starting value with 0x4 and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        rewardCashToast.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means pending work; if none is set, the include's state decides.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (rewardCashToast.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1 is recognised. Other ids return false, and a value for id 1 that is not a
        // TheaterFragment fails at the cast.
        if (1 == variableId) {
            setFragment((com.dalnora.pack.fragment.TheaterFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.dalnora.pack.fragment.TheaterFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Example: after construction the flags are 0x4. setFragment raises them to 0x6, and a
            // later setFragment after a pass leaves only 0x2.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the owner so the included binding follows the same lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        rewardCashToast.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, rewardCashToast, is handled; every other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeRewardCashToast((RewardCashToastBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRewardCashToast(RewardCashToastBinding RewardCashToast, int fieldId) {
        // Field id 0 marks the include as changed by setting bit 0x1 and returning true; other
        // field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags together under the lock keeps a concurrent setter's
            // bit for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // With 0x6 the listener is attached. With only 0x2 it is not attached again, and that is
        // enough because the callback looks up mFragment at click time.
        if ((dirtyFlags & 0x4L) != 0) {
            this.buttonSearch.setOnClickListener(mCallback6);
        }
        // Runs the included binding's pending work after this binding's own work.
        executeBindingsOn(rewardCashToast);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.dalnora.pack.fragment.TheaterFragment fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;



        // The local copy means the null check and the checkSearch call use the same reference.
        // With no fragment set, a click is ignored.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {



            fragment.checkSearch();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rewardCashToast
        flag 1 (0x2L): fragment
        flag 2 (0x4L): initial binding
    flag mapping end*/
}
