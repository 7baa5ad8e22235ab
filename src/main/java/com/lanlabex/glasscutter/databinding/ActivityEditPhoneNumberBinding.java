/*
 * Binds the activity_edit_phone_number layout to seven references: four text views, a
 * LinearLayout, an ImageView and a toolbar binding. Either inflate overload creates the view tree
 * and passes it to bind. bind looks up the six plain views in field order and then the toolbar,
 * and throws at the first one missing. The result keeps the root and every child in final fields,
 * so it reflects the tree as it was when bound.
 */
package com.lanlabex.glasscutter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlabex.glasscutter.R;

public final class ActivityEditPhoneNumberBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView changePhoneNumber;

    @NonNull
    public final TextView description;

    /**
     * bind casts the view under R.id.numberLine to LinearLayout, so the layout must declare that
     * ID on a LinearLayout or a subclass of it.
     */
    @NonNull
    public final LinearLayout numberLine;

    /**
     * The view under R.id.phoneImage must be an ImageView or a subclass, since bind casts to that
     * type.
     */
    @NonNull
    public final ImageView phoneImage;

    @NonNull
    public final TextView phoneLabel;

    @NonNull
    public final TextView phoneNumber;

    @NonNull
    public final ToolBarLayoutBinding toolbar;

    /**
     * Private, so only this class creates instances, and its one caller, bind, passes no null
     * argument.
     */
    private ActivityEditPhoneNumberBinding(@NonNull ConstraintLayout rootView, @NonNull TextView changePhoneNumber,
                                          @NonNull TextView description, @NonNull LinearLayout numberLine,
                                          @NonNull ImageView phoneImage, @NonNull TextView phoneLabel,
                                          @NonNull TextView phoneNumber, @NonNull ToolBarLayoutBinding toolbar) {
        this.rootView = rootView;
        this.changePhoneNumber = changePhoneNumber;
        this.description = description;
        this.numberLine = numberLine;
        this.phoneImage = phoneImage;
        this.phoneLabel = phoneLabel;
        this.phoneNumber = phoneNumber;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEditPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment, so the root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEditPhoneNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; parent only shapes the layout params, and attachment
        // follows below only if the caller asked for it.
        View root = inflater.inflate(R.layout.activity_edit_phone_number, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEditPhoneNumberBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Each lookup first records its ID in id, so a break at any point carries the right ID
            // to the error path.
            id = R.id.changePhoneNumber;
            TextView changePhoneNumber = ViewBindings.findChildViewById(rootView, R.id.changePhoneNumber);
            if (changePhoneNumber == null) {
                break missingId;
            }

            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, R.id.description);
            if (description == null) {
                break missingId;
            }

            id = R.id.numberLine;
            // A view with this ID that is not a LinearLayout fails here with ClassCastException,
            // before the missing-view check.
            LinearLayout numberLine = ViewBindings.findChildViewById(rootView, R.id.numberLine);
            if (numberLine == null) {
                break missingId;
            }

            id = R.id.phoneImage;
            ImageView phoneImage = ViewBindings.findChildViewById(rootView, R.id.phoneImage);
            if (phoneImage == null) {
                break missingId;
            }

            id = R.id.phoneLabel;
            TextView phoneLabel = ViewBindings.findChildViewById(rootView, R.id.phoneLabel);
            if (phoneLabel == null) {
                break missingId;
            }

            id = R.id.phoneNumber;
            TextView phoneNumber = ViewBindings.findChildViewById(rootView, R.id.phoneNumber);
            if (phoneNumber == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }
            // Only reached when all seven lookups succeeded, so bind gets a non-null toolbar view.
            ToolBarLayoutBinding binding = ToolBarLayoutBinding.bind(toolbar);

            // The root must be a ConstraintLayout for this cast; the arguments follow the
            // constructor's parameter order.
            return new ActivityEditPhoneNumberBinding((ConstraintLayout) rootView, changePhoneNumber, description,
                    numberLine, phoneImage, phoneLabel, phoneNumber, binding);
        }
        // For example, if changePhoneNumber through phoneLabel exist but phoneNumber does not, id
        // holds R.id.phoneNumber, the toolbar is never looked up, and the message names
        // phoneNumber's resource entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
