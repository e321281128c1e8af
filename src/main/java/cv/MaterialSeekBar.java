/*
 * Can only be inflated from XML, since both constructors take an AttributeSet and pass it straight
 * through to AppCompatSeekBar.
 */
package cv;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * Adds no behaviour to AppCompatSeekBar.
 */
public class MaterialSeekBar extends AppCompatSeekBar {
    public MaterialSeekBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public MaterialSeekBar(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }
}
