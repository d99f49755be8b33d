/*
 * Binds a grouped list of car types in which title rows head groups of content rows, each row's
 * layout chosen by the item type its bean reports. Title rows show the group name, and only the
 * row at position 0 may also show the tip. Content rows show the type name and icon, plus a
 * quick-select icon and a check mark driven by fields that clearCheckState resets.
 */
package com.eldaza.charge.mode.cg.user.ui.selectcar

import android.widget.ImageView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eldaza.charge.mode.cg.user.R
import com.eldaza.chezhubang.base.utils.GlideUtils

class SelectCarAdapter : BaseMultiItemQuickAdapter<SelectCarTypeEntity.ResultBean.ItemsBean, BaseViewHolder>(
    ArrayList<SelectCarTypeEntity.ResultBean.ItemsBean>()){

    /**
     * Read only inside convert, so a change shows only once the first row is bound again.
     */
    var tip:String = ""

    companion object{
        const val TITLE = 0;
        const val CONTENT = 1;
    }


    init {
        addItemType(TITLE,R.layout.us_select_car_title_item)
        addItemType(CONTENT,R.layout.us_select_car_content_item)
    }

    override fun convert(helper: BaseViewHolder, item: SelectCarTypeEntity.ResultBean.ItemsBean) {
        when(helper.itemViewType)
        {
            TITLE -> {
                helper.setText(R.id.select_car_type,item.title)
                if(tip.isNullOrEmpty().not() && helper.adapterPosition == 0)
                {
                    helper.setText(R.id.descTV,tip)
                    helper.setVisible(R.id.descTV,true)
                }else{
                    helper.setVisible(R.id.descTV,false)
                }

            }
            CONTENT -> {
                helper.setText(R.id.tv_car_type,item.value)
                // The icon is loaded on every bind, since a recycled row still shows the icon of
                // the item it held before.
                GlideUtils.loadImage(mContext, helper.getView<ImageView>(R.id.car_type_icon), item.getIconUrl())
                item.setIconLoadFinish(true)
                if(item.selectExpressIconUrl.isNullOrEmpty().not())
                {
                    GlideUtils.loadCircleImage(helper.getView<ImageView>(R.id.checked_quick_icon), item.selectExpressIconUrl)
                }
                // setGone shows the view when its second argument is true and sets it GONE
                // otherwise, so the quick icon appears only with a URL and the check mark only on
                // checked items.
                helper.setGone(R.id.checked_quick_icon,item.selectExpressIconUrl.isNullOrEmpty().not())
                helper.setGone(R.id.car_selected,item.isChecked)
            }
        }
    }

    fun clearCheckState(clearExpressState:Boolean)
    {
        // Only changes the beans; rows already on screen keep their old state until the adapter is
        // notified.
        data.forEach { beans ->
            if(clearExpressState)
            {
              beans.selectExpressIconUrl = ""
                beans.children?.let {
                    for(item in it)
                    {
                        item.select = false
                    }
                }

            }
            beans.isChecked = false
        }
    }
}
