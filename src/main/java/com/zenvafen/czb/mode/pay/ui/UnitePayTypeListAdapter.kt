/*
 * Binds payment modes as single-choice rows, each with an icon, an optional description and a
 * check mark driven by the item's isChecked flag. Tapping a row clears every flag, sets its own
 * and redraws the list, and chooseItem reads back the first checked item. Icons load once through
 * Glide and are cached on the item with their aspect ratio, so later binds reuse them and size the
 * view from the stored ratio.
 */
package com.zenvafen.czb.mode.pay.ui

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenvafen.czb.mode.pay.R
import com.zenvafen.czb.mode.pay.bean.PayTypeListEntity
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class UnitePayTypeListAdapter(context: Context) : BaseQuickAdapter<PayTypeListEntity.DataItem, BaseViewHolder>(R.layout.py_item_payment) {
    fun resetAllData() {
        for (dataItem in data) {
            dataItem.isChecked = false
        }
    }

    /**
     * 获取选中的支付方式
     */
    val chooseItem: PayTypeListEntity.DataItem?
        get() {
            // Returns the first checked item, or null when none is checked.
            for (dataItem in data) {
                if (dataItem.isChecked) {
                    return dataItem
                }
            }
            return null
        }


    override fun convert(helper: BaseViewHolder, item: PayTypeListEntity.DataItem) {
        val ivPayIcon = helper.getView<ImageView>(R.id.iv_icon)
        // The tag ties the view to this item, so a load that finishes after the view was recycled
        // for another row does not overwrite that row's icon.
        ivPayIcon.setTag(item)
        if (item.payIcon == null) {
            // Clearing first keeps a recycled view from showing the previous row's icon while this
            // one loads.
            ivPayIcon.setImageDrawable(null)
            try {
                Glide.with(mContext).load(item.url).into(object : SimpleTarget<Drawable>() {
                    override fun onResourceReady(resource: Drawable, glideAnimation: Transition<in Drawable>?) {
                        // The ratio is width over height; for example, a 60x20 image gives 3.0.
                        val ratio = resource.getIntrinsicWidth().toFloat() / resource.getIntrinsicHeight()
                        if (ivPayIcon.getTag() === item) {
                            setPayIcon(ivPayIcon, ratio, resource)
                        }
                        // The icon is cached even when the view has moved on, so the next bind of
                        // this item takes the else branch without reloading.
                        item.ratio = ratio
                        item.payIcon = resource
                    }
                })
            } catch (e: Exception) {
            }
        } else {
            setPayIcon(ivPayIcon, item.ratio, item.payIcon)
        }
        helper.setText(R.id.tv_payment_des, item.desc)
        val view = helper.getView<TextView>(R.id.tv_payment_des)
        // An empty or null description hides the text view, so it takes no space.
        view.setVisibility(if (TextUtils.isEmpty(item.desc)) View.GONE else View.VISIBLE)
        if (item.isChecked) {
            helper.setImageResource(R.id.view_check, R.drawable.py_model_selected)
        } else {
            helper.setImageResource(R.id.view_check, R.drawable.py_model_unselected)
        }
        helper.getView<View>(R.id.payment_parent).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                NBSActionInstrumentation.onClickEventEnter(v)
                // Clearing all flags before setting this one keeps at most one row checked, and
                // notifyDataSetChanged redraws every check mark.
                resetAllData()
                item.isChecked = true
                notifyDataSetChanged()
                NBSActionInstrumentation.onClickEventExit()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        })
    }

    /**
     * Height is fixed at 22dp and width follows the ratio; with ratio 3.0 and 22dp equal to 66px,
     * the view becomes 198x66px.
     */
    fun setPayIcon(ivPay: ImageView, drawableRatio: Float, resource: Drawable?) {
        val dp2px = SizeUtils.dp2px(22f)
        val params = ivPay.getLayoutParams()
        val width = (drawableRatio * dp2px).toInt()
        params.width = width
        params.height = dp2px

        ivPay.setLayoutParams(params)
        ivPay.setImageDrawable(resource)
    }


}
