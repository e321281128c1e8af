/*
 * Draws two side-by-side bars followed by a text label, with each bar as wide as its share of a
 * total amount. init reads the colors, text size and an optional bar divider width from XML and
 * builds the three paints. onMeasure and onSizeChanged store the size and fill in any spacing
 * widths not fixed by a setter, using fractions of the view width. setValues supplies the amounts
 * and the label. Drawing starts only once both the size and the values have arrived, and onDraw
 * recomputes the three rects lazily whenever a size change or a setter has cleared isCalculated.
 */
package cv;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.mirovel.android.core.base.SizeUnit;
import com.mirovel.android.core.view.R;
import com.mirovel.android.core.view.customfont.CustomFontHelper;

public class SingleBarView extends View {
    private String displayText;
    private Paint leftPaint;
    private RectF leftRect;
    private Paint rightPaint;
    private RectF rightRect;
    private Paint textPaint;
    private RectF textRect;
    /**
     * A value of -1 marks a size, width or amount that is not known yet; calculateRects and
     * setInitialized both test for it.
     */
    private float width = -1.0f;
    private float height = -1.0f;
    private float totalBarWidth = -1.0f;
    private float rightTextWidth = -1.0f;
    private float textDividerWidth = -1.0f;
    private float barDividerWidth = -1.0f;
    private float minBarWidth = -1.0f;
    /**
     * Each flag records that a setter or an XML attribute fixed the matching width, so that
     * setWidthAndHeight stops overwriting it with a fraction of the view width.
     */
    private boolean isRightTextWidthSet = false;
    private boolean isTextDividerWidthSet = false;
    private boolean isBarDividerWidthSet = false;
    private boolean isMinBarWidthSet = false;
    private int totalAmount = -1;
    private int leftAmount = -1;
    private int rightAmount = -1;
    /**
     * isInitialized only ever changes from false to true. isCalculated is cleared whenever an
     * input changes, so that calculateRects runs again on the next draw.
     */
    private boolean isInitialized = false;
    private boolean isCalculated = false;

    public SingleBarView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(attributeSet);
    }

    public SingleBarView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        init(attributeSet);
    }

    private void init(AttributeSet attributeSet) {
        int leftColor = Color.RED;
        int rightColor = Color.GREEN;
        int textColor = Color.GRAY;
        // This 12sp default is used when there are no attributes or when sbv_text_size is absent.
        float textSize = SizeUnit.SP.toPx(getContext(), 12);
        if (attributeSet != null) {
            TypedArray attributes = getContext().getTheme().obtainStyledAttributes(attributeSet, R.styleable.SingleBarView, 0, 0);
            try {
                leftColor = attributes.getColor(R.styleable.SingleBarView_sbv_left_color, Color.RED);
                rightColor = attributes.getColor(R.styleable.SingleBarView_sbv_right_color, Color.GREEN);
                textColor = attributes.getColor(R.styleable.SingleBarView_sbv_text_color, Color.GRAY);
                // The -1 default doubles as the "not given" marker that the next check relies on.
                this.barDividerWidth = attributes.getDimension(R.styleable.SingleBarView_sbv_bar_divider_width, -1.0f);
                if (this.barDividerWidth != -1.0f) {
                    this.isBarDividerWidthSet = true;
                }
                // getDimensionPixelSize works in whole pixels, so the float default is cast to int
                // and the result widens back to float.
                textSize = attributes.getDimensionPixelSize(R.styleable.SingleBarView_sbv_text_size, (int) textSize);
            } finally {
                attributes.recycle();
            }
        }
        this.leftRect = new RectF(0.0f, 0.0f, 0.0f, 0.0f);
        this.rightRect = new RectF(0.0f, 0.0f, 0.0f, 0.0f);
        this.textRect = new RectF(0.0f, 0.0f, 0.0f, 0.0f);
        this.leftPaint = new Paint();
        this.leftPaint.setAntiAlias(true);
        this.leftPaint.setColor(leftColor);
        this.leftPaint.setStyle(Paint.Style.FILL);
        this.rightPaint = new Paint();
        this.rightPaint.setAntiAlias(true);
        this.rightPaint.setColor(rightColor);
        this.rightPaint.setStyle(Paint.Style.FILL);
        this.textPaint = new TextPaint();
        this.textPaint.setColor(textColor);
        this.textPaint.setAntiAlias(true);
        // The font lookup is skipped in edit mode and when no helper instance exists. A null
        // typeface leaves the paint's default in place.
        if (!isInEditMode() && CustomFontHelper.getInstance() != null) {
            Typeface typeFace = CustomFontHelper.getInstance().getTypeFace(getContext(), attributeSet);
            if (typeFace != null) {
                this.textPaint.setTypeface(typeFace);
            }
        }
        this.textPaint.setTextAlign(Paint.Align.LEFT);
        this.textPaint.setTextSize(textSize);
        // Sample values so that the layout preview has a bar to draw: 2 and 6 out of 12 fill two
        // thirds of the bar room and leave the rest empty.
        if (isInEditMode()) {
            this.totalAmount = 12;
            this.leftAmount = 2;
            this.rightAmount = 6;
            this.displayText = "14.343";
        }
    }

    @Override // android.view.View
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The size is read through getWidth and getHeight, the current layout size, which is 0
        // before the first layout. onSizeChanged calls this again once the real size is set.
        setWidthAndHeight();
    }

    @Override // android.view.View
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        setWidthAndHeight();
    }

    public void setFont(String fontName) {
        this.textPaint.setTypeface(CustomFontHelper.getInstance().getTypeFace(getContext(), fontName));
    }

    /**
     * Defaults scale with the view width. For a 300px wide view, the text column is 60px, the bar
     * divider 9px, the text divider 12px and the minimum bar 3px.
     */
    private void setWidthAndHeight() {
        this.width = getWidth();
        this.height = getHeight();
        if (!this.isRightTextWidthSet) {
            this.rightTextWidth = (float) (this.width * 0.2d);
        }
        if (!this.isBarDividerWidthSet) {
            this.barDividerWidth = (float) (this.width * 0.03d);
        }
        if (!this.isTextDividerWidthSet) {
            this.textDividerWidth = (float) (this.width * 0.04d);
        }
        if (!this.isMinBarWidthSet) {
            this.minBarWidth = (float) (this.width * 0.01d);
        }
        setInitialized();
        // Cleared after every size pass, so the next onDraw rebuilds the rects from the new
        // widths.
        this.isCalculated = false;
    }

    private void calculateRects() {
        float leftBarWidth;
        float rightBarWidth;
        // Runs at most once per change of inputs, and only after all three amounts have been
        // given.
        if (!this.isCalculated && this.totalAmount != -1 && this.leftAmount != -1 && this.rightAmount != -1) {
            // This is the room left for the two bars after the text column, both dividers and the
            // horizontal padding. With the 300px defaults and no padding it is 300 - 60 - 12 - 9 =
            // 219px.
            this.totalBarWidth = ((((this.width - this.rightTextWidth) - this.textDividerWidth) - this.barDividerWidth) - getPaddingLeft()) - getPaddingRight();
            if (this.leftAmount != 0) {
                // Each bar gets its proportional share: the preview's 2 of 12 gives 219 * 2 / 12 =
                // 36.5px, and 6 of 12 gives 109.5px. The amounts need not add up to the total, so
                // part of the room can stay empty.
                leftBarWidth = (this.leftAmount * this.totalBarWidth) / this.totalAmount;
            } else {
                leftBarWidth = 0.0f;
            }
            if (this.rightAmount != 0) {
                rightBarWidth = (this.rightAmount * this.totalBarWidth) / this.totalAmount;
            } else {
                rightBarWidth = 0.0f;
            }
            // A nonzero amount is never drawn narrower than minBarWidth, while a zero amount stays
            // at zero width.
            if (leftBarWidth < this.minBarWidth && this.leftAmount != 0) {
                leftBarWidth = this.minBarWidth;
            }
            if (rightBarWidth < this.minBarWidth && this.rightAmount != 0) {
                rightBarWidth = this.minBarWidth;
            }
            this.leftRect.left = getPaddingLeft();
            this.leftRect.right = this.leftRect.left + leftBarWidth;
            this.leftRect.top = getPaddingTop();
            this.leftRect.bottom = this.height - getPaddingBottom();
            this.rightRect.left = this.leftRect.right;
            // The bar divider gap is added only when both bars have width, so a lone bar has no
            // gap before it.
            if (!(leftBarWidth == 0.0f || rightBarWidth == 0.0f)) {
                this.rightRect.left += this.barDividerWidth;
            }
            this.rightRect.right = this.rightRect.left + rightBarWidth;
            this.rightRect.top = getPaddingTop();
            this.rightRect.bottom = this.height - getPaddingBottom();
            // The label starts after the right bar's actual end rather than at a fixed column, so
            // it moves with the bars' combined width.
            this.textRect.left = this.rightRect.right + this.textDividerWidth;
            this.textRect.right = this.width - getPaddingRight();
            this.textRect.top = getPaddingTop();
            this.textRect.bottom = this.height - getPaddingBottom();
            this.isCalculated = true;
        }
    }

    @Override // android.view.View
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until setInitialized has seen both the size and the values.
        if (this.isInitialized && this.leftRect != null && this.rightRect != null && this.textRect != null) {
            calculateRects();
            canvas.drawRect(this.leftRect, this.leftPaint);
            canvas.drawRect(this.rightRect, this.rightPaint);
            // The baseline centers the text vertically: centerY minus the mean of descent and
            // ascent. Ascent is negative, so an ascent of -11 and a descent of 3 put the baseline
            // 4px below the center.
            canvas.drawText(this.displayText, this.textRect.left, this.textRect.centerY() - ((this.textPaint.descent() + this.textPaint.ascent()) / 2.0f), this.textPaint);
        }
    }

    public void setRightTextWidthFromValue(String value) {
        // Sizes the text column to fit a sample string in the current paint, so set the text size
        // and typeface before calling this.
        this.rightTextWidth = this.textPaint.measureText(value, 0, value.length());
        this.isCalculated = false;
        this.isRightTextWidthSet = true;
    }

    public void setRightTextWidth(int widthDp) {
        // Each dp setter converts its value and marks it as fixed, which overrides the fractional
        // default. None of these setters invalidates, so the change shows on the next draw.
        this.rightTextWidth = SizeUnit.DP.toPx(getContext(), widthDp);
        this.isCalculated = false;
        this.isRightTextWidthSet = true;
    }

    public void setTextDividerWidth(int widthDp) {
        this.textDividerWidth = SizeUnit.DP.toPx(getContext(), widthDp);
        this.isCalculated = false;
        this.isTextDividerWidthSet = true;
    }

    public void setBarDividerWidth(int widthDp) {
        this.barDividerWidth = SizeUnit.DP.toPx(getContext(), widthDp);
        this.isCalculated = false;
        this.isBarDividerWidthSet = true;
    }

    public void setMinBarWidth(int widthDp) {
        this.minBarWidth = SizeUnit.DP.toPx(getContext(), widthDp);
        this.isCalculated = false;
        this.isMinBarWidthSet = true;
    }

    /**
     * Gives the three amounts and the label; drawing starts once the size is known as well.
     */
    public void setValues(int totalAmount, int leftAmount, int rightAmount, String displayText) {
        // If the label is null or empty, isInitialized stays false and nothing is drawn until a
        // later call supplies one.
        this.totalAmount = totalAmount;
        this.leftAmount = leftAmount;
        this.rightAmount = rightAmount;
        this.displayText = displayText;
        this.isCalculated = false;
        setInitialized();
        invalidate();
    }

    /**
     * Paint changes made by these setters take effect on the next draw, because none of them calls
     * invalidate.
     */
    public void setLeftBarColor(int color) {
        this.leftPaint.setColor(color);
    }

    public void setRightBarColor(int color) {
        this.rightPaint.setColor(color);
    }

    public void setTextColor(int color) {
        this.textPaint.setColor(color);
    }

    public void setTextSize(int textSizeSp) {
        this.textPaint.setTextSize(SizeUnit.SP.toPx(getContext(), textSizeSp));
    }

    public void setTextTypeface(Typeface typeface) {
        this.textPaint.setTypeface(typeface);
    }

    /**
     * The x passed to drawText is always textRect.left, so with CENTER or RIGHT the label is
     * centered on that point or ends at it.
     */
    public void setTextAlign(Paint.Align align) {
        this.textPaint.setTextAlign(align);
    }

    private void setInitialized() {
        // Needs all three amounts, a non-empty label and a known size. A size of 0 counts as
        // known, since only -1 is tested.
        if (this.totalAmount != -1 && this.leftAmount != -1 && this.rightAmount != -1 && this.displayText != null && this.displayText.length() > 0 && this.width != -1.0f && this.height != -1.0f) {
            this.isInitialized = true;
        }
    }
}
