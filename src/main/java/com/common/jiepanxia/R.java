package com.common.jiepanxia;

public final class R {
    public static final class anim {
        public static final int push_left_in=0x7f050000;
        public static final int push_left_out=0x7f050001;
        public static final int push_right_in=0x7f050002;
        public static final int push_right_out=0x7f050003;
        public static final int push_up_in=0x7f050004;
        public static final int slide_from_right_slow=0x7f050005;
        public static final int slide_to_left_slow=0x7f050006;
        public static final int umeng_socialize_fade_in=0x7f050007;
        public static final int umeng_socialize_fade_out=0x7f050008;
        public static final int umeng_socialize_shareboard_animation_in=0x7f050009;
        public static final int umeng_socialize_shareboard_animation_out=0x7f05000a;
        public static final int umeng_socialize_slide_in_from_bottom=0x7f05000b;
        public static final int umeng_socialize_slide_out_from_bottom=0x7f05000c;
    }
    public static final class array {
        public static final int hobby=0x7f070000;
        public static final int send_appdata_item=0x7f070005;
        public static final int send_emoji_item=0x7f070006;
        public static final int send_emoji_item_format=0x7f070007;
        public static final int send_img_item=0x7f070001;
        public static final int send_music_item=0x7f070002;
        public static final int send_video_item=0x7f070003;
        public static final int send_webpage_item=0x7f070004;
    }
    public static final class attr {
        /**
         * 含义：设置子View的列数.<br>
         * 格式：integer
         */
        public static final int column=0x7f010003;
        /**
         * 含义：设置board的title字符串,建议设置成4个汉字或者4个字符之内的字符串.<br>
         * 格式：string
         */
        public static final int title=0x7f010002;
        public static final int pstsDividerColor=0x7f010006;
        /**
         * 含义：指定指示线颜色<br>
         * 格式：color
         */
        public static final int pstsIndicatorColor=0x7f010004;
        /**
         * 含义：指定Title中各Item的间距<br>
         * 格式：dimension
         */
        public static final int pstsDividerPadding=0x7f010009;
        /**
         * 含义：指定指示线高度<br>
         * 格式：dimension
         */
        public static final int pstsIndicatorHeight=0x7f010007;
        public static final int pstsUnderlineColor=0x7f010005;
        /**
         * 含义：指定Title中各Item的左右padding<br>
         * 格式：dimension
         */
        public static final int pstsTabPaddingLeftRight=0x7f01000a;
        public static final int pstsUnderlineHeight=0x7f010008;
        public static final int roundHeight=0x7f010001;
        public static final int roundWidth=0x7f010000;
        public static final int pstsTabBackground=0x7f01000c;
        public static final int pstsShouldExpand=0x7f01000d;
        public static final int pstsTextAllCaps=0x7f01000e;
        public static final int expanded=0x7f01000f;
        public static final int minLines=0x7f010010;
        public static final int com_facebook_foreground_color=0x7f010017;
        /**
         * 含义：设置预设头像大小<br>
         * 格式：enum
         */
        public static final int com_facebook_preset_size=0x7f010015;
        public static final int com_facebook_is_cropped=0x7f010016;
        public static final int numberPickerStyle=0x7f01001d;
        public static final int numberPickerInputTextStyle=0x7f010020;
        public static final int com_facebook_style=0x7f01001a;
        public static final int com_facebook_object_type=0x7f010019;
        public static final int numberPickerDownButtonStyle=0x7f01001f;
        public static final int com_facebook_object_id=0x7f010018;
        public static final int flingable=0x7f010022;
        public static final int selectionDividersDistance=0x7f010025;
        public static final int com_facebook_login_text=0x7f010012;
        public static final int solidColor=0x7f010021;
        public static final int com_facebook_auxiliary_view_position=0x7f01001b;
        public static final int com_facebook_logout_text=0x7f010013;
        public static final int selectionDividerHeight=0x7f010024;
        public static final int com_facebook_tooltip_mode=0x7f010014;
        /**
         * 含义：指定Indicator滚动偏移.<br>
         * 格式：dimension
         */
        public static final int pstsScrollOffset=0x7f01000b;
        public static final int com_facebook_confirm_logout=0x7f010011;
        public static final int numberPickerUpButtonStyle=0x7f01001e;
        public static final int selectionDivider=0x7f010023;
        public static final int com_facebook_horizontal_alignment=0x7f01001c;
    }
    public static final class color {
        public static final int background=0x7f080001;
        public static final int background_tab_pressed=0x7f08000d;
        /**
         * 大字体颜色
         */
        public static final int big_font_color=0x7f08001a;
        public static final int black=0x7f080024;
        public static final int blue=0x7f080025;
        public static final int blue2_font_color=0x7f08001f;
        /**
         * 蓝色字体
         */
        public static final int blue_font_color=0x7f08001b;
        public static final int bule_overlay=0x7f080009;
        public static final int city_sheng_bg=0x7f080043;
        public static final int color_bottom_=0x7f080044;
        public static final int com_facebook_blue=0x7f080029;
        public static final int com_facebook_button_background_color=0x7f08002e;
        public static final int com_facebook_button_background_color_disabled=0x7f08002f;
        public static final int com_facebook_button_background_color_pressed=0x7f080030;
        public static final int com_facebook_button_like_background_color_selected=0x7f080031;
        public static final int com_facebook_button_login_silver_background_color=0x7f080032;
        public static final int com_facebook_button_login_silver_background_color_pressed=0x7f080033;
        public static final int com_facebook_button_send_background_color=0x7f080034;
        public static final int com_facebook_button_send_background_color_pressed=0x7f080035;
        public static final int com_facebook_likeboxcountview_border_color=0x7f08002b;
        public static final int com_facebook_likeboxcountview_text_color=0x7f08002c;
        public static final int com_facebook_likeview_text_color=0x7f08002a;
        public static final int com_facebook_share_button_text_color=0x7f08002d;
        public static final int darkgrey=0x7f080027;
        public static final int dl_line=0x7f080003;
        public static final int fen_red=0x7f080002;
        public static final int gold=0x7f080015;
        public static final int gray=0x7f080014;
        /**
         * 绿色字体
         */
        public static final int green_font_color=0x7f080020;
        public static final int grey=0x7f080026;
        /**
         * 淡灰色
         */
        public static final int grgray=0x7f080021;
        public static final int head_bg=0x7f080000;
        public static final int light_grey=0x7f08000c;
        /**
         * 灰色
         */
        public static final int lightgrey=0x7f080013;
        public static final int lightransparent=0x7f08000f;
        public static final int mm_actbtn_text=0x7f080045;
        public static final int mm_btn_text=0x7f080046;
        public static final int mm_choice_text_color=0x7f080047;
        public static final int mm_hyper_text=0x7f080048;
        public static final int mm_list_textcolor_one=0x7f080049;
        public static final int mm_list_textcolor_time=0x7f08004a;
        public static final int mm_list_textcolor_two=0x7f08004b;
        public static final int mm_pref_summary=0x7f08004c;
        public static final int mm_pref_title=0x7f08004d;
        public static final int mm_style_one_btn_text=0x7f08004e;
        public static final int mm_style_two_btn_text=0x7f08004f;
        public static final int mm_title_btn_text=0x7f080050;
        /**
         * 导航页面的颜色
         */
        public static final int navpage=0x7f080011;
        public static final int none_color=0x7f080008;
        public static final int orange_font_color=0x7f08001e;
        public static final int order_yuding_color_gray=0x7f080007;
        public static final int possible_result_points=0x7f080018;
        public static final int red=0x7f080006;
        /**
         * 红色字体
         */
        public static final int red_font_color=0x7f08001c;
        public static final int register_tongyi=0x7f080004;
        public static final int result_view=0x7f080016;
        /**
         * 设置为半透明的背景色
         */
        public static final int semitransparent=0x7f08000e;
        /**
         * 字体未选中的颜色
         */
        public static final int tab_text=0x7f08000a;
        /**
         * 字体选中的颜色
         */
        public static final int tab_text_selected=0x7f08000b;
        public static final int tab_text_selector=0x7f080051;
        public static final int title_font_color=0x7f080019;
        public static final int toasterro=0x7f080012;
        public static final int translucence=0x7f080023;
        public static final int transparent=0x7f080010;
        public static final int transparent_background=0x7f080005;
        public static final int umeng_socialize_color_group=0x7f080037;
        public static final int umeng_socialize_comments_bg=0x7f080036;
        public static final int umeng_socialize_divider=0x7f08003a;
        public static final int umeng_socialize_edit_bg=0x7f080041;
        public static final int umeng_socialize_grid_divider_line=0x7f080042;
        public static final int umeng_socialize_list_item_bgcolor=0x7f080039;
        public static final int umeng_socialize_list_item_textcolor=0x7f080038;
        public static final int umeng_socialize_text_friends_list=0x7f08003d;
        public static final int umeng_socialize_text_share_content=0x7f08003e;
        public static final int umeng_socialize_text_time=0x7f08003b;
        public static final int umeng_socialize_text_title=0x7f08003c;
        public static final int umeng_socialize_text_ucenter=0x7f080040;
        public static final int umeng_socialize_ucenter_bg=0x7f08003f;
        public static final int viewfinder_mask=0x7f080017;
        public static final int white=0x7f080022;
        public static final int yellow=0x7f080028;
        /**
         * 黄色字体
         */
        public static final int yellow_font_color=0x7f08001d;
    }
    public static final class dimen {
        /**
         * 正文文字
         */
        public static final int BasicTextSize=0x7f090019;
        public static final int ChattingContentMinHeight=0x7f09001f;
        public static final int ChattingTextSize=0x7f09001e;
        public static final int ConversationItemHeight=0x7f090021;
        public static final int LargeAvatarSize=0x7f090022;
        /**
         * 正常字体
         */
        public static final int LargeTextSize=0x7f090018;
        /**
         * 特大字体
         */
        public static final int LargestTextSize=0x7f09001d;
        public static final int PreferenceItemHeight=0x7f090020;
        /**
         * 非常小字体
         */
        public static final int SmallTextSize=0x7f09001b;
        /**
         * 小字体
         */
        public static final int SmallerTextSize=0x7f09001c;
        /**
         * 标题文字
         */
        public static final int TitleTextSize=0x7f09001a;
        public static final int actionbar_height=0x7f090009;
        public static final int actionbar_item_height=0x7f09000a;
        public static final int actionbar_item_width=0x7f09000b;
        public static final int activity_horizontal_margin=0x7f09004f;
        public static final int alphabet_size=0x7f090063;
        /**
         * 大字体大小
         */
        public static final int big_font_size=0x7f090031;
        /**
         * 蓝色字体
         */
        public static final int blue_font_size=0x7f090037;
        public static final int body_padding_large=0x7f090001;
        public static final int body_padding_medium=0x7f090000;
        public static final int button_search_font_size=0x7f090038;
        public static final int button_search_height=0x7f090044;
        public static final int com_facebook_likeboxcountview_border_radius=0x7f090055;
        public static final int com_facebook_likeboxcountview_border_width=0x7f090056;
        public static final int com_facebook_likeboxcountview_caret_height=0x7f090054;
        public static final int com_facebook_likeboxcountview_caret_width=0x7f090053;
        public static final int com_facebook_likeboxcountview_text_padding=0x7f090058;
        public static final int com_facebook_likeboxcountview_text_size=0x7f090057;
        public static final int com_facebook_likeview_edge_padding=0x7f090051;
        public static final int com_facebook_likeview_internal_padding=0x7f090052;
        public static final int com_facebook_likeview_text_size=0x7f090050;
        public static final int com_facebook_profilepictureview_preset_size_large=0x7f09005b;
        public static final int com_facebook_profilepictureview_preset_size_normal=0x7f09005a;
        public static final int com_facebook_profilepictureview_preset_size_small=0x7f090059;
        public static final int com_facebook_share_button_compound_drawable_padding=0x7f09005c;
        public static final int com_facebook_share_button_padding_bottom=0x7f09005d;
        public static final int com_facebook_share_button_padding_left=0x7f09005e;
        public static final int com_facebook_share_button_padding_right=0x7f09005f;
        public static final int com_facebook_share_button_padding_top=0x7f090060;
        public static final int com_facebook_share_button_text_size=0x7f090061;
        public static final int com_facebook_tooltip_horizontal_padding=0x7f090062;
        public static final int count_model_content_margin_bottom=0x7f09004b;
        public static final int count_model_content_margin_left=0x7f09004c;
        public static final int count_model_content_margin_right=0x7f09004d;
        public static final int count_model_content_margin_top=0x7f09004a;
        public static final int description_font_size=0x7f090033;
        public static final int font_to_frame_margin=0x7f09002a;
        public static final int historyscore_tb=0x7f090017;
        public static final int layout_padding_0_margin=0x7f09002b;
        public static final int layout_padding_5_margin=0x7f09002c;
        public static final int main_font_big_margin=0x7f09002d;
        public static final int main_font_small_margin=0x7f09002e;
        public static final int main_horizontal_margin=0x7f090023;
        public static final int main_model_margin_bottom=0x7f090029;
        public static final int main_model_margin_left=0x7f090026;
        public static final int main_model_margin_right=0x7f090028;
        public static final int main_model_margin_top=0x7f090027;
        public static final int main_picture_margin=0x7f090025;
        public static final int main_vertical_margin=0x7f090024;
        /**
         * 商品列表每个item文字部分的宽度
         */
        public static final int miaoshu_font_width=0x7f090048;
        public static final int search_model_content_height=0x7f09003d;
        public static final int search_model_content_margin_bottom=0x7f09003a;
        public static final int search_model_content_margin_left=0x7f09003b;
        public static final int search_model_content_margin_right=0x7f09003c;
        public static final int search_model_content_margin_top=0x7f090039;
        /**
         * 搜索页面字体大小
         */
        public static final int search_model_font_size=0x7f090030;
        public static final int search_model_sousuo_icon_magin_right=0x7f09003f;
        public static final int search_model_sousuo_icon_height=0x7f090043;
        public static final int search_model_text_margin_left=0x7f09003e;
        public static final int search_model_sousuo_item_height=0x7f090040;
        public static final int search_model_icon_height=0x7f090042;
        public static final int small_font_size=0x7f090032;
        public static final int row_height=0x7f090045;
        public static final int student_picture_height=0x7f090047;
        public static final int student_picture_width=0x7f090046;
        public static final int grzx_row_height=0x7f09004e;
        public static final int speaker_image_padding=0x7f090007;
        public static final int speaker_image_size=0x7f090006;
        /**
         * 样式说明中的文字大小
         */
        public static final int text_size_large=0x7f090004;
        public static final int text_size_medium=0x7f090003;
        public static final int text_size_small=0x7f090002;
        public static final int text_size_xlarge=0x7f090005;
        public static final int title_font_size=0x7f09002f;
        public static final int title_font_width=0x7f090049;
        public static final int title_height=0x7f090041;
        public static final int touxiang_wigth=0x7f09000c;
        public static final int touxiang_hight=0x7f09000d;
        public static final int umeng_socialize_pad_window_height=0x7f090064;
        public static final int umeng_socialize_pad_window_width=0x7f090065;
        public static final int vendor_image_size=0x7f090008;
        public static final int xxym_big_font_size=0x7f090034;
        public static final int xxym_description_font_size=0x7f090036;
        public static final int xxym_small_font_size=0x7f090035;
        public static final int yuesaoshaixuan_pading_top=0x7f09000e;
        public static final int yuesaoshaixuan_pading_bottom=0x7f09000f;
        public static final int yuesaoshaixuan_pading_left=0x7f090010;
        public static final int yuesaoshaixuan_pading_right=0x7f090011;
        public static final int yuesaoshaixuan_marg_top=0x7f090014;
        public static final int yuesaoshaixuan_marg_left=0x7f090012;
        public static final int yuesaoshaixuan_wight=0x7f090015;
        public static final int yuesaoshaixuan_font_size=0x7f090016;
        public static final int yuesaoshaixuan_marg_right=0x7f090013;
    }
    public static final class drawable {
        public static final int back_bt_seletor=0x7f020000;
        public static final int background_tab=0x7f020001;
        public static final int banner=0x7f020002;
        public static final int barcolor=0x7f020003;
        public static final int bg_white_input=0x7f020004;
        public static final int bt_calendar_last=0x7f020005;
        public static final int bt_calendar_next=0x7f020006;
        public static final int btn_check_off_disable=0x7f020007;
        public static final int btn_check_off_normal=0x7f020008;
        public static final int btn_check_on_disable=0x7f020009;
        public static final int btn_check_on_normal=0x7f02000a;
        public static final int btn_style_alert_dialog_background=0x7f02000b;
        public static final int btn_style_alert_dialog_button=0x7f02000c;
        public static final int btn_style_alert_dialog_button_normal=0x7f02000d;
        public static final int btn_style_alert_dialog_button_pressed=0x7f02000e;
        public static final int btn_style_alert_dialog_cancel=0x7f02000f;
        public static final int btn_style_alert_dialog_cancel_normal=0x7f020010;
        public static final int btn_style_alert_dialog_special=0x7f020011;
        public static final int btn_style_alert_dialog_special_normal=0x7f020012;
        public static final int btn_style_alert_dialog_special_pressed=0x7f020013;
        public static final int btn_style_one=0x7f020014;
        public static final int btn_style_one_disabled=0x7f020015;
        public static final int btn_style_one_focused=0x7f020016;
        public static final int btn_style_one_normal=0x7f020017;
        public static final int btn_style_one_pressed=0x7f020018;
        public static final int calendar_bg_tag=0x7f020019;
        public static final int calendar_bg_tag_yiqiandao=0x7f02001a;
        public static final int calendar_date_focused=0x7f02001b;
        public static final int calendar_day_bg=0x7f02001c;
        public static final int calendar_last_focused=0x7f02001d;
        public static final int calendar_last_unfocused=0x7f02001e;
        public static final int calendar_locker=0x7f02001f;
        public static final int calendar_locker_down=0x7f020020;
        public static final int calendar_locker_up=0x7f020021;
        public static final int calendar_next_focused=0x7f020022;
        public static final int calendar_next_unfocused=0x7f020023;
        public static final int center_icon_gerenzhongxin=0x7f020024;
        public static final int center_icon_guanzhupinzhong=0x7f020025;
        public static final int center_icon_jiepanshi=0x7f020026;
        public static final int center_icon_jinbi=0x7f020027;
        public static final int center_icon_mobile=0x7f020028;
        public static final int center_icon_qiandao=0x7f020029;
        public static final int center_icon_quan=0x7f02002a;
        public static final int center_icon_xiaozhitiao=0x7f02002b;
        public static final int center_jinbi=0x7f02002c;
        public static final int center_quan=0x7f02002d;
        public static final int chat_touxiang=0x7f02002e;
        public static final int chatfrom_bg_normal=0x7f02002f;
        public static final int chatto_bg_normal=0x7f020030;
        public static final int check=0x7f020031;
        public static final int check_=0x7f020032;
        public static final int circle_normal=0x7f020033;
        public static final int city_selected=0x7f020034;
        public static final int city_wz=0x7f020035;
        public static final int com_facebook_button_background=0x7f020036;
        public static final int com_facebook_button_icon=0x7f020037;
        public static final int com_facebook_button_like_background=0x7f020038;
        public static final int com_facebook_button_like_icon_selected=0x7f020039;
        public static final int com_facebook_button_login_silver_background=0x7f02003a;
        public static final int com_facebook_button_send_background=0x7f02003b;
        public static final int com_facebook_button_send_icon=0x7f02003c;
        public static final int com_facebook_close=0x7f02003d;
        public static final int com_facebook_profile_picture_blank_portrait=0x7f02003e;
        public static final int com_facebook_profile_picture_blank_square=0x7f02003f;
        public static final int com_facebook_tooltip_black_background=0x7f020040;
        public static final int com_facebook_tooltip_black_bottomnub=0x7f020041;
        public static final int com_facebook_tooltip_black_topnub=0x7f020042;
        public static final int com_facebook_tooltip_black_xout=0x7f020043;
        public static final int com_facebook_tooltip_blue_background=0x7f020044;
        public static final int com_facebook_tooltip_blue_bottomnub=0x7f020045;
        public static final int com_facebook_tooltip_blue_topnub=0x7f020046;
        public static final int com_facebook_tooltip_blue_xout=0x7f020047;
        public static final int default_touxiang=0x7f020048;
        public static final int dialog_set_time_divider=0x7f020049;
        public static final int dl_djh=0x7f02004a;
        public static final int dl_mm=0x7f02004b;
        public static final int dl_sj=0x7f02004c;
        public static final int dl_wx=0x7f02004d;
        public static final int dl_xg=0x7f02004e;
        public static final int dl_xt=0x7f02004f;
        public static final int dot_focused=0x7f020050;
        public static final int dot_normal=0x7f020051;
        public static final int edit_bg=0x7f020052;
        public static final int fuwu_jiantou=0x7f020053;
        public static final int gouwuche_sel=0x7f020054;
        public static final int gouwuche_unsel=0x7f020055;
        public static final int gouwuche_xuanze1=0x7f020056;
        public static final int gradient=0x7f020057;
        public static final int guanyuwomen_tubiao=0x7f020058;
        public static final int guest_bg=0x7f020059;
        public static final int head_back=0x7f02005a;
        public static final int head_close=0x7f02005b;
        public static final int head_menu=0x7f02005c;
        public static final int head_menus=0x7f02005d;
        public static final int head_menus_unsel=0x7f02005e;
        public static final int home_btn_n=0x7f02005f;
        public static final int home_menu_device_n=0x7f020060;
        public static final int home_menu_device_t=0x7f020061;
        public static final int home_menu_explain_n=0x7f020062;
        public static final int home_menu_explain_t=0x7f020063;
        public static final int home_menu_fenlei=0x7f020064;
        public static final int home_menu_geren=0x7f020065;
        public static final int home_menu_main=0x7f020066;
        public static final int home_menu_order=0x7f020067;
        public static final int home_menu_set_=0x7f020068;
        public static final int home_menu_set_n=0x7f020069;
        public static final int home_menu_set_t=0x7f02006a;
        public static final int ic_dialog_alert=0x7f02006b;
        public static final int ic_dialog_long_click=0x7f02006c;
        public static final int ic_launcher=0x7f02006d;
        public static final int ic_logo=0x7f02006e;
        public static final int ic_preference_first_normal=0x7f02006f;
        public static final int ic_preference_first_pressed=0x7f020070;
        public static final int ic_preference_last_normal=0x7f020071;
        public static final int ic_preference_last_pressed=0x7f020072;
        public static final int ic_preference_normal=0x7f020073;
        public static final int ic_preference_one_normal=0x7f020074;
        public static final int ic_preference_one_pressed=0x7f020075;
        public static final int ic_preference_pressed=0x7f020076;
        public static final int ic_preference_single_normal=0x7f020077;
        public static final int ic_preference_single_pressed=0x7f020078;
        public static final int ic_preference_top_normal=0x7f020079;
        public static final int ic_preference_top_pressed=0x7f02007a;
        public static final int icon_addgouwuche=0x7f02007b;
        public static final int icon_banner=0x7f02007c;
        public static final int icon_huida=0x7f02007d;
        public static final int icon_tiwen=0x7f02007e;
        public static final int index_hd=0x7f02007f;
        public static final int index_jiantou=0x7f020080;
        public static final int index_menu_fenlei_sel=0x7f020081;
        public static final int index_menu_fenlei_unsel=0x7f020082;
        public static final int index_menu_geren_sel=0x7f020083;
        public static final int index_menu_geren_unsel=0x7f020084;
        public static final int index_menu_main_sel=0x7f020085;
        public static final int index_menu_main_unsel=0x7f020086;
        public static final int index_menu_order_sel=0x7f020087;
        public static final int index_menu_order_unsel=0x7f020088;
        public static final int index_select_city=0x7f020089;
        public static final int index_tab_left_sel=0x7f02008a;
        public static final int index_tab_left_unsel=0x7f02008b;
        public static final int index_tab_right_sel=0x7f02008c;
        public static final int index_tab_right_unsel=0x7f02008d;
        public static final int info_icon_1=0x7f02008e;
        public static final int iphone_back_button_0=0x7f02008f;
        public static final int iphone_back_button_1=0x7f020090;
        public static final int jiayuan_tab_center=0x7f020091;
        public static final int jiayuan_tab_center_sel=0x7f020092;
        public static final int jiayuan_tab_center_unsel=0x7f020093;
        public static final int jiayuan_tab_left=0x7f020094;
        public static final int jiayuan_tab_left_sel=0x7f020095;
        public static final int jiayuan_tab_left_unsel=0x7f020096;
        public static final int jiayuan_tab_right=0x7f020097;
        public static final int jiayuan_tab_right_sel=0x7f020098;
        public static final int jiayuan_tab_right_unsel=0x7f020099;
        public static final int jiepan_icon_cai=0x7f02009a;
        public static final int jiepan_icon_ding=0x7f02009b;
        public static final int jiepan_icon_fenxiang=0x7f02009c;
        public static final int jiepan_icon_shang=0x7f02009d;
        public static final int latest_video_play=0x7f02009e;
        public static final int line_heng=0x7f02009f;
        public static final int line_xu=0x7f0200a0;
        public static final int line_xuxian=0x7f0200a1;
        public static final int lingyu_bg_icon=0x7f0200a2;
        public static final int list_selector_background=0x7f0200a3;
        public static final int listview_head_arrow=0x7f0200a4;
        public static final int login_input=0x7f0200a5;
        public static final int logo=0x7f0200a6;
        public static final int logo_guanyu=0x7f0200a7;
        public static final int logo_wx=0x7f0200a8;
        public static final int logo_wxpengyouquan=0x7f0200a9;
        public static final int logo_xinlangweibo=0x7f0200aa;
        public static final int menu_add_45=0x7f0200ab;
        public static final int menu_kaiguan=0x7f0200ac;
        public static final int messenger_bubble_large_blue=0x7f0200ad;
        public static final int messenger_bubble_large_white=0x7f0200ae;
        public static final int messenger_bubble_small_blue=0x7f0200af;
        public static final int messenger_bubble_small_white=0x7f0200b0;
        public static final int messenger_button_blue_bg_round=0x7f0200b1;
        public static final int messenger_button_blue_bg_selector=0x7f0200b2;
        public static final int messenger_button_send_round_shadow=0x7f0200b3;
        public static final int messenger_button_white_bg_round=0x7f0200b4;
        public static final int messenger_button_white_bg_selector=0x7f0200b5;
        public static final int mm_checkbox_btn=0x7f0200b6;
        public static final int mm_checkbox_mini=0x7f0200b7;
        public static final int mm_checkbox_mini_checked=0x7f0200b8;
        public static final int mm_checkbox_mini_normal=0x7f0200b9;
        /**
         * 边框样式
         */
        public static final int mm_edit=0x7f0200ba;
        /**
         * EditText 获得焦点
         */
        public static final int mm_edit_focused=0x7f0200bb;
        /**
         * EditText 正常状态
         */
        public static final int mm_edit_normal=0x7f0200bc;
        /**
         * 非正常使用状态
         */
        public static final int mm_listitem_disable=0x7f0200bd;
        public static final int mm_listitem_massage_normal=0x7f0200be;
        public static final int mm_listitem_massage_normal1=0x7f0200bf;
        public static final int mm_listitem_massage_normal2=0x7f0200c0;
        public static final int mm_listitem_massage_normal_fan=0x7f0200c1;
        /**
         * 正常状态
         */
        public static final int mm_listitem_normal=0x7f0200c2;
        /**
         * 选中状态
         */
        public static final int mm_listitem_pressed=0x7f0200c3;
        public static final int mm_submenu=0x7f0200c4;
        /**
         * 正常状态
         */
        public static final int mm_submenu_normal=0x7f0200c5;
        /**
         * 选中状态
         */
        public static final int mm_submenu_pressed=0x7f0200c6;
        /**
         * 不可以使用状态
         */
        public static final int mm_title_act_btn_disable=0x7f0200c7;
        /**
         * 聚焦状态
         */
        public static final int mm_title_act_btn_focused=0x7f0200c8;
        /**
         * 正常状态
         */
        public static final int mm_title_act_btn_normal=0x7f0200c9;
        public static final int mm_title_act_btn_pressed=0x7f0200ca;
        public static final int mm_title_back_focused=0x7f0200cb;
        public static final int mm_title_back_normal=0x7f0200cc;
        public static final int mm_title_back_pressed=0x7f0200cd;
        public static final int mm_title_bg=0x7f0200ce;
        public static final int mm_title_btn_back=0x7f0200cf;
        public static final int mm_title_btn_focused=0x7f0200d0;
        /**
         * 正常状态
         */
        public static final int mm_title_btn_normal=0x7f0200d1;
        public static final int mm_title_btn_pressed=0x7f0200d2;
        public static final int mm_title_btn_right=0x7f0200d3;
        public static final int mm_trans=0x7f0200d4;
        public static final int mobile_icon=0x7f0200d5;
        public static final int module_prompt_loading_btn_tryagin=0x7f0200d6;
        public static final int module_prompt_loading_btn_tryagin_sel=0x7f0200d7;
        public static final int module_prompt_loading_btn_tryagin_unsel=0x7f0200d8;
        public static final int movie_play_bt=0x7f0200d9;
        public static final int movie_stop_bt=0x7f0200da;
        public static final int my_guize=0x7f0200db;
        public static final int my_level=0x7f0200dc;
        public static final int my_tel=0x7f0200dd;
        public static final int np_numberpicker_down_btn_holo_dark=0x7f0200de;
        public static final int np_numberpicker_down_btn_holo_light=0x7f0200df;
        public static final int np_numberpicker_down_disabled_focused_holo_dark=0x7f0200e0;
        public static final int np_numberpicker_down_disabled_focused_holo_light=0x7f0200e1;
        public static final int np_numberpicker_down_disabled_holo_dark=0x7f0200e2;
        public static final int np_numberpicker_down_disabled_holo_light=0x7f0200e3;
        public static final int np_numberpicker_down_focused_holo_dark=0x7f0200e4;
        public static final int np_numberpicker_down_focused_holo_light=0x7f0200e5;
        public static final int np_numberpicker_down_longpressed_holo_dark=0x7f0200e6;
        public static final int np_numberpicker_down_longpressed_holo_light=0x7f0200e7;
        public static final int np_numberpicker_down_normal_holo_dark=0x7f0200e8;
        public static final int np_numberpicker_down_normal_holo_light=0x7f0200e9;
        public static final int np_numberpicker_down_pressed_holo_dark=0x7f0200ea;
        public static final int np_numberpicker_down_pressed_holo_light=0x7f0200eb;
        public static final int np_numberpicker_up_btn_holo_dark=0x7f0200ec;
        public static final int np_numberpicker_up_btn_holo_light=0x7f0200ed;
        public static final int np_numberpicker_up_disabled_focused_holo_dark=0x7f0200ee;
        public static final int np_numberpicker_up_disabled_focused_holo_light=0x7f0200ef;
        public static final int np_numberpicker_up_disabled_holo_dark=0x7f0200f0;
        public static final int np_numberpicker_up_disabled_holo_light=0x7f0200f1;
        public static final int np_numberpicker_up_focused_holo_dark=0x7f0200f2;
        public static final int np_numberpicker_up_focused_holo_light=0x7f0200f3;
        public static final int np_numberpicker_up_longpressed_holo_dark=0x7f0200f4;
        public static final int np_numberpicker_up_longpressed_holo_light=0x7f0200f5;
        public static final int np_numberpicker_up_normal_holo_dark=0x7f0200f6;
        public static final int np_numberpicker_up_normal_holo_light=0x7f0200f7;
        public static final int np_numberpicker_up_pressed_holo_dark=0x7f0200f8;
        public static final int np_numberpicker_up_pressed_holo_light=0x7f0200f9;
        public static final int order_jiantou=0x7f0200fa;
        public static final int order_yuesao_pingjia_add=0x7f0200fb;
        public static final int photoselect_bg=0x7f0200fc;
        public static final int photoselect_pic_choose_selector=0x7f0200fd;
        public static final int photoselect_pic_default=0x7f0200fe;
        public static final int photoselect_pic_sel=0x7f0200ff;
        public static final int photoselect_pic_unsel=0x7f020100;
        public static final int preference_first_item=0x7f020101;
        public static final int preference_item=0x7f020102;
        public static final int preference_last_item=0x7f020103;
        public static final int preference_one_item=0x7f020104;
        public static final int rect_chat_send=0x7f020105;
        public static final int rect_gray=0x7f020106;
        public static final int rect_green=0x7f020107;
        public static final int rect_white=0x7f020108;
        public static final int seek_bar=0x7f020109;
        public static final int seek_bar_seletor=0x7f02010a;
        public static final int send_img=0x7f02010b;
        public static final int send_music_thumb=0x7f02010c;
        public static final int send_music_thumb_backup=0x7f02010d;
        public static final int shadow_article=0x7f02010e;
        public static final int share_douban=0x7f02010f;
        public static final int share_facebook=0x7f020110;
        public static final int share_qq=0x7f020111;
        public static final int share_qzone=0x7f020112;
        public static final int share_renren=0x7f020113;
        public static final int share_sina=0x7f020114;
        public static final int share_sms=0x7f020115;
        public static final int share_tencent=0x7f020116;
        public static final int share_twitter=0x7f020117;
        public static final int share_wechat=0x7f020118;
        public static final int share_wechat_timeline=0x7f020119;
        public static final int share_youxiang=0x7f02011a;
        public static final int shippingaddress_is_preference_sel=0x7f02011b;
        public static final int shoppingcar_add_icon=0x7f02011c;
        public static final int shoppingcar_jia=0x7f02011d;
        public static final int shoppingcar_jian=0x7f02011e;
        public static final int sina_web_default=0x7f02011f;
        public static final int sp_slt=0x7f020120;
        public static final int sz_gb=0x7f020121;
        public static final int sz_kg=0x7f020122;
        public static final int tpsm=0x7f020123;
        public static final int umeng=0x7f020124;
        public static final int umeng_launcher=0x7f020125;
        public static final int umeng_socialize_action_back=0x7f020126;
        public static final int umeng_socialize_action_back_normal=0x7f020127;
        public static final int umeng_socialize_action_back_selected=0x7f020128;
        public static final int umeng_socialize_alipay=0x7f020129;
        public static final int umeng_socialize_at_button=0x7f02012a;
        public static final int umeng_socialize_at_normal=0x7f02012b;
        public static final int umeng_socialize_at_selected=0x7f02012c;
        public static final int umeng_socialize_bind_bg=0x7f02012d;
        public static final int umeng_socialize_button_blue=0x7f02012e;
        public static final int umeng_socialize_button_grey=0x7f02012f;
        public static final int umeng_socialize_button_grey_blue=0x7f020130;
        public static final int umeng_socialize_button_login=0x7f020131;
        public static final int umeng_socialize_button_login_normal=0x7f020132;
        public static final int umeng_socialize_button_login_pressed=0x7f020133;
        public static final int umeng_socialize_button_red=0x7f020134;
        public static final int umeng_socialize_button_red_blue=0x7f020135;
        public static final int umeng_socialize_button_white=0x7f020136;
        public static final int umeng_socialize_button_white_blue=0x7f020137;
        public static final int umeng_socialize_default_avatar=0x7f020138;
        public static final int umeng_socialize_douban_off=0x7f020139;
        public static final int umeng_socialize_douban_on=0x7f02013a;
        public static final int umeng_socialize_evernote=0x7f02013b;
        public static final int umeng_socialize_evernote_gray=0x7f02013c;
        public static final int umeng_socialize_facebook=0x7f02013d;
        public static final int umeng_socialize_facebook_close=0x7f02013e;
        public static final int umeng_socialize_facebook_off=0x7f02013f;
        public static final int umeng_socialize_fetch_image=0x7f020140;
        public static final int umeng_socialize_flickr=0x7f020141;
        public static final int umeng_socialize_flickr_gray=0x7f020142;
        public static final int umeng_socialize_follow_check=0x7f020143;
        public static final int umeng_socialize_follow_off=0x7f020144;
        public static final int umeng_socialize_follow_on=0x7f020145;
        public static final int umeng_socialize_foursquare=0x7f020146;
        public static final int umeng_socialize_foursquare_gray=0x7f020147;
        public static final int umeng_socialize_gmail_off=0x7f020148;
        public static final int umeng_socialize_gmail_on=0x7f020149;
        public static final int umeng_socialize_google=0x7f02014a;
        public static final int umeng_socialize_instagram_off=0x7f02014b;
        public static final int umeng_socialize_instagram_on=0x7f02014c;
        public static final int umeng_socialize_kakao=0x7f02014d;
        public static final int umeng_socialize_kakao_gray=0x7f02014e;
        public static final int umeng_socialize_laiwang=0x7f02014f;
        public static final int umeng_socialize_laiwang_dynamic=0x7f020150;
        public static final int umeng_socialize_laiwang_dynamic_gray=0x7f020151;
        public static final int umeng_socialize_laiwang_gray=0x7f020152;
        public static final int umeng_socialize_light_bar_bg=0x7f020153;
        public static final int umeng_socialize_light_bar_bg_pad=0x7f020154;
        public static final int umeng_socialize_line=0x7f020155;
        public static final int umeng_socialize_line_gray=0x7f020156;
        public static final int umeng_socialize_linkedin=0x7f020157;
        public static final int umeng_socialize_linkedin_gray=0x7f020158;
        public static final int umeng_socialize_location_ic=0x7f020159;
        public static final int umeng_socialize_location_off=0x7f02015a;
        public static final int umeng_socialize_location_on=0x7f02015b;
        public static final int umeng_socialize_nav_bar_bg=0x7f02015c;
        public static final int umeng_socialize_nav_bar_bg_pad=0x7f02015d;
        public static final int umeng_socialize_oauth_check=0x7f02015e;
        public static final int umeng_socialize_oauth_check_off=0x7f02015f;
        public static final int umeng_socialize_oauth_check_on=0x7f020160;
        public static final int umeng_socialize_pinterest=0x7f020161;
        public static final int umeng_socialize_pinterest_gray=0x7f020162;
        public static final int umeng_socialize_pocket=0x7f020163;
        public static final int umeng_socialize_pocket_gray=0x7f020164;
        public static final int umeng_socialize_qq_off=0x7f020165;
        public static final int umeng_socialize_qq_on=0x7f020166;
        public static final int umeng_socialize_qzone_off=0x7f020167;
        public static final int umeng_socialize_qzone_on=0x7f020168;
        public static final int umeng_socialize_refersh=0x7f020169;
        public static final int umeng_socialize_renren_off=0x7f02016a;
        public static final int umeng_socialize_renren_on=0x7f02016b;
        public static final int umeng_socialize_search_icon=0x7f02016c;
        public static final int umeng_socialize_shape_solid_black=0x7f02016d;
        public static final int umeng_socialize_shape_solid_grey=0x7f02016e;
        public static final int umeng_socialize_share_music=0x7f02016f;
        public static final int umeng_socialize_share_pic=0x7f020170;
        public static final int umeng_socialize_share_to_button=0x7f020171;
        public static final int umeng_socialize_share_transparent_corner=0x7f020172;
        public static final int umeng_socialize_share_video=0x7f020173;
        public static final int umeng_socialize_shareboard_item_background=0x7f020174;
        public static final int umeng_socialize_sidebar_normal=0x7f020175;
        public static final int umeng_socialize_sidebar_selected=0x7f020176;
        public static final int umeng_socialize_sidebar_selector=0x7f020177;
        public static final int umeng_socialize_sina_off=0x7f020178;
        public static final int umeng_socialize_sina_on=0x7f020179;
        public static final int umeng_socialize_sms_off=0x7f02017a;
        public static final int umeng_socialize_sms_on=0x7f02017b;
        public static final int umeng_socialize_title_back_bt=0x7f02017c;
        public static final int umeng_socialize_title_back_bt_normal=0x7f02017d;
        public static final int umeng_socialize_title_back_bt_selected=0x7f02017e;
        public static final int umeng_socialize_title_right_bt=0x7f02017f;
        public static final int umeng_socialize_title_right_bt_normal=0x7f020180;
        public static final int umeng_socialize_title_right_bt_selected=0x7f020181;
        public static final int umeng_socialize_title_tab_button_left=0x7f020182;
        public static final int umeng_socialize_title_tab_button_right=0x7f020183;
        public static final int umeng_socialize_title_tab_left_normal=0x7f020184;
        public static final int umeng_socialize_title_tab_left_pressed=0x7f020185;
        public static final int umeng_socialize_title_tab_right_normal=0x7f020186;
        public static final int umeng_socialize_title_tab_right_pressed=0x7f020187;
        public static final int umeng_socialize_tumblr=0x7f020188;
        public static final int umeng_socialize_tumblr_gray=0x7f020189;
        public static final int umeng_socialize_twitter=0x7f02018a;
        public static final int umeng_socialize_tx_off=0x7f02018b;
        public static final int umeng_socialize_tx_on=0x7f02018c;
        public static final int umeng_socialize_wechat=0x7f02018d;
        public static final int umeng_socialize_wechat_gray=0x7f02018e;
        public static final int umeng_socialize_whatsapp=0x7f02018f;
        public static final int umeng_socialize_whatsapp_gray=0x7f020190;
        public static final int umeng_socialize_window_shadow_pad=0x7f020191;
        public static final int umeng_socialize_wxcircle=0x7f020192;
        public static final int umeng_socialize_wxcircle_gray=0x7f020193;
        public static final int umeng_socialize_x_button=0x7f020194;
        public static final int umeng_socialize_yixin=0x7f020195;
        public static final int umeng_socialize_yixin_circle=0x7f020196;
        public static final int umeng_socialize_yixin_circle_gray=0x7f020197;
        public static final int umeng_socialize_yixin_gray=0x7f020198;
        public static final int umeng_socialize_ynote=0x7f020199;
        public static final int umeng_socialize_ynote_gray=0x7f02019a;
        public static final int usercenter_qiandao=0x7f02019b;
        public static final int usercenter_qiandao_small=0x7f02019c;
        public static final int usercenter_xiaoxi_off=0x7f02019d;
        public static final int usercenter_xiaoxi_on=0x7f02019e;
        public static final int wd_jt=0x7f02019f;
        public static final int wechat_fav=0x7f0201a0;
        public static final int welcome=0x7f0201a1;
        public static final int welcome_one=0x7f0201a2;
        public static final int welcome_three=0x7f0201a3;
        public static final int welcome_two=0x7f0201a4;
        public static final int wndlogin_checkbox=0x7f0201a5;
        public static final int ws_tx=0x7f0201a6;
        public static final int yuesao_add=0x7f0201a7;
        public static final int yuesao_pingjia=0x7f0201a8;
        public static final int yuesao_pingjia_unsel=0x7f0201a9;
        public static final int yuesao_yuding_num=0x7f0201aa;
        public static final int zc_qr=0x7f0201ab;
        public static final int zhishi_search_input=0x7f0201ac;
        public static final int zhishi_tab_sel=0x7f0201ad;
        public static final int zhishi_tab_unsel=0x7f0201ae;
    }
    public static final class id {
        public static final int Myguanyu_name=0x7f0c018b;
        public static final int about_version_code=0x7f0c000e;
        public static final int action_settings=0x7f0c022e;
        public static final int ad_pic=0x7f0c0076;
        public static final int add=0x7f0c005d;
        /**
         * 添加生日按钮
         */
        public static final int add_shengri_button=0x7f0c0070;
        /**
         * 添加头像整个范围按钮
         */
        public static final int add_touxiang=0x7f0c0068;
        /**
         * 添加头像按钮
         */
        public static final int add_touxiang_button=0x7f0c006a;
        /**
         * 添加头像文字
         */
        public static final int add_touxiang_text=0x7f0c0069;
        /**
         * 添加性别按钮
         */
        public static final int add_xingbie_button=0x7f0c006e;
        public static final int album_gridview=0x7f0c0194;
        public static final int allowNum=0x7f0c0210;
        public static final int allprice=0x7f0c01e2;
        public static final int answer=0x7f0c0104;
        public static final int answer_=0x7f0c012c;
        public static final int app_auth_douban=0x7f0c007e;
        public static final int app_auth_facebook=0x7f0c0081;
        public static final int app_auth_linkedin=0x7f0c0084;
        public static final int app_auth_linkedin_del=0x7f0c008d;
        public static final int app_auth_qq=0x7f0c0080;
        public static final int app_auth_renren=0x7f0c007d;
        public static final int app_auth_sina=0x7f0c007c;
        public static final int app_auth_tencent=0x7f0c0083;
        public static final int app_auth_twitter=0x7f0c0082;
        public static final int app_auth_weixin=0x7f0c007f;
        public static final int app_del_auth_douban=0x7f0c0087;
        public static final int app_del_auth_facebook=0x7f0c008a;
        public static final int app_del_auth_qq=0x7f0c0089;
        public static final int app_del_auth_renren=0x7f0c0086;
        public static final int app_del_auth_sina=0x7f0c0085;
        public static final int app_del_auth_tencent=0x7f0c008c;
        public static final int app_del_auth_twitter=0x7f0c008b;
        public static final int app_del_auth_weixin=0x7f0c0088;
        public static final int app_open_share=0x7f0c0093;
        public static final int app_open_share_custom=0x7f0c0094;
        public static final int app_share_alipay=0x7f0c009a;
        public static final int app_share_douban=0x7f0c0097;
        public static final int app_share_email=0x7f0c00a0;
        public static final int app_share_evernote=0x7f0c00a4;
        public static final int app_share_facebook=0x7f0c00a2;
        public static final int app_share_kakao=0x7f0c00a8;
        public static final int app_share_laiwang=0x7f0c009b;
        public static final int app_share_line=0x7f0c00a7;
        public static final int app_share_linkedin=0x7f0c00a6;
        public static final int app_share_qq=0x7f0c009c;
        public static final int app_share_qzone=0x7f0c009d;
        public static final int app_share_sina=0x7f0c0096;
        public static final int app_share_sms=0x7f0c00a1;
        public static final int app_share_tencent=0x7f0c00a9;
        public static final int app_share_twitter=0x7f0c00a3;
        public static final int app_share_weixin_fav_btn=0x7f0c00aa;
        public static final int app_share_wx=0x7f0c0098;
        public static final int app_share_wx_circle=0x7f0c0099;
        public static final int app_share_yixin=0x7f0c009e;
        public static final int app_share_yixin_circle=0x7f0c009f;
        public static final int app_share_ynote=0x7f0c00a5;
        public static final int authcode_change_btn=0x7f0c01ab;
        /**
         * 验证码编辑框
         */
        public static final int authcode_et=0x7f0c01ac;
        /**
         * 验证码图片
         */
        public static final int authcode_iv=0x7f0c01a9;
        public static final int author=0x7f0c012d;
        public static final int auto_focus=0x7f0c0000;
        public static final int automatic=0x7f0c0012;
        public static final int back=0x7f0c0225;
        public static final int banner_num=0x7f0c01c9;
        public static final int beizhu=0x7f0c00ff;
        public static final int below=0x7f0c00b4;
        public static final int biaoti=0x7f0c00d8;
        public static final int biaoyu=0x7f0c018c;
        public static final int bottom=0x7f0c001e;
        public static final int bottom_layout=0x7f0c0195;
        public static final int box_count=0x7f0c001b;
        public static final int brick_total=0x7f0c0135;
        public static final int btnDark=0x7f0c0058;
        public static final int btnLight=0x7f0c0059;
        public static final int btn_back=0x7f0c0180;
        public static final int btn_buy=0x7f0c021a;
        public static final int btn_chongxindingwei=0x7f0c0185;
        public static final int btn_close=0x7f0c0182;
        public static final int btn_cut=0x7f0c018a;
        public static final int btn_delete=0x7f0c0184;
        public static final int btn_huiyuan=0x7f0c0186;
        public static final int btn_huoqu=0x7f0c0054;
        public static final int btn_menus=0x7f0c0181;
        public static final int btn_queding=0x7f0c0187;
        public static final int btn_shaixuan=0x7f0c0183;
        public static final int btn_shuaxin=0x7f0c0189;
        public static final int btn_start=0x7f0c0073;
        public static final int btn_suer=0x7f0c01e3;
        public static final int btn_update=0x7f0c0188;
        public static final int button=0x7f0c001c;
        /**
         * 日历
         */
        public static final int calendar=0x7f0c0066;
        public static final int cancel=0x7f0c005a;
        public static final int carriage_total=0x7f0c01e1;
        public static final int categoryName=0x7f0c0126;
        public static final int center=0x7f0c0021;
        public static final int center_second=0x7f0c0211;
        public static final int changepassword=0x7f0c0193;
        public static final int changyongyu=0x7f0c011a;
        public static final int checkBox_close_editor=0x7f0c0095;
        public static final int check_timeline_supported_btn=0x7f0c00e2;
        public static final int chushengriqi=0x7f0c006f;
        public static final int city_name=0x7f0c00bf;
        public static final int city_selected=0x7f0c00c3;
        public static final int clear_new1=0x7f0c0190;
        public static final int clear_new2=0x7f0c0192;
        public static final int clear_old=0x7f0c018e;
        public static final int clipview=0x7f0c0117;
        public static final int close=0x7f0c013a;
        public static final int com_facebook_body_frame=0x7f0c00c6;
        public static final int com_facebook_button_xout=0x7f0c00c8;
        public static final int com_facebook_fragment_container=0x7f0c00c4;
        public static final int com_facebook_login_activity_progress_bar=0x7f0c00c5;
        public static final int com_facebook_tooltip_bubble_view_bottom_pointer=0x7f0c00ca;
        public static final int com_facebook_tooltip_bubble_view_text_body=0x7f0c00c9;
        public static final int com_facebook_tooltip_bubble_view_top_pointer=0x7f0c00c7;
        public static final int consignee_adress=0x7f0c01dc;
        public static final int consignee_mphone=0x7f0c01db;
        public static final int consignee_name=0x7f0c01da;
        public static final int content=0x7f0c004d;
        public static final int content_frame=0x7f0c0168;
        public static final int content_gonggao=0x7f0c022c;
        public static final int content_list=0x7f0c0079;
        public static final int content_ll=0x7f0c0175;
        public static final int createdate=0x7f0c0152;
        public static final int date=0x7f0c0124;
        public static final int datePicker=0x7f0c0036;
        public static final int date_day=0x7f0c00d0;
        public static final int date_month=0x7f0c00cf;
        public static final int date_year=0x7f0c00ce;
        public static final int daynum=0x7f0c021f;
        public static final int decode=0x7f0c0001;
        public static final int decode_failed=0x7f0c0002;
        public static final int decode_succeeded=0x7f0c0003;
        public static final int decrement=0x7f0c00cd;
        public static final int deliver_time=0x7f0c01dd;
        public static final int des=0x7f0c0111;
        public static final int des_star_layout=0x7f0c01cd;
        public static final int describe=0x7f0c022d;
        public static final int dianwei=0x7f0c00f9;
        public static final int display_always=0x7f0c0013;
        public static final int dl=0x7f0c004b;
        public static final int dot_layout=0x7f0c01c8;
        public static final int dsNum=0x7f0c0137;
        public static final int duobaojilu_list=0x7f0c0039;
        public static final int edittext_container=0x7f0c0174;
        public static final int edittv=0x7f0c00b5;
        public static final int email=0x7f0c0221;
        public static final int encode_failed=0x7f0c0004;
        public static final int encode_succeeded=0x7f0c0005;
        public static final int entrust=0x7f0c010f;
        public static final int evaluate_content=0x7f0c01d6;
        public static final int evaluate_time=0x7f0c01d7;
        public static final int exit=0x7f0c015d;
        public static final int facebookinfo=0x7f0c00b0;
        public static final int fail=0x7f0c00bb;
        public static final int fbsj=0x7f0c0153;
        public static final int feedback=0x7f0c0026;
        public static final int firstDomainMail=0x7f0c016f;
        public static final int five=0x7f0c00dc;
        public static final int flower_total=0x7f0c0133;
        public static final int followNum=0x7f0c0145;
        public static final int footer_bar=0x7f0c017b;
        public static final int footer_msg=0x7f0c017c;
        public static final int four=0x7f0c00db;
        public static final int fuwutiaokuan=0x7f0c018d;
        public static final int gendanquan=0x7f0c00ed;
        public static final int get_appdata=0x7f0c00e8;
        /**
         * 获取图片按钮
         */
        public static final int get_img=0x7f0c00e4;
        public static final int get_music=0x7f0c00e5;
        public static final int get_text=0x7f0c00e3;
        /**
         * 获取时间按钮
         */
        public static final int get_time_btn=0x7f0c0037;
        public static final int get_token=0x7f0c01b5;
        public static final int get_video=0x7f0c00e6;
        public static final int get_webpage=0x7f0c00e7;
        public static final int getfriend=0x7f0c00b1;
        public static final int girdview=0x7f0c0129;
        public static final int goldNum=0x7f0c0215;
        public static final int gold_total=0x7f0c021c;
        public static final int goldnum=0x7f0c021d;
        public static final int gonggao_more=0x7f0c01de;
        public static final int gonggaoscrollView=0x7f0c003a;
        public static final int gongkai=0x7f0c013b;
        public static final int goto_send_btn=0x7f0c00e0;
        public static final int gridview=0x7f0c000c;
        public static final int group=0x7f0c016e;
        public static final int guanzhu=0x7f0c013f;
        public static final int handan=0x7f0c0125;
        public static final int head_arrowImageView=0x7f0c0164;
        public static final int head_contentLayout=0x7f0c0163;
        public static final int head_image=0x7f0c0101;
        public static final int head_image_jiepanshi=0x7f0c0109;
        public static final int head_lastUpdatedTextView=0x7f0c0167;
        public static final int head_progressBar=0x7f0c0165;
        public static final int head_tipsTextView=0x7f0c0166;
        public static final int huida=0x7f0c0159;
        public static final int icon=0x7f0c0157;
        public static final int icon_preference_imageview=0x7f0c0172;
        public static final int id_dialog_ok=0x7f0c017d;
        public static final int id_dialog_title=0x7f0c003c;
        public static final int image=0x7f0c00b2;
        public static final int image_iv=0x7f0c0173;
        public static final int image_view=0x7f0c019a;
        /**
         * 加减框
         */
        public static final int increment=0x7f0c00cb;
        public static final int info_wv=0x7f0c0227;
        public static final int inline=0x7f0c001f;
        public static final int is_timeline_cb=0x7f0c01ad;
        public static final int iv=0x7f0c00b9;
        public static final int jiaoyileixing=0x7f0c00f1;
        public static final int jiepan=0x7f0c0128;
        public static final int jiepanContert=0x7f0c014f;
        public static final int jiepanDate=0x7f0c0150;
        public static final int jiepanshi=0x7f0c014e;
        public static final int jinbi=0x7f0c00d9;
        public static final int jpName=0x7f0c0140;
        /**
         * 解盘介绍
         */
        public static final int jpintroduce=0x7f0c0141;
        public static final int kaihu=0x7f0c0144;
        public static final int large=0x7f0c0015;
        public static final int launch_product_query=0x7f0c0006;
        public static final int launch_wx_btn=0x7f0c00e1;
        public static final int layout=0x7f0c00d5;
        public static final int layout1=0x7f0c0025;
        public static final int layout2=0x7f0c0040;
        public static final int layout3=0x7f0c0031;
        public static final int layout4=0x7f0c0044;
        public static final int layout_address=0x7f0c01d9;
        public static final int layout_bangbing=0x7f0c015b;
        public static final int layout_beizhu=0x7f0c00fe;
        public static final int layout_bian=0x7f0c00d1;
        public static final int layout_biaoti=0x7f0c00d3;
        public static final int layout_bottom=0x7f0c01d8;
        public static final int layout_calendar=0x7f0c01a3;
        public static final int layout_changyongyu=0x7f0c0119;
        public static final int layout_content=0x7f0c00d2;
        public static final int layout_dianwei=0x7f0c00f8;
        public static final int layout_diqu=0x7f0c002d;
        public static final int layout_four=0x7f0c0138;
        public static final int layout_gendanquan=0x7f0c00ec;
        public static final int layout_guanyu=0x7f0c015a;
        public static final int layout_guanzhujiepanshi=0x7f0c0161;
        public static final int layout_guanzhupinzhong=0x7f0c0160;
        public static final int layout_head=0x7f0c0067;
        public static final int layout_huida=0x7f0c012f;
        public static final int layout_jiaoyileixing=0x7f0c00f0;
        public static final int layout_jinbi=0x7f0c0158;
        public static final int layout_mimareset=0x7f0c015c;
        public static final int layout_one=0x7f0c0132;
        public static final int layout_pay=0x7f0c0105;
        public static final int layout_pingcangdanhao=0x7f0c00f2;
        public static final int layout_pinzhong=0x7f0c00ee;
        public static final int layout_qiandao=0x7f0c015f;
        public static final int layout_selectall=0x7f0c005e;
        public static final int layout_shoufei=0x7f0c011e;
        public static final int layout_three=0x7f0c0136;
        public static final int layout_title=0x7f0c017f;
        public static final int layout_tongbu=0x7f0c0122;
        public static final int layout_tongbufangjian=0x7f0c011b;
        public static final int layout_two=0x7f0c0134;
        public static final int layout_weituoleixing=0x7f0c00f4;
        public static final int layout_weixinxiaoxi=0x7f0c00f6;
        public static final int layout_xiaozhitiao=0x7f0c015e;
        public static final int layout_zhexiantu=0x7f0c014a;
        public static final int layout_zhiding=0x7f0c0120;
        public static final int layout_zhisundianwei=0x7f0c00fc;
        public static final int layout_zhiyingdianwei=0x7f0c00fa;
        public static final int left=0x7f0c0022;
        public static final int line=0x7f0c004e;
        public static final int line_heng=0x7f0c00b6;
        public static final int linearLayout1=0x7f0c013e;
        public static final int ling_diqu=0x7f0c002c;
        public static final int ling_diqu1=0x7f0c0030;
        /**
         * 列表
         */
        public static final int list=0x7f0c008f;
        public static final int listView_child=0x7f0c00be;
        public static final int listView_leader=0x7f0c00bd;
        public static final int list_gonggaoliebiao=0x7f0c003b;
        public static final int listview=0x7f0c00b3;
        public static final int listview_city=0x7f0c00c2;
        public static final int listview_layout=0x7f0c01d3;
        public static final int listview_sheng=0x7f0c00c1;
        public static final int listview_success=0x7f0c0038;
        public static final int ll_popup=0x7f0c0065;
        public static final int login=0x7f0c0043;
        public static final int lossPt=0x7f0c010e;
        public static final int mSurfaceView=0x7f0c0222;
        public static final int main=0x7f0c0024;
        public static final int main_content=0x7f0c0047;
        public static final int main_content_=0x7f0c005b;
        public static final int main_radio=0x7f0c004f;
        public static final int maxgold=0x7f0c021e;
        public static final int menu_douban=0x7f0c01c2;
        public static final int menu_facebook=0x7f0c01c5;
        public static final int menu_layout=0x7f0c0169;
        public static final int menu_qq=0x7f0c01bd;
        public static final int menu_qzone=0x7f0c01bf;
        public static final int menu_renren=0x7f0c01c0;
        public static final int menu_sms=0x7f0c01c3;
        public static final int menu_tencent=0x7f0c01be;
        public static final int menu_twitter=0x7f0c01c6;
        public static final int menu_wxhaoyou=0x7f0c01ba;
        public static final int menu_wxpengyouquan=0x7f0c01bb;
        public static final int menu_xinlangweibo=0x7f0c01bc;
        public static final int menu_youxiang=0x7f0c01c1;
        public static final int menu_youxiang2=0x7f0c01c4;
        public static final int messenger_send_button=0x7f0c016a;
        public static final int mianzeshengming=0x7f0c0131;
        public static final int mm_body_sv=0x7f0c016d;
        public static final int mm_preference_ll_id=0x7f0c0176;
        public static final int mm_root_view=0x7f0c016b;
        public static final int mm_trans_layer=0x7f0c016c;
        public static final int mobile_phone=0x7f0c01d5;
        public static final int mobilephone=0x7f0c0156;
        public static final int module_prompt_loading=0x7f0c0048;
        public static final int module_prompt_loading_error=0x7f0c0049;
        public static final int myGrid=0x7f0c0198;
        public static final int my_info=0x7f0c0100;
        public static final int name=0x7f0c00d7;
        public static final int nav_title=0x7f0c0178;
        public static final int never_display=0x7f0c0014;
        public static final int new1_password=0x7f0c018f;
        public static final int new2_password=0x7f0c0191;
        public static final int nicheng=0x7f0c006c;
        public static final int nick=0x7f0c014b;
        public static final int nick_=0x7f0c006b;
        public static final int nickname=0x7f0c0154;
        public static final int normal=0x7f0c0016;
        public static final int notifyNum=0x7f0c0102;
        public static final int notifyType=0x7f0c010a;
        public static final int notityNum=0x7f0c0148;
        /**
         * 数据选择控件
         */
        public static final int numberpicker_input=0x7f0c00cc;
        public static final int ok_button=0x7f0c0196;
        public static final int one=0x7f0c0027;
        public static final int one_rb=0x7f0c0213;
        public static final int open=0x7f0c0139;
        public static final int open_graph=0x7f0c0018;
        public static final int orderSum=0x7f0c0216;
        public static final int order_postscript=0x7f0c01df;
        public static final int order_sum=0x7f0c01e0;
        public static final int page=0x7f0c0019;
        public static final int parent=0x7f0c008e;
        public static final int password=0x7f0c002b;
        public static final int password_=0x7f0c002f;
        public static final int paynum=0x7f0c0107;
        public static final int paytitle=0x7f0c0106;
        public static final int paytitle_=0x7f0c0130;
        public static final int pb=0x7f0c00bc;
        public static final int photo_select=0x7f0c019c;
        /**
         * 图片显示控件
         */
        public static final int photoalbum_item_image=0x7f0c019d;
        /**
         * 相册名称显示控件
         */
        public static final int photoalbum_item_name=0x7f0c019e;
        public static final int pic=0x7f0c01d4;
        public static final int pingcangdanhao=0x7f0c00f3;
        public static final int pinzhong=0x7f0c00ef;
        public static final int play=0x7f0c0223;
        public static final int popup_layout=0x7f0c007a;
        public static final int popup_text=0x7f0c007b;
        /**
         * 日历界面
         */
        public static final int popupwindow_calendar=0x7f0c01a4;
        public static final int popupwindow_calendar_last_month=0x7f0c01a0;
        public static final int popupwindow_calendar_month=0x7f0c01a1;
        public static final int popupwindow_calendar_next_month=0x7f0c01a2;
        public static final int preview_view=0x7f0c0033;
        public static final int problemContent=0x7f0c014c;
        public static final int problemDate=0x7f0c014d;
        public static final int profitPt=0x7f0c0110;
        public static final int progressBar=0x7f0c0220;
        public static final int progress_bar_parent=0x7f0c01f6;
        public static final int progressbar=0x7f0c0199;
        public static final int prompt=0x7f0c0064;
        public static final int pt=0x7f0c010d;
        public static final int publishTime=0x7f0c0103;
        public static final int purchaseDate=0x7f0c0217;
        public static final int qiehuan=0x7f0c00eb;
        public static final int qqinfo=0x7f0c00ae;
        public static final int quan=0x7f0c0155;
        public static final int querenzhifu=0x7f0c0074;
        public static final int quit=0x7f0c0007;
        public static final int quxiaoguanzhu=0x7f0c021b;
        public static final int radio=0x7f0c00d6;
        public static final int radio_button0=0x7f0c0050;
        public static final int radio_button1=0x7f0c0051;
        public static final int radio_button2=0x7f0c0052;
        public static final int radio_button3=0x7f0c0053;
        public static final int rateD=0x7f0c0146;
        public static final int rateM=0x7f0c0147;
        public static final int rateNum=0x7f0c0143;
        public static final int refresh_arrow=0x7f0c01a5;
        public static final int refresh_mini_pb=0x7f0c01aa;
        public static final int refresh_progress=0x7f0c01a6;
        public static final int refresh_text=0x7f0c01a7;
        public static final int refresh_time=0x7f0c01a8;
        public static final int reg_btn=0x7f0c00df;
        public static final int register=0x7f0c0042;
        public static final int remark=0x7f0c0112;
        public static final int restart_preview=0x7f0c0008;
        public static final int result_tv=0x7f0c00de;
        public static final int return_scan_result=0x7f0c0009;
        public static final int right=0x7f0c0023;
        public static final int rl2=0x7f0c0224;
        public static final int rl_title=0x7f0c004c;
        public static final int rmbNum=0x7f0c0218;
        public static final int rowNums=0x7f0c0149;
        public static final int save=0x7f0c0032;
        public static final int saying=0x7f0c012e;
        public static final int scrollview=0x7f0c0075;
        public static final int search_book_contents_failed=0x7f0c000a;
        public static final int search_book_contents_succeeded=0x7f0c000b;
        public static final int secondDomainMail=0x7f0c0170;
        public static final int see=0x7f0c0108;
        public static final int seekbar=0x7f0c0226;
        public static final int select_image=0x7f0c00c0;
        /**
         * 选择图片
         */
        public static final int select_pic=0x7f0c0118;
        public static final int selected_image_layout=0x7f0c0197;
        public static final int send=0x7f0c00b7;
        public static final int send_appdata=0x7f0c01b3;
        public static final int send_emoji=0x7f0c01b4;
        /**
         * 发送图片按钮
         */
        public static final int send_img=0x7f0c01af;
        /**
         * 发送音乐按钮
         */
        public static final int send_music=0x7f0c01b0;
        public static final int send_star_layout=0x7f0c01cf;
        public static final int send_text=0x7f0c01ae;
        /**
         * 发送视频按
         */
        public static final int send_video=0x7f0c01b1;
        public static final int send_webpage=0x7f0c01b2;
        public static final int sendrequest=0x7f0c01b7;
        public static final int sendrequest_content=0x7f0c01b9;
        public static final int sendrequest_tip=0x7f0c01b8;
        public static final int service_range=0x7f0c01cc;
        public static final int service_star_layout=0x7f0c01ce;
        public static final int shangpinjinshao_layout=0x7f0c01d2;
        public static final int shifoushoufei=0x7f0c011f;
        public static final int shifouzhiding=0x7f0c0121;
        public static final int shop_name=0x7f0c01ca;
        public static final int shop_phone=0x7f0c01cb;
        public static final int shopping_heji=0x7f0c0060;
        public static final int shopping_qujiesuan=0x7f0c0063;
        public static final int shopping_yunfei=0x7f0c0062;
        public static final int shopping_zongjia=0x7f0c0061;
        /**
         * 购物车
         */
        public static final int shoppingcart_list=0x7f0c005c;
        public static final int shoppingcart_quanxuan=0x7f0c005f;
        public static final int sinainfo=0x7f0c00ad;
        public static final int six=0x7f0c00dd;
        public static final int small=0x7f0c0017;
        /**
         * 分割线
         */
        public static final int split=0x7f0c000f;
        public static final int src_pic=0x7f0c0116;
        public static final int standard=0x7f0c001d;
        public static final int state=0x7f0c0219;
        public static final int status=0x7f0c010c;
        public static final int sure=0x7f0c012a;
        public static final int tab_jiayuan=0x7f0c0212;
        public static final int tab_one=0x7f0c01d0;
        public static final int tab_two=0x7f0c01d1;
        public static final int tag=0x7f0c0010;
        public static final int tag_expandable_text_view_reused=0x7f0c0011;
        public static final int text=0x7f0c00d4;
        public static final int text_tv=0x7f0c0177;
        public static final int thirdDomainMail=0x7f0c0171;
        public static final int three=0x7f0c002e;
        public static final int three_password=0x7f0c003f;
        public static final int three_rb=0x7f0c0228;
        public static final int three_username=0x7f0c003e;
        public static final int time=0x7f0c00b8;
        public static final int time_notice=0x7f0c022a;
        public static final int time_view=0x7f0c0035;
        public static final int titile=0x7f0c0229;
        public static final int title=0x7f0c012b;
        public static final int titles=0x7f0c0151;
        public static final int titles_xiangqing=0x7f0c022b;
        public static final int title_btn=0x7f0c0113;
        public static final int title_btn1=0x7f0c017a;
        public static final int title_btn4=0x7f0c0179;
        public static final int title_btn_iv=0x7f0c0114;
        public static final int title_btn_tv=0x7f0c0115;
        public static final int toggle_button=0x7f0c019b;
        public static final int tongbu=0x7f0c0123;
        public static final int tongbufangjian=0x7f0c011d;
        public static final int tongbufangjian_text=0x7f0c011c;
        public static final int top=0x7f0c0020;
        public static final int touxiang=0x7f0c013c;
        public static final int touxiang_image=0x7f0c013d;
        public static final int touxiang_layout=0x7f0c00ea;
        public static final int trade=0x7f0c0127;
        public static final int tradeType=0x7f0c010b;
        public static final int tryagain=0x7f0c017e;
        public static final int tuijian=0x7f0c00e9;
        public static final int tv=0x7f0c00ba;
        public static final int two=0x7f0c002a;
        public static final int two_rb=0x7f0c0214;
        public static final int umeng_auth=0x7f0c00ab;
        public static final int umeng_comment=0x7f0c0092;
        public static final int umeng_shake=0x7f0c0091;
        public static final int umeng_share=0x7f0c0090;
        public static final int umeng_socialize_alert_body=0x7f0c01e5;
        public static final int umeng_socialize_alert_button=0x7f0c01e7;
        public static final int umeng_socialize_alert_footer=0x7f0c01e6;
        public static final int umeng_socialize_first_area=0x7f0c01eb;
        public static final int umeng_socialize_first_area_title=0x7f0c01ea;
        public static final int umeng_socialize_follow=0x7f0c01f3;
        public static final int umeng_socialize_follow_check=0x7f0c01f4;
        public static final int umeng_socialize_follow_layout=0x7f0c01fa;
        public static final int umeng_socialize_full_alert_dialog_divider=0x7f0c01f1;
        public static final int umeng_socialize_full_alert_dialog_item_icon=0x7f0c01ee;
        public static final int umeng_socialize_full_alert_dialog_item_status=0x7f0c01f0;
        public static final int umeng_socialize_full_alert_dialog_item_text=0x7f0c01ef;
        public static final int umeng_socialize_location_ic=0x7f0c01fc;
        public static final int umeng_socialize_location_progressbar=0x7f0c01fd;
        public static final int umeng_socialize_second_area=0x7f0c01ed;
        public static final int umeng_socialize_second_area_title=0x7f0c01ec;
        public static final int umeng_socialize_share_at=0x7f0c01fe;
        public static final int umeng_socialize_share_bottom_area=0x7f0c01f9;
        public static final int umeng_socialize_share_edittext=0x7f0c0203;
        public static final int umeng_socialize_share_image=0x7f0c01ff;
        public static final int umeng_socialize_share_location=0x7f0c01fb;
        public static final int umeng_socialize_share_previewImg=0x7f0c0200;
        public static final int umeng_socialize_share_previewImg_progressbar=0x7f0c0202;
        public static final int umeng_socialize_share_previewImg_remove=0x7f0c0201;
        public static final int umeng_socialize_share_root=0x7f0c01f7;
        public static final int umeng_socialize_share_titlebar=0x7f0c01f8;
        public static final int umeng_socialize_share_word_num=0x7f0c0204;
        public static final int umeng_socialize_shareboard_image=0x7f0c0205;
        public static final int umeng_socialize_shareboard_pltform_name=0x7f0c0206;
        public static final int umeng_socialize_spinner_img=0x7f0c0207;
        public static final int umeng_socialize_spinner_txt=0x7f0c0208;
        public static final int umeng_socialize_tipinfo=0x7f0c01e4;
        public static final int umeng_socialize_title=0x7f0c01e8;
        public static final int umeng_socialize_title_bar_leftBt=0x7f0c0209;
        public static final int umeng_socialize_title_bar_middleTv=0x7f0c020a;
        public static final int umeng_socialize_title_bar_middle_tab=0x7f0c020b;
        public static final int umeng_socialize_title_bar_rightBt=0x7f0c020e;
        public static final int umeng_socialize_title_bar_rightBt_progress=0x7f0c020f;
        public static final int umeng_socialize_title_middle_left=0x7f0c020c;
        public static final int umeng_socialize_title_middle_right=0x7f0c020d;
        public static final int umeng_socialize_titlebar=0x7f0c01f2;
        public static final int umeng_userinfo=0x7f0c00ac;
        public static final int umeng_xp_ScrollView=0x7f0c01e9;
        public static final int unknown=0x7f0c001a;
        public static final int unregister=0x7f0c01b6;
        public static final int updateversion=0x7f0c0029;
        public static final int upload=0x7f0c019f;
        public static final int username=0x7f0c0028;
        public static final int v_dot0=0x7f0c004a;
        public static final int viewGroup=0x7f0c0072;
        public static final int viewPager=0x7f0c0071;
        public static final int view_image=0x7f0c01c7;
        public static final int viewfinder_view=0x7f0c0034;
        public static final int wancheng=0x7f0c003d;
        public static final int wangjimima=0x7f0c0041;
        public static final int webView=0x7f0c01f5;
        public static final int weblayout=0x7f0c0077;
        public static final int webview=0x7f0c000d;
        public static final int webwiew=0x7f0c0078;
        public static final int weituoleixing=0x7f0c00f5;
        public static final int weixinxiaoxi=0x7f0c00f7;
        public static final int wxinfo=0x7f0c00af;
        public static final int wxlogin=0x7f0c0045;
        public static final int wxlogin_icon=0x7f0c0046;
        public static final int xiaoxi=0x7f0c00da;
        public static final int xiaoxi_btn=0x7f0c0162;
        public static final int xieyi=0x7f0c0056;
        public static final int xieyi_tiaoli=0x7f0c0057;
        public static final int xingbie=0x7f0c006d;
        public static final int yanzhengma=0x7f0c0055;
        public static final int zhisundianwei=0x7f0c00fd;
        public static final int zhiyingdianwei=0x7f0c00fb;
        public static final int zongshouyi=0x7f0c0142;
    }
    public static final class integer {
        public static final int np_config_longAnimTime=0x7f0d0000;
    }
    public static final class layout {
        public static final int activity_bangdingmobile=0x7f040000;
        public static final int activity_capture=0x7f040001;
        public static final int activity_dark=0x7f040002;
        public static final int activity_duobaolilu=0x7f040003;
        public static final int activity_gonggao=0x7f040004;
        public static final int activity_guanyuwomen=0x7f040005;
        public static final int activity_light=0x7f040006;
        public static final int activity_login=0x7f040007;
        public static final int activity_main_detail=0x7f040008;
        public static final int activity_main_dot_item=0x7f040009;
        public static final int activity_main_fragment=0x7f04000a;
        public static final int activity_main_fragment_activity=0x7f04000b;
        public static final int activity_main_jiepanshi=0x7f04000c;
        public static final int activity_main_user=0x7f04000d;
        public static final int activity_main_youke=0x7f04000e;
        public static final int activity_menu=0x7f04000f;
        public static final int activity_mimareset=0x7f040010;
        public static final int activity_my=0x7f040011;
        public static final int activity_order=0x7f040012;
        public static final int activity_register=0x7f040013;
        public static final int activity_samples=0x7f040014;
        public static final int activity_select_peisongtime=0x7f040015;
        public static final int activity_select_peisongtime_mingtian=0x7f040016;
        public static final int activity_shoppingcart_list=0x7f040017;
        public static final int activity_test=0x7f040018;
        public static final int activity_wangjimima=0x7f040019;
        public static final int activity_wanshanxinxi=0x7f04001a;
        public static final int activity_welcome=0x7f04001b;
        public static final int activity_welcome_first=0x7f04001c;
        public static final int activity_welcome_item1=0x7f04001d;
        public static final int activity_welcome_item2=0x7f04001e;
        public static final int activity_welcome_item3=0x7f04001f;
        public static final int activity_welcome_item4=0x7f040020;
        public static final int activity_xiaoxi=0x7f040021;
        public static final int activity_yonghutiaoli=0x7f040022;
        public static final int activity_zhifufangshi=0x7f040023;
        public static final int ad_detail_activity=0x7f040024;
        public static final int alert_dialog_menu_layout=0x7f040025;
        public static final int alert_dialog_menu_list_layout=0x7f040026;
        public static final int alert_dialog_menu_list_layout_cancel=0x7f040027;
        public static final int alert_dialog_menu_list_layout_special=0x7f040028;
        public static final int alert_dialog_menu_list_layout_title=0x7f040029;
        public static final int app_auth=0x7f04002a;
        public static final int app_demo=0x7f04002b;
        public static final int app_main=0x7f04002c;
        public static final int app_share=0x7f04002d;
        public static final int app_share_auth=0x7f04002e;
        public static final int app_user=0x7f04002f;
        public static final int banner_item=0x7f040030;
        public static final int chat_activity=0x7f040031;
        public static final int chat_item_from=0x7f040032;
        public static final int chat_item_to=0x7f040033;
        public static final int city_activity=0x7f040034;
        public static final int city_item=0x7f040035;
        public static final int city_select_activity=0x7f040036;
        public static final int city_sheng_item=0x7f040037;
        public static final int com_facebook_activity_layout=0x7f040038;
        public static final int com_facebook_login_fragment=0x7f040039;
        public static final int com_facebook_tooltip_bubble=0x7f04003a;
        public static final int data_number_picker=0x7f04003b;
        public static final int date_picker=0x7f04003c;
        public static final int dialog_danxuan_activity=0x7f04003d;
        public static final int dialog_danxuan_gendanquan_activity=0x7f04003e;
        public static final int dialog_danxuan_item=0x7f04003f;
        public static final int dialog_danxuan_shoufei_activity=0x7f040040;
        public static final int dialog_danxuan_weixinxiaoxi_activity=0x7f040041;
        public static final int dialog_dashang_activity=0x7f040042;
        public static final int dialog_datapicker=0x7f040043;
        public static final int entry=0x7f040044;
        public static final int get_from_wx=0x7f040045;
        public static final int handan_activity=0x7f040046;
        public static final int handan_add_activity=0x7f040047;
        public static final int handan_item=0x7f040048;
        public static final int image_button=0x7f040049;
        public static final int image_cut_zhengfang_activity=0x7f04004a;
        public static final int jiepan_add_activity=0x7f04004b;
        public static final int jiepan_fragment=0x7f04004c;
        public static final int jiepan_jiaoyisuo_activity=0x7f04004d;
        public static final int jiepan_jiaoyisuo_child_item=0x7f04004e;
        public static final int jiepan_jiaoyisuo_item=0x7f04004f;
        public static final int jiepan_selectpinzhong_activity=0x7f040050;
        public static final int jiepan_xiaoxi_item=0x7f040051;
        public static final int jiepanshi_center_answer_activity=0x7f040052;
        public static final int jiepanshi_center_lingyu_item=0x7f040053;
        public static final int jiepanshi_touxiang_layout=0x7f040054;
        public static final int jiepanshi_touxiang_left_layout=0x7f040055;
        public static final int jiepanshi_usercenter_activity=0x7f040056;
        public static final int jiepanshicenter_xiaozhitiao_activity=0x7f040057;
        public static final int jiepanshicenter_xiaozhitiao_item=0x7f040058;
        public static final int jpnews_detail_activity=0x7f040059;
        public static final int jpnews_item=0x7f04005a;
        public static final int left_view_jiepanshi_layout=0x7f04005b;
        public static final int left_view_user_layout=0x7f04005c;
        public static final int left_view_youke_layout=0x7f04005d;
        public static final int listview_head=0x7f04005e;
        public static final int main=0x7f04005f;
        public static final int main_menu_layout_item=0x7f040060;
        public static final int messenger_button_send_blue_large=0x7f040061;
        public static final int messenger_button_send_blue_round=0x7f040062;
        public static final int messenger_button_send_blue_small=0x7f040063;
        public static final int messenger_button_send_white_large=0x7f040064;
        public static final int messenger_button_send_white_round=0x7f040065;
        public static final int messenger_button_send_white_small=0x7f040066;
        public static final int mm_activity=0x7f040067;
        public static final int mm_example_ui=0x7f040068;
        public static final int mm_preference=0x7f040069;
        public static final int mm_preference_catalog=0x7f04006a;
        public static final int mm_preference_checkbox=0x7f04006b;
        public static final int mm_preference_child=0x7f04006c;
        public static final int mm_preference_content_choice=0x7f04006d;
        public static final int mm_preference_content_domainmail=0x7f04006e;
        public static final int mm_preference_content_domainmaillist=0x7f04006f;
        public static final int mm_preference_content_keyvalue=0x7f040070;
        public static final int mm_preference_dialog_edittext=0x7f040071;
        public static final int mm_preference_image=0x7f040072;
        public static final int mm_preference_info=0x7f040073;
        public static final int mm_preference_list_content=0x7f040074;
        public static final int mm_preference_null=0x7f040075;
        public static final int mm_preference_screen=0x7f040076;
        public static final int mm_preference_self_vuser=0x7f040077;
        public static final int mm_preference_submenu=0x7f040078;
        public static final int mm_preference_widget_empty=0x7f040079;
        public static final int mm_title=0x7f04007a;
        public static final int module_prompt_footer=0x7f04007b;
        public static final int module_prompt_loading=0x7f04007c;
        public static final int module_prompt_loading_error=0x7f04007d;
        public static final int module_title=0x7f04007e;
        public static final int my_guanyu_activity=0x7f04007f;
        public static final int my_updatepassword_activity=0x7f040080;
        public static final int my_yijian_activity=0x7f040081;
        public static final int one_frag_layout=0x7f040082;
        public static final int pay_result=0x7f040083;
        public static final int photo_detail_activity=0x7f040084;
        public static final int photo_detail_item=0x7f040085;
        public static final int photoselect_album_activity=0x7f040086;
        public static final int photoselect_album_choose_item=0x7f040087;
        public static final int photoselect_album_detail_activity=0x7f040088;
        public static final int photoselect_album_detail_item=0x7f040089;
        public static final int photoselect_album_item=0x7f04008a;
        public static final int photoselect_operatecameraphoto=0x7f04008b;
        public static final int popupwindow_calendar=0x7f04008c;
        public static final int popupwindow_calendar_all=0x7f04008d;
        public static final int refresh_top_item=0x7f04008e;
        public static final int scrollview_header=0x7f04008f;
        public static final int security_image=0x7f040090;
        public static final int send_to_wx=0x7f040091;
        public static final int sendrequest_dialog=0x7f040092;
        public static final int share_menu_dialog=0x7f040093;
        public static final int shop_detail_activity=0x7f040094;
        public static final int shop_item=0x7f040095;
        public static final int shop_pic_item=0x7f040096;
        public static final int shop_pingjia_item=0x7f040097;
        public static final int shoppingcart_order_verify_activity=0x7f040098;
        public static final int show_from_wx=0x7f040099;
        public static final int umeng_socialize_base_alert_dialog=0x7f04009a;
        public static final int umeng_socialize_base_alert_dialog_button=0x7f04009b;
        public static final int umeng_socialize_facebook_login_activity_layout=0x7f04009c;
        public static final int umeng_socialize_failed_load_page=0x7f04009d;
        public static final int umeng_socialize_full_alert_dialog=0x7f04009e;
        public static final int umeng_socialize_full_alert_dialog_item=0x7f04009f;
        public static final int umeng_socialize_full_curtain=0x7f0400a0;
        public static final int umeng_socialize_oauth_dialog=0x7f0400a1;
        public static final int umeng_socialize_post_share=0x7f0400a2;
        public static final int umeng_socialize_shareboard_item=0x7f0400a3;
        public static final int umeng_socialize_simple_spinner_item=0x7f0400a4;
        public static final int umeng_socialize_titile_bar=0x7f0400a5;
        public static final int usercenter_exchangeticket_activity=0x7f0400a6;
        public static final int usercenter_gold_activity=0x7f0400a7;
        public static final int usercenter_goldbuy_item=0x7f0400a8;
        public static final int usercenter_goldsetmeal_item=0x7f0400a9;
        public static final int usercenter_guanzhujiepanshi_activity=0x7f0400aa;
        public static final int usercenter_guanzhujiepanshi_item=0x7f0400ab;
        public static final int usercenter_guanzhupinzhong_activity=0x7f0400ac;
        public static final int usercenter_guanzhupinzhong_item=0x7f0400ad;
        public static final int usercenter_qiandao_activity=0x7f0400ae;
        public static final int usercenter_tiwen_activity=0x7f0400af;
        public static final int usercenter_xiaozhitiao_activity=0x7f0400b0;
        public static final int usercenter_xiaozhitiao_item=0x7f0400b1;
        public static final int userinfo_update_activity=0x7f0400b2;
        public static final int videoplay_activity=0x7f0400b3;
        public static final int webalert=0x7f0400b4;
        public static final int xiaoxi_activity=0x7f0400b5;
        public static final int xiaoxi_fragment=0x7f0400b6;
        public static final int xiaoxi_item=0x7f0400b7;
        public static final int xiaoxi_mama_detail_activity=0x7f0400b8;
        public static final int xiaoxi_system_detail_activity=0x7f0400b9;
        public static final int zixun_activity=0x7f0400ba;
        public static final int zixun_detail_activity=0x7f0400bb;
        public static final int zixun_historyjiepan_fragment=0x7f0400bc;
        public static final int zixun_item=0x7f0400bd;
    }
    public static final class menu {
        public static final int main=0x7f0e0000;
    }
    public static final class mipmap {
        public static final int default_face=0x7f030000;
        public static final int ic_launcher=0x7f030001;
        public static final int ic_main_left_bg=0x7f030002;
        public static final int shadow=0x7f030003;
    }
    public static final class raw {
        public static final int beep=0x7f060000;
        public static final int realm_properties=0x7f060001;
    }
    public static final class string {
        public static final int action_settings=0x7f0a00c2;
        public static final int actionbar_activity_not_found=0x7f0a00c3;
        public static final int addetail=0x7f0a0033;
        public static final int app_auth_code_error=0x7f0a001e;
        public static final int app_back=0x7f0a0056;
        public static final int app_cancel=0x7f0a0058;
        public static final int app_continue=0x7f0a0059;
        public static final int app_delete=0x7f0a005e;
        public static final int app_edit=0x7f0a0063;
        public static final int app_find=0x7f0a0062;
        public static final int app_finish=0x7f0a0061;
        public static final int app_name=0x7f0a0015;
        public static final int app_nextstep=0x7f0a005f;
        public static final int app_ok=0x7f0a0057;
        public static final int app_prevstep=0x7f0a0060;
        public static final int app_run_code_error=0x7f0a001d;
        public static final int app_save=0x7f0a005d;
        public static final int app_send=0x7f0a005b;
        public static final int app_set=0x7f0a005c;
        public static final int app_share=0x7f0a0078;
        public static final int app_tip=0x7f0a005a;
        public static final int applet_seccode_fail_tip=0x7f0a0067;
        public static final int applet_seccode_tip=0x7f0a0066;
        public static final int applet_secimg_change=0x7f0a0065;
        public static final int applet_secimg_title=0x7f0a0064;
        public static final int back=0x7f0a00d6;
        public static final int cancelled=0x7f0a00f6;
        public static final int check_timeline_supported=0x7f0a007d;
        public static final int chongxindingwei=0x7f0a002e;
        public static final int com_facebook_dialogloginactivity_ok_button=0x7f0a00fa;
        public static final int com_facebook_image_download_unknown_error=0x7f0a000d;
        public static final int com_facebook_internet_permission_error_message=0x7f0a000b;
        public static final int com_facebook_internet_permission_error_title=0x7f0a000a;
        public static final int com_facebook_like_button_liked=0x7f0a0001;
        public static final int com_facebook_like_button_not_liked=0x7f0a0000;
        public static final int com_facebook_loading=0x7f0a0009;
        public static final int com_facebook_loginview_cancel_action=0x7f0a0008;
        public static final int com_facebook_loginview_log_in_button=0x7f0a0003;
        public static final int com_facebook_loginview_log_in_button_long=0x7f0a0004;
        public static final int com_facebook_loginview_log_out_action=0x7f0a0007;
        public static final int com_facebook_loginview_log_out_button=0x7f0a0002;
        public static final int com_facebook_loginview_logged_in_as=0x7f0a0005;
        public static final int com_facebook_loginview_logged_in_using_facebook=0x7f0a0006;
        public static final int com_facebook_requesterror_password_changed=0x7f0a00fb;
        public static final int com_facebook_requesterror_permissions=0x7f0a00fd;
        public static final int com_facebook_requesterror_reconnect=0x7f0a00fc;
        public static final int com_facebook_send_button_text=0x7f0a000f;
        public static final int com_facebook_share_button_text=0x7f0a000e;
        public static final int com_facebook_tooltip_default=0x7f0a000c;
        public static final int common=0x7f0a00d5;
        public static final int custom_platform_share=0x7f0a00e3;
        public static final int cut=0x7f0a0031;
        public static final int delete=0x7f0a002d;
        public static final int dingdan=0x7f0a0036;
        public static final int duobaojilu=0x7f0a0028;
        public static final int edit=0x7f0a0030;
        public static final int enter=0x7f0a0079;
        public static final int errcode_cancel=0x7f0a0082;
        public static final int errcode_deny=0x7f0a0083;
        public static final int errcode_success=0x7f0a0081;
        public static final int errcode_unknown=0x7f0a0084;
        public static final int error=0x7f0a00f3;
        public static final int evernote_share=0x7f0a00e1;
        public static final int facebook_app_id=0x7f0a00f8;
        public static final int fb_app_id=0x7f0a00ef;
        public static final int fb_login=0x7f0a00d8;
        public static final int fb_logout=0x7f0a00d9;
        public static final int fb_share=0x7f0a00da;
        public static final int flickr_content=0x7f0a0100;
        public static final int flickr_no_client=0x7f0a00ff;
        public static final int flickr_no_content=0x7f0a0101;
        public static final int flickr_share=0x7f0a00ee;
        public static final int flickr_showword=0x7f0a00fe;
        public static final int fmt_afternoon=0x7f0a0073;
        public static final int fmt_date=0x7f0a0069;
        public static final int fmt_datetime=0x7f0a006b;
        public static final int fmt_dawn=0x7f0a0070;
        public static final int fmt_evening=0x7f0a0074;
        public static final int fmt_iap_err=0x7f0a0076;
        public static final int fmt_in60min=0x7f0a006e;
        public static final int fmt_justnow=0x7f0a006f;
        public static final int fmt_longdate=0x7f0a006a;
        public static final int fmt_longtime=0x7f0a006d;
        public static final int fmt_morning=0x7f0a0071;
        public static final int fmt_noon=0x7f0a0072;
        public static final int fmt_patime=0x7f0a006c;
        public static final int fmt_pre_yesterday=0x7f0a0075;
        public static final int foursquare_content=0x7f0a0104;
        public static final int foursquare_no_client=0x7f0a0103;
        public static final int foursquare_share=0x7f0a00df;
        public static final int foursquare_showword=0x7f0a0102;
        public static final int fuwudetail=0x7f0a003d;
        public static final int fuwupingjia=0x7f0a003e;
        /**
         * 服务预订
         */
        public static final int fuwuyuding=0x7f0a003f;
        public static final int game=0x7f0a00d4;
        public static final int gerenxinxi=0x7f0a0023;
        public static final int gerenzhongxin=0x7f0a004e;
        public static final int get_from_wx_title=0x7f0a007f;
        public static final int get_token_from_weixin=0x7f0a009a;
        public static final int gonggaoliebiao=0x7f0a0053;
        public static final int gonggaoxiangqing=0x7f0a0054;
        public static final int goto_common=0x7f0a00d2;
        public static final int goto_facebook=0x7f0a00d7;
        public static final int goto_game=0x7f0a00d1;
        public static final int goto_send=0x7f0a007b;
        public static final int goto_video=0x7f0a00d0;
        /**
         * 购物车
         */
        public static final int gouwuchename=0x7f0a0034;
        public static final int guanyu=0x7f0a0050;
        public static final int hello=0x7f0a0077;
        public static final int hello_world=0x7f0a0016;
        public static final int http_exception_error=0x7f0a001b;
        public static final int http_status_code_error=0x7f0a001a;
        public static final int huiyuantequan=0x7f0a004a;
        public static final int huiyuanzhongxin=0x7f0a0037;
        public static final int instagram_share=0x7f0a00dc;
        public static final int io_exception_error=0x7f0a0019;
        public static final int is_timeline=0x7f0a0087;
        public static final int jifenguize=0x7f0a004b;
        public static final int kakao_content=0x7f0a0107;
        public static final int kakao_no_client=0x7f0a0106;
        public static final int kakao_no_content=0x7f0a0108;
        public static final int kakao_share=0x7f0a00ed;
        public static final int kakao_showword=0x7f0a0105;
        public static final int laiwang_share=0x7f0a00db;
        public static final int launch_wx=0x7f0a007c;
        public static final int line_content=0x7f0a010e;
        public static final int line_no_client=0x7f0a010d;
        public static final int line_no_content=0x7f0a010f;
        public static final int line_share=0x7f0a00eb;
        public static final int line_showword=0x7f0a010c;
        public static final int linkedin_content=0x7f0a0112;
        public static final int linkedin_no_client=0x7f0a0111;
        public static final int linkedin_share=0x7f0a00de;
        public static final int linkedin_showword=0x7f0a0110;
        public static final int login=0x7f0a0020;
        public static final int login_qq=0x7f0a00e6;
        public static final int login_qzone=0x7f0a00e8;
        public static final int login_sina=0x7f0a00e4;
        public static final int logout_qq=0x7f0a00e7;
        public static final int logout_qzone=0x7f0a00e9;
        public static final int logout_sina=0x7f0a00e5;
        public static final int messenger_send_button_text=0x7f0a0010;
        public static final int myorder=0x7f0a004c;
        public static final int network_not_connected=0x7f0a0017;
        public static final int np_number_picker_decrement_button=0x7f0a0014;
        public static final int np_number_picker_increment_button=0x7f0a0013;
        public static final int np_number_picker_increment_scroll_action=0x7f0a0012;
        public static final int np_number_picker_increment_scroll_mode=0x7f0a0011;
        public static final int ok=0x7f0a00f5;
        public static final int orderdeatils=0x7f0a0022;
        public static final int pause=0x7f0a00cc;
        public static final int pay_result_callback_msg=0x7f0a009d;
        public static final int perm=0x7f0a00f9;
        public static final int permission_not_granted=0x7f0a00f7;
        public static final int photo_post=0x7f0a00f0;
        public static final int pingjia=0x7f0a004d;
        public static final int pinterest_share=0x7f0a00e2;
        public static final int play=0x7f0a00cb;
        public static final int pocket_content=0x7f0a0115;
        public static final int pocket_no_client=0x7f0a0114;
        public static final int pocket_share=0x7f0a00dd;
        public static final int pocket_showword=0x7f0a0113;
        public static final int prompt_mima=0x7f0a0029;
        public static final int prompt_mobiletel=0x7f0a0026;
        public static final int prompt_shuzizimu=0x7f0a002a;
        public static final int prompt_xieyi=0x7f0a002b;
        public static final int prompt_yanzhengma=0x7f0a0027;
        public static final int pull_to_refresh_pull_label=0x7f0a0116;
        public static final int pull_to_refresh_refreshing_label=0x7f0a0118;
        public static final int pull_to_refresh_release_label=0x7f0a0117;
        public static final int pull_to_refresh_tap_label=0x7f0a0119;
        public static final int queding=0x7f0a002f;
        public static final int quit=0x7f0a00ce;
        public static final int receive=0x7f0a0086;
        public static final int reg=0x7f0a007a;
        public static final int regeister=0x7f0a001f;
        public static final int register_as_weixin_app_sender=0x7f0a0099;
        public static final int remenzhishi=0x7f0a0042;
        public static final int scan_text=0x7f0a0055;
        public static final int selectcity=0x7f0a0032;
        public static final int send=0x7f0a0085;
        public static final int send_appdata=0x7f0a0090;
        public static final int send_emoji=0x7f0a0091;
        public static final int send_img=0x7f0a008a;
        public static final int send_img_file_not_exist=0x7f0a008b;
        public static final int send_music=0x7f0a008d;
        public static final int send_pic=0x7f0a008c;
        public static final int send_text=0x7f0a0088;
        public static final int send_text_default=0x7f0a0089;
        public static final int send_to_wx_title=0x7f0a007e;
        public static final int send_video=0x7f0a008e;
        public static final int send_webpage=0x7f0a008f;
        public static final int shaixuan=0x7f0a002c;
        public static final int shake_openshare=0x7f0a00c8;
        public static final int shake_scrshot=0x7f0a00c9;
        public static final int shake_share=0x7f0a00c7;
        public static final int share_appdata_to_weixin=0x7f0a0098;
        public static final int share_by_qq=0x7f0a00c5;
        public static final int share_by_weixin=0x7f0a00c4;
        public static final int share_by_yixin=0x7f0a00c6;
        public static final int share_music_to_weixin=0x7f0a0096;
        public static final int share_pic_to_weixin=0x7f0a0095;
        public static final int share_text_default=0x7f0a0093;
        public static final int share_text_to_weixin=0x7f0a0092;
        public static final int share_url_to_weixin=0x7f0a0094;
        public static final int share_video_to_weixin=0x7f0a0097;
        public static final int shezhi=0x7f0a004f;
        /**
         * 收货地址
         */
        public static final int shouhuodizhi=0x7f0a0038;
        public static final int show_from_wx_tip=0x7f0a009c;
        public static final int show_from_wx_title=0x7f0a0080;
        public static final int socket_exception_error=0x7f0a001c;
        public static final int status_update=0x7f0a00f4;
        public static final int stop=0x7f0a00cd;
        public static final int success=0x7f0a00f1;
        public static final int successfully_posted_post=0x7f0a00f2;
        public static final int take_scrshot=0x7f0a00ca;
        public static final int tuijianyuesao=0x7f0a0041;
        public static final int tumblr_content=0x7f0a016b;
        public static final int tumblr_no_client=0x7f0a016a;
        public static final int tumblr_no_content=0x7f0a016c;
        public static final int tumblr_share=0x7f0a00ec;
        public static final int tumblr_showword=0x7f0a0169;
        public static final int umeng_addfriend=0x7f0a00bd;
        public static final int umeng_auth=0x7f0a009f;
        public static final int umeng_comment=0x7f0a00a2;
        public static final int umeng_comment1=0x7f0a00ae;
        public static final int umeng_comment2=0x7f0a00af;
        public static final int umeng_comment3=0x7f0a00b0;
        public static final int umeng_comment4=0x7f0a00b1;
        public static final int umeng_comment5=0x7f0a00b2;
        public static final int umeng_comment6=0x7f0a00b3;
        public static final int umeng_comment7=0x7f0a00b4;
        public static final int umeng_commentmodular=0x7f0a00bf;
        public static final int umeng_customlogin=0x7f0a00bc;
        public static final int umeng_deleauth=0x7f0a00a0;
        public static final int umeng_example_home_btn_plus=0x7f0a014c;
        public static final int umeng_getcommentlist=0x7f0a00c0;
        public static final int umeng_getfriendlist=0x7f0a00be;
        public static final int umeng_loginqq=0x7f0a00b8;
        public static final int umeng_loginqzone=0x7f0a00ba;
        public static final int umeng_loginsina=0x7f0a00b6;
        public static final int umeng_logoutqq=0x7f0a00b9;
        public static final int umeng_logoutsina=0x7f0a00b7;
        public static final int umeng_logoutzone=0x7f0a00bb;
        public static final int umeng_nativequery=0x7f0a00b5;
        public static final int umeng_openshare=0x7f0a00a3;
        public static final int umeng_openshare_custom=0x7f0a00a4;
        public static final int umeng_registershake=0x7f0a00ad;
        public static final int umeng_sendcomment=0x7f0a00c1;
        public static final int umeng_shake=0x7f0a00a1;
        public static final int umeng_shakeshare=0x7f0a00ac;
        public static final int umeng_shakeshotscreen=0x7f0a00ab;
        public static final int umeng_share=0x7f0a009e;
        public static final int umeng_share1=0x7f0a00a6;
        public static final int umeng_share2=0x7f0a00a7;
        public static final int umeng_share3=0x7f0a00a8;
        public static final int umeng_share4=0x7f0a00a9;
        public static final int umeng_share5=0x7f0a00aa;
        public static final int umeng_sharebutton_custom=0x7f0a00a5;
        public static final int umeng_socialize_back=0x7f0a011d;
        public static final int umeng_socialize_cancel_btn_str=0x7f0a014f;
        public static final int umeng_socialize_comment=0x7f0a011b;
        public static final int umeng_socialize_comment_detail=0x7f0a011c;
        public static final int umeng_socialize_content_hint=0x7f0a014e;
        public static final int umeng_socialize_friends=0x7f0a011f;
        public static final int umeng_socialize_img_des=0x7f0a0151;
        public static final int umeng_socialize_laiwang_default_content=0x7f0a010b;
        public static final int umeng_socialize_login=0x7f0a012a;
        public static final int umeng_socialize_login_qq=0x7f0a0129;
        public static final int umeng_socialize_mail=0x7f0a0153;
        public static final int umeng_socialize_msg_hor=0x7f0a0125;
        public static final int umeng_socialize_msg_min=0x7f0a0124;
        public static final int umeng_socialize_msg_sec=0x7f0a0123;
        public static final int umeng_socialize_near_At=0x7f0a011e;
        public static final int umeng_socialize_network_break_alert=0x7f0a011a;
        public static final int umeng_socialize_send=0x7f0a0120;
        public static final int umeng_socialize_send_btn_str=0x7f0a0150;
        public static final int umeng_socialize_share=0x7f0a0152;
        public static final int umeng_socialize_share_content=0x7f0a0128;
        public static final int umeng_socialize_sina=0x7f0a0155;
        public static final int umeng_socialize_sms=0x7f0a0154;
        public static final int umeng_socialize_text_add_custom_platform=0x7f0a014b;
        public static final int umeng_socialize_text_alipay_key=0x7f0a0166;
        public static final int umeng_socialize_text_authorize=0x7f0a012c;
        public static final int umeng_socialize_text_choose_account=0x7f0a012b;
        public static final int umeng_socialize_text_comment_hint=0x7f0a0130;
        public static final int umeng_socialize_text_douban_key=0x7f0a0147;
        public static final int umeng_socialize_text_evernote_key=0x7f0a0159;
        public static final int umeng_socialize_text_facebook_key=0x7f0a015b;
        public static final int umeng_socialize_text_flickr_key=0x7f0a0164;
        public static final int umeng_socialize_text_foursquare_key=0x7f0a0161;
        public static final int umeng_socialize_text_friend_list=0x7f0a0131;
        public static final int umeng_socialize_text_googleplus_key=0x7f0a0168;
        public static final int umeng_socialize_text_instagram_key=0x7f0a015d;
        public static final int umeng_socialize_text_kakao_key=0x7f0a0167;
        public static final int umeng_socialize_text_laiwang_dynamic_key=0x7f0a010a;
        public static final int umeng_socialize_text_laiwang_key=0x7f0a0109;
        public static final int umeng_socialize_text_laiwangdynamic_key=0x7f0a0158;
        public static final int umeng_socialize_text_line_key=0x7f0a0163;
        public static final int umeng_socialize_text_linkedin_key=0x7f0a0160;
        public static final int umeng_socialize_text_loading_message=0x7f0a0140;
        public static final int umeng_socialize_text_login_fail=0x7f0a012f;
        public static final int umeng_socialize_text_pinterest_key=0x7f0a015e;
        public static final int umeng_socialize_text_pocket_key=0x7f0a015f;
        public static final int umeng_socialize_text_qq_key=0x7f0a0144;
        public static final int umeng_socialize_text_qq_zone_key=0x7f0a0145;
        public static final int umeng_socialize_text_renren_key=0x7f0a0146;
        public static final int umeng_socialize_text_sina_key=0x7f0a0143;
        public static final int umeng_socialize_text_tencent_key=0x7f0a0141;
        public static final int umeng_socialize_text_tencent_no_connection=0x7f0a0133;
        public static final int umeng_socialize_text_tencent_no_install=0x7f0a0136;
        public static final int umeng_socialize_text_tencent_oauth_login_fail=0x7f0a0134;
        public static final int umeng_socialize_text_tencent_version_no_match=0x7f0a0135;
        public static final int umeng_socialize_text_tumblr_key=0x7f0a0165;
        public static final int umeng_socialize_text_twitter_key=0x7f0a015c;
        public static final int umeng_socialize_text_ucenter=0x7f0a012e;
        public static final int umeng_socialize_text_unauthorize=0x7f0a012d;
        public static final int umeng_socialize_text_visitor=0x7f0a0132;
        public static final int umeng_socialize_text_waitting=0x7f0a0137;
        public static final int umeng_socialize_text_waitting_message=0x7f0a013f;
        public static final int umeng_socialize_text_waitting_qq=0x7f0a013c;
        public static final int umeng_socialize_text_waitting_qzone=0x7f0a013d;
        public static final int umeng_socialize_text_waitting_redirect=0x7f0a013e;
        public static final int umeng_socialize_text_waitting_share=0x7f0a014d;
        public static final int umeng_socialize_text_waitting_weixin=0x7f0a0138;
        public static final int umeng_socialize_text_waitting_weixin_circle=0x7f0a0139;
        public static final int umeng_socialize_text_waitting_yixin=0x7f0a013a;
        public static final int umeng_socialize_text_waitting_yixin_circle=0x7f0a013b;
        public static final int umeng_socialize_text_weixin_circle_key=0x7f0a0149;
        public static final int umeng_socialize_text_weixin_fav_key=0x7f0a014a;
        public static final int umeng_socialize_text_weixin_key=0x7f0a0148;
        public static final int umeng_socialize_text_wenxin_fav=0x7f0a0142;
        public static final int umeng_socialize_text_whatsapp_key=0x7f0a0162;
        public static final int umeng_socialize_text_ydnote_key=0x7f0a015a;
        public static final int umeng_socialize_text_yixin_key=0x7f0a0156;
        public static final int umeng_socialize_text_yixincircle_key=0x7f0a0157;
        public static final int umeng_socialize_tip_blacklist=0x7f0a0121;
        public static final int umeng_socialize_tip_loginfailed=0x7f0a0122;
        public static final int umeng_socialize_ucenter_login_title_guide=0x7f0a0126;
        public static final int umeng_socialize_ucenter_login_title_platform=0x7f0a0127;
        public static final int unregister_from_weixin=0x7f0a009b;
        public static final int updatepassword=0x7f0a0051;
        public static final int verify_password_null_tip=0x7f0a0068;
        public static final int video=0x7f0a00d3;
        public static final int video_start_time=0x7f0a00cf;
        public static final int wangjimima=0x7f0a0024;
        public static final int wanshanxinxi=0x7f0a0021;
        public static final int whatsapp_content=0x7f0a016f;
        public static final int whatsapp_no_client=0x7f0a016e;
        public static final int whatsapp_no_content=0x7f0a0170;
        public static final int whatsapp_share=0x7f0a00ea;
        public static final int whatsapp_showword=0x7f0a016d;
        public static final int xiaoxidetail=0x7f0a0049;
        public static final int xiaoxizhongxin=0x7f0a0048;
        public static final int xml_parser_failed=0x7f0a0018;
        public static final int yijian=0x7f0a0052;
        public static final int ynote_content=0x7f0a0173;
        public static final int ynote_no_client=0x7f0a0172;
        public static final int ynote_no_content=0x7f0a0174;
        public static final int ynote_share=0x7f0a00e0;
        public static final int ynote_showword=0x7f0a0171;
        public static final int yonghutiaoli=0x7f0a0025;
        public static final int yuesaodetail=0x7f0a0039;
        public static final int yuesaopingjia=0x7f0a003a;
        public static final int yuesaoyuding=0x7f0a003b;
        public static final int zhangzhishi=0x7f0a0040;
        public static final int zhaofuwu=0x7f0a003c;
        public static final int zhaoyuesao=0x7f0a0035;
        public static final int zhishidetail=0x7f0a0047;
        public static final int zhishiqita=0x7f0a0046;
        public static final int zhishiquanbu=0x7f0a0043;
        public static final int zhishiyuer=0x7f0a0045;
        public static final int zhishiyunqi=0x7f0a0044;
    }
    public static final class style {
        public static final int ACPLDialog=0x7f0b0072;
        public static final int AiTheme=0x7f0b005f;
        public static final int AiThemeSample=0x7f0b0015;
        public static final int AiThemeSample_Light=0x7f0b0016;
        public static final int AiTheme_Light=0x7f0b0060;
        public static final int AiWidget=0x7f0b0017;
        public static final int AiWidget_EditText=0x7f0b001e;
        public static final int AiWidget_EditText_NumberPickerInputText=0x7f0b001d;
        public static final int AiWidget_EditText_NumberPickerInputText_Light=0x7f0b001a;
        public static final int AiWidget_ImageButton=0x7f0b0021;
        public static final int AiWidget_ImageButton_NumberPickerDownButton=0x7f0b0020;
        public static final int AiWidget_ImageButton_NumberPickerDownButton_Light=0x7f0b001c;
        public static final int AiWidget_ImageButton_NumberPickerUpButton=0x7f0b001f;
        public static final int AiWidget_ImageButton_NumberPickerUpButton_Light=0x7f0b001b;
        public static final int AiWidget_Light_NumberPicker=0x7f0b0019;
        public static final int AiWidget_NumberPicker=0x7f0b0018;
        public static final int AppBaseTheme=0x7f0b0022;
        public static final int AppTheme=0x7f0b0023;
        public static final int ChattingUIContent=0x7f0b0058;
        public static final int ChattingUIFMessageText=0x7f0b0054;
        public static final int ChattingUIMailSenderText=0x7f0b0056;
        public static final int ChattingUISenderText=0x7f0b0057;
        public static final int ChattingUISplit=0x7f0b0052;
        public static final int ChattingUISystem=0x7f0b005b;
        public static final int ChattingUIText=0x7f0b0053;
        public static final int ChattingUIThumbnail=0x7f0b0059;
        public static final int ChattingUIVoiceLength=0x7f0b0055;
        public static final int ChattingUIWordCount=0x7f0b005a;
        public static final int ChoicePreferenceButton=0x7f0b0047;
        public static final int DataSheetAnimation=0x7f0b005d;
        public static final int HyperText=0x7f0b005c;
        public static final int MMBlock=0x7f0b0032;
        public static final int MMBody=0x7f0b0030;
        public static final int MMBriefText=0x7f0b003f;
        public static final int MMButton=0x7f0b003a;
        public static final int MMCheckBox=0x7f0b003b;
        public static final int MMDivider=0x7f0b0043;
        public static final int MMEditText=0x7f0b0035;
        public static final int MMFontEmptyMsgLarge=0x7f0b004f;
        public static final int MMFontPreferenceLarge=0x7f0b004c;
        public static final int MMFontPreferenceProfile=0x7f0b004b;
        public static final int MMFontPreferenceSmall=0x7f0b004d;
        public static final int MMFontPreferenceSummary=0x7f0b004e;
        public static final int MMFontTimeInList=0x7f0b004a;
        public static final int MMFontTipInList=0x7f0b0049;
        public static final int MMFontTitleInList=0x7f0b0048;
        public static final int MMFooter=0x7f0b002f;
        public static final int MMFriendListItem=0x7f0b0045;
        public static final int MMLabel=0x7f0b0040;
        public static final int MMLabelSplit=0x7f0b0034;
        public static final int MMLine=0x7f0b0036;
        public static final int MMLineActionButton=0x7f0b003e;
        public static final int MMLineButton=0x7f0b003c;
        public static final int MMLineEditPass=0x7f0b0039;
        public static final int MMLineEditText=0x7f0b0037;
        public static final int MMLineLabel=0x7f0b0041;
        public static final int MMListCatalog=0x7f0b0046;
        public static final int MMListItem=0x7f0b0044;
        public static final int MMListView=0x7f0b006b;
        public static final int MMLogin=0x7f0b0042;
        public static final int MMMultiLineEditText=0x7f0b0038;
        public static final int MMPreference=0x7f0b0061;
        public static final int MMPreferenceScreen=0x7f0b0062;
        public static final int MMPreferenceTextLarge=0x7f0b0050;
        public static final int MMPreferenceTextSmall=0x7f0b0051;
        public static final int MMPreference_Catagory=0x7f0b0065;
        public static final int MMPreference_CheckBoxPreference=0x7f0b0066;
        public static final int MMPreference_Child=0x7f0b0063;
        public static final int MMPreference_DialogPreference=0x7f0b0069;
        public static final int MMPreference_DialogPreference_EditTextPreference=0x7f0b006a;
        public static final int MMPreference_DialogPreference_YesNoPreference=0x7f0b0068;
        public static final int MMPreference_Information=0x7f0b0064;
        public static final int MMPreference_RingtonePreference=0x7f0b0067;
        public static final int MMScroll=0x7f0b0031;
        public static final int MMSplit=0x7f0b0033;
        public static final int MMTheme_Basic=0x7f0b006c;
        public static final int MMTheme_DataSheet=0x7f0b0070;
        public static final int MMTheme_Launcher=0x7f0b006f;
        public static final int MMTheme_Preference=0x7f0b006d;
        public static final int MMTheme_Search=0x7f0b006e;
        public static final int MMTitle=0x7f0b002d;
        public static final int MMTitleButton=0x7f0b002e;
        public static final int MMToolbarButton=0x7f0b003d;
        public static final int MessengerButton=0x7f0b0007;
        public static final int MessengerButtonText=0x7f0b000e;
        public static final int MessengerButtonText_Blue=0x7f0b000f;
        public static final int MessengerButtonText_Blue_Large=0x7f0b0010;
        public static final int MessengerButtonText_Blue_Small=0x7f0b0011;
        public static final int MessengerButtonText_White=0x7f0b0012;
        public static final int MessengerButtonText_White_Large=0x7f0b0013;
        public static final int MessengerButtonText_White_Small=0x7f0b0014;
        public static final int MessengerButton_Blue=0x7f0b0008;
        public static final int MessengerButton_Blue_Large=0x7f0b0009;
        public static final int MessengerButton_Blue_Small=0x7f0b000a;
        public static final int MessengerButton_White=0x7f0b000b;
        public static final int MessengerButton_White_Large=0x7f0b000c;
        public static final int MessengerButton_White_Small=0x7f0b000d;
        public static final int NavPage=0x7f0b002c;
        public static final int Orderdetails=0x7f0b0028;
        public static final int Theme_AppStartLoad=0x7f0b0024;
        public static final int Theme_AppStartLoadTranslucent=0x7f0b0025;
        public static final int Theme_UMDefault=0x7f0b005e;
        public static final int Theme_UMDialog=0x7f0b007b;
        public static final int com_facebook_button=0x7f0b0001;
        public static final int com_facebook_button_like=0x7f0b0002;
        public static final int com_facebook_button_send=0x7f0b0005;
        public static final int com_facebook_button_share=0x7f0b0006;
        public static final int com_facebook_loginview_default_style=0x7f0b0003;
        public static final int com_facebook_loginview_silver_style=0x7f0b0004;
        public static final int dialog=0x7f0b002b;
        public static final int dot_style=0x7f0b0026;
        public static final int jiayuan_tab_center=0x7f0b0029;
        public static final int jiayuan_tab_left=0x7f0b0027;
        public static final int jiayuan_tab_right=0x7f0b002a;
        public static final int noBgFullScreen=0x7f0b0071;
        public static final int tooltip_bubble_text=0x7f0b0000;
        public static final int umeng_socialize_action_bar_item_im=0x7f0b0074;
        public static final int umeng_socialize_action_bar_item_tv=0x7f0b0075;
        public static final int umeng_socialize_action_bar_itemlayout=0x7f0b0073;
        public static final int umeng_socialize_dialog_anim_fade=0x7f0b0079;
        public static final int umeng_socialize_dialog_animations=0x7f0b0078;
        public static final int umeng_socialize_divider=0x7f0b007c;
        public static final int umeng_socialize_edit_padding=0x7f0b007e;
        public static final int umeng_socialize_list_item=0x7f0b007d;
        public static final int umeng_socialize_popup_dialog=0x7f0b0077;
        public static final int umeng_socialize_popup_dialog_anim=0x7f0b0076;
        public static final int umeng_socialize_shareboard_animation=0x7f0b007a;
    }
    public static final class styleable {
        public static final int ActionBar_title = 0;
        /**
         * 是否展开.
         */
        public static final int ExpandableTextView_expanded = 0;
        /**
         * 最小行数.
         */
        public static final int ExpandableTextView_minLines = 1;
        public static final int NumberPicker_android_fadingEdgeLength = 1;
        public static final int NumberPicker_android_maxHeight = 3;
        public static final int NumberPicker_android_maxWidth = 2;
        public static final int NumberPicker_android_minHeight = 5;
        public static final int NumberPicker_android_minWidth = 4;
        /**
         * 含义: Defines the orientation of the NumberPicker.
         */
        public static final int NumberPicker_android_orientation = 0;
        public static final int NumberPicker_flingable = 7;
        public static final int NumberPicker_selectionDivider = 8;
        public static final int NumberPicker_selectionDividerHeight = 9;
        public static final int NumberPicker_selectionDividersDistance = 10;
        public static final int NumberPicker_solidColor = 6;
        /**
         * 含义：指定指示线颜色<br>
         * 格式：color
         */
        public static final int PagerSlidingTabStrip_pstsIndicatorColor = 0;
        public static final int PagerSlidingTabStrip_pstsDividerColor = 2;
        /**
         * 含义：指定Title中各Item的间距<br>
         * 格式：dimension
         */
        public static final int PagerSlidingTabStrip_pstsDividerPadding = 5;
        public static final int PagerSlidingTabStrip_pstsIndicatorHeight = 3;
        public static final int PagerSlidingTabStrip_pstsTabPaddingLeftRight = 6;
        public static final int PagerSlidingTabStrip_pstsUnderlineColor = 1;
        public static final int PagerSlidingTabStrip_pstsUnderlineHeight = 4;
        /**
         * 含义：指定Indicator滚动偏移.<br>
         * 格式：dimension
         */
        public static final int PagerSlidingTabStrip_pstsScrollOffset = 7;
        public static final int PagerSlidingTabStrip_pstsShouldExpand = 9;
        public static final int PagerSlidingTabStrip_pstsTabBackground = 8;
        /**
         * 含义：Tab是否全都大写<br>
         * 格式：bool
         */
        public static final int PagerSlidingTabStrip_pstsTextAllCaps = 10;
        public static final int RoundAngleImageView_roundHeight = 1;
        public static final int RoundAngleImageView_roundWidth = 0;
        public static final int board_column_column = 0;
        /**
         * The foreground color used for text
         */
        public static final int com_facebook_like_view_com_facebook_foreground_color = 0;
        /**
         * Style to apply to the new like button
         */
        public static final int com_facebook_like_view_com_facebook_style = 3;
        /**
         * Object id used to identify the like object
         */
        public static final int com_facebook_like_view_com_facebook_object_id = 1;
        /**
         * Type of the object
         */
        public static final int com_facebook_like_view_com_facebook_object_type = 2;
        /**
         * The position of the auxiliary view (i.e., the social sentence and the
         * numbers) relative to the button.
         */
        public static final int com_facebook_like_view_com_facebook_auxiliary_view_position = 4;
        /**
         * The horizontal alignment of the button and social sentence within the view
         */
        public static final int com_facebook_like_view_com_facebook_horizontal_alignment = 5;
        /**
         * Indicates whether to show confirmation dialog when user is logged in.
         */
        public static final int com_facebook_login_view_com_facebook_confirm_logout = 0;
        /**
         * The text of the login button when the user is not logged in.
         */
        public static final int com_facebook_login_view_com_facebook_login_text = 1;
        /**
         * The text of the logout button when the user is logged in.
         */
        public static final int com_facebook_login_view_com_facebook_logout_text = 2;
        /**
         * The 'mode' of the tool tip that will be displayed. Currently supported values
         * are 'display_always', 'never_display', and 'automatic'.
         */
        public static final int com_facebook_login_view_com_facebook_tooltip_mode = 3;
        /**
         * Preset size
         */
        public static final int com_facebook_profile_picture_view_com_facebook_preset_size = 0;
        /**
         * True to enable automatic cropping of image
         */
        public static final int com_facebook_profile_picture_view_com_facebook_is_cropped = 1;
        public static final int[] ActionBar = {
            0x7f010002
        };
        public static final int[] ExpandableTextView = {
            0x7f01000f, 0x7f010010
        };
        public static final int[] NumberPicker = {
            0x010100c4, 0x010100e0, 0x0101011f, 0x01010120, 0x0101013f,
            0x01010140, 0x7f010021, 0x7f010022, 0x7f010023, 0x7f010024,
            0x7f010025
        };
        public static final int[] PagerSlidingTabStrip = {
            0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007, 0x7f010008,
            0x7f010009, 0x7f01000a, 0x7f01000b, 0x7f01000c, 0x7f01000d,
            0x7f01000e
        };
        public static final int[] RoundAngleImageView = {
            0x7f010000, 0x7f010001
        };
        public static final int[] board_column = {
            0x7f010003
        };
        /**
         * Attributes specific to LikeView
         */
        public static final int[] com_facebook_like_view = {
            0x7f010017, 0x7f010018, 0x7f010019, 0x7f01001a, 0x7f01001b,
            0x7f01001c
        };
        /**
         * Attributes specific to LoginView
         */
        public static final int[] com_facebook_login_view = {
            0x7f010011, 0x7f010012, 0x7f010013, 0x7f010014
        };
        /**
         * Attributes specific to ProfilePictureView
         */
        public static final int[] com_facebook_profile_picture_view = {
            0x7f010015, 0x7f010016
        };
    }
}
