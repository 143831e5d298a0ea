/*
 * Connects the task layout's views to a TaskFragment. It maps the inflated tree into a 20-slot
 * array, hands the slots to the parent constructor, and routes clicks on btnCheck to the
 * fragment's checkSignPop. Pending work is tracked in mDirtyFlags, a bit set guarded by
 * synchronized(this): setters and field-change callbacks OR bits into it, invalidateAll resets it,
 * and executeBindings takes it and clears it. The included rewardCashToast binding is invalidated,
 * rebound, given the lifecycle owner and checked for pending work alongside this binding.
 */
package com.galteno.zmjc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galteno.zmjc.R;

import callback.ClickCallbackListener;

public class FragmentTaskBindingImpl extends FragmentTaskBinding implements ClickCallbackListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are twenty slots in all. The include named reward_cash_toast sits inside slot 1,
        // the inner ConstraintLayout, and its binding is stored in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(1, 
            new String[] {"reward_cash_toast"},
            new int[] {3},
            new int[] {2131493673});
        // Maps view ids to slots. Slots 0 to 2 are absent because the root, the inner
        // ConstraintLayout and btnCheck are located by tag, and slot 3 is filled by the include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131298366, 4);
        sViewsWithIds.put(R.id.back, 5);
        sViewsWithIds.put(R.id.title_view, 6);
        sViewsWithIds.put(2131299484, 7);
        sViewsWithIds.put(2131298360, 8);
        sViewsWithIds.put(2131296438, 9);
        sViewsWithIds.put(2131299570, 10);
        sViewsWithIds.put(2131299571, 11);
        sViewsWithIds.put(2131299572, 12);
        sViewsWithIds.put(2131299573, 13);
        sViewsWithIds.put(2131299009, 14);
        sViewsWithIds.put(2131296473, 15);
        sViewsWithIds.put(2131299561, 16);
        sViewsWithIds.put(2131299006, 17);
        sViewsWithIds.put(2131299048, 18);
        sViewsWithIds.put(2131299067, 19);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public FragmentTaskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count. Each argument is cast from a fixed slot: for example,
        // back comes from slot 5 and btnCheck from slot 2. These slot numbers must match the two
        // tables above.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Switch) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.RelativeLayout) bindings[18]
            , (RewardCashToastBinding) bindings[3]
            , (android.widget.RelativeLayout) bindings[19]
            , (com.dalnora.pack.view.TitleView) bindings[6]
            , (com.dalnora.pack.view.StrokeTextView) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        // Views that were found by tag have that tag cleared once they are mapped.
        this.btnCheck.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Links the included binding to this one as its container.
        setContainedBinding(this.rewardCashToast);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickCallbackListener(this, 1);
        // Overwrites the all-ones starting value with 0x4 and requests the first pass, which
        // attaches the click listener.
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
            // Any set bit counts as pending, for example 0x2 after setFragment. If no bit is set,
            // the include's state decides.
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
        // Only id 1 is recognised, and it routes to setFragment. Any other id returns false and
        // changes nothing, and a value for id 1 that is not a TaskFragment fails at the cast.
        if (1 == variableId) {
            setFragment((com.dalnora.pack.fragment.task.TaskFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.dalnora.pack.fragment.task.TaskFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Example: straight after construction the flags are 0x4. Calling setFragment makes
            // them 0x6, and the next pass attaches the listener and clears every bit.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        rewardCashToast.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included rewardCashToast, is tracked; every other id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeRewardCashToast((RewardCashToastBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRewardCashToast(RewardCashToastBinding RewardCashToast, int fieldId) {
        // Field id 0 is taken as a change to the include as a whole. It sets bit 0x1 and reports
        // the change as relevant.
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
            // Copying and clearing the flags under the lock means that a setter running after this
            // point sets its bit for the next pass instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Only the initial-binding bit attaches the listener: 0x6 attaches it, while a later 0x2
        // on its own skips it. Skipping is enough because the callback reads mFragment at click
        // time.
        if ((dirtyFlags & 0x4L) != 0) {
            this.btnCheck.setOnClickListener(mCallback2);
        }
        // Runs the included binding's pending work after this binding's own work.
        executeBindingsOn(rewardCashToast);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.dalnora.pack.fragment.task.TaskFragment fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;



        // The local copy keeps the null check and the call on the same reference even if
        // setFragment runs in between. With no fragment set, a click does nothing.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {



            fragment.checkSignPop();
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
