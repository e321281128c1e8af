/*
 * Shows a four-page swipeable tutorial and then leaves it. On creation it binds the views, reads
 * whether it was opened from elsewhere, fills each page view with its TutorialElement, and adds
 * the pages to the pager that drives the circle indicator. It also records in persistent data that
 * the tutorial has been shown. The next button either returns to the caller or opens MainActivity,
 * depending on that flag.
 */
package com.mirovel.android.mynet.view.tutorial;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mirovel.android.core.MirovelCore;
import com.mirovel.android.mynet.view.main.MainActivity;

import cv.CirclePagerIndicator;
import cv.ViewViewPager;

import mynet.finans.mobile.R;

public class TutorialActivity extends Activity {
  /// VARIABLES
  private boolean fromExternal = false;

  /// VIEWS
  @BindView(R.id.activityTutorial_tutorialView_1)           TutorialView tutorialView_1;
  @BindView(R.id.activityTutorial_tutorialView_2)           TutorialView tutorialView_2;
  @BindView(R.id.activityTutorial_tutorialView_3)           TutorialView tutorialView_3;
  @BindView(R.id.activityTutorial_tutorialView_4)           TutorialView tutorialView_4;
  @BindView(R.id.activityTutorial_viewViewPager)            ViewViewPager viewViewPager;
  @BindView(R.id.activityTutorial_circlePagerIndicator)     CirclePagerIndicator circlePagerIndicator;
  @BindView(R.id.activityTutorial_imageButton_next)         ImageButton textView_next;

  /** {@inheritDoc} */
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_tutorial);
    ButterKnife.bind(this);

    // The extra is read only when the intent carries extras containing the key, so fromExternal
    // stays false for a plain launch.
    if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("EXTRA_FROM_EXTERNAL")) {
      fromExternal = getIntent().getExtras().getBoolean("EXTRA_FROM_EXTERNAL");
    }

    tutorialView_1.setTutorial(TutorialElement.TUTORIAL_1);
    tutorialView_2.setTutorial(TutorialElement.TUTORIAL_2);
    tutorialView_3.setTutorial(TutorialElement.TUTORIAL_3);
    tutorialView_4.setTutorial(TutorialElement.TUTORIAL_4);

    viewViewPager.addItem("1", tutorialView_1);
    viewViewPager.addItem("2", tutorialView_2);
    viewViewPager.addItem("3", tutorialView_3);
    viewViewPager.addItem("4", tutorialView_4);

    circlePagerIndicator.setViewPager(viewViewPager);

    // The flag is written as soon as the tutorial is created, so it is set even if the user leaves
    // without pressing the next button.
    MirovelCore.persistentData().put(Boolean.class, "SP_INITIAL_TUTORIAL_IS_SHOWED", Boolean.TRUE);
  }

  /// PRIVATE INTERFACE
  /// onClicks
  @OnClick(R.id.activityTutorial_imageButton_next)
  protected void onClickClose() {
    // Disabling the button first stops a second tap from going back twice or starting MainActivity
    // twice before this activity is gone.
    textView_next.setEnabled(false);

    // When opened from elsewhere, back navigation returns to the caller; otherwise MainActivity is
    // started and finish() removes the tutorial, so back from MainActivity does not return to it.
    if (fromExternal) {
      onBackPressed();
    } else {
      startActivity(new Intent(this, MainActivity.class));
      finish();
    }
  }
}
