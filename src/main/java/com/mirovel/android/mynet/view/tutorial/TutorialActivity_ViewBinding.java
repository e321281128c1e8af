/*
 * Connects TutorialActivity's annotated fields to views found under a source view and sends taps
 * on the next button to onClickClose. The constructor looks up each view by id and fails if a view
 * is missing or has the wrong type. It keeps the button so unbind can detach its listener. unbind
 * clears all fields and may run only once.
 */
package com.mirovel.android.mynet.view.tutorial;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cv.CirclePagerIndicator;
import cv.ViewViewPager;

import mynet.finans.mobile.R;

public class TutorialActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound-state flag: unbind sets it to null, and a second unbind then throws.
   */
  private TutorialActivity target;

  /**
   * Holds the next button after binding so unbind can remove the click listener it was given.
   */
  private View view2131230832;

  public TutorialActivity_ViewBinding(final TutorialActivity target, View source) {
    this.target = target;

    View view;
    target.viewViewPager = Utils.findRequiredViewAsType(source, R.id.activityTutorial_viewViewPager, "field 'viewViewPager'", ViewViewPager.class);
    target.tutorialView_1 = Utils.findRequiredViewAsType(source, R.id.activityTutorial_tutorialView_1, "field 'tutorialView_1'", TutorialView.class);
    target.tutorialView_2 = Utils.findRequiredViewAsType(source, R.id.activityTutorial_tutorialView_2, "field 'tutorialView_2'", TutorialView.class);
    target.tutorialView_3 = Utils.findRequiredViewAsType(source, R.id.activityTutorial_tutorialView_3, "field 'tutorialView_3'", TutorialView.class);
    target.tutorialView_4 = Utils.findRequiredViewAsType(source, R.id.activityTutorial_tutorialView_4, "field 'tutorialView_4'", TutorialView.class);
    target.circlePagerIndicator = Utils.findRequiredViewAsType(source, R.id.activityTutorial_circlePagerIndicator, "field 'circlePagerIndicator'", CirclePagerIndicator.class);
    // The button is fetched as a plain View and then cast, so the same reference serves both the
    // ImageButton field and the click listener.
    view = Utils.findRequiredView(source, R.id.activityTutorial_imageButton_next, "field 'textView_next' and method 'onClickClose'");
    target.textView_next = Utils.castView(view, R.id.activityTutorial_imageButton_next, "field 'textView_next'", ImageButton.class);
    view2131230832 = view;
    // DebouncingOnClickListener drops repeat clicks arriving in quick succession, so one burst of
    // taps calls onClickClose once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClickClose();
      }
    });
  }

  @Override public void unbind() {
    // A local copy is needed because this.target is cleared before the activity's fields are
    // nulled through it.
    TutorialActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewViewPager = null;
    target.tutorialView_1 = null;
    target.tutorialView_2 = null;
    target.tutorialView_3 = null;
    target.tutorialView_4 = null;
    target.circlePagerIndicator = null;
    target.textView_next = null;

    // Removing the listener drops the anonymous class's reference to the activity along with the
    // stored view.
    view2131230832.setOnClickListener(null);
    view2131230832 = null;
  }
}
