/*
 * Records microphone audio into a temporary file and plays it back. The start and stop buttons
 * drive one shared MediaRecorder and are enabled in turn, so only one of them is active at a time.
 * Each play press builds a new MediaPlayer for the last recorded file and disables play until
 * playback completes.
 */
package com.lanlabex.glasscutter.ui.activity;

import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.lanlabex.glasscutter.databinding.ActivityRecordBinding;

import java.io.File;
import java.io.IOException;

public class RecordActivity extends AppCompatActivity {

    ActivityRecordBinding binding;

    private final MediaRecorder mediaRecorder = new MediaRecorder();
    private MediaPlayer mediaPlayer;
    private File audioFile = null;

    private String msg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRecordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.start.setOnClickListener(view -> {
            // MediaRecorder needs its calls in this order: audio source, then output format, then
            // encoder and output file, then prepare, then start.
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.DEFAULT);
            try {
                // Creates a new record_*.amr file in the default temp directory on every start; if
                // this or prepare throws, the buttons keep their state.
                audioFile = File.createTempFile("record_", ".amr");
                mediaRecorder.setOutputFile(audioFile.getAbsolutePath());
                mediaRecorder.prepare();
                mediaRecorder.start();
                binding.start.setEnabled(false);
                binding.stop.setEnabled(true);
            } catch (IOException e) {
                e.printStackTrace();
            }

        });

        binding.stop.setOnClickListener(view -> {
                // Stop only runs once a start press has set audioFile.
                if(audioFile != null) {
                    mediaRecorder.stop();
                    binding.start.setEnabled(true);
                    binding.stop.setEnabled(false);
                }
        });


        binding.play.setOnClickListener(view -> {
            if (audioFile != null){
                try {
                    mediaPlayer = new MediaPlayer();
                    mediaPlayer.setDataSource(audioFile.getAbsolutePath());
                    mediaPlayer.prepare();
                    mediaPlayer.start();
                    binding.play.setEnabled(false);
                    // On completion the player is stopped, released and the field cleared, and
                    // play is enabled again for the next press.
                    mediaPlayer.setOnCompletionListener(mediaPlayer1 -> {
                        binding.play.setEnabled(true);
                        mediaPlayer.stop();
                        mediaPlayer.release();
                        mediaPlayer = null;
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Leaving the screen releases the recorder, ending a recording still running, so the
     * microphone and its native resources are not held after it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mediaRecorder.release();
    }
}
