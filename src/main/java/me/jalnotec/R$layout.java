package me.jalnotec;

/**
 * Each value packs the package byte (0x7f for the app), the resource type byte (0x03 here for
 * every layout) and a 16-bit entry index, so 0x7f0300a8 means package 0x7f, type 0x03, entry 168.
 * All constants are compile-time ints that javac copies into calling code. A caller built against
 * old values keeps them until it is recompiled, so these numbers must never be edited by hand.
 */
public final class R$layout {
    /**
     * Entry indices start at zero with the first name and rise by one per name in sorted order
     * with no gaps. Adding, removing or renaming a layout shifts the number of every later entry,
     * so the whole table has to be regenerated at once.
     */
    public static final int activity_add_contact = 0x7f030000;
    public static final int activity_alladvise = 0x7f030001;
    public static final int activity_allcomment = 0x7f030002;
    public static final int activity_baidumap = 0x7f030003;
    public static final int activity_black_list = 0x7f030004;
    public static final int activity_bound_phone = 0x7f030005;
    public static final int activity_callery = 0x7f030006;
    public static final int activity_callery_other = 0x7f030007;
    public static final int activity_chat = 0x7f030008;
    public static final int activity_choosevideoactivity = 0x7f030009;
    public static final int activity_commend_friends = 0x7f03000a;
    public static final int activity_commitadvise = 0x7f03000b;
    public static final int activity_coverdownload = 0x7f03000c;
    public static final int activity_diagnose = 0x7f03000d;
    public static final int activity_dialog_clean_cache = 0x7f03000e;
    public static final int activity_dialog_report = 0x7f03000f;
    public static final int activity_doufen = 0x7f030010;
    public static final int activity_edit = 0x7f030011;
    public static final int activity_fail = 0x7f030012;
    public static final int activity_game = 0x7f030013;
    public static final int activity_game_square = 0x7f030014;
    public static final int activity_game_star = 0x7f030015;
    public static final int activity_group_blacklist = 0x7f030016;
    public static final int activity_group_details = 0x7f030017;
    public static final int activity_group_pick_contacts = 0x7f030018;
    public static final int activity_group_simle_details = 0x7f030019;
    public static final int activity_help = 0x7f03001a;
    public static final int activity_hot_appstore = 0x7f03001b;
    public static final int activity_image_bucket = 0x7f03001c;
    public static final int activity_image_grid = 0x7f03001d;
    public static final int activity_indicator_page = 0x7f03001e;
    public static final int activity_leftsetting = 0x7f03001f;
    public static final int activity_login = 0x7f030020;
    public static final int activity_main = 0x7f030021;
    public static final int activity_mycenter = 0x7f030022;
    public static final int activity_mycenter_others = 0x7f030023;
    public static final int activity_myfavour = 0x7f030024;
    public static final int activity_myreport = 0x7f030025;
    public static final int activity_new_friends_msg = 0x7f030026;
    public static final int activity_new_group = 0x7f030027;
    public static final int activity_normal_login = 0x7f030028;
    public static final int activity_null = 0x7f030029;
    public static final int activity_offline_push = 0x7f03002a;
    public static final int activity_photo = 0x7f03002b;
    public static final int activity_pick_contact_no_checkbox = 0x7f03002c;
    public static final int activity_picviwer = 0x7f03002d;
    public static final int activity_public_groups = 0x7f03002e;
    public static final int activity_public_groups_search = 0x7f03002f;
    public static final int activity_register = 0x7f030030;
    public static final int activity_report_details = 0x7f030031;
    public static final int activity_search = 0x7f030032;
    public static final int activity_search_friends = 0x7f030033;
    public static final int activity_setting = 0x7f030034;
    public static final int activity_share_dialog = 0x7f030035;
    public static final int activity_share_edit = 0x7f030036;
    public static final int activity_show_big_image = 0x7f030037;
    public static final int activity_show_file = 0x7f030038;
    public static final int activity_splash = 0x7f030039;
    public static final int activity_teach = 0x7f03003a;
    public static final int activity_update_userinfo = 0x7f03003b;
    public static final int activity_video_call = 0x7f03003c;
    public static final int activity_voice_call = 0x7f03003d;
    /**
     * Sorting is by plain character order, so all activity_ names come first, and
     * activity_voice_call at 0x3d is directly followed by adapter_commend_friends at 0x3e.
     */
    public static final int adapter_commend_friends = 0x7f03003e;
    public static final int adapter_grid_item = 0x7f03003f;
    public static final int adapter_hot_app_item = 0x7f030040;
    public static final int adapter_photo_item = 0x7f030041;
    public static final int adapter_search_line_item = 0x7f030042;
    public static final int alert_dialog = 0x7f030043;
    public static final int channel = 0x7f030044;
    public static final int channel_item = 0x7f030045;
    public static final int chat_neterror_item = 0x7f030046;
    public static final int choose_griditem = 0x7f030047;
    public static final int city = 0x7f030048;
    public static final int city_category_list_tip = 0x7f030049;
    public static final int city_item_content = 0x7f03004a;
    public static final int city_item_section = 0x7f03004b;
    public static final int commom_back_btn = 0x7f03004c;
    public static final int common_ad_viewpage = 0x7f03004d;
    public static final int commonality_list = 0x7f03004e;
    public static final int context_menu_for_image = 0x7f03004f;
    public static final int context_menu_for_location = 0x7f030050;
    public static final int context_menu_for_text = 0x7f030051;
    public static final int context_menu_for_video = 0x7f030052;
    public static final int context_menu_for_voice = 0x7f030053;
    public static final int detail_dialog = 0x7f030054;
    public static final int detail_like = 0x7f030055;
    public static final int detail_main = 0x7f030056;
    public static final int detail_title_bar = 0x7f030057;
    public static final int details = 0x7f030058;
    public static final int details_game = 0x7f030059;
    public static final int details_imageshow = 0x7f03005a;
    public static final int details_imageshow_item = 0x7f03005b;
    public static final int dynamic_item_attention = 0x7f03005c;
    public static final int dynamic_item_collect = 0x7f03005d;
    public static final int dynamic_item_game = 0x7f03005e;
    public static final int expression_gridview = 0x7f03005f;
    public static final int find_noting = 0x7f030060;
    public static final int fragment_chatroom = 0x7f030061;
    public static final int fragment_contact_list = 0x7f030062;
    public static final int fragment_conversation_history = 0x7f030063;
    public static final int fragment_conversation_settings = 0x7f030064;
    public static final int fragment_emojicon = 0x7f030065;
    public static final int fragment_float_list = 0x7f030066;
    public static final int fragment_groups = 0x7f030067;
    public static final int fragment_list = 0x7f030068;
    public static final int friends_fragment = 0x7f030069;
    public static final int game_squrare_dynasic_item = 0x7f03006a;
    public static final int grid = 0x7f03006b;
    public static final int image_grid_fragment = 0x7f03006c;
    public static final int item_game_square_first = 0x7f03006d;
    public static final int item_game_square_second = 0x7f03006e;
    public static final int item_hot_game = 0x7f03006f;
    public static final int item_image_bucket = 0x7f030070;
    public static final int item_image_grid = 0x7f030071;
    public static final int item_popupwindows = 0x7f030072;
    public static final int item_published_grida = 0x7f030073;
    public static final int keywords = 0x7f030074;
    public static final int left_drawer_fragment = 0x7f030075;
    public static final int list_food_load_more = 0x7f030076;
    public static final int list_group_item = 0x7f030077;
    /**
     * A name that is a prefix of another sorts before it, which is why list_item (0x78) sits ahead
     * of list_item2 (0x79) and list_item_ads (0x7a).
     */
    public static final int list_item = 0x7f030078;
    public static final int list_item2 = 0x7f030079;
    public static final int list_item_ads = 0x7f03007a;
    public static final int list_item_pop = 0x7f03007b;
    public static final int list_item_section = 0x7f03007c;
    public static final int listview_footer_view = 0x7f03007d;
    public static final int location_city_list_header = 0x7f03007e;
    public static final int logout_actionsheet = 0x7f03007f;
    /**
     * The name main is also used in the menu table, but the ids do not clash. This one has type
     * byte 0x03 (0x7f030080), while the menu entry has type byte 0x0d (0x7f0d0004). Lookups depend
     * on the type byte as well as the name.
     */
    public static final int main = 0x7f030080;
    public static final int main_botton_tab = 0x7f030081;
    public static final int main_head = 0x7f030082;
    public static final int main_head1 = 0x7f030083;
    public static final int main_head_dyc = 0x7f030084;
    public static final int main_init_view = 0x7f030085;
    public static final int my_center_list = 0x7f030086;
    public static final int my_center_list_head_holder = 0x7f030087;
    public static final int my_message_item = 0x7f030088;
    public static final int my_report = 0x7f030089;
    public static final int mymessagedetail = 0x7f03008a;
    public static final int news_fragment = 0x7f03008b;
    public static final int news_fragment1 = 0x7f03008c;
    public static final int other_center_float = 0x7f03008d;
    public static final int popup_toast = 0x7f03008e;
    public static final int profile_drawer_right = 0x7f03008f;
    public static final int pull_to_load_footer = 0x7f030090;
    public static final int pull_to_refresh_header = 0x7f030091;
    public static final int pull_to_refresh_header2 = 0x7f030092;
    public static final int pull_to_refresh_header_horizontal = 0x7f030093;
    public static final int pull_to_refresh_header_vertical = 0x7f030094;
    public static final int recorder_activity = 0x7f030095;
    public static final int rotate_image = 0x7f030096;
    public static final int row_add_group = 0x7f030097;
    public static final int row_chat_history = 0x7f030098;
    public static final int row_contact = 0x7f030099;
    public static final int row_contact_with_checkbox = 0x7f03009a;
    public static final int row_expression = 0x7f03009b;
    public static final int row_group = 0x7f03009c;
    public static final int row_invite_msg = 0x7f03009d;
    public static final int row_received_file = 0x7f03009e;
    public static final int row_received_location = 0x7f03009f;
    /**
     * The received and sent chat rows form two runs of eight, 0x9e to 0xa5 and 0xa6 to 0xad.
     * Within each run the kinds appear in the same sorted order: file, location, message, picture,
     * video, video_call, voice, voice_call. Code that needs a fixed distance between the runs
     * should not be written against these numbers, because any new row name would break it.
     */
    public static final int row_received_message = 0x7f0300a0;
    public static final int row_received_picture = 0x7f0300a1;
    public static final int row_received_video = 0x7f0300a2;
    public static final int row_received_video_call = 0x7f0300a3;
    public static final int row_received_voice = 0x7f0300a4;
    public static final int row_received_voice_call = 0x7f0300a5;
    public static final int row_sent_file = 0x7f0300a6;
    public static final int row_sent_location = 0x7f0300a7;
    public static final int row_sent_message = 0x7f0300a8;
    public static final int row_sent_picture = 0x7f0300a9;
    public static final int row_sent_video = 0x7f0300aa;
    public static final int row_sent_video_call = 0x7f0300ab;
    public static final int row_sent_voice = 0x7f0300ac;
    public static final int row_sent_voice_call = 0x7f0300ad;
    public static final int search_bar = 0x7f0300ae;
    public static final int search_bar_with_padding = 0x7f0300af;
    public static final int select_city_item = 0x7f0300b0;
    public static final int showvideo_activity = 0x7f0300b1;
    public static final int slide_layout = 0x7f0300b2;
    public static final int slidingmenumain = 0x7f0300b3;
    public static final int sure_dialog = 0x7f0300b4;
    public static final int tab_center = 0x7f0300b5;
    public static final int title_bar = 0x7f0300b6;
    public static final int toast = 0x7f0300b7;
    public static final int toast_simple_center = 0x7f0300b8;
    public static final int tool_bar = 0x7f0300b9;
    public static final int video_loading_progress = 0x7f0300ba;
    public static final int view_header_placeholder = 0x7f0300bb;
    public static final int view_image_text = 0x7f0300bc;
    public static final int view_kenburns = 0x7f0300bd;
    public static final int viewpager = 0x7f0300be;
    public static final int webview_public = 0x7f0300bf;
    /**
     * As the last entry, welcome holds index 0xc0 = 192, so the table has 193 layouts. The next
     * layout in sort order would take 0x7f0300c1.
     */
    public static final int welcome = 0x7f0300c0;
}
