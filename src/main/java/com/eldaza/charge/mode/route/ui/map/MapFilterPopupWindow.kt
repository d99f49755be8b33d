package com.eldaza.charge.mode.route.ui.map

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.eldaza.charge.mode.route.R

/**
 * The drop-down of one filter group below the map's search bar: its tags toggle, "重置" clears them,
 * "确定" keeps the choice and reports it; closing without "确定" drops the unconfirmed changes.
 */
class MapFilterPopupWindow private constructor(contentView: View, private val activity: Activity) : PopupWindow(contentView) {

    private val tagsView: LinearLayout = contentView.findViewById(R.id.ll_tags)
    private val bindCarView: View = contentView.findViewById(R.id.tv_bind_car)
    private var data: MapScreenTag.Result? = null
    private var position = 0
    private var confirmListener: ((String, Int, String, List<String>, Int) -> Unit)? = null
    private var bindCarListener: (() -> Unit)? = null
    private var checkListener: ((Boolean, Int) -> Unit)? = null
    private var hideListener: (() -> Unit)? = null

    init {
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        contentView.findViewById<View>(R.id.v_outside).setOnClickListener { dismiss() }
        bindCarView.setOnClickListener { bindCarListener?.invoke() }
        contentView.findViewById<View>(R.id.tv_reset).setOnClickListener {
            data?.tags?.forEach { it.checkFlag = false }
            showTags()
        }
        contentView.findViewById<View>(R.id.tv_confirm).setOnClickListener { confirm() }
    }

    fun setConfirmListener(listener: (chargeCategory: String, position: Int, chargeType: String, tagList: List<String>, tagItemSize: Int) -> Unit) {
        confirmListener = listener
    }

    fun setBindCarListener(listener: () -> Unit) {
        bindCarListener = listener
    }

    fun setCheckListener(listener: (check: Boolean, position: Int) -> Unit) {
        checkListener = listener
    }

    fun setHideListener(listener: () -> Unit) {
        hideListener = listener
    }

    /** The group to show; the "add a plate" tip is offered when the user has none. */
    fun setData(result: MapScreenTag.Result, showPlateNoTips: Boolean) {
        data = result
        bindCarView.visibility = if (showPlateNoTips) View.VISIBLE else View.GONE
        showTags()
    }

    /** Shows the group below the anchor; position is the group's place in the filter bar. */
    fun customShowAsDropDown(anchor: View, position: Int) {
        this.position = position
        showAsDropDown(anchor)
    }

    private fun showTags() {
        tagsView.removeAllViews()
        data?.tags?.forEach { tag ->
            val item = LayoutInflater.from(activity).inflate(R.layout.map_item_filter_tag, tagsView, false) as TextView
            item.text = tag.tagName
            item.isSelected = tag.checkFlag
            item.setOnClickListener {
                tag.checkFlag = !tag.checkFlag
                item.isSelected = tag.checkFlag
                checkListener?.invoke(data?.tags?.any { it.checkFlag } == true, position)
            }
            tagsView.addView(item)
        }
    }

    /**
     * Reports the label (the checked names, or the group's name when none is checked), the charge
     * type (the one checked tag's id without hyphens, else ""), the checked ids and the group's
     * screen type, under which the user's preference keeps them.
     */
    private fun confirm() {
        val result = data ?: return dismiss()
        val checked = result.tags.orEmpty().filter { it.checkFlag }
        result.tags.orEmpty().forEach { it.confirmFlag = it.checkFlag }
        val label = if (checked.isEmpty()) result.groupName else checked.joinToString(",") { it.tagName }
        val chargeType = if (checked.size == 1) checked[0].tagId?.replace("-", "") ?: "" else ""
        confirmListener?.invoke(label, position, chargeType, checked.mapNotNull { it.tagId }, result.screenType)
        dismiss()
    }

    override fun dismiss() {
        data?.tags?.forEach { it.checkFlag = it.confirmFlag }
        super.dismiss()
        hideListener?.invoke()
    }

    companion object {
        fun create(activity: Activity): MapFilterPopupWindow =
            MapFilterPopupWindow(LayoutInflater.from(activity).inflate(R.layout.map_popup_filter, null), activity)
    }
}
