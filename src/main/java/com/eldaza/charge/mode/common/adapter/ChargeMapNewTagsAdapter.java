/*
 * Binds each charge tag to one charge_item_map_tag row and shows at most one of its visual
 * variants. convert first hides every variant through gongView, then picks one by type and name.
 * Type 2 shows coupon text if the name contains "领券" and otherwise an image from imgUrl. Type 1
 * shows the icon-and-text layout_tan block if the name contains "碳积分" and otherwise an outlined
 * text tag through setTag. Any other type shows nothing.
 */
package com.eldaza.charge.mode.common.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eldaza.charge.mode.common.R;
import com.eldaza.charge.mode.common.bean.ChargeStationCardResult;
import com.eldaza.chezhubang.base.utils.GlideUtils;
import com.flyco.roundview.RoundTextView;

import java.util.List;

public class ChargeMapNewTagsAdapter extends BaseQuickAdapter<ChargeStationCardResult.ResultBean.ChargeTagDto, BaseViewHolder> {

    public ChargeMapNewTagsAdapter(List<ChargeStationCardResult.ResultBean.ChargeTagDto> data) {
        super(R.layout.charge_item_map_tag, data);
    }

    /**
     * Rows are recycled, so every variant is hidden before one is shown; otherwise a row could
     * keep its previous item's view. iv_tag_icon_tan and tv_tag_tan_block are hidden along with
     * their parent layout_tan.
     */
    private void gongView(BaseViewHolder holder) {
        ImageView iv_tag_icon = holder.getView(R.id.iv_tag_icon);
        RoundTextView tv_item_tag = holder.getView(R.id.tv_item_tag);
        TextView tv_tag_icon_coupon = holder.getView(R.id.tv_tag_icon_coupon);
        TextView tv_tag_icon_coupon_block = holder.getView(R.id.tv_tag_icon_coupon_block);
        LinearLayout layout_tan = holder.getView(R.id.layout_tan);
        ImageView iv_tag_icon_tan = holder.getView(R.id.iv_tag_icon_tan);
        TextView tv_tag_tan_block = holder.getView(R.id.tv_tag_tan_block);
        iv_tag_icon.setVisibility(View.GONE);
        tv_item_tag.setVisibility(View.GONE);
        tv_tag_icon_coupon.setVisibility(View.GONE);
        tv_tag_icon_coupon_block.setVisibility(View.GONE);
        layout_tan.setVisibility(View.GONE);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChargeStationCardResult.ResultBean.ChargeTagDto item) {
        ImageView iv_tag_icon = helper.getView(R.id.iv_tag_icon);
        RoundTextView tv_item_tag = helper.getView(R.id.tv_item_tag);
        TextView tv_tag_icon_coupon = helper.getView(R.id.tv_tag_icon_coupon);
        TextView tv_tag_icon_coupon_block = helper.getView(R.id.tv_tag_icon_coupon_block);
        LinearLayout layout_tan = helper.getView(R.id.layout_tan);
        ImageView iv_tag_icon_tan = helper.getView(R.id.iv_tag_icon_tan);
        TextView tv_tag_tan_block = helper.getView(R.id.tv_tag_tan_block);
        // For types 1 and 2 the name must be non-null, because contains is called on it.
        if (item.getType()==2) {
            if (item.getName().contains("领券")){
                gongView(helper);
                tv_tag_icon_coupon_block.setVisibility(View.VISIBLE);
                // The string resource charge_common_coupon_unit is used as a format pattern with
                // value as its single argument; a null value is formatted as "null".
                tv_tag_icon_coupon_block.setText(String.format(mContext.getString(R.string.charge_common_coupon_unit),item.getValue()));
            } else {
                gongView(helper);
                iv_tag_icon.setVisibility(View.VISIBLE);
                // Uses imgUrl, not imageUrl; the two are separate fields on the tag.
                GlideUtils.loadImage(mContext,iv_tag_icon,item.getImgUrl());
            }
        } else if (item.getType()==1){
            if (item.getName().contains("碳积分")) {
                gongView(helper);
                layout_tan.setVisibility(View.VISIBLE);
                tv_tag_tan_block.setText(item.getName());
                // The icon comes from the icon field, while the text is the full tag name.
                GlideUtils.loadImage(mContext,iv_tag_icon_tan,item.getIcon());
            } else {
                gongView(helper);
                setTag(helper,item);
            }
        } else {
            gongView(helper);
        }
        // Registered on every bind for every type, so a tap on the row root reaches the adapter's
        // item-child click listener even when no variant is visible.
        helper.addOnClickListener(R.id.item_layout_root);
    }


    /**
     * Shows the name as an outlined tag whose text and stroke share one colour.
     */
    private void setTag(BaseViewHolder helper, ChargeStationCardResult.ResultBean.ChargeTagDto item) {
        RoundTextView tvTags = helper.getView(R.id.tv_item_tag);
        tvTags.setVisibility(View.VISIBLE);
        tvTags.setText(item.getName());
        // A non-empty color must be a string that Color.parseColor accepts, such as "#1a8cff", or
        // it throws IllegalArgumentException. A null or empty color falls back to the fixed
        // "#ee6211".
        if(!TextUtils.isEmpty(item.getColor())){
            tvTags.setTextColor(Color.parseColor(item.getColor()));
            tvTags.getDelegate().setStrokeColor(Color.parseColor(item.getColor()));
        }else{
            tvTags.setTextColor(Color.parseColor("#ee6211"));
            tvTags.getDelegate().setStrokeColor(Color.parseColor("#ee6211"));
        }
    }

}
