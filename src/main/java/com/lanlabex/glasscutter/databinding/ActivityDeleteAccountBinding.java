/*
 * Binds the activity_delete_account layout: three text views, ok, textInfo and tipLabel, plus a
 * toolbar binding. The inflate overloads create the tree and call bind. bind checks the four IDs
 * in that order and stops at the first one that is absent. Fields are final and set once by the
 * private constructor, whose only caller is bind.
 */
package com.lanlabex.glasscutter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlabex.glasscutter.R;

public final class ActivityDeleteAccountBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * bind casts the view under R.id.ok to TextView, so that view must be a TextView or a subclass
     * of it.
     */
    @NonNull
    public final TextView ok;

    @NonNull
    public final TextView textInfo;

    @NonNull
    public final TextView tipLabel;

    /**
     * Holds a ToolBarLayoutBinding built from the toolbar child, not the child view itself.
     */
    @NonNull
    public final ToolBarLayoutBinding toolbar;

    private ActivityDeleteAccountBinding(@NonNull ConstraintLayout rootView, @NonNull TextView ok,
                                        @NonNull TextView textInfo, @NonNull TextView tipLabel,
                                        @NonNull ToolBarLayoutBinding toolbar) {
        this.rootView = rootView;
        this.ok = ok;
        this.textInfo = textInfo;
        this.tipLabel = tipLabel;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches by itself; parent only provides layout params, and the caller's
        // flag decides whether addView runs below.
        View root = inflater.inflate(R.layout.activity_delete_account, parent, false);
        // When this is true, parent must be non-null, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDeleteAccountBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Assigning id before each lookup is what lets the message after the block name the
            // view that failed.
            id = R.id.ok;
            // The search covers the views below rootView; a wrong view type here surfaces as
            // ClassCastException, not as the missing-ID error.
            TextView ok = ViewBindings.findChildViewById(rootView, R.id.ok);
            if (ok == null) {
                break missingId;
            }

            id = R.id.textInfo;
            TextView textInfo = ViewBindings.findChildViewById(rootView, R.id.textInfo);
            if (textInfo == null) {
                break missingId;
            }

            id = R.id.tipLabel;
            TextView tipLabel = ViewBindings.findChildViewById(rootView, R.id.tipLabel);
            if (tipLabel == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }
            // Runs only after all three text views and the toolbar view were found.
            ToolBarLayoutBinding binding = ToolBarLayoutBinding.bind(toolbar);

            // Fails with ClassCastException if the layout root is not a ConstraintLayout.
            return new ActivityDeleteAccountBinding((ConstraintLayout) rootView, ok, textInfo, tipLabel, binding);
        }
        // For example, if ok exists but textInfo is missing, id holds R.id.textInfo; tipLabel and
        // toolbar are never checked, and the message names textInfo's entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
