/*
 * Extends NodePlayerView to pass texture lifecycle events on to an optional RenderCallback and to
 * capture the current video frame as a bitmap. Each texture override first runs the superclass
 * handler, then notifies the callback if one is set.
 */
package com.drabenix.rccar.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import cn.nodemedia.NodePlayerView;

public class LotoNodePlayerView extends NodePlayerView {

    public interface RenderCallback {

        void onSurfaceAvailable(Surface surface, int width, int height);

        void onSurfaceChanged(int width, int height);

        void onSurfaceDestroyed();
    }

    private RenderCallback renderCallback;

    public LotoNodePlayerView(Context context) {
        super(context);
    }

    public LotoNodePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LotoNodePlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int w, int h) {
        super.onSurfaceTextureAvailable(surfaceTexture, w, h);
        if (renderCallback != null) {
            // The Surface argument is always null here, so receivers get only the width and
            // height.
            renderCallback.onSurfaceAvailable(null, w, h);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        super.onSurfaceTextureDestroyed(surface);
        if (renderCallback != null) {
            // The texture is released here only when a callback is registered. Returning false
            // tells TextureView not to release the texture itself.
            surface.release();
            renderCallback.onSurfaceDestroyed();
        }
        return false;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int w, int h) {
        super.onSurfaceTextureSizeChanged(surface, w, h);
        if (renderCallback != null) {
            renderCallback.onSurfaceChanged(w, h);
        }
    }

    public void setRenderCallback(RenderCallback renderCallback) {
        this.renderCallback = renderCallback;
    }

    public interface ScreenShotCallback {
        void onCaptured(Bitmap bitmap);
    }

    /**
     * Runs synchronously and does nothing unless the render view is a TextureView and callback is
     * non-null. The RGB_565 bitmap matches this view's size, has no alpha, and getBitmap scales
     * the frame into it.
     */
    public void takeScreenShot(ScreenShotCallback callback) {
        if (getRenderView() != null
                && getRenderView() instanceof TextureView
                && callback != null) {
            Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.RGB_565);
            bitmap = ((TextureView) getRenderView()).getBitmap(bitmap);
            callback.onCaptured(bitmap);
        }
    }

}
