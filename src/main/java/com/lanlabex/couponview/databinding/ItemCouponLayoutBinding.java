/*
 * View binding for the coupon item layout: it inflates that layout and holds typed references to
 * its ConstraintLayout root, the CouponDisplayView and five TextViews. Both inflate methods lead
 * into bind. bind looks up every required child by ID and either builds the binding or fails with
 * the name of the first ID it could not find.
 */
package com.lanlabex.couponview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlabex.couponview.CouponDisplayView;
import com.lanlabex.couponview.R;

public final class ItemCouponLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CouponDisplayView displayView;

    @NonNull
    public final TextView expireTime;

    @NonNull
    public final TextView money;

    @NonNull
    public final TextView moneyLabel;

    @NonNull
    public final TextView status;

    @NonNull
    public final TextView title;

    private ItemCouponLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull CouponDisplayView displayView, @NonNull TextView expireTime,
            @NonNull TextView money, @NonNull TextView moneyLabel, @NonNull TextView status,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.displayView = displayView;
        this.expireTime = expireTime;
        this.money = money;
        this.moneyLabel = moneyLabel;
        this.status = status;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCouponLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout is inflated on its own and is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCouponLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToRoot false and then added by hand, so the returned
        // root is always the layout's own root view. attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_coupon_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCouponLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id is set before each lookup, so after a break it still holds the ID that was not found.
        missingId: {
            id = R.id.displayView;
            CouponDisplayView displayView = ViewBindings.findChildViewById(rootView, id);
            if (displayView == null) {
                break missingId;
            }

            id = R.id.expireTime;
            TextView expireTime = ViewBindings.findChildViewById(rootView, id);
            if (expireTime == null) {
                break missingId;
            }

            id = R.id.money;
            TextView money = ViewBindings.findChildViewById(rootView, id);
            if (money == null) {
                break missingId;
            }

            id = R.id.moneyLabel;
            TextView moneyLabel = ViewBindings.findChildViewById(rootView, id);
            if (moneyLabel == null) {
                break missingId;
            }

            id = R.id.status;
            TextView status = ViewBindings.findChildViewById(rootView, id);
            if (status == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so bind expects a view inflated from this
            // layout. Any other root type throws ClassCastException.
            return new ItemCouponLayoutBinding((ConstraintLayout) rootView, displayView,
                    expireTime, money, moneyLabel, status, title);
        }
        // getResourceName turns the numeric ID into its package:type/name form for the error
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
