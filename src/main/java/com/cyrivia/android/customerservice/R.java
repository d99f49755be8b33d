package com.cyrivia.android.customerservice;

public final class R {
    private R() {}

    public static final class attr {
        public static final int checkedImageRes = 0x7f0400d4;
        public static final int checkedText = 0x7f0400d5;
        public static final int radius = 0x7f0403cb;
        public static final int unableImageRes = 0x7f040591;
        public static final int unableText = 0x7f040592;
        public static final int uncheckedImageRes = 0x7f040593;
        public static final int uncheckedText = 0x7f040594;

        private attr() {}
    }

    public static final class drawable {
        public static final int customer_service_floating_bkg = 0x7f0801eb;
        public static final int customer_service_floating_call = 0x7f0801ec;
        public static final int customer_service_floating_hangup = 0x7f0801ed;
        public static final int customer_service_hangup = 0x7f0801ee;
        public static final int customer_service_keyboard = 0x7f0801ef;
        public static final int customer_service_mute_close = 0x7f0801f0;
        public static final int customer_service_mute_open = 0x7f0801f1;
        public static final int customer_service_person = 0x7f0801f2;
        public static final int customer_service_selector_keyboard = 0x7f0801f3;
        public static final int customer_service_shrink = 0x7f0801f4;
        public static final int customer_service_speaker_close = 0x7f0801f5;
        public static final int customer_service_speaker_open = 0x7f0801f6;
        public static final int customer_service_speaker_unable = 0x7f0801f7;

        private drawable() {}
    }

    public static final class id {
        public static final int bt_hang_up = 0x7f0900dc;
        public static final int bt_microphone = 0x7f0900df;
        public static final int bt_show_keyboard = 0x7f0900e2;
        public static final int bt_speaker = 0x7f0900e3;
        public static final int chronometer = 0x7f090144;
        public static final int fl_container = 0x7f09020d;
        public static final int iv_logo = 0x7f0902ef;
        public static final int iv_shrink = 0x7f090304;
        public static final int iv_status = 0x7f090309;
        public static final int key_text = 0x7f09036b;
        public static final int keyboard = 0x7f090373;
        public static final int rl_controller = 0x7f09057c;
        public static final int tv_downNumber = 0x7f09073d;
        public static final int tv_hide_keyboard = 0x7f090757;
        public static final int tv_status = 0x7f0907d0;
        public static final int tv_title = 0x7f0907e4;

        private id() {}
    }

    public static final class layout {
        public static final int customer_service_activity_call = 0x7f0c00cb;
        public static final int customer_service_floating = 0x7f0c00cc;
        public static final int customer_service_keyboard_item = 0x7f0c00cd;

        private layout() {}
    }

    public static final class string {
        public static final int customer_service_call_error_declined = 0x7f11033f;
        public static final int customer_service_call_error_forbidden = 0x7f110340;
        public static final int customer_service_call_error_incompatible_media_params = 0x7f110341;
        public static final int customer_service_call_error_io_error = 0x7f110342;
        public static final int customer_service_call_error_network_unreachable = 0x7f110343;
        public static final int customer_service_call_error_unknown = 0x7f110344;
        public static final int customer_service_call_error_user_busy = 0x7f110345;
        public static final int customer_service_call_error_user_not_found = 0x7f110346;

        private string() {}
    }

    public static final class styleable {
        public static final int RoundedImageView_radius = 0;
        public static final int StatusButton_checkedImageRes = 0;
        public static final int StatusButton_checkedText = 1;
        public static final int StatusButton_unableImageRes = 2;
        public static final int StatusButton_unableText = 3;
        public static final int StatusButton_uncheckedImageRes = 4;
        public static final int StatusButton_uncheckedText = 5;
        public static final int[] RoundedImageView = new int[]{0x7f0403cb};
        public static final int[] StatusButton = new int[]{0x7f0400d4, 0x7f0400d5, 0x7f040591, 0x7f040592, 0x7f040593, 0x7f040594};

        private styleable() {}
    }
}
