package com.eldaza.charge.mode.common.widget

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.eldaza.charge.mode.common.R
import com.eldaza.charge.mode.common.bean.MapChargeStationInfo
import com.eldaza.chezhubang.base.utils.ValueUtils

/**
 * The station card at the bottom of the station map: name, address, route distance and price,
 * with share and collect buttons. It adds itself to the given parent.
 */
class MapCardView(context: Context, parent: ViewGroup) : FrameLayout(context) {

    private val tvName: TextView
    private val tvAddress: TextView
    private val tvDistance: TextView
    private val tvPrice: TextView
    private val tvCollect: TextView
    private var info: MapChargeStationInfo? = null
    private var shareClick: (() -> Unit)? = null
    private var collectClick: ((String, Int) -> Unit)? = null

    init {
        View.inflate(context, R.layout.common_map_card_view, this)
        tvName = findViewById(R.id.tv_card_name)
        tvAddress = findViewById(R.id.tv_card_address)
        tvDistance = findViewById(R.id.tv_card_distance)
        tvPrice = findViewById(R.id.tv_card_price)
        tvCollect = findViewById(R.id.tv_card_collect)
        findViewById<View>(R.id.tv_card_share).setOnClickListener { shareClick?.invoke() }
        tvCollect.setOnClickListener {
            // Asks to collect a station that is not collected, and to drop one that is.
            info?.let { collectClick?.invoke(it.stationId ?: "", if (it.isCollection == 1) 0 else 1) }
        }
        visibility = View.GONE
        parent.addView(this, ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).let {
            if (parent is android.widget.RelativeLayout) android.widget.RelativeLayout.LayoutParams(it).apply {
                addRule(android.widget.RelativeLayout.ALIGN_PARENT_BOTTOM)
            } else it
        })
    }

    fun setShareClick(click: () -> Unit) {
        shareClick = click
    }

    fun setCollectClick(click: (String, Int) -> Unit) {
        collectClick = click
    }

    /** The route's length in metres. */
    fun setDiscount(distance: Float) {
        tvDistance.text = "距您" + ValueUtils.getPercent(distance / 1000, 1) + "km"
    }

    fun setMapChargeStationInfo(info: MapChargeStationInfo) {
        this.info = info
        tvName.text = info.name
        tvAddress.text = info.address
        tvPrice.text = ValueUtils.onFormatPriceWithRichText(info.czbPrice)
        setCollect(info.isCollection)
        visibility = View.VISIBLE
    }

    /** 1 collected, 0 not. */
    fun setCollect(isCollection: Int) {
        info?.isCollection = isCollection
        tvCollect.text = if (isCollection == 1) "已收藏" else "收藏"
    }
}
