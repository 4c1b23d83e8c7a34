package com.drabenix.rccar.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;

import cn.jzvd.JZUtils;
import cn.jzvd.JzvdStd;

import com.drabenix.rccar.R;

public class LotoVideoView extends JzvdStd {

    public LotoVideoView(Context context) {
        super(context);
    }

    public LotoVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The context must be an Activity; any other context type throws ClassCastException on the
     * back tap.
     */
    private static void finishHost(Context context, View view) {
        ((Activity) context).finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_loto_video;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // view_loto_video must contain R.id.back, or findViewById returns null and this line
        // throws.
        findViewById(R.id.back).setOnClickListener(v -> {
            finishHost(context, v);
        });
    }

    @Override
    public void onStatePreparing() {
        super.onStatePreparing();
        topContainer.setVisibility(VISIBLE);
    }

    @Override
    public void updateStartImage() {
        // A state of 5 shows the suspend image and 8 hides startButton. A state of 7 shows the play image and keeps
        // replayTextView visible by returning early. Any other value sets the play image without touching startButton's
        // visibility. Every path except 7 hides replayTextView.
        if (state == 5) {
            startButton.setVisibility(VISIBLE);
            startButton.setImageResource(R.drawable.bin_video_suspend);
        } else if (state == 8) {
            startButton.setVisibility(INVISIBLE);
        } else {
            if (state == 7) {
                startButton.setVisibility(VISIBLE);
                startButton.setImageResource(R.drawable.bin_video_play);
                replayTextView.setVisibility(VISIBLE);
                return;
            }
            startButton.setImageResource(R.drawable.bin_video_play);
        }
        replayTextView.setVisibility(GONE);
    }

    @Override
    public void onCompletion() {
        Runtime.getRuntime().gc();
        cancelProgressTimer();
        dismissBrightnessDialog();
        dismissProgressDialog();
        dismissVolumeDialog();
        onStateAutoComplete();
        mediaInterface.release();
        JZUtils.scanForActivity(getContext()).getWindow().clearFlags(WindowManager.LayoutParams
                .FLAG_KEEP_SCREEN_ON);
        // Passes 0 as the saved progress for jzDataSource.getCurrentUrl().
        JZUtils.saveProgress(getContext(), jzDataSource.getCurrentUrl(), 0L);
    }
}
