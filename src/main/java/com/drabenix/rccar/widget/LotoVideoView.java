package com.drabenix.rccar.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;

import cn.jzvd.JzvdStd;

import com.drabenix.rccar.R;

import video.VideoPlayerUtils;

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
    public void o(Context context) {
        super.o(context);
        // view_loto_video must contain R.id.back, or findViewById returns null and this line
        // throws.
        findViewById(R.id.back).setOnClickListener(v -> {
            finishHost(context, v);
        });
    }

    @Override
    public void n0() {
        super.n0();
        s.setVisibility(VISIBLE);
    }

    @Override
    public void I0() {
        // A b of 5 shows the suspend image and 8 hides m. A b of 7 shows the play image and keeps
        // w0 visible by returning early. Any other value sets the play image without touching m's
        // visibility. Every path except 7 hides w0.
        if (b == 5) {
            m.setVisibility(VISIBLE);
            m.setImageResource(R.drawable.bin_video_suspend);
        } else if (b == 8) {
            m.setVisibility(INVISIBLE);
        } else {
            if (b == 7) {
                m.setVisibility(VISIBLE);
                m.setImageResource(R.drawable.bin_video_play);
                w0.setVisibility(VISIBLE);
                return;
            }
            m.setImageResource(R.drawable.bin_video_play);
        }
        w0.setVisibility(GONE);
    }

    @Override
    public void p() {
        Runtime.getRuntime().gc();
        c();
        i();
        j();
        k();
        v();
        h.release();
        VideoPlayerUtils.findActivity(getContext()).getWindow().clearFlags(WindowManager.LayoutParams
                .FLAG_KEEP_SCREEN_ON);
        // Passes 0 as the saved progress for d.c().
        VideoPlayerUtils.saveProgress(getContext(), d.c(), 0L);
    }
}
