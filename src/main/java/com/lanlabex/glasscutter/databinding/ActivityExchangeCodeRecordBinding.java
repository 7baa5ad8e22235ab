/*
 * Binds the activity_exchange_code_record layout to a list view and a toolbar binding. inflate
 * builds the tree and passes it to bind. bind finds listView and then the toolbar, and throws,
 * naming the first missing ID, if either is absent, so a returned instance never holds a null
 * field.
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

public final class ActivityExchangeCodeRecordBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ListView listView;

    /**
     * A ToolBarLayoutBinding made from the toolbar child view, not the view itself.
     */
    @NonNull
    public final ToolBarLayoutBinding toolbar;

    private ActivityExchangeCodeRecordBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull ListView listView,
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
    public static ActivityExchangeCodeRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityExchangeCodeRecordBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only guides the layout params here, because the inflater is never asked to
        // attach; the check below does that when requested.
        View root = inflater.inflate(R.layout.activity_exchange_code_record, parent, false);
        // A true flag requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityExchangeCodeRecordBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.listView;
            // The lookup passes id, so the ID searched for and the ID reported on failure cannot
            // differ.
            ListView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // Runs only after both lookups succeeded.
            ToolBarLayoutBinding toolbarBinding = ToolBarLayoutBinding.bind(toolbar);

            // Throws ClassCastException if the layout root is not a ConstraintLayout.
            return new ActivityExchangeCodeRecordBinding((ConstraintLayout) rootView, listView,
                    toolbarBinding);
        }
        // If listView is missing, id holds R.id.listView and the toolbar is never checked; the
        // message names the listView entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
