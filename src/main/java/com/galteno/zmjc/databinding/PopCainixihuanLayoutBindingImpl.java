/*
 * Concrete binding for pop_cainixihuan_layout. The constructor maps the inflated tree into 17
 * slots, hands the 16 child views to the superclass by slot, and creates one click callback for
 * the close button. A single long of dirty flags, guarded by synchronizing on this, records
 * pending work: bit 0x2 means the listener must be set, and bit 0x1 means pop changed.
 * executeBindings consumes the flags but acts only on 0x2. The pop is read when a click arrives,
 * so a later setPop takes effect without re-setting the listener.
 */
package com.galteno.zmjc.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import callback.ClickCallbackListener;

public class PopCainixihuanLayoutBindingImpl extends PopCainixihuanLayoutBinding implements ClickCallbackListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    private long mDirtyFlags = -1;


    static {
        sIncludes = null;
        // Maps each listed view id to its slot; slots 0 and 1 are not listed, so the root and the
        // close button are found through their layout tags, which the constructor then clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131299554, 2);
        sViewsWithIds.put(2131299559, 3);
        sViewsWithIds.put(2131299560, 4);
        sViewsWithIds.put(2131298342, 5);
        sViewsWithIds.put(2131299557, 6);
        sViewsWithIds.put(2131298358, 7);
        sViewsWithIds.put(2131297152, 8);
        sViewsWithIds.put(2131299298, 9);
        sViewsWithIds.put(2131296447, 10);
        sViewsWithIds.put(2131298343, 11);
        sViewsWithIds.put(2131299558, 12);
        sViewsWithIds.put(2131298359, 13);
        sViewsWithIds.put(2131297153, 14);
        sViewsWithIds.put(2131299299, 15);
        sViewsWithIds.put(2131296448, 16);
    }

    public PopCainixihuanLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 17 is the slot count: the root at 0 and sixteen child views at 1 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private PopCainixihuanLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked; each cast picks a slot, so slot 1 becomes
        // buttonClose and slot 16 becomes buttonGoLook2.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            );
        // Clears the tag that was used to locate the close button.
        this.buttonClose.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so a later lookup on that view returns this instance.
        setRootTag(root);
        // listeners
        mCallback8 = new ClickCallbackListener(this, 1);
        // Sets the listener bit and schedules the first executeBindings, which is what attaches
        // mCallback8.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, not the pop bit 0x1; executeBindings never reads pop, so a
                // full refresh only has to re-attach the listener.
                mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the same id setPop passes to notifyPropertyChanged; any other id returns false, so
        // callers learn the variable does not belong to this layout.
        if (2 == variableId) {
            setPop((com.dalnora.pack.utils.pop.view.PopCainixihuanView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPop(@Nullable com.dalnora.pack.utils.pop.view.PopCainixihuanView Pop) {
        this.mPop = Pop;
        synchronized(this) {
            // Marks the pop bit under the same lock executeBindings uses to read and clear the
            // flags.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers with the id that setVariable matches.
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
            // Reads and clears the flags in one locked step, so a change arriving during binding
            // sets fresh bits and a later pass handles it.
            mDirtyFlags = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // Runs on any pass that carries bit 0x2 and reuses the same listener instance each
            // time.
            this.buttonClose.setOnClickListener(mCallback8);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // pop != null
        boolean popJavaLangObjectNull = false;
        // pop
        com.dalnora.pack.utils.pop.view.PopCainixihuanView pop = mPop;



        // sourceId is not checked because only the callback with id 1 exists; a click before
        // setPop, or after setPop(null), does nothing.
        popJavaLangObjectNull = (pop) != (null);
        if (popJavaLangObjectNull) {




            pop.dismiss();
        }
    }
    /* flag mapping
        flag 0 (0x1L): pop
        flag 1 (0x2L): null
    flag mapping end*/
}
