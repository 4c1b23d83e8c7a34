// Stand-in for NodeMediaClient's NodePlayer (cn.nodemedia), which the Maven registry does not
// serve (the real one plays RTMP/FLV streams with native code). This one plays the input URL with
// android.media.MediaPlayer into the NodePlayerView's surface. The buffer-time and hardware
// settings of the real player have no MediaPlayer counterpart; they are kept without effect.
package cn.nodemedia;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.view.Surface;

import java.io.IOException;

public class NodePlayer implements NodePlayerView.SurfaceListener {

    private final Context context;
    private MediaPlayer mediaPlayer;
    private NodePlayerView playerView;
    private Surface surface;
    private String inputUrl;
    private int bufferTime;
    private int maxBufferTime;
    private boolean hwEnable;
    private boolean subscribe;
    private boolean prepared;
    private int bufferPercent;

    public NodePlayer(Context context) {
        this.context = context;
    }

    public void setBufferTime(int bufferTime) {
        this.bufferTime = bufferTime;
    }

    public void setMaxBufferTime(int maxBufferTime) {
        this.maxBufferTime = maxBufferTime;
    }

    public void setHWEnable(boolean enable) {
        this.hwEnable = enable;
    }

    public void setSubscribe(boolean subscribe) {
        this.subscribe = subscribe;
    }

    public void setPlayerView(NodePlayerView view) {
        if (playerView != null) {
            playerView.setSurfaceListener(null);
        }
        playerView = view;
        if (view != null) {
            view.setSurfaceListener(this);
        }
    }

    public void setInputUrl(String url) {
        this.inputUrl = url;
    }

    @Override
    public void onSurface(Surface newSurface) {
        surface = newSurface;
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(newSurface);
        }
    }

    /** Opens inputUrl and plays it once it is prepared. Returns 0, or -1 if it cannot be opened. */
    public int start() {
        stop();
        MediaPlayer player = new MediaPlayer();
        player.setAudioAttributes(new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE).build());
        player.setOnPreparedListener(mp -> {
            prepared = true;
            mp.start();
        });
        player.setOnBufferingUpdateListener((mp, percent) -> bufferPercent = percent);
        player.setOnVideoSizeChangedListener((mp, width, height) -> {
            if (playerView != null) {
                playerView.setVideoSize(width, height);
            }
        });
        try {
            player.setDataSource(context, android.net.Uri.parse(inputUrl));
        } catch (IOException | RuntimeException e) {
            player.release();
            return -1;
        }
        if (surface != null) {
            player.setSurface(surface);
        }
        mediaPlayer = player;
        player.prepareAsync();
        return 0;
    }

    public int stop() {
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
        bufferPercent = 0;
        return 0;
    }

    public void release() {
        stop();
        setPlayerView(null);
    }

    public boolean isPlaying() {
        return mediaPlayer != null && prepared && mediaPlayer.isPlaying();
    }

    /** Played position in ms. */
    public long getCurrentPosition() {
        return mediaPlayer != null && prepared ? mediaPlayer.getCurrentPosition() : 0;
    }

    /** Buffered position in ms (the played position while the length is unknown, as for live streams). */
    public long getBufferPosition() {
        if (mediaPlayer == null || !prepared) {
            return 0;
        }
        int duration = mediaPlayer.getDuration();
        if (duration <= 0) {
            return mediaPlayer.getCurrentPosition();
        }
        return (long) duration * bufferPercent / 100;
    }
}
