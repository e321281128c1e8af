/*
 * Radio button that gets its typeface from the shared CustomFontHelper, first from its layout
 * attributes as soon as the superclass constructor returns, then optionally by name through
 * setFont. If getInstance returns null, neither call changes anything and the AppCompat default
 * typeface remains.
 */
package cv;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.mirovel.android.core.view.customfont.CustomFontHelper;

/**
 * Radio button whose typeface comes from CustomFontHelper. The two- and three-argument constructors
 * are declared.
 */
public class FontRadioButton extends AppCompatRadioButton {

    public FontRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public FontRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * Public, so the attribute-based typeface can be applied again later.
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
