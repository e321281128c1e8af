/*
 * A single tutorial page: a FrameLayout that inflates a layout holding a screenshot image and
 * title and content texts. Every constructor runs init, so the child views exist whether the view
 * is built in code or from XML. setTutorial then fills those views from a TutorialElement.
 */
package com.mirovel.android.mynet.view.tutorial;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirovel.android.core.base.FLog;

import mynet.finans.mobile.R;

public class TutorialView extends FrameLayout {
  /// VIEWS
  @BindView(R.id.layoutTutorialSingle_imageView_screenshot)   ImageView imageView_screenshot;
  @BindView(R.id.layoutTutorialSingle_textView_title)         TextView textView_title;
  @BindView(R.id.layoutTutorialSingle_textView_content)       TextView textView_content;

  /// CONSTRUCTORS
  public TutorialView(Context context) {
    super(context);
    init();
  }

  public TutorialView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public TutorialView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  /// PRIVATE INTERFACE
  /// inits
  private void init() {
    // Passing this as the root attaches the inflated layout as children of this view, which is
    // where ButterKnife.bind then finds the ids.
    View.inflate(getContext(), R.layout.layout_tutorial_single, this);
    ButterKnife.bind(this);
  }

  /// PUBLIC INTERFACE
  /// sets
  public void setTutorial(TutorialElement tutorialElement) {
    // The image step is guarded so that a failure is logged and the texts below are still set; a
    // failure can come from the cast if the current drawable is not a BitmapDrawable. The old
    // bitmap is recycled before the new resource replaces it.
    try {
      // Recycle bitmap
      if (imageView_screenshot.getDrawable() != null && ((BitmapDrawable) imageView_screenshot.getDrawable()).getBitmap() != null) {
        ((BitmapDrawable) imageView_screenshot.getDrawable()).getBitmap().recycle();
      }

      imageView_screenshot.setImageResource(tutorialElement.getImageResId());
    } catch(Exception e) {
      FLog.exception(e);
    }


    // Outside the try, so the title and content update even when the image step fails.
    textView_title.setText(tutorialElement.getTitleResId());
    textView_content.setText(tutorialElement.getContentResId());
  }
}
