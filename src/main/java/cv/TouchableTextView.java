/*
 * A TextView that copies each new text into its content description, can draw its text struck
 * through, and, when marked touchable, passes its drawable state to ViewUtilities.changeViewState
 * on every state change. Each constructor calls init, which reads the Touchable and StrikeThru XML
 * attributes. Calling setOnClickListener also turns touchable on.
 */
package cv;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.mirovel.android.core.view.R;
import com.mirovel.android.core.view.ViewUtilities;

public class TouchableTextView extends TextView {
	/**
	 * Starts false and is turned on by the isTouchable attribute, by setTouchable, or by any
	 * setOnClickListener call.
	 */
	private boolean isTouchable = false;

	private boolean isStrikeThru = false;

	public TouchableTextView(Context context) {
		super(context);
		init(context, null);
	}

	public TouchableTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public TouchableTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs);
	}
	
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public TouchableTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
	    super(context, attrs, defStyleAttr, defStyleRes);
	    init(context, attrs);
	}

	@Override
	public void setText(CharSequence text, BufferType type) {
		super.setText(text, type);
		// Keeps the accessibility description equal to the displayed text after every setText.
		setContentDescription(text);
	}

	public void setTouchable(boolean isTouchable) {
		this.isTouchable = isTouchable;
	}

	protected void init(Context context, AttributeSet attrs) {
		if (attrs != null) {
			// A missing attribute leaves the field's current value; each TypedArray is recycled
			// right after its single read.
			TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.Touchable, 0, 0);
			this.isTouchable = typedArray.getBoolean(R.styleable.Touchable_isTouchable, this.isTouchable);
			typedArray.recycle();

			typedArray = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.StrikeThru, 0, 0);
			this.isStrikeThru = typedArray.getBoolean(R.styleable.StrikeThru_isStrikeThru, this.isStrikeThru);
			typedArray.recycle();
			
			// The flag is only ever added here and nothing in this class clears it.
			if(isStrikeThru){
				setPaintFlags(getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			}
		}
	}

	@Override
	protected void drawableStateChanged() {
		super.drawableStateChanged();
		// Views that are not touchable still get the superclass behaviour but skip the extra state
		// handling.
		if (isTouchable) {
			ViewUtilities.changeViewState(this, getDrawableState());
		}
	}

	@Override
	public void setOnClickListener(View.OnClickListener onClickListener) {
		super.setOnClickListener(onClickListener);
		isTouchable = true;
	}
}
