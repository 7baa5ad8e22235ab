/*
 * Keeps a ScanItem and an editable row in step in both directions. Values flow into the views in
 * executeBindings, after setVm, setPosition or invalidateAll have set dirty bits and requested a
 * rebind. Values flow back through four InverseBindingListener fields, which copy the current text
 * or checked state into whichever ScanItem mVm holds at that moment. Those listeners are
 * registered only in a pass that carries bit 2, so the first bind after construction installs them
 * and later passes for vm or position reuse them.
 */
package com.lanlabex.glasscutter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanlabex.glasscutter.BR;
import com.lanlabex.glasscutter.ui.activity.HandWriteOpActivity;

/**
 * Two-way binding: edits to width, height, count and the isAdded box are written back into vm, so
 * the activity reads the corrected rows from its own list.
 */
public class ItemScanBindingImpl extends ItemScanBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener countandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // vm.count <- count.text
            String callbackArg_0 = TextViewBindingAdapter.getTextString(count);
            // Reads mVm at change time, so after setVm the next edit lands in the new item; with
            // no vm the typed text stays only in the view.
            HandWriteOpActivity.ScanItem vm = mVm;
            if ((vm) != (null)) {
                vm.setCount(callbackArg_0);
            }
        }
    };
    private InverseBindingListener heightandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same pattern as count: the current text, as a String, goes to vm.setHeight.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(height);
            HandWriteOpActivity.ScanItem vm = mVm;
            if ((vm) != (null)) {
                vm.setHeight(callbackArg_0);
            }
        }
    };
    private InverseBindingListener widthandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The text is read as a String and stored as is; any parsing of the number is left to
            // whoever reads the ScanItem.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(width);
            HandWriteOpActivity.ScanItem vm = mVm;
            if ((vm) != (null)) {
                vm.setWidth(callbackArg_0);
            }
        }
    };
    private InverseBindingListener isAddedandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Copies the box's current checked state into vm.setAdded on each toggle.
            boolean callbackArg_0 = isAdded.isChecked();
            HandWriteOpActivity.ScanItem vm = mVm;
            if ((vm) != (null)) {
                vm.setAdded(callbackArg_0);
            }
        }
    };

    public ItemScanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root LinearLayout at 0, then index, isAdded, width, height and count at 1
        // to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemScanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order (count, height, index, isAdded,
        // width), not slot order.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.EditText) bindings[3]
            );
        this.count.setTag(null);
        this.height.setTag(null);
        this.index.setTag(null);
        this.isAdded.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.width.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 makes the next executeBindings fill every view and also register the
                // write-back listeners.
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Only the row number is rewritten for this bit; the edit fields keep their contents.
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
        boolean vmIsAdded = false;
        String positionInt1 = null;

        // Mask 0x5 matches the vm bit or the full-rebind bit.
        if ((dirtyFlags & 0x5L) != 0) {
                if (vm != null) {
                    // read vm.width, vm.height, vm.count, vm.isAdded
                    vmWidth = vm.getWidth();
                    vmHeight = vm.getHeight();
                    vmCount = vm.getCount();
                    vmIsAdded = vm.isAdded();
                }
        }
        // Mask 0x6 matches the position bit or the full-rebind bit; a null position counts as 0,
        // so it shows 1.
        if ((dirtyFlags & 0x6L) != 0) {
                // read Integer.toString(position + 1)
                positionInt1 = Integer.toString(ViewDataBinding.safeUnbox(mPosition) + 1);
        }
        // setText skips the call when the text is unchanged, so a rebind with equal values does
        // not fire the watchers and write the same value back.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.width, vmWidth);
            TextViewBindingAdapter.setText(this.height, vmHeight);
            TextViewBindingAdapter.setText(this.count, vmCount);
            CompoundButtonBindingAdapter.setChecked(this.isAdded, vmIsAdded);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.index, positionInt1);
        }
        // This block runs after the texts are filled, so on the first pass the initial values are
        // not echoed back into vm.
        if ((dirtyFlags & 0x4L) != 0) {
            // The write-back listeners are set once, on the first bind.
            TextViewBindingAdapter.setTextWatcher(this.width, null, null, null, widthandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.height, null, null, null, heightandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.count, null, null, null, countandroidTextAttrChanged);
            // No OnCheckedChangeListener is given, so only the inverse listener reacts to toggles.
            CompoundButtonBindingAdapter.setListeners(this.isAdded, null, isAddedandroidCheckedAttrChanged);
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
