/*
 * Checkbox that applies a typeface from the shared CustomFontHelper in two ways: from its layout
 * attributes right after the superclass constructor, and from a font name given to setFont. When
 * getInstance returns null, both paths do nothing and the AppCompat default typeface stays.
 */
package cv;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.mirovel.android.core.view.customfont.CustomFontHelper;

/**
 * Checkbox whose typeface comes from CustomFontHelper. The two- and three-argument constructors
 * are declared.
 */
public class FontCheckBox extends AppCompatCheckBox {
    public FontCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public FontCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * Public, so callers can apply an attribute-based typeface again after construction.
     */
    public void init(AttributeSet attrs) {
        if (CustomFontHelper.getInstance() != null)
            CustomFontHelper.getInstance().setTypeface(this, attrs);
    }

    public void setFont(String fontName) {
        if (CustomFontHelper.getInstance() != null)
            CustomFontHelper.getInstance().setTypeface(this, fontName);
    }
}
