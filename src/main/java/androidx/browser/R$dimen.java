/*
 * Integer resource IDs for dimension resources; each is passed to resource lookups to fetch a
 * size. All fields are public static final ints, and most get their value inline, while two are
 * set in the static initializer below.
 */
package androidx.browser;

public final class R$dimen {
      /**
       * This and the next field are blank finals assigned in the static block, so unlike the
       * inline ones they are not constant variables. Other classes read them at run time instead
       * of inlining the value, and they cannot serve as switch case labels.
       */
      public static final int browser_actions_context_menu_max_width;
      public static final int browser_actions_context_menu_min_padding;
      public static final int compat_button_inset_horizontal_material=0x7f06005a;
      public static final int compat_button_inset_vertical_material=0x7f06005b;
      public static final int compat_button_padding_horizontal_material=0x7f06005c;
      public static final int compat_button_padding_vertical_material=0x7f06005d;
      public static final int compat_control_corner_material=0x7f06005e;
      public static final int compat_notification_large_icon_max_height=0x7f06005f;
      public static final int compat_notification_large_icon_max_width=0x7f060060;
      public static final int notification_action_icon_size=0x7f0601bc;
      public static final int notification_action_text_size=0x7f0601bd;
      public static final int notification_big_circle_margin=0x7f0601be;
      public static final int notification_content_margin_start=0x7f0601bf;
      public static final int notification_large_icon_height=0x7f0601c0;
      public static final int notification_large_icon_width=0x7f0601c1;
      public static final int notification_main_column_padding_top=0x7f0601c2;
      public static final int notification_media_narrow_margin=0x7f0601c3;
      public static final int notification_right_icon_size=0x7f0601c4;
      public static final int notification_right_side_padding_top=0x7f0601c5;
      public static final int notification_small_icon_background_padding=0x7f0601c6;
      public static final int notification_small_icon_size_as_large=0x7f0601c7;
      public static final int notification_subtext_size=0x7f0601c8;
      public static final int notification_top_pad=0x7f0601c9;
      public static final int notification_top_pad_large_text=0x7f0601ca;

      static {
            // The class initializer assigns each blank final exactly once, as the language
            // requires before the field can be read.
            browser_actions_context_menu_max_width=0x7f060054;
            browser_actions_context_menu_min_padding=0x7f060055;
      }
}
