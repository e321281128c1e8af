/*
 * Edit text built on TouchableEditText whose typeface comes from the shared CustomFontHelper. Each
 * constructor hands its attributes to init, or null for the one-argument form, and setFont can
 * later replace the typeface by name. Both calls are skipped while no helper instance exists.
 */
package cv;

import android.content.Context;
import android.util.AttributeSet;

import com.mirovel.android.core.view.customfont.CustomFontHelper;

public class FontEditText extends TouchableEditText {
    public FontEditText(Context context) {
        super(context);
        init(null);
    }

    public FontEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public FontEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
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
