/*
 * Fills an activity card from an ActivityItem through a deferred rebind driven by dirty flags.
 * setVm and invalidateAll only record dirty bits in mDirtyFlags and request a rebind. The
 * framework later calls executeBindings, which takes and clears those bits under the object lock
 * and writes every bound view from vm in one pass. Both bits lead to the same full update, since
 * each bound view depends only on vm.
 */
package com.lanlabex.glasscutter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanlabex.glasscutter.BR;
import com.lanlabex.glasscutter.R;
import com.lanlabex.glasscutter.ui.bean.ActivityItem;
import com.lanlabex.glasscutter.ui.utils.DataBindingUtils;

/**
 * One-way binding of an activity card (item_activity_view): title, ymd_date start and end, the
 * button's text, enabled state and click listener, all read from vm.
 */
public class ItemActivityViewBindingImpl extends ItemActivityViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions, image and to, get fixed slots 5 and 6 in
        // the bindings array so mapBindings can still hand them to the base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image, 5);
        sViewsWithIds.put(R.id.to, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemActivityViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the ConstraintLayout root, 1 to 4 are title, startDate, endDate and
        // button, and 5 and 6 are the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemActivityViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero is the count of observable fields watched; vm is a plain object, so
        // onFieldChange never has anything to react to.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        // The tags the layout used to let mapBindings locate these views are cleared once the
        // views are found.
        this.button.setTag(null);
        this.endDate.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.startDate.setTag(null);
        this.title.setTag(null);
        // Stores this binding on the root view so it can be looked up again from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 1 alone means everything must be rebound, whatever
                // was pending before.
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
        // Any variable other than vm is reported as not set, so the caller learns that this layout
        // has no such variable.
        if (BR.vm == variableId) {
            setVm((ActivityItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable ActivityItem Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // ORed in so that a full rebind requested earlier and still pending is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setVm that runs while the views are being
        // written marks a new pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ActivityItem vm = mVm;
        String vmTitle = null;
        long vmStart = 0;
        long vmEnd = 0;
        String vmButton = null;
        boolean vmIsEnabled = false;
        View.OnClickListener vmClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null vm every value keeps its default: null title and button text, 0
                // passed to ymdDate for both dates, the button disabled and its click listener
                // removed.
                if (vm != null) {
                    // read vm.title, vm.start, vm.end, vm.button, vm.isEnabled, vm.clickListener
                    vmTitle = vm.getTitle();
                    vmStart = vm.getStart();
                    vmEnd = vm.getEnd();
                    vmButton = vm.getButton();
                    vmIsEnabled = vm.isEnabled();
                    vmClickListener = vm.getClickListener();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.title, vmTitle);
            DataBindingUtils.ymdDate(this.startDate, vmStart);
            DataBindingUtils.ymdDate(this.endDate, vmEnd);
            TextViewBindingAdapter.setText(this.button, vmButton);
            DataBindingUtils.enabled(this.button, vmIsEnabled);
            this.button.setOnClickListener(vmClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
