package com.eldaza.charge.mode.cg.user.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eldaza.charge.mode.cg.user.R;
import com.eldaza.charge.mode.cg.user.bean.setParam.ResponseCarUseChildrenExpressUiBean;

import java.util.List;

/**
 * The ride-hailing car uses, the chosen one marked.
 */
public class ExpressCarUseAdapter extends BaseQuickAdapter<ResponseCarUseChildrenExpressUiBean.ChildrenBean, BaseViewHolder> {

    public ExpressCarUseAdapter(Context context, List<ResponseCarUseChildrenExpressUiBean.ChildrenBean> data) {
        super(R.layout.us_item_express_car_use, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ResponseCarUseChildrenExpressUiBean.ChildrenBean item) {
        helper.setText(R.id.tv_car_use, item.getName());
        helper.getView(R.id.tv_car_use).setSelected(item.isSelect());
    }
}
