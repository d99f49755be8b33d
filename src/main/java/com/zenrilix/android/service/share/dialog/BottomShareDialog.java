package com.zenrilix.android.service.share.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrilix.android.service.share.entity.BaseShareEntity;
import com.zenrilix.android.service.share.utils.CallShareUtils;

import java.util.Collections;
import java.util.List;

/**
 * The share dialog at the bottom of the screen: one button for each scene the page offers (微信好友,
 * 朋友圈) and 取消.
 */
public class BottomShareDialog extends Dialog {

    private final Activity activity;
    private final String appId;
    private final BaseShareEntity entity;

    public BottomShareDialog(Activity activity, String appId, BaseShareEntity entity) {
        super(activity);
        this.activity = activity;
        this.appId = appId;
        this.entity = entity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        List<Integer> scenes = entity.getSenceType() == null ? Collections.emptyList() : entity.getSenceType();
        for (int i = 0; i < scenes.size(); i++) {
            int scene = scenes.get(i), index = i;
            root.addView(button(scene == 2 ? "朋友圈" : "微信好友", () -> {
                dismiss();
                CallShareUtils.INSTANCE.callShare(activity, entity, appId, scene, index);
            }));
        }
        root.addView(button("取消", this::dismiss));
        setContentView(root);
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.BOTTOM);
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private TextView button(String text, Runnable click) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setTextColor(0xFF333333);
        button.setGravity(Gravity.CENTER);
        int padding = (int) (14 * getContext().getResources().getDisplayMetrics().density);
        button.setPadding(0, padding, 0, padding);
        button.setOnClickListener(v -> click.run());
        return button;
    }
}
