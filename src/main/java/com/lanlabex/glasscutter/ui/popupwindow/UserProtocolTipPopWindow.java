/*
 * Shows a popup whose body is an HTML text asset with links, plus two buttons. The constructor
 * inflates the layout, loads the asset and passes it to setTextViewHTML, which rewrites every
 * URLSpan through makeLinkClickable so that a tap opens UserProtocolActivity instead of the raw
 * link. The ok and cancel views are looked up at the end of the constructor, so their listeners
 * can only be attached afterwards through the two setters.
 */
package com.lanlabex.glasscutter.ui.popupwindow;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.lanlabex.commonlib.popwindow.WnPopupWindow;
import com.lanlabex.commonlib.utils.Utils;
import com.lanlabex.glasscutter.R;
import com.lanlabex.glasscutter.login.loginlib.UserProtocolActivity;

public class UserProtocolTipPopWindow extends WnPopupWindow {

    private TextView ok,cancel;
    public UserProtocolTipPopWindow(Activity activity) {
        super(activity, R.layout.dialog_user_protocol_tip);

        TextView textInfo = findViewById(R.id.textInfo);
        String text = Utils.getFromAssets(activity,"text/user_protocol_confirm.txt");
        setTextViewHTML(textInfo, text);


        // Touches outside the popup do not dismiss it, and it takes no focus; update() follows so
        // that these flags reach the window.
        setOutsideTouchable(false);
        setFocusable(false);
        update();
        ok = findViewById(R.id.ok);
        cancel = findViewById(R.id.cancel);
    }
    public void setOkClickListener(View.OnClickListener clickListener)
    {
        ok.setOnClickListener(clickListener);
    }
    public void setCancelClickListener(View.OnClickListener clickListener)
    {
        cancel.setOnClickListener(clickListener);
    }
    protected void makeLinkClickable(SpannableStringBuilder strBuilder, final URLSpan span)
    {
        int start = strBuilder.getSpanStart(span);
        int end = strBuilder.getSpanEnd(span);
        int flags = strBuilder.getSpanFlags(span);
        ClickableSpan clickable = new ClickableSpan() {
            public void onClick(View view) {
                Log.i("Url",span.getURL());
                Intent intent = new Intent(activity, UserProtocolActivity.class);
                // Only an href of exactly "user" selects the user agreement; any other href opens
                // the privacy policy page.
                if(span.getURL().equals("user")) {
                    intent.putExtra("title", "用户协议");
                    intent.putExtra("url","https://www.company.example/cutterprotocol");
                } else {
                    intent.putExtra("title", "隐私政策");
                    intent.putExtra("url","https://www.company.example/cutterprivate");
                }
                activity.startActivity(intent);
            }
        };
        // The new span covers the same range with the same flags, and the URLSpan is removed so
        // that a tap fires only this handler and not the default link opening.
        strBuilder.setSpan(clickable, start, end, flags);
        strBuilder.removeSpan(span);
    }

    protected void setTextViewHTML(TextView text, String html)
    {
        CharSequence sequence = Html.fromHtml(html);
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(sequence);
        // All URLSpans are gathered into an array first, so replacing them in the loop does not
        // disturb the iteration.
        URLSpan[] urls = strBuilder.getSpans(0, sequence.length(), URLSpan.class);
        for(URLSpan span : urls) {   //循环把链接发过去
            makeLinkClickable(strBuilder, span);
        }
        text.setText(strBuilder);
        // Without LinkMovementMethod the TextView would not pass touches on to the clickable
        // spans.
        text.setMovementMethod(LinkMovementMethod.getInstance());       //设置相应TextView的点击事件
    }
}
