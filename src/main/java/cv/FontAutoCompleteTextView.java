/*
 * Auto-complete text field that, once the superclass constructor has run, asks the shared
 * CustomFontHelper instance to apply a typeface, either from the XML attributes at inflation or
 * from a font name passed later to setFont. Both paths are skipped when getInstance returns null,
 * and the view then keeps its default typeface.
 */
package cv;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

import com.mirovel.android.core.view.customfont.CustomFontHelper;

public class FontAutoCompleteTextView extends AutoCompleteTextView {
    public FontAutoCompleteTextView(Context context) {
        super(context);
        // A view created in code has no attribute set, so null is handed to the helper.
        init(null);
    }

    public FontAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public FontAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * The four-argument superclass constructor exists only from API 21, so this constructor may
     * only be used from that level up.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public FontAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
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
