/*
 * Concrete binding for fragment_vip_layout: a twelve-slot array filled by mapBindings is handed,
 * slot by slot, to the abstract parent's constructor, and a dirty-flag word tracks whether a
 * rebind is pending. The VipFragment variable can be set directly or through setVariable.
 * executeBindings only clears the flags, so the fragment is stored but never pushed into any view.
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

import com.galteno.zmjc.R;

import com.dalnora.pack.fragment.vip.VipFragment;
import com.flyjingfish.formattextview.FormatTextView;
import com.zhpan.bannerview.BannerViewPager;

public class FragmentVipLayoutBindingImpl extends FragmentVipLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each entry maps a view id to its slot; slot 0 is the root, so eleven ids plus the root
        // give the size 12 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner_view, 1);
        sViewsWithIds.put(R.id.view_title, 2);
        sViewsWithIds.put(R.id.recycler_main, 3);
        sViewsWithIds.put(R.id.layout_buy, 4);
        sViewsWithIds.put(R.id.view_djs, 5);
        sViewsWithIds.put(R.id.layout_down_time, 6);
        sViewsWithIds.put(R.id.first_time_tv, 7);
        sViewsWithIds.put(R.id.second_time_tv, 8);
        sViewsWithIds.put(R.id.third_time_tv, 9);
        sViewsWithIds.put(R.id.btn_pay, 10);
        sViewsWithIds.put(R.id.text_xieyi, 11);
    }

    public FragmentVipLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentVipLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the slot numbers above: for example btn_pay was put at 10, so
        // bindings[10] becomes btnPay, and bindings[0], the root, becomes layoutRoot.
        super(bindingComponent, root, 0
            , (BannerViewPager) bindings[1]
            , (ImageView) bindings[10]
            , (TextView) bindings[7]
            , (ConstraintLayout) bindings[4]
            , (LinearLayout) bindings[6]
            , (ConstraintLayout) bindings[0]
            , (RecyclerView) bindings[3]
            , (TextView) bindings[8]
            , (FormatTextView) bindings[11]
            , (TextView) bindings[9]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            );
        // Clears the mapping tag on the root before setRootTag records this binding there, then
        // marks everything dirty for the first rebind.
        this.layoutRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2; hasPendingBindings reports true until executeBindings zeroes the
                // word.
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
        // Variable id 1 is the only one accepted; any other id leaves state untouched and returns
        // false.
        if (1 == variableId) {
            setFragment((VipFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable VipFragment Fragment) {
        // Only stores the reference; no dirty bit is set and no rebind is requested.
        this.mFragment = Fragment;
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

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
