/*
 * Shows the agreement text from an asset file as HTML in a dialog that back and outside taps do
 * not dismiss. Each link in the text is swapped for a span that opens UserProtocolActivity, with a
 * title and an address taken from Configs. The caller supplies the ok and cancel handlers, which
 * must close the dialog themselves.
 */
package com.lanlabex.glasscutter.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanlabex.commonlib.utils.Utils;
import com.lanlabex.glasscutter.config.Configs;
import com.lanlabex.glasscutter.databinding.DialogUserProtocolTipBinding;
import com.lanlabex.glasscutter.login.loginlib.UserProtocolActivity;

/**
 * First-run dialog with the agreement text from assets; its links open the agreement pages, and
 * the caller wires up ok and cancel.
 */
public class UserProtocolTipDialog extends Dialog {
    /**
     * Used to read the asset and to start the agreement page on a tap.
     */
    private final Activity activity;
    private final DialogUserProtocolTipBinding binding;

    public UserProtocolTipDialog(@NonNull Context context, Activity activity) {
        super(context);
        this.activity = activity;
        binding = DialogUserProtocolTipBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // A wrap-content window would collapse the layout's 0dp widths to nothing.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Only the caller's ok and cancel handlers can close it.
        setCancelable(false);
        setTextViewHTML(binding.textInfo, Utils.getFromAssets(activity, "text/user_protocol_confirm.txt"));
    }

    public void setOkClickListener(View.OnClickListener clickListener) {
        binding.ok.setOnClickListener(clickListener);
    }

    public void setCancelClickListener(View.OnClickListener clickListener) {
        binding.cancel.setOnClickListener(clickListener);
    }

    /**
     * The href "user" opens the user agreement, any other the privacy policy.
     */
    private void setTextViewHTML(TextView text, String html) {
        // Html.fromHtml turns each a tag into a URLSpan whose URL is the raw href text.
        CharSequence sequence = Html.fromHtml(html);
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(sequence);
        // Each URLSpan is replaced by a ClickableSpan over the same range with the same flags. The
        // URLSpan is removed so a tap does not also try to open the href as a web address.
        for (URLSpan span : strBuilder.getSpans(0, sequence.length(), URLSpan.class)) {
            ClickableSpan clickable = new ClickableSpan() {
                public void onClick(View view) {
                    Intent intent = new Intent(activity, UserProtocolActivity.class);
                    // Exact match on the href. Any other value, including an empty one, opens the
                    // privacy page.
                    if (span.getURL().equals("user")) {
                        intent.putExtra("title", "用户协议");
                        intent.putExtra("url", Configs.global.app.getUserProtocolUrl());
                    } else {
                        intent.putExtra("title", "隐私政策");
                        intent.putExtra("url", Configs.global.app.getUserPrivateUrl());
                    }
                    activity.startActivity(intent);
                }
            };
            strBuilder.setSpan(clickable, strBuilder.getSpanStart(span), strBuilder.getSpanEnd(span), strBuilder.getSpanFlags(span));
            strBuilder.removeSpan(span);
        }
        text.setText(strBuilder);
        // Without LinkMovementMethod the TextView would not pass taps to the spans.
        text.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
