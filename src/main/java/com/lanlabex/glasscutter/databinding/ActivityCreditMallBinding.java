/*
 * Binds the activity_credit_mall layout. inflate creates the view tree, bind finds the listView
 * and toolbar children, and the returned object holds them together with the root. Only these two
 * children are required, and they are checked in that order.
 */
package com.lanlabex.glasscutter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlabex.glasscutter.R;

public final class ActivityCreditMallBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ListView listView;

    /**
     * Exposes the toolbar child through its own binding rather than as a bare view.
     */
    @NonNull
    public final ToolBarLayoutBinding toolbar;

    private ActivityCreditMallBinding(@NonNull ConstraintLayout rootView, @NonNull ListView listView,
                                     @NonNull ToolBarLayoutBinding toolbar) {
        this.rootView = rootView;
        this.listView = listView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCreditMallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null. The inflater is always told not to
     * attach, and addView does it here instead.
     */
    @NonNull
    public static ActivityCreditMallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_credit_mall, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCreditMallBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // id is set before each lookup so the error path can report which view was missing; if
            // listView is absent, the toolbar is never searched for.
            id = R.id.listView;
            ListView listView = ViewBindings.findChildViewById(rootView, R.id.listView);
            if (listView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }
            // Runs only once the toolbar view is known to exist.
            ToolBarLayoutBinding binding = ToolBarLayoutBinding.bind(toolbar);

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new ActivityCreditMallBinding((ConstraintLayout) rootView, listView, binding);
        }
        // getResourceName turns the numeric ID into the full package:type/entry name used in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
