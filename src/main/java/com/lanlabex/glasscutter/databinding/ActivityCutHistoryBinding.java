/*
 * Binds the activity_cut_history layout to a list view, glassListItemsView, and a toolbar binding.
 * inflate builds the tree and delegates to bind. bind looks up the list first and then the
 * toolbar, and throws if either is missing, so every field of a returned instance is non-null.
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

public final class ActivityCutHistoryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ListView glassListItemsView;

    /**
     * Wraps the child found under R.id.toolbar; it is built only after that child was found.
     */
    @NonNull
    public final ToolBarLayoutBinding toolbar;

    private ActivityCutHistoryBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull ListView glassListItemsView,
                                     @NonNull ToolBarLayoutBinding toolbar) {
        this.rootView = rootView;
        this.glassListItemsView = glassListItemsView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCutHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCutHistoryBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the inflater can create fitting layout params; attaching is
        // handled by the check below.
        View root = inflater.inflate(R.layout.activity_cut_history, parent, false);
        // A true flag with a null parent fails here with a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCutHistoryBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.glassListItemsView;
            // The lookup reuses id instead of repeating the R.id constant, so the ID searched for
            // and the ID reported on failure are always the same value.
            ListView glassListItemsView = ViewBindings.findChildViewById(rootView, id);
            if (glassListItemsView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // If glassListItemsView was missing, control never gets here, and the error names the
            // list.
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            ToolBarLayoutBinding toolbarBinding = ToolBarLayoutBinding.bind(toolbar);

            // The cast requires the layout root to be a ConstraintLayout; any other root type
            // throws ClassCastException.
            return new ActivityCutHistoryBinding((ConstraintLayout) rootView, glassListItemsView,
                    toolbarBinding);
        }
        // id holds whichever lookup failed last, so the message names the first missing view in
        // lookup order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
