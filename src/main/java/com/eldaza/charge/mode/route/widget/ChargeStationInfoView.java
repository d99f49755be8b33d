package com.eldaza.charge.mode.route.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The bubble of a station along the route, shown in the parent view above its marker: name,
 * prices, address, distance, and its follow, detail and navigation actions.
 */
public class ChargeStationInfoView {

    private final ViewGroup parent;
    private final int markerHeight;
    private final LinearLayout view;
    private final TextView tvName;
    private final TextView tvPrice;
    private final TextView tvAddress;
    private final TextView tvAttention;
    private String originalPrice = "";
    private String price = "";
    private String distance = "";
    private String address = "";
    private boolean attention;
    private Runnable onDismissListener;
    private Runnable onClickChargeInfoListener;
    private OnClickAttentionListener onClickAttentionListener;
    private Runnable onClickNavigationListener;

    public interface OnDismissListener extends Runnable { }

    public interface OnClickAttentionListener {
        void onClickAttention(boolean isOnClickSuccess);
    }

    private ChargeStationInfoView(Builder builder) {
        parent = (ViewGroup) builder.parentView;
        markerHeight = builder.markerHeight;
        Context context = builder.context;
        view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setBackgroundColor(Color.WHITE);
        view.setPadding(20, 20, 20, 20);
        tvName = new TextView(context);
        tvPrice = new TextView(context);
        tvAddress = new TextView(context);
        tvAttention = new TextView(context);
        TextView tvNavigation = new TextView(context);
        tvNavigation.setText("导航");
        view.addView(tvName);
        view.addView(tvPrice);
        view.addView(tvAddress);
        view.addView(tvAttention);
        view.addView(tvNavigation);
        tvName.setOnClickListener(v -> { if (onClickChargeInfoListener != null) onClickChargeInfoListener.run(); });
        tvAttention.setOnClickListener(v -> { if (onClickAttentionListener != null) onClickAttentionListener.onClickAttention(true); });
        tvNavigation.setOnClickListener(v -> { if (onClickNavigationListener != null) onClickNavigationListener.run(); });
        setName(builder.name);
        originalPrice = builder.originalPrice;
        price = builder.price;
        address = builder.address;
        distance = builder.distance;
        attention = builder.attention;
        setMarkerY(builder.markerY);
        refresh();
    }

    private void refresh() {
        tvPrice.setText(price + (originalPrice == null || originalPrice.isEmpty() ? "" : "  原价 " + originalPrice));
        tvAddress.setText(address + "  " + distance);
        tvAttention.setText(attention ? "已关注" : "关注");
        tvAttention.setTextColor(attention ? Color.parseColor("#FFB300") : Color.parseColor("#4FC086"));
    }

    /** The bubble's bottom sits on the marker's top. */
    public void setMarkerY(int markerY) {
        view.setTranslationY(Math.max(0, markerY - markerHeight - view.getMeasuredHeight()));
    }

    public void setName(String name) { tvName.setText(name); }
    public void setOriginalPrice(String originalPrice) { this.originalPrice = originalPrice; refresh(); }
    public void setPrice(String price) { this.price = price; refresh(); }
    public void setAddress(String address) { this.address = address; refresh(); }
    public void setDistance(String distance) { this.distance = distance; refresh(); }
    public void setAttention(boolean attention) { this.attention = attention; refresh(); }
    public void setOnDismissListener(OnDismissListener l) { onDismissListener = l; }
    public void setOnClickChargeInfoListener(Runnable l) { onClickChargeInfoListener = l; }
    public void setOnClickAttentionListener(OnClickAttentionListener l) { onClickAttentionListener = l; }
    public void setOnClickNavigationListener(Runnable l) { onClickNavigationListener = l; }

    public void show() {
        if (view.getParent() == null) {
            parent.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        view.setVisibility(View.VISIBLE);
    }

    public void dismiss() {
        if (view.getParent() != null) {
            parent.removeView(view);
            if (onDismissListener != null) onDismissListener.run();
        }
    }

    public static class Builder {
        private final Context context;
        private View parentView;
        private int markerHeight;
        private int markerY;
        private String name = "";
        private String originalPrice = "";
        private String price = "";
        private String address = "";
        private String distance = "";
        private boolean attention;

        public Builder(Context context) { this.context = context; }
        public Builder setParentView(View parentView) { this.parentView = parentView; return this; }
        public Builder setMarkerHeight(int markerHeight) { this.markerHeight = markerHeight; return this; }
        public Builder setMarkerY(int markerY) { this.markerY = markerY; return this; }
        public Builder setName(String name) { this.name = name; return this; }
        public Builder setOriginalPrice(String originalPrice) { this.originalPrice = originalPrice; return this; }
        public Builder setPrice(String price) { this.price = price; return this; }
        public Builder setAddress(String address) { this.address = address; return this; }
        public Builder setDistance(String distance) { this.distance = distance; return this; }
        public Builder setAttention(boolean attention) { this.attention = attention; return this; }
        public ChargeStationInfoView build() { return new ChargeStationInfoView(this); }
    }
}
