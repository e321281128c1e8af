/*
 * Shows one content child supplied by the caller in one of five states, by toggling the visibility
 * of that child and of containers inflated from a layout resource. init inflates that layout into
 * this view and caches its containers and message widgets. The content child is then found by
 * onViewAdded, or later by findContentView from onAttachedToWindow or onLayout. Each public state
 * setter goes through organizeVisibilty and reDrawVisibility. setStateMessage also returns a
 * builder that clears the message widgets and then refills them.
 */
package cv;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mirovel.android.core.base.FLog;
import com.mirovel.android.core.view.R;

public class StateLayout extends FrameLayout {
    private Button button_negative;
    private Button button_positive;
    /**
     * The caller's single child. The first of onViewAdded, onAttachedToWindow or onLayout to find
     * it sets this field, and after that it is never replaced.
     */
    private View contentView;
    /**
     * Null until the first state setter runs, so even a first call with CONTENT goes through to a
     * redraw.
     */
    private State currentState;
    private ImageView imageView_message;
    private LinearLayout linearLayout_messageContainer;
    private FrameLayout linearLayout_progressContainer;
    private FrameLayout linearLayout_progressOverContentContainer;
    private TextView textView_message;
    private TextView textView_title;

    protected enum State {
        CONTENT,
        PROGRESS,
        PROGRESS_OVER_CONTENT,
        MESSAGE,
        EMPTY
    }

    /**
     * A subclass may return a different layout, but it must use the same ids with matching view
     * types, because init casts each lookup directly.
     */
    protected int getLayoutResId() {
        return R.layout.layout_state;
    }

    public StateLayout(Context context) {
        super(context);
        init(null);
    }

    public StateLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(attributeSet);
    }

    public StateLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        init(attributeSet);
    }

    @TargetApi(21)
    public StateLayout(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
        init(attributeSet);
    }

    protected void init(AttributeSet attributeSet) {
        // In edit mode nothing is inflated and every field stays null, which is why
        // onAttachedToWindow skips its checks there.
        if (!isInEditMode()) {
            View.inflate(getContext(), getLayoutResId(), this);
            this.linearLayout_messageContainer = (LinearLayout) findViewById(R.id.layoutState_linearLayout_messageContainer);
            this.linearLayout_progressContainer = (FrameLayout) findViewById(R.id.layoutState_frameLayout_progressContainer);
            this.linearLayout_progressOverContentContainer = (FrameLayout) findViewById(R.id.layoutState_frameLayout_progressOverContentContainer);
            this.textView_message = (TextView) findViewById(R.id.layoutState_textView_message);
            this.button_positive = (Button) findViewById(R.id.layoutState_button_positive);
            this.button_negative = (Button) findViewById(R.id.layoutState_button_negative);
            // Title and image are optional in the layout; the builder methods test these fields
            // for null before using them.
            if (findViewById(R.id.layoutState_textView_title) != null) {
                this.textView_title = (TextView) findViewById(R.id.layoutState_textView_title);
            }
            if (findViewById(R.id.layoutState_imageView_message) != null) {
                this.imageView_message = (ImageView) findViewById(R.id.layoutState_imageView_message);
            }
        }
    }

    @Override // android.view.ViewGroup, android.view.View
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!isInEditMode()) {
            // Exactly four children are accepted, counting the views the inflated layout added;
            // more or fewer throws.
            if (getChildCount() > 4) {
                throw new IllegalStateException("State layout can only have '1' child");
            } else if (getChildCount() < 4) {
                throw new IllegalStateException("State layout must have at least 1 child");
            } else {
                if (this.contentView == null) {
                    this.contentView = findContentView();
                }
                // bringToFront moves the overlay container to the end of the child list so that it
                // draws above the content. The current state is applied afterwards.
                this.linearLayout_progressOverContentContainer.bringToFront();
                reDrawVisibility();
            }
        }
    }

    @Override // android.view.ViewGroup
    public void onViewAdded(View view) {
        super.onViewAdded(view);
        // The container fields are still null while the state layout itself is being inflated,
        // so only views added after init() are taken as content.
        if (this.contentView == null && this.contentView != this.linearLayout_progressContainer && this.contentView != this.linearLayout_progressOverContentContainer && this.contentView != this.linearLayout_messageContainer) {
            this.contentView = view;
            FLog.i("AbsStateLayout", "Content added: " + this.contentView);
        }
    }

    @Override // android.view.ViewGroup, android.view.View
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // A fallback for edit mode, where onViewAdded never records the content and
        // onAttachedToWindow returns early.
        if (this.contentView == null) {
            this.contentView = findContentView();
        }
    }

    /**
     * Returns the first child that is not one of the three containers, or null if there is none.
     * With all three fields null, as in edit mode, this is simply the first child.
     */
    private View findContentView() {
        FLog.r("AbsStateLayout", "findContentView");
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != this.linearLayout_progressContainer && getChildAt(i) != this.linearLayout_progressOverContentContainer && getChildAt(i) != this.linearLayout_messageContainer) {
                return getChildAt(i);
            }
        }
        return null;
    }

    protected void organizeVisibilty(State state) {
        // A call with the same state is ignored, so visibility changed directly on the views since
        // the last call is not reverted.
        if (this.currentState != state) {
            this.currentState = state;
            reDrawVisibility();
        }
    }

    protected void reDrawVisibility() {
        // EMPTY hides everything. Any other value, including null before the first state call,
        // shows the content.
        if (this.currentState == State.PROGRESS) {
            // Full progress hides the content, unlike PROGRESS_OVER_CONTENT, which keeps the
            // content visible under the overlay.
            setVisibiltyToItem("contentView", this.contentView, View.GONE);
            setVisibiltyToItem("linearLayout_progressContainer", this.linearLayout_progressContainer, View.VISIBLE);
            setVisibiltyToItem("linearLayout_progressOverContentContainer", this.linearLayout_progressOverContentContainer, View.GONE);
            setVisibiltyToItem("linearLayout_messageContainer", this.linearLayout_messageContainer, View.GONE);
        } else if (this.currentState == State.PROGRESS_OVER_CONTENT) {
            setVisibiltyToItem("contentView", this.contentView, View.VISIBLE);
            setVisibiltyToItem("linearLayout_progressContainer", this.linearLayout_progressContainer, View.GONE);
            setVisibiltyToItem("linearLayout_progressOverContentContainer", this.linearLayout_progressOverContentContainer, View.VISIBLE);
            setVisibiltyToItem("linearLayout_messageContainer", this.linearLayout_messageContainer, View.GONE);
        } else if (this.currentState == State.MESSAGE) {
            setVisibiltyToItem("contentView", this.contentView, View.GONE);
            setVisibiltyToItem("linearLayout_progressContainer", this.linearLayout_progressContainer, View.GONE);
            setVisibiltyToItem("linearLayout_progressOverContentContainer", this.linearLayout_progressOverContentContainer, View.GONE);
            setVisibiltyToItem("linearLayout_messageContainer", this.linearLayout_messageContainer, View.VISIBLE);
        } else if (this.currentState == State.EMPTY) {
            // EMPTY also hides the message container, but it does not clear it, so an earlier
            // message is kept without being shown.
            setVisibiltyToItem("contentView", this.contentView, View.GONE);
            setVisibiltyToItem("linearLayout_progressContainer", this.linearLayout_progressContainer, View.GONE);
            setVisibiltyToItem("linearLayout_progressOverContentContainer", this.linearLayout_progressOverContentContainer, View.GONE);
            setVisibiltyToItem("linearLayout_messageContainer", this.linearLayout_messageContainer, View.GONE);
        } else {
            setVisibiltyToItem("contentView", this.contentView, View.VISIBLE);
            setVisibiltyToItem("linearLayout_progressContainer", this.linearLayout_progressContainer, View.GONE);
            setVisibiltyToItem("linearLayout_progressOverContentContainer", this.linearLayout_progressOverContentContainer, View.GONE);
            setVisibiltyToItem("linearLayout_messageContainer", this.linearLayout_messageContainer, View.GONE);
        }
    }

    private void setVisibiltyToItem(String name, View view, int visibility) {
        // Only touches a view whose visibility differs, and skips null views such as a content
        // view that was never found.
        if (view != null && view.getVisibility() != visibility) {
            view.setVisibility(visibility);
        }
    }

    public void setStateEmpty() {
        organizeVisibilty(State.EMPTY);
    }

    public void setStateContent() {
        organizeVisibilty(State.CONTENT);
    }

    public void setStateProgress() {
        organizeVisibilty(State.PROGRESS);
    }

    public void setStateProgressOverContent() {
        organizeVisibilty(State.PROGRESS_OVER_CONTENT);
    }

    public void setMessageTextColor(int color) {
        if (this.textView_message != null) {
            this.textView_message.setTextColor(color);
        }
    }

    /**
     * Switches to MESSAGE first, then returns a builder whose constructor wipes the previous
     * message, so every call starts from a blank message with all its elements hidden.
     */
    public MessageStateBuilder setStateMessage() {
        organizeVisibilty(State.MESSAGE);
        return new MessageStateBuilder(this);
    }

    /**
     * Resets every message widget to empty and hidden; any element not set again through the
     * builder stays hidden.
     */
    private void clearStateMessage() {
        if (this.imageView_message != null) {
            // A resource id of 0 removes the current drawable.
            this.imageView_message.setImageResource(0);
            this.imageView_message.setVisibility(View.GONE);
        }
        if (this.textView_title != null) {
            this.textView_title.setText(null);
            this.textView_title.setVisibility(View.GONE);
        }
        if (this.textView_message != null) {
            this.textView_message.setText(null);
            this.textView_message.setVisibility(View.GONE);
        }
        if (this.button_positive != null) {
            this.button_positive.setText(null);
            // Listeners are dropped as well, so a click handler from an earlier message cannot
            // fire on the next one.
            this.button_positive.setOnClickListener(null);
            this.button_positive.setVisibility(View.GONE);
        }
        if (this.button_negative != null) {
            this.button_negative.setText(null);
            this.button_negative.setOnClickListener(null);
            this.button_negative.setVisibility(View.GONE);
        }
    }

    public static class MessageStateBuilder {
        /**
         * The builder has no build step: each method writes straight into the layout's views and
         * takes effect at once.
         */
        private StateLayout absStateLayout;

        public MessageStateBuilder(StateLayout stateLayout) {
            this.absStateLayout = stateLayout;
            this.absStateLayout.clearStateMessage();
        }

        public MessageStateBuilder image(int resId) {
            // A zero resource id leaves the image hidden, as clearStateMessage left it.
            if (!(this.absStateLayout.imageView_message == null || resId == 0)) {
                this.absStateLayout.imageView_message.setImageResource(resId);
                this.absStateLayout.imageView_message.setVisibility(View.VISIBLE);
            }
            return this;
        }

        public MessageStateBuilder title(String title) {
            // A null text keeps the element hidden, while an empty string still makes it visible.
            if (!(this.absStateLayout.textView_title == null || title == null)) {
                this.absStateLayout.textView_title.setText(title);
                this.absStateLayout.textView_title.setVisibility(View.VISIBLE);
            }
            return this;
        }

        public MessageStateBuilder message(String message) {
            if (!(this.absStateLayout.textView_message == null || message == null)) {
                this.absStateLayout.textView_message.setText(message);
                this.absStateLayout.textView_message.setVisibility(View.VISIBLE);
            }
            return this;
        }

        public MessageStateBuilder positiveLabel(String label) {
            if (!(this.absStateLayout.button_positive == null || label == null)) {
                this.absStateLayout.button_positive.setText(label);
                this.absStateLayout.button_positive.setVisibility(View.VISIBLE);
            }
            return this;
        }

        /**
         * Sets only the listener; the button stays hidden unless positiveLabel is also called with
         * a non-null label.
         */
        public MessageStateBuilder positiveOnClick(View.OnClickListener onClickListener) {
            if (this.absStateLayout.button_positive != null) {
                this.absStateLayout.button_positive.setOnClickListener(onClickListener);
            }
            return this;
        }
    }
}
