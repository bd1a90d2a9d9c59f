package me.jalnotec;

public final class R {
    public static final class id {
        public static final int GridView = 2131165233;
        public static final int action_settings = 2131165855;
        public static final int activity_btn = 2131165649;
        public static final int ad_introduce = 2131165685;
        public static final int ad_webview = 2131165220;
        public static final int add_list_friends = 2131165211;
        public static final int add_report = 2131165401;
        public static final int add_report_float = 2131165407;
        public static final int add_to_blacklist = 2131165849;
        public static final int address = 2131165236;
        public static final int ads = 2131165683;
        public static final int advise_commit = 2131165281;
        public static final int advise_content = 2131165277;
        public static final int advise_count = 2131165278;
        public static final int advise_email = 2131165279;
        public static final int advise_email_del = 2131165280;
        public static final int agree = 2131165569;
        public static final int alert_message = 2131165528;
        public static final int appstore_line = 2131165657;
        public static final int attention = 2131165516;
        public static final int attentioned_icon = 2131165583;
        public static final int avatar = 2131165215;
        public static final int avatar_container = 2131165785;
        public static final int back = 2131165378;
        public static final int badge_btn = 2131165751;
        public static final int badge_delete = 2131165627;
        public static final int bar_bottom = 2131165240;
        public static final int big_image = 2131165234;
        public static final int bmapView = 2131165226;
        public static final int both = 2131165189;
        public static final int bottom = 2131165208;
        public static final int bound_phone = 2131165457;
        public static final int bound_phone_all = 2131165456;
        public static final int bound_sina = 2131165461;
        public static final int bound_sina_all = 2131165460;
        public static final int bound_tencent = 2131165464;
        public static final int bound_tencent_all = 2131165463;
        public static final int bt = 2131165344;
        public static final int btnName = 2131165527;
        public static final int btn_add_to_group = 2131165343;
        public static final int btn_address_list = 2131165372;
        public static final int btn_answer_call = 2131165509;
        public static final int btn_bind = 2131165232;
        public static final int btn_bound_phone = 2131165459;
        public static final int btn_bound_sina = 2131165462;
        public static final int btn_bound_tencent = 2131165465;
        public static final int btn_cancel = 2131165530;
        public static final int btn_container_address_list = 2131165371;
        public static final int btn_container_conversation = 2131165368;
        public static final int btn_container_setting = 2131165374;
        public static final int btn_conversation = 2131165369;
        public static final int btn_exit = 2131165702;
        public static final int btn_exit_grp = 2131165336;
        public static final int btn_exitdel_grp = 2131165337;
        public static final int btn_file = 2131165259;
        public static final int btn_hangup_call = 2131165506;
        public static final int btn_kaixin = 2131165760;
        public static final int btn_location = 2131165257;
        public static final int btn_location_send = 2131165225;
        public static final int btn_logout = 2131165622;
        public static final int btn_more = 2131165249;
        public static final int btn_picture = 2131165256;
        public static final int btn_pop_close = 2131165693;
        public static final int btn_press_to_speak = 2131165244;
        public static final int btn_qzone = 2131165756;
        public static final int btn_refuse_call = 2131165508;
        public static final int btn_renren = 2131165759;
        public static final int btn_save = 2131165419;
        public static final int btn_search = 2131165427;
        public static final int btn_send = 2131165250;
        public static final int btn_set_mode_keyboard = 2131165243;
        public static final int btn_set_mode_voice = 2131165242;
        public static final int btn_setting = 2131165375;
        public static final int btn_sina = 2131165757;
        public static final int btn_switch_modle = 2131165659;
        public static final int btn_take_picture = 2131165255;
        public static final int btn_tencent = 2131165758;
        public static final int btn_video = 2131165258;
        public static final int btn_video_call = 2131165263;
        public static final int btn_voice_call = 2131165261;
        public static final int buss_title_ll = 2131165725;
        public static final int button_avatar = 2131165625;
        public static final int button_more_columns = 2131165709;
        public static final int button_txt1 = 2131165297;
        public static final int button_txt2 = 2131165299;
        public static final int button_txt3 = 2131165301;
        public static final int button_txt4 = 2131165303;
        public static final int button_uploadlog = 2131165288;
        public static final int cancel = 2131165476;
        public static final int category_layout = 2131165539;
        public static final int category_line = 2131165710;
        public static final int cb_member_inviter = 2131165417;
        public static final int cb_public = 2131165415;
        public static final int center = 2131165204;
        public static final int chat_swipe_layout = 2131165265;
        public static final int chatting_click_area = 2131165808;
        public static final int chatting_content_iv = 2131165809;
        public static final int chatting_length_iv = 2131165549;
        public static final int chatting_size_iv = 2131165548;
        public static final int chatting_status_btn = 2131165812;
        public static final int chatting_video_data_area = 2131165810;
        public static final int checkbox = 2131165788;
        public static final int choose_city_divider = 2131165554;
        public static final int choose_city_hint = 2131165555;
        public static final int chose_city_tip = 2131165553;
        public static final int chronometer = 2131165497;
        public static final int cityListView = 2131165550;
        public static final int city_item_section_text = 2131165560;
        public static final int city_name = 2131165558;
        public static final int clean_cache = 2131165289;
        public static final int clean_cancel = 2131165294;
        public static final int clean_info = 2131165290;
        public static final int clean_txt1 = 2131165291;
        public static final int clean_txt2 = 2131165293;
        public static final int clean_txt3 = 2131165295;
        public static final int clean_yes = 2131165292;
        public static final int clear_all_history = 2131165330;
        public static final int clear_cache_btn = 2131165655;
        public static final int click_into = 2131165345;
        public static final int commend_content = 2131165513;
        public static final int confirm_password = 2131165436;
        public static final int contact_us = 2131165356;
        public static final int container_remove = 2131165239;
        public static final int container_status_btn = 2131165811;
        public static final int container_to_group = 2131165228;
        public static final int container_video_call = 2131165262;
        public static final int container_voice_call = 2131165260;
        public static final int content_bg = 2131165557;
        public static final int content_view = 2131165826;
        public static final int count = 2131165631;
        public static final int cover = 2131165518;
        public static final int cover_ads = 2131165684;
        public static final int cover_author = 2131165285;
        public static final int cover_left = 2131165668;
        public static final int cover_right = 2131165675;
        public static final int current_cache = 2131165656;
        public static final int daily_pic = 2131165660;
        public static final int day_night_switch_btn = 2131165658;
        public static final int delete = 2131165521;
        public static final int delete_contact = 2131165848;
        public static final int delete_conversation = 2131165853;
        public static final int delete_message = 2131165854;
        public static final int describe = 2131165524;
        public static final int detail_1 = 2131165568;
        public static final int detail_2 = 2131165570;
        public static final int detail_like = 2131165567;
        public static final int detail_top_back = 2131165563;
        public static final int dialog_button_cancle = 2131165566;
        public static final int dialog_button_ok = 2131165565;
        public static final int dialog_button_ok1 = 2131165828;
        public static final int dialogre = 2131165633;
        public static final int disabled = 2131165190;
        public static final int disscount_button = 2131165222;
        public static final int disscount_edit = 2131165223;
        public static final int disscuss = 2131165588;
        public static final int divider_line = 2131165753;
        public static final int dou_fen_num = 2131165391;
        public static final int doufen = 2131165390;
        public static final int downLoad = 2131165525;
        public static final int download = 2131165286;
        public static final int dynamic_ui = 2131165585;
        public static final int dynasicList = 2131165324;
        public static final int edit = 2131165529;
        public static final int edit_group_introduction = 2131165414;
        public static final int edit_group_name = 2131165413;
        public static final int edit_note = 2131165213;
        public static final int edittext = 2131165309;
        public static final int edittext_layout = 2131165245;
        public static final int email_contanier = 2131165340;
        public static final int et_input_nickname = 2131165418;
        public static final int et_search_id = 2131165428;
        public static final int et_sendmessage = 2131165246;
        public static final int exit = 2131165468;
        public static final int fail_tip = 2131165310;
        public static final int find_friends = 2131165647;
        public static final int find_noting = 2131165562;
        public static final int findfood_notingiv = 2131165591;
        public static final int findfood_notingiv2 = 2131165590;
        public static final int findfood_notingtv = 2131165592;
        public static final int fl_inner = 2131165774;
        public static final int flip = 2131165196;
        public static final int floating_header = 2131165339;
        public static final int fmale = 2131165435;
        public static final int followers = 2131165514;
        public static final int fragment_container = 2131165376;
        public static final int fragment_content = 2131165402;
        public static final int fragment_friend = 2131165763;
        public static final int full_image = 2131165576;
        public static final int full_image_root = 2131165282;
        public static final int fullscreen = 2131165200;
        public static final int funny_version = 2131165662;
        public static final int funnytxt = 2131165284;
        public static final int game_btn = 2131165645;
        public static final int game_sort = 2131165322;
        public static final int game_square = 2131165646;
        public static final int game_star_first = 2131165317;
        public static final int game_star_second = 2131165318;
        public static final int game_super_first = 2131165320;
        public static final int game_super_second = 2131165321;
        public static final int getNotice = 2131165575;
        public static final int get_notice = 2131165408;
        public static final int gridView = 2131165269;
        public static final int gridview = 2131165184;
        public static final int gridview_img3 = 2131165680;
        public static final int group_name = 2131165326;
        public static final int group_title = 2131165665;
        public static final int guan_zhu_num = 2131165394;
        public static final int guanzhu = 2131165393;
        public static final int guidePages = 2131165488;
        public static final int has_new_funs = 2131165392;
        public static final int head_layout_showRight = 2131165716;
        public static final int head_layout_showleft = 2131165713;
        public static final int head_ll = 2131165383;
        public static final int header = 2131165381;
        public static final int header_ll = 2131165446;
        public static final int header_logo = 2131165384;
        public static final int header_picture = 2131165382;
        public static final int header_view = 2131165315;
        public static final int hot_apply_btn = 2131165654;
        public static final int hx_attention = 2131165409;
        public static final int hx_attention_already = 2131165410;
        public static final int hx_msg = 2131165385;
        public static final int hx_msg_count = 2131165387;
        public static final int icon = 2131165522;
        public static final int icon_new = 2131165542;
        public static final int image = 2131165482;
        public static final int image0 = 2131165841;
        public static final int image1 = 2131165842;
        public static final int imageView = 2131165545;
        public static final int image_pager = 2131165425;
        public static final int imageview = 2131165283;
        public static final int indicator = 2131165217;
        public static final int info = 2131165564;
        public static final int isSelect = 2131165526;
        public static final int isselected = 2131165630;
        public static final int item = 2131165517;
        public static final int item_grida_image = 2131165638;
        public static final int item_image_grid_text = 2131165632;
        public static final int item_left = 2131165666;
        public static final int item_popupwindows_Photo = 2131165636;
        public static final int item_popupwindows_camera = 2131165635;
        public static final int item_popupwindows_cancel = 2131165637;
        public static final int item_right = 2131165673;
        public static final int item_source3 = 2131165682;
        public static final int item_title3 = 2131165681;
        public static final int iv_avatar = 2131165626;
        public static final int iv_call_icon = 2131165813;
        public static final int iv_center_left = 2131165714;
        public static final int iv_center_right = 2131165717;
        public static final int iv_emoticons_checked = 2131165248;
        public static final int iv_emoticons_normal = 2131165247;
        public static final int iv_expression = 2131165789;
        public static final int iv_handsfree = 2131165505;
        public static final int iv_head = 2131165579;
        public static final int iv_mute = 2131165504;
        public static final int iv_neterror = 2131165543;
        public static final int iv_new_contact = 2131165594;
        public static final int iv_preview = 2131165825;
        public static final int iv_sendPicture = 2131165805;
        public static final int iv_splash_logo = 2131165487;
        public static final int iv_switch_block_groupmsg = 2131165334;
        public static final int iv_switch_chatroom_owner_leave_allow = 2131165620;
        public static final int iv_switch_chatroom_owner_leave_not_allow = 2131165621;
        public static final int iv_switch_close_notification = 2131165603;
        public static final int iv_switch_close_sound = 2131165607;
        public static final int iv_switch_close_speaker = 2131165614;
        public static final int iv_switch_close_vibrate = 2131165611;
        public static final int iv_switch_open_notification = 2131165602;
        public static final int iv_switch_open_sound = 2131165606;
        public static final int iv_switch_open_speaker = 2131165613;
        public static final int iv_switch_open_vibrate = 2131165610;
        public static final int iv_switch_unblock_groupmsg = 2131165335;
        public static final int iv_theme = 2131165587;
        public static final int iv_unread_voice = 2131165816;
        public static final int iv_userhead = 2131165794;
        public static final int iv_voice = 2131165814;
        public static final int key_unit = 2131165641;
        public static final int keyword_guard = 2131165640;
        public static final int layout_city_section = 2131165559;
        public static final int layout_list_section = 2131165694;
        public static final int left = 2131165198;
        public static final int left_commend_type = 2131165669;
        public static final int left_rl = 2131165667;
        public static final int like_count = 2131165520;
        public static final int like_left_count = 2131165671;
        public static final int like_right_count = 2131165678;
        public static final int list = 2131165229;
        public static final int listView = 2131165723;
        public static final int list_item_layout = 2131165784;
        public static final int listview = 2131165561;
        public static final int ll_black_list = 2131165615;
        public static final int ll_bottom_container = 2131165502;
        public static final int ll_btn_container = 2131165254;
        public static final int ll_btns = 2131165494;
        public static final int ll_click_area = 2131165807;
        public static final int ll_coming_call = 2131165507;
        public static final int ll_diagnose = 2131165616;
        public static final int ll_face_container = 2131165252;
        public static final int ll_file_container = 2131165796;
        public static final int ll_group = 2131165791;
        public static final int ll_header = 2131165712;
        public static final int ll_loading = 2131165596;
        public static final int ll_location = 2131165820;
        public static final int ll_more_columns = 2131165708;
        public static final int ll_open_invite = 2131165416;
        public static final int ll_pop_dislike = 2131165691;
        public static final int ll_pop_favor = 2131165689;
        public static final int ll_pop_speech = 2131165686;
        public static final int ll_popup = 2131165634;
        public static final int ll_set_push_nick = 2131165617;
        public static final int ll_splash = 2131165847;
        public static final int ll_splash1 = 2131165846;
        public static final int ll_surface_baseline = 2131165501;
        public static final int ll_top_container = 2131165495;
        public static final int ll_user = 2131165214;
        public static final int ll_voice_control = 2131165503;
        public static final int load_more_tips = 2131165664;
        public static final int loading = 2131165224;
        public static final int loading_bar = 2131165698;
        public static final int loading_layout = 2131165484;
        public static final int loading_more = 2131165663;
        public static final int loading_text = 2131165699;
        public static final int local_surface = 2131165500;
        public static final int location = 2131165515;
        public static final int location_city = 2131165700;
        public static final int login_head = 2131165230;
        public static final int login_in = 2131165362;
        public static final int login_layout = 2131165642;
        public static final int login_sina = 2131165364;
        public static final int login_tencent = 2131165365;
        public static final int logout_layout = 2131165754;
        public static final int logout_op_layout = 2131165755;
        public static final int mColumnHorizontalScrollView = 2131165704;
        public static final int mLetterListView = 2131165492;
        public static final int mListView = 2131165304;
        public static final int mRadioGroup_content = 2131165705;
        public static final int mVideoView = 2131165779;
        public static final int mViewPager = 2131165572;
        public static final int mainLayout = 2131165366;
        public static final int main_bottom = 2131165367;
        public static final int main_head = 2131165218;
        public static final int main_head11 = 2131165219;
        public static final int male = 2131165434;
        public static final int manualOnly = 2131165191;
        public static final int margin = 2131165201;
        public static final int me_name = 2131165388;
        public static final int me_signature = 2131165389;
        public static final int message = 2131165380;
        public static final int message_all = 2131165727;
        public static final int message_btn = 2131165650;
        public static final int message_content = 2131165728;
        public static final int message_flag = 2131165726;
        public static final int message_line = 2131165729;
        public static final int message_text = 2131165651;
        public static final int message_time = 2131165739;
        public static final int message_title = 2131165593;
        public static final int mic_image = 2131165267;
        public static final int more = 2131165251;
        public static final int more_category_text = 2131165537;
        public static final int more_games = 2131165323;
        public static final int more_star = 2131165316;
        public static final int more_super = 2131165319;
        public static final int msg_icon = 2131165386;
        public static final int msg_state = 2131165787;
        public static final int msg_status = 2131165817;
        public static final int my_category_text = 2131165532;
        public static final int my_category_tip_text = 2131165533;
        public static final int my_dynamic = 2131165400;
        public static final int my_dynamic_float = 2131165406;
        public static final int my_favor = 2131165399;
        public static final int my_favor_float = 2131165405;
        public static final int my_message = 2131165724;
        public static final int my_report = 2131165398;
        public static final int my_report_float = 2131165404;
        public static final int name = 2131165216;
        public static final int network_indicate_view = 2131165745;
        public static final int new_buttom_bg = 2131165221;
        public static final int new_buttom_bg_translucence = 2131165730;
        public static final int new_detail_toolbar = 2131165835;
        public static final int news_detail_collect = 2131165836;
        public static final int news_detail_comment = 2131165837;
        public static final int news_detail_foot_editer = 2131165732;
        public static final int news_detail_page = 2131165845;
        public static final int news_detail_report = 2131165839;
        public static final int news_detail_scrollview = 2131165731;
        public static final int news_detail_share = 2131165838;
        public static final int nick_name = 2131165431;
        public static final int nickname = 2131165235;
        public static final int noScrollgridview = 2131165733;
        public static final int no_login_hint = 2131165762;
        public static final int no_login_view = 2131165761;
        public static final int no_net = 2131165311;
        public static final int no_net_img = 2131165312;
        public static final int no_net_txt = 2131165313;
        public static final int no_result = 2131165305;
        public static final int no_result_img = 2131165306;
        public static final int no_result_txt = 2131165307;
        public static final int none = 2131165205;
        public static final int notify_view = 2131165740;
        public static final int notify_view_cancel = 2131165744;
        public static final int notify_view_cancel_layout = 2131165742;
        public static final int notify_view_divider = 2131165743;
        public static final int notify_view_text = 2131165741;
        public static final int number = 2131165202;
        public static final int offline_divider1 = 2131165346;
        public static final int offline_divider2 = 2131165349;
        public static final int offline_divider3 = 2131165353;
        public static final int offline_divider4 = 2131165355;
        public static final int offline_download_btn = 2131165648;
        public static final int opposite_surface = 2131165493;
        public static final int opposition = 2131165571;
        public static final int otherGridView = 2131165538;
        public static final int other_rg_menu_float = 2131165411;
        public static final int page_number = 2131165426;
        public static final int pager = 2131165276;
        public static final int parent_layout = 2131165377;
        public static final int password = 2131165361;
        public static final int pb_load_local = 2131165483;
        public static final int pb_load_more = 2131165264;
        public static final int pb_sending = 2131165797;
        public static final int percentage = 2131165806;
        public static final int phone_num = 2131165231;
        public static final int photo_relativeLayout = 2131165422;
        public static final int photos = 2131165395;
        public static final int photos_num = 2131165396;
        public static final int pic_txt = 2131165661;
        public static final int players = 2131165629;
        public static final int point = 2131165203;
        public static final int pop_dislike_line = 2131165688;
        public static final int profile_drawer_name = 2131165749;
        public static final int profile_home_btn = 2131165747;
        public static final int progress = 2131165551;
        public static final int progressBar = 2131165325;
        public static final int progress_bar = 2131165599;
        public static final int progress_indicator = 2131165840;
        public static final int progress_text = 2131165577;
        public static final int pullDownFromTop = 2131165192;
        public static final int pullFromEnd = 2131165193;
        public static final int pullFromStart = 2131165194;
        public static final int pullUpFromBottom = 2131165195;
        public static final int pull_to_load_footer_content = 2131165764;
        public static final int pull_to_load_footer_hint_textview = 2131165766;
        public static final int pull_to_load_footer_progressbar = 2131165765;
        public static final int pull_to_refresh_header_arrow = 2131165772;
        public static final int pull_to_refresh_header_content = 2131165767;
        public static final int pull_to_refresh_header_hint_textview = 2131165769;
        public static final int pull_to_refresh_header_progressbar = 2131165773;
        public static final int pull_to_refresh_header_text = 2131165768;
        public static final int pull_to_refresh_header_time = 2131165771;
        public static final int pull_to_refresh_image = 2131165775;
        public static final int pull_to_refresh_last_update_time_text = 2131165770;
        public static final int pull_to_refresh_progress = 2131165776;
        public static final int pull_to_refresh_sub_text = 2131165778;
        public static final int pull_to_refresh_text = 2131165777;
        public static final int put_your_phone = 2131165735;
        public static final int query = 2131165822;
        public static final int radio_group = 2131165433;
        public static final int recorder_start = 2131165781;
        public static final int recorder_stop = 2131165782;
        public static final int recording_container = 2131165266;
        public static final int recording_hint = 2131165268;
        public static final int refresh_btn = 2131165750;
        public static final int register = 2131165363;
        public static final int remove = 2131165856;
        public static final int report_againstlaw = 2131165300;
        public static final int report_badinfo = 2131165298;
        public static final int report_cancel = 2131165302;
        public static final int report_edit_tel = 2131165737;
        public static final int report_edit_text = 2131165736;
        public static final int report_notlike = 2131165296;
        public static final int retry = 2131165578;
        public static final int rg_menu = 2131165397;
        public static final int rg_menu_float = 2131165403;
        public static final int right = 2131165199;
        public static final int right2 = 2131165719;
        public static final int right3_button = 2131165721;
        public static final int right_commend_type = 2131165676;
        public static final int right_img = 2131165270;
        public static final int right_img1 = 2131165720;
        public static final int right_progress = 2131165831;
        public static final int right_rl = 2131165674;
        public static final int right_text = 2131165830;
        public static final int rl_blacklist = 2131165332;
        public static final int rl_bottom = 2131165241;
        public static final int rl_change_group_name = 2131165331;
        public static final int rl_column = 2131165703;
        public static final int rl_error_item = 2131165600;
        public static final int rl_group = 2131165783;
        public static final int rl_group_id = 2131165327;
        public static final int rl_list = 2131165595;
        public static final int rl_nickname = 2131165430;
        public static final int rl_password = 2131165360;
        public static final int rl_picture = 2131165821;
        public static final int rl_searched_group = 2131165429;
        public static final int rl_sex = 2131165432;
        public static final int rl_subscribe = 2131165540;
        public static final int rl_switch_block_groupmsg = 2131165333;
        public static final int rl_switch_chatroom_owner_leave = 2131165619;
        public static final int rl_switch_notification = 2131165601;
        public static final int rl_switch_sound = 2131165605;
        public static final int rl_switch_speaker = 2131165612;
        public static final int rl_switch_vibrate = 2131165609;
        public static final int rl_title_bar = 2131165423;
        public static final int rl_username = 2131165358;
        public static final int root_layout = 2131165238;
        public static final int root_view = 2131165314;
        public static final int rotate = 2131165197;
        public static final int row_rec_location = 2131165801;
        public static final int row_recv_pic = 2131165804;
        public static final int scrollView = 2131165738;
        public static final int scrollview = 2131165186;
        public static final int search = 2131165212;
        public static final int searchListView = 2131165412;
        public static final int search_bar = 2131165439;
        public static final int search_bar_view = 2131165598;
        public static final int search_btn = 2131165644;
        public static final int search_clear = 2131165823;
        public static final int search_edit = 2131165442;
        public static final int search_hint = 2131165441;
        public static final int section_bg = 2131165695;
        public static final int section_day = 2131165697;
        public static final int section_divider = 2131165556;
        public static final int section_text = 2131165696;
        public static final int select_all = 2131165273;
        public static final int select_boy = 2131165274;
        public static final int select_city_ui = 2131165491;
        public static final int select_girl = 2131165272;
        public static final int selected_view = 2131165187;
        public static final int seperate_line = 2131165534;
        public static final int seperate_line2 = 2131165536;
        public static final int set_brocast = 2131165347;
        public static final int set_help = 2131165354;
        public static final int set_update = 2131165350;
        public static final int setting = 2131165379;
        public static final int setting_area = 2131165452;
        public static final int setting_area_txt = 2131165453;
        public static final int setting_brocast = 2131165348;
        public static final int setting_btn = 2131165653;
        public static final int setting_commit = 2131165467;
        public static final int setting_fav = 2131165466;
        public static final int setting_head = 2131165445;
        public static final int setting_head_img = 2131165447;
        public static final int setting_nick = 2131165448;
        public static final int setting_nick_txt = 2131165449;
        public static final int setting_sex = 2131165450;
        public static final int setting_sex_txt = 2131165451;
        public static final int setting_signature = 2131165454;
        public static final int setting_signature_txt = 2131165455;
        public static final int setting_version = 2131165352;
        public static final int sex = 2131165628;
        public static final int sex_ui = 2131165490;
        public static final int shade_left = 2131165706;
        public static final int shade_right = 2131165707;
        public static final int share_page_content = 2131165479;
        public static final int share_page_count = 2131165478;
        public static final int share_page_img = 2131165480;
        public static final int share_page_name = 2131165477;
        public static final int share_page_send = 2131165481;
        public static final int share_platforms = 2131165469;
        public static final int share_qq = 2131165473;
        public static final int share_qzone = 2131165474;
        public static final int share_sina = 2131165470;
        public static final int share_tencentweibo = 2131165475;
        public static final int share_weichat = 2131165471;
        public static final int share_weichatmovement = 2131165472;
        public static final int sharephoto_edit_del = 2131165443;
        public static final int sharephoto_search_btn = 2131165440;
        public static final int sidebar = 2131165338;
        public static final int signature = 2131165237;
        public static final int singlelineList = 2131165444;
        public static final int slide_layout = 2131165824;
        public static final int slidingmenumain = 2131165827;
        public static final int splash_root = 2131165486;
        public static final int subject = 2131165523;
        public static final int subscribe_main_layout = 2131165531;
        public static final int swing_card = 2131165512;
        public static final int swipe_layout = 2131165623;
        public static final int switch_btn = 2131165780;
        public static final int tab = 2131165271;
        public static final int tab_select = 2131165275;
        public static final int text = 2131165746;
        public static final int textView = 2131165485;
        public static final int text_item = 2131165541;
        public static final int textview = 2131165711;
        public static final int textview1 = 2131165604;
        public static final int textview2 = 2131165608;
        public static final int textview4 = 2131165618;
        public static final int time = 2131165786;
        public static final int timestamp = 2131165793;
        public static final int tip_view = 2131165552;
        public static final int title = 2131165210;
        public static final int title_bar = 2131165437;
        public static final int title_left = 2131165672;
        public static final int title_right = 2131165679;
        public static final int titlebar_layout = 2131165748;
        public static final int tittle_name = 2131165715;
        public static final int toast_all = 2131165832;
        public static final int toast_img = 2131165833;
        public static final int toast_txt = 2131165834;
        public static final int tool_bar = 2131165574;
        public static final int tool_bar_layout = 2131165573;
        public static final int toolbar_divider = 2131165639;
        public static final int top = 2131165209;
        public static final int topLayout = 2131165510;
        public static final int top_bar = 2131165227;
        public static final int top_head_bg = 2131165722;
        public static final int top_message_count = 2131165652;
        public static final int top_right_count = 2131165752;
        public static final int triangle = 2131165206;
        public static final int tv_ack = 2131165818;
        public static final int tv_admin = 2131165341;
        public static final int tv_attentioned = 2131165584;
        public static final int tv_call_state = 2131165496;
        public static final int tv_calling_duration = 2131165511;
        public static final int tv_chatcontent = 2131165803;
        public static final int tv_connect_errormsg = 2131165544;
        public static final int tv_contact_details = 2131165424;
        public static final int tv_date = 2131165581;
        public static final int tv_delivered = 2131165819;
        public static final int tv_file_name = 2131165798;
        public static final int tv_file_size = 2131165799;
        public static final int tv_file_state = 2131165800;
        public static final int tv_game = 2131165589;
        public static final int tv_groupName = 2131165792;
        public static final int tv_group_id = 2131165328;
        public static final int tv_group_id_value = 2131165329;
        public static final int tv_introduction = 2131165342;
        public static final int tv_is_p2p = 2131165498;
        public static final int tv_length = 2131165815;
        public static final int tv_loaing = 2131165597;
        public static final int tv_location = 2131165802;
        public static final int tv_name = 2131165580;
        public static final int tv_nick = 2131165499;
        public static final int tv_nickname_description = 2131165420;
        public static final int tv_pop_dislike = 2131165692;
        public static final int tv_pop_favor = 2131165690;
        public static final int tv_pop_speech = 2131165687;
        public static final int tv_score = 2131165624;
        public static final int tv_tab_center = 2131165829;
        public static final int tv_text = 2131165701;
        public static final int tv_title = 2131165308;
        public static final int tv_tittle = 2131165586;
        public static final int tv_type = 2131165582;
        public static final int tv_userid = 2131165795;
        public static final int tv_version = 2131165287;
        public static final int type = 2131165519;
        public static final int type_left = 2131165670;
        public static final int type_right = 2131165677;
        public static final int underline = 2131165207;
        public static final int unread_address_number = 2131165373;
        public static final int unread_msg_number = 2131165370;
        public static final int update_blacklist = 2131165851;
        public static final int update_contacts = 2131165850;
        public static final int update_content = 2131165489;
        public static final int update_groups = 2131165852;
        public static final int userGridView = 2131165535;
        public static final int user_header = 2131165357;
        public static final int user_name = 2131165643;
        public static final int user_phone_num = 2131165458;
        public static final int user_state = 2131165790;
        public static final int username = 2131165359;
        public static final int vPager = 2131165253;
        public static final int version_img2 = 2131165718;
        public static final int version_name = 2131165351;
        public static final int video_data_area = 2131165547;
        public static final int video_icon = 2131165546;
        public static final int video_view = 2131165438;
        public static final int viewGroup = 2131165844;
        public static final int view_pager_content = 2131165843;
        public static final int viewpager = 2131165421;
        public static final int viewpager_inner = 2131165188;
        public static final int webview = 2131165185;
        public static final int write_count_tips = 2131165734;
    }

    public static final class anim {
        public static final int activity_up_in=0x7f040000;
        public static final int activity_up_out=0x7f040001;
        public static final int anim_roat=0x7f040002;
        public static final int animation_zan=0x7f040003;
        public static final int fade_in=0x7f040004;
        public static final int fade_ins=0x7f040005;
        public static final int fade_out=0x7f040006;
        public static final int head_in=0x7f040007;
        public static final int head_out=0x7f040008;
        public static final int hold=0x7f040009;
        public static final int pull_arrow_down=0x7f04000a;
        public static final int pull_arrow_up=0x7f04000b;
        public static final int push_bottom_in=0x7f04000c;
        public static final int push_bottom_in_2=0x7f04000d;
        public static final int push_bottom_out=0x7f04000e;
        public static final int push_top_in=0x7f04000f;
        public static final int push_top_in2=0x7f040010;
        public static final int push_top_out=0x7f040011;
        public static final int push_top_out2=0x7f040012;
        public static final int slide_in_from_bottom=0x7f040013;
        public static final int slide_in_from_left=0x7f040014;
        public static final int slide_in_from_right=0x7f040015;
        public static final int slide_in_from_top=0x7f040016;
        public static final int slide_in_left=0x7f040017;
        public static final int slide_in_right=0x7f040018;
        public static final int slide_left_in=0x7f040019;
        public static final int slide_left_out=0x7f04001a;
        public static final int slide_out_left=0x7f04001b;
        public static final int slide_out_right=0x7f04001c;
        public static final int slide_out_to_bottom=0x7f04001d;
        public static final int slide_out_to_left=0x7f04001e;
        public static final int slide_out_to_right=0x7f04001f;
        public static final int slide_out_to_top=0x7f040020;
        public static final int slide_right_out=0x7f040021;
        public static final int tip=0x7f040022;
        public static final int update_loading_progressbar_anim=0x7f040023;
        public static final int voice_from_icon=0x7f040024;
        public static final int voice_to_icon=0x7f040025;
    }
    public static final class attr {
        public static final int behindOffset=0x7f010016;
        public static final int behindScrollScale=0x7f010018;
        public static final int behindWidth=0x7f010017;
        public static final int centered=0x7f01003e;
        public static final int clipPadding=0x7f010049;
        public static final int emojiconSize=0x7f01002c;
        public static final int emojiconTextLength=0x7f01002e;
        public static final int emojiconTextStart=0x7f01002d;
        public static final int fadeDegree=0x7f01001e;
        public static final int fadeDelay=0x7f010055;
        public static final int fadeEnabled=0x7f01001d;
        public static final int fadeLength=0x7f010056;
        public static final int fades=0x7f010054;
        public static final int fillColor=0x7f010042;
        public static final int footerColor=0x7f01004a;
        public static final int footerIndicatorHeight=0x7f01004d;
        public static final int footerIndicatorStyle=0x7f01004c;
        public static final int footerIndicatorUnderlinePadding=0x7f01004e;
        public static final int footerLineHeight=0x7f01004b;
        public static final int footerPadding=0x7f01004f;
        public static final int gapWidth=0x7f010048;
        public static final int linePosition=0x7f010050;
        public static final int lineWidth=0x7f010047;
        public static final int mode=0x7f010013;
        public static final int pageColor=0x7f010043;
        public static final int pstsDividerColor=0x7f010023;
        public static final int pstsDividerPadding=0x7f010026;
        public static final int pstsIndicatorColor=0x7f010021;
        public static final int pstsIndicatorHeight=0x7f010024;
        public static final int pstsScrollOffset=0x7f010028;
        public static final int pstsShouldExpand=0x7f01002a;
        public static final int pstsTabBackground=0x7f010029;
        public static final int pstsTabPaddingLeftRight=0x7f010027;
        public static final int pstsTextAllCaps=0x7f01002b;
        public static final int pstsUnderlineColor=0x7f010022;
        public static final int pstsUnderlineHeight=0x7f010025;
        public static final int ptrAdapterViewBackground=0x7f010010;
        public static final int ptrAnimationStyle=0x7f01000c;
        public static final int ptrDrawable=0x7f010006;
        public static final int ptrDrawableBottom=0x7f010012;
        public static final int ptrDrawableEnd=0x7f010008;
        public static final int ptrDrawableStart=0x7f010007;
        public static final int ptrDrawableTop=0x7f010011;
        public static final int ptrHeaderBackground=0x7f010001;
        public static final int ptrHeaderSubTextColor=0x7f010003;
        public static final int ptrHeaderTextAppearance=0x7f01000a;
        public static final int ptrHeaderTextColor=0x7f010002;
        public static final int ptrListViewExtrasEnabled=0x7f01000e;
        public static final int ptrMode=0x7f010004;
        public static final int ptrOverScroll=0x7f010009;
        public static final int ptrRefreshableViewBackground=0x7f010000;
        public static final int ptrRotateDrawableWhilePulling=0x7f01000f;
        public static final int ptrScrollingWhileRefreshingEnabled=0x7f01000d;
        public static final int ptrShowIndicator=0x7f010005;
        public static final int ptrSubHeaderTextAppearance=0x7f01000b;
        public static final int radius=0x7f010044;
        public static final int rollviewpager_hint_alpha=0x7f010037;
        public static final int rollviewpager_hint_color=0x7f010036;
        public static final int rollviewpager_hint_gravity=0x7f010030;
        public static final int rollviewpager_hint_mode=0x7f01002f;
        public static final int rollviewpager_hint_paddingBottom=0x7f010034;
        public static final int rollviewpager_hint_paddingLeft=0x7f010032;
        public static final int rollviewpager_hint_paddingRight=0x7f010031;
        public static final int rollviewpager_hint_paddingTop=0x7f010033;
        public static final int rollviewpager_play_delay=0x7f010035;
        public static final int selectedBold=0x7f010051;
        public static final int selectedColor=0x7f01003f;
        public static final int selectorDrawable=0x7f010020;
        public static final int selectorEnabled=0x7f01001f;
        public static final int shadowDrawable=0x7f01001b;
        public static final int shadowWidth=0x7f01001c;
        public static final int snap=0x7f010045;
        public static final int strokeColor=0x7f010046;
        public static final int strokeWidth=0x7f010040;
        public static final int titlePadding=0x7f010052;
        public static final int topPadding=0x7f010053;
        public static final int touchModeAbove=0x7f010019;
        public static final int touchModeBehind=0x7f01001a;
        public static final int unselectedColor=0x7f010041;
        public static final int viewAbove=0x7f010014;
        public static final int viewBehind=0x7f010015;
        public static final int vpiCirclePageIndicatorStyle=0x7f010038;
        public static final int vpiIconPageIndicatorStyle=0x7f010039;
        public static final int vpiLinePageIndicatorStyle=0x7f01003a;
        public static final int vpiTabPageIndicatorStyle=0x7f01003c;
        public static final int vpiTitlePageIndicatorStyle=0x7f01003b;
        public static final int vpiUnderlinePageIndicatorStyle=0x7f01003d;
    }
    public static final class bool {
        public static final int default_circle_indicator_centered=0x7f0c0000;
        public static final int default_circle_indicator_snap=0x7f0c0001;
        public static final int default_line_indicator_centered=0x7f0c0002;
        public static final int default_title_indicator_selected_bold=0x7f0c0003;
        public static final int default_underline_indicator_fades=0x7f0c0004;
    }
    public static final class dimen {
        public static final int abc_action_bar_default_height=0x7f060008;
        public static final int abc_action_bar_icon_vertical_padding=0x7f060009;
        public static final int abc_action_bar_stacked_max_height=0x7f06000f;
        public static final int abc_action_bar_stacked_tab_max_width=0x7f060007;
        public static final int abc_action_bar_subtitle_bottom_margin=0x7f06000d;
        public static final int abc_action_bar_subtitle_text_size=0x7f06000b;
        public static final int abc_action_bar_subtitle_top_margin=0x7f06000c;
        public static final int abc_action_bar_title_text_size=0x7f06000a;
        public static final int abc_action_button_min_width=0x7f06000e;
        public static final int abc_config_prefDialogWidth=0x7f060006;
        public static final int abc_dropdownitem_icon_width=0x7f060015;
        public static final int abc_dropdownitem_text_padding_left=0x7f060013;
        public static final int abc_dropdownitem_text_padding_right=0x7f060014;
        public static final int abc_panel_menu_list_width=0x7f060010;
        public static final int abc_search_view_preferred_width=0x7f060012;
        public static final int abc_search_view_text_min_width=0x7f060011;
        public static final int account_avatar_corner=0x7f060033;
        public static final int account_avatar_size=0x7f060032;
        public static final int activity_horizontal_margin=0x7f060091;
        public static final int activity_vertical_margin=0x7f060092;
        public static final int alert_image_height=0x7f06003d;
        public static final int alert_image_width=0x7f06003c;
        public static final int alt_mark_size=0x7f060073;
        public static final int arc_progress_radius=0x7f060017;
        public static final int article_list_item_bottom_padding=0x7f06006e;
        public static final int bg_row_border_width=0x7f06002d;
        public static final int bg_row_corner_radius=0x7f060027;
        public static final int bg_row_corner_radius_none=0x7f060028;
        public static final int bg_row_padding_bottom=0x7f06002c;
        public static final int bg_row_padding_left=0x7f060029;
        public static final int bg_row_padding_right=0x7f06002a;
        public static final int bg_row_padding_top=0x7f06002b;
        public static final int bladeview_fontsize=0x7f0600a9;
        public static final int bladeview_popup_fontsize=0x7f0600aa;
        public static final int bladeview_popup_height=0x7f0600a8;
        public static final int call_button_padding_left=0x7f06009e;
        public static final int call_button_padding_right=0x7f06009f;
        public static final int call_button_padding_vertical=0x7f06009d;
        public static final int category_icon=0x7f06005a;
        public static final int comment_section_top_padding=0x7f06006a;
        public static final int corner_radius=0x7f06001f;
        public static final int default_circle_indicator_radius=0x7f0600bf;
        public static final int default_circle_indicator_stroke_width=0x7f0600c0;
        public static final int default_line_indicator_gap_width=0x7f0600c2;
        public static final int default_line_indicator_line_width=0x7f0600c1;
        public static final int default_line_indicator_stroke_width=0x7f0600c3;
        public static final int default_title_indicator_clip_padding=0x7f0600c4;
        public static final int default_title_indicator_footer_indicator_height=0x7f0600c6;
        public static final int default_title_indicator_footer_indicator_underline_padding=0x7f0600c7;
        public static final int default_title_indicator_footer_line_height=0x7f0600c5;
        public static final int default_title_indicator_footer_padding=0x7f0600c8;
        public static final int default_title_indicator_text_size=0x7f0600c9;
        public static final int default_title_indicator_title_padding=0x7f0600ca;
        public static final int default_title_indicator_top_padding=0x7f0600cb;
        public static final int detail_ad_banner_img_corner=0x7f060075;
        public static final int detail_ad_banner_img_size=0x7f060074;
        public static final int detail_more_dlg_horizontal_padding=0x7f060064;
        public static final int detail_more_dlg_horizontal_space=0x7f060067;
        public static final int detail_more_dlg_item_size=0x7f060065;
        public static final int detail_more_dlg_shadow_height=0x7f060062;
        public static final int detail_more_dlg_valid_height=0x7f060063;
        public static final int detail_more_dlg_vertical_space=0x7f060066;
        public static final int detail_more_page_position_height=0x7f060060;
        public static final int detail_more_page_position_interval=0x7f060061;
        public static final int detail_more_page_position_width=0x7f06005f;
        public static final int detail_title_bar_edit_corner=0x7f060069;
        public static final int dynamic_height=0x7f0600ab;
        public static final int essay_image_item_total_padding=0x7f060055;
        public static final int favor_user_avatar_radius=0x7f06005c;
        public static final int favor_user_avatar_size=0x7f06005b;
        public static final int feed_user_avatar_corner=0x7f060072;
        public static final int feed_user_avatar_size=0x7f060071;
        public static final int feedback_avatar_corner=0x7f060039;
        public static final int feedback_avatar_radius=0x7f06003a;
        public static final int feedback_avatar_size=0x7f060038;
        public static final int feedback_image_padding=0x7f06003b;
        public static final int feedback_sumbit_thumbnail_size=0x7f060037;
        public static final int field_margin_right=0x7f06009c;
        public static final int field_textsize=0x7f06009b;
        public static final int grid_bottom_shadow_big=0x7f0600a4;
        public static final int grid_bottom_shadow_small=0x7f0600a6;
        public static final int grid_pic_header_big=0x7f0600a3;
        public static final int grid_pic_header_small=0x7f0600a5;
        public static final int head_size=0x7f06004d;
        public static final int header_footer_internal_padding=0x7f060005;
        public static final int header_footer_left_right_padding=0x7f060003;
        public static final int header_footer_top_bottom_padding=0x7f060004;
        public static final int header_height=0x7f060093;
        public static final int header_logo_size=0x7f060095;
        public static final int height_10=0x7f060076;
        public static final int height_100=0x7f060087;
        public static final int height_110=0x7f060088;
        public static final int height_120=0x7f060089;
        public static final int height_15=0x7f060077;
        public static final int height_20=0x7f060078;
        public static final int height_30=0x7f060079;
        public static final int height_35=0x7f06007a;
        public static final int height_38=0x7f06007b;
        public static final int height_40=0x7f06007c;
        public static final int height_45=0x7f06007d;
        public static final int height_50=0x7f06007e;
        public static final int height_55=0x7f06007f;
        public static final int height_60=0x7f060080;
        public static final int height_65=0x7f060081;
        public static final int height_70=0x7f060082;
        public static final int height_75=0x7f060083;
        public static final int height_80=0x7f060084;
        public static final int height_90=0x7f060085;
        public static final int height_95=0x7f060086;
        public static final int height_row_weixin=0x7f060098;
        public static final int height_top_bar=0x7f060096;
        public static final int image_thumbnail_size=0x7f0600a1;
        public static final int image_thumbnail_spacing=0x7f0600a2;
        public static final int indicator_corner_radius=0x7f060001;
        public static final int indicator_internal_padding=0x7f060002;
        public static final int indicator_new_margin_right=0x7f06001c;
        public static final int indicator_new_margin_top=0x7f06001b;
        public static final int indicator_number_margin_right=0x7f06001e;
        public static final int indicator_number_margin_top=0x7f06001d;
        public static final int indicator_right_padding=0x7f060000;
        public static final int item_ad_total_padding=0x7f060054;
        public static final int item_image_height=0x7f06004f;
        public static final int item_image_max_width=0x7f060051;
        public static final int item_image_total_padding=0x7f060050;
        public static final int item_image_width=0x7f06004e;
        public static final int left_drawer_avatar_size=0x7f060068;
        public static final int list_item_horizontal_padding=0x7f06006f;
        public static final int list_user_vertical_padding=0x7f060070;
        public static final int login_page_text=0x7f060090;
        public static final int margin_chat_activity=0x7f06009a;
        public static final int min_header_height=0x7f060094;
        public static final int padding_search_bar=0x7f060097;
        public static final int pciture_view_pager_margin=0x7f0600ac;
        public static final int picture_action_bar_button_margin=0x7f0600ad;
        public static final int picture_action_bar_height=0x7f0600ae;
        public static final int picture_action_bar_page_index_text_size=0x7f0600b8;
        public static final int picture_album_column_margin=0x7f0600b5;
        public static final int picture_album_item_title_height=0x7f0600b7;
        public static final int picture_album_text_margin=0x7f0600b4;
        public static final int picture_album_title_text_size=0x7f0600b0;
        public static final int picture_album_top_margin=0x7f0600b6;
        public static final int picture_album_view_margin=0x7f0600b2;
        public static final int picture_album_view_margin_bottom=0x7f0600b3;
        public static final int picture_count_text_size=0x7f0600b1;
        public static final int picture_loading_text_top_margin=0x7f0600ba;
        public static final int picture_pull_to_refresh_footer_height=0x7f0600be;
        public static final int picture_pull_to_refresh_last_update_time_text_size=0x7f0600bc;
        public static final int picture_pull_to_refresh_last_update_time_top_margin=0x7f0600bd;
        public static final int picture_pull_to_refresh_loading_text_size=0x7f0600bb;
        public static final int picture_reload_text_size=0x7f0600af;
        public static final int picture_user_guide_margin=0x7f0600b9;
        public static final int popover_drawable_padding=0x7f060035;
        public static final int popover_item_width=0x7f060034;
        public static final int popover_row_margin_top=0x7f060036;
        public static final int right_image_height=0x7f060053;
        public static final int right_image_width=0x7f060052;
        public static final int section_height=0x7f06005e;
        public static final int selectcity_group_item_padding=0x7f0600a7;
        public static final int shadow_height=0x7f060016;
        public static final int shadow_width=0x7f060059;
        public static final int sidebar_text_size=0x7f0600a0;
        public static final int size_avatar=0x7f060099;
        public static final int slidingmenu_offset=0x7f060058;
        public static final int social_homepage_avatar_corner=0x7f060031;
        public static final int social_homepage_avatar_size=0x7f060030;
        public static final int social_list_avatar_corner=0x7f06002f;
        public static final int social_list_avatar_size=0x7f06002e;
        public static final int splash_avatar_corner=0x7f060057;
        public static final int splash_avatar_size=0x7f060056;
        public static final int ss_action_offset_left=0x7f060047;
        public static final int ss_action_text_size=0x7f060048;
        public static final int ss_avatar_corner=0x7f060040;
        public static final int ss_avatar_size=0x7f060041;
        public static final int ss_dot_radius=0x7f060045;
        public static final int ss_dot_spacing=0x7f060046;
        public static final int ss_new_avatar_radius=0x7f060043;
        public static final int ss_new_avatar_size=0x7f060042;
        public static final int ss_platform_margin=0x7f06003e;
        public static final int ss_platform_margin_bottom=0x7f06003f;
        public static final int ss_profile_avatar_size=0x7f060044;
        public static final int ss_shadow_height=0x7f060049;
        public static final int ss_share_dialog_pos_y=0x7f06004c;
        public static final int ss_share_diglog_margin_x=0x7f06004b;
        public static final int ss_share_titlebar_height=0x7f06004a;
        public static final int tab_bar_height=0x7f060026;
        public static final int tab_indicator_height=0x7f060018;
        public static final int tab_padding_bottom=0x7f06001a;
        public static final int tab_padding_top=0x7f060019;
        public static final int tab_space=0x7f060021;
        public static final int tab_space_bottom_line=0x7f060023;
        public static final int tab_space_plus1=0x7f060022;
        public static final int tab_space_top=0x7f060020;
        public static final int tab_space_unselected_top=0x7f060024;
        public static final int text_size_larger=0x7f06008b;
        public static final int text_size_larger_up=0x7f06008a;
        public static final int text_size_normal=0x7f06008d;
        public static final int text_size_normal_down=0x7f06008e;
        public static final int text_size_normal_up=0x7f06008c;
        public static final int text_size_small=0x7f06008f;
        public static final int title_bar_height=0x7f060025;
        public static final int top_category_height=0x7f06006b;
        public static final int top_category_scroll_item_margin=0x7f06006d;
        public static final int top_category_scroll_text_padding=0x7f06006c;
        public static final int widget_margin=0x7f06005d;
    }
    public static final class integer {
        public static final int abc_max_action_buttons=0x7f0a0000;
        public static final int config_slideAnimTime=0x7f0a0001;
        public static final int default_circle_indicator_orientation=0x7f0a0002;
        public static final int default_title_indicator_footer_indicator_style=0x7f0a0003;
        public static final int default_title_indicator_line_position=0x7f0a0004;
        public static final int default_underline_indicator_fade_delay=0x7f0a0005;
        public static final int default_underline_indicator_fade_length=0x7f0a0006;
    }
/**
 * Holds only compile-time int constants, one per color resource. Each value is a resource ID, not
 * a color. Callers resolve it through the platform Resources API, for example
 * getResources().getColor(id). The class is final and has no instance state. Because every field
 * is static final with a constant initializer, javac copies the number into each class that reads
 * it. Changing a value here therefore does not reach classes that were already compiled against
 * the old number until they are recompiled too.
 */
public static final class color {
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
/**
 * Each value packs the package byte (0x7f for the app), the resource type byte (0x03 here for
 * every layout) and a 16-bit entry index, so 0x7f0300a8 means package 0x7f, type 0x03, entry 168.
 * All constants are compile-time ints that javac copies into calling code. A caller built against
 * old values keeps them until it is recompiled, so these numbers must never be edited by hand.
 */
public static final class layout {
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
/**
 * Menu ids use type byte 0x0d, with indices 0 to 5 in name order.
 */
public static final class menu {
    public static final int context_contact_list = 0x7f0d0000;
    public static final int context_tab_contact = 0x7f0d0001;
    public static final int delete_contact = 0x7f0d0002;
    public static final int delete_message = 0x7f0d0003;
    public static final int main = 0x7f0d0004;
    public static final int remove_from_blacklist = 0x7f0d0005;
}
public static final class raw {
    /**
     * The raw type byte is 0x05, and this sole entry has index zero.
     */
    public static final int outgoing = 0x7f050000;
}
/**
 * Holds one int constant per string entry, and each constant is used as a lookup key for that
 * string. Every field is a compile-time constant, so Java copies the number into each class that
 * reads it. A changed value reaches a caller only when that caller is recompiled, and a value that
 * no longer matches the resource table makes the lookup find a different entry or fail. Because
 * the fields are constants, they can also serve as case labels in a switch.
 */
public static final class string {
    /**
     * Fields are listed by name in character-code order, so every name starting with an uppercase
     * letter comes before every lowercase one. The numbers do not follow that order. For example,
     * this entry is 0x7f08016c and the next one, Add_a_friend, is the lower 0x7f080132. Nothing
     * can rely on a field's position in the list to infer its value.
     */
    public static final int Add_a_button_was_clicked = 0x7f08016c;
    public static final int Add_a_friend = 0x7f080132;
    public static final int Add_group_members_fail = 0x7f080165;
    public static final int Agree_with_failure = 0x7f0801af;
    public static final int Agreed_to_your_group_chat_application = 0x7f080184;
    public static final int Application_and_notify = 0x7f080101;
    public static final int Apply_to_the_group_of = 0x7f0801a9;
    public static final int Are_agree_with = 0x7f0801ac;
    public static final int Are_connected_to_each_other = 0x7f08019a;
    public static final int Are_logged_out = 0x7f080195;
    public static final int Are_moving_to_blacklist = 0x7f080161;
    public static final int Are_removed = 0x7f08016e;
    public static final int Cant_chat_with_yourself = 0x7f080152;
    public static final int Change_the_group_name = 0x7f0801b5;
    public static final int Confirm_password_cannot_be_empty = 0x7f08018d;
    public static final int Connection_failure = 0x7f08019f;
    public static final int Current_version = 0x7f08010b;
    public static final int Delete_failed = 0x7f080154;
    public static final int Delete_the_contact = 0x7f0801b3;
    public static final int Did_not_download = 0x7f0801a6;
    public static final int Dissolve_group_chat_tofail = 0x7f080164;
    /**
     * This entry (0x7f080196) and Download_the_pictures_new (0x7f080197) are separate keys.
     * Swapping one name for the other changes which string is looked up.
     */
    public static final int Download_the_pictures = 0x7f080196;
    public static final int Download_the_pictures_new = 0x7f080197;
    public static final int Empty_the_chat_record = 0x7f080117;
    public static final int Exit_the_group_chat = 0x7f08012f;
    public static final int Exit_the_group_chat_failure = 0x7f080163;
    public static final int Failed_to_create_groups = 0x7f080189;
    public static final int Failed_to_download_file = 0x7f080198;
    public static final int Failed_to_get_group_chat_information = 0x7f080170;
    public static final int Failed_to_join_the_group_chat = 0x7f080175;
    public static final int File_does_not_exist = 0x7f080147;
    /**
     * Names differ by case only here: Group_chat is 0x7f08012b and group_chat is 0x7f080104. A
     * reference must match the case exactly to get the intended entry.
     */
    public static final int Group_chat = 0x7f08012b;
    public static final int Group_chat_information = 0x7f08011b;
    public static final int Group_chat_profile = 0x7f080112;
    public static final int Group_name_cannot_be_empty = 0x7f080187;
    public static final int Group_of_Lord = 0x7f08011c;
    public static final int Hands_free = 0x7f080125;
    public static final int Has_agreed_to = 0x7f0801aa;
    public static final int Has_agreed_to_your_friend_request = 0x7f0801a7;
    public static final int Has_been_cancelled = 0x7f080142;
    public static final int Has_refused_to = 0x7f0801ab;
    public static final int Have_downloaded = 0x7f0801a5;
    public static final int In_the_call = 0x7f08019d;
    public static final int Into_the_blacklist = 0x7f0801a4;
    public static final int Introduction = 0x7f08011d;
    public static final int Invite_you_to_join_a_group_chat = 0x7f080183;
    public static final int Is_download_voice_click_later = 0x7f0801b0;
    public static final int Is_landing = 0x7f08017b;
    public static final int Is_moved_into_blacklist = 0x7f080155;
    public static final int Is_not_yet_connected_to_the_server = 0x7f08019b;
    public static final int Is_sending_a_request = 0x7f080171;
    public static final int Is_the_registered = 0x7f08018f;
    public static final int Is_to_create_a_group_chat = 0x7f080188;
    public static final int Is_unblock = 0x7f080166;
    public static final int Join_the_group_chat = 0x7f080174;
    public static final int Log_Upload_failed = 0x7f080157;
    public static final int Log_uploaded_successfully = 0x7f080156;
    /**
     * Login_failed (0x7f08017e), login_failed (0x7f0800a7) and login_failure_failed (0x7f08017d)
     * are three different keys, despite the similar names.
     */
    public static final int Login_failed = 0x7f08017e;
    public static final int Logoff_notification = 0x7f080185;
    public static final int Making_sure_your_location = 0x7f080136;
    public static final int Modify_the_group_name_successful = 0x7f08015f;
    public static final int Move_into_blacklist_failure = 0x7f08014f;
    public static final int Move_into_blacklist_success = 0x7f08014e;
    public static final int Move_into_the_blacklist_new = 0x7f0801b4;
    public static final int Network_error = 0x7f080135;
    public static final int Not_Set = 0x7f08010c;
    public static final int Open_group_chat = 0x7f080115;
    public static final int Open_group_members_invited = 0x7f080114;
    public static final int Open_the_equipment_failure = 0x7f08018c;
    public static final int Password_cannot_be_empty = 0x7f080179;
    public static final int Please_enter_a_username = 0x7f08012d;
    public static final int Recording_without_permission = 0x7f08014b;
    public static final int Refused = 0x7f08013c;
    public static final int Registered_successfully = 0x7f080190;
    public static final int Registration_failed = 0x7f080194;
    public static final int Remove_the_notification = 0x7f080186;
    public static final int Removed_from_the_failure = 0x7f080139;
    public static final int Request_add_buddy_failure = 0x7f080134;
    public static final int Request_to_add_you_as_a_friend = 0x7f0801a8;
    public static final int Request_to_join = 0x7f080172;
    public static final int Select_the_contact = 0x7f08011a;
    public static final int Send_the_following_pictures = 0x7f0801b1;
    public static final int Send_voice_need_sdcard_support = 0x7f08014a;
    public static final int Shielding_of_the_message = 0x7f080118;
    public static final int Sync_Groups_From_Server = 0x7f0801b6;
    public static final int The_delete_button_is_clicked = 0x7f08016b;
    /**
     * The 10 is only part of the name. The constant holds the key 0x7f080148, not a size, so no
     * limit can be read from or changed through this field.
     */
    public static final int The_file_is_not_greater_than_10_m = 0x7f080148;
    public static final int The_new_group_chat = 0x7f08010e;
    public static final int The_other_is_hang_up = 0x7f0801a2;
    public static final int The_other_is_not_online = 0x7f08013e;
    public static final int The_other_is_on_the_phone = 0x7f08013f;
    public static final int The_other_is_on_the_phone_please = 0x7f0801a1;
    public static final int The_other_party_did_not_answer = 0x7f080140;
    /**
     * This entry is 0x7f0801a3, distinct from The_other_party_did_not_answer at 0x7f080140 and
     * from did_not_answer at 0x7f080141.
     */
    public static final int The_other_party_did_not_answer_new = 0x7f0801a3;
    public static final int The_other_party_has_refused_to = 0x7f08013d;
    public static final int The_other_party_is_not_online = 0x7f0801a0;
    public static final int The_other_party_refused_to_accept = 0x7f08019e;
    public static final int The_recording_time_is_too_short = 0x7f08014c;
    public static final int The_video_to_start = 0x7f08018a;
    public static final int This_user_is_already_your_friend = 0x7f080131;
    public static final int To_join_the_chat = 0x7f08011e;
    public static final int Two_input_password = 0x7f08018e;
    public static final int Upload_the_log = 0x7f08010d;
    public static final int User_already_exists = 0x7f080192;
    public static final int User_name_cannot_be_empty = 0x7f080178;
    public static final int Version_number_is_wrong = 0x7f080199;
    public static final int Video_footage = 0x7f080177;
    public static final int Whether_the_public = 0x7f080113;
    public static final int Whether_to_empty_all_chats = 0x7f080149;
    public static final int Whether_to_send = 0x7f08018b;
    /**
     * The day and night entries are numbered in reverse of their listed order: day is 0x7f08002c
     * and night is 0x7f08002b.
     */
    public static final int action_day_mode = 0x7f08002c;
    public static final int action_night_mode = 0x7f08002b;
    public static final int action_settings = 0x7f08001c;
    public static final int add_friend = 0x7f080106;
    public static final int add_public_chat_room = 0x7f080110;
    public static final int add_public_group_chat = 0x7f08010f;
    public static final int address_book = 0x7f0800fe;
    public static final int ads = 0x7f08009e;
    public static final int agree = 0x7f08012a;
    public static final int all = 0x7f0800b3;
    public static final int already_attention = 0x7f0801d0;
    public static final int already_cancle_attention = 0x7f0801d1;
    public static final int already_is_latest = 0x7f08007d;
    public static final int answer = 0x7f080127;
    public static final int app_copyright = 0x7f08003e;
    public static final int app_name = 0x7f08001b;
    public static final int are_empty_group_of_news = 0x7f08015d;
    public static final int attach_file = 0x7f0800c1;
    public static final int attach_location = 0x7f0800bf;
    public static final int attach_picture = 0x7f0800bd;
    public static final int attach_smile = 0x7f0800bc;
    public static final int attach_take_pic = 0x7f0800be;
    public static final int attach_video = 0x7f0800c0;
    public static final int attach_video_call = 0x7f0800c3;
    public static final int attach_voice_call = 0x7f0800c2;
    public static final int back = 0x7f0800b8;
    public static final int be_removing = 0x7f08013a;
    public static final int being_added = 0x7f08015a;
    public static final int black_item = 0x7f080108;
    public static final int blacklist = 0x7f080116;
    public static final int book_black = 0x7f0800fb;
    public static final int bound = 0x7f08008c;
    public static final int boys = 0x7f0800b2;
    public static final int button_add = 0x7f0800e7;
    public static final int button_cancel = 0x7f0800e4;
    public static final int button_logout = 0x7f0800d5;
    public static final int button_pushtotalk = 0x7f0800ba;
    public static final int button_save = 0x7f0800e5;
    public static final int button_search = 0x7f0800e6;
    public static final int button_send = 0x7f0800bb;
    public static final int button_uploadlog = 0x7f0800d6;
    public static final int call_duration = 0x7f08013b;
    public static final int can_not_connect_chat_server_connection = 0x7f080181;
    public static final int cancel = 0x7f0800d8;
    public static final int cant_find_pictures = 0x7f080146;
    public static final int change_the_group_name_failed_please = 0x7f080160;
    public static final int chat_room = 0x7f080105;
    public static final int chatroom_allow_owner_leave = 0x7f0801bf;
    public static final int chatset = 0x7f0800f9;
    public static final int chatting_is_dissolution = 0x7f08015c;
    public static final int choose_two_login_style = 0x7f08005d;
    public static final int city_category_list_header = 0x7f08004f;
    public static final int city_category_list_hint = 0x7f080050;
    public static final int city_category_list_notify_no_city = 0x7f080051;
    public static final int clean_cache = 0x7f080094;
    public static final int clean_cache_info = 0x7f08009a;
    public static final int clear_all_records = 0x7f0800db;
    public static final int clear_records = 0x7f0800da;
    public static final int commend_friends_tips = 0x7f0801d2;
    public static final int complete = 0x7f080089;
    public static final int confirm_forward_to = 0x7f0800ec;
    /**
     * confirm_password (0x7f080078), confirmpassword (0x7f080122) and put_your_confirm_password
     * (0x7f080079) are separate keys. The underscore is part of the name, so each spelling refers
     * to its own entry.
     */
    public static final int confirm_password = 0x7f080078;
    public static final int confirm_resend = 0x7f0800d0;
    public static final int confirm_the_members = 0x7f08016f;
    public static final int confirmpassword = 0x7f080122;
    public static final int connect_conflict = 0x7f0800f2;
    public static final int connect_failuer_toast = 0x7f0800d1;
    public static final int contact_tips = 0x7f080086;
    public static final int contact_us = 0x7f08008e;
    public static final int copy = 0x7f0800d3;
    public static final int copy_message = 0x7f0800cb;
    public static final int cost_time_games = 0x7f080092;
    public static final int current_cache = 0x7f08009d;
    public static final int day_before = 0x7f08004b;
    public static final int day_today = 0x7f080049;
    public static final int day_yesterday = 0x7f08004a;
    public static final int delete = 0x7f0800ce;
    public static final int delete_conversation = 0x7f0800ca;
    public static final int delete_conversation_messages = 0x7f0800c9;
    public static final int delete_fail = 0x7f0800ae;
    public static final int delete_message = 0x7f0800c8;
    public static final int delete_success = 0x7f0800af;
    public static final int delete_video = 0x7f0800cd;
    public static final int delete_voice = 0x7f0800cc;
    public static final int deleting = 0x7f080153;
    public static final int develp_later = 0x7f08009b;
    public static final int diagnose = 0x7f080109;
    public static final int did_not_answer = 0x7f080141;
    public static final int direct_call = 0x7f0801ad;
    public static final int dislike_dlg_lable_speech = 0x7f080042;
    public static final int dismiss_group = 0x7f080119;
    public static final int disscount_text = 0x7f080059;
    public static final int disscount_texterror = 0x7f08005a;
    public static final int dissolution_group_hint = 0x7f0800f0;
    public static final int document = 0x7f0800b0;
    public static final int download = 0x7f08009c;
    public static final int downwaiting = 0x7f080123;
    public static final int drawer_btn_rss = 0x7f080043;
    public static final int drawer_right_logout_hint_text = 0x7f080028;
    public static final int drawer_right_tip_no_login = 0x7f080029;
    public static final int dynamic = 0x7f0800a0;
    public static final int edittext = 0x7f08005b;
    /**
     * The numeric suffixes do not follow the value order. edittext_4 is 0x7f08006c and edittext_5
     * is 0x7f08006b, so a key cannot be computed from a suffix by adding an offset to edittext_1.
     */
    public static final int edittext_1 = 0x7f080065;
    public static final int edittext_2 = 0x7f080069;
    public static final int edittext_3 = 0x7f08006a;
    public static final int edittext_4 = 0x7f08006c;
    public static final int edittext_5 = 0x7f08006b;
    public static final int edittext_content = 0x7f080067;
    public static final int edittext_content_fomate = 0x7f080068;
    public static final int em_user_remove = 0x7f0800f3;
    public static final int enter_in = 0x7f0800a4;
    public static final int error_send_invalid_content = 0x7f0801c6;
    public static final int error_send_not_in_the_group = 0x7f0801c7;
    public static final int everyday_cover = 0x7f080095;
    public static final int exit = 0x7f080090;
    public static final int exit_group = 0x7f0800f1;
    public static final int exit_group_hint = 0x7f0800ef;
    public static final int expression = 0x7f080138;
    public static final int failed_to_load_data = 0x7f0801c9;
    public static final int failed_to_move_into = 0x7f080162;
    public static final int favorite_btn_cancel = 0x7f080041;
    public static final int favorite_btn_delete = 0x7f08003f;
    public static final int favorite_btn_edit = 0x7f080040;
    public static final int file = 0x7f0800e2;
    public static final int find_doufen = 0x7f0800b5;
    public static final int find_friends = 0x7f0801cd;
    public static final int forward = 0x7f0800d4;
    public static final int funny_version = 0x7f08007f;
    public static final int game = 0x7f080097;
    public static final int game_dynasic = 0x7f0801cf;
    public static final int game_square = 0x7f080093;
    public static final int get_failed_please_check = 0x7f080158;
    public static final int girls = 0x7f0800b1;
    public static final int give_some_advices = 0x7f080096;
    public static final int go_ahead = 0x7f08007c;
    /**
     * gorup_not_found (0x7f0801be) and group_not_existed (0x7f0801c4) are different keys. The name
     * is used exactly as it stands, and any change to its spelling must be made at every
     * reference.
     */
    public static final int gorup_not_found = 0x7f0801be;
    public static final int group_chat = 0x7f080104;
    public static final int group_id = 0x7f0801c0;
    public static final int group_is_blocked = 0x7f080168;
    public static final int group_name = 0x7f080111;
    public static final int group_not_existed = 0x7f0801c4;
    public static final int group_of_shielding = 0x7f080169;
    public static final int group_search_failed = 0x7f0801c5;
    public static final int hang_up = 0x7f080126;
    public static final int hanging_up = 0x7f0801cb;
    public static final int has_more_write = 0x7f0801dd;
    public static final int have_connected_with = 0x7f08019c;
    public static final int have_operated = 0x7f080064;
    public static final int have_you_removed = 0x7f080180;
    public static final int header_icon_change_success = 0x7f0801d4;
    public static final int hello_world = 0x7f08001d;
    public static final int help_for_using = 0x7f08008d;
    public static final int huanxin_tittle = 0x7f0800fd;
    public static final int illegal_user_name = 0x7f0801cc;
    public static final int input_new_nick_hint = 0x7f0801c2;
    public static final int is_down_please_wait = 0x7f08012e;
    public static final int is_modify_the_group_name = 0x7f08015e;
    public static final int is_quit_the_group_chat = 0x7f08015b;
    public static final int label_cancel_dislike = 0x7f080048;
    public static final int left_drawer_item_activity = 0x7f080020;
    public static final int left_drawer_item_appstore = 0x7f080027;
    public static final int left_drawer_item_favorite = 0x7f080021;
    public static final int left_drawer_item_feedback = 0x7f080026;
    public static final int left_drawer_item_message = 0x7f080022;
    public static final int left_drawer_item_offline = 0x7f080023;
    public static final int left_drawer_item_offline_cancel = 0x7f080024;
    public static final int left_drawer_item_search = 0x7f08001f;
    public static final int left_drawer_item_setting = 0x7f080025;
    public static final int left_drawer_no_login_tip = 0x7f08001e;
    public static final int list_is_for = 0x7f08017c;
    public static final int loading = 0x7f08007e;
    public static final int location_message = 0x7f0800dd;
    public static final int location_prefix = 0x7f0800df;
    public static final int location_recv = 0x7f0800dc;
    public static final int login = 0x7f08011f;
    public static final int login_by_qq = 0x7f08005f;
    public static final int login_by_weibo = 0x7f08005e;
    /**
     * The lowercase counterpart of Login_failed. The two names differ only in their first letter
     * and resolve to different keys.
     */
    public static final int login_failed = 0x7f0800a7;
    public static final int login_failure_failed = 0x7f08017d;
    public static final int login_in = 0x7f08007b;
    public static final int login_in_underline = 0x7f080056;
    public static final int logout = 0x7f0800ed;
    public static final int logout_hint = 0x7f0800ee;
    public static final int more = 0x7f0801ce;
    public static final int move_out_backlist = 0x7f0801c1;
    public static final int move_up_to_cancel = 0x7f0800c5;
    public static final int moving_name = 0x7f0801dc;
    public static final int mute = 0x7f080124;
    public static final int my_collects = 0x7f08009f;
    public static final int my_reports = 0x7f080098;
    public static final int myreport_tel = 0x7f0801db;
    public static final int net_connact_error = 0x7f080088;
    public static final int net_fail = 0x7f080053;
    public static final int network_anomalies = 0x7f080191;
    /**
     * network_isnot_available (0x7f0800e9), network_unavailable (0x7f0800d2), Network_error
     * (0x7f080135), net_fail (0x7f080053) and network_anomalies (0x7f080191) are five separate
     * entries. Choosing one does not select any of the others.
     */
    public static final int network_isnot_available = 0x7f0800e9;
    public static final int network_unavailable = 0x7f0800d2;
    public static final int new_user_register = 0x7f080071;
    public static final int newchat = 0x7f080129;
    public static final int newnotify = 0x7f0800f6;
    public static final int nick_name = 0x7f080060;
    public static final int nick_name_full = 0x7f080061;
    public static final int nickname_description = 0x7f080103;
    public static final int no_more_data = 0x7f080054;
    public static final int no_more_messages = 0x7f0801bd;
    public static final int no_signature_name = 0x7f080063;
    public static final int not_add_myself = 0x7f080130;
    public static final int not_connect_to_server = 0x7f080144;
    public static final int not_delete_myself = 0x7f08016d;
    public static final int not_download = 0x7f08012c;
    public static final int not_exist_on_earth = 0x7f080087;
    public static final int not_same_password = 0x7f08007a;
    public static final int notify = 0x7f0800f5;
    public static final int now_refresh_list = 0x7f080100;
    public static final int ok = 0x7f0800d7;
    public static final int other_login_style = 0x7f0800a1;
    public static final int other_photos = 0x7f0801d5;
    public static final int password = 0x7f080076;
    public static final int password_error = 0x7f0800ac;
    public static final int pattern_update = 0x7f08004e;
    public static final int people = 0x7f080159;
    public static final int picture = 0x7f0800e0;
    public static final int picture_image_loading = 0x7f08000e;
    public static final int picture_load_image_failed = 0x7f08000d;
    public static final int picture_next_album = 0x7f080019;
    public static final int picture_previous_album = 0x7f08001a;
    public static final int picture_save_fail = 0x7f080018;
    public static final int picture_save_succeed = 0x7f080017;
    public static final int please_check = 0x7f080137;
    public static final int please_input_bound_num = 0x7f080082;
    public static final int please_input_keys = 0x7f080091;
    public static final int please_input_your_suggest = 0x7f08005c;
    public static final int please_set_the_current = 0x7f08017a;
    public static final int prompt = 0x7f0800d9;
    public static final int pull_to_refresh_date_lost = 0x7f080057;
    public static final int pull_to_refresh_footer_hint_ready = 0x7f080014;
    public static final int pull_to_refresh_from_bottom_pull_label = 0x7f080003;
    public static final int pull_to_refresh_from_bottom_refreshing_label = 0x7f080005;
    public static final int pull_to_refresh_from_bottom_release_label = 0x7f080004;
    public static final int pull_to_refresh_header_hint_loading = 0x7f080012;
    public static final int pull_to_refresh_header_hint_normal = 0x7f08000f;
    public static final int pull_to_refresh_header_hint_normal2 = 0x7f080010;
    public static final int pull_to_refresh_header_hint_ready = 0x7f080011;
    public static final int pull_to_refresh_header_last_time = 0x7f080013;
    public static final int pull_to_refresh_network_error = 0x7f080016;
    public static final int pull_to_refresh_no_more_data = 0x7f080015;
    /**
     * This is the lowest value in the class, 0x7f080000. Every value shown here shares the upper
     * half 0x7f08, so two entries differ only in their low 16 bits.
     */
    public static final int pull_to_refresh_pull_label = 0x7f080000;
    public static final int pull_to_refresh_refreshing_label = 0x7f080002;
    public static final int pull_to_refresh_release_label = 0x7f080001;
    public static final int push_nick = 0x7f08010a;
    public static final int push_notice = 0x7f08008a;
    public static final int pushmsg_center_load_more_ongoing_text = 0x7f08000b;
    public static final int pushmsg_center_no_more_msg = 0x7f080006;
    public static final int pushmsg_center_pull_down_text = 0x7f080008;
    public static final int pushmsg_center_pull_down_update_time = 0x7f08000a;
    public static final int pushmsg_center_pull_release_text = 0x7f080009;
    public static final int pushmsg_center_pull_up_text = 0x7f080007;
    public static final int put_your_confirm_password = 0x7f080079;
    public static final int put_your_name = 0x7f080073;
    public static final int put_your_nick_name = 0x7f080075;
    public static final int put_your_password = 0x7f080077;
    public static final int qq = 0x7f0800a3;
    public static final int qq_email_contact_type = 0x7f080085;
    public static final int receive_the_passthrough = 0x7f08017f;
    public static final int recoding_fail = 0x7f0800ea;
    public static final int recommend_friends = 0x7f0800b4;
    public static final int recording_video = 0x7f0800de;
    public static final int refreshing_group_list = 0x7f0801c8;
    public static final int register = 0x7f080070;
    public static final int register_nick_name = 0x7f080074;
    /**
     * The six in the name is not stored anywhere. The constant holds only the key 0x7f0800ab.
     */
    public static final int register_password_more_than_six = 0x7f0800ab;
    public static final int register_underline = 0x7f080055;
    public static final int registration_failed_without_permission = 0x7f080193;
    public static final int relay_call = 0x7f0801ae;
    public static final int release_to_cancel = 0x7f0800c6;
    public static final int remove_group_of = 0x7f080167;
    public static final int report = 0x7f080099;
    /**
     * This is the highest value in the class, 0x7f0801de. A new field with the same upper half and
     * a low part already used by another field would make two names refer to one key.
     */
    public static final int report_note = 0x7f0801de;
    public static final int resend = 0x7f0800cf;
    public static final int retry_large_image = 0x7f080052;
    public static final int save = 0x7f0800b9;
    public static final int save_new_nickname = 0x7f080102;
    public static final int sd = 0x7f080066;
    public static final int sd_card_does_not_exist = 0x7f080145;
    public static final int search = 0x7f080107;
    public static final int search_count_fmt = 0x7f08004c;
    public static final int search_header = 0x7f0800e8;
    public static final int search_new = 0x7f0801b2;
    public static final int search_pubic_group = 0x7f0801c3;
    public static final int searching = 0x7f0801ca;
    public static final int select_contacts = 0x7f0800eb;
    public static final int send = 0x7f080080;
    public static final int send_fail = 0x7f0800c7;
    public static final int send_failure_please = 0x7f08014d;
    public static final int send_success = 0x7f080058;
    public static final int send_successful = 0x7f080133;
    public static final int send_the_request_is = 0x7f080173;
    public static final int session = 0x7f0800fc;
    public static final int set = 0x7f0800f4;
    public static final int setting = 0x7f0800ff;
    public static final int setting_clear = 0x7f080036;
    public static final int setting_close_shake_hand = 0x7f08003c;
    public static final int setting_feedback = 0x7f080037;
    public static final int setting_font_size = 0x7f08002e;
    public static final int setting_interactive = 0x7f080033;
    public static final int setting_list_comment = 0x7f08002f;
    public static final int setting_list_mode = 0x7f08002d;
    public static final int setting_load_image = 0x7f080031;
    public static final int setting_notify = 0x7f080032;
    public static final int setting_recommend = 0x7f080038;
    public static final int setting_refresh_list = 0x7f080030;
    public static final int setting_share_when_diggbury = 0x7f080035;
    public static final int setting_share_when_favor = 0x7f080034;
    public static final int setting_switch_domain = 0x7f08003b;
    public static final int setting_update = 0x7f080039;
    public static final int setting_use_help = 0x7f08003d;
    public static final int setting_use_swipe = 0x7f08003a;
    public static final int shake = 0x7f0800f8;
    public static final int signature_name = 0x7f080062;
    public static final int sina = 0x7f0800a2;
    public static final int ss_have_a_rest = 0x7f08002a;
    public static final int ss_pattern_update = 0x7f08004d;
    public static final int subscribe_manager_category_info = 0x7f080046;
    public static final int subscribe_manager_category_info_2 = 0x7f080047;
    public static final int subscribe_more_category = 0x7f080045;
    public static final int subscribe_my_category = 0x7f080044;
    public static final int sure = 0x7f08008f;
    public static final int sure_to_empty_this = 0x7f08016a;
    public static final int take_photo_fail = 0x7f08006d;
    public static final int temporary_does_not = 0x7f080176;
    public static final int text_ack_msg = 0x7f0800b6;
    public static final int text_delivered_msg = 0x7f0800b7;
    public static final int the_current_group = 0x7f080151;
    public static final int the_current_network = 0x7f080182;
    public static final int to_report = 0x7f08008b;
    public static final int top_mymessage = 0x7f0801d7;
    public static final int top_mymessage_detail = 0x7f0801d8;
    public static final int top_myreport = 0x7f0801d6;
    public static final int top_photo = 0x7f0801d9;
    public static final int top_selection_photo = 0x7f0801da;
    public static final int try_later = 0x7f0800a5;
    public static final int unable_to_connect = 0x7f080128;
    public static final int unable_to_get_loaction = 0x7f080143;
    public static final int update_black_list = 0x7f0801b8;
    public static final int update_black_list_failed = 0x7f0801bb;
    public static final int update_contact_list = 0x7f0801b7;
    public static final int update_contact_list_failed = 0x7f0801ba;
    public static final int update_groups = 0x7f0801b9;
    public static final int update_groups_failed = 0x7f0801bc;
    public static final int upload_failed = 0x7f08006f;
    public static final int upload_success = 0x7f08006e;
    public static final int user_account_has_exist = 0x7f0800a9;
    public static final int user_card = 0x7f0800c4;
    /**
     * user_name (0x7f080120), user_name_full (0x7f080121) and user_nmae (0x7f080072) are three
     * separate keys. The spelling must match exactly for a reference to resolve to the intended
     * one.
     */
    public static final int user_name = 0x7f080120;
    public static final int user_name_full = 0x7f080121;
    public static final int user_nmae = 0x7f080072;
    public static final int user_not_exist = 0x7f0800a6;
    public static final int user_password_format_error = 0x7f0800aa;
    public static final int user_regist_error = 0x7f0800ad;
    public static final int video = 0x7f0800e1;
    public static final int voice = 0x7f0800f7;
    public static final int voice_call = 0x7f0800e3;
    public static final int want_to_disscus = 0x7f080081;
    /**
     * As with the other names that contain a count, eleven appears only in the name. The field
     * stores the key 0x7f080084 and nothing else.
     */
    public static final int write_eleven_nums = 0x7f080084;
    public static final int xsearch_loading = 0x7f08000c;
    public static final int yangshengqi = 0x7f0800fa;
    public static final int you_are_group = 0x7f080150;
    public static final int you_have_full_photo = 0x7f0801d3;
    public static final int your_account_is_fobbiden = 0x7f0800a8;
    public static final int your_phone_egnore = 0x7f080083;
}
public static final class drawable {
    public static final int ic_launcher = 0x7f020000;
}
public static final class style {
    public static final int AppTheme = 0x7f0b0000;
    public static final int DialogTheme = 0x7f0b0001;
}
}
