package cv;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * Adds no behaviour to AppCompatSeekBar. Only the three-argument constructor is declared.
 */
public class MaterialSeekBar extends AppCompatSeekBar {
    public MaterialSeekBar(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }
}
