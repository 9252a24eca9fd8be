package com.shockwave.pdfium;

public final class R {
    private R() {}

    public static final class attr {
        private attr() {}

        public static final int font = 2130968947;
        public static final int fontProviderAuthority = 2130968949;
        public static final int fontProviderCerts = 2130968950;
        public static final int fontProviderFetchStrategy = 2130968951;
        public static final int fontProviderFetchTimeout = 2130968952;
        public static final int fontProviderPackage = 2130968953;
        public static final int fontProviderQuery = 2130968954;
        public static final int fontStyle = 2130968956;
        public static final int fontWeight = 2130968958;
    }

    public static final class bool {
        private bool() {}

        public static final int abc_action_bar_embed_tabs = 2131034112;
    }

    public static final class color {
        private color() {}

        public static final int notification_action_color_filter = 2131099877;
        public static final int notification_icon_bg_color = 2131099878;
        public static final int notification_material_background_media_default_color = 2131099879;
        public static final int primary_text_default_material_dark = 2131099885;
        public static final int ripple_material_light = 2131099893;
        public static final int secondary_text_default_material_dark = 2131099894;
        public static final int secondary_text_default_material_light = 2131099895;
    }

    public static final class dimen {
        private dimen() {}

        public static final int compat_button_inset_horizontal_material = 2131165273;
        public static final int compat_button_inset_vertical_material = 2131165274;
        public static final int compat_button_padding_horizontal_material = 2131165275;
        public static final int compat_button_padding_vertical_material = 2131165276;
        public static final int compat_control_corner_material = 2131165277;
        public static final int notification_action_icon_size = 2131165575;
        public static final int notification_action_text_size = 2131165576;
        public static final int notification_big_circle_margin = 2131165577;
        public static final int notification_content_margin_start = 2131165578;
        public static final int notification_large_icon_height = 2131165579;
        public static final int notification_large_icon_width = 2131165580;
        public static final int notification_main_column_padding_top = 2131165581;
        public static final int notification_media_narrow_margin = 2131165582;
        public static final int notification_right_icon_size = 2131165583;
        public static final int notification_right_side_padding_top = 2131165584;
        public static final int notification_small_icon_background_padding = 2131165585;
        public static final int notification_small_icon_size_as_large = 2131165586;
        public static final int notification_subtext_size = 2131165587;
        public static final int notification_top_pad = 2131165588;
        public static final int notification_top_pad_large_text = 2131165589;
    }

    public static final class drawable {
        private drawable() {}

        public static final int notification_action_background = 2131230949;
        public static final int notification_bg = 2131230950;
        public static final int notification_bg_low = 2131230951;
        public static final int notification_bg_low_normal = 2131230952;
        public static final int notification_bg_low_pressed = 2131230953;
        public static final int notification_bg_normal = 2131230954;
        public static final int notification_bg_normal_pressed = 2131230955;
        public static final int notification_icon_background = 2131230956;
        public static final int notification_template_icon_bg = 2131230957;
        public static final int notification_template_icon_low_bg = 2131230958;
        public static final int notification_tile_bg = 2131230959;
        public static final int notify_panel_notification_icon_bg = 2131230960;
    }

    public static final class id {
        private id() {}

        public static final int action0 = 2131296308;
        public static final int action_container = 2131296316;
        public static final int action_divider = 2131296319;
        public static final int action_image = 2131296321;
        public static final int action_text = 2131296332;
        public static final int actions = 2131296333;
        public static final int async = 2131296349;
        public static final int blocking = 2131296359;
        public static final int cancel_action = 2131296373;
        public static final int chronometer = 2131296388;
        public static final int end_padder = 2131296456;
        public static final int forever = 2131296473;
        public static final int icon = 2131296492;
        public static final int icon_group = 2131296493;
        public static final int info = 2131296517;
        public static final int italic = 2131296520;
        public static final int line1 = 2131296529;
        public static final int line3 = 2131296530;
        public static final int media_actions = 2131296556;
        public static final int normal = 2131296602;
        public static final int notification_background = 2131296604;
        public static final int notification_main_column = 2131296605;
        public static final int notification_main_column_container = 2131296606;
        public static final int right_icon = 2131296640;
        public static final int right_side = 2131296641;
        public static final int status_bar_latest_event_content = 2131296697;
        public static final int text = 2131296723;
        public static final int text2 = 2131296724;
        public static final int time = 2131296741;
        public static final int title = 2131296742;
    }

    public static final class integer {
        private integer() {}

        public static final int cancel_button_image_alpha = 2131361796;
        public static final int status_bar_notification_info_maxnum = 2131361820;
    }

    public static final class layout {
        private layout() {}

        public static final int notification_action = 2131492967;
        public static final int notification_action_tombstone = 2131492968;
        public static final int notification_media_action = 2131492969;
        public static final int notification_media_cancel_action = 2131492970;
        public static final int notification_template_big_media = 2131492971;
        public static final int notification_template_big_media_custom = 2131492972;
        public static final int notification_template_big_media_narrow = 2131492973;
        public static final int notification_template_big_media_narrow_custom = 2131492974;
        public static final int notification_template_custom_big = 2131492975;
        public static final int notification_template_icon_group = 2131492976;
        public static final int notification_template_lines_media = 2131492977;
        public static final int notification_template_media = 2131492978;
        public static final int notification_template_media_custom = 2131492979;
        public static final int notification_template_part_chronometer = 2131492980;
        public static final int notification_template_part_time = 2131492981;
    }

    public static final class string {
        private string() {}

        public static final int status_bar_notification_info_overflow = 2131755153;
    }

    public static final class style {
        private style() {}

        public static final int TextAppearance_Compat_Notification = 2131820901;
        public static final int TextAppearance_Compat_Notification_Info = 2131820902;
        public static final int TextAppearance_Compat_Notification_Info_Media = 2131820903;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131820904;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2131820905;
        public static final int TextAppearance_Compat_Notification_Media = 2131820906;
        public static final int TextAppearance_Compat_Notification_Time = 2131820907;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2131820908;
        public static final int TextAppearance_Compat_Notification_Title = 2131820909;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2131820910;
        public static final int Widget_Compat_NotificationActionContainer = 2131821142;
        public static final int Widget_Compat_NotificationActionText = 2131821143;
    }

    public static final class styleable {
        private styleable() {}

        public static final int[] FontFamily = { 2130968949, 2130968950, 2130968951,
            2130968952,  2130968953, 2130968954, 2130968955
        };
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int FontFamily_fontProviderSystemFontFamily = 6;
        public static final int[] FontFamilyFont = { 16844082, 16844083, 16844095,
            16844143, 16844144, 2130968947, 2130968956, 2130968957, 2130968958,
            2130969489
        };
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
    }
}
