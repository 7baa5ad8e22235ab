/*
 * Connects the hand-write operation layout to its data-binding class without binding any values. A
 * static table maps nine view ids to slots 1 to 9 of a ten-slot array. The constructor fills that
 * array from the root view and passes the typed views to the superclass. invalidateAll sets flag 0
 * and requests a rebind. executeBindings then only clears the flags, so hasPendingBindings is
 * false once a pass has run. Every read and write of mDirtyFlags is made while holding the
 * instance lock.
 */
package com.lanlabex.glasscutter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanlabex.glasscutter.R;

/**
 * No binding expressions: every view is found by id and nothing is rebound.
 */
public class ActivityHandWriteOpBindingImpl extends ActivityHandWriteOpBinding  {

    /**
     * Null because no included layouts need bindings of their own.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is an index into the array that mapBindings fills. Slot 0 is the root view,
        // so named views start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.actionBar, 1);
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.cameraBtn, 3);
        sViewsWithIds.put(R.id.albumBtn, 4);
        sViewsWithIds.put(R.id.rotate, 5);
        sViewsWithIds.put(R.id.webView, 6);
        sViewsWithIds.put(R.id.scanListView, 7);
        sViewsWithIds.put(R.id.startScan, 8);
        sViewsWithIds.put(R.id.addBtn, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityHandWriteOpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is one more than the highest slot used. Giving a new id in sViewsWithIds a higher
        // slot means raising this count as well.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityHandWriteOpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked. Slots are read in the order 1, 9, 4, 3, 2,
        // 5, 7, 8, 6, which must match the superclass constructor's parameter order. A wrong slot
        // gives a ClassCastException or wires the wrong view to a field.
        super(bindingComponent, root, 0
            , (com.lanlabex.glasscutter.ui.views.ActionBar) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.webkit.WebView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tag left on the root by mapping. setRootTag then stores this binding
        // on the root view so it can be found from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces one pass even though there is nothing to bind, so the flags settle to zero once
        // it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 0 exists. Setting it replaces the initial all-ones value.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than calling it directly.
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
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to assign, so clearing the flags is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
