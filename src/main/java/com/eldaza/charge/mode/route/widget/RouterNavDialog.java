package com.eldaza.charge.mode.route.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldaza.charge.mode.route.adapter.OnChargeItemClickListener;
import com.eldaza.charge.mode.route.bean.RouterNavVo;

/** Picks the charge type of the stations shown along the route: one row a type, the current one green. */
public class RouterNavDialog extends Dialog {

    private final LinearLayout content;
    private OnChargeItemClickListener listener;

    public RouterNavDialog(Context context) {
        super(context);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        setContentView(content);
    }

    public void setOnChargeItemClickListener(OnChargeItemClickListener listener) {
        this.listener = listener;
    }

    public void setData(RouterNavVo vo) {
        content.removeAllViews();
        for (RouterNavVo.ChargeItem item : vo.getItems()) {
            TextView row = new TextView(getContext());
            row.setPadding(40, 30, 40, 30);
            row.setText(item.getName());
            row.setTextColor(item.isChecked() ? Color.parseColor("#4FC086") : Color.parseColor("#333333"));
            row.setOnClickListener(v -> {
                if (listener != null) listener.onItemClick(item);
            });
            content.addView(row);
        }
    }
}
