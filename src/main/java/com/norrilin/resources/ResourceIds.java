/*
 * Declares fixed integer identifiers, grouped by kind into the anim, id and layout holders, which
 * other code reads as plain static fields. Nothing here is computed or mutable. Most values are
 * compile-time constants, which the compiler copies into any class that reads them. Five fields
 * are blank finals filled in static initializers, so readers fetch those from this class at run
 * time. Within each group the fields are laid out in name order, and their values rise with that
 * order. No two fields in the document share a value.
 */
package com.norrilin.resources;

/**
 * Serves only as a namespace: it declares no fields or methods of its own, and being final it
 * cannot be extended. Nothing stops it from being instantiated, but an instance would carry no
 * state.
 */
public final class ResourceIds
{
    /**
     * Animation identifiers. All but norrilin__fade_in are compile-time constants, so changing one
     * of them means recompiling every class that reads it, because the old value was copied into
     * those classes.
     */
    public static final class anim
    {
        /**
         * The abc_ entries run without gaps from 2130771968 here to 2130771977 at
         * abc_slide_out_top, one apart in name order.
         */
        public static final int abc_fade_in = 2130771968;

        public static final int abc_fade_out = 2130771969;

        public static final int abc_grow_fade_in_from_bottom = 2130771970;

        public static final int abc_popup_enter = 2130771971;

        public static final int abc_popup_exit = 2130771972;

        public static final int abc_shrink_fade_out_from_bottom = 2130771973;

        public static final int abc_slide_in_bottom = 2130771974;

        public static final int abc_slide_in_top = 2130771975;

        public static final int abc_slide_out_bottom = 2130771976;

        public static final int abc_slide_out_top = 2130771977;

        /**
         * Declared without an initializer and assigned once in the static block below, so it is
         * not a constant expression. Readers fetch it from this class at run time, and it cannot
         * serve as a case label in a switch statement.
         */
        public static final int norrilin__fade_in;

        /**
         * Follows norrilin__fade_in's 2130771978 with a jump of eleven, so no name in this group
         * holds 2130771979 through 2130771988.
         */
        public static final int tooltip_enter = 2130771989;

        public static final int tooltip_exit = 2130771990;

        static {
            // Runs once, when anim is first initialized. Reading one of its literal constants does
            // not trigger that initialization, since such reads are resolved at compile time; the
            // first read of norrilin__fade_in does. Removing this assignment leaves the blank final
            // unassigned, which is a compile error.
            norrilin__fade_in = 2130771978;
        }
    }

    /**
     * View identifiers, from 2131361794 at CameraView to 2131362944 at wrap_content. Names are
     * ordered by character code, so upper-case letters sort before underscores and underscores
     * before lower-case letters. That is why CameraView comes first and defaultBackButton precedes
     * default_activity_button.
     */
    public static final class id
    {
        /**
         * A blank final, like the other two assigned in the static block at the end of this class.
         * Its value 2131361794 is the lowest in the group, matching its first place in name order.
         */
        public static final int CameraView;

        /**
         * Values rise with name order but are not contiguous: action0 is 2131361803 while
         * CameraView is nine below it, and action_mode_close_button at 2131361819 is followed by
         * action_text at 2131361822.
         */
        public static final int action0 = 2131361803;

        public static final int action_bar = 2131361804;

        public static final int action_bar_activity_content = 2131361805;

        public static final int action_bar_container = 2131361806;

        public static final int action_bar_root = 2131361807;

        public static final int action_bar_spinner = 2131361808;

        public static final int action_bar_subtitle = 2131361809;

        public static final int action_bar_title = 2131361810;

        public static final int action_container = 2131361811;

        public static final int action_context_bar = 2131361812;

        public static final int action_divider = 2131361813;

        public static final int action_image = 2131361814;

        public static final int action_menu_divider = 2131361815;

        public static final int action_menu_presenter = 2131361816;

        public static final int action_mode_bar = 2131361817;

        public static final int action_mode_bar_stub = 2131361818;

        public static final int action_mode_close_button = 2131361819;

        public static final int action_text = 2131361822;

        public static final int actions = 2131361823;

        public static final int activity_chooser_view_content = 2131361824;

        public static final int add = 2131361826;

        public static final int alertTitle = 2131361832;

        public static final int always = 2131361834;

        public static final int async = 2131361837;

        public static final int beginning = 2131361846;

        public static final int blocking = 2131361847;

        public static final int bottom = 2131361849;

        public static final int buttonPanel = 2131361850;

        public static final int camera_ask_main = 2131361904;

        public static final int camera_ask_permission_button = 2131361905;

        public static final int cancel_action = 2131361906;

        public static final int checkbox = 2131361929;

        public static final int chronometer = 2131361930;

        public static final int collapseActionView = 2131361934;

        public static final int contentPanel = 2131361943;

        public static final int custom = 2131361957;

        public static final int customPanel = 2131361958;

        public static final int decor_content_parent = 2131361963;

        public static final int defaultBackButton = 2131361964;

        public static final int defaultTorchButton = 2131361965;

        public static final int default_activity_button = 2131361966;

        public static final int disableHome = 2131361982;

        public static final int edit_query = 2131362011;

        public static final int end = 2131362022;

        public static final int end_padder = 2131362023;

        public static final int expand_activities_button = 2131362067;

        public static final int expanded_menu = 2131362068;

        /**
         * Assigned in the static block. Its 2131362070 falls between expanded_menu at 2131362068
         * and fill at 2131362071, keeping the rising order.
         */
        public static final int faceCapture_view;

        public static final int fill = 2131362071;

        public static final int fit = 2131362074;

        public static final int forever = 2131362081;

        public static final int home = 2131362141;

        public static final int homeAsUp = 2131362142;

        public static final int icon = 2131362145;

        public static final int icon_group = 2131362146;

        public static final int ifRoom = 2131362148;

        public static final int image = 2131362149;

        public static final int imageView1 = 2131362151;

        public static final int info = 2131362164;

        public static final int inversePortrait = 2131362171;

        public static final int italic = 2131362173;

        public static final int landscapeLeft = 2131362180;

        public static final int landscapeRight = 2131362181;

        public static final int line1 = 2131362191;

        public static final int line3 = 2131362192;

        public static final int listMode = 2131362193;

        public static final int list_item = 2131362194;

        /**
         * Assigned in the static block; 2131362199 lies between list_item at 2131362194 and
         * media_actions at 2131362206.
         */
        public static final int mainView;

        public static final int media_actions = 2131362206;

        public static final int message = 2131362215;

        public static final int middle = 2131362216;

        public static final int multiply = 2131362218;

        public static final int never = 2131362220;

        public static final int none = 2131362223;

        public static final int normal = 2131362224;

        public static final int notification_background = 2131362244;

        public static final int notification_main_column = 2131362245;

        public static final int notification_main_column_container = 2131362246;

        public static final int parentPanel = 2131362258;

        public static final int portrait = 2131362276;

        public static final int progress_circular = 2131362285;

        public static final int progress_horizontal = 2131362286;

        /**
         * The largest step in this group: progress_horizontal ends at 2131362286 and radio resumes
         * at 2131362623, 337 higher.
         */
        public static final int radio = 2131362623;

        public static final int right_icon = 2131362649;

        public static final int right_side = 2131362650;

        public static final int scanOcr = 2131362657;

        public static final int screen = 2131362659;

        public static final int scrollIndicatorDown = 2131362661;

        public static final int scrollIndicatorUp = 2131362662;

        public static final int scrollView = 2131362663;

        public static final int search_badge = 2131362668;

        public static final int search_bar = 2131362669;

        public static final int search_button = 2131362670;

        public static final int search_close_btn = 2131362671;

        public static final int search_edit_frame = 2131362672;

        public static final int search_go_btn = 2131362673;

        public static final int search_mag_icon = 2131362674;

        public static final int search_plate = 2131362675;

        public static final int search_src_text = 2131362676;

        public static final int search_voice_btn = 2131362677;

        public static final int select_dialog_listview = 2131362680;

        public static final int shortcut = 2131362686;

        public static final int showCustom = 2131362687;

        public static final int showHome = 2131362688;

        public static final int showTitle = 2131362689;

        public static final int spacer = 2131362709;

        public static final int split_action_bar = 2131362719;

        public static final int src_atop = 2131362722;

        public static final int src_in = 2131362723;

        public static final int src_over = 2131362724;

        public static final int status_bar_latest_event_content = 2131362727;

        public static final int submenuarrow = 2131362730;

        public static final int submit_area = 2131362731;

        public static final int tabMode = 2131362745;

        public static final int text = 2131362752;

        public static final int text2 = 2131362753;

        public static final int textSpacerNoButtons = 2131362754;

        public static final int textSpacerNoTitle = 2131362755;

        public static final int textView1 = 2131362756;

        public static final int time = 2131362878;

        public static final int title = 2131362879;

        public static final int titleDividerNoCustom = 2131362880;

        public static final int title_template = 2131362882;

        public static final int top = 2131362899;

        public static final int topPanel = 2131362900;

        public static final int uniform = 2131362918;

        public static final int up = 2131362919;

        public static final int useLogo = 2131362925;

        public static final int withText = 2131362942;

        public static final int wrap_content = 2131362944;

        static {
            // Each of the three blank finals must be assigned exactly once on every path through
            // this block; dropping or repeating a line fails compilation. Like any static
            // initializer it runs on first active use of id, such as the first read of CameraView,
            // faceCapture_view or mainView.
            CameraView = 2131361794;
            faceCapture_view = 2131362070;
            mainView = 2131362199;
        }
    }

    /**
     * Layout identifiers, rising from 2131492864 to 2131493145. Only norrilin__face_capture is
     * assigned at run time; every other entry is copied into readers when they are compiled.
     */
    public static final class layout
    {
        /**
         * The abc_ layouts occupy 2131492864 through 2131492889 with no gaps, twenty-six values
         * for twenty-six names.
         */
        public static final int abc_action_bar_title_item = 2131492864;

        public static final int abc_action_bar_up_container = 2131492865;

        public static final int abc_action_menu_item_layout = 2131492866;

        public static final int abc_action_menu_layout = 2131492867;

        public static final int abc_action_mode_bar = 2131492868;

        public static final int abc_action_mode_close_item_material = 2131492869;

        public static final int abc_activity_chooser_view = 2131492870;

        public static final int abc_activity_chooser_view_list_item = 2131492871;

        public static final int abc_alert_dialog_button_bar_material = 2131492872;

        public static final int abc_alert_dialog_material = 2131492873;

        public static final int abc_alert_dialog_title_material = 2131492874;

        public static final int abc_dialog_title_material = 2131492875;

        public static final int abc_expanded_menu_layout = 2131492876;

        public static final int abc_list_menu_item_checkbox = 2131492877;

        public static final int abc_list_menu_item_icon = 2131492878;

        public static final int abc_list_menu_item_layout = 2131492879;

        public static final int abc_list_menu_item_radio = 2131492880;

        public static final int abc_popup_menu_header_item_layout = 2131492881;

        public static final int abc_popup_menu_item_layout = 2131492882;

        public static final int abc_screen_content_include = 2131492883;

        public static final int abc_screen_simple = 2131492884;

        public static final int abc_screen_simple_overlay_action_mode = 2131492885;

        public static final int abc_screen_toolbar = 2131492886;

        public static final int abc_search_dropdown_item_icons_2line = 2131492887;

        public static final int abc_search_view = 2131492888;

        public static final int abc_select_dialog_material = 2131492889;

        /**
         * A blank final set in the static block to 2131492914, which sits between
         * abc_select_dialog_material at 2131492889 and camera_permission_overlay at 2131492917.
         */
        public static final int norrilin__face_capture;

        public static final int camera_permission_overlay = 2131492917;

        public static final int camera_splash = 2131492918;

        public static final int default_barcode_camera_overlay = 2131492933;

        /**
         * The notification_ layouts run from 2131493040 here to 2131493054 at
         * notification_template_part_time, fifteen consecutive values.
         */
        public static final int notification_action = 2131493040;

        public static final int notification_action_tombstone = 2131493041;

        public static final int notification_media_action = 2131493042;

        public static final int notification_media_cancel_action = 2131493043;

        public static final int notification_template_big_media = 2131493044;

        public static final int notification_template_big_media_custom = 2131493045;

        public static final int notification_template_big_media_narrow = 2131493046;

        public static final int notification_template_big_media_narrow_custom = 2131493047;

        public static final int notification_template_custom_big = 2131493048;

        public static final int notification_template_icon_group = 2131493049;

        public static final int notification_template_lines_media = 2131493050;

        public static final int notification_template_media = 2131493051;

        public static final int notification_template_media_custom = 2131493052;

        public static final int notification_template_part_chronometer = 2131493053;

        public static final int notification_template_part_time = 2131493054;

        public static final int select_dialog_item_material = 2131493137;

        public static final int select_dialog_multichoice_material = 2131493138;

        public static final int select_dialog_singlechoice_material = 2131493139;

        public static final int support_simple_spinner_dropdown_item = 2131493142;

        public static final int tooltip = 2131493145;

        static {
            // The only statement in layout's static initializer. It runs when layout is first
            // initialized, and reading a literal-valued field such as tooltip does not cause that.
            norrilin__face_capture = 2131492914;
        }
    }
}
