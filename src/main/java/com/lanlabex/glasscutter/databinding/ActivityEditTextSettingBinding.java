/*
 * Binds the activity_edit_text_setting layout to an EditText input, a TextView save and a toolbar
 * binding. inflate builds the tree and calls bind. bind finds the three children in that order and
 * throws, naming the first absent ID, if any is missing.
 */
package com.lanlabex.glasscutter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlabex.glasscutter.R;

public final class ActivityEditTextSettingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * bind casts the view under R.id.input to EditText, so that view must be an EditText or a
     * subclass of it.
     */
    @NonNull
    public final EditText input;

    /**
     * Typed as TextView; whatever view carries R.id.save must be a TextView or a subclass.
     */
    @NonNull
    public final TextView save;

    @NonNull
    public final ToolBarLayoutBinding toolbar;

    private ActivityEditTextSettingBinding(@NonNull ConstraintLayout rootView, @NonNull EditText input,
                                          @NonNull TextView save, @NonNull ToolBarLayoutBinding toolbar) {
        this.rootView = rootView;
        this.input = input;
        this.save = save;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEditTextSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached root with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEditTextSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never handed to the inflater; the explicit addView below does the
        // attaching.
        View root = inflater.inflate(R.layout.activity_edit_text_setting, parent, false);
        // With this flag true, a null parent causes a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEditTextSettingBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // id is updated before each search so the error path after the block always knows
            // which lookup failed.
            id = R.id.input;
            EditText input = ViewBindings.findChildViewById(rootView, R.id.input);
            if (input == null) {
                break missingId;
            }

            id = R.id.save;
            TextView save = ViewBindings.findChildViewById(rootView, R.id.save);
            if (save == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }
            // Runs only once the toolbar view has been found.
            ToolBarLayoutBinding binding = ToolBarLayoutBinding.bind(toolbar);

            // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new ActivityEditTextSettingBinding((ConstraintLayout) rootView, input, save, binding);
        }
        // For example, if input is found but save is not, id holds R.id.save and the toolbar is
        // never checked; the message names save's entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
