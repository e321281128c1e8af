/*
 * Holds a fixed set of four tutorial pages, each a drawable, a title string and a content string
 * given as resource ids. The private constructor means only the four constants exist. TutorialView
 * reads the ids through the getters and resolves them into an image and texts.
 */
package com.mirovel.android.mynet.view.tutorial;

import mynet.finans.mobile.R;

public class TutorialElement {
  public static final TutorialElement TUTORIAL_1 = new TutorialElement(R.drawable.image_tutorial_1, R.string.Sayfam, R.string.Sayfanizda_yer_alan_sembolleri___);
  public static final TutorialElement TUTORIAL_2 = new TutorialElement(R.drawable.image_tutorial_2, R.string.Duzenle, R.string.Duzenleme_modunda_eklenmis_sembolleri___);
  public static final TutorialElement TUTORIAL_3 = new TutorialElement(R.drawable.image_tutorial_3, R.string.Populer_Semboller, R.string._Sembol_Ekle_ye_bastiktan_sonra___);
  public static final TutorialElement TUTORIAL_4 = new TutorialElement(R.drawable.image_tutorial_4, R.string.Sembol_Ekle, R.string.____Sembol_kodunu_veya_sirket___);

  /**
   * These are Android resource ids, not content; they are resolved only when a view uses them.
   */
  private int imageResId;
  private int titleResId;
  private int contentResId;

  static {
    TutorialElement[] elements = new TutorialElement[] {TUTORIAL_1, TUTORIAL_2, TUTORIAL_3, TUTORIAL_4};
  }

  private TutorialElement(int imageResId, int titleResId, int contentResId) {
    this.imageResId = imageResId;
    this.titleResId = titleResId;
    this.contentResId = contentResId;
  }

  public int getImageResId() {
    return imageResId;
  }

  public int getTitleResId() {
    return titleResId;
  }

  public int getContentResId() {
    return contentResId;
  }
}
