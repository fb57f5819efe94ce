/*
 * Draws circular progress as a full ring in the back colour with an arc in the fill colour on top,
 * starting at the top and sweeping clockwise. Colours, progress and stroke thickness come from XML
 * attributes or setters, and each setter redraws the view. The oval's bounds are recomputed in
 * onLayout from the thickness, so the stroke stays inside the view.
 */
package br.com.fennobex.looke.ui.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import br.com.fennobex.looke.R;

public class RoundedProgressView extends View {

    private Paint paint = new Paint();
    /**
     * Bounds are real only after onLayout sets them from the view size.
     */
    private RectF rectF = new RectF(0,0,getWidth(),getHeight());
    private int backColor;
    private int fillColor;
    private int progress;
    private int thickness = 5;

    private static final int DEFAULT_THICKNESS = 5;
    public static final int MAX_PROGRESS = 100;

    public RoundedProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        parseAttributes(attrs);
    }

    public RoundedProgressView(Context context, AttributeSet attrs) {
        // Uses the platform progress bar style attribute as the default style.
        this(context, attrs, android.R.attr.progressBarStyle);
    }

    /**
     * Reads no attributes, so both colours stay 0 (transparent) and thickness stays 5.
     */
    public RoundedProgressView(Context context){
        super(context);
    }

    public void setBackColor(int color){
        backColor = color;
        invalidate();
    }

    public void setFillColor(int color){
        fillColor = color;
        invalidate();
    }

    public void setThickness(int thickness) {
        this.thickness = thickness;

        // Keeps the stroke no wider than half the current width.
        if (this.thickness > this.getWidth() / 2) {
            this.thickness = this.getWidth() / 2;
        }

        invalidate();
    }

    public int getProgress(){
        return progress;
    }

    public int getThickness() {
        return this.thickness;
    }

    public int getBackColor() {
        return this.backColor;
    }

    public int getFillColor() {
        return this.fillColor;
    }

    public void setProgress(int progress){
        this.progress = progress;

        // Progress is clamped to 0..100, so 150 becomes 100 and -5 becomes 0.
        if(this.progress > MAX_PROGRESS)
            this.progress = MAX_PROGRESS;
        else if(this.progress < 0)
            this.progress = 0;

        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Inset of about half the stroke plus two pixels: thickness 5 gives 5 - 2 + 2 = 5, then 4
        // because it is odd; thickness 6 gives 6 - 3 + 2 = 5.
        int startPosition = thickness - (thickness/2) + 2;

        if (thickness % 2  != 0) {
            startPosition--;
        }

        rectF.top = rectF.left = startPosition;
        rectF.right = getWidth() - startPosition;
        rectF.bottom = getHeight() - startPosition;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(Color.TRANSPARENT);
        canvas.drawPaint(paint);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(backColor);
        paint.setStrokeWidth(thickness);
        canvas.drawOval(rectF, paint);
        // The fill arc is one pixel wider than the track so it covers the ring's edges.
        paint.setStrokeWidth(thickness + 1);
        paint.setColor(fillColor);
        // 270 degrees is the top of the oval. The sweep uses integer arithmetic, so progress 50
        // gives 365 * 50 / 100 = 182 degrees, and progress 100 gives 365.
        canvas.drawArc(rectF, 270, 365 * progress / 100, false, paint);
    }

    // Startup	================================================================================

    private void parseAttributes(AttributeSet attrs){
        // In the layout editor attributes are skipped and the field defaults are kept.
        if(!isInEditMode()){
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.RoundedProgressView);
            try{
                backColor = typedArray.getColor(R.styleable.RoundedProgressView_backColor , Color.GRAY);
                fillColor = typedArray.getColor(R.styleable.RoundedProgressView_fillColor , Color.DKGRAY);
                progress  = typedArray.getInt  (R.styleable.RoundedProgressView_progress  , 0);
                thickness = typedArray.getInt  (R.styleable.RoundedProgressView_thickness , DEFAULT_THICKNESS);
            } finally {
                typedArray.recycle();
            }
        }
    }
}
