/*
 * Pushes a ScanItem and a row position into four read-only TextViews through deferred rebinds.
 * setVm and setPosition each set their own dirty bit and request a rebind. executeBindings later
 * takes and clears the bits under the lock and rewrites only the views whose inputs changed. Bit
 * 2, set by invalidateAll, stands for a full rebind and is included in both masks.
 */
package com.lanlabex.glasscutter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanlabex.glasscutter.BR;
import com.lanlabex.glasscutter.ui.activity.HandWriteOpActivity;

/**
 * One-way binding of a scanned piece: the row number and vm's width, height and count.
 */
public class ItemGlassPieceBindingImpl extends ItemGlassPieceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no id-only views, so every slot in the bindings array is a bound view.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemGlassPieceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root LinearLayout at 0, then index, width, height and count at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemGlassPieceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.count.setTag(null);
        this.height.setTag(null);
        this.index.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.width.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 alone forces both the vm group and the position group below to run.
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
        if (BR.vm == variableId) {
            setVm((HandWriteOpActivity.ScanItem) variable);
        }
        else if (BR.position == variableId) {
            setPosition((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable HandWriteOpActivity.ScanItem Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0 marks only the size texts for rewrite.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Bit 1 marks only the row number for rewrite.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.position);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HandWriteOpActivity.ScanItem vm = mVm;
        String vmWidth = null;
        String vmHeight = null;
        String vmCount = null;
        String positionInt1 = null;

        // Mask 0x5 matches the vm bit or the full-rebind bit.
        if ((dirtyFlags & 0x5L) != 0) {
                if (vm != null) {
                    vmWidth = vm.getWidth();
                    vmHeight = vm.getHeight();
                    vmCount = vm.getCount();
                }
        }
        // Mask 0x6 matches the position bit or the full-rebind bit, so setting only vm leaves the
        // row number alone.
        if ((dirtyFlags & 0x6L) != 0) {
                // The row number is shown one-based: position 0 gives "1" and position 4 gives
                // "5", while a null position unboxes to 0 and also gives "1".
                positionInt1 = Integer.toString(ViewDataBinding.safeUnbox(mPosition) + 1);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // A null vm leaves all three strings null, which clears the texts.
            TextViewBindingAdapter.setText(this.width, vmWidth);
            TextViewBindingAdapter.setText(this.height, vmHeight);
            TextViewBindingAdapter.setText(this.count, vmCount);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.index, positionInt1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): position
        flag 2 (0x4L): null
    flag mapping end*/
}
