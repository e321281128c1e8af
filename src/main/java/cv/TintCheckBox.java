/*
 * A checkbox whose button is tinted by its checked state: colorPrimary when unchecked and
 * colorAccent when checked. XML can replace either color through tcbTint and tcbTintSelected.
 */
package cv;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.mirovel.android.core.view.R;

public class TintCheckBox extends FontCheckBox {

    public TintCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both constructors run the same tint setup after FontCheckBox has built the view.
        init(context, attrs);
    }

    public TintCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Defaults that stay in effect when attrs is null or the attribute is absent.
        int tint = getResources().getColor(R.color.colorPrimary);
        int tintSelected = getResources().getColor(R.color.colorAccent);

        if (attrs != null) {
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TintCheckBox, 0, 0);
            tint = typedArray.getColor(R.styleable.TintCheckBox_tcbTint, tint);
            tintSelected = typedArray.getColor(R.styleable.TintCheckBox_tcbTintSelected, tintSelected);
            typedArray.recycle();
        }

        // A ColorStateList takes the first row that matches. The negated attribute matches
        // unchecked views, so unchecked uses tint and checked uses tintSelected.
        int states[][] = {{-android.R.attr.state_checked}, {android.R.attr.state_checked}};
        int colors[] = {tint, tintSelected};
        setSupportButtonTintList(new ColorStateList(states, colors));
    }
}
