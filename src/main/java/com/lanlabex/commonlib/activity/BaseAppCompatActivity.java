package com.lanlabex.commonlib.activity;

import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.lanlabex.commonlib.R;

/**
 * The base of the app's screens: a toolbar with a back button and a title, and the status bar colour.
 */
public class BaseAppCompatActivity extends AppCompatActivity {

    /**
     * Hides the action bar's own title, because the title goes in the toolbar's R.id.title view.
     * The back arrow finishes the activity.
     */
    public void setToolBar(Toolbar toolbar) {
        // Must come before getSupportActionBar, which is null until a toolbar is set.
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    public void setToolBar(Toolbar toolbar, String title) {
        setToolBar(toolbar);
        TextView titleView = toolbar.findViewById(R.id.title);
        // A toolbar layout without R.id.title takes no title, and nothing fails.
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    /**
     * backgroundColor is the toolbar's colour, as an ARGB int (-1 is white).
     */
    public void setToolBar(Toolbar toolbar, String title, int backgroundColor) {
        setToolBar(toolbar, title);
        // Set after the title, so this colour is the one that stays.
        toolbar.setBackgroundColor(backgroundColor);
    }

    public void setStatusBarColor(int color) {
        getWindow().setStatusBarColor(color);
    }
}
