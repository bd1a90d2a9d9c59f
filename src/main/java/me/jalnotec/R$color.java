package me.jalnotec;

/**
 * Holds only compile-time int constants, one per color resource. Each value is a resource ID, not
 * a color. Callers resolve it through the platform Resources API, for example
 * getResources().getColor(id). The class is final and has no instance state. Because every field
 * is static final with a constant initializer, javac copies the number into each class that reads
 * it. Changing a value here therefore does not reach classes that were already compiled against
 * the old number until they are recompiled too.
 */
public final class R$color {
	/**
	 * Every ID follows the Android layout 0xPPTTEEEE: package byte, type byte, then a 16-bit entry
	 * index. Here 0x7f090000 splits into package 0x7f (the application's own package, where
	 * framework IDs use 0x01), type 0x09, and entry 0x0000, which is index 0. All fields in this
	 * class share the 0x7f09 prefix. A number with any other prefix does not name an entry in this
	 * color table.
	 */
	public static final int abc_search_url_text_normal = 0x7f090000;
	/**
	 * Fields are sorted by name, not by ID, so declaration order carries no meaning. Pressed is
	 * entry 0x0002 (index 2) while selected, declared after it, is entry 0x0001 (index 1).
	 */
	public static final int abc_search_url_text_pressed = 0x7f090002;
	public static final int abc_search_url_text_selected = 0x7f090001;
	/**
	 * IDs are handed out when resources are built and can shift when resources are added or
	 * removed. Persist a resource name rather than one of these numbers if it must survive across
	 * builds.
	 */
	public static final int account_account_action_normal = 0x7f0900a0;
	public static final int account_account_action_selected = 0x7f0900a1;
	public static final int account_account_bind = 0x7f09009a;
	/**
	 * A day name and its _night partner are independent IDs. Here the pair happens to be adjacent:
	 * account_account_bind is index 0x9a (154) and this one is 0x9b (155). Code that picks the
	 * night variant must name the _night field directly. Adding 1 to the day ID is not a rule, as
	 * default_text_night shows.
	 */
	public static final int account_account_bind_night = 0x7f09009b;
	public static final int account_account_bind_shadow = 0x7f09009c;
	public static final int account_account_bind_shadow_night = 0x7f09009d;
	public static final int account_account_logout = 0x7f0900a2;
	public static final int account_account_logout_night = 0x7f0900a3;
	public static final int account_account_name = 0x7f09009e;
	public static final int account_account_name_night = 0x7f09009f;
	public static final int account_item_name = 0x7f090094;
	public static final int account_item_name_night = 0x7f090095;
	public static final int account_user_desc = 0x7f090098;
	public static final int account_user_desc_night = 0x7f090099;
	public static final int account_user_name = 0x7f090096;
	public static final int account_user_name_night = 0x7f090097;
	public static final int action_comment_bg = 0x7f0901cc;
	public static final int action_comment_bg_night = 0x7f0901cd;
	public static final int action_comment_text = 0x7f0901ca;
	public static final int action_comment_text_night = 0x7f0901cb;
	public static final int activity_bg_color = 0x7f0900c1;
	public static final int activity_bg_color_night = 0x7f0900c2;
	public static final int alert_image_dlg_btn_normal = 0x7f0900b6;
	public static final int alert_image_dlg_btn_pressed = 0x7f0900b7;
	public static final int alert_notify_dialog_btn_bg_normal = 0x7f09005b;
	public static final int alert_notify_dialog_btn_bg_pressed = 0x7f09005a;
	public static final int anim_increase_text = 0x7f09008a;
	public static final int anim_increase_text_night = 0x7f09008b;
	public static final int arc_progress_background = 0x7f09001a;
	public static final int arc_progress_sweeping_color = 0x7f09001b;
	public static final int avatar_stroke = 0x7f090201;
	public static final int avatar_stroke_night = 0x7f090202;
	public static final int background_tab_pressed = 0x7f090252;
	public static final int bg_color_deep = 0x7f090029;
	public static final int bg_full_image = 0x7f090040;
	public static final int bg_login_page = 0x7f09003f;
	public static final int bg_row_border = 0x7f090037;
	public static final int bg_row_border_night = 0x7f09003e;
	public static final int bg_row_normal = 0x7f090033;
	public static final int bg_row_normal_center = 0x7f090035;
	public static final int bg_row_normal_center_night = 0x7f09003c;
	public static final int bg_row_normal_end = 0x7f090036;
	public static final int bg_row_normal_end_night = 0x7f09003d;
	/**
	 * bg_row_normal_night is entry 0xdf (223), far from bg_row_normal at 0x33 (51) and from the
	 * other bg_row_*_night entries in 0x38..0x3e. Range checks over the bg_row_ block would miss
	 * it.
	 */
	public static final int bg_row_normal_night = 0x7f0900df;
	public static final int bg_row_normal_start = 0x7f090034;
	public static final int bg_row_normal_start_night = 0x7f09003b;
	public static final int bg_row_pressed_center = 0x7f090031;
	public static final int bg_row_pressed_center_night = 0x7f090039;
	public static final int bg_row_pressed_end = 0x7f090032;
	public static final int bg_row_pressed_end_night = 0x7f09003a;
	public static final int bg_row_pressed_start = 0x7f090030;
	public static final int bg_row_pressed_start_night = 0x7f090038;
	/**
	 * black holds a resource ID, not an ARGB value. Passing it straight to a method that expects a
	 * color int, such as TextView.setTextColor(int), paints whatever 0x7f09000e means as ARGB.
	 * Resolve it through Resources first.
	 */
	public static final int black = 0x7f09000e;
	public static final int black_deep = 0x7f09027c;
	public static final int blue = 0x7f0900bd;
	public static final int bottom_bar_normal_bg = 0x7f09026b;
	public static final int bottom_blue = 0x7f09024c;
	public static final int bottom_red = 0x7f09024d;
	public static final int bottom_text_color_normal = 0x7f09026c;
	public static final int browser_fragment_bg = 0x7f090054;
	public static final int browser_fragment_bg_night = 0x7f090055;
	public static final int browser_fragment_tool_bar_bg = 0x7f090056;
	public static final int browser_fragment_tool_bar_border = 0x7f090057;
	public static final int btn_answer_normal = 0x7f09027e;
	public static final int btn_answer_pressed = 0x7f09027d;
	public static final int btn_blue_normal = 0x7f090274;
	public static final int btn_blue_pressed = 0x7f090275;
	public static final int btn_common_text = 0x7f090289;
	public static final int btn_gray_normal = 0x7f090271;
	public static final int btn_gray_pressed = 0x7f090273;
	public static final int btn_gray_pressed_status = 0x7f090272;
	/**
	 * Field names mirror resource names character for character. Callers and resource references
	 * use this exact spelling, so renaming the field alone breaks the link to the resource.
	 */
	public static final int btn_green_noraml = 0x7f09026f;
	public static final int btn_green_pressed = 0x7f090270;
	public static final int btn_login_normal = 0x7f09025d;
	public static final int btn_login_pressed = 0x7f09025e;
	public static final int btn_logout_normal = 0x7f09025f;
	public static final int btn_logout_pressed = 0x7f090260;
	public static final int btn_pressed_green_solid = 0x7f090267;
	public static final int btn_register_normal = 0x7f090261;
	public static final int btn_register_pressed = 0x7f090262;
	public static final int btn_white_normal = 0x7f09026d;
	public static final int btn_white_pressed = 0x7f09026e;
	public static final int category_background = 0x7f0900de;
	public static final int category_item_other = 0x7f09013f;
	public static final int category_item_other_night = 0x7f090140;
	public static final int category_list_header = 0x7f0901f3;
	public static final int category_list_header_night = 0x7f0901f4;
	public static final int category_subscribe_text = 0x7f090141;
	public static final int category_subscribe_text_night = 0x7f090142;
	public static final int comment_diggup_anim = 0x7f090125;
	public static final int comment_dlg_bg = 0x7f0900b4;
	public static final int comment_dlg_bg_night = 0x7f0900b5;
	public static final int comment_dlg_bottom_hint = 0x7f0900ae;
	public static final int comment_dlg_bottom_hint_night = 0x7f0900b2;
	public static final int comment_dlg_repost_label = 0x7f0900af;
	public static final int comment_dlg_repost_label_night = 0x7f0900b3;
	public static final int comment_dlg_text = 0x7f0900ac;
	public static final int comment_dlg_text_hint = 0x7f0900ad;
	public static final int comment_dlg_text_hint_night = 0x7f0900b1;
	public static final int comment_dlg_text_night = 0x7f0900b0;
	public static final int comment_line = 0x7f0900ee;
	public static final int comment_line_night = 0x7f0900ef;
	public static final int common_bg = 0x7f090266;
	public static final int common_bottom_bar_normal_bg = 0x7f090263;
	public static final int common_bottom_bar_selected_bg = 0x7f090264;
	public static final int common_botton_bar_blue = 0x7f090265;
	public static final int common_top_bar_blue = 0x7f09025c;
	public static final int darkgray = 0x7f090009;
	public static final int date_bg = 0x7f09025b;
	public static final int default_circle_indicator_fill_color = 0x7f090280;
	public static final int default_circle_indicator_page_color = 0x7f090281;
	public static final int default_circle_indicator_stroke_color = 0x7f090282;
	public static final int default_desc = 0x7f0900b9;
	public static final int default_desc_night = 0x7f0900ba;
	public static final int default_line_indicator_selected_color = 0x7f090283;
	public static final int default_line_indicator_unselected_color = 0x7f090284;
	public static final int default_text = 0x7f0900b8;
	/**
	 * Unlike the account_ pair above, day and night IDs here are nowhere near each other.
	 * default_text is entry 0xb8 (184) and default_text_night is entry 0x5e (94), 90 entries
	 * earlier. No fixed offset maps a day ID to its night ID.
	 */
	public static final int default_text_night = 0x7f09005e;
	public static final int default_title_indicator_footer_color = 0x7f090285;
	public static final int default_title_indicator_selected_color = 0x7f090286;
	public static final int default_title_indicator_text_color = 0x7f090287;
	public static final int default_underline_indicator_selected_color = 0x7f090288;
	public static final int default_window_bg = 0x7f090025;
	public static final int default_window_bg_night = 0x7f090026;
	public static final int detail_action = 0x7f0901f1;
	public static final int detail_action_night = 0x7f0901f2;
	public static final int detail_activity_bg_color = 0x7f0900c3;
	public static final int detail_activity_bg_color_night = 0x7f0900c4;
	public static final int detail_ad_banner_desc = 0x7f09021d;
	public static final int detail_ad_banner_desc_night = 0x7f09021e;
	public static final int detail_ad_banner_title = 0x7f09021b;
	public static final int detail_ad_banner_title_night = 0x7f09021c;
	public static final int detail_ad_label_bg = 0x7f09021f;
	public static final int detail_ad_label_bg_night = 0x7f090220;
	public static final int detail_ad_label_text = 0x7f090221;
	public static final int detail_ad_label_text_night = 0x7f090222;
	public static final int detail_digg_hint = 0x7f0900ea;
	public static final int detail_digg_hint_night = 0x7f0900eb;
	public static final int detail_divider_day = 0x7f0901d6;
	/**
	 * detail_divider_day and detail_divider_night carry explicit suffixes on both sides.
	 * divider_day and divider_night further down are a separate pair with their own IDs.
	 */
	public static final int detail_divider_night = 0x7f0901d7;
	public static final int detail_line = 0x7f09023b;
	public static final int detail_more_bg = 0x7f09018c;
	public static final int detail_more_bg_night = 0x7f090194;
	public static final int detail_more_bg_shadow = 0x7f090195;
	public static final int detail_more_cancel_btn_bg_normal = 0x7f090188;
	public static final int detail_more_cancel_btn_bg_normal_night = 0x7f090190;
	public static final int detail_more_cancel_btn_bg_pressed = 0x7f090189;
	public static final int detail_more_cancel_btn_bg_pressed_night = 0x7f090191;
	public static final int detail_more_cancel_btn_stroke = 0x7f09018a;
	public static final int detail_more_cancel_btn_stroke_night = 0x7f090192;
	public static final int detail_more_cancel_btn_text = 0x7f09018b;
	public static final int detail_more_cancel_btn_text_night = 0x7f090193;
	public static final int detail_more_item_text = 0x7f090185;
	public static final int detail_more_item_text_night = 0x7f09018d;
	public static final int detail_more_menu_bg = 0x7f090196;
	public static final int detail_more_menu_item_text_normal = 0x7f090197;
	public static final int detail_more_menu_item_text_normal_night = 0x7f090199;
	public static final int detail_more_menu_item_text_selected = 0x7f090198;
	public static final int detail_more_menu_item_text_selected_night = 0x7f09019a;
	public static final int detail_more_page_position_normal = 0x7f090187;
	public static final int detail_more_page_position_normal_night = 0x7f09018f;
	public static final int detail_more_page_position_selected = 0x7f090186;
	public static final int detail_more_page_position_selected_night = 0x7f09018e;
	public static final int detail_no = 0x7f09023a;
	public static final int detail_tag = 0x7f0900ec;
	public static final int detail_tag_night = 0x7f0900ed;
	public static final int detail_title_bar_url = 0x7f0901b8;
	public static final int detail_title_bar_url_night = 0x7f0901b9;
	public static final int detail_title_text_color = 0x7f0900bf;
	public static final int detail_title_text_color_night = 0x7f0900c0;
	public static final int detail_yes = 0x7f090239;
	public static final int dialog_listpage_text = 0x7f09028a;
	public static final int dimgray = 0x7f09000c;
	public static final int dislike_bg_normal = 0x7f09017f;
	public static final int dislike_bg_normal_night = 0x7f090181;
	public static final int dislike_bg_pressed = 0x7f090180;
	public static final int dislike_bg_pressed_night = 0x7f090182;
	public static final int dislike_line_color = 0x7f090183;
	public static final int dislike_line_color_night = 0x7f090184;
	public static final int divider_day = 0x7f0901d4;
	public static final int divider_left_bg = 0x7f0901d0;
	public static final int divider_left_bg_night = 0x7f0901d1;
	public static final int divider_list = 0x7f090268;
	public static final int divider_night = 0x7f0901d5;
	public static final int divider_right_bg = 0x7f0901d2;
	public static final int divider_right_bg_night = 0x7f0901d3;
	public static final int dot_bg = 0x7f090016;
	public static final int dot_select_color = 0x7f090018;
	public static final int dot_unselect_color = 0x7f090017;
	public static final int drawer_article_title_bg = 0x7f0901e1;
	/**
	 * Three distinct IDs share the drawer_article_title_bg stem: no suffix, _day and _night. The
	 * unsuffixed name is its own resource and is not an alias for either suffixed one.
	 */
	public static final int drawer_article_title_bg_day = 0x7f0901e2;
	public static final int drawer_article_title_bg_night = 0x7f0901e3;
	public static final int drawer_description_text = 0x7f0901de;
	public static final int drawer_digg_text = 0x7f0901ef;
	public static final int drawer_digg_text_highlight = 0x7f0901ee;
	public static final int drawer_digg_text_night = 0x7f0901f0;
	public static final int drawer_divider = 0x7f0901db;
	public static final int drawer_divider_left = 0x7f0901dc;
	public static final int drawer_divider_right = 0x7f0901dd;
	public static final int drawer_item_bg = 0x7f090179;
	public static final int drawer_line_color = 0x7f090177;
	public static final int drawer_right_bg = 0x7f0901da;
	public static final int drawer_right_logout_bg = 0x7f0901fb;
	public static final int drawer_right_logout_bg_night = 0x7f0901fc;
	public static final int drawer_right_logout_hint_text_bg = 0x7f0901fd;
	public static final int drawer_right_logout_hint_text_night = 0x7f0901fe;
	public static final int drawer_right_logout_op_layout_bg = 0x7f0901f9;
	public static final int drawer_right_logout_op_layout_bg_night = 0x7f0901fa;
	public static final int drawer_right_update_text_link = 0x7f09020b;
	public static final int drawer_text = 0x7f0901df;
	public static final int drawer_text_little = 0x7f0901e0;
	public static final int drawer_title_bg_night = 0x7f090178;
	public static final int empty_comment_hint = 0x7f0900e8;
	public static final int empty_comment_hint_night = 0x7f0900e9;
	public static final int error_item_color = 0x7f09026a;
	public static final int error_tip_btn_night = 0x7f090041;
	public static final int essay_image_list_btn_disable = 0x7f09012a;
	public static final int essay_image_list_btn_normal = 0x7f090126;
	public static final int essay_image_list_btn_pressed = 0x7f090127;
	public static final int essay_image_list_btn_selected = 0x7f090128;
	public static final int essay_image_list_btn_selected_night = 0x7f090129;
	public static final int favor_user_description = 0x7f0900f6;
	public static final int favor_user_description_night = 0x7f0900f7;
	public static final int favor_user_name = 0x7f0900f4;
	public static final int favor_user_name_night = 0x7f0900f5;
	public static final int favorite_gallery_des_text = 0x7f09012b;
	public static final int favorite_gallery_des_text_night = 0x7f09012c;
	public static final int feed_hint_normal = 0x7f090216;
	public static final int feed_hint_normal_night = 0x7f090217;
	public static final int feed_hint_pressed = 0x7f090218;
	public static final int feed_hint_pressed_night = 0x7f090219;
	public static final int feed_user_desc = 0x7f090214;
	public static final int feed_user_desc_night = 0x7f090215;
	public static final int feed_user_hint_text = 0x7f090210;
	public static final int feed_user_hint_text_night = 0x7f090211;
	public static final int feed_user_more_bg = 0x7f09020e;
	public static final int feed_user_more_bg_night = 0x7f09020f;
	public static final int feed_user_more_text = 0x7f09020c;
	public static final int feed_user_more_text_night = 0x7f09020d;
	public static final int feed_user_name = 0x7f090212;
	public static final int feed_user_name_night = 0x7f090213;
	public static final int feedback_contact_tip = 0x7f09004f;
	public static final int feedback_contact_tip_night = 0x7f090050;
	public static final int feedback_content_text = 0x7f090047;
	public static final int feedback_content_text_night = 0x7f090048;
	public static final int feedback_fragment_bg = 0x7f090051;
	public static final int feedback_fragment_bg_night = 0x7f090052;
	public static final int feedback_input_text = 0x7f09004b;
	public static final int feedback_input_text_hint = 0x7f09004d;
	public static final int feedback_input_text_hint_night = 0x7f09004e;
	public static final int feedback_input_text_night = 0x7f09004c;
	public static final int feedback_pubdate_text = 0x7f090049;
	public static final int feedback_pubdate_text_night = 0x7f09004a;
	public static final int feedback_tab_title_normal = 0x7f090043;
	public static final int feedback_tab_title_normal_night = 0x7f090045;
	public static final int feedback_tab_title_selected = 0x7f090044;
	public static final int feedback_tab_title_selected_night = 0x7f090046;
	public static final int friends_tab_boy = 0x7f09002d;
	public static final int friends_tab_girls = 0x7f09002e;
	/**
	 * gallery_alpha is a color resource ID like every other field here, not an alpha amount. Its
	 * value is never in the 0..255 range.
	 */
	public static final int gallery_alpha = 0x7f090004;
	public static final int gallery_background = 0x7f090003;
	public static final int gray = 0x7f090007;
	public static final int gray_light = 0x7f090008;
	public static final int gray_normal = 0x7f090278;
	public static final int gray_pressed = 0x7f090277;
	public static final int green = 0x7f0900be;
	public static final int grid_bg = 0x7f090237;
	public static final int grid_state_focused = 0x7f09027a;
	public static final int grid_state_pressed = 0x7f090279;
	public static final int guide_download_btn_text = 0x7f09005d;
	public static final int guide_start_btn_text = 0x7f09005c;
	public static final int guide_view_bg = 0x7f090021;
	public static final int half_traslate_black_bg = 0x7f09027f;
	public static final int homepage_name_text = 0x7f0901e4;
	public static final int homepage_signature_text = 0x7f0901e5;
	public static final int hotword_text = 0x7f090147;
	public static final int hotword_text_night = 0x7f090148;
	public static final int image_loading_bg = 0x7f090143;
	public static final int image_loading_bg_night = 0x7f090144;
	public static final int integration_content_color = 0x7f090059;
	public static final int integration_title_color = 0x7f090058;
	/**
	 * item_abstract (entry 0x28b) is separate from item_abstract_normal (0xcb),
	 * item_abstract_disabled (0xcc) and item_abstract_night (0xcd). Passing one where another is
	 * meant resolves a different resource without any error.
	 */
	public static final int item_abstract = 0x7f09028b;
	public static final int item_abstract_disabled = 0x7f0900cc;
	public static final int item_abstract_night = 0x7f0900cd;
	public static final int item_abstract_normal = 0x7f0900cb;
	public static final int item_ad_download_bg_normal = 0x7f0900c5;
	public static final int item_ad_download_bg_normal_night = 0x7f0900c8;
	public static final int item_ad_download_bg_pressed = 0x7f0900c6;
	public static final int item_ad_download_bg_pressed_night = 0x7f0900c9;
	public static final int item_ad_download_text = 0x7f0900c7;
	public static final int item_ad_download_text_night = 0x7f0900ca;
	public static final int item_local = 0x7f0900ce;
	public static final int item_local_night = 0x7f0900cf;
	public static final int item_read_shadow_color = 0x7f0900d4;
	public static final int item_read_shadow_color_night = 0x7f0900d5;
	public static final int item_secondary_text = 0x7f0901ea;
	public static final int item_secondary_text_night = 0x7f0901eb;
	/**
	 * item_title (entry 0x28c) is distinct from item_title_normal, item_title_disabled and their
	 * _night forms. The same caution applies as for item_abstract.
	 */
	public static final int item_title = 0x7f09028c;
	public static final int item_title_disabled = 0x7f0900d1;
	public static final int item_title_disabled_night = 0x7f0900d3;
	public static final int item_title_normal = 0x7f0900d0;
	public static final int item_title_normal_night = 0x7f0900d2;
	public static final int kind_list_item1_noselector = 0x7f09024f;
	public static final int kind_list_item1_selector = 0x7f09024e;
	public static final int kind_list_item_noselector = 0x7f090257;
	public static final int kind_list_item_selector = 0x7f090250;
	public static final int left_drawer_item_bg_normal = 0x7f0901ae;
	public static final int left_drawer_item_bg_pressed = 0x7f0901af;
	public static final int left_drawer_item_line = 0x7f0901b0;
	/**
	 * left_drawer_item_text (0x28d) sits apart from left_drawer_item_text_normal (0x1ab) and
	 * left_drawer_item_text_pressed (0x1ac). Each name resolves to its own entry.
	 */
	public static final int left_drawer_item_text = 0x7f09028d;
	public static final int left_drawer_item_text_normal = 0x7f0901ab;
	public static final int left_drawer_item_text_pressed = 0x7f0901ac;
	public static final int left_drawer_item_text_tip = 0x7f0901ad;
	public static final int left_drawer_night_mode_text = 0x7f0901b3;
	public static final int left_drawer_no_login_tip_text = 0x7f0901a9;
	public static final int left_drawer_offline_hint = 0x7f0901b2;
	public static final int left_drawer_offline_line = 0x7f0901b1;
	public static final int left_drawer_user_name = 0x7f0901aa;
	public static final int light_black = 0x7f090238;
	public static final int light_black_message = 0x7f090255;
	/**
	 * light_gay, light_gay1 and light_gay_1 are three different fields. light_gay is entry 0x10,
	 * light_gay1 is entry 0x254 (596) and light_gay_1 is entry 0x256 (598). The underscore before
	 * the digit changes which resource is used.
	 */
	public static final int light_gay = 0x7f090010;
	public static final int light_gay1 = 0x7f090254;
	public static final int light_gay_1 = 0x7f090256;
	public static final int light_red = 0x7f09024b;
	public static final int lighter_gray = 0x7f090006;
	public static final int lightgray = 0x7f09000a;
	public static final int lightred = 0x7f090248;
	public static final int list_city_category_hint_text = 0x7f090135;
	public static final int list_city_category_hint_text_night = 0x7f090136;
	public static final int list_city_category_tip_bg = 0x7f090131;
	public static final int list_city_category_tip_bg_night = 0x7f090132;
	public static final int list_city_category_tip_text = 0x7f090133;
	public static final int list_city_category_tip_text_night = 0x7f090134;
	public static final int list_city_item_bg = 0x7f09013d;
	public static final int list_city_item_bg_night = 0x7f09013e;
	public static final int list_city_item_divider_down = 0x7f09013a;
	public static final int list_city_item_divider_down_night = 0x7f09013c;
	public static final int list_city_item_divider_up = 0x7f090139;
	public static final int list_city_item_divider_up_night = 0x7f09013b;
	public static final int list_city_item_text = 0x7f090137;
	public static final int list_city_item_text_night = 0x7f090138;
	public static final int list_foot_loading = 0x7f090145;
	public static final int list_foot_loading_night = 0x7f090146;
	public static final int list_footer_btn = 0x7f0900a7;
	public static final int list_footer_btn_night = 0x7f0900aa;
	public static final int list_footer_more_text = 0x7f0900a8;
	public static final int list_footer_more_text_night = 0x7f0900ab;
	public static final int list_footer_text = 0x7f0900a6;
	public static final int list_footer_text_night = 0x7f0900a9;
	public static final int list_item_essay_content = 0x7f09012f;
	public static final int list_item_essay_content_night = 0x7f090130;
	public static final int list_notify_text = 0x7f0900f8;
	public static final int list_notify_text_night = 0x7f0900f9;
	public static final int list_section_text_color = 0x7f09012d;
	public static final int list_section_text_color_night = 0x7f09012e;
	public static final int login_background = 0x7f090241;
	public static final int login_bg = 0x7f09028e;
	public static final int login_info = 0x7f090242;
	public static final int login_look = 0x7f090240;
	public static final int login_qq_back = 0x7f09023e;
	public static final int login_sina_back = 0x7f09023f;
	public static final int login_tip_bg = 0x7f09022c;
	public static final int login_tip_bg_night = 0x7f09022d;
	public static final int login_tip_btn_color = 0x7f090230;
	public static final int login_tip_btn_color_night = 0x7f090231;
	public static final int login_tip_text_color = 0x7f09022e;
	public static final int login_tip_text_color_night = 0x7f09022f;
	public static final int main_back = 0x7f090246;
	public static final int main_botton_text_color = 0x7f09028f;
	public static final int main_color = 0x7f090253;
	public static final int me_center_red = 0x7f090236;
	public static final int media_btn_finish_normal = 0x7f0900fa;
	public static final int media_btn_finish_pressed = 0x7f0900fb;
	public static final int menu_item_highlight = 0x7f09002f;
	public static final int menu_item_text_highlight = 0x7f090028;
	public static final int menu_item_text_normal = 0x7f090027;
	public static final int news_detail_btn_1 = 0x7f090243;
	public static final int news_detail_btn_2 = 0x7f090244;
	public static final int night_mode_icon = 0x7f0900bb;
	public static final int night_mode_icon_dark = 0x7f0900bc;
	public static final int night_mode_overlay = 0x7f090042;
	public static final int notify_count_text = 0x7f090205;
	public static final int notify_count_text_night = 0x7f090206;
	public static final int notify_view_divider = 0x7f090203;
	public static final int notify_view_divider_night = 0x7f090204;
	public static final int offline_text = 0x7f09021a;
	public static final int orange = 0x7f090276;
	public static final int past_bg = 0x7f09025a;
	public static final int pgc_empty_text = 0x7f0901f7;
	public static final int pgc_empty_text_night = 0x7f0901f8;
	public static final int pgc_text_name = 0x7f0901c6;
	public static final int pgc_text_name_night = 0x7f0901c7;
	public static final int pgc_text_normal = 0x7f0901c4;
	public static final int pgc_text_normal_night = 0x7f0901c5;
	public static final int pgc_text_verified = 0x7f0901c8;
	public static final int pgc_text_verified_night = 0x7f0901c9;
	public static final int pinyin_bg = 0x7f0901f5;
	public static final int pinyin_bg_night = 0x7f0901f6;
	public static final int player_controller_bg = 0x7f09017a;
	public static final int player_controller_bg_night = 0x7f09017b;
	public static final int player_controller_text = 0x7f09017c;
	public static final int player_controller_text_night = 0x7f09017d;
	public static final int pop_unfocusd = 0x7f090258;
	public static final int pop_unfocusd_line = 0x7f090259;
	public static final int popup_window_pressed_bg = 0x7f090022;
	public static final int profile_drawer_btn_friend_normal = 0x7f0900fc;
	public static final int profile_drawer_btn_friend_pressed = 0x7f0900fd;
	public static final int profile_drawer_btn_friend_selected = 0x7f0900fe;
	public static final int profile_drawer_btn_friend_selected_pressed = 0x7f0900ff;
	public static final int profile_drawer_error_btn_normal = 0x7f090100;
	public static final int profile_drawer_error_btn_pressed = 0x7f090101;
	public static final int profile_friend_adapter_name = 0x7f09010e;
	public static final int profile_friend_adapter_name_night = 0x7f09010f;
	public static final int profile_friend_adapter_section_text = 0x7f090112;
	public static final int profile_friend_adapter_section_text_night = 0x7f090113;
	public static final int profile_friend_adapter_update = 0x7f090110;
	public static final int profile_friend_adapter_update_night = 0x7f090111;
	public static final int profile_friend_btn_add_normal = 0x7f09010a;
	public static final int profile_friend_btn_add_pressed = 0x7f09010b;
	public static final int profile_friend_btn_friend_normal = 0x7f090102;
	public static final int profile_friend_btn_friend_pressed = 0x7f090103;
	public static final int profile_friend_btn_friend_selected = 0x7f090104;
	public static final int profile_friend_btn_friend_selected_pressed = 0x7f090105;
	public static final int profile_friend_btn_number_normal = 0x7f090106;
	public static final int profile_friend_btn_number_pressed = 0x7f090107;
	public static final int profile_friend_btn_number_selected = 0x7f090108;
	public static final int profile_friend_btn_number_selected_pressed = 0x7f090109;
	public static final int profile_friend_invite_name = 0x7f090114;
	public static final int profile_friend_invite_name_night = 0x7f090115;
	public static final int profile_friend_item_remove_text = 0x7f09011b;
	public static final int profile_friend_item_subscribe_bg_normal = 0x7f09011c;
	public static final int profile_friend_item_subscribe_bg_normal_night = 0x7f09011e;
	public static final int profile_friend_item_subscribe_bg_pressed = 0x7f09011d;
	public static final int profile_friend_item_subscribe_bg_pressed_night = 0x7f09011f;
	public static final int profile_friend_item_subscribe_text = 0x7f090119;
	public static final int profile_friend_item_subscribe_text_night = 0x7f09011a;
	public static final int profile_message_new_text = 0x7f09010c;
	public static final int profile_message_new_text_night = 0x7f09010d;
	public static final int profile_titlebar_text = 0x7f090120;
	public static final int profile_titlebar_text_night = 0x7f090121;
	public static final int progressbar_app = 0x7f090019;
	public static final int pull_list_head_text = 0x7f0900a4;
	public static final int pull_list_head_text_night = 0x7f0900a5;
	public static final int pull_to_refresh_label_color = 0x7f090015;
	public static final int red = 0x7f09000f;
	public static final int related_news_title_disabled = 0x7f0900f1;
	public static final int related_news_title_disabled_night = 0x7f0900f3;
	public static final int related_news_title_normal = 0x7f0900f0;
	public static final int related_news_title_normal_night = 0x7f0900f2;
	public static final int report_activity_bg = 0x7f09019b;
	public static final int report_activity_bg_night = 0x7f0901a3;
	public static final int report_btn_bg_normal = 0x7f0901a0;
	public static final int report_btn_bg_pressed = 0x7f0901a1;
	public static final int report_btn_stroke = 0x7f0901a2;
	public static final int report_btn_stroke_night = 0x7f0901a8;
	public static final int report_btn_text = 0x7f09019f;
	public static final int report_btn_text_night = 0x7f0901a7;
	public static final int report_edit_hint_color = 0x7f09019d;
	public static final int report_edit_hint_color_night = 0x7f0901a5;
	public static final int report_edit_text_color = 0x7f09019e;
	public static final int report_edit_text_color_night = 0x7f0901a6;
	public static final int report_item_text_color = 0x7f09019c;
	public static final int report_item_text_color_night = 0x7f0901a4;
	public static final int sandybrown = 0x7f09000b;
	public static final int search_back_gray = 0x7f09023c;
	public static final int search_keyword_highlight = 0x7f09014d;
	public static final int search_keyword_highlight_night = 0x7f09014e;
	public static final int search_text = 0x7f090149;
	public static final int search_text_hint = 0x7f09014a;
	public static final int search_text_hint_night = 0x7f09014c;
	public static final int search_text_night = 0x7f09014b;
	/**
	 * setting_alt_text (0x290) is a separate entry from setting_alt_text_normal (0xd6) and
	 * setting_alt_text_selected (0xd7).
	 */
	public static final int setting_alt_text = 0x7f090290;
	public static final int setting_alt_text_normal = 0x7f0900d6;
	public static final int setting_alt_text_selected = 0x7f0900d7;
	public static final int setting_copyright = 0x7f09014f;
	public static final int setting_copyright_night = 0x7f090150;
	public static final int setting_item_text = 0x7f0900dc;
	public static final int setting_item_text_night = 0x7f0900dd;
	public static final int setting_txt_title = 0x7f090249;
	public static final int setting_txt_title_txt = 0x7f09024a;
	public static final int share_cancel1 = 0x7f090245;
	public static final int share_cancel2 = 0x7f09023d;
	public static final int share_send = 0x7f090247;
	public static final int silver = 0x7f09000d;
	/**
	 * The simple_ names end in hex-like digits, but each field still holds a resource ID such as
	 * 0x7f090011. The digits in the name are not the value. Resolve the ID through Resources
	 * before drawing with it.
	 */
	public static final int simple_333333 = 0x7f090011;
	public static final int simple_cccccc = 0x7f090014;
	public static final int simple_eeeeee = 0x7f090013;
	public static final int social_action_more_text = 0x7f090207;
	public static final int social_action_more_text_night = 0x7f090208;
	public static final int social_adapter_name = 0x7f09022a;
	public static final int social_adapter_name_night = 0x7f09022b;
	public static final int social_friend_tab_normal_normal = 0x7f090223;
	public static final int social_friend_tab_normal_pressed = 0x7f090224;
	public static final int social_friend_tab_selected_normal = 0x7f090225;
	public static final int social_friend_tab_selected_pressed = 0x7f090226;
	public static final int social_message_tip_shadow = 0x7f090228;
	public static final int social_message_tip_text = 0x7f090227;
	public static final int social_new_hint_text = 0x7f090209;
	public static final int social_new_hint_text_night = 0x7f09020a;
	public static final int social_profile_article_title = 0x7f0901e8;
	public static final int social_profile_article_title_night = 0x7f0901e9;
	public static final int social_profile_head_num_text = 0x7f0901e7;
	public static final int social_profile_head_text = 0x7f0901e6;
	public static final int social_profile_item_bg_normal = 0x7f090232;
	public static final int social_profile_item_bg_pressed = 0x7f090233;
	public static final int social_update_names_color_night = 0x7f090116;
	public static final int social_user_adapter_line = 0x7f090229;
	public static final int sofa_view_hint = 0x7f0901ff;
	public static final int sofa_view_hint_night = 0x7f090200;
	public static final int splash_info_text = 0x7f09017e;
	public static final int ss_action_bg = 0x7f090074;
	public static final int ss_action_text_highlight = 0x7f090069;
	public static final int ss_action_text_highlight_night = 0x7f09006f;
	public static final int ss_action_text_normal = 0x7f090068;
	public static final int ss_action_text_normal_night = 0x7f09006e;
	public static final int ss_bury_text_highlight = 0x7f09006d;
	public static final int ss_bury_text_highlight_night = 0x7f090073;
	public static final int ss_bury_text_normal = 0x7f09006c;
	public static final int ss_bury_text_normal_night = 0x7f090072;
	public static final int ss_comment_content = 0x7f09007c;
	public static final int ss_comment_content_night = 0x7f09007d;
	public static final int ss_comment_digg_text_highlight = 0x7f090085;
	public static final int ss_comment_digg_text_highlight_night = 0x7f090087;
	public static final int ss_comment_digg_text_normal = 0x7f090084;
	public static final int ss_comment_digg_text_normal_night = 0x7f090086;
	public static final int ss_comment_dlg_bg = 0x7f09008f;
	public static final int ss_comment_from = 0x7f09007e;
	public static final int ss_comment_from_night = 0x7f09007f;
	public static final int ss_comment_nickname = 0x7f09007a;
	public static final int ss_comment_nickname_night = 0x7f09007b;
	public static final int ss_comment_section = 0x7f090082;
	public static final int ss_comment_section_footer_bg_normal = 0x7f0900e2;
	public static final int ss_comment_section_footer_bg_normal_night = 0x7f0900e4;
	public static final int ss_comment_section_footer_bg_pressed = 0x7f0900e3;
	public static final int ss_comment_section_footer_bg_pressed_night = 0x7f0900e5;
	public static final int ss_comment_section_night = 0x7f090083;
	public static final int ss_comment_time = 0x7f090080;
	public static final int ss_comment_time_night = 0x7f090081;
	public static final int ss_comment_triple_section_bg = 0x7f0900e6;
	public static final int ss_comment_triple_section_bg_night = 0x7f0900e7;
	public static final int ss_comment_triple_section_text = 0x7f0900e0;
	public static final int ss_comment_triple_section_text_night = 0x7f0900e1;
	public static final int ss_comment_window_bg = 0x7f090078;
	public static final int ss_comment_window_bg_night = 0x7f090079;
	public static final int ss_digg_text_highlight = 0x7f09006b;
	public static final int ss_digg_text_highlight_night = 0x7f090071;
	public static final int ss_digg_text_normal = 0x7f09006a;
	public static final int ss_digg_text_normal_night = 0x7f090070;
	public static final int ss_dot_color = 0x7f090061;
	public static final int ss_dot_current_color = 0x7f090060;
	public static final int ss_dot_image_color = 0x7f09005f;
	public static final int ss_embedded_comment_content = 0x7f090091;
	public static final int ss_embedded_comment_from = 0x7f090092;
	public static final int ss_embedded_comment_nickname = 0x7f090090;
	public static final int ss_embedded_comment_time = 0x7f090093;
	public static final int ss_list_selector_highlight = 0x7f090062;
	public static final int ss_list_selector_normal = 0x7f090063;
	public static final int ss_menu_text = 0x7f090077;
	public static final int ss_panel_bg = 0x7f090076;
	public static final int ss_progressbar_color = 0x7f09008e;
	public static final int ss_quick_button_text_disable = 0x7f090065;
	public static final int ss_quick_button_text_disable_night = 0x7f090067;
	public static final int ss_quick_button_text_normal = 0x7f090064;
	public static final int ss_quick_button_text_normal_night = 0x7f090066;
	public static final int ss_spipe_view_bg = 0x7f090075;
	public static final int ss_top_progressbar_end = 0x7f090235;
	public static final int ss_top_progressbar_start = 0x7f090234;
	public static final int submit_feedback_fragment_bg = 0x7f090053;
	public static final int subscribe_activity_bg = 0x7f090158;
	public static final int subscribe_activity_bg_night = 0x7f090159;
	public static final int subscribe_bg = 0x7f090153;
	public static final int subscribe_bg_night = 0x7f090154;
	public static final int subscribe_icon_day = 0x7f090155;
	public static final int subscribe_item_disabled_bg = 0x7f090167;
	public static final int subscribe_item_disabled_bg_night = 0x7f090171;
	public static final int subscribe_item_disabled_stroke = 0x7f090168;
	public static final int subscribe_item_disabled_stroke_night = 0x7f090172;
	public static final int subscribe_item_drag_bg = 0x7f090162;
	public static final int subscribe_item_drag_bg_night = 0x7f090164;
	public static final int subscribe_item_drag_stroke = 0x7f090161;
	public static final int subscribe_item_drag_stroke_night = 0x7f090163;
	public static final int subscribe_item_focused_bg_night = 0x7f09016d;
	public static final int subscribe_item_focused_stroke = 0x7f090160;
	public static final int subscribe_item_focused_stroke_night = 0x7f09016e;
	public static final int subscribe_item_normal_bg = 0x7f09016b;
	public static final int subscribe_item_normal_bg_night = 0x7f090175;
	public static final int subscribe_item_normal_stroke = 0x7f09016c;
	public static final int subscribe_item_normal_stroke_night = 0x7f090176;
	public static final int subscribe_item_pressed_bg = 0x7f090169;
	public static final int subscribe_item_pressed_bg_night = 0x7f090173;
	public static final int subscribe_item_pressed_stroke = 0x7f09016a;
	public static final int subscribe_item_pressed_stroke_night = 0x7f090174;
	public static final int subscribe_item_selected_bg = 0x7f090165;
	public static final int subscribe_item_selected_bg_night = 0x7f09016f;
	public static final int subscribe_item_selected_stroke = 0x7f090166;
	public static final int subscribe_item_selected_stroke_night = 0x7f090170;
	/**
	 * subscribe_item_text_color (0x291) and its _normal and _pressed variants (0x15c..0x15f) are
	 * separate entries. Choosing the wrong one compiles and runs but shows a different resource.
	 */
	public static final int subscribe_item_text_color = 0x7f090291;
	public static final int subscribe_item_text_color_normal = 0x7f09015c;
	public static final int subscribe_item_text_color_normal_night = 0x7f09015e;
	public static final int subscribe_item_text_color_pressed = 0x7f09015d;
	public static final int subscribe_item_text_color_pressed_night = 0x7f09015f;
	public static final int subscribe_line_color = 0x7f090151;
	public static final int subscribe_line_color_night = 0x7f090152;
	public static final int subscribe_seperate_line = 0x7f09015a;
	public static final int subscribe_seperate_line_night = 0x7f09015b;
	public static final int subscribe_tip_text = 0x7f090156;
	public static final int subscribe_tip_text_night = 0x7f090157;
	public static final int system_message_name = 0x7f0901d8;
	public static final int system_message_name_night = 0x7f0901d9;
	/**
	 * tabDark, tabMedium and tabTransparent use mixed case while the rest of the class uses snake
	 * case. The field name must still match the resource name exactly.
	 */
	public static final int tabDark = 0x7f09001f;
	public static final int tabMedium = 0x7f09001e;
	public static final int tabTransparent = 0x7f090020;
	public static final int tab_first_yellow = 0x7f09002a;
	public static final int tab_seconde_red = 0x7f09002b;
	/**
	 * tab_text_color and its _first, _green, _second and _third variants take consecutive entries
	 * 0x292..0x296 (658..662). Each is a separate resource despite the shared stem.
	 */
	public static final int tab_text_color = 0x7f090292;
	public static final int tab_text_color_first = 0x7f090293;
	public static final int tab_text_color_green = 0x7f090294;
	public static final int tab_text_color_second = 0x7f090295;
	public static final int tab_text_color_third = 0x7f090296;
	public static final int tab_text_highlight = 0x7f09001d;
	public static final int tab_text_normal = 0x7f09001c;
	public static final int tab_third_blue = 0x7f09002c;
	/**
	 * text__black has a double underscore. It resolves only under that exact spelling.
	 */
	public static final int text__black = 0x7f090251;
	public static final int text_black_red = 0x7f090297;
	public static final int title_text_color = 0x7f090023;
	public static final int title_text_color_night = 0x7f090024;
	public static final int toolbar_bg = 0x7f0901ce;
	public static final int toolbar_bg_night = 0x7f0901cf;
	public static final int top_bar_normal_bg = 0x7f090269;
	/**
	 * Within this pair the night ID is the lower one: background_night is entry 0x1ba (442) and
	 * background_day is 0x1bb (443). ID order says nothing about day versus night.
	 */
	public static final int top_category_bar_background_day = 0x7f0901bb;
	public static final int top_category_bar_background_night = 0x7f0901ba;
	public static final int top_category_scroll_text_color_day = 0x7f090298;
	/**
	 * This is the largest entry index in the class, 0x0299 (665). All IDs in this class fall in
	 * 0x7f090000..0x7f090299.
	 */
	public static final int top_category_scroll_text_color_papa_day = 0x7f090299;
	public static final int top_category_scroll_view_background_selected_day = 0x7f0901c0;
	public static final int top_category_scroll_view_background_selected_night = 0x7f0901c1;
	public static final int top_category_scroll_view_shadow_day = 0x7f0901c2;
	public static final int top_category_scroll_view_shadow_night = 0x7f0901c3;
	public static final int top_category_scroll_view_text_normal_day = 0x7f0901bc;
	public static final int top_category_scroll_view_text_normal_night = 0x7f0901be;
	public static final int top_category_scroll_view_text_selected_day = 0x7f0901bd;
	public static final int top_category_scroll_view_text_selected_night = 0x7f0901bf;
	/**
	 * transparent is a resource ID (0x7f090012), not the int 0. Code that tests a color against 0
	 * for transparency must resolve this ID first.
	 */
	public static final int transparent = 0x7f090012;
	public static final int update_action_btn_text = 0x7f0900da;
	public static final int update_action_btn_text_night = 0x7f0900db;
	public static final int update_article_layout_bg_normal_night = 0x7f090123;
	public static final int update_article_layout_bg_pressed_night = 0x7f090124;
	public static final int update_comment_dialog_text_normal = 0x7f0901b4;
	public static final int update_comment_dialog_text_normal_night = 0x7f0901b6;
	public static final int update_comment_dialog_text_pressed = 0x7f0901b5;
	public static final int update_comment_dialog_text_pressed_night = 0x7f0901b7;
	public static final int update_comment_digg_text_highlight = 0x7f0900d9;
	public static final int update_comment_digg_text_normal = 0x7f0900d8;
	public static final int update_comment_text = 0x7f0901ec;
	public static final int update_comment_text_night = 0x7f0901ed;
	public static final int update_description = 0x7f090117;
	public static final int update_description_night = 0x7f090118;
	public static final int update_item_layout_bg_night = 0x7f090122;
	public static final int voip_interface_text_color = 0x7f09027b;
	/**
	 * white is a resource ID like black. Resolve it through Resources before using it as a color
	 * int.
	 */
	public static final int white = 0x7f090005;
	public static final int why_indicator_selected = 0x7f09008c;
	public static final int why_indicator_unselected = 0x7f09008d;
	public static final int write_comment_hint_text = 0x7f090088;
	public static final int write_comment_hint_text_night = 0x7f090089;
}
