/*
 * Text view built on TouchableTextView that asks the shared CustomFontHelper for its typeface.
 * Every constructor runs the superclass constructor first and then init with the inflation
 * attributes, or null when created in code, while setFont swaps the typeface by name afterwards.
 * Nothing happens while getInstance returns null.
 */
package cv;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

import com.mirovel.android.core.view.customfont.CustomFontHelper;

public class FontTextView extends TouchableTextView {
    public FontTextView(Context context) {
        super(context);
        init(null);
    }

    public FontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public FontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * The four-argument View constructor only exists from API 21, so this form must not be called
     * on older devices.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public FontTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }


    public void init(AttributeSet attrs) {
        if (CustomFontHelper.getInstance() != null)
            CustomFontHelper.getInstance().setTypeface(this, attrs);
    }

    public void setFont(String fontName) {
        if (CustomFontHelper.getInstance() != null)
            CustomFontHelper.getInstance().setTypeface(this, fontName);
    }
}
