package com.cyrivia.easypay.core;

public final class R {
    private R() {
    }

    public static final class style {

        public static final int EasyPayTranslateTheme = 2131886355;

        private style() {
        }
    }
}
