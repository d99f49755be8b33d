/*
 * Shows the splash advert and then hands control back to the host through a callback. configView
 * either skips straight ahead or preloads the advert image. On a successful load it starts a
 * three-second countdown on mHandler and wires the skip and advert-click handlers. Every route
 * onward goes through jumpToNextPage, which clears pending handler messages and invokes the
 * listener registered with setOnListener. If no listener is set, nothing happens when the fragment
 * wants to move on.
 */
package com.eldaza.charge.splashboot

import android.os.Handler
import android.os.Message
import android.view.View
import android.text.TextUtils
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.BarUtils
import com.eldaza.charge.R
import com.eldaza.charge.component.ComponentService
import com.eldaza.charge.databinding.AppFragmentSplashAdBinding
import com.eldaza.chezhubang.base.base.core.BaseAppFragment
import com.eldaza.chezhubang.base.datatrack.TrackManager
import com.eldaza.chezhubang.base.util.SchemeUtil
import com.eldaza.chezhubang.base.util.SplashBootSpManager
import com.eldaza.chezhubang.base.utils.GlideUtils

/**
 *@description：开屏广告页
 */
class SplashAdFragment : BaseAppFragment<Any?>() {

    private lateinit var mBinding: AppFragmentSplashAdBinding
    /**
     * Stays null until setOnListener is called.
     */
    private var listener: (() -> Unit)? = null

    override fun setContentView(): View {
        BarUtils.setNavBarVisibility(requireActivity(),false)
        val view = View.inflate(mContext, R.layout.app_fragment_splash_ad, null)
        // The non-null assertion throws if the inflated view has no data binding.
        mBinding = DataBindingUtil.bind<AppFragmentSplashAdBinding>(view)!!
        return view
    }

    override fun onResume() {
        super.onResume()
        // Hides the navigation bar again every time the fragment returns to the foreground, not
        // only when the view is created.
        BarUtils.setNavBarVisibility(requireActivity(),false)
    }

    override fun initData() {
    }

    override fun configView() {
        // Skips the advert on the first app open or when no advert is available. TRIGGER_JUMP goes
        // through the handler, so the jump runs after this method returns.
        if (SplashBootSpManager.isFirstOpen() || !SplashAdvertManager.hasAdvert()) {
            //不是第一次进入App时有广告图展示，
            mHandler.sendEmptyMessage(TRIGGER_JUMP)
        } else {
            // Read once and shared by the click tracking below and the show tracking after the
            // preload call.
            var adverResource = SplashAdvertManager.getAdResource()
            visible(mBinding.ivSplashAdvert)

            SplashAdvertManager.showPreloadSplashAdvertImage(requireContext(), mBinding.ivSplashAdvert,mBinding.tvAdvert, 0, object : GlideUtils.OnImagePreloadCallback {
                override fun onPreloadSuccess() {
                    visible(mBinding.llAdvertBottomLogo,mBinding.tvJumpAdvert,mBinding.ivSplashAdvert)
                    //倒计时 3 秒
                    val msg = mHandler.obtainMessage(TRIGGER_DELAY_JUMP)
                    // Starting at 3, each tick shows "3秒跳过", "2秒跳过" and "1秒跳过" one second apart,
                    // then "跳过", and jumps when the count reaches 0.
                    msg.arg1 = 3
                    mHandler.sendMessage(msg)
                    // 点击跳过
                    mBinding.tvJumpAdvert.setOnClickListener {
                        // jumpToNextPage removes the pending countdown message, so the timed jump
                        // does not fire a second time.
                        mHandler.sendEmptyMessage(TRIGGER_JUMP)
                    }
                    // 点击广告
                    mBinding.ivSplashAdvert.setOnClickListener {
                        val jumpUrl = SplashAdvertManager.getSplashAdvertJumpLinkUrl()
                        // An empty link makes the click do nothing, including no tracking. A link
                        // that is neither native nor http still gets tracked but does not
                        // navigate.
                        if (!TextUtils.isEmpty(jumpUrl)) {
                            if (SchemeUtil.isNativeScheme(jumpUrl)){
                                // The splash is left, with the countdown cancelled and the
                                // listener run, before the target page is started.
                                jumpToNextPage()
                                SchemeUtil.startUri(requireActivity(),  jumpUrl)
                            }else if (SchemeUtil.isHttpScheme(jumpUrl)){
                                jumpToNextPage()
                                ComponentService.getPromotionsCaller(context)
                                        .startWebViewActivity(jumpUrl)
                                        .subscribe()
                            }

                            if (adverResource != null && adverResource.result != null && adverResource.result.size > 0) {
                                //资源点击
                                TrackManager.resourceClick(
                                        SplashAdvertManager.getSplashEntity(adverResource)?.getId(), "App开屏广告",
                                        SplashAdvertManager.getSplashEntity(adverResource)?.getAdName(),
                                        "App开屏广告", SplashAdvertManager.getSplashEntity(adverResource)?.getLink(),
                                        SplashAdvertManager.getSplashEntity(adverResource).getAdTagType() == 1)
                            }
                        }
                    }
                }

                override fun onPreloadException() {
                    // A failed image load moves on immediately, so the user never waits on a blank
                    // advert.
                    mHandler.sendEmptyMessage(TRIGGER_JUMP)
                }
            })

            // The show event is recorded as soon as the preload starts, whether or not the image
            // later loads.
            if (adverResource != null && adverResource.result != null && adverResource.result.size > 0) {
                //资源展示
                TrackManager.resourceShow(
                        SplashAdvertManager.getSplashEntity(adverResource)?.getId(), "App开屏广告",
                        SplashAdvertManager.getSplashEntity(adverResource)?.getAdName(),
                        "App开屏广告", SplashAdvertManager.getSplashEntity(adverResource)?.getLink(),
                        SplashAdvertManager.getSplashEntity(adverResource).getAdTagType() == 1)
            }
        }
    }

    /**
     * The no-argument Handler uses the looper of the thread that creates the fragment.
     */
    internal val mHandler: Handler = object : Handler() {

        /**
         * 倒计时秒数低于此值时跳转
         */
        val TRIGGER_JUMP_CONDITION = 1

        override fun handleMessage(msg: Message) {
            when (msg.what) {
                TRIGGER_DELAY_JUMP -> {
                    // Schedules the next tick only while the count is at least 1, so the chain
                    // stops after the tick that shows 0.
                    if (msg.arg1 >= TRIGGER_JUMP_CONDITION) {
                        val newMsg = obtainMessage(TRIGGER_DELAY_JUMP)
                        newMsg.arg1 = msg.arg1 - 1
                        sendMessageDelayed(newMsg, 1000)
                    }

                    mBinding.tvJumpAdvert.text = if (msg.arg1 > 0) {
                        msg.arg1.toString() + "秒跳过"
                    } else "跳过"
                    if (msg.arg1 < TRIGGER_JUMP_CONDITION) {
                        jumpToNextPage()
                    }
                }
                TRIGGER_JUMP -> jumpToNextPage()
            }
        }
    }

    /**
     * 广告页多彩广告点击或超时 跳入下一页面
     */
    internal fun jumpToNextPage() {
        // Drops every queued countdown or jump message, so a pending message cannot trigger a
        // later jump.
        mHandler.removeCallbacksAndMessages(null)
        listener?.invoke()
    }

    fun setOnListener(listener: () -> Unit) {
        this.listener = listener
    }

    override fun onDestroyView() {
        // Cleared before the view is torn down so no queued tick touches mBinding after the view
        // is gone.
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    companion object {

        /**
         * 延时跳过
         */
        private val TRIGGER_DELAY_JUMP = 0
        /**
         * 不延时跳晚广告Fragment
         */
        private val TRIGGER_JUMP = 1
    }
}
