package com.eldaza.charge.mode.order.ui.invoicelist

import android.widget.CheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eldaza.charge.mode.order.R
import com.eldaza.charge.mode.order.ui.bean.OrderInvoiceListBean.ResultBean.RecordsBean

/** The orders of one list; on list 0 each row has a check box and rows can be selected. */
class OrderInvoiceAdapter(private val fragIndex: Int) : BaseQuickAdapter<RecordsBean, BaseViewHolder>(R.layout.ord_item_invoice_order) {

    private val checked = mutableSetOf<RecordsBean>()

    override fun convert(helper: BaseViewHolder, item: RecordsBean) {
        helper.setText(R.id.tvInvoiceStation, item.stationName)
                .setText(R.id.tvInvoiceTime, item.endTime)
                .setText(R.id.tvInvoiceMoney, "${item.payMoney}元")
                .setGone(R.id.cbInvoiceOrder, fragIndex == 0)
        helper.getView<CheckBox>(R.id.cbInvoiceOrder).isChecked = item in checked
    }

    /** Selects the row at this position, or unselects it when it was selected. */
    fun setItemChecked(position: Int) {
        val item = data[position]
        if (!checked.remove(item)) checked.add(item)
        notifyItemChanged(position)
    }

    /** The selected orders, in list order. */
    fun getSaveDataList(): List<RecordsBean> = data.filter { it in checked }

    fun clearAllItemChecked() {
        checked.clear()
        notifyDataSetChanged()
    }

    fun setAllItemChecked() {
        checked.addAll(data)
        notifyDataSetChanged()
    }
}
