/*
 * Makes the scan-add confirmation dialog react to its variables: a total count shown as text and a
 * dialog object that receives clicks. Each setter records a bit in mDirtyFlags and asks for a
 * rebind; executeBindings later reads and clears those bits and updates only the views they cover.
 * Two click listeners carrying source IDs 1 and 2 route taps on cancel and cut back into
 * _internalCallbackOnClick. That method forwards each tap to whichever dialog is set at the moment
 * of the click. Access to mDirtyFlags is synchronized, since setters and binding passes may run on
 * different threads.
 */
package com.lanlabex.glasscutter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanlabex.glasscutter.BR;
import com.lanlabex.glasscutter.R;
import com.lanlabex.glasscutter.generated.callback.OnClickListener;

public class DialogScanAddConfirmBindingImpl extends DialogScanAddConfirmBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view IDs to their slots in the bindings array. Slots 0 to 3 (root, total, cancel,
        // cut) are absent because mapBindings finds those through their view tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardInfo, 4);
        sViewsWithIds.put(R.id.colorLabel, 5);
        sViewsWithIds.put(R.id.colorView, 6);
        sViewsWithIds.put(R.id.colorText, 7);
        sViewsWithIds.put(R.id.select_color, 8);
        sViewsWithIds.put(R.id.thicknessLabel, 9);
        sViewsWithIds.put(R.id.thickness, 10);
        sViewsWithIds.put(R.id.select_thickness, 11);
        sViewsWithIds.put(R.id.statisticLabel, 12);
        sViewsWithIds.put(R.id.cardList, 13);
        sViewsWithIds.put(R.id.recyclerView, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private OnClickListener mCallback1;
    private OnClickListener mCallback2;

    public DialogScanAddConfirmBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the length of the bindings array: slots 0 through 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private DialogScanAddConfirmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because none of the variables are observed for internal changes.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags that mapBindings used to locate these views, so the tags are free for
        // other use.
        this.cancel.setTag(null);
        this.cut.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.total.setTag(null);
        // Marks the root so that a later bind call on this view can find this binding again.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        // Sets flag 0x8 so that the first binding pass attaches both listeners and fills in the
        // total.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces every pending bit, including the all-ones
                // starting value, with the single full-rebind flag.
                mDirtyFlags = 0x8L;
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

    /**
     * Lets code that holds only a BR ID set a variable; a value of the wrong type throws
     * ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any other ID so the caller knows the variable was not set.
        boolean variableSet = true;
        if (BR.totalCount == variableId) {
            setTotalCount((java.lang.Integer) variable);
        }
        else if (BR.dialog == variableId) {
            setDialog((com.lanlabex.glasscutter.ui.dialog.ScanAddConfirmDialog) variable);
        }
        else if (BR.userAccount == variableId) {
            setUserAccount((com.lanlabex.glasscutter.netservice.bean.UserAccount) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTotalCount(@Nullable java.lang.Integer TotalCount) {
        this.mTotalCount = TotalCount;
        synchronized(this) {
            // Flag 0x1 lies inside the 0x9 mask in executeBindings, so the next pass rewrites the
            // total text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.totalCount);
        super.requestRebind();
    }
    @Override
    public void setDialog(@Nullable com.lanlabex.glasscutter.ui.dialog.ScanAddConfirmDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // Flag 0x2 is tested by no branch in executeBindings; the click handler reads mDialog
            // directly when a tap happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }
    @Override
    public void setUserAccount(@Nullable com.lanlabex.glasscutter.netservice.bean.UserAccount UserAccount) {
        // Only stores the value: it sets no dirty flag and requests no rebind, so calling it
        // leaves the views unchanged.
        this.mUserAccount = UserAccount;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no local fields registered, there is never an observed change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the flags and clearing them under one lock means a setter running during this
            // pass marks a fresh bit for the next pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer totalCount = mTotalCount;

        String totalCountText = null;
        // 0x9 covers both the totalCount bit and the full-rebind bit: flags 0x1 or 0x8 pass, but
        // 0x2 alone (0x2 & 0x9 = 0) skips the text.
        if ((dirtyFlags & 0x9L) != 0) {



                // safeUnbox turns null into 0, so an unset count shows "0" and 12 shows "12".
                totalCountText = java.lang.Integer.toString(androidx.databinding.ViewDataBinding.safeUnbox(totalCount));
        }
        // Listeners are set only on a full rebind; later setTotalCount calls (0x1 & 0x8 = 0) leave
        // them in place.
        if ((dirtyFlags & 0x8L) != 0) {

            this.cancel.setOnClickListener(mCallback1);
            this.cut.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.total, totalCountText);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // dialog != null
        boolean dialogJavaLangObjectNull = false;
        // dialog
        com.lanlabex.glasscutter.ui.dialog.ScanAddConfirmDialog dialog = mDialog;



        // A sourceId other than 1 or 2 falls through the switch, so such a click does nothing.
        switch(sourceId) {
            case 1: {
                // dialog != null
                dialogJavaLangObjectNull = (dialog) != (null);
                // While no dialog has been set, a cancel tap is ignored instead of throwing.
                if (dialogJavaLangObjectNull) {



                    dialog.dismiss();
                }
                break;
            }
            case 2: {
                // dialog != null
                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {



                    // The tapped cut view is passed on as the argument to confirmAdd.
                    dialog.confirmAdd(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): totalCount
        flag 1 (0x2L): dialog
        flag 3 (0x8L): null
    flag mapping end*/
}
