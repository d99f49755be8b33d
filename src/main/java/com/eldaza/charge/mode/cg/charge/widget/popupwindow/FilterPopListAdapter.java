package com.eldaza.charge.mode.cg.charge.widget.popupwindow;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eldaza.charge.mode.cg.charge.R;
import com.eldaza.charge.mode.cg.charge.ui.bean.SearchFilterListBean;

/**
 * The choices of FilterPopupWindow; the chosen one is drawn in the accent colour. In the tag
 * layout (FilterPopupWindow.TYPE_TAG) a choice is as wide as its text, else it fills its grid cell.
 */
public class FilterPopListAdapter extends BaseQuickAdapter<SearchFilterListBean.DataItem, BaseViewHolder> {

    private int layoutType = FilterPopupWindow.TYPE_DEFAULT;

    public FilterPopListAdapter() {
        super(R.layout.charge_item_filter_pop);
    }

    public void setOnItmClickListener(OnItemClickListener listener) {
        setOnItemClickListener(listener);
    }

    public void setLayoutType(int layoutType) {
        this.layoutType = layoutType;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchFilterListBean.DataItem item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext,
                item.isSelect() ? R.color.base_color_de1919 : R.color.base_color_262626));
        helper.getView(R.id.tv_name).getLayoutParams().width = layoutType == FilterPopupWindow.TYPE_TAG
                ? android.view.ViewGroup.LayoutParams.WRAP_CONTENT : android.view.ViewGroup.LayoutParams.MATCH_PARENT;
    }
}
