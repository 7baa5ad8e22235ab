/*
 * Gives typed access to the views of the activity_credit_info layout so callers do not have to
 * look them up by ID again. Either inflate overload builds the view tree and passes it to bind.
 * bind finds each required child in a fixed order, wraps the toolbar child in its own binding, and
 * stores the results in final fields. A caller can also call bind directly on a tree it inflated
 * itself. Once built, the object has no mutable state, and getRoot returns the same root that bind
 * received.
 */
package com.lanlabex.glasscutter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlabex.glasscutter.R;

public final class ActivityCreditInfoBinding implements ViewBinding {
    /**
     * The root that bind was given, narrowed to ConstraintLayout. getRoot returns this instance,
     * so any caller that attaches or shows the layout works with it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView credit;

    @NonNull
    public final TextView creditLabel;

    @NonNull
    public final TextView creditMall;

    @NonNull
    public final ListView creditRecord;

    @NonNull
    public final TextView creditRecordLabel;

    /**
     * This is not a raw view: bind wraps the child with ID toolbar in a ToolBarLayoutBinding, and
     * that object gives access to the toolbar's inner views.
     */
    @NonNull
    public final ToolBarLayoutBinding toolbar;

    private ActivityCreditInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView credit,
                                     @NonNull TextView creditLabel, @NonNull TextView creditMall,
                                     @NonNull ListView creditRecord, @NonNull TextView creditRecordLabel,
                                     @NonNull ToolBarLayoutBinding toolbar) {
        this.rootView = rootView;
        this.credit = credit;
        this.creditLabel = creditLabel;
        this.creditMall = creditMall;
        this.creditRecord = creditRecord;
        this.creditRecordLabel = creditRecordLabel;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCreditInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container and is attached
        // nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCreditInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach even when the caller asked for attachment, so parent
        // only supplies layout params here; the addView below does the attaching.
        View root = inflater.inflate(R.layout.activity_credit_info, parent, false);
        // parent must be non-null whenever attachToParent is true, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every required view. The first one not found stops the search and leads to an
     * exception that names its resource entry, so a binding is never built with a null field.
     */
    @NonNull
    public static ActivityCreditInfoBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump to the error path with break, while id
        // keeps the ID that was last being searched for.
        missingId:
        {
            id = R.id.credit;
            // findChildViewById is generic, so its result is cast to the declared type; a view
            // with this ID but of another class raises ClassCastException rather than the
            // missing-view error.
            TextView credit = ViewBindings.findChildViewById(rootView, R.id.credit);
            if (credit == null) {
                break missingId;
            }

            id = R.id.creditLabel;
            TextView creditLabel = ViewBindings.findChildViewById(rootView, R.id.creditLabel);
            if (creditLabel == null) {
                break missingId;
            }

            id = R.id.creditMall;
            TextView creditMall = ViewBindings.findChildViewById(rootView, R.id.creditMall);
            if (creditMall == null) {
                break missingId;
            }

            id = R.id.creditRecord;
            ListView creditRecord = ViewBindings.findChildViewById(rootView, R.id.creditRecord);
            if (creditRecord == null) {
                break missingId;
            }

            id = R.id.creditRecordLabel;
            TextView creditRecordLabel = ViewBindings.findChildViewById(rootView, R.id.creditRecordLabel);
            if (creditRecordLabel == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }
            // Runs only after the toolbar view was found, so bind always receives a non-null view
            // here.
            ToolBarLayoutBinding binding = ToolBarLayoutBinding.bind(toolbar);

            // The layout's root must be a ConstraintLayout; a tree with any other root type fails
            // on this cast after all children were already found.
            return new ActivityCreditInfoBinding((ConstraintLayout) rootView, credit, creditLabel, creditMall,
                    creditRecord, creditRecordLabel, binding);
        }
        // Reached only through break. For example, if credit and creditLabel exist but creditMall
        // is missing, id still holds R.id.creditMall, the message names that entry, and no later
        // view is checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
