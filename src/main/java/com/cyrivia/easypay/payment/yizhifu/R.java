package com.cyrivia.easypay.payment.yizhifu;

public final class R {
    private R() {}

    public static final class anim {
        public static final int enter = 2130772050;
        public static final int exit = 2130772051;
        public static final int translate_dialog_in = 2130772077;
        public static final int translate_dialog_out = 2130772078;

        private anim() {}
    }

    public static final class attr {
        public static final int addition = 2130968624;
        public static final int additionBottom = 2130968625;
        public static final int additionLeft = 2130968626;
        public static final int additionRight = 2130968627;
        public static final int additionTop = 2130968628;
        public static final int borderColor = 2130968719;
        public static final int borderRadius = 2130968720;
        public static final int borderWidth2 = 2130968722;
        public static final int passBottomDrawable = 2130969473;
        public static final int passDrawablePadding = 2130969474;
        public static final int passInputBackground = 2130969475;
        public static final int passInputHint = 2130969476;
        public static final int passLeftDrawable = 2130969477;
        public static final int passRightDrawable = 2130969478;
        public static final int passTopDrawable = 2130969479;
        public static final int passwordColor = 2130969480;
        public static final int passwordLength = 2130969481;
        public static final int passwordRadius = 2130969482;
        public static final int passwordWidth = 2130969488;
        public static final int show_keyboard_by_pop = 2130969688;

        private attr() {}
    }

    public static final class color {
        public static final int abc_key = 2131099665;
        public static final int abc_key_pre = 2131099666;
        public static final int bg_main = 2131099944;
        public static final int black = 2131099945;
        public static final int blue_key_pressed = 2131099949;
        public static final int colorAccent = 2131100139;
        public static final int colorPrimary = 2131100140;
        public static final int colorPrimaryDark = 2131100141;
        public static final int dark_key = 2131100161;
        public static final int default_ev_border_color = 2131100163;
        public static final int default_ev_password_color = 2131100164;
        public static final int gray_divider = 2131100250;
        public static final int gray_key_text = 2131100251;
        public static final int gray_keybordbg = 2131100252;
        public static final int key_press_color = 2131100259;
        public static final int keybg = 2131100260;
        public static final int keyboard_bg_color = 2131100261;
        public static final int keyboard_keypressbg = 2131100262;
        public static final int light_black = 2131100263;
        public static final int light_gray_divider = 2131100264;
        public static final int number_keybg = 2131100382;
        public static final int popkeyboard_bg_color = 2131100432;
        public static final int red = 2131100502;
        public static final int sec_keyboard_title = 2131100514;
        public static final int transparent = 2131100533;
        public static final int white = 2131100594;

        private color() {}
    }

    public static final class dimen {
        public static final int default_ev_border_radius = 2131165351;
        public static final int default_ev_border_width = 2131165352;
        public static final int default_ev_password_radius = 2131165353;
        public static final int default_ev_password_width = 2131165354;
        public static final int sec_KeyPreview_h = 2131165690;
        public static final int sec_activity_horizontal_margin = 2131165691;
        public static final int sec_activity_vertical_margin = 2131165692;
        public static final int sec_fab_margin = 2131165693;
        public static final int sec_key_height = 2131165694;
        public static final int sec_keyboard_abckey_textesize = 2131165695;
        public static final int sec_keyboard_height = 2131165696;
        public static final int sec_keyboard_key_textesize = 2131165697;
        public static final int sec_keyboard_textesize_ch = 2131165698;
        public static final int sec_keyboard_title = 2131165699;
        public static final int sec_save_keyboard_divider_width = 2131165700;
        public static final int sec_save_keyboard_full_key_margin = 2131165701;

        private dimen() {}
    }

    public static final class drawable {
        public static final int btn_bg_round_corner = 2131230963;
        public static final int dark_key_bg_color_selector = 2131231225;
        public static final int dark_round_bg_selector = 2131231226;
        public static final int dark_round_shape = 2131231227;
        public static final int delete_numkey_selector = 2131231228;
        public static final int key_bg_color_selector = 2131231333;
        public static final int key_normal_shape = 2131231334;
        public static final int key_pressed_shape = 2131231335;
        public static final int keyboard_btn_txtbg_selector = 2131231336;
        public static final int keyboard_lowercase_selector = 2131231337;
        public static final int keyboard_uppercase_selector = 2131231338;
        public static final int num_btn_color_selector = 2131231451;
        public static final int transparent_key_bg_color_selector = 2131231619;
        public static final int transparent_num_key_bg_color_selector = 2131231620;
        public static final int white_round_bg_selector = 2131231705;
        public static final int white_round_shape = 2131231706;

        private drawable() {}
    }

    public static final class id {
        public static final int edit_pwd = 2131296726;
        public static final int imePasswordEdit = 2131296878;
        public static final int img_close = 2131296895;
        public static final int kb_abc = 2131297061;
        public static final int kb_commonkey = 2131297062;
        public static final int kb_num = 2131297063;
        public static final int kb_symbol = 2131297064;
        public static final int keboard_ll_title = 2131297067;
        public static final int key_0 = 2131297068;
        public static final int key_1 = 2131297069;
        public static final int key_2 = 2131297070;
        public static final int key_3 = 2131297071;
        public static final int key_4 = 2131297072;
        public static final int key_5 = 2131297073;
        public static final int key_6 = 2131297074;
        public static final int key_7 = 2131297075;
        public static final int key_8 = 2131297076;
        public static final int key_9 = 2131297077;
        public static final int key_a = 2131297078;
        public static final int key_abc = 2131297079;
        public static final int key_abc123 = 2131297080;
        public static final int key_abc_del = 2131297081;
        public static final int key_b = 2131297082;
        public static final int key_c = 2131297083;
        public static final int key_chr_11 = 2131297084;
        public static final int key_chr_12 = 2131297085;
        public static final int key_chr_13 = 2131297086;
        public static final int key_chr_14 = 2131297087;
        public static final int key_chr_15 = 2131297088;
        public static final int key_chr_16 = 2131297089;
        public static final int key_chr_17 = 2131297090;
        public static final int key_chr_18 = 2131297091;
        public static final int key_chr_19 = 2131297092;
        public static final int key_chr_1a = 2131297093;
        public static final int key_chr_21 = 2131297094;
        public static final int key_chr_22 = 2131297095;
        public static final int key_chr_23 = 2131297096;
        public static final int key_chr_24 = 2131297097;
        public static final int key_chr_25 = 2131297098;
        public static final int key_chr_26 = 2131297099;
        public static final int key_chr_27 = 2131297100;
        public static final int key_chr_28 = 2131297101;
        public static final int key_chr_29 = 2131297102;
        public static final int key_chr_2a = 2131297103;
        public static final int key_chr_31 = 2131297104;
        public static final int key_chr_32 = 2131297105;
        public static final int key_chr_33 = 2131297106;
        public static final int key_chr_34 = 2131297107;
        public static final int key_chr_35 = 2131297108;
        public static final int key_d = 2131297109;
        public static final int key_del = 2131297110;
        public static final int key_e = 2131297111;
        public static final int key_enter = 2131297112;
        public static final int key_f = 2131297113;
        public static final int key_g = 2131297114;
        public static final int key_h = 2131297115;
        public static final int key_i = 2131297116;
        public static final int key_j = 2131297117;
        public static final int key_k = 2131297118;
        public static final int key_l = 2131297119;
        public static final int key_m = 2131297120;
        public static final int key_n = 2131297121;
        public static final int key_o = 2131297122;
        public static final int key_p = 2131297123;
        public static final int key_q = 2131297124;
        public static final int key_r = 2131297125;
        public static final int key_s = 2131297126;
        public static final int key_space = 2131297127;
        public static final int key_symbol_2 = 2131297128;
        public static final int key_symbol_del = 2131297129;
        public static final int key_t = 2131297130;
        public static final int key_u = 2131297132;
        public static final int key_upper = 2131297133;
        public static final int key_v = 2131297134;
        public static final int key_w = 2131297135;
        public static final int key_x = 2131297136;
        public static final int key_y = 2131297137;
        public static final int key_z = 2131297138;
        public static final int layoutNum = 2131297148;
        public static final int layout_number_change = 2131297182;
        public static final int ll_a = 2131297249;
        public static final int ll_b = 2131297251;
        public static final int ll_c = 2131297256;
        public static final int ll_chr_11 = 2131297259;
        public static final int ll_chr_12 = 2131297260;
        public static final int ll_chr_13 = 2131297261;
        public static final int ll_chr_14 = 2131297262;
        public static final int ll_chr_15 = 2131297263;
        public static final int ll_chr_16 = 2131297264;
        public static final int ll_chr_17 = 2131297265;
        public static final int ll_chr_18 = 2131297266;
        public static final int ll_chr_19 = 2131297267;
        public static final int ll_chr_1a = 2131297268;
        public static final int ll_chr_21 = 2131297269;
        public static final int ll_chr_22 = 2131297270;
        public static final int ll_chr_23 = 2131297271;
        public static final int ll_chr_24 = 2131297272;
        public static final int ll_chr_25 = 2131297273;
        public static final int ll_chr_26 = 2131297274;
        public static final int ll_chr_27 = 2131297275;
        public static final int ll_chr_28 = 2131297276;
        public static final int ll_chr_29 = 2131297277;
        public static final int ll_chr_2a = 2131297278;
        public static final int ll_chr_31 = 2131297279;
        public static final int ll_chr_32 = 2131297280;
        public static final int ll_chr_33 = 2131297281;
        public static final int ll_chr_34 = 2131297282;
        public static final int ll_chr_35 = 2131297283;
        public static final int ll_d = 2131297289;
        public static final int ll_e = 2131297295;
        public static final int ll_f = 2131297297;
        public static final int ll_g = 2131297300;
        public static final int ll_h = 2131297301;
        public static final int ll_i = 2131297302;
        public static final int ll_j = 2131297305;
        public static final int ll_k = 2131297306;
        public static final int ll_keyboard_content = 2131297307;
        public static final int ll_l = 2131297308;
        public static final int ll_m = 2131297310;
        public static final int ll_n = 2131297314;
        public static final int ll_o = 2131297315;
        public static final int ll_p = 2131297317;
        public static final int ll_popw = 2131297320;
        public static final int ll_q = 2131297321;
        public static final int ll_r = 2131297323;
        public static final int ll_s = 2131297325;
        public static final int ll_t = 2131297332;
        public static final int ll_u = 2131297336;
        public static final int ll_v = 2131297337;
        public static final int ll_w = 2131297338;
        public static final int ll_x = 2131297340;
        public static final int ll_y = 2131297341;
        public static final int ll_z = 2131297342;
        public static final int num_keyboard = 2131297471;
        public static final int re1 = 2131297612;
        public static final int re1_layout1 = 2131297613;
        public static final int re1_layout2 = 2131297614;
        public static final int re1_layout3 = 2131297615;
        public static final int rl_symbol = 2131297668;
        public static final int skb_safekeyboard = 2131297796;
        public static final int symbol_layout1 = 2131297875;
        public static final int symbol_layout2 = 2131297876;
        public static final int symbol_layout3 = 2131297877;
        public static final int title = 2131297941;
        public static final int tv_edit_pwd = 2131298113;
        public static final int txt_preview = 2131298293;

        private id() {}
    }

    public static final class integer {
        public static final int default_ev_password_length = 2131361798;

        private integer() {}
    }

    public static final class layout {
        public static final int abc_keyboard = 2131492890;
        public static final int key_preview_layout = 2131493118;
        public static final int keyboard = 2131493119;
        public static final int keyboard_common_enterkey = 2131493120;
        public static final int num_keyboard = 2131493208;
        public static final int poppwdinput = 2131493239;
        public static final int poppwdinput_two = 2131493240;
        public static final int pwdinput_edittext = 2131493274;
        public static final int symbol_keyboard = 2131493317;

        private layout() {}
    }

    public static final class mipmap {
        public static final int case_lock = 2131623950;
        public static final int ic_launcher = 2131623975;
        public static final int keyboard_delete = 2131623976;
        public static final int keyboard_delete_pre = 2131623977;
        public static final int keyboard_lowercase = 2131623978;
        public static final int keyboard_lowercase_pre = 2131623979;
        public static final int keyboard_pupbg = 2131623980;
        public static final int keyboard_pupbg_l = 2131623981;
        public static final int keyboard_pupbg_r = 2131623982;
        public static final int keyboard_uppercase = 2131623983;
        public static final int keyboard_uppercase_pre = 2131623984;
        public static final int keyboard_yzf_logo = 2131623985;
        public static final int lowercase = 2131623988;
        public static final int safe_touch = 2131624044;
        public static final int safekeyboard_close = 2131624045;

        private mipmap() {}
    }

    public static final class raw {
        public static final int dtmf = 2131755008;

        private raw() {}
    }

    public static final class string {
        public static final int app_name = 2131820645;
        public static final int safe_keyboard_key_abc = 2131821899;
        public static final int safe_keyboard_key_done = 2131821900;
        public static final int safe_keyboard_key_num = 2131821901;
        public static final int safe_keyboard_key_space = 2131821902;
        public static final int safe_keyboard_key_symbol = 2131821903;
        public static final int safe_keyboard_txt_title = 2131821904;
        public static final int title_activity_main = 2131822076;

        private string() {}
    }

    public static final class style {
        public static final int AppTheme = 2131886094;
        public static final int AppTheme_AppBarOverlay = 2131886095;
        public static final int AppTheme_NoActionBar = 2131886096;
        public static final int AppTheme_PopupOverlay = 2131886097;
        public static final int sec_BottomDialog = 2131886949;
        public static final int sec_BottomDialog_Animation = 2131886950;
        public static final int sec_animation = 2131886951;

        private style() {}
    }

    public static final class styleable {
        public static final int LargeTouchableAreaView_addition = 0;
        public static final int LargeTouchableAreaView_additionBottom = 1;
        public static final int LargeTouchableAreaView_additionLeft = 2;
        public static final int LargeTouchableAreaView_additionRight = 3;
        public static final int LargeTouchableAreaView_additionTop = 4;
        public static final int PassInput_passBottomDrawable = 0;
        public static final int PassInput_passDrawablePadding = 1;
        public static final int PassInput_passInputBackground = 2;
        public static final int PassInput_passInputHint = 3;
        public static final int PassInput_passLeftDrawable = 4;
        public static final int PassInput_passRightDrawable = 5;
        public static final int PassInput_passTopDrawable = 6;
        public static final int PasswordInputView_borderColor = 0;
        public static final int PasswordInputView_borderRadius = 1;
        public static final int PasswordInputView_borderWidth2 = 2;
        public static final int PasswordInputView_passwordColor = 3;
        public static final int PasswordInputView_passwordLength = 4;
        public static final int PasswordInputView_passwordRadius = 5;
        public static final int PasswordInputView_passwordWidth = 6;
        public static final int PopupPwdInputWindow_show_keyboard_by_pop = 0;
        public static final int[] LargeTouchableAreaView = {2130968624, 2130968625, 2130968626, 2130968627, 2130968628};
        public static final int[] PassInput = {2130969473, 2130969474, 2130969475, 2130969476, 2130969477, 2130969478, 2130969479};
        public static final int[] PasswordInputView = {2130968719, 2130968720, 2130968722, 2130969480, 2130969481, 2130969482, 2130969488};
        public static final int[] PopupPwdInputWindow = {2130969688};

        private styleable() {}
    }
}
