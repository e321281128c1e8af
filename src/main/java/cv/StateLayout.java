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

/**
 * Frame that shows either its one content child or one of three containers inflated from
 * getLayoutResId(): progress, progress over content, or a message.
 */
public class StateLayout extends FrameLayout {
    private Button button_negative;
    private Button button_positive;
    private View contentView;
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
     * A subclass can supply another layout. It must contain the container, message text and button
     * ids looked up in init(); the title and image are optional.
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

    public StateLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        init(attributeSet);
    }

    /**
     * The four-argument FrameLayout constructor exists only from API 21.
     */
    @TargetApi(21)
    public StateLayout(Context context, AttributeSet attributeSet, int i, int i2) {
        super(context, attributeSet, i, i2);
        init(attributeSet);
    }

    /**
     * In edit mode nothing is inflated and every field stays null. The null checks elsewhere and
     * the edit-mode guard in onAttachedToWindow let the preview run.
     */
    protected void init(AttributeSet attributeSet) {
        if (!isInEditMode()) {
            // Inflating in the constructor adds the containers before any children declared in
            // XML, which arrive later through onViewAdded.
            View.inflate(getContext(), getLayoutResId(), this);
            this.linearLayout_messageContainer = (LinearLayout) findViewById(R.id.layoutState_linearLayout_messageContainer);
            this.linearLayout_progressContainer = (FrameLayout) findViewById(R.id.layoutState_frameLayout_progressContainer);
            this.linearLayout_progressOverContentContainer = (FrameLayout) findViewById(R.id.layoutState_frameLayout_progressOverContentContainer);
            this.textView_message = (TextView) findViewById(R.id.layoutState_textView_message);
            this.button_positive = (Button) findViewById(R.id.layoutState_button_positive);
            this.button_negative = (Button) findViewById(R.id.layoutState_button_negative);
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
            // The count includes the inflated containers, so exactly four children means one
            // content view. Any other count throws.
            if (getChildCount() > 4) {
                throw new IllegalStateException("State layout can only have '1' child");
            } else if (getChildCount() < 4) {
                throw new IllegalStateException("State layout must have at least 1 child");
            } else {
                if (this.contentView == null) {
                    this.contentView = findContentView();
                }
                // Moves this container to the end of the child list so it is drawn above the
                // content view.
                this.linearLayout_progressOverContentContainer.bringToFront();
                // currentState may still be null here, which reDrawVisibility treats as CONTENT.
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
    protected void onLayout(boolean z, int i, int i2, int i3, int i4) {
        super.onLayout(z, i, i2, i3, i4);
        // Fallback when no content view was captured in onViewAdded.
        if (this.contentView == null) {
            this.contentView = findContentView();
        }
    }

    /**
     * Returns the first child that is none of the three containers, or null.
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

    /**
     * Setting the same state again is a no-op, so visibility is not reapplied.
     */
    protected void organizeVisibilty(State state) {
        if (this.currentState != state) {
            this.currentState = state;
            reDrawVisibility();
        }
    }

    protected void reDrawVisibility() {
        // 8 is View.GONE and 0 is View.VISIBLE. EMPTY hides everything. Any other value, including
        // null before the first state call, shows the content.
        if (this.currentState == State.PROGRESS) {
            setVisibiltyToItem("contentView", this.contentView, 8);
            setVisibiltyToItem("linearLayout_progressContainer", this.linearLayout_progressContainer, 0);
            setVisibiltyToItem("linearLayout_progressOverContentContainer", this.linearLayout_progressOverContentContainer, 8);
            setVisibiltyToItem("linearLayout_messageContainer", this.linearLayout_messageContainer, 8);
        } else if (this.currentState == State.PROGRESS_OVER_CONTENT) {
            setVisibiltyToItem("contentView", this.contentView, 0);
            setVisibiltyToItem("linearLayout_progressContainer", this.linearLayout_progressContainer, 8);
            setVisibiltyToItem("linearLayout_progressOverContentContainer", this.linearLayout_progressOverContentContainer, 0);
            setVisibiltyToItem("linearLayout_messageContainer", this.linearLayout_messageContainer, 8);
        } else if (this.currentState == State.MESSAGE) {
            setVisibiltyToItem("contentView", this.contentView, 8);
            setVisibiltyToItem("linearLayout_progressContainer", this.linearLayout_progressContainer, 8);
            setVisibiltyToItem("linearLayout_progressOverContentContainer", this.linearLayout_progressOverContentContainer, 8);
            setVisibiltyToItem("linearLayout_messageContainer", this.linearLayout_messageContainer, 0);
        } else if (this.currentState == State.EMPTY) {
            setVisibiltyToItem("contentView", this.contentView, 8);
            setVisibiltyToItem("linearLayout_progressContainer", this.linearLayout_progressContainer, 8);
            setVisibiltyToItem("linearLayout_progressOverContentContainer", this.linearLayout_progressOverContentContainer, 8);
            setVisibiltyToItem("linearLayout_messageContainer", this.linearLayout_messageContainer, 8);
        } else {
            setVisibiltyToItem("contentView", this.contentView, 0);
            setVisibiltyToItem("linearLayout_progressContainer", this.linearLayout_progressContainer, 8);
            setVisibiltyToItem("linearLayout_progressOverContentContainer", this.linearLayout_progressOverContentContainer, 8);
            setVisibiltyToItem("linearLayout_messageContainer", this.linearLayout_messageContainer, 8);
        }
    }

    /**
     * Null views are skipped, which covers edit mode and a missing content view. Visibility is
     * changed only when it differs.
     */
    private void setVisibiltyToItem(String str, View view, int i) {
        if (view != null && view.getVisibility() != i) {
            view.setVisibility(i);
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

    public void setMessageTextColor(int i) {
        TextView textView = this.textView_message;
        if (textView != null) {
            textView.setTextColor(i);
        }
    }

    /**
     * Runs even when already in MESSAGE. The builder's constructor clears all message views first,
     * so only what is set on the builder is shown.
     */
    public MessageStateBuilder setStateMessage() {
        organizeVisibilty(State.MESSAGE);
        return new MessageStateBuilder(this);
    }

    /**
     * Empties and hides every message view and detaches the button listeners, so nothing from a
     * previous message carries over.
     */
    private void clearStateMessage() {
        ImageView imageView = this.imageView_message;
        if (imageView != null) {
            imageView.setImageResource(0);
            this.imageView_message.setVisibility(8);
        }
        TextView textView = this.textView_title;
        if (textView != null) {
            textView.setText(null);
            this.textView_title.setVisibility(8);
        }
        TextView textView2 = this.textView_message;
        if (textView2 != null) {
            textView2.setText((CharSequence) null);
            this.textView_message.setVisibility(8);
        }
        Button button = this.button_positive;
        if (button != null) {
            button.setText((CharSequence) null);
            this.button_positive.setOnClickListener(null);
            this.button_positive.setVisibility(8);
        }
        Button button2 = this.button_negative;
        if (button2 != null) {
            button2.setText((CharSequence) null);
            this.button_negative.setOnClickListener(null);
            this.button_negative.setVisibility(8);
        }
    }

    /**
     * Fills the message views of one StateLayout. Each call returns the same builder for chaining.
     */
    public static class MessageStateBuilder {
        private StateLayout absStateLayout;

        public MessageStateBuilder(StateLayout stateLayout) {
            this.absStateLayout = stateLayout;
            this.absStateLayout.clearStateMessage();
        }

        /**
         * A resource id of 0 or a missing image view leaves the image hidden.
         */
        public MessageStateBuilder image(int i) {
            if (!(this.absStateLayout.imageView_message == null || i == 0)) {
                this.absStateLayout.imageView_message.setImageResource(i);
                this.absStateLayout.imageView_message.setVisibility(0);
            }
            return this;
        }

        /**
         * Null leaves the title hidden; an empty string still shows it.
         */
        public MessageStateBuilder title(String str) {
            if (!(this.absStateLayout.textView_title == null || str == null)) {
                this.absStateLayout.textView_title.setText(str);
                this.absStateLayout.textView_title.setVisibility(0);
            }
            return this;
        }

        public MessageStateBuilder message(String str) {
            if (!(this.absStateLayout.textView_message == null || str == null)) {
                this.absStateLayout.textView_message.setText(str);
                this.absStateLayout.textView_message.setVisibility(0);
            }
            return this;
        }

        /**
         * Only a label makes the positive button visible. positiveOnClick alone leaves it hidden.
         */
        public MessageStateBuilder positiveLabel(String str) {
            if (!(this.absStateLayout.button_positive == null || str == null)) {
                this.absStateLayout.button_positive.setText(str);
                this.absStateLayout.button_positive.setVisibility(0);
            }
            return this;
        }

        /**
         * The listener is replaced even when it is null.
         */
        public MessageStateBuilder positiveOnClick(View.OnClickListener onClickListener) {
            if (this.absStateLayout.button_positive != null) {
                this.absStateLayout.button_positive.setOnClickListener(onClickListener);
            }
            return this;
        }
    }
}
