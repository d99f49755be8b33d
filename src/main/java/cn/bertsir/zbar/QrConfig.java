package cn.bertsir.zbar;

import java.io.Serializable;

/**
 * How the scan screen looks and behaves; handed to it as the extra "extra_this_config".
 */
public class QrConfig implements Serializable {

    public String des_text = "";
    public boolean show_des = true;
    public boolean show_light = true;
    public boolean show_title = true;
    public boolean show_album = true;
    public int corner_color;
    public int line_color;
    public int line_speed = 1000;
    public int scan_type = 1;
    public int scan_view_type = 1;
    public int custombarcodeformat = -1;
    public boolean play_sound = true;
    public boolean is_scan_custom_area = false;
    public boolean need_crop = true;
    public String title_text = "";
    public int title_background_color;
    public int title_text_color;
    public boolean show_zoom = false;
    public boolean auto_zoom = false;
    public boolean show_bottom_menu = true;
    public int screen_orientation = 1;

    public static class Builder {
        private final QrConfig config = new QrConfig();

        public Builder setDesText(String text) { config.des_text = text; return this; }

        public Builder setShowDes(boolean show) { config.show_des = show; return this; }

        public Builder setShowLight(boolean show) { config.show_light = show; return this; }

        public Builder setShowTitle(boolean show) { config.show_title = show; return this; }

        public Builder setShowAlbum(boolean show) { config.show_album = show; return this; }

        public Builder setCornerColor(int color) { config.corner_color = color; return this; }

        public Builder setLineColor(int color) { config.line_color = color; return this; }

        public Builder setLineSpeed(int speed) { config.line_speed = speed; return this; }

        public Builder setScanType(int type) { config.scan_type = type; return this; }

        public Builder setScanViewType(int type) { config.scan_view_type = type; return this; }

        public Builder setCustombarcodeformat(int format) { config.custombarcodeformat = format; return this; }

        public Builder setPlaySound(boolean play) { config.play_sound = play; return this; }

        public Builder setIsScanCustomArea(boolean custom) { config.is_scan_custom_area = custom; return this; }

        public Builder setNeedCrop(boolean crop) { config.need_crop = crop; return this; }

        public Builder setTitleText(String text) { config.title_text = text; return this; }

        public Builder setTitleBackgroudColor(int color) { config.title_background_color = color; return this; }

        public Builder setTitleTextColor(int color) { config.title_text_color = color; return this; }

        public Builder setShowZoom(boolean show) { config.show_zoom = show; return this; }

        public Builder setAutoZoom(boolean auto) { config.auto_zoom = auto; return this; }

        public Builder setShowBottomMenu(boolean show) { config.show_bottom_menu = show; return this; }

        public Builder setScreenOrientation(int orientation) { config.screen_orientation = orientation; return this; }

        public QrConfig create() {
            return config;
        }
    }
}
