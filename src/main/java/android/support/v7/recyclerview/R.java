package android.support.v7.recyclerview;

public final class R {
  public static final class styleable {
    public static final int[] CoordinatorLayout;
    public static final int[] CoordinatorLayout_Layout;
    public static final int CoordinatorLayout_Layout_android_layout_gravity = 0;
    public static final int CoordinatorLayout_Layout_layout_anchor = 1;
    public static final int CoordinatorLayout_Layout_layout_anchorGravity = 2;
    public static final int CoordinatorLayout_Layout_layout_behavior = 3;
    public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 4;
    public static final int CoordinatorLayout_Layout_layout_insetEdge = 5;
    public static final int CoordinatorLayout_Layout_layout_keyline = 6;
    public static final int CoordinatorLayout_keylines = 0;
    public static final int CoordinatorLayout_statusBarBackground = 1;
    public static final int[] FontFamily;
    public static final int[] FontFamilyFont;
    public static final int FontFamilyFont_android_font = 0;
    public static final int FontFamilyFont_android_fontStyle = 2;
    public static final int FontFamilyFont_android_fontWeight = 1;
    public static final int FontFamilyFont_font = 3;
    public static final int FontFamilyFont_fontStyle = 4;
    public static final int FontFamilyFont_fontWeight = 5;
    public static final int FontFamily_fontProviderAuthority = 0;
    public static final int FontFamily_fontProviderCerts = 1;
    public static final int FontFamily_fontProviderFetchStrategy = 2;
    public static final int FontFamily_fontProviderFetchTimeout = 3;
    public static final int FontFamily_fontProviderPackage = 4;
    public static final int FontFamily_fontProviderQuery = 5;
    public static final int[] RecyclerView;
    public static final int RecyclerView_android_descendantFocusability = 1;
    public static final int RecyclerView_android_orientation = 0;
    public static final int RecyclerView_fastScrollEnabled = 2;
    public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 3;
    public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 4;
    public static final int RecyclerView_fastScrollVerticalThumbDrawable = 5;
    public static final int RecyclerView_fastScrollVerticalTrackDrawable = 6;
    public static final int RecyclerView_layoutManager = 7;
    public static final int RecyclerView_reverseLayout = 8;
    public static final int RecyclerView_spanCount = 9;
    public static final int RecyclerView_stackFromEnd = 10;

    static {
      int[] attrs = new int[2];
      attrs[0] = 2130968811;
      attrs[1] = 2130969004;
      CoordinatorLayout = attrs;
      attrs = new int[7];
      attrs[0] = 16842931;
      attrs[1] = 2130968818;
      attrs[2] = 2130968819;
      attrs[3] = 2130968820;
      attrs[4] = 2130968867;
      attrs[5] = 2130968877;
      attrs[6] = 2130968878;
      CoordinatorLayout_Layout = attrs;
      attrs = new int[6];
      attrs[0] = 2130968764;
      attrs[1] = 2130968765;
      attrs[2] = 2130968766;
      attrs[3] = 2130968767;
      attrs[4] = 2130968768;
      attrs[5] = 2130968769;
      FontFamily = attrs;
      attrs = new int[6];
      attrs[0] = 16844082;
      attrs[1] = 16844083;
      attrs[2] = 16844095;
      attrs[3] = 2130968762;
      attrs[4] = 2130968770;
      attrs[5] = 2130968771;
      FontFamilyFont = attrs;
      attrs = new int[11];
      attrs[0] = 16842948;
      attrs[1] = 16842993;
      attrs[2] = 2130968756;
      attrs[3] = 2130968757;
      attrs[4] = 2130968758;
      attrs[5] = 2130968759;
      attrs[6] = 2130968760;
      attrs[7] = 2130968817;
      attrs[8] = 2130968973;
      attrs[9] = 2130968994;
      attrs[10] = 2130969000;
      RecyclerView = attrs;
    }
  }

  public static final class dimen {
    public static final int compat_button_inset_horizontal_material = 2131165264;
    public static final int compat_button_inset_vertical_material = 2131165265;
    public static final int compat_button_padding_horizontal_material = 2131165266;
    public static final int compat_button_padding_vertical_material = 2131165267;
    public static final int compat_control_corner_material = 2131165268;
    public static final int fastscroll_default_thickness = 2131165313;
    public static final int fastscroll_margin = 2131165314;
    public static final int fastscroll_minimum_range = 2131165315;
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165324;
    public static final int item_touch_helper_swipe_escape_max_velocity = 2131165325;
    public static final int item_touch_helper_swipe_escape_velocity = 2131165326;
    public static final int notification_action_icon_size = 2131165409;
    public static final int notification_action_text_size = 2131165410;
    public static final int notification_big_circle_margin = 2131165411;
    public static final int notification_content_margin_start = 2131165412;
    public static final int notification_large_icon_height = 2131165413;
    public static final int notification_large_icon_width = 2131165414;
    public static final int notification_main_column_padding_top = 2131165415;
    public static final int notification_media_narrow_margin = 2131165416;
    public static final int notification_right_icon_size = 2131165417;
    public static final int notification_right_side_padding_top = 2131165418;
    public static final int notification_small_icon_background_padding = 2131165419;
    public static final int notification_small_icon_size_as_large = 2131165420;
    public static final int notification_subtext_size = 2131165421;
    public static final int notification_top_pad = 2131165422;
    public static final int notification_top_pad_large_text = 2131165423;
  }
}
