package com.zenrilix.android.service.datatrace;

public final class R {
    private R() {}

    public static final class id {
        private id() {}

        public static final int sensors_analytics_debug_mode_cancel = 0x7f0905db;
        public static final int sensors_analytics_debug_mode_message = 0x7f0905dc;
        public static final int sensors_analytics_debug_mode_only = 0x7f0905dd;
        public static final int sensors_analytics_debug_mode_title = 0x7f0905de;
        public static final int sensors_analytics_debug_mode_track = 0x7f0905df;
        public static final int sensors_analytics_loading = 0x7f0905e0;
        public static final int sensors_analytics_pairing_code = 0x7f0905e1;
        public static final int sensors_analytics_rotate_layout = 0x7f0905e2;
        public static final int sensors_analytics_tag_view_activity = 0x7f0905e3;
        public static final int sensors_analytics_tag_view_exposure_key = 0x7f0905e4;
        public static final int sensors_analytics_tag_view_fragment_name = 0x7f0905e5;
        public static final int sensors_analytics_tag_view_fragment_name2 = 0x7f0905e6;
        public static final int sensors_analytics_tag_view_id = 0x7f0905e7;
        public static final int sensors_analytics_tag_view_ignored = 0x7f0905e8;
        public static final int sensors_analytics_tag_view_keyboard = 0x7f0905e9;
        public static final int sensors_analytics_tag_view_onclick_timestamp = 0x7f0905ea;
        public static final int sensors_analytics_tag_view_properties = 0x7f0905eb;
        public static final int sensors_analytics_tag_view_rn_key = 0x7f0905ec;
        public static final int sensors_analytics_tag_view_value = 0x7f0905ed;
        public static final int sensors_analytics_tag_view_webview = 0x7f0905ee;
        public static final int sensors_analytics_tag_view_webview_visual = 0x7f0905ef;
        public static final int sensors_analytics_verification_code_title = 0x7f0905f0;
        public static final int sensorsdata_analytics_loading_image1 = 0x7f0905f1;
        public static final int sensorsdata_analytics_loading_image2 = 0x7f0905f2;
        public static final int sensorsdata_analytics_loading_image3 = 0x7f0905f3;
        public static final int sensorsdata_analytics_loading_image4 = 0x7f0905f4;
    }

    public static final class layout {
        private layout() {}

        public static final int sensors_analytics_debug_mode_dialog_content = 0x7f0c01bb;
        public static final int sensors_analytics_dialog_loading = 0x7f0c01bc;
        public static final int sensors_analytics_verification_code = 0x7f0c01bd;
    }

    public static final class string {
        private string() {}

        public static final int sensors_analytics_ad_channel = 0x7f11055f;
        public static final int sensors_analytics_ad_create_link_callback_missing = 0x7f110560;
        public static final int sensors_analytics_ad_create_link_channel_name_missing = 0x7f110561;
        public static final int sensors_analytics_ad_create_link_common_redirect_url_missing = 0x7f110562;
        public static final int sensors_analytics_ad_create_link_custom_url_error = 0x7f110563;
        public static final int sensors_analytics_ad_create_link_no_network = 0x7f110564;
        public static final int sensors_analytics_ad_create_link_response_data_error = 0x7f110565;
        public static final int sensors_analytics_ad_create_link_success = 0x7f110566;
        public static final int sensors_analytics_ad_create_link_template_id_missing = 0x7f110567;
        public static final int sensors_analytics_ad_create_link_token_missing = 0x7f110568;
        public static final int sensors_analytics_ad_dialog_activate = 0x7f110569;
        public static final int sensors_analytics_ad_dialog_cancel = 0x7f11056a;
        public static final int sensors_analytics_ad_dialog_content = 0x7f11056b;
        public static final int sensors_analytics_ad_dialog_ok = 0x7f11056c;
        public static final int sensors_analytics_ad_dialog_starting = 0x7f11056d;
        public static final int sensors_analytics_ad_dialog_title = 0x7f11056e;
        public static final int sensors_analytics_ad_error_debug_fail_content = 0x7f11056f;
        public static final int sensors_analytics_ad_error_debug_fail_title = 0x7f110570;
        public static final int sensors_analytics_ad_error_network = 0x7f110571;
        public static final int sensors_analytics_ad_error_project = 0x7f110572;
        public static final int sensors_analytics_ad_error_request = 0x7f110573;
        public static final int sensors_analytics_ad_error_retry = 0x7f110574;
        public static final int sensors_analytics_ad_error_url = 0x7f110575;
        public static final int sensors_analytics_ad_error_whitelist = 0x7f110576;
        public static final int sensors_analytics_ad_listener = 0x7f110577;
        public static final int sensors_analytics_ad_whitelist_platform_error = 0x7f110578;
        public static final int sensors_analytics_ad_whitelist_project_error = 0x7f110579;
        public static final int sensors_analytics_ad_whitelist_request_falied = 0x7f11057a;
        public static final int sensors_analytics_ad_whitelist_request_success = 0x7f11057b;
        public static final int sensors_analytics_common_cancel = 0x7f11057c;
        public static final int sensors_analytics_common_continue = 0x7f11057d;
        public static final int sensors_analytics_common_no = 0x7f11057e;
        public static final int sensors_analytics_common_ok = 0x7f11057f;
        public static final int sensors_analytics_common_title = 0x7f110580;
        public static final int sensors_analytics_debug_and_track = 0x7f110581;
        public static final int sensors_analytics_debug_name_default = 0x7f110582;
        public static final int sensors_analytics_debug_name_only = 0x7f110583;
        public static final int sensors_analytics_debug_name_track = 0x7f110584;
        public static final int sensors_analytics_debug_only = 0x7f110585;
        public static final int sensors_analytics_debug_tip_off = 0x7f110586;
        public static final int sensors_analytics_debug_tip_only = 0x7f110587;
        public static final int sensors_analytics_debug_tip_track = 0x7f110588;
        public static final int sensors_analytics_debug_view_title = 0x7f110589;
        public static final int sensors_analytics_encrypt_disable = 0x7f11058a;
        public static final int sensors_analytics_encrypt_fail = 0x7f11058b;
        public static final int sensors_analytics_encrypt_key_null = 0x7f11058c;
        public static final int sensors_analytics_encrypt_pass = 0x7f11058d;
        public static final int sensors_analytics_encrypt_sdk_fail = 0x7f11058e;
        public static final int sensors_analytics_encrypt_verify_fail_type = 0x7f11058f;
        public static final int sensors_analytics_encrypt_verify_fail_version = 0x7f110590;
        public static final int sensors_analytics_heatmap = 0x7f110591;
        public static final int sensors_analytics_heatmap_dialog_error = 0x7f110592;
        public static final int sensors_analytics_heatmap_mobile_name = 0x7f110593;
        public static final int sensors_analytics_heatmap_network_fail = 0x7f110594;
        public static final int sensors_analytics_heatmap_sdk_fail = 0x7f110595;
        public static final int sensors_analytics_heatmap_wifi_name = 0x7f110596;
        public static final int sensors_analytics_popwindow_fail = 0x7f110597;
        public static final int sensors_analytics_remote_config = 0x7f110598;
        public static final int sensors_analytics_remote_fail = 0x7f110599;
        public static final int sensors_analytics_remote_other_error = 0x7f11059a;
        public static final int sensors_analytics_remote_succeed = 0x7f11059b;
        public static final int sensors_analytics_remote_tip_error_appid = 0x7f11059c;
        public static final int sensors_analytics_remote_tip_error_disable_network = 0x7f11059d;
        public static final int sensors_analytics_remote_tip_error_disable_remote = 0x7f11059e;
        public static final int sensors_analytics_remote_tip_error_network = 0x7f11059f;
        public static final int sensors_analytics_remote_tip_error_os = 0x7f1105a0;
        public static final int sensors_analytics_remote_tip_error_project = 0x7f1105a1;
        public static final int sensors_analytics_remote_tip_error_qrcode = 0x7f1105a2;
        public static final int sensors_analytics_remote_version_error = 0x7f1105a3;
        public static final int sensors_analytics_remote_version_tip = 0x7f1105a4;
        public static final int sensors_analytics_visual = 0x7f1105a5;
        public static final int sensors_analytics_visual_appid_error = 0x7f1105a6;
        public static final int sensors_analytics_visual_cache_error = 0x7f1105a7;
        public static final int sensors_analytics_visual_cache_no_property_error = 0x7f1105a8;
        public static final int sensors_analytics_visual_code_loading = 0x7f1105a9;
        public static final int sensors_analytics_visual_code_title = 0x7f1105aa;
        public static final int sensors_analytics_visual_config_error = 0x7f1105ab;
        public static final int sensors_analytics_visual_dialog_error = 0x7f1105ac;
        public static final int sensors_analytics_visual_event_error = 0x7f1105ad;
        public static final int sensors_analytics_visual_getProperty_error = 0x7f1105ae;
        public static final int sensors_analytics_visual_heatmap_sdk_fail = 0x7f1105af;
        public static final int sensors_analytics_visual_mobile_name = 0x7f1105b0;
        public static final int sensors_analytics_visual_network_fail = 0x7f1105b1;
        public static final int sensors_analytics_visual_other_error = 0x7f1105b2;
        public static final int sensors_analytics_visual_parseProperty_error = 0x7f1105b3;
        public static final int sensors_analytics_visual_property_error = 0x7f1105b4;
        public static final int sensors_analytics_visual_property_switch_error = 0x7f1105b5;
        public static final int sensors_analytics_visual_regex_error = 0x7f1105b6;
        public static final int sensors_analytics_visual_sa_flutter_error = 0x7f1105b7;
        public static final int sensors_analytics_visual_sa_h5 = 0x7f1105b8;
        public static final int sensors_analytics_visual_sa_h5_error = 0x7f1105b9;
        public static final int sensors_analytics_visual_sa_h5_error_link = 0x7f1105ba;
        public static final int sensors_analytics_visual_sdk_fail = 0x7f1105bb;
        public static final int sensors_analytics_visual_switch_error = 0x7f1105bc;
        public static final int sensors_analytics_visual_wifi_name = 0x7f1105bd;
    }
}
