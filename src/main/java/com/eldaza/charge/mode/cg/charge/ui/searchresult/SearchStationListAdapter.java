/*
 * Binds each charging-station search result to one list row. convert runs for every bound row and
 * sets the visibility of each optional block on every call, so a recycled row keeps nothing from
 * the station it showed before. The blocks covered are the status cover, level icon, name and
 * address, operator and hours, parking, distance, fast and slow connector counts, fault and
 * offline counts, service tags in a nested flexbox list, and the price, discount and VIP-price
 * blocks. Level code 888 marks the activity pricing path, whose display also depends on the source
 * type passed to the constructor. Taps on the card and on the distance block are registered as
 * child clicks for the adapter's owner to handle.
 */
package com.eldaza.charge.mode.cg.charge.ui.searchresult;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eldaza.charge.mode.cg.charge.R;
import com.eldaza.charge.mode.cg.charge.router.ComponentService;
import com.eldaza.chezhubang.base.util.SchemeUtil;
import com.eldaza.chezhubang.base.utils.GlideUtils;
import com.eldaza.chezhubang.base.utils.ValueUtils;
import com.eldaza.chezhubang.base.view.flexbox.LayoutManagerFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 功能描述：搜索结果adapter
 * </p>
 *
 */
public class SearchStationListAdapter extends BaseQuickAdapter<ChargeStationSearchResult.ResultBean.ChargeStationDto, BaseViewHolder> {

    private static final String PRICE_FORMAT = "--";
    /**
     * Source type from the constructor. It is only compared with 0, and only for stations with
     * level code 888. Any nonzero value always shows the VIP logo with the suffixed price, while 0
     * lets the remaining activity uses decide.
     */
    private int mSourceType = 0;

    public SearchStationListAdapter(int sourceType) {
        // Every row inflates the same station-card layout.
        super(R.layout.charge_item_charge_list);
        mSourceType = sourceType;
    }

    @Override
    protected void convert(BaseViewHolder holder, ChargeStationSearchResult.ResultBean.ChargeStationDto item) {
        //设备状态的展示
        if (item.getStationStatus() == 50) {
            // setGone hides the view when passed false. Status 50 is the one value that hides the
            // cover; any other status shows it with the exception image and the status name.
            holder.setGone(R.id.coverRL, false);
        } else {
            ImageView statusIv = holder.getView(R.id.statusIV);
            holder.setGone(R.id.coverRL, true);
            GlideUtils.loadImage(mContext, statusIv, item.getStationExcImg());
            holder.setText(R.id.statusTV, item.getStationStatusName());
        }
        //等级图标展示
        if (TextUtils.isEmpty(item.getStationLevelImg())) {
            // With no level image the star icon is hidden rather than left showing another
            // station's image.
            holder.setGone(R.id.iv_star, false);
        } else {
            holder.setGone(R.id.iv_star, true);
            ImageView ivStar = holder.getView(R.id.iv_star);
            GlideUtils.loadImage(mContext, ivStar, item.getStationLevelImg());
        }
        //站点名称展示
        holder.setText(R.id.tv_station_name, item.getStationName());
        //站点地址展示
        holder.setText(R.id.tv_address, item.getAddress());
        //运营商展示、营业时间展示
        if (TextUtils.isEmpty(item.getOperatorName())) {
            // Operator and hours share one text view. If both are empty it gets an empty string,
            // and if only one is present it gets that value alone. If both are present they fill
            // charge_home_brand_time, operator first and hours second.
            if (TextUtils.isEmpty(item.getOpenTime())) {
                holder.setText(R.id.tv_station_brand_time, "");
            } else {
                holder.setText(R.id.tv_station_brand_time, item.getOpenTime());
            }
        } else {
            if (TextUtils.isEmpty(item.getOpenTime())) {
                holder.setText(R.id.tv_station_brand_time, item.getOperatorName());
            } else {
                holder.setText(R.id.tv_station_brand_time, String.format(mContext.getString(R.string.charge_home_brand_time),
                        item.getOperatorName(), item.getOpenTime()));
            }
        }
        //停车信息
        RelativeLayout rlPark = holder.getView(R.id.rl_park);
        String parkingDesc = item.getParkingDesc();
        if (!TextUtils.isEmpty(parkingDesc)) {
            holder.setText(R.id.tv_park, parkingDesc);
            rlPark.setVisibility(View.VISIBLE);
        } else {
            // The text is cleared as well as the row hidden, so a recycled row never keeps another
            // station's parking note.
            holder.setText(R.id.tv_park, "");
            rlPark.setVisibility(View.GONE);
        }
        //距离展示
        if (TextUtils.isEmpty(item.getDistance()) || item.getDistance().equals("0") || item.getDistance().equals("0.0")) {
            // Distance is hidden when it is empty or exactly "0" or "0.0". The check compares
            // strings, so a value such as "0.00" would still be shown through charge_distance.
            holder.setGone(R.id.ll_distance, false);
        } else {
            holder.setGone(R.id.ll_distance, true);
            holder.setText(R.id.tv_distance, String.format(mContext.getString(R.string.charge_distance), item.getDistance()));
        }
        //快充展示
        if (item.getDirectCount() > 0) {
            // The fast block appears only when the station has at least one fast connector. With 5
            // fast and 0 left it shows 0 and 5, with the left count in the faded color; 1 or more
            // left uses the normal color.
            holder.setGone(R.id.ll_quick, true);
            if (item.getDirectLeftCount() > 0) {
                holder.setTextColor(R.id.tv_quick_xian, ContextCompat.getColor(mContext, R.color.base_color_262626));
                holder.setTextColor(R.id.tv_quick_left, ContextCompat.getColor(mContext, R.color.base_color_262626));
            } else {
                holder.setTextColor(R.id.tv_quick_xian, ContextCompat.getColor(mContext, R.color.base_color_66262626));
                holder.setTextColor(R.id.tv_quick_left, ContextCompat.getColor(mContext, R.color.base_color_66262626));
            }
            holder.setText(R.id.tv_quick_left, item.getDirectLeftCount() + "");
            holder.setText(R.id.tv_quick_count, item.getDirectCount() + "");
        } else {
            holder.setGone(R.id.ll_quick, false);
        }
        //慢充展示
        if (item.getAlternateCount() > 0) {
            // Same rules as the fast block, driven by the slow connector counts.
            holder.setGone(R.id.ll_slow, true);
            if (item.getAlternateLeftCount() > 0) {
                holder.setTextColor(R.id.tv_slow_xian, ContextCompat.getColor(mContext, R.color.base_color_262626));
                holder.setTextColor(R.id.tv_slow_left, ContextCompat.getColor(mContext, R.color.base_color_262626));
            } else {
                holder.setTextColor(R.id.tv_slow_xian, ContextCompat.getColor(mContext, R.color.base_color_66262626));
                holder.setTextColor(R.id.tv_slow_left, ContextCompat.getColor(mContext, R.color.base_color_66262626));
            }
            holder.setText(R.id.tv_slow_left, item.getAlternateLeftCount() + "");
            holder.setText(R.id.tv_slow_count, item.getAlternateCount() + "");
        } else {
            holder.setGone(R.id.ll_slow, false);
        }
        //故障展示
        if (item.getFaultCount() > 0) {
            // Four cases feed one error line. Faults and offline both above 0 use the combined
            // format with the fault count first, so 2 and 1 fill it with "2" then "1". Only
            // faults, or only offline, use their own single-count format, and neither hides the
            // line.
            if (item.getOffLineCount() > 0) {
                holder.setGone(R.id.ll_error, true);
                holder.setText(R.id.tv_error, String.format(mContext.getString(R.string.charge_common_brand_fault_error), item.getFaultCount() + "",
                        item.getOffLineCount() + ""));
            } else {
                holder.setGone(R.id.ll_error, true);
                holder.setText(R.id.tv_error, String.format(mContext.getString(R.string.charge_common_brand_fault), item.getFaultCount() + ""));
            }
        } else {
            if (item.getOffLineCount() > 0) {
                holder.setGone(R.id.ll_error, true);
                holder.setText(R.id.tv_error, String.format(mContext.getString(R.string.charge_common_brand_error), item.getOffLineCount() + ""));
            } else {
                holder.setGone(R.id.ll_error, false);
            }
        }

        //服务标签展示
        RecyclerView rvServiceLabel = holder.getView(R.id.rv_station_service_label);

        List<ChargeStationSearchResult.ResultBean.ChargeStationDto.ChargeTagDto> stationTags = item.getStationTags();

        if (stationTags != null && stationTags.size() > 0) {
            // A fresh layout manager and tag adapter are created on every bind, so the nested list
            // never carries state from the row it was recycled from.
            rvServiceLabel.setLayoutManager(LayoutManagerFactory.createDefaultFlexboxLayoutManager(mContext, 2));
            SearchStationTagAdapter adapter = new SearchStationTagAdapter();
            rvServiceLabel.setAdapter(adapter);
            List<ChargeStationSearchResult.ResultBean.ChargeStationDto.ChargeTagDto> list = new ArrayList<>();
            for (int i = 0; i < stationTags.size(); i++) {
                ChargeStationSearchResult.ResultBean.ChargeStationDto.ChargeTagDto chargeTagDto = stationTags.get(i);
                // Tags of type 2 are dropped. A station whose only tags are type 2 still shows the
                // label list, but empty.
                if (chargeTagDto.getType() != 2) {
                    list.add(chargeTagDto);
                }
            }
            adapter.setNewData(list);
            adapter.setOnItemChildClickListener((adapter1, view, position) -> {
                // position indexes the filtered list held by the tag adapter, not stationTags, so
                // it matches the tag that was tapped.
                String redirectUrl = adapter.getData().get(position).getRedirectUrl();
                if (TextUtils.isEmpty(redirectUrl)) {
                    return;
                }
                // Only taps on a tag's root view navigate; a tag without a redirect URL has
                // already returned above.
                if (view.getId() == R.id.layout_root) {
                    // 跳转操作
                    if (SchemeUtil.INSTANCE.isNativeScheme(redirectUrl)) {
                        // Native-scheme URLs open in the app through startUri and HTTP URLs open
                        // in the web view; a URL matching neither does nothing.
                        SchemeUtil.INSTANCE.startUri(mContext, redirectUrl);
                    } else if (SchemeUtil.INSTANCE.isHttpScheme(redirectUrl)) {
                        ComponentService.providerPromotionsCaller(mContext).startWebViewActivity(redirectUrl).subscribe();
                    }
                }
            });
            rvServiceLabel.setVisibility(View.VISIBLE);
        } else {
            rvServiceLabel.setVisibility(View.GONE);
        }

        //Kd活动仅针对用户有效
        if (item.getLevelCode() == 888) {
            // Activity pricing for level 888. A nonzero source type, or source type 0 with
            // remaining uses other than 0, shows the VIP logo and the price with suffix. Source
            // type 0 with 0 remaining uses hides the logo and shows the plain formatted price.
            if (mSourceType != 0) {
                holder.setGone(R.id.iv_vip_price_logo, true);
                holder.setText(R.id.tv_kd_price, ValueUtils.onFormatPriceWithRichTextWithSuffix(item.getMemberPrice()));
            } else {
                //Kd活动剩余使用次数为0，直接展示折后价
                if (item.getVipRemainTimes() != 0) {
                    holder.setGone(R.id.iv_vip_price_logo, true);
                    holder.setText(R.id.tv_kd_price, ValueUtils.onFormatPriceWithRichTextWithSuffix(item.getMemberPrice()));
                } else {
                    holder.setGone(R.id.iv_vip_price_logo, false);
                    holder.setText(R.id.tv_kd_price, ValueUtils.onFormatPriceWithRichText(item.getMemberPrice()));
                }
            }
        } else {
            // Every other level shows the plain formatted price with no logo.
            holder.setGone(R.id.iv_vip_price_logo, false);
            holder.setText(R.id.tv_kd_price, ValueUtils.onFormatPriceWithRichText(item.getMemberPrice()));
        }
        //非VIP 会员存在减免
        if (!TextUtils.isEmpty(item.getReducePrice()) && (
                item.getLevelCode() == 888 ||
                        !isValidateVipStrategy(item.getVipPrice(), item.getLevelCode()))) {
            // isValidateVipStrategy is false for level 888, so this condition works out to a
            // non-empty reduce price with either level 888 or an empty VIP price. For example,
            // level 1 with VIP price "5.00" and reduce price "1.00" hides this discount and shows
            // the VIP block below.
            holder.setGone(R.id.fl_discount, true);
            holder.setText(R.id.tv_discount, item.getReducePrice());
        } else {
            holder.setGone(R.id.fl_discount, false);
        }
        //VIP价格存在，并不是kd活动，则展示
        if (isValidateVipStrategy(item.getVipPrice(), item.getLevelCode())) {
            // Shown only for stations other than 888 that have a VIP price, which means this block
            // and the discount block are never visible together.
            holder.setGone(R.id.fl_vip_strategy_price, true);
            holder.setText(R.id.tv_vip_strategy_price, item.getVipPrice());
        } else {
            holder.setGone(R.id.fl_vip_strategy_price, false);
        }
        //item跳转到电站
        holder.addOnClickListener(R.id.charge_item_station_card_root);
        // Card and distance taps are reported as child clicks; this adapter does not handle them
        // itself.
        holder.addOnClickListener(R.id.ll_distance);
    }

    /**
     * True only for a non-empty VIP price on a level other than 888.
     */
    private boolean isValidateVipStrategy(String vipPrice, int levelCode) {
        return !TextUtils.isEmpty(vipPrice) && levelCode != 888;
    }
}
