/*
 * Shows a bottom payment sheet: it loads payment methods through the presenter, lets the user tap
 * one and confirm, and closes on success, cancel, back press or a matching EventBus message.
 * onTouch sets the sheet frame's height by hand, resizing it between dialogMinHeight and
 * dialogMaxHeight while the finger moves. On release, checkUp, checkDown or scrollBack snaps the
 * frame to a size; in the expanded mode, drags and flings scroll the RecyclerView instead.
 * setParams must run before show, because onCreate reads price, orderId and forChannel.
 * dismissByTryCatch is the shared close path and also unregisters from EventBus.
 */
package com.zenvafen.czb.mode.pay.ui

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.zenvafen.czb.mode.pay.R
import com.zenvafen.czb.mode.pay.bean.PayTypeListEntity
import com.zenvafen.czb.mode.pay.bean.ZxPayEntity
import com.zenvafen.czb.mode.pay.common.RepositoryProvider
import com.eldaza.chezhubang.base.datatrack.TrackManager
import com.eldaza.chezhubang.base.entity.eventbus.EventMessageEntity
import com.eldaza.chezhubang.base.utils.toast.ToastBuilder
import com.eldaza.chezhubang.base.widget.dialog.LoadingDialog

import kotlin.math.abs

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject

/**
 * Acts as the presenter's view, as the touch listener of its own sheet frame, and as an
 * IUnitePayUtils, whose payCancel is called through super.
 */
class UnitePayDialog(private val activity: Activity) : Dialog(activity), UnitePayContract.View,
    View.OnTouchListener, IUnitePayUtils {
    /**
     * 是否启动了页面部分item滑动模式
     */
    private var recyclerViewScrollable: Boolean = false
    /**
     * True after checkUp and false after checkDown; it picks the size scrollBack restores and
     * decides whether a downward swipe closes the dialog or only collapses it.
     */
    private var dialogMaxHeightMode: Boolean = false
    private lateinit var flUnitePayType: UnitePayFrameLayout
    private lateinit var ivDialogState: ImageView
    private lateinit var rvPayType: RecyclerView
    /**
     * Copied from setParams' cancelable; when true, payFail, a non-forced payCancel and an event
     * code of -2 each close the dialog.
     */
    private var cancelFinish = false
    private var orderId: String? = ""
    private var price: String? = ""
    /**
     * A value of 3 sends confirm to uniteOrderPayAndAutoPay and any other value to orderPay; it is
     * also the argument of loadPayTypeList, where null falls back to 1.
     */
    private var forChannel: Int? = 1
    private var trackParams: Map<String, Any>? = null
    //父布局参数
    private lateinit var flPayTypeParam: FrameLayout.LayoutParams
    /**
     * Its message is fixed to py_loading_pay, so showLoading(message) shows it without using its
     * argument.
     */
    private val loadingDialog: LoadingDialog by lazy {
        LoadingDialog(
            context, false
        ).setMessage(context.getString(R.string.py_loading_pay))
    }
    /**
     * 最大高度（计算为（屏幕高度 - 导航栏高度）* 0.8）
     */
    private val dialogCouldMaxHeight by lazy {
        ((ScreenUtils.getScreenHeight() - BarUtils.getNavBarHeight()) * 0.8).toInt()
    }
    /**
     * 滑动判定最小距离，大于这一距离才会触发状态切换（展示列表后取弹窗最大高度的10%）
     */
    private var heightChangeCritical = 200
    /**
     * 价格布局高度
     */
    private val priceLayoutHeight = SizeUtils.dp2px(70f)

    /**
     * Price row plus 20dp; it is the RecyclerView's top margin and a term in both height formulas.
     */
    private val priceTitleHeight by lazy {
        priceLayoutHeight + SizeUtils.dp2px(20f)
    }

    private val payItemHeight by lazy {
        SizeUtils.dp2px(50f)
    }

    /**
     * 弹窗最大高度
     */
    private var dialogMaxHeight =
        ((ScreenUtils.getScreenHeight() - BarUtils.getNavBarHeight()) * 0.7).toInt()
    /**
     * Room for 4.65 rows plus the title, e.g. at 3x density 150px rows and a 270px title give
     * 697.5 + 270 = 967px.
     */
    private val dialogMinHeight: Int by lazy {
        (payItemHeight * 4.65f + priceTitleHeight).toInt()
    }
    /**
     * 滑动过程中存储上次滑动的recyclerView内的滑动距离
     */
    private var payRecyclerViewMoveY = 0F
    /**
     * Obtained on ACTION_DOWN and recycled and nulled on release; the safe calls let a MOVE with
     * no preceding DOWN skip velocity tracking.
     */
    private var tracker: VelocityTracker? = null
    /**
     * The view-relative down position feeds the MOVE delta, while payViewDownRawY (screen
     * coordinates) gives the total displacement on release.
     */
    private var payViewDownY = 0F
    private var payViewDownRawY = 0F
    /**
     * 快速滑动时RecyclerView的滚动距离
     */
    private val scrollDistance = 600
    /**
     * 支付Presenter
     */
    private val mPayDialogPresenter: UnitePayPresenter by lazy {
        UnitePayPresenter(this, RepositoryProvider.providerPromotionsRepository())
    }
    /**
     * 支付方式列表适配器
     */
    private val mPayTypeAdapter: UnitePayTypeListAdapter by lazy {
        UnitePayTypeListAdapter(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.py_dialog_pay)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // A full-screen window with a transparent background lets the sheet frame be sized freely
        // inside it.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        //点击取消
        findViewById<View>(R.id.iv_close).setOnClickListener {
            payCancel(activity.javaClass.name, true)
        }
        //弹窗状态箭头
        ivDialogState = findViewById(R.id.iv_dialog_state)
        //父布局
        flUnitePayType = findViewById(R.id.fl_paytype_parent)
        // This same params object is mutated for every later height change, and reassigning it to
        // the view triggers the relayout; the sheet starts collapsed.
        flPayTypeParam = flUnitePayType.layoutParams as FrameLayout.LayoutParams
        flPayTypeParam.height = dialogMinHeight
        flUnitePayType.layoutParams = flPayTypeParam
        //父布局的子View Recyclerview 和title在一个View内 对View作出监听
        flUnitePayType.setOnTouchListener(this)
        //价格
        val tvPrice = findViewById<TextView>(R.id.tv_final_price)
        val priceLayoutParams = tvPrice.layoutParams as FrameLayout.LayoutParams
        priceLayoutParams.height = priceLayoutHeight
        tvPrice.layoutParams = priceLayoutParams
        // The one-character prefix at index 0 to 1 gets an absolute 11sp size, while the digits
        // keep the TextView's own size.
        val dollarPrice = "\uffe5$price"
        val span = SpannableString(dollarPrice)
        val dollar_sp = SizeUtils.sp2px(11f)
        span.setSpan(
            AbsoluteSizeSpan(dollar_sp),
            0,
            1,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        tvPrice.text = span
        //RecyclerView状况 初始化
        rvPayType = findViewById<RecyclerView>(R.id.rv_paytype).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mPayTypeAdapter
            val layoutParams = this.layoutParams
            if (layoutParams is FrameLayout.LayoutParams) {
                layoutParams.topMargin = priceTitleHeight
            }
            this.layoutParams = layoutParams
        }
        //确认支付
        findViewById<View>(R.id.tv_pay_confirm).setOnClickListener {
            // orderId is checked before the selection, so a missing order shows its toast even
            // when nothing is chosen.
            val chooseItem = mPayTypeAdapter.chooseItem
            if (orderId.isNullOrEmpty()) {
                showToast(activity.getString(R.string.py_ecology_order_error))
                return@setOnClickListener
            }
            if (chooseItem == null) {
                showToast(activity.getString(R.string.py_select_pay_type_toast))
                return@setOnClickListener
            }
            if (forChannel == 3) {
                mPayDialogPresenter.uniteOrderPayAndAutoPay(
                    price ?: "",
                    orderId ?: "",
                    chooseItem.paymentMode
                )
            } else {
                mPayDialogPresenter.orderPay(
                    orderId ?: "",
                    chooseItem.paymentMode,
                    price ?: ""
                )
            }
            // Tracked only after both checks pass and the presenter call has been made.
            TrackManager.confirmPayClick(chooseItem.paymentMode, trackParams)
        }
        // The result arrives through showPaymentList, which sets the expanded height.
        mPayDialogPresenter.loadPayTypeList(forChannel ?: 1)
        //注册实现动作之间的监听
        EventBus.getDefault().register(this)
    }

    /**
     * Only stores values; onCreate reads them, so calling this after show changes nothing on
     * screen except later payment calls.
     */
    fun setParams(
        orderId: String? = "",
        price: String? = "",
        cancelable: Boolean = false,
        forChannel: Int? = 1,
        trackParams: Map<String, Any>? = null
    ) {
        this.orderId = orderId
        this.price = price
        this.cancelFinish = cancelable
        this.forChannel = forChannel
        this.trackParams = trackParams
    }

    /**
     * 0.展示支付方法
     */
    override fun showPaymentList(
        list: ArrayList<PayTypeListEntity.DataItem>
    ) {
        // Example: 6 items at 150px plus a 270px title plus 48px (16dp) gives 1218px; if the 0.8
        // cap is 1768, the threshold becomes 121 and the max 1218.
        mPayTypeAdapter.setNewData(list)
        val realDialogHeight =
            payItemHeight * mPayTypeAdapter.data.size + priceTitleHeight + SizeUtils.dp2px(16f)
        var realDialogMaxHeight = realDialogHeight

        if (realDialogHeight >= dialogCouldMaxHeight) {
            heightChangeCritical = (dialogCouldMaxHeight * 0.10).toInt()
            realDialogMaxHeight = dialogCouldMaxHeight
        } else {
            heightChangeCritical = (realDialogHeight * 0.10).toInt()
        }
        dialogMaxHeight = realDialogMaxHeight

        // Example: 3 items give 450 + 270 + 48 = 768, below a 967 minimum, so the max is raised to
        // 967, keeping max at or above min.
        if (realDialogMaxHeight < dialogMinHeight) {
            dialogMaxHeight = dialogMinHeight
        }

    }

    /**
     * Hands every argument unchanged to RealPayActivity.
     */
    override fun toPay(payType: String, param: String, pullParams: String?, tradeNo: String?, paySn: String?,orderId: String) {
        RealPayActivity.start(activity, payType, param, pullParams, tradeNo, paySn,orderId)
    }

    /**
     *支付方式选择弹窗
     */
    override fun showDigitalPayDialog() {
        // Replaces this sheet with the digital pay dialog; if that one is dismissed without
        // jumpPay set, a fresh UnitePayDialog with the same parameters is shown, because this
        // instance is already dismissed and unregistered.
        val digitalDialog = DigitalPayModeDialog(
            activity, orderId ?: "", price ?: ""
        )
        digitalDialog.setOnDismissListener {
            if (digitalDialog.jumpPay) {
                return@setOnDismissListener
            }
            UnitePayDialog(activity).apply {
                setParams(
                    this@UnitePayDialog.orderId,
                    this@UnitePayDialog.price,
                    this@UnitePayDialog.cancelFinish,
                    this@UnitePayDialog.forChannel,
                    this@UnitePayDialog.trackParams
                )
            }.show()
        }
        // Dismissed before the new dialog shows, so only one sheet is visible at a time.
        dismissByTryCatch()
        digitalDialog.show()
    }

    override fun paySuccess() {
        dismissByTryCatch()
    }

    override fun hideLoadingDelay() {
        // The no-argument Handler posts to the calling thread's Looper, hiding the loader 800ms
        // later.
        Handler().postDelayed({
            loadingDialog.hideLoading()
        }, 800)
    }

    /**
     * The interface default runs first; forceClose always closes, otherwise the dialog closes only
     * when cancelFinish is set.
     */
    override fun payCancel(fromClass: String, forceClose: Boolean) {
        super.payCancel(fromClass, forceClose)
        if (forceClose) {
            dismissByTryCatch()
        } else if (cancelFinish) {
            dismissByTryCatch()
        }
    }

    override fun payFail(fromClass: String) {
        if (cancelFinish) {
            dismissByTryCatch()
        }
    }

    override fun showToast(msg: String?) {
        // The application context keeps the toast independent of this dialog's window.
        ToastBuilder(context.applicationContext).setTitle(msg).show()
    }

    override fun showLoading(message: String) {
        loadingDialog.apply {
            show()
        }
    }

    override fun hideLoading() {
        loadingDialog.hideLoading()
    }

    override fun isActive(): Boolean {
        return false
    }

    override fun setPresenter(presenter: UnitePayContract.Presenter?) {

    }

    override fun showErrorMsg(msg: String?) {

    }

    override fun showLoading(msg: String?, cancelable: Boolean) {
    }

    override fun showMiniProgramPayError() {
    }

    override fun showMiniProgramPaySuccess() {
    }

    override fun showZxPayResult(zxPayEntity: ZxPayEntity) {
    }

    override fun showZxPayResultError() {
    }


    /**
     * MOVE either scrolls the list or resizes the frame; DOWN records the start points; UP/CANCEL
     * chooses between fling, snap, tap and restore.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                tracker?.addMovement(event)
                val eventMoveY = event.y - payViewDownY
                //列表未在顶部或手势向上，且处于列表滑动模式
                if ((recyclerViewScrollY != 0 || !(eventMoveY > 0)) && recyclerViewScrollable) {
                    //进入滑动模式 交给RecyclerView自行处理
                    makeRecyclerViewScroll(event.rawY)
                    return true
                }
                // Example: height 967 and a finger 30px above its down point give 997; the value
                // is capped at max, but below min it is clamped only when expanded, so a collapsed
                // sheet can shrink while being dragged down.
                var newHeight = (flPayTypeParam.height - eventMoveY).toInt()
                if (newHeight >= dialogMaxHeight) {
                    newHeight = dialogMaxHeight
                } else {
                    if (newHeight <= dialogMinHeight) {
                        if (dialogMaxHeightMode) {
                            newHeight = dialogMinHeight
                        }
                    }
                }
                flPayTypeParam.height = newHeight
                flUnitePayType.layoutParams = flPayTypeParam
                // Any resize turns list scrolling off until checkUp turns it back on.
                recyclerViewScrollable = false
                return true
            }
            MotionEvent.ACTION_DOWN -> {
                payViewDownRawY = event.rawY
                payRecyclerViewMoveY = event.rawY
                payViewDownY = event.y
                tracker = VelocityTracker.obtain()
                // Returning true here is what makes the frame receive the later MOVE and UP
                // events.
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Units of 1000 make yVelocity pixels per second.
                tracker?.computeCurrentVelocity(1000)
                val velocityY = tracker?.yVelocity ?: 0f
                tracker?.recycle()
                tracker = null
                val eventMoveY = event.rawY - payViewDownRawY
                //先判断特殊情况 滑动触发因子 快速滑动
                if (abs(velocityY) > 500 && recyclerViewScrollable) {
                    if (eventMoveY < 0) {
                        rvPayType.smoothScrollBy(
                            0, scrollDistance,
                            DecelerateInterpolator()
                        )
                        return true
                    } else if (eventMoveY > 0) {
                        rvPayType.smoothScrollBy(
                            0, -scrollDistance,
                            DecelerateInterpolator()
                        )
                        return true
                    }
                }
                //满足手势备置高度变换条件
                if (velocityY > 800 || abs(eventMoveY) > heightChangeCritical) {
                    // A scrolled list in scroll mode keeps its state instead of resizing.
                    if (recyclerViewScrollable && recyclerViewScrollY != 0) {
                        return true
                    }
                    if (eventMoveY < 0) {
                        checkUp()
                    } else if (eventMoveY > 0) {
                        checkDown()
                    }
                } else if (abs(eventMoveY) < 40) {//非滑动状态
                    // The screen coordinates are shifted into the RecyclerView's own space before
                    // hit testing, so a tap on the title matches no child.
                    val location = IntArray(2)
                    rvPayType.getLocationOnScreen(location)
                    val childAdapterPosition = rvPayType.findChildViewUnder(
                        (event.rawX - location[0]),
                        (event.rawY - location[1])
                    )
                    //点击项
                    if (childAdapterPosition != null) {
                        val position =
                            rvPayType.getChildAdapterPosition(childAdapterPosition)
                        setPayItemClickItem(position)
                    }
                    return true
                } else {//滑动量不达标 回到之前状态
                    if (recyclerViewScrollable && recyclerViewScrollY != 0) {
                        return true
                    }
                    // Example: with a threshold of 121, a slow 80px move is neither a snap nor a
                    // tap (80 is at least 40), so the height returns to its mode's size.
                    scrollBack()
                }
                tracker?.recycle()
                tracker = null
            }
        }
        // Other actions, such as extra pointers, are left unconsumed.
        return false
    }

    /**
     * 滚动RecyclerView
     */
    private fun makeRecyclerViewScroll(rawY: Float) {
        // Scrolls by the finger's change since the previous call, e.g. rawY dropping by 20 scrolls
        // the content 20px forward; the reference resets on each DOWN.
        val yOffset = -(rawY - payRecyclerViewMoveY)
        rvPayType.scrollBy(0, yOffset.toInt())
        payRecyclerViewMoveY = rawY
    }

    /**
     * 向下滑动事件处理函数
     */
    private fun checkDown() {
        // A downward swipe on the collapsed sheet closes it; on the expanded sheet it only
        // collapses.
        if (dialogMaxHeightMode.not()) {
            payCancel(activity.javaClass.name, true)
        } else {
            ivDialogState.setImageResource(R.drawable.pay_arrow_down)
            flPayTypeParam.height = dialogMinHeight
            flUnitePayType.layoutParams = flPayTypeParam
        }
        dialogMaxHeightMode = false
        recyclerViewScrollable = false
    }

    /**
     * 向上滑动事件处理函数
     */
    private fun checkUp() {
        dialogMaxHeightMode = true
        recyclerViewScrollable = true
        ivDialogState.setImageResource(R.drawable.pay_arrow_normal)
        // The early return skips a relayout, but the mode flags and arrow are always updated.
        if (flPayTypeParam.height == dialogMaxHeight) {
            return
        }
        flPayTypeParam.height = dialogMaxHeight
        flUnitePayType.layoutParams = flPayTypeParam
    }

    /**
     * 未触发状态切换，重置弹窗
     */
    private fun scrollBack() {
        // Restores the height for the current mode, discarding any partial drag.
        val currentHeight = if (dialogMaxHeightMode) {
            dialogMaxHeight
        } else {
            dialogMinHeight
        }
        flPayTypeParam.height = currentHeight
        flUnitePayType.layoutParams = flPayTypeParam
    }

    /**
     * 选择方式
     */
    private fun setPayItemClickItem(position: Int) {
        // Single selection: every row is unchecked first, and if getItem yields null nothing stays
        // checked.
        mPayTypeAdapter.resetAllData()
        mPayTypeAdapter.getItem(position)?.setChecked(true)
        mPayTypeAdapter.notifyDataSetChanged()
    }

    /**
     * 监听后退键
     */
    override fun onBackPressed() {
        // Back is always treated as a forced cancel, whatever cancelFinish is.
        payCancel(activity.javaClass.name, true)
    }

    /**
     * Estimates the offset by assuming every row is as tall as the first visible one; 0 means at
     * the top, no visible view, or a layout manager that is not linear.
     */
    private val recyclerViewScrollY: Int
        //recyclerview实现判断是否滑动到顶部
        get() {
            val layoutManager = rvPayType.layoutManager
            if (layoutManager is LinearLayoutManager) {
                val firstPosition = layoutManager.findFirstVisibleItemPosition()
                val firstVisibleItem = layoutManager.findViewByPosition(firstPosition) ?: return 0
                val top = firstVisibleItem.top
                val itemHeight = firstVisibleItem.height
                // Example: first visible position 2, height 150 and top -40 give 300 + 40 = 340.
                return (firstPosition) * itemHeight - top
            }
            return 0
        }

    /**
     * 关闭弹窗并注销EventBus，忽略关闭时的异常
     */
    private fun dismissByTryCatch() {
        // Any exception from dismiss is swallowed, and finally still unregisters; the isRegistered
        // check lets this run more than once.
        try {
            this.dismiss()
        } catch (e: Exception) {

        } finally {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this)
            }
        }
    }

    /**
     * Reacts only to "unitePayState" messages; JSONObject throws JSONException on null or non-JSON
     * data.
     */
    @Throws(JSONException::class)
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventShareResult(entity: EventMessageEntity<String>) {
        if (TextUtils.equals(entity.type, "unitePayState")) {
            val json = JSONObject(entity.data ?: "")
            // A missing code defaults to -2, so it closes only when cancelFinish is set; 0 always
            // closes, and any other code is ignored.
            when (json.optInt("code", -2)) {
                0 -> {
                    dismissByTryCatch()
                }
                -2 -> {
                    if (cancelFinish) {
                        dismissByTryCatch()
                    }
                }
            }
        }
    }
}
