// Stand-in for NodeMediaClient's NodePlayerView (cn.nodemedia), which the Maven registry does not
// serve: the view a NodePlayer draws into. It holds a SurfaceView or a TextureView (RenderType)
// and lays it out for the video size (UIViewContentMode).
package cn.nodemedia;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

public class NodePlayerView extends FrameLayout implements TextureView.SurfaceTextureListener, SurfaceHolder.Callback {

    public enum RenderType {
        SURFACEVIEW,
        TEXTUREVIEW
    }

    public enum UIViewContentMode {
        ScaleToFill,
        ScaleAspectFit,
        ScaleAspectFill
    }

    /** What a player needs from the view: the surface coming and going. */
    interface SurfaceListener {
        void onSurface(Surface surface);
    }

    private View renderView;
    private UIViewContentMode contentMode = UIViewContentMode.ScaleAspectFit;
    private Surface surface;
    private SurfaceListener surfaceListener;
    private int videoWidth;
    private int videoHeight;

    public NodePlayerView(Context context) {
        this(context, null);
    }

    public NodePlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NodePlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setRenderType(RenderType.SURFACEVIEW);
    }

    public void setRenderType(RenderType renderType) {
        if (renderView != null) {
            removeView(renderView);
            setSurface(null);
        }
        if (renderType == RenderType.TEXTUREVIEW) {
            TextureView textureView = new TextureView(getContext());
            textureView.setSurfaceTextureListener(this);
            renderView = textureView;
        } else {
            SurfaceView surfaceView = new SurfaceView(getContext());
            surfaceView.getHolder().addCallback(this);
            renderView = surfaceView;
        }
        addView(renderView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setUIViewContentMode(UIViewContentMode mode) {
        this.contentMode = mode;
        requestLayout();
    }

    public View getRenderView() {
        return renderView;
    }

    void setSurfaceListener(SurfaceListener listener) {
        this.surfaceListener = listener;
        if (listener != null && surface != null) {
            listener.onSurface(surface);
        }
    }

    void setVideoSize(int width, int height) {
        videoWidth = width;
        videoHeight = height;
        post(this::requestLayout);
    }

    private void setSurface(Surface newSurface) {
        surface = newSurface;
        if (surfaceListener != null) {
            surfaceListener.onSurface(newSurface);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        int height = bottom - top;
        int w = width;
        int h = height;
        if (contentMode != UIViewContentMode.ScaleToFill && videoWidth > 0 && videoHeight > 0) {
            float scale = contentMode == UIViewContentMode.ScaleAspectFit
                    ? Math.min(width / (float) videoWidth, height / (float) videoHeight)
                    : Math.max(width / (float) videoWidth, height / (float) videoHeight);
            w = Math.round(videoWidth * scale);
            h = Math.round(videoHeight * scale);
        }
        int l = (width - w) / 2;
        int t = (height - h) / 2;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == renderView) {
                child.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
                child.layout(l, t, l + w, t + h);
            } else {
                child.layout(0, 0, child.getMeasuredWidth(), child.getMeasuredHeight());
            }
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        setSurface(new Surface(surfaceTexture));
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        Surface old = surface;
        setSurface(null);
        if (old != null) {
            old.release();
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        setSurface(holder.getSurface());
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        setSurface(null);
    }
}
