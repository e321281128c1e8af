package cv;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.mirovel.android.core.view.R;

/**
 * Shrinks the text size in 1px steps until the whole text fits in one line across the view's
 * width.
 */
public class FontAutoScaleTextView extends FontTextView {

    private Paint textPaint = new Paint();

    private float minTextSize;

    private float preferredTextSize;

    private String oldText;

    public FontAutoScaleTextView(Context context) {
        this(context, null);
    }

    public FontAutoScaleTextView(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.autoScaleTextViewStyle);
    }

    public FontAutoScaleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a =
                context.obtainStyledAttributes(attrs, R.styleable.AutoScaleTextView, defStyleAttr, 0);

        // The default of 10 is in pixels, the unit getDimension returns.
        minTextSize = a.getDimension(R.styleable.AutoScaleTextView_minTextSize, 10);
        a.recycle();

        // The styled size is the starting point for every refit. The setTextSize calls in
        // refitText do not change it.
        preferredTextSize = getTextSize();
    }


    @Override
    public void setAlpha(float alpha) {
        super.setAlpha(alpha);
    }

    public void setMinTextSize(float minTextSize) {
        this.minTextSize = minTextSize;
    }

    /**
     * Resize the text size to fit the specified width
     *
     * @param text  the text to fit
     * @param width the width to fit width.
     */
    private void refitText(final String text, final int width) {

        // Recorded before the early return, so an unchanged text is not refit again by
        // onTextChanged.
        oldText = text;

        if (width <= 0 || text == null || text.length() == 0)
            return;

        int drawablesW = 0;

        int paddingsW = 0;

        if (getCompoundDrawables()[0] != null) {
            drawablesW += getCompoundDrawables()[0].getIntrinsicWidth();
            paddingsW += getCompoundDrawablePadding();
        }

        if (getCompoundDrawables()[2] != null) {
            drawablesW += getCompoundDrawables()[2].getIntrinsicWidth();
            paddingsW += getCompoundDrawablePadding();
        }

        // Width left for text after the view padding, the start/end compound drawables and one
        // drawable padding for each.
        final int availableWidth = width - getPaddingLeft() - getPaddingRight() - drawablesW - paddingsW;

		/*
         * Set the text scale and measure it. If the text is too big for the
		 * view then reduce the text scale and re-measure.
		 */

        textPaint.set(getPaint());

        float testTextSize = preferredTextSize;

        float measuredWidth = 0;

        // Example: preferred 20px, min 10px, text first fits at 14px. The sizes 20, 19 … 14 are
        // tried. The fit needs strictly less than availableWidth.
        while (testTextSize >= minTextSize) {
            textPaint.setTextSize(testTextSize); // Set current test text size
            measuredWidth = textPaint.measureText(text); // Measure the current text
            if (measuredWidth < availableWidth || testTextSize <= minTextSize) {
                break;
            }
            testTextSize = Math.max(testTextSize - 1f, minTextSize);
        }

        // Use Android's text scaling to actually scale the view
        this.setTextSize(TypedValue.COMPLEX_UNIT_PX, testTextSize);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int before, int after) {
        // Refit only when the content differs from the last fitted text.
        boolean textDiff = text != null && !text.equals(oldText);
        if (textDiff) {
            refitText(text.toString(), getWidth());
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Only width affects the fit, so height-only changes skip refitting.
        if (w != oldw) {
            refitText(getText().toString(), w);
        }
    }
}
