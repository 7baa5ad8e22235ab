/*
 * Binds the activity_fa_piao_info layout to a list view and a toolbar binding. Both inflate
 * overloads produce a tree that goes through bind. bind checks listView and then the toolbar, and
 * fails at the first missing one, so every field of a returned instance is non-null.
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

public final class ActivityFaPiaoInfoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * bind casts the view under R.id.listView to ListView, so that ID must belong to a ListView or
     * a subclass of it.
     */
    @NonNull
    public final ListView listView;

    @NonNull
    public final ToolBarLayoutBinding toolbar;

    private ActivityFaPiaoInfoBinding(@NonNull ConstraintLayout rootView,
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
    public static ActivityFaPiaoInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFaPiaoInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches by itself; the caller's flag is applied through addView below.
        View root = inflater.inflate(R.layout.activity_fa_piao_info, parent, false);
        // When this is true, parent must be non-null, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFaPiaoInfoBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.listView;
            // Reusing id for the lookup keeps the searched ID and the reported ID identical.
            ListView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // Reached only when the toolbar view exists, so bind receives a non-null view.
            ToolBarLayoutBinding toolbarBinding = ToolBarLayoutBinding.bind(toolbar);

            // The layout root must be a ConstraintLayout for this cast to succeed.
            return new ActivityFaPiaoInfoBinding((ConstraintLayout) rootView, listView, toolbarBinding);
        }
        // id names the first lookup that failed; for example, a missing toolbar leaves id at
        // R.id.toolbar, and the message names that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
