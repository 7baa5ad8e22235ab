/*
 * Binds one ShareItem to a popup row: setting the vm variable marks the row dirty and requests a
 * rebind, and executeBindings later copies the item's icon and text into the ImageView and
 * TextView. Dirty bits in mDirtyFlags, guarded by synchronized(this), record what changed between
 * requestRebind and the binding pass; 0x1 means vm changed and 0x2 means a full invalidation.
 */
package com.lanlabex.glasscutter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanlabex.glasscutter.BR;

/**
 * Shows the item's icon (binding_1) and text (binding_2); the views have no ids, mapBindings finds
 * them by tag.
 */
public class PopupShareItemBindingImpl extends PopupShareItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public PopupShareItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the three tagged views into a three-slot array, indexed by the
        // number in each tag, before the private constructor reads it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PopupShareItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class this binding observes no local fields, which is why
        // onFieldChange never has work to do.
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Once a view is mapped, its binding tag is no longer needed, so each tag is cleared right
        // after the view is read.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with the single invalidate bit; 0x2 still
                // falls inside the 0x3 mask, so the next pass rebinds both views.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vm id is accepted; any other id leaves the binding unchanged and returns false
        // so the caller can tell.
        if (BR.vm == variableId) {
            setVm((com.lanlabex.glasscutter.ui.bean.ShareItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.lanlabex.glasscutter.ui.bean.ShareItem Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // OR-ing keeps any pending invalidate bit: after invalidateAll and then setVm the
            // flags are 0x3, and one pass handles both.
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
        synchronized(this) {
            // Flags are read and cleared in one locked step, so a setVm that arrives while views
            // are being updated sets a fresh bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanlabex.glasscutter.ui.bean.ShareItem vm = mVm;
        int vmIcon = 0;
        java.lang.String vmText = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null vm the views receive icon 0 and null text instead of the previous
                // item's values.
                if (vm != null) {
                    // read vm.icon
                    vmIcon = vm.getIcon();
                    // read vm.text
                    vmText = vm.getText();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.mboundView1.setImageResource(vmIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmText);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
