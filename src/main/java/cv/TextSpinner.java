/*
 * A frame that lays an inflated TextView over an AppCompatSpinner, so the TextView shows the
 * chosen item's text and the spinner supplies only the dropdown. A tap on the TextView opens the
 * spinner through the inner subclass's performClick. That method first hides the soft keyboard
 * when an EditText has focus. It then preselects the adapter row whose text matches the shown
 * text. The selection is held only as the TextView's text, and getSelectedItemIndex rebuilds the
 * index by comparing that text with each item's text from the TextProvider. A TextProvider must be
 * set before setSelection or getSelectedItemIndex is called, because both use it without a null
 * check.
 */
package cv;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import com.mirovel.android.core.view.R;

/**
 * Spinner'ı temsil eden view.
 * Spinner text bölümü olarak durmazken dropdown olarak kullanır.
 */
public class TextSpinner extends TouchableFrameLayout {
    /**
     * Kept beneath the TextView and given the same attrs and style, so the XML attributes reach
     * the spinner as well.
     */
    protected UntouchableSpinner spinner;
    protected TextView textView;
    /**
     * Stored here rather than on the frame; it is called only after a TextView tap has opened the
     * dropdown.
     */
    protected View.OnClickListener onClickListener;
    /**
     * Turns an adapter item into the text that is shown and compared; setSelection and
     * getSelectedItemIndex both need it.
     */
    protected TextProvider textProvider;

    public TextSpinner(Context context, AttributeSet attrs) {
        // Passes 0 as defStyleAttr, so only attrs and the theme style the spinner.
        this(context, attrs, 0);
    }

    public TextSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        spinner = new UntouchableSpinner(context, attrs, defStyleAttr);
        initial(context, attrs);
    }

    protected void initial(Context context, AttributeSet attrs) {
        // Reads isTouchable again through TouchableFrameLayout.init; the superclass constructor
        // has already read it once.
        super.init(context, attrs);
        String text = "", hint = "";
        // Used when attrs is null or the textLayout attribute is absent.
        int textLayout = android.R.layout.simple_spinner_dropdown_item;

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TextSpinner, 0, 0);
            // getString returns null for an absent attribute, which is why text and hint are
            // null-checked later. Any exception while reading is ignored, and values read before
            // it are kept.
            try {
                textLayout = typedArray.getResourceId(R.styleable.TextSpinner_textLayout, android.R.layout.simple_spinner_dropdown_item);
                text = typedArray.getString(R.styleable.TextSpinner_text);
                hint = typedArray.getString(R.styleable.TextSpinner_hint);
            } catch (Exception e) {

            } finally {
                typedArray.recycle();
            }

        }

        // Fixed id, so every TextSpinner's spinner shares this one id.
        spinner.setId(R.id.textSpinner_spinner);
        addView(spinner);

        // The parent is passed only for layout params, and attachToRoot is false, so the view is
        // added on the next line. The root of textLayout must be a TextView, or the cast fails.
        textView = (TextView) LayoutInflater.from(getContext()).inflate(textLayout, this, false);
        addView(textView);

        if (text != null && !text.isEmpty())
            textView.setText(text);

        if (hint != null && !hint.isEmpty())
            textView.setHint(hint);

        // The spinner was added first; raising the TextView keeps it on top so it receives the
        // taps.
        textView.bringToFront();
        textView.setOnClickListener(v -> {
            // While not touchable, a tap neither opens the dropdown nor reaches onClickListener.
            if (!isTouchable)
                return;

            // Runs the UntouchableSpinner override, which syncs the spinner's selection to the
            // shown text before opening.
            spinner.performClick();
            if (onClickListener != null)
                onClickListener.onClick(v);
        });
    }


    public void setText(CharSequence text) {
        if (textView != null)
            textView.setText(text);
    }

    public void setHint(CharSequence hint) {
        if (textView != null)
            textView.setHint(hint);
    }

    public void setTextColor(int color) {
        if (textView != null)
            textView.setTextColor(color);
    }

    public TextView getTextView() {
        return textView;
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        onClickListener = l;
    }

    /**
     * Set TextProvider for getting texts of items
     */
    public void setTextProvider(TextProvider textProvider) {
        this.textProvider = textProvider;
    }

    public void setAdapter(SpinnerAdapter adapter) {
        spinner.setAdapter(adapter);
        // Raises the TextView again after the adapter change so it stays above the spinner.
        textView.bringToFront();
    }

    /**
     * Change the selected item
     */
    public void setSelection(Object item) {
        // Changes only the shown text. The item need not be in the adapter, and the spinner's own
        // selection is synced only when the dropdown next opens.
        if (textView != null)
            textView.setText(textProvider.getItemText(item));
    }


    /**
     * Change the selected item
     */
    public void setSelection(int position) {
        // With no adapter, or a position at or past the count, nothing changes.
        if (spinner.getAdapter() != null && position < spinner.getAdapter().getCount()) {
            Object item = spinner.getAdapter().getItem(position);

            if (textView != null)
                textView.setText(textProvider.getItemText(item));
        }
    }

    /**
     * Get selected item index in the collection. If not found, return -1;
     */
    public int getSelectedItemIndex() {
        if (spinner.getAdapter() != null && textView != null) {
            for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
                // Returns the first match, so items with equal text resolve to the lowest index.
                // For example, with items A, B, C and the text B, it returns 1.
                if (textView.getText().equals(textProvider.getItemText(spinner.getAdapter().getItem(i))))
                    return i;
            }
        }

        return -1;
    }

    /**
     * Get TextView's text.
     */
    public CharSequence getText() {
        // Returns an empty string when there is no TextView.
        return textView != null ? textView.getText() : "";
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Ties touchability to enabled, so setEnabled replaces any isTouchable value from XML.
        isTouchable = enabled;
        super.setEnabled(enabled);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true takes every touch from the children, so neither the TextView nor the
        // spinner sees touches while not touchable.
        if (!isTouchable)
            return true;
        return super.onInterceptTouchEvent(ev);
    }

    private void hideKeyboard(Context context, Window window) {
        // Only an EditText holding focus makes the keyboard close; other focused views leave it
        // alone.
        View view = window.getCurrentFocus();

        if (view != null && view instanceof EditText) {
            InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Untouchable SPinner class for riding the click event
     */
    private class UntouchableSpinner extends AppCompatSpinner {

        /**
         * An inner non-static class, so it can call the outer getSelectedItemIndex and
         * hideKeyboard and reach the outer spinner field.
         */
        public UntouchableSpinner(Context context, AttributeSet attrs, int defStyle) {
            super(context, attrs, defStyle);
        }

        /**
         * Hides the keyboard, then selects a row without animation, then opens the dropdown
         * through AppCompatSpinner.performClick.
         */
        public boolean performClick(int selectedSpinnerIndex) {
            if (getContext() != null) {
                // Finds the Activity either directly or one wrapper level down; other contexts
                // skip hiding the keyboard.
                if (getContext() instanceof Activity) {
                    hideKeyboard(getContext(), ((Activity) getContext()).getWindow());
                } else if (getContext() instanceof ContextWrapper &&
                        ((ContextWrapper) getContext()).getBaseContext() instanceof Activity &&
                        ((ContextWrapper) getContext()).getBaseContext() != null) {
                    hideKeyboard(((ContextWrapper) getContext()).getBaseContext(),
                            ((Activity) ((ContextWrapper) getContext()).getBaseContext()).getWindow());
                }
            }

            // When the text matches no item, the result is -1 and row 0 is preselected. For
            // example, empty text with items A and B selects A.
            if (selectedSpinnerIndex != -1)
                spinner.setSelection(selectedSpinnerIndex, false);
            else
                spinner.setSelection(0, false);

            return super.performClick();
        }

        @Override
        public boolean performClick() {
            // Routes every plain click through the index lookup, so each opening first syncs to
            // the shown text.
            return performClick(getSelectedItemIndex());
        }
    }


    /**
     * Set through setTextProvider; it maps an adapter item to the text shown for it.
     */
    public interface TextProvider {
        CharSequence getItemText(Object item);
    }
}
