/*
 * Binds the activity_exchange_code layout to eight references: text views, an EditText, an
 * ImageView, a WebView and a toolbar binding. The inflate overloads create the tree and delegate
 * to bind. bind checks errorText, exchange, exchangeCode, exchangeRecord, scan, scan_text, toolbar
 * and webView in that order, and throws at the first one missing. Unlike the field order, the
 * toolbar binding is built before webView is looked up, so a missing webView is found only after
 * that binding already exists.
 */
package com.lanlabex.glasscutter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlabex.glasscutter.R;

public final class ActivityExchangeCodeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final TextView exchange;

    @NonNull
    public final EditText exchangeCode;

    @NonNull
    public final TextView exchangeRecord;

    @NonNull
    public final ImageView scan;

    @NonNull
    public final TextView scanText;

    @NonNull
    public final ToolBarLayoutBinding toolbar;

    /**
     * bind casts the view under R.id.webView to WebView, so that ID must belong to a WebView or a
     * subclass of it.
     */
    @NonNull
    public final WebView webView;

    private ActivityExchangeCodeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView errorText,
                                       @NonNull TextView exchange, @NonNull EditText exchangeCode,
                                       @NonNull TextView exchangeRecord, @NonNull ImageView scan,
                                       @NonNull TextView scanText, @NonNull ToolBarLayoutBinding toolbar,
                                       @NonNull WebView webView) {
        this.rootView = rootView;
        this.errorText = errorText;
        this.exchange = exchange;
        this.exchangeCode = exchangeCode;
        this.exchangeRecord = exchangeRecord;
        this.scan = scan;
        this.scanText = scanText;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityExchangeCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityExchangeCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach; parent only supplies layout params, and the flag is
        // handled by the addView below.
        View root = inflater.inflate(R.layout.activity_exchange_code, parent, false);
        // parent must be non-null when this is true, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityExchangeCodeBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Recording the ID before each lookup lets the code after the block report exactly
            // which view stopped the binding.
            id = R.id.errorText;
            TextView errorText = ViewBindings.findChildViewById(rootView, R.id.errorText);
            if (errorText == null) {
                break missingId;
            }

            id = R.id.exchange;
            TextView exchange = ViewBindings.findChildViewById(rootView, R.id.exchange);
            if (exchange == null) {
                break missingId;
            }

            id = R.id.exchangeCode;
            // A view under this ID that is not an EditText raises ClassCastException here, not the
            // missing-view error.
            EditText exchangeCode = ViewBindings.findChildViewById(rootView, R.id.exchangeCode);
            if (exchangeCode == null) {
                break missingId;
            }

            id = R.id.exchangeRecord;
            TextView exchangeRecord = ViewBindings.findChildViewById(rootView, R.id.exchangeRecord);
            if (exchangeRecord == null) {
                break missingId;
            }

            id = R.id.scan;
            ImageView scan = ViewBindings.findChildViewById(rootView, R.id.scan);
            if (scan == null) {
                break missingId;
            }

            // The layout ID is R.id.scan_text while the field is scanText; this lookup uses the
            // resource ID as it is written.
            id = R.id.scan_text;
            TextView scanText = ViewBindings.findChildViewById(rootView, R.id.scan_text);
            if (scanText == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }
            // The toolbar binding is created before webView is checked; if webView turns out to be
            // missing, this binding is dropped and the error path runs.
            ToolBarLayoutBinding binding = ToolBarLayoutBinding.bind(toolbar);

            // webView is the last required view, so id here is the last value it can hold before
            // the return.
            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, R.id.webView);
            if (webView == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; toolbar's binding comes before webView in the
            // constructor's parameter order.
            return new ActivityExchangeCodeBinding((ConstraintLayout) rootView, errorText, exchange,
                    exchangeCode, exchangeRecord, scan, scanText, binding, webView);
        }
        // For example, if every view but scan_text and webView exists, the search stops at
        // scan_text, so id holds R.id.scan_text, the message names that entry, and webView is
        // never searched for.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
