/*
 * Launch packs the URL and a flag into the Intent. onCreate makes a VideoView the whole content,
 * attaches playback controls and starts the stream read from the "url" extra.
 */
package com.normevia.laltsq.video;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

/** Plays one video URL full screen. */
public class PLVideoViewNewActivity extends Activity {
    public static void Launch(Context context, String url, boolean flag) {
        context.startActivity(new Intent(context, PLVideoViewNewActivity.class).putExtra("url", url).putExtra("flag", flag));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VideoView videoView = new VideoView(this);
        setContentView(videoView);
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("url")));
        // VideoView keeps this start request and begins playing once the source is prepared.
        videoView.start();
    }
}
