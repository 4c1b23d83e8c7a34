// Stand-in for Android-Image-Cropper's CropImageView (com.theartofdev.edmodo.cropper), which the
// Maven registry does not serve. It shows the picture from a Uri, lays a crop window of the set
// aspect ratio over it (drag inside to move it, drag a corner to resize it) and crops the bitmap
// to that window.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

public class CropImageView extends FrameLayout {

    public enum ScaleType {
        FIT_CENTER,
        CENTER,
        CENTER_CROP,
        CENTER_INSIDE
    }

    public interface OnCropImageCompleteListener {
        void onCropImageComplete(CropImageView view, CropResult result);
    }

    /** Outcome of getCroppedImageAsync(). */
    public static class CropResult {
        private final Bitmap bitmap;

        CropResult(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }
    }

    private static final int MAX_DECODE_SIZE = 2048;

    private final ImageView imageView;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Matrix imageMatrix = new Matrix();
    private final RectF imageRect = new RectF();
    private final RectF cropRect = new RectF();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadePaint = new Paint();
    private Bitmap bitmap;
    private ScaleType scaleType = ScaleType.FIT_CENTER;
    /**
     * With 1 by 1 here, the window keeps a square ratio even if setAspectRatio is never called. In
     * the library the default window is free-form, and a ratio holds only once fixed aspect ratio
     * is turned on.
     */
    private int aspectX = 1;
    private int aspectY = 1;
    private OnCropImageCompleteListener completeListener;
    private int touchMode;
    private float lastX;
    private float lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setWillNotDraw(false);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(0xAAFFFFFF);
        borderPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        shadePaint.setColor(0xB0000000);
    }

    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        aspectX = aspectRatioX;
        aspectY = aspectRatioY;
        resetCropRect();
    }

    public ScaleType getScaleType() {
        return scaleType;
    }

    public void setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
        layoutImage();
    }

    /** Decodes the picture off the main thread, then shows it. */
    public void setImageUriAsync(final Uri uri) {
        if (uri == null) {
            return;
        }
        new Thread(() -> {
            final Bitmap decoded = decode(uri);
            mainHandler.post(() -> setImageBitmap(decoded));
        }).start();
    }

    public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
        completeListener = listener;
    }

    /** The part of the picture under the crop window, or null while no picture is shown. */
    public Bitmap getCroppedImage() {
        if (bitmap == null || cropRect.isEmpty()) {
            return null;
        }
        Matrix inverse = new Matrix();
        imageMatrix.invert(inverse);
        RectF src = new RectF(cropRect);
        inverse.mapRect(src);
        int left = Math.max(0, Math.round(src.left));
        int top = Math.max(0, Math.round(src.top));
        int right = Math.min(bitmap.getWidth(), Math.round(src.right));
        int bottom = Math.min(bitmap.getHeight(), Math.round(src.bottom));
        if (right <= left || bottom <= top) {
            return null;
        }
        return Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top);
    }

    /** Crops off the main thread and hands the result to the OnCropImageCompleteListener. */
    public void getCroppedImageAsync() {
        // Runs even when no listener is set, and the result is then dropped. The library instead
        // throws IllegalArgumentException when no OnCropImageCompleteListener is set.
        new Thread(() -> {
            final Bitmap cropped = getCroppedImage();
            mainHandler.post(() -> {
                if (completeListener != null) {
                    completeListener.onCropImageComplete(CropImageView.this, new CropResult(cropped));
                }
            });
        }).start();
    }

    /** Puts the crop window back: the largest of the aspect ratio, centred on the shown picture. */
    public void resetCropRect() {
        RectF bounds = new RectF(imageRect);
        bounds.intersect(0, 0, getWidth(), getHeight());
        if (bounds.isEmpty() || aspectX <= 0 || aspectY <= 0) {
            cropRect.set(bounds);
        } else {
            float ratio = aspectX / (float) aspectY;
            float w = bounds.width();
            float h = w / ratio;
            if (h > bounds.height()) {
                h = bounds.height();
                w = h * ratio;
            }
            cropRect.set(bounds.centerX() - w / 2, bounds.centerY() - h / 2,
                    bounds.centerX() + w / 2, bounds.centerY() + h / 2);
        }
        invalidate();
    }

    private void setImageBitmap(Bitmap decoded) {
        bitmap = decoded;
        imageView.setImageBitmap(decoded);
        layoutImage();
    }

    /**
     * Reads no EXIF orientation, so a rotated photo is shown and cropped as stored. The library
     * turns it upright using its EXIF data.
     */
    private Bitmap decode(Uri uri) {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            while (bounds.outWidth / options.inSampleSize > MAX_DECODE_SIZE
                    || bounds.outHeight / options.inSampleSize > MAX_DECODE_SIZE) {
                options.inSampleSize *= 2;
            }
            try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (IOException | RuntimeException e) {
            // A Uri that cannot be read leaves no picture and reports nothing, whereas the library
            // passes the error to its OnSetImageUriCompleteListener.
            return null;
        }
    }

    private void layoutImage() {
        imageMatrix.reset();
        imageRect.setEmpty();
        int width = getWidth();
        int height = getHeight();
        if (bitmap != null && width > 0 && height > 0) {
            float bw = bitmap.getWidth();
            float bh = bitmap.getHeight();
            float fit = Math.min(width / bw, height / bh);
            float scale;
            switch (scaleType) {
                case CENTER:
                    scale = 1f;
                    break;
                case CENTER_CROP:
                    scale = Math.max(width / bw, height / bh);
                    break;
                case CENTER_INSIDE:
                    scale = Math.min(1f, fit);
                    break;
                default:
                    scale = fit;
                    break;
            }
            imageMatrix.setScale(scale, scale);
            imageMatrix.postTranslate((width - bw * scale) / 2, (height - bh * scale) / 2);
            imageRect.set(0, 0, bw, bh);
            imageMatrix.mapRect(imageRect);
        }
        imageView.setImageMatrix(imageMatrix);
        resetCropRect();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutImage();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (cropRect.isEmpty()) {
            return;
        }
        Path shade = new Path();
        shade.setFillType(Path.FillType.EVEN_ODD);
        shade.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        shade.addRect(cropRect, Path.Direction.CW);
        canvas.drawPath(shade, shadePaint);
        canvas.drawRect(cropRect, borderPaint);
    }

    private static final int TOUCH_NONE = 0;
    private static final int TOUCH_MOVE = 1;
    private static final int TOUCH_CORNER = 2;
    private float anchorX;
    private float anchorY;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchMode = pickTouchMode(x, y);
                lastX = x;
                lastY = y;
                return touchMode != TOUCH_NONE;
            case MotionEvent.ACTION_MOVE:
                if (touchMode == TOUCH_MOVE) {
                    moveCropRect(x - lastX, y - lastY);
                } else if (touchMode == TOUCH_CORNER) {
                    resizeCropRect(x, y);
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchMode = TOUCH_NONE;
                return true;
            default:
                return touchMode != TOUCH_NONE;
        }
    }

    /** Near a corner: resize against the opposite corner; inside: move. */
    private int pickTouchMode(float x, float y) {
        if (cropRect.isEmpty()) {
            return TOUCH_NONE;
        }
        float slop = 24 * getResources().getDisplayMetrics().density;
        float[][] corners = {
                {cropRect.left, cropRect.top, cropRect.right, cropRect.bottom},
                {cropRect.right, cropRect.top, cropRect.left, cropRect.bottom},
                {cropRect.left, cropRect.bottom, cropRect.right, cropRect.top},
                {cropRect.right, cropRect.bottom, cropRect.left, cropRect.top}};
        for (float[] c : corners) {
            if (Math.abs(x - c[0]) < slop && Math.abs(y - c[1]) < slop) {
                anchorX = c[2];
                anchorY = c[3];
                return TOUCH_CORNER;
            }
        }
        return cropRect.contains(x, y) ? TOUCH_MOVE : TOUCH_NONE;
    }

    private void moveCropRect(float dx, float dy) {
        RectF bounds = new RectF(imageRect);
        bounds.intersect(0, 0, getWidth(), getHeight());
        dx = Math.max(bounds.left - cropRect.left, Math.min(bounds.right - cropRect.right, dx));
        dy = Math.max(bounds.top - cropRect.top, Math.min(bounds.bottom - cropRect.bottom, dy));
        cropRect.offset(dx, dy);
    }

    private void resizeCropRect(float x, float y) {
        RectF bounds = new RectF(imageRect);
        bounds.intersect(0, 0, getWidth(), getHeight());
        float minSize = 48 * getResources().getDisplayMetrics().density;
        float ratio = aspectX > 0 && aspectY > 0 ? aspectX / (float) aspectY : 0;
        x = Math.max(bounds.left, Math.min(bounds.right, x));
        y = Math.max(bounds.top, Math.min(bounds.bottom, y));
        float w = Math.max(minSize, Math.abs(x - anchorX));
        float h = Math.max(minSize, Math.abs(y - anchorY));
        if (ratio > 0) {
            // Keep the ratio: the smaller side decides, so the window stays inside the picture.
            if (w / ratio > h) {
                w = h * ratio;
            } else {
                h = w / ratio;
            }
        }
        float left = x < anchorX ? anchorX - w : anchorX;
        float top = y < anchorY ? anchorY - h : anchorY;
        RectF next = new RectF(left, top, left + w, top + h);
        if (bounds.contains(next)) {
            cropRect.set(next);
        }
    }
}
