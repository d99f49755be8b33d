package com.eldaza.charge.mode.promotions;

/**
 * The module's ids as compile-time constants for ButterKnife's annotations (the same values as R).
 */
public final class R2 {
    public static final class id {
        public static final int easyRefresh = R.id.easyRefresh;
        public static final int fqd_line = R.id.fqd_line;
        public static final int fqd_title_center_ll = R.id.fqd_title_center_ll;
        public static final int loadFrameLayout = R.id.loadFrameLayout;
        public static final int recyclerView = R.id.recyclerView;
        public static final int subscribe_content_tv = R.id.subscribe_content_tv;
        public static final int title_info_ll = R.id.title_info_ll;
        public static final int title_left_iv = R.id.title_left_iv;
        public static final int title_right_iv = R.id.title_right_iv;
        public static final int title_subcribe_delete = R.id.title_subcribe_delete;
        public static final int title_subcribe_iv = R.id.title_subcribe_iv;
        public static final int title_subscribe = R.id.title_subscribe;
        public static final int title_tv = R.id.title_tv;
        public static final int tw_content = R.id.tw_content;
    }
}
