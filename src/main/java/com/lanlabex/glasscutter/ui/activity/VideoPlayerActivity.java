/*
 * Plays two videos in sequence, full screen, with black status and navigation bars and the screen
 * kept on. The player is built and started in onCreate, then released in onPause, where the field
 * is set to null so a second pause does nothing.
 */
package com.lanlabex.glasscutter.ui.activity;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.lanlabex.commonlib.utils.Utils;
import com.lanlabex.glasscutter.R;

public class VideoPlayerActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);

        PlayerView playerView = findViewById(R.id.player);
        Utils.setAndroidNativeLightStatusBar(this, false);

        Window window = getWindow();
        // Bar colors take effect only with translucent status cleared and system bar backgrounds
        // drawn by the window.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.black));
        window.setNavigationBarColor(getColor(R.color.black));
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);


        player = new SimpleExoPlayer.Builder(this).build();
        // Items queue in the order added, so the first one plays first.
        player.addMediaItem(MediaItem.fromUri("http://media-host.example:2019/video2.mp4"));
        player.addMediaItem(MediaItem.fromUri("http://media-host.example:2019/video.mp4"));

        player.prepare();
        player.play();

        playerView.setPlayer(player);
    }

    SimpleExoPlayer player;

    @Override
    public void onPause() {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
        super.onPause();
    }
}
