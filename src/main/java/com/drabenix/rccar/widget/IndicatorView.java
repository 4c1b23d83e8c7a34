/*
 * Draws a horizontal track with one dot per entry in levels and a label under each, and marks the
 * selected entry with a filled dot, a ring and larger text. The constructor reads colours and text
 * sizes from styled attributes and builds a Paint for each part. onDraw works out the margins and
 * the dot spacing (step) from the measured width on every frame. setCurrentIndex slides the whole
 * view by translationX so the selected dot lands at the view's horizontal centre, and recolours
 * the selected dot and ring. Because step is 0 until the first draw, onDraw replays
 * setCurrentIndex once so the starting index gets its real offset.
 */
package com.drabenix.rccar.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.drabenix.rccar.R;
import com.drabenix.rccar.utils.BitmapUtil;
import com.drabenix.rccar.utils.AppLog;

public class IndicatorView extends View {

    /**
     * Selected entry. Only 0, 1 and 2 move the view and recolour; any other value leaves those
     * alone and draws no highlight.
     */
    private int currentIndex;
    private float textSize;

    private int lineColor;
    private int dotColor;
    private int selectedDotColor;
    private int selectedRingColor;
    private int textColor;

    private float selectedTextSize;
    private int selectedTextColor;

    private Paint linePaint;
    private Paint dotPaint;
    private Paint selectedDotPaint;
    private Paint ringPaint;
    private Paint textPaint;
    private Paint selectedTextPaint;

    /**
     * Stays true until the first onDraw, when step is first known and the current index is applied
     * once.
     */
    private boolean needsInit = true;
    private int marginStart;
    private String[] levels = new String[]{"初级", "中级", "高级"};
    /**
     * Pixel distance between neighbouring dots, set in onDraw; it is 0 before the first draw.
     */
    private int step;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        initPaints();
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        // Each getter index is the attribute's position in R.styleable.IndicatorView.
        // Reordering that array changes which colour or size feeds each field.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.IndicatorView);
        lineColor = typedArray.getColor(0, getResources().getColor(R.color.color_59ffffff));
        dotColor = typedArray.getColor(1, getResources().getColor(R.color.color_c1c1c1));
        selectedDotColor = typedArray.getColor(4, getResources().getColor(R.color.color_006ce3));
        selectedRingColor = typedArray.getColor(5, getResources().getColor(R.color.color_006ce3));
        textColor = typedArray.getColor(2, getResources().getColor(R.color.color_80ffffff));
        selectedTextColor = typedArray.getColor(6, getResources().getColor(R.color.white));
        // Both text sizes fall back to dp values (14 and 16) converted to pixels when the layout
        // leaves them unset.
        textSize = typedArray.getDimension(3, BitmapUtil.dpToPx(context, 14f));
        selectedTextSize = typedArray.getDimension(7, BitmapUtil.dpToPx(context, 16f));
        typedArray.recycle();
    }

    private void initPaints() {
        linePaint = new Paint();
        linePaint.setColor(lineColor);
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(BitmapUtil.dpToPx(getContext(), 5));

        dotPaint = new Paint();
        dotPaint.setColor(dotColor);
        dotPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        dotPaint.setAntiAlias(true);

        selectedDotPaint = new Paint();
        selectedDotPaint.setColor(selectedDotColor);
        selectedDotPaint.setStyle(Paint.Style.FILL);
        selectedDotPaint.setAntiAlias(true);

        ringPaint = new Paint();
        ringPaint.setColor(selectedRingColor);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(BitmapUtil.dpToPx(getContext(), 1.5f));
        ringPaint.setAntiAlias(true);

        textPaint = new Paint();
        textPaint.setColor(textColor);
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(textSize);

        selectedTextPaint = new Paint();
        selectedTextPaint.setColor(selectedTextColor);
        selectedTextPaint.setAntiAlias(true);
        selectedTextPaint.setTextSize(selectedTextSize);
    }


    /**
     * Worked case with step 305: index 0 animates translationX to 305, so dot 0 moves from
     * marginStart to marginStart + step, the centre; index 2 animates to -305, pulling dot 2 back
     * to the same centre.
     */
    public void setCurrentIndex(int index) {
        this.currentIndex = index;
        AppLog.logInfo("this.getX() -> " + getX());
        if (index == 0) {
            ObjectAnimator.ofFloat(this, "translationX", getTranslationX(),
                    step).setDuration(200).start();
            // These colours replace the selectedDotColor and selectedRingColor read from
            // attributes, so after any call with 0 to 2 the attribute values no longer show.
            selectedDotPaint.setColor(getResources().getColor(R.color.color_006ce3));
            ringPaint.setColor(getResources().getColor(R.color.color_bfd7f7));
        } else if (index == 1) {
            ObjectAnimator.ofFloat(this, "translationX", getTranslationX(),
                    0).setDuration(200).start();
            selectedDotPaint.setColor(getResources().getColor(R.color.color_531fb9));
            ringPaint.setColor(getResources().getColor(R.color.color_edbefe));
        } else if (index == 2) {
            ObjectAnimator.ofFloat(this, "translationX", getTranslationX(),
                    -step).setDuration(200).start();
            selectedDotPaint.setColor(getResources().getColor(R.color.color_ff700c));
            ringPaint.setColor(getResources().getColor(R.color.color_ffecd3));
        }
        invalidate();
    }

    /**
     * Returns the dot spacing, which is 0 until the view has drawn once.
     */
    public int getDeliverX() {
        return step;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getMeasuredWidth();
        getMeasuredHeight();

        // Each side keeps a 65dp margin, and the line runs between the two margins at 8dp from the
        // top.
        marginStart = BitmapUtil.dpToPx(getContext(), 65);
        int marginEnd = width - BitmapUtil.dpToPx(getContext(), 65);
        float lineTop = BitmapUtil.dpToPx(getContext(), 8);

        // Integer spacing for three dots. Example: width 1000px with a 195px margin gives step
        // (1000 - 390) / 2 = 305, so dots sit at 195, 500 and 805.
        step = (width - marginStart * 2) / 2;

        if (needsInit) {
            // setCurrentIndex calls invalidate, which queues one more frame after this one.
            setCurrentIndex(currentIndex);
            needsInit = false;
        }
        canvas.drawLine(marginStart, lineTop, marginEnd, lineTop, linePaint);
        for (int i = 0; i < levels.length; i++) {
            String text;
            float textWidth;
            float textY;
            Paint paint;
            // Every dot gets the base 5dp circle first; the selected one is then painted over in
            // the same radius, with a 6dp stroked ring around it.
            canvas.drawCircle(marginStart + i * step, lineTop,
                    BitmapUtil.dpToPx(getContext(), 5), dotPaint);
            if (currentIndex == i) {
                canvas.drawCircle(marginStart + currentIndex * step, lineTop,
                        BitmapUtil.dpToPx(getContext(), 5), selectedDotPaint);
                canvas.drawCircle(marginStart + currentIndex * step, lineTop,
                        BitmapUtil.dpToPx(getContext(), 6), ringPaint);
                text = levels[i];
                // Despite its name, this is the text's start x. It subtracts half of character
                // count times text size to roughly centre the label under its dot; two characters
                // at 48px start 48px left of the dot.
                textWidth = marginStart + i * step - levels[i].length() * selectedTextSize / 2;
                // The baseline sits one text size plus 15dp below the top, clear of the track at
                // 8dp.
                textY = selectedTextSize + BitmapUtil.dpToPx(getContext(), 15);
                paint = selectedTextPaint;
            } else {
                text = levels[i];
                textWidth = marginStart + i * step - levels[i].length() * textSize / 2;
                textY = textSize + BitmapUtil.dpToPx(getContext(), 15);
                paint = textPaint;
            }
            canvas.drawText(text, textWidth, textY, paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Reports the spec size minus padding on each axis; onDraw's margins and spacing come from
        // this width.
        setMeasuredDimension(
                View.MeasureSpec.getSize(widthMeasureSpec) - getPaddingStart() - getPaddingEnd(),
                View.MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom());
    }

}
