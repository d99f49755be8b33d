package com.eldaza.charge.mode.order.ui.popupwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.eldaza.charge.mode.order.ui.bean.CompanySearchBean;

import java.util.ArrayList;
import java.util.List;

/** The companies found for the typed invoice title, below the title field; a tap picks one. */
public class CompanyPopupWindow extends PopupWindow {

    private final ArrayAdapter<String> adapter;
    private final List<CompanySearchBean.ResultBean> items = new ArrayList<>();
    private ItemListener itemListener;

    private CompanyPopupWindow(Activity activity, ListView list) {
        super(list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (itemListener != null) itemListener.onItem(items.get(position));
            dismiss();
        });
        setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        setOutsideTouchable(true);
    }

    public static CompanyPopupWindow create(Activity activity) {
        return new CompanyPopupWindow(activity, new ListView(activity));
    }

    public void setItemListener(ItemListener itemListener) {
        this.itemListener = itemListener;
    }

    public void setData(List<CompanySearchBean.ResultBean> data) {
        items.clear();
        items.addAll(data);
        adapter.clear();
        for (CompanySearchBean.ResultBean item : data) adapter.add(item.getName());
    }

    /** Shows the list under the anchor without taking focus from it, so typing goes on. */
    public void customShowAsDropDown(View anchor) {
        setFocusable(false);
        showAsDropDown(anchor);
    }

    public interface ItemListener {
        void onItem(CompanySearchBean.ResultBean item);
    }
}
