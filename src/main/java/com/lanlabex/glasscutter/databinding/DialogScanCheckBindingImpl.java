/*
 * Binds a confirmation dialog layout to a user account and to the dialog object that owns it, and
 * keeps its views in step through a bit set of pending changes. The constructor finds the views by
 * slot, clears their tags, builds two click forwarders and marks everything dirty. Each setter
 * stores its value, ORs in a bit and asks for a rebind; executeBindings later takes and clears the
 * bits under the object lock and refreshes only the views those bits cover. Clicks on the two
 * buttons come back through _internalCallbackOnClick, which reads the current dialog at click
 * time.
 */
package com.lanlabex.glasscutter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanlabex.glasscutter.BR;
import com.lanlabex.glasscutter.R;

public class DialogScanCheckBindingImpl extends DialogScanCheckBinding implements com.lanlabex.glasscutter.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included sub-layouts that carry their own bindings.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression, mapped to slots 7 to 14; slots 1 to 6
        // hold the views that carry expressions, and slot 0 holds the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cardInfo, 7);
        sViewsWithIds.put(R.id.userTypeLabel, 8);
        sViewsWithIds.put(R.id.CoinsLabel, 9);
        sViewsWithIds.put(R.id.CoinsUnit, 10);
        sViewsWithIds.put(R.id.CalcTimeLabel, 11);
        sViewsWithIds.put(R.id.CalcTimeUnit, 12);
        sViewsWithIds.put(R.id.CalcTimeTip, 13);
        sViewsWithIds.put(R.id.confirmInfo, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public DialogScanCheckBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots, numbered 0 to 14, cover the root and every view listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private DialogScanCheckBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding watches, which is why
        // onFieldChange never has anything to handle.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[8]
            );
        // The layout tags used to find these views are cleared once the views are held in fields.
        this.CalcTime.setTag(null);
        this.Coins.setTag(null);
        this.CoinsCutTip.setTag(null);
        this.cancel.setTag(null);
        this.cut.setTag(null);
        // Slot 0 is always the layout root.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.userType.setTag(null);
        // Tags the root so that the binding can be looked up again from the root view.
        setRootTag(root);
        // listeners
        mCallback2 = new com.lanlabex.glasscutter.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.lanlabex.glasscutter.generated.callback.OnClickListener(this, 1);
        // Schedules the first pass, which attaches the listeners and stamps the time.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x4 matches both the one-time block and, through
                // the mask 0x5, the account block, so a full invalidation refreshes every view.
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
        // Returns false for an id this layout does not declare, and the value passed is then
        // ignored.
        boolean variableSet = true;
        if (BR.userAccount == variableId) {
            setUserAccount((com.lanlabex.glasscutter.netservice.bean.UserAccount) variable);
        }
        else if (BR.dialog == variableId) {
            setDialog((com.lanlabex.glasscutter.ui.dialog.ScanCheckDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserAccount(@Nullable com.lanlabex.glasscutter.netservice.bean.UserAccount UserAccount) {
        // The field is written before the flag is set, so the pass that the flag triggers reads
        // the new account.
        this.mUserAccount = UserAccount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.userAccount);
        super.requestRebind();
    }
    @Override
    public void setDialog(@Nullable com.lanlabex.glasscutter.ui.dialog.ScanCheckDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // No test in executeBindings looks at 0x2, so the pass this causes updates no view.
            // The dialog is only read when a button is clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the bits under the lock means a setter that runs during binding sets
        // a fresh bit and causes another pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int userAccountCoins = 0;
        java.lang.String userAccountUserTypeName = null;
        int colorFromResourceCoinsAndColorRed = 0;
        int colorFromResourceCoinsAndColorGray400 = 0;
        java.lang.String coinsLessOrGreaterToZeroCoinsCutTipAddJavaLangStringNull = null;
        com.lanlabex.glasscutter.netservice.bean.UserAccount userAccount = mUserAccount;
        boolean userAccountCoinsInt0 = false;
        boolean coinsLessOrGreaterToZero = false;
        com.lanlabex.glasscutter.ui.dialog.ScanCheckDialog dialog = mDialog;
        java.lang.String integertoStringUserAccountCoins = null;

        // Bit 0x5 is true after an account change or after a full invalidation.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null account leaves coins at 0 and the type name null, so it shows as "0" in
                // red with the shortage tip and a blank type.
                if (userAccount != null) {
                    // read userAccount.coins
                    userAccountCoins = userAccount.getCoins();
                    // read userAccount.userTypeName
                    userAccountUserTypeName = userAccount.getUserTypeName();
                }


                // read userAccount.coins > 0
                userAccountCoinsInt0 = userAccountCoins > 0;
            // read Integer.toString(userAccount.coins)
            integertoStringUserAccountCoins = java.lang.Integer.toString(userAccountCoins);


            if ((dirtyFlags & 0x5L) != 0) {
                if(userAccountCoinsInt0) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


            // read userAccount.coins <= 0
            coinsLessOrGreaterToZero = userAccountCoinsInt0 ? false : true;
            if((dirtyFlags & 0x5L) != 0) {
                if(coinsLessOrGreaterToZero) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read userAccount.coins > 0 ? @color/gray_400 : @color/red
                colorFromResourceCoinsAndColorRed = userAccountCoinsInt0 ? getColorFromResource(Coins, R.color.gray_400) : getColorFromResource(Coins, R.color.red);
                // read userAccount.coins > 0 ? @color/gray_400 : @color/red
                colorFromResourceCoinsAndColorGray400 = userAccountCoinsInt0 ? getColorFromResource(CoinsCutTip, R.color.gray_400) : getColorFromResource(CoinsCutTip, R.color.red);
                // read userAccount.coins > 0 ? "识别图片将使用1个金币" : "金币不足，请先充值"
                coinsLessOrGreaterToZeroCoinsCutTipAddJavaLangStringNull = userAccountCoinsInt0 ? "识别图片将使用1个金币" : "金币不足，请先充值";
        }

        // Runs only after invalidateAll, so the shown time is taken at that pass and is not
        // refreshed when only the account changes.
        if ((dirtyFlags & 0x4L) != 0) {

            // Hands the current time in milliseconds to the helper, which decides how it appears.
            com.lanlabex.glasscutter.ui.utils.DataBindingUtils.assignDate(this.CalcTime, java.lang.System.currentTimeMillis());
            this.cancel.setOnClickListener(mCallback1);
            this.cut.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.Coins, integertoStringUserAccountCoins);
            this.Coins.setTextColor(colorFromResourceCoinsAndColorRed);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.CoinsCutTip, coinsLessOrGreaterToZeroCoinsCutTipAddJavaLangStringNull);
            this.CoinsCutTip.setTextColor(colorFromResourceCoinsAndColorGray400);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userType, userAccountUserTypeName);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The dialog is read at click time, so a later setDialog takes effect without a rebind.
        com.lanlabex.glasscutter.ui.dialog.ScanCheckDialog dialog = mDialog;
        boolean dialogJavaLangObjectNull = false;
        // dialog != null
        dialogJavaLangObjectNull = (dialog) != (null);



        switch(sourceId) {
            // Cut click: forwards the clicked view to continueDo; if no dialog is set, the click
            // does nothing.
            case 2: {
                if(dialogJavaLangObjectNull) {


                    dialog.continueDo(callbackArg_0);
                }
                break;
            }
            // Cancel click: closes the dialog, and is likewise ignored while the dialog is null.
            case 1: {
                if(dialogJavaLangObjectNull) {


                    dialog.dismiss();
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observable fields were registered with the binding.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userAccount
        flag 1 (0x2L): dialog
        flag 2 (0x4L): null
    flag mapping end*/
}
