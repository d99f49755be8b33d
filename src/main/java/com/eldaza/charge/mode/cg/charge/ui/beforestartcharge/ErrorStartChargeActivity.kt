/*
 * Shows a failure screen after a charging start or stop attempt goes wrong, and picks one of three
 * panels from an error code. The code, station name and station id come from intent extras or from
 * a deep-link query, and are held in three fields. The views then get their text and click
 * handlers, and initData makes one panel visible. Each button except the back arrow records a
 * tracking event with the station id and name. Each button closes the page, some after opening the
 * home tab, the QR scanner or the order screen.
 */
package com.eldaza.charge.mode.cg.charge.ui.beforestartcharge

import android.Manifest
import android.content.Context
import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.blankj.utilcode.util.CacheMemoryUtils
import com.eldaza.charge.base.permissions.NSPermissions
import com.eldaza.charge.mode.cg.charge.R
import com.eldaza.charge.mode.cg.charge.databinding.ChargeActivityErrorBinding
import com.eldaza.charge.mode.cg.charge.router.ComponentService
import com.eldaza.charge.mode.cg.charge.ui.confirm.ConfirmOrderContract
import com.eldaza.chezhubang.base.base.TabState
import com.eldaza.chezhubang.base.base.core.BaseAppActivity
import com.eldaza.chezhubang.base.datatrack.TrackManager
import com.eldaza.chezhubang.base.permission.ReasonInterceptor
import com.eldaza.chezhubang.base.permission.RejectInterceptor
import com.eldaza.chezhubang.base.utils.ScreenUtils
import com.eldaza.chezhubang.base.utils.Utils
import com.eldaza.chezhubang.base.utils.manager.MMKVManager
import com.eldaza.chezhubang.base.widget.dialog.PermissionType
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
class ErrorStartChargeActivity : BaseAppActivity<ConfirmOrderContract.Presenter>() {

    private lateinit var mBinding: ChargeActivityErrorBinding
    /**
     * An empty string, not null, stands for a value that was not passed. With an empty code,
     * initData matches no branch.
     */
    private var errorCode = ""
    private var titleName = ""
    private var stationId = ""

    /**
     * Reads the three values from the intent extras. A missing key falls back to an empty string,
     * so later code never sees null.
     */
    override fun getIntentFromIntent() {
        intent?.extras?.apply {
            errorCode = getString(ERROR_CODE)?:""
            titleName = getString(TITLE_NAME)?:""
            stationId = getString(STATION_ID)?:""
        }
    }

    /**
     * Reads the same three keys from the URI query instead, so a link must use exactly errorCode,
     * titleName and station_id.
     */
    override fun getIntentFromScheme() {
        intent?.data?.apply {
            errorCode = getQueryParameter(ERROR_CODE)?:""
            titleName = getQueryParameter(TITLE_NAME)?:""
            stationId = getQueryParameter(STATION_ID)?:""
        }
    }

    override fun setContentView() {
        mBinding = DataBindingUtil.setContentView<ChargeActivityErrorBinding>(this,R.layout.charge_activity_error)
    }

    override fun configView() {
        TrackManager.bootFailurePageView(stationId,titleName)
        // Resets three shared in-memory cache entries to fixed values each time this page is
        // configured, overwriting whatever was stored under those keys.
        CacheMemoryUtils.getInstance().apply {
            put("accelerating", "")
            put("minuteCountDown", 90000)
            put("countDown", 90)
        }
        findViewById<TextView>(R.id.tv_station_name).text = titleName

        findViewById<TextView>(R.id.stop_error_time_out_result).text = "可能原因：\n充电订单获取异常；您的设备网络中断"
        findViewById<TextView>(R.id.start_error_time_out_result).text = "可能原因：\n未充电：请重新扫码或更换充电桩\n充电中：可耐心等待充电结束\n提前结束充电请联系客服"
        // The service hotline from persistent storage is appended after the fixed text. The colour
        // span below is applied to this combined string.
        findViewById<TextView>(R.id.tv_stop_message).text = "请拔枪后驶离当前车位，您的账单稍后自动结算\n如无法拔枪，请联系客服" + MMKVManager.getInstance().serviceHotLine

        findViewById<TextView>(R.id.tv_stop_message).run {
            val spannableString = SpannableString(text)
            // Colours the text from the first '4' character to the end. For example, "abc4xyz"
            // gets indices 3 to 7 coloured. With no '4', the text is set back unchanged.
            val indexStart = spannableString.indexOf("4")//标记开始的地方
            if (indexStart >= 0) {
                spannableString.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(this@ErrorStartChargeActivity, R.color.charge_color_4388ff)),
                    indexStart, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            text = spannableString
        }

        // onToHome finishes the activity before the tracking call, but the call still runs because
        // finish only schedules the close.
        findViewById<TextView>(R.id.tv_know).setOnClickListener {
            onToHome()
            TrackManager.bootFailurePageClick("启动超时_我知道了点击",stationId,titleName)
        }

        findViewById<TextView>(R.id.tv_scan).setOnClickListener {
            // The scanner opens only after the camera permission is granted, with both
            // interceptors attached to the request. On denial nothing happens and the page stays
            // open.
            NSPermissions.with(this)
                .permission(Manifest.permission.CAMERA)
                .addInterceptor(ReasonInterceptor(PermissionType.CAMERA))
                    .addInterceptor(RejectInterceptor(PermissionType.PERMISSION_CAMERA))
                .request { status ->
                    if (status.isGranted) {
                        val location = IntArray(2)
                        // The vertical offset is the second array entry plus 52 dp converted to
                        // pixels.
                        ComponentService.startScanActivityCaller(this)
                            .startQrScanActivity(
                                null, location[1] + ScreenUtils.dip2px(this, 52f)
                            )
                            .subscribe()
                        TrackManager.bootFailurePageClick("启动失败页_再次扫码",stationId,titleName)
                        // Finishing here removes this page from the back stack, so leaving the
                        // scanner does not return to it.
                        finish()
                    }
                }
        }

        findViewById<TextView>(R.id.tv_back_home).setOnClickListener {
            onToHome()
            TrackManager.bootFailurePageClick("启动失败页_返回首页",stationId,titleName)
        }

        // Opens the order screen, records the click and closes this page.
        findViewById<TextView>(R.id.tv_check_order).setOnClickListener {
            ComponentService.providerOrderCaller(this).startOrderActivity().subscribe()
            TrackManager.bootFailurePageClick("结束超时_查看订单点击",stationId,titleName)
            finish()
        }

        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }

        // A tap anywhere on the stop message, not just on the coloured part, calls Utils.call.
        findViewById<TextView>(R.id.tv_stop_message).setOnClickListener {
            onClickCall()
        }
    }

    /**
     * "1", "2" and "3" each hide the other two panels and show one. Any other code, including an
     * empty one, changes no visibility, so the layout's defaults remain.
     */
    override fun initData() {
        when(errorCode) {
            "1"->{
                gone(findViewById(R.id.start_time_out_layout),findViewById(R.id.stop_time_out_layout))
                visible(findViewById(R.id.start_error_layout))
            }
            "2"->{
                gone(findViewById(R.id.start_error_layout),findViewById(R.id.stop_time_out_layout))
                visible(findViewById(R.id.start_time_out_layout))
            }
            "3"->{
                gone(findViewById(R.id.start_error_layout),findViewById(R.id.start_time_out_layout))
                visible(findViewById(R.id.stop_time_out_layout))
            }
        }
    }

    /**
     * Asks the main screen to switch to the home tab, passing the tab's state as a string, then
     * closes this page.
     */
    private fun onToHome() {
        ComponentService.providerMainCaller(this)
            .changeMainTab(TabState.TAB_HOME.state.toString())
            .subscribe()
        finish()
    }

    private fun onClickCall() {
        Utils.call(this)
    }

    companion object{
        private const val ERROR_CODE = "errorCode"
        private const val TITLE_NAME = "titleName"
        /**
         * These keys are shared by the extras writer below and by both readers above. A rename
         * made here applies to all three places.
         */
        private const val STATION_ID = "station_id"

        /**
         * Stores all three arguments as string extras, which getIntentFromIntent reads back under
         * the same keys.
         */
        fun startActivity(context: Context,errorCode:String, titleName:String,stationId: String) {
            context.startActivity(Intent(context, ErrorStartChargeActivity::class.java).apply {
                putExtra(ERROR_CODE,errorCode)
                putExtra(TITLE_NAME,titleName)
                putExtra(STATION_ID,stationId)
            })
        }
    }
}
