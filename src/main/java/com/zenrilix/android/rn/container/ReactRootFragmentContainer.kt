/*
 * Hosts a React Native root view for one component inside a fragment, showing a loading image
 * until the view first displays and an error view if the bundle fails. The component name and
 * params travel through the fragment arguments; configView registers a token with
 * ReactActivityManager and ViewPushManager, logs tracking events, then installReactRootContainer
 * hands the params and token to CzbRn.install with display and exception callbacks. Resume, pause
 * and hidden changes map to onRnResume and onRnPause, which send componentDidAppear or
 * componentDidDisappear with the token once the view has displayed. onDestroyView tears the view
 * down and unregisters the token.
 */
package com.zenrilix.android.rn.container

import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import androidx.databinding.DataBindingUtil
import com.eldaza.chezhubang.android.base.rn.CzbRn
import com.eldaza.chezhubang.android.base.rn.bridge.EventEmitter
import com.eldaza.chezhubang.android.base.rn.bundleloader.InstallerCreator
import com.eldaza.chezhubang.android.base.rn.view.CzbReactView
import com.eldaza.chezhubang.android.base.rn.view.OnJsBundleExceptionHandler2
import com.eldaza.chezhubang.android.base.rn.view.OnReactRootViewDisplayCallback
import com.eldaza.chezhubang.android.base.rn.view.ReactViewParams
import com.eldaza.chezhubang.base.base.application.MyApplication
import com.eldaza.chezhubang.base.base.core.BaseAppFragment
import com.eldaza.chezhubang.base.utils.JsonUtils
import com.eldaza.chezhubang.base.utils.ReactActivityManager
import com.eldaza.chezhubang.base.viewpush.ViewPushManager
import com.facebook.react.ReactInstanceManager
import com.facebook.react.bridge.Arguments
import com.zenrilix.android.rn.R
import com.zenrilix.android.rn.databinding.RnCoreContainerBinding
import com.zenrilix.android.service.datatrace.DataTrackManager
import com.cyrivia.logger.tracker.api.LogTracker

/**
 * Argument keys written by newInstance and read back in configView.
 */
const val ARG_COMPONENT_NAME: String = "componentName"
const val ARG_PARAMS: String = "params"


open class ReactRootFragmentContainer: BaseAppFragment<Any>() {

    /**
     * Set to true after the first onHostResume call, so later resumes skip that call and only
     * resume the container view.
     */
    private var mIsResumed: Boolean = false

    private var mComponentName: String? = null
    private var mParams: Bundle? = null
    private var mReactInstanceManager: ReactInstanceManager? = null
    private lateinit var mToken: ReactActivityManager.Token
    private lateinit var mBindView: RnCoreContainerBinding
    /**
     * Stays false until the first onDisplay callback; until then the appear and disappear events
     * are not sent.
     */
    private var mRnDisplay: Boolean = false
    /**
     * Text placed in tvInfoError by showLoadPageErrorView.
     */
    private val ERROR_MSG: String = "加载失败"
    /**
     * Holds only the token and is the payload of both appear and disappear events; it is set in
     * configView before any event can be sent.
     */
    private lateinit var mArgs: Bundle
    /**
     * May be null; when set, its loadFail result decides whether the default error view is shown.
     */
    var onReactLoadListener:OnReactLoadListener?=null

    companion object{
        fun newInstance(componentName: String, params: Bundle): ReactRootFragmentContainer{
            val fragment = ReactRootFragmentContainer()
            var args = Bundle()
            args.putString(ARG_COMPONENT_NAME, componentName)
            args.putBundle(ARG_PARAMS, params)
            fragment.fragmentManager
            fragment.arguments = args
            return fragment
        }

        fun newInstance(url:String): ReactRootFragmentContainer{
            var uri = Uri.parse(url)
            // the component name is the url path without its leading '/'
            var path = uri.path?.substring(1, uri.path!!.length)?: throw NullPointerException()
            var params = Bundle()
            params.putString("url", url)
            return newInstance(path, params)
        }
    }

    override fun setContentView(): View {
        var view = layoutInflater.inflate(R.layout.rn_core_container, null)
        // A null binding throws here, since mBindView is lateinit and read by every later view
        // step.
        mBindView = DataBindingUtil.bind(view)?: throw NullPointerException()
        return view
    }

    override fun initData() {

    }



    override fun configView() {
        // The token is registered first because mToken is lateinit and is read by
        // installReactRootContainer, the event payload and onDestroyView.
        mToken = ReactActivityManager.getInstance().register(this, activity)
        ViewPushManager.register(mToken.token, mBindView.flContainer)
        mComponentName = arguments?.getString(ARG_COMPONENT_NAME)
        mParams = arguments?.getBundle(ARG_PARAMS)
        var params = Bundle()
        params.putString("token", mToken.token)
        mArgs = params

        val map:MutableMap<String, Any?> = HashMap()
        map["event_name"] = "ReactRootFragmentContainer_onCreate"
        map["bundle_name"] = mComponentName?:""
        DataTrackManager.newInstance().onClickDataTrackWithParams("AndroidHomeLifecycle", map)
        LogTracker.i("AndroidHomeLifecycle", JsonUtils.toJsonDisableHtmlEscaping(map))
        LogTracker.i("AndroidHomeLifecycle","url:"+ mParams?.getString("url"))
        visible(mBindView!!.ivLoading)
        // Install runs last, after mComponentName, mParams and mArgs are set.
        installReactRootContainer()
    }
    override fun isImmersionBarEnabled(): Boolean {
        return true
    }

    internal fun getReactContainerView(): CzbReactView {
        return this.mBindView.rnContainer
    }

    private fun installReactRootContainer() {
        val rnContainer = getReactContainerView()
        rnContainer.onCreate(requireActivity())
        // The token is added only when arguments carried params; if mParams was null, the fresh
        // Bundle created next carries no token.
        mParams?.putString("token", mToken.token)
        if (mParams == null) {
            mParams = Bundle()
        }
        val map:MutableMap<String, Any?> = HashMap()
        map["event_name"] = "ReactRootFragmentContainer_preinstall"
        map["bundle_name"] = mComponentName?:""
        DataTrackManager.newInstance().onClickDataTrackWithParams("AndroidHomeLifecycle", map)
        LogTracker.i("AndroidHomeLifecycle", JsonUtils.toJsonDisableHtmlEscaping(map))
        // The installer is chosen by component name and bound to rnContainer; the display and
        // error callbacks below report the outcome.
        CzbRn.install(
            InstallerCreator.get(mComponentName).create(rnContainer), ReactViewParams.Builder()
                .setParams(mParams!!)
                .setOnReactRootViewDisplayCallback(object : OnReactRootViewDisplayCallback {
                    override fun onDisplay() {
                        Log.e("displayTime111:","time:"+(System.currentTimeMillis() - MyApplication.startTime))
                        val map:MutableMap<String, Any?> = HashMap()
                        map["event_name"] = "ReactRootFragmentContainer_load_success"
                        map["bundle_name"] = mComponentName?:""
                        DataTrackManager.newInstance().onClickDataTrackWithParams("AndroidHomeLifecycle", map)
                        LogTracker.i("AndroidHomeLifecycle", JsonUtils.toJsonDisableHtmlEscaping(map))
                        this@ReactRootFragmentContainer.gone(
                            mBindView!!.ivLoading
                            , mBindView!!.llInfo)
                        // The first display sends componentDidAppear itself, because an earlier
                        // onRnResume ran while mRnDisplay was false and sent nothing.
                        if (!mRnDisplay) {
                            mRnDisplay = true
                            this@ReactRootFragmentContainer.sendComponentDidAppear()
                        }
                        if(onReactLoadListener != null){
                            onReactLoadListener!!.loadSuccess()
                        }
                    }
                })
                .setOnJsBundleExceptionHandler(object : OnJsBundleExceptionHandler2 {

                    // Both loading and failure paths first hide the loading image; here llInfo is
                    // left for showLoadPageErrorView.
                    override fun handleException(componentName: String?, errorCode: Int, errorMsg: String?) {
                        val map:MutableMap<String, Any?> = HashMap()
                        map["event_name"] = "ReactRootFragmentContainer_load_error"
                        map["bundle_name"] = mComponentName?:""
                        map["bundle_message"] = errorMsg
                        DataTrackManager.newInstance().onClickDataTrackWithParams("AndroidHomeLifecycle", map)
                        LogTracker.i("AndroidHomeLifecycle", JsonUtils.toJsonDisableHtmlEscaping(map))
                        this@ReactRootFragmentContainer.gone(mBindView!!.ivLoading)
                        // the error view is shown unless a listener handles the failure
                        var intercept = false
                        if (onReactLoadListener != null) {
                            // The listener receives this fragment and the fl_container id, and
                            // returns true to take over the failure display itself.
                            intercept = onReactLoadListener!!.loadFail(
                                this@ReactRootFragmentContainer
                                , R.id.fl_container
                                , componentName!!
                                , errorCode
                                , errorMsg!!)
                        }
                        if (!intercept) {
                            // Posting to the view runs the error view update on the UI thread
                            // through the view's message queue.
                            this@ReactRootFragmentContainer.getReactContainerView().post(Runnable { this@ReactRootFragmentContainer.showLoadPageErrorView() })
                        }
                    }
                })
                .build()
        )
        // Read after install; onRnResume and onDestroyView use it, and it stays null if install
        // throws.
        mReactInstanceManager = rnContainer.getReactInstanceManager()
    }

    internal fun showLoadPageErrorView() {
        this@ReactRootFragmentContainer.visible(mBindView!!.llInfo)
        mBindView!!.tvInfoError.setText(ERROR_MSG)
        mBindView!!.vInfoIcon.setBackgroundResource(R.drawable.rn_core_loading_error)
    }

    override fun onResume() {
        super.onResume()
        // A hidden fragment does not resume React; onHiddenChanged resumes it when shown.
        if (!isHidden) {
            this.onRnResume()
        }
    }

    override fun onPause() {
        super.onPause()
        if (!isHidden) {
            this.onRnPause()
        }
    }

    override fun addImmersionBarSettings() {
        super.addImmersionBarSettings()
        if (mImmersionBar != null) {
            mImmersionBar!!.statusBarDarkFont(true)
            mImmersionBar!!.fitsSystemWindows(false)
        }
    }

    /**
     * Hiding sends componentDidDisappear and showing resumes React and sends componentDidAppear,
     * mirroring onPause and onResume.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            this.onRnPause()
        } else {
            this.onRnResume()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Teardown order is destroy view, unregister token, remove from parent, detach root view,
        // host destroy; any exception is printed and skips the remaining steps.
        try {
            val rnContainer = getReactContainerView()
            rnContainer.onDestroy()
            ReactActivityManager.getInstance().unregister(mToken)
            ViewPushManager.unregister(mToken.token)
            val parent: ViewParent = rnContainer.getParent()
            if (parent != null) {
                (parent as ViewGroup).removeView(rnContainer)
            }

            mReactInstanceManager!!.detachRootView(rnContainer)
            if (mReactInstanceManager != null && activity != null) {
                mReactInstanceManager?.onHostDestroy(activity)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun onRnResume() {
        try {
            val rnContainer = getReactContainerView()
            rnContainer.onResume()
            // onHostResume needs both an instance manager and an attached activity, and runs once
            // per fragment because mIsResumed is never reset.
            if (mReactInstanceManager != null && activity != null && !mIsResumed) {
                mReactInstanceManager!!.onHostResume(activity)
                mIsResumed = true
            }

            // Sent on every resume, but sendComponentDidAppear returns early until the first
            // display.
            sendComponentDidAppear()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun sendComponentDidAppear() {
        if (!mRnDisplay) {
            return
        }
        EventEmitter.sendEvent("componentDidAppear", Arguments.fromBundle(mArgs))
    }

    private fun onRnPause() {
        try {
            // Pausing only notifies JavaScript; the container view and instance manager are not
            // paused here.
            sendComponentDidDisappear()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Mirrors sendComponentDidAppear, so events come in pairs only after the first display.
     */
    private fun sendComponentDidDisappear() {
        if (!mRnDisplay) {
            return
        }
        EventEmitter.sendEvent("componentDidDisappear", Arguments.fromBundle(mArgs))
    }



}
