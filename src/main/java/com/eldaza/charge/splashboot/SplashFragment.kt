/*
 * Shows the first-launch privacy consent screen and hands control to a callback supplied by the
 * caller once the user agrees. configView builds the consent text with one clickable span for each
 * BASIC_USER_PROTOCOL entry. It wires the confirm button to record agreement and move on, and the
 * quit button to open the guest home page. A protocol listener registered with SplashBootSpManager
 * also moves on when agreement is reported elsewhere. setOnListener must be called before
 * agreement, since jumpToNextPage does nothing without a callback.
 */
package com.eldaza.charge.splashboot

import android.graphics.Color
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.blankj.utilcode.util.SpanUtils
import com.eldaza.charge.R
import com.eldaza.charge.databinding.AppFragmentStartBinding
import com.eldaza.chezhubang.base.base.core.BaseAppFragment
import com.eldaza.chezhubang.base.util.OnUserProtocolChangedListener
import com.eldaza.chezhubang.base.util.SplashBootSpManager
import com.eldaza.chezhubang.base.widget.dialog.BASIC_USER_PROTOCOL
import com.jakewharton.rxbinding.view.RxView
import com.sankuai.waimai.router.Router
import com.sankuai.waimai.router.core.UriRequest

import java.util.concurrent.TimeUnit

import rx.android.schedulers.AndroidSchedulers

/**
 * 闪屏页
 *
 */
class SplashFragment : BaseAppFragment<Any?>() {
    private lateinit var mBinding : AppFragmentStartBinding
    /**
     * 进入下一页的回调
     */
    private var listener: (() -> Unit)? = null

    /**
     * Holds the same instance added in configView, so onDestroyView can unregister exactly that
     * object.
     */
    private var protocolListener: OnUserProtocolChangedListener? = null

    override fun setContentView(): View {
        val view = View.inflate(mContext, R.layout.app_fragment_start, null)
        val binding = DataBindingUtil.bind<ViewDataBinding>(view)
        // bind returns null when the inflated layout is not a data-binding layout; this turns that
        // case into an immediate crash.
        if (binding == null) {
            throw NullPointerException()
        } else {
            mBinding = binding as AppFragmentStartBinding
            return view
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroyView() {
        // Unregistering here stops the manager from calling back into a fragment whose views are
        // gone.
        protocolListener?.let { SplashBootSpManager.removeOnUserProtocolChangedListener(it) }
        protocolListener = null
        super.onDestroyView()
    }
    override fun initData() {
    }
    override fun configView() {
        val protocolListener = object : OnUserProtocolChangedListener {
            override fun onAgree() {
                // The listener removes itself first, so later agree events no longer reach this
                // fragment.
                SplashBootSpManager.removeOnUserProtocolChangedListener(this)
                jumpToNextPage()
            }
        }
        this.protocolListener = protocolListener
        SplashBootSpManager.addOnUserProtocolChangedListener(protocolListener)

        // throttleFirst passes only the first tap in each one-second window, so a rapid double tap
        // opens the guest home page once.
        RxView.clicks(mBinding.quitTV).throttleFirst(1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe {
            Router.startUri(UriRequest(requireActivity(), "fleetingpower://dynamic-business/home?pageType=GuestModeHomePage"))
        }

        val utils = SpanUtils.with(mBinding.tvContent)
        utils.append("感谢您对星驰平台一直以来的信任！\n")
            .append("\n")
            .append("星驰APP属于新能源汽车找站/充电工具类APP，我们非常重视您的隐私保护和个人信息保护，特别提示您阅读并充分理解“星驰用户服务协议”和“星驰个人信息保护及隐私政策”各条款。\n")
            .append("\n")
            .append("我们会严格按照法律规定收集和处理您的个人信息，未经您同意，我们不会提供给任何第三方进行使用。我们会采用业界领先的安全措施保护您的个人信息安全。您可以阅读")
        // Joins the names like a list: with three items, index 0 gets no prefix, index 1 gets 、
        // and index 2 (size - 1) gets 和, giving A、B和C; one item gets no separator.
        BASIC_USER_PROTOCOL.forEachIndexed { index, it ->
            if (index != 0) {
                utils.append(if (index == BASIC_USER_PROTOCOL.size - 1) "和" else "、")
            }
            // setClickSpan applies to the text just appended, colouring it without underline and
            // sending taps to a ProtocolClickListener for that item.
            utils.append(it.name).setClickSpan(Color.parseColor("#ff4d00"), false, ProtocolClickListener(it,utils,this))
        }
        // create must come last, because it builds the styled text and sets it on tvContent, the
        // view that SpanUtils.with was given.
        utils.append("全文了解详细信息。您同意仅代表您知悉和同意使用一键找桩、扫码充电、在线支付基本业务功能时我们收集、处理相关必要信息，不代表您同意我们收集、处理非必要个人信息。\n")
            .append("\n")
            .append("如您同意，请点击“同意”开始接受我们的服务。")
            .create()

        mBinding.confirmTV.setOnClickListener {
            // Agreement is recorded through SplashBootSpManager before the callback runs.
            SplashBootSpManager.afterAgreeOpen()
            jumpToNextPage()
        }
    }

    private fun jumpToNextPage() {
        // Does nothing while no callback has been set.
        listener?.invoke()
    }

    fun setOnListener(listener: () -> Unit) {
        this.listener = listener
    }
}
