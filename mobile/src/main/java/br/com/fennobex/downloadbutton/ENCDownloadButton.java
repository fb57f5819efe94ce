/*
 * Circular download button: a FrameLayout that draws a stroked ring with a progress arc over it
 * and centres an ImageView showing an icon for the current state. XML attributes are read before
 * init builds the image view, so the parsed scale type, colours, thickness and state apply from
 * the start. Layout fixes the ring bounds from the thickness. The first draw shrinks the icon to
 * 60% of the button so it fits inside the ring. setState picks the icon, setProgress moves the
 * arc, and both trigger a redraw.
 */
package br.com.fennobex.downloadbutton;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ENCDownloadButton extends FrameLayout {
    public static final int MAX_PROGRESS = 100;

    public static final int STATE_IDLE = 0;
    public static final int STATE_DOWNLOADING = 1;
    public static final int STATE_DONE = 2;
    private static final int DEFAULT_THICKNESS = 5;
    private static final int TASK_RESIZE_IMAGE = 0;

    private int backColor;
    private int fillColor;
    private int progress;
    private Paint paint = new Paint();
    private boolean hasResized = false;
    /**
     * Starts empty because the view has no size yet; onLayout sets the real bounds before any
     * draw.
     */
    private RectF rectF = new RectF(0, 0, getWidth(), getHeight());
    private int thickness = DEFAULT_THICKNESS;
    private ImageView mBackgroundImage;
    private Drawable mIdleDrawable;
    private Drawable mDownloadingDrawable;
    private Drawable mDoneDrawable;
    private ImageView.ScaleType mScaleType = ImageView.ScaleType.FIT_CENTER;
    private int mState;

    /**
     * Marks ints that hold one of the STATE_ constants; kept in source only.
     */
    @ENCDownloadState
    @Retention(RetentionPolicy.SOURCE)
    public @interface ENCDownloadState {}

    public ENCDownloadButton(Context context) {
        super(context);
        init();
    }

    public ENCDownloadButton(Context context, AttributeSet attrs) {
        // Passes progressBarStyle as the default style attribute so attribute parsing runs on the
        // three-argument path.
        this(context, attrs, android.R.attr.progressBarStyle);
    }

    public ENCDownloadButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Must run before init, whose setState(mState) and ImageView setup use the parsed state
        // and scale type.
        parseAttributes(attrs);
        init();
    }

    private void init() {
        // A ViewGroup skips onDraw by default; without this the ring and arc would never be
        // painted.
        setWillNotDraw(false);

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;

        mBackgroundImage = new ImageView(getContext());
        mBackgroundImage.setScaleType(mScaleType);
        mBackgroundImage.setLayoutParams(lp);
        addView(mBackgroundImage);

        setState(mState);
    }

    /**
     * Set the background image
     */
    private void setBackgroundImage(int resId){
        mBackgroundImage.setImageResource(resId);
    }

    private void setBackgroundImage(Drawable drawable){
        mBackgroundImage.setImageDrawable(drawable);
    }

    /**
     * Only stores the drawable; the shown icon changes on the next setState call.
     */
    public void setIdleDrawable(Drawable idleDrawable) {
        mIdleDrawable = idleDrawable;
    }

    public void setDownloadingDrawable(Drawable downloadingDrawable) {
        this.mDownloadingDrawable = downloadingDrawable;
    }

    public void setDoneDrawable(Drawable doneDrawable) {
        this.mDoneDrawable = doneDrawable;
    }

    /**
     * Set the background color of the progress circle
     * @param backColor Color integer value
     */
    public void setBackColor(int backColor) {
        this.backColor = backColor;
        invalidate();
    }

    /**
     * Set the fill color of the progress arc
     * @param fillColor Color integer value
     */
    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
        invalidate();
    }

    /**
     * Set circle thickness
     * @param thickness the circle thickness
     */
    public void setThickness(int thickness) {
        this.thickness = thickness;


        // Keeps the stroke from passing the centre once the view has a width, e.g. width 40 and
        // thickness 30 give 20; before layout the width is 0 and no clamp happens.
        if (this.getWidth() > 0 && this.thickness > this.getWidth() / 2){
            this.thickness = this.getWidth() / 2;
        }

        invalidate();
    }

    /**
     * @return Retorna o valor do progresso
     */
    public int getProgress() {
        return progress;
    }

    /**
     * @return Retorna o valor da espessura do progresso
     */
    public int getThickness() {
        return thickness;
    }

    /**
     * @return Retorna o valor em formato int da cor de background
     */
    public int getBackColor() {
        return backColor;
    }

    /**
     * @return Retorna o valor em formato int da cor de preenchimento
     */
    public int getFillColor() {
        return fillColor;
    }

    public void setProgress(int progress) {
        this.progress = progress;

        // Clamps to 0..100, so setProgress(150) draws a full ring and setProgress(-5) draws none.
        if (this.progress > 100) {
            this.progress = 100;
        } else if (this.progress < 0) {
            this.progress = 0;
        }

        invalidate();
    }

    public void setScaleType(ImageView.ScaleType scaleType) {
        mScaleType = scaleType;

        // The image view may not exist yet; init later applies mScaleType when it creates it.
        if(mBackgroundImage != null) {
            mBackgroundImage.setScaleType(scaleType);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);


        // A stroke is centred on its path, so half of it would fall outside the view unless the
        // oval is inset. The inset is half the thickness plus 2, minus 1 when the thickness is
        // odd. Thickness 5 gives 5-2+2=5, then 4. Thickness 6 gives 6-3+2=5.
        int adjust = thickness - thickness / 2 + 2;

        if (thickness % 2 != 0) adjust--;

        rectF.left = rectF.top = adjust;
        rectF.right = getWidth() - adjust;
        rectF.bottom = getHeight() - adjust;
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

        // One pixel wider than the back ring so the filled arc fully covers it.
        paint.setStrokeWidth(thickness + 1);
        paint.setColor(fillColor);


        // Starts at 270°, the top, and sweeps clockwise using integer maths. Progress 50 gives
        // 365*50/100=182 degrees; progress 100 gives 365.
        canvas.drawArc(rectF, 270, 365 * progress / MAX_PROGRESS, false, paint);

        // Runs on every draw, but redrawImage acts only the first time.
        redrawImage(getWidth(), getHeight());
    }

    /**
     * Imagem de backgroud pode ser até 40% menor que o botão, o restante entre a
     * imagem e a borda será preenchido pelo progessobar
     */
    private void redrawImage(int newWidth, int newHeight) {
        // hasResized limits the sizing to the first draw, so later size changes leave the icon as
        // it is. Without it, each draw would set new layout params and request another layout.
        if (mBackgroundImage == null || hasResized) {
            return;
        }

        ViewGroup.LayoutParams params = mBackgroundImage.getLayoutParams();
        double scalePercent = 0.4;

        // Shrinks each side by 40%, e.g. width 100 gives round(100-40)=60.
        int width = (int) Math.round(newWidth - newWidth * scalePercent);
        int height = (int) Math.round(newHeight - newHeight * scalePercent);
        params.width = width;
        params.height = height;
        mBackgroundImage.setLayoutParams(params);

        hasResized = true;
    }

    private void parseAttributes(AttributeSet attrs) {
        // In the layout editor nothing is read, so the colours stay 0, the thickness stays 5 and
        // the state stays idle.
        if (!isInEditMode()) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ENCDownloadButton);

            try {
                this.backColor = typedArray.getColor(R.styleable.ENCDownloadButton_backColor, Color.GRAY);
                this.fillColor = typedArray.getColor(R.styleable.ENCDownloadButton_fillColor, Color.DKGRAY);
                this.progress = typedArray.getInt(R.styleable.ENCDownloadButton_progress, 0);
                this.thickness = typedArray.getInt(R.styleable.ENCDownloadButton_progress_thickness, DEFAULT_THICKNESS);
                this.mIdleDrawable = typedArray.getDrawable(R.styleable.ENCDownloadButton_ic_idle);
                this.mDownloadingDrawable = typedArray.getDrawable(R.styleable.ENCDownloadButton_ic_downloading);
                this.mDoneDrawable = typedArray.getDrawable(R.styleable.ENCDownloadButton_ic_done);

                // The attribute holds an index into ScaleType.values(), defaulting to FIT_CENTER's
                // ordinal.
                int scaleTypePos = typedArray.getInt(R.styleable.ENCDownloadButton_scaleType, ImageView.ScaleType.FIT_CENTER.ordinal());
                this.mScaleType = ImageView.ScaleType.values()[scaleTypePos];

                this.mState = typedArray.getInt(R.styleable.ENCDownloadButton_state, STATE_IDLE);

            } finally {
                // In finally so the TypedArray is recycled even if a read throws.
                typedArray.recycle();
            }
        }
    }

    @ENCDownloadState
    public int getState() {
        return mState;
    }

    public void setState(@ENCDownloadState int state) {
        mState = state;

        // Any value other than the three constants is stored but leaves the icon unchanged.
        switch (mState) {
            case STATE_IDLE:
                setStateIdle();
                break;
            case STATE_DOWNLOADING:
                setStateDownloading();
                break;
            case STATE_DONE:
                setStateDone();
                break;
        }
    }

    private void setStateIdle() {
        // Falls back to the bundled ic_download resource when no idle drawable is set; the other
        // states do the same with their own resources.
        if (mIdleDrawable != null) {
            setBackgroundImage(mIdleDrawable);

        } else {
            setBackgroundImage(R.drawable.ic_download);
        }

        invalidate();
    }

    private void setStateDone() {
        if (mDoneDrawable != null) {
            setBackgroundImage(mDoneDrawable);
        } else {
            setBackgroundImage(R.drawable.ic_download_action);
        }

        invalidate();
    }

    private void setStateDownloading() {
        if (mDownloadingDrawable != null) {
            setBackgroundImage(mDownloadingDrawable);
        } else {
            setBackgroundImage(R.drawable.ic_downloading_action);
        }

        invalidate();
    }
}
