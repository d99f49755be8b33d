/*
 * Hosts the app's main screen: a bottom tab bar with a centre scan button, covered at start-up by
 * a splash, guide or splash-ad fragment. configView builds the navigation first, then either runs
 * splash then guide (first run) or the splash ad, and both paths end in inflateMainView,
 * startFinished, checkJump and hiding the splash container. The presenter requests made in
 * initMainData come back through showLimitTask, showWhiteList, showSafety and appUpgrade, and most
 * of these results are saved to the key-value store. An upgrade check is polled every 5 seconds
 * until a non-null result arrives. Event-bus messages, new intents and push URLs change tabs,
 * badges and login state through the shared controller, which initNavigation must assign before
 * any of them run.
 */
package com.eldaza.charge.activity

import android.Manifest
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction

import com.blankj.utilcode.util.AppUtils
import com.bytedance.hume.readapk.HumeSDK
import com.eldaza.charge.R
import com.eldaza.charge.activity.controller.FragmentMgr
import com.eldaza.charge.activity.controller.HomeNavigationAction
import com.eldaza.charge.activity.controller.MainFragmentController
import com.eldaza.charge.activity.controller.MapNavigationAction
import com.eldaza.charge.activity.controller.MineNavigationAction
import com.eldaza.charge.activity.controller.VipNavigationAction
import com.eldaza.charge.app.tasks.YouZanTask
import com.eldaza.charge.base.permissions.NSPermissions
import com.eldaza.charge.base.permissions.OnPermissionCallback
import com.eldaza.charge.base.permissions.PermissionStatus
import com.eldaza.charge.bean.OrderResult
import com.eldaza.charge.repository.RepositoryProvider
import com.eldaza.charge.service_user.UserService
import com.eldaza.charge.service_user.call.OnLoginStateChangeListener
import com.eldaza.charge.service_user.gylogin.KuaiDianGYLogin
import com.eldaza.charge.splashboot.GuidFragment
import com.eldaza.charge.splashboot.SplashAdFragment
import com.eldaza.charge.splashboot.SplashFragment
import com.eldaza.charge.view.navigationbar.NavigationGroup
import com.eldaza.charge.view.navigationbar.NavigationItemView
import com.eldaza.charge.view.navigationbar.createScanView
import com.eldaza.chezhubang.android.base.rn.CzbRn
import com.eldaza.chezhubang.android.base.rn.bridge.EventEmitter
import com.eldaza.chezhubang.base.base.application.MyApplication
import com.eldaza.chezhubang.base.base.core.BaseAppActivity
import com.eldaza.chezhubang.base.comm.AppManager
import com.eldaza.chezhubang.base.datatrack.TrackManager
import com.eldaza.chezhubang.base.entity.Safety
import com.eldaza.chezhubang.base.entity.UpGrade
import com.eldaza.chezhubang.base.entity.eventbus.DialogDismissEvent
import com.eldaza.chezhubang.base.entity.eventbus.EventMessageEntity
import com.eldaza.chezhubang.base.entity.eventbus.MainGuideShowEvent
import com.eldaza.chezhubang.base.entity.eventbus.RedPackageEvent
import com.eldaza.chezhubang.base.permission.ReasonInterceptor
import com.eldaza.chezhubang.base.permission.RejectInterceptor
import com.eldaza.chezhubang.base.permission.UserProtocolInterceptor
import com.eldaza.chezhubang.base.router.ComponentService
import com.eldaza.chezhubang.base.startmanager.StartManager
import com.eldaza.chezhubang.base.startup.Startup
import com.eldaza.chezhubang.base.util.SchemeUtil
import com.eldaza.chezhubang.base.util.SplashBootSpManager
import com.eldaza.chezhubang.base.utils.AppUtil
import com.eldaza.chezhubang.base.utils.DialogUtils
import com.eldaza.chezhubang.base.utils.IsFirstOpenAppManager
import com.eldaza.chezhubang.base.utils.JsonUtils
import com.eldaza.chezhubang.base.utils.ScreenUtils
import com.eldaza.chezhubang.base.utils.devices.MiitManager
import com.eldaza.chezhubang.base.utils.manager.MMKVManager
import com.eldaza.chezhubang.base.widget.asyncinflate.AsyncInflateManager
import com.eldaza.chezhubang.base.widget.dialog.PermissionType
import com.eldaza.chezhubang.base.widget.dialog.UpgradeDialog
import com.zenrilix.android.rn.modal.TabBean
import com.zenrilix.android.service.datatrace.DataTrackManager
import com.zenrilix.android.service.map.LocationService
import com.ishumei.smantifraud.SmAntiFraud
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.cyrivia.logger.tracker.api.LogTracker
import com.sankuai.waimai.router.Router
import com.sankuai.waimai.router.core.UriRequest
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.youzan.androidsdk.YouzanSDK

import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

import me.jessyan.autosize.AutoSizeCompat

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import rx.Observable
import rx.Subscription

/**
 * Serves as the MainContract view and as the order-status dialog callback, whose buttons arrive in
 * left() and right().
 */
@NBSInstrumented
class MainAppActivity : BaseAppActivity<MainContract.Presenter>(), MainContract.View, DialogUtils.OrderStatusCallback {
    /**
     * Set on the first back press and cleared by a timer 2000 ms later; a second back press while
     * it is true finishes the activity.
     */
    private var isExitApplication = false
    private var mCurrentTime: Long = 0//当前的系统时间
    /**
     * Assigned in init(); showLimitTask and hideLimitTask use it, so they must run after init.
     */
    private lateinit var mLimitTask: ImageView
    private lateinit var mSplashFragmentContainer: View
    /**
     * Assigned at the end of initNavigation; every tab switch, tab visibility change and badge
     * update goes through it.
     */
    private lateinit var controller: MainFragmentController
    /**
     * Holds the 5-second upgrade poll. dismissUpdateSubscribe only unsubscribes and never sets
     * this back to null, so once set, neither start point opens a second poll.
     */
    private var updateSubscribe: Subscription? = null
    /**
     * Created only while null, on the first result asking for an upgrade, so the activity shows at
     * most one upgrade dialog.
     */
    private var upgradeDialog: UpgradeDialog? = null
    /**
     * Main-looper handler for the delayed promotion requests; onDestroy drops all its pending
     * callbacks.
     */
    private val handler: Handler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * Source tag from the launch payload, a new intent's extras or a scheme query, and empty when
     * absent. The tab actions receive whatever value it holds when initNavigation runs.
     */
    private var intentSource: String = ""
    /**
     * Swaps tab fragments inside fl_layout_container; all four navigation actions share this one
     * instance.
     */
    private val fragmentMgr: FragmentMgr = FragmentMgr(supportFragmentManager, R.id.fl_layout_container)
    /**
     *  登录状态改成监听
     */
    private var loginStateChangeListener: OnLoginStateChangeListener? = null
    /**
     *  该任务的key
     */
    private var limitKey: String = ""

    /**
     * Stops the upgrade poll if it is still running; a null or already stopped subscription is
     * left alone.
     */
    private fun dismissUpdateSubscribe() {
        updateSubscribe?.let {
            if (!it.isUnsubscribed) {
                it.unsubscribe()
            }
        }
    }

    /**
     * Handles intents delivered to this existing instance: extras first, then the data URI, then
     * any push URL. When both extras and URI carry a tab, the URI's showIndex runs last and wins.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let {
            onNewIntentFromIntent(it)
        }
        intent?.let {
            onNewIntentFromScheme(it)
        }
        handlePushIfNeeded(intent)
    }

    /**
     * The tab must be a decimal string, because parseInt throws on anything else. Source is
     * overwritten with "" when absent, e.g. extras {tab="2"} give showIndex(2) and an empty
     * source.
     */
    private fun onNewIntentFromIntent(intent: Intent) {
        val bundle = intent.extras
        if (null != bundle) {
            val value = bundle.getString(VALUE_TAB, "")
            intentSource = bundle.getString(VALUE_SOURCE) ?: ""
            if (!TextUtils.isEmpty(value)) {
                controller.showIndex(java.lang.Integer.parseInt(value))
            }
        }
    }

    /**
     * Same rule as the extras, but read from the URI query, e.g. ...?tab=1&source=push gives
     * showIndex(1) and source "push"; with no data URI nothing changes.
     */
    private fun onNewIntentFromScheme(intent: Intent) {
        val uri = intent.data ?: return
        val value = uri.getQueryParameter(VALUE_TAB) ?: ""
        intentSource = uri.getQueryParameter(VALUE_SOURCE) ?: ""
        if (value.isNotEmpty()) {
            controller.showIndex(java.lang.Integer.parseInt(value))
        }
    }

    override fun setContentView() {
        setContentView(R.layout.app_activity_main)
    }

    /**
     * Uses a view pre-inflated under the "main" key when one is available; any exception falls
     * back to ordinary inflation of the same layout.
     */
    override fun setContentView(layoutResID: Int) {
        try {
            val v = AsyncInflateManager.getInstance().getInflatedView(this, layoutResID, null, "main", layoutInflater)
            setContentView(v)
        } catch (e: Exception) {
            super.setContentView(layoutResID)
        }
    }

    override fun getIntentFromIntent() {
    }

    /**
     * Takes the source query parameter from a payload URL; a missing or empty value becomes "".
     */
    private fun parseSource(url: String) {
        val uri = Uri.parse(url)
        val param = uri.getQueryParameter("source")
        intentSource = if (TextUtils.isEmpty(param)) "" else param!!
    }

    override fun getIntentFromScheme() {
    }

    /**
     * Runs the start-up sequence. The source is parsed before initNavigation so the tab actions
     * get it, and the navigation is built before either splash path so controller exists when they
     * finish.
     */
    override fun configView() {
        // Set true here and false in onDestroy, bracketing the life of this screen.
        RouterProxyActivity.setMainInit(true)
        mCurrentTime = System.currentTimeMillis()
        val mIntent = intent
        if (mIntent != null) {
            val bundle = mIntent.extras
            if (bundle != null) {
                // Here the launch payload is read only for its source; checkJump opens it later.
                val url = bundle.getString("payload")
                if (url != null) {
                    parseSource(url)
                }
            }
        }
        mSplashFragmentContainer = findViewById(R.id.splash_fragment)
        initNavigation()
        // First-run path: splash, then guide, then the main view. On this path init() waits for
        // the guide callback, while the ad path calls init() immediately.
        if (SplashBootSpManager.isAgreeOpen()) {
            val mSplashFragment = SplashFragment()
            replaceFragment(this@MainAppActivity, R.id.splash_fragment, mSplashFragment)
            window.decorView.setBackgroundColor(Color.WHITE)
            // When the splash finishes, the guide replaces it in the same container and the
            // first-open flag is saved.
            mSplashFragment.setOnListener {
                // 引导图
                val mGuidFragment = GuidFragment()
                replaceFragment(this@MainAppActivity, R.id.splash_fragment, mGuidFragment)
                SplashBootSpManager.afterFirstOpen()
                mGuidFragment.setVisibleFragment(object : GuidFragment.VisibleFragment {
                    // Runs whatever isFlag is, in the same order as the ad path; init comes before
                    // inflateMainView because it assigns mLimitTask and registers the login
                    // listener.
                    override fun isVisibleFragment(isFlag: Boolean) {
                        init()
                        inflateMainView()
                        StartManager.getInstance().startFinished()
                        checkJump()
                        runOnUiThread { gone(mSplashFragmentContainer) }
                    }
                })
            }
        } else {
            // 直接跳转主页
            CzbRn.preloadBundle("home", 2)
            // Ad path: the home bundle is preloaded and init() runs while the ad is still showing,
            // so the main view is ready behind it.
            val mSplashAdFragment = SplashAdFragment()
            replaceFragment(this@MainAppActivity, R.id.splash_fragment, mSplashAdFragment)
            init()
            window.decorView.setBackgroundColor(Color.WHITE)
            mSplashAdFragment.setOnListener {
                // The ad fragment is removed with a close transition before the main data loads.
                removeFragment(this@MainAppActivity, mSplashAdFragment)
                inflateMainView()
                StartManager.getInstance().startFinished()
                checkJump()
                runOnUiThread { gone(mSplashFragmentContainer) }
            }
        }
        // Starts the upgrade poll on both paths, so appUpgrade results can arrive while a splash
        // is still shown.
        requestAppUpdate()
    }

    /**
     * Builds the four bottom tabs plus the centre scan view, and tracks one show event per tab
     * name.
     */
    private fun initNavigation() {
        val navigationBar: NavigationGroup =(findViewById(R.id.ng_bottom))
        val controller = MainFragmentController(navigationBar)
        val navigationList = listOf(
                HomeNavigationAction(this, intentSource, fragmentMgr),
                MapNavigationAction(this, intentSource, fragmentMgr),
                VipNavigationAction(this, fragmentMgr),
                MineNavigationAction(this, intentSource, fragmentMgr) { this.hideLimitTask() }
        )
        navigationList.forEach { navigationAction ->
            val data = navigationAction.data
            DataTrackManager.newInstance()
                .onShowDataTrackWithParams("home_tab_show", mutableMapOf<String, Any?>().apply {
                    put("button_name", data.name)
                })
        }
        // The scan button goes through the order check in requestCamera instead of opening the
        // scanner directly.
        val scanView = createScanView(this).apply {
            setOnClickListener {
                TrackManager.homeTabClick("扫码充电")
                onStartCharge()
            }
        }
        controller.setNavigation(navigationList, scanView)
        this.controller = controller
    }

    /**
     * Reapplies a 375-wide design density on every main-thread resource access, so layouts scale
     * the same way on any screen; off the main thread the resources come back unchanged.
     */
    override fun getResources(): Resources {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            AutoSizeCompat.autoConvertDensity(super.getResources(), 375f, true)
        }
        return super.getResources()
    }

    /**
     * Must run before anything touches mLimitTask.
     */
    internal fun init() {
        mLimitTask = findViewById(R.id.iv_limit_task)
        initMainView()
    }

    /**
     *  界面初始化
     */
    internal fun inflateMainView() {
        // The first post waits for the decor view's queue and the second adds one more main-looper
        // turn, so data loading starts after work already queued there.
        window.decorView.post {
            Handler(Looper.getMainLooper()).post {
                initMainData()
                lazyInit()
                preloadSplashAdvert()
            }
        }
    }

    /**
     * Goes through onceLocation to splashPermission, which asks the presenter for the splash
     * advert only while the activity is not destroyed.
     */
    internal fun preloadSplashAdvert() {
        onceLocation(false)
    }

    /**
     * Runs the deferred start-up task list, which holds a single task here.
     */
    internal fun lazyInit() {
        Startup.Tasks(this).apply {
            addTask(YouZanTask())
        }.run {
            create().start()
        }
    }


    /**
     * Commits synchronously, so the fragment is attached before the caller goes on (e.g. to
     * setOnListener); state loss is tolerated.
     */
    internal fun replaceFragment(activity: FragmentActivity, id: Int, fragment: Fragment) {
        val transaction = activity.supportFragmentManager.beginTransaction()
        transaction.replace(id, fragment)
        transaction.commitNowAllowingStateLoss()
    }

    /**
     * Logs the device ABIs, registers the login listener, then handles any push URL on the launch
     * intent. initLoginListener must come first, or a null listener would be registered.
     */
    private fun initMainView() {
        mutableMapOf<String, Any?>().apply {
            put("event_name", "onCreate")
            put("supported_abis_type", Build.SUPPORTED_ABIS.joinToString(","))
            put("abi1_type", Build.CPU_ABI)
            put("abi2_type", Build.CPU_ABI2)
        }.let {
            DataTrackManager.newInstance().onClickDataTrackWithParams("AndroidHomeLifecycle", it)
            LogTracker.i("AndroidHomeLifecycle", JsonUtils.toJsonDisableHtmlEscaping(it))
        }
        initLoginListener()
        UserService.registLoginSucceeListener(loginStateChangeListener)
        // Push handling for the launch intent; onNewIntent covers later intents.
        handlePushIfNeeded(intent)
    }

    /**
     * Needs controller from initNavigation. The presenter is constructed with this activity as its
     * view before the mPresenter requests below, and each result returns through one of the View
     * callbacks.
     */
    internal fun initMainData() {
        recordFirstOpen()
        MainPresenter(this, this, RepositoryProvider.providerAppRepository())
        // Always selects the first tab when data loading starts.
        controller.showIndex(0)
        mPresenter?.whitelist()
        mPresenter?.safety()
        mPresenter?.getBaiduMapConfig()
        // The limited-time task is fetched only for logged-in users; a later login success
        // requests it again.
        onRequestLimitTask()
        uploadDeviceInfo()
        HumeSDK.getChannel(this)
        HumeSDK.getVersion()
        checkLastVersion()
    }

    /**
     * Opens the launch payload once start-up finishes: native schemes go to the scheme router,
     * http schemes to the web view, and anything else is ignored.
     */
    internal fun checkJump() {
        val payload = intent?.getStringExtra("payload")
        Log.i("mainUrl", "$payload")
        payload?.apply {
            if (SchemeUtil.isNativeScheme(this)) {
                SchemeUtil.startUri(this@MainAppActivity, this)
            } else if (SchemeUtil.isHttpScheme(this)) {
                ComponentService.providerPromotionsCaller(this@MainAppActivity)
                    .startWebViewActivity(this)
                    .subscribe()
            }
        }
    }

    /**
     * Opens push_url from the given intent through the scheme router; it is called for the launch
     * intent and for each new intent.
     */
    private fun handlePushIfNeeded(intent: Intent?) {
        val mIntent = intent ?: return
        val payload = mIntent.getStringExtra("push_url")
        payload?.let { SchemeUtil.startUri(this, it) }
    }

    /**
     * 检查版本，判断是否为更新版本
     */
    private fun checkLastVersion() {
        // An empty stored version means the first run after install and is reported as an install.
        // A different stored version is reported as an update together with the stored autoUpdate
        // flag; an equal version reports nothing.
        val lastVersion = MMKVManager.getInstance().lastVersion
        if (lastVersion.isEmpty()) {
            TrackManager.kdAppInstall(AppUtils.getAppVersionName(), AppUtil.getChannelName(this))
        } else if (lastVersion != AppUtils.getAppVersionName()) {
            val autoUpdate = MMKVManager.getInstance().autoUpdate
            TrackManager.kdAppUpdate(AppUtils.getAppVersionName(), AppUtil.getChannelName(this), lastVersion, autoUpdate)
        }
        // Stored afterwards so the next start compares against this version. autoUpdate is reset
        // to true, and only the upgrade dialog's confirm sets it false, so that is the value the
        // next update report carries.
        MMKVManager.getInstance().lastVersion = AppUtils.getAppVersionName()
        MMKVManager.getInstance().autoUpdate = true
    }

    private fun uploadDeviceInfo() {
        // A background thread waits 5 s before collecting identifiers, keeping this off the
        // start-up path; missing identifiers are sent as empty strings.
        Thread(Runnable {
            Thread.sleep(5000)
            val smOaid = MiitManager.getInstance().getOaid()
            mPresenter?.deviceInfoUpload(
                SmAntiFraud.getDeviceId() ?: "",
                AppUtil.getAndroidID(this@MainAppActivity) ?: "",
                "0",
                AppUtil.getIMEI(this@MainAppActivity) ?: "",
                smOaid ?: ""
            )
        }).start()
    }

    /**
     * 获取限时任务
     */
    private fun onRequestLimitTask() {
        if (UserService.checkLogin()) mPresenter?.limitTask()
    }

    /**
     * The isRegistered check lets repeated onStart calls register with the event bus only once.
     */
    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Logs a resume event and the time elapsed since the application started.
     */
    override fun onResume() {
        super.onResume()
        mutableMapOf<String, Any?>().apply {
            put("event_name", "onResume")
        }.let {
            DataTrackManager.newInstance().onClickDataTrackWithParams("AndroidHomeLifecycle", it)
            LogTracker.i("AndroidHomeLifecycle", JsonUtils.toJsonDisableHtmlEscaping(it))
        }
        val displayTime = System.currentTimeMillis() - MyApplication.startTime
        Log.e("displayTime111:", "activity time:$displayTime")
    }

    override fun onPause() {
        super.onPause()
        // Location updates stop whenever the screen leaves the foreground.
        LocationService.stopLocation()
    }

    /**
     * Releases what start-up registered: event bus, login listener, pending handler posts and the
     * upgrade poll.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        UserService.unRegistLoginStateListener(loginStateChangeListener)
        handler.removeCallbacksAndMessages(null)
        dismissUpdateSubscribe()
        RouterProxyActivity.setMainInit(false)
    }

    /**
     * Called back by the Mine tab action. It marks the current task key as seen, so showLimitTask
     * hides that key from then on; with no key it does nothing.
     */
    private fun hideLimitTask() {
        if (!TextUtils.isEmpty(limitKey)) {
            MMKVManager.getInstance().setLimitTask(limitKey)
            gone(mLimitTask)
        }
    }

    override fun initData() {
    }

    private fun onStartCharge() {
        TrackManager.stationChargeCodeClick("底部导航栏")
        requestCamera()
    }

    /**
     * Status 1 or 3 from the stored order shows the order dialog, whose buttons call left() or
     * right(). Any other value, including -1 for no stored order, goes straight to the camera.
     */
    private fun requestCamera() {
        val orderStatus = getOrderStatus()
        if (orderStatus == 1 || orderStatus == 3) {
            val status = if (orderStatus == 1) "充电中" else "待支付"
            TrackManager.orderStatusDialogShow(status)
            DialogUtils.showOrderStatusDialog(this, orderStatus, this)
        } else {
            toCharge()
        }
    }

    /**
     * Reads the last order saved as JSON and returns -1 when none is stored.
     */
    private fun getOrderStatus(): Int {
        var orderStatus = -1
        val res = MMKVManager.getInstance().orderResult
        if (!TextUtils.isEmpty(res)) {
            val orderResult = JsonUtils.fromJson(res, OrderResult::class.java)
            orderStatus = orderResult.orderStatus
        }
        return orderStatus
    }


    /**
     * Continues to scanning. The tracking label reuses getOrderStatus, so any status other than 1
     * is labelled as pending payment.
     */
    override fun left() {
        toCharge()
        val status = if (getOrderStatus() == 1) "充电中" else "待支付"
        TrackManager.orderStatusClick(status, "继续扫码")
    }

    /**
     * Opens the stored order: status 1 goes to the charging page with its orderId, and any other
     * status to the confirm page with orderId and payType. With no stored order it does nothing.
     */
    override fun right() {
        val res = MMKVManager.getInstance().orderResult
        if (!TextUtils.isEmpty(res)) {
            val orderResult = JsonUtils.fromJson(res, OrderResult::class.java)
            if (orderResult.orderStatus == 1) {
                TrackManager.orderStatusClick("充电中", "去查看")
                jumpPage("fleetingpower://dynamic-business/charging?pageType=ChargingProcess&state=3&orderId=" + orderResult.orderId)
            } else {
                TrackManager.orderStatusClick("待支付", "去支付")
                jumpPage("fleetingpower://dynamic-business/ConfirmOrder?pageType=ConfirmOrderPage&orderId=${orderResult.orderId}&payType=${orderResult.payType}&requireLogin=true")
            }
        }
    }

    private fun jumpPage(uri: String) {
        Router.startUri(UriRequest(this, uri))
    }

    /**
     * The camera request passes through the user-protocol, reason and reject interceptors in that
     * order. Only a granted status continues; any other result ends here without a message.
     */
    private fun toCharge() {
        NSPermissions.with(this).permission(Manifest.permission.CAMERA)
            .addInterceptor(UserProtocolInterceptor())
            .addInterceptor(ReasonInterceptor(PermissionType.CAMERA))
            .addInterceptor(RejectInterceptor(PermissionType.PERMISSION_CAMERA))
            .request(object : OnPermissionCallback {
                override fun onResult(status: PermissionStatus) {
                    if (status.isGranted) {
                        cameraAccess()
                    }
                }
            })
    }

    /**
     * Logged-in users open the QR scanner with half the screen width and the full height; others
     * are sent to login and must press scan again afterwards.
     */
    private fun cameraAccess() {
        if (UserService.checkLogin()) {
            Router.callMethod("/startQrScan", this, ScreenUtils.getScreenWidth(this) / 2, ScreenUtils.getScreenHeight(this), "底部栏")
        } else {
            KuaiDianGYLogin.gylogin(this, "")
        }
    }

    /**
     * @param key 限时任务的key
     */
    override fun showLimitTask(key: String) {
        if (MMKVManager.getInstance().getLimitTask(key)) {
            limitKey = ""
            gone(mLimitTask)
        } else {
            limitKey = key
            visible(mLimitTask)
        }
    }

    /**
     * A null or empty list is stored as an empty string, anything else as JSON.
     */
    override fun showWhiteList(whiteList: List<String>?) {
        if (whiteList == null || whiteList.isEmpty()) {
            MMKVManager.getInstance().whiteList = ""
        } else {
            MMKVManager.getInstance().whiteList = JsonUtils.toJson(whiteList)
        }
    }

    /**
     * Uses the same convention: null is stored as an empty string.
     */
    override fun showSafety(safeResult: Safety.Result?) {
        if (null == safeResult) {
            MMKVManager.getInstance().safety = ""
        } else {
            MMKVManager.getInstance().safety = JsonUtils.toJson(safeResult)
        }
    }

    /**
     * Receives the upgrade poll result. A null result is ignored and polling goes on, while any
     * non-null result stops the poll. compareAppVersion returning 1 shows a cancellable dialog, 2
     * a forced one, and 0 schedules a promotion 200 ms later; other values do nothing.
     */
    override fun appUpgrade(upGrade: UpGrade?) {
        if (upGrade?.result == null) {
            return
        }
        dismissUpdateSubscribe()
        when (AppUtil.compareAppVersion(upGrade.result.minVersion, upGrade.result.version, AppUtil.getVersionName(this))) {
            1 -> {
                if (null == upgradeDialog) {
                    upgradeDialog = UpgradeDialog(this).setDownloadUrl(upGrade.result.url)
                        .setOnCancelClickListener(View.OnClickListener {
                            EventBus.getDefault().post(DialogDismissEvent("updateDialogCancel"))
                            TrackManager.updateDialogCancelClick(AppUtils.getAppVersionName(), AppUtil.getChannelName(this))
                        }).setForceUpgrade(false).setOnConfirmClickListener(View.OnClickListener {
                            TrackManager.updateDialogConfirmClick(AppUtils.getAppVersionName(), AppUtil.getChannelName(this))
                            // This false is what checkLastVersion reports with the next version
                            // change.
                            MMKVManager.getInstance().autoUpdate = false
                        }).setUpdateDescription(upGrade.result.description)
                    if (upgradeDialog != null && !upgradeDialog!!.onShowing()) {
                        upgradeDialog?.show()
                        TrackManager.updateDialogPageView(AppUtils.getAppVersionName(), AppUtil.getChannelName(this))
                    }
                }
            }
            2 -> {
                if (null == upgradeDialog) {
                    // The forced variant gets no cancel listener.
                    upgradeDialog = UpgradeDialog(this).setDownloadUrl(upGrade.result.url).setForceUpgrade(true).setOnConfirmClickListener(View.OnClickListener {
                        TrackManager.updateDialogConfirmClick(AppUtils.getAppVersionName(), AppUtil.getChannelName(this))
                        MMKVManager.getInstance().autoUpdate = false
                    }).setUpdateDescription(upGrade.result.description)
                    if (upgradeDialog != null && !upgradeDialog!!.onShowing()) {
                        upgradeDialog?.show()
                        TrackManager.updateDialogPageView(AppUtils.getAppVersionName(), AppUtil.getChannelName(this))
                    }
                }
            }
            0 -> {
                // With no upgrade due, logged-in users get last week's fleet reward request and
                // others the main charge advert dialog, both 200 ms later.
                if (UserService.checkLogin()) {
                    handler.postDelayed({
                        //开始请求上周车队奖励
                        add(com.eldaza.charge.component.ComponentService.getPromotionsCaller(this).displayLastWeekFleetReward().subscribe())
                    }, 200)
                } else {
                    handler.postDelayed({
                        //开始请求主页广告弹框
                        add(com.eldaza.charge.component.ComponentService.getChargeCaller(this).displayMainChargeAdvertDialog().subscribe())
                    }, 200)
                }
            }
        }
    }

    /**
     * Leads only to splashPermission.
     */
    private fun onceLocation(needChange: Boolean) {
        splashPermission()
    }

    private fun splashPermission() {
        try {
            // Can run from posted work, hence the destroyed check; any exception is swallowed.
            if (!isDestroyed) {
                mPresenter?.loadSplashAdvert()
            }
        } catch (ignore: Exception) {
        }
    }

    override fun onStop() {
        super.onStop()
    }


    /**
     * Unlike replaceFragment, this commit is asynchronous.
     */
    internal fun removeFragment(activity: FragmentActivity, fragment: Fragment) {
        val transaction = activity.supportFragmentManager.beginTransaction()
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)
        transaction.remove(fragment)
        transaction.commitAllowingStateLoss()
    }

    /**
     * 首次打开时记录已打开
     */
    private fun recordFirstOpen() {
        // Saves the first-open mark only once.
        if (IsFirstOpenAppManager.checkIsFirstOpen()) {
            IsFirstOpenAppManager.saveFirstOpen()
        }
    }

    /**
     * Login success requests the limited-time task again, posts a sticky red-package event with
     * true and notifies the bridge. Logout returns to the first tab and posts false. Sticky posts
     * also reach subscribers that register later, and bridge errors are swallowed.
     */
    private fun initLoginListener() {
        loginStateChangeListener = object : OnLoginStateChangeListener {
            override fun onLoginSuccessListener() {
                onRequestLimitTask()

                EventBus.getDefault().postSticky(RedPackageEvent(true))
                try {
                    EventEmitter.sendEvent("loginSuccess", null)
                } catch (e: Exception) {
                }

            }

            override fun onLoginOutListener() {
                controller.showIndex(0)

                EventBus.getDefault().postSticky(RedPackageEvent(false))
                try {
                    EventEmitter.sendEvent("logoutSuccess", null)
                } catch (e: Exception) {
                }

            }

            override fun onLoginVisitListener() {

            }
        }
    }

    /**
     * Behaves like requestAppUpdate and does nothing once a poll has been started.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(mainGuideShowEvent: MainGuideShowEvent) {
        if (null == updateSubscribe) {
            updateSubscribe = subscribeInternal.subscribe {
                mPresenter?.appUpgrade()
            }
        }
    }

    /**
     * Emits immediately and then every 5 seconds; both start points share it.
     */
    private val subscribeInternal: Observable<Long> by lazy {
        Observable.interval(0, 5, TimeUnit.SECONDS)
    }

    private fun requestAppUpdate() {
        if (null == updateSubscribe) {
            updateSubscribe = subscribeInternal.subscribe {
                mPresenter?.appUpgrade()
            }
        }
    }

    /**
     * Forwards only vipPurchaseSuccess to the bridge; other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVipPurchaseSuccess(eventMessageEntity: EventMessageEntity<String>) {
        when (eventMessageEntity.type) {
            "vipPurchaseSuccess" -> try {
                EventEmitter.sendEvent("vipPurchaseSuccess", null)
            } catch (e: Exception) {

            }

        }
    }

    /**
     * 设置底部气泡消息
     *
     * @param eventMessageEntity
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showTag(eventMessageEntity: EventMessageEntity<TabBean>) {
        // Tabs 0 to 3 are compared with tabBean.tabIndex counted from 1, e.g. tabIndex 2 with text
        // shows the badge on item 1 and hides it on the other three.
        when (eventMessageEntity.type) {
            "showTabIcon" -> {
                val tabBean = eventMessageEntity.data

                val navigation1 = controller.getNavigationItem(0)
                showTabIndex(navigation1, tabBean, 1)
                val navigation2 = controller.getNavigationItem(1)
                showTabIndex(navigation2, tabBean, 2)
                val navigation3 = controller.getNavigationItem(2)
                showTabIndex(navigation3, tabBean, 3)
                val navigation4 = controller.getNavigationItem(3)
                showTabIndex(navigation4, tabBean, 4)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showChangeTab(eventMessageEntity: EventMessageEntity<String>) {
        // Stores the received type first. "oil" hides the tab, "charge" shows it, and any other
        // value is only stored.
        when (eventMessageEntity.type) {
            "chargeTab" -> {
                val data = eventMessageEntity.data
                MMKVManager.getInstance().setButtonTabType(data)
                when (data) {
                    "oil" -> controller.tabDisplay(View.GONE)
                    "charge" -> controller.tabDisplay(View.VISIBLE)
                }
            }
        }
    }


    /**
     * The badge is visible only when the index matches and the text is non-empty.
     */
    private fun showTabIndex(navigation: NavigationItemView, entity: TabBean, tabIndex: Int) {
        if (entity.tabIndex == tabIndex && !TextUtils.isEmpty(entity.text)) {
            navigation.setBadge(View.VISIBLE, entity.text)
        } else {
            navigation.setBadge(View.GONE, entity.text)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(eb: EventMessageEntity<*>) {
        when (eb.type) {
            "exit_login" -> {
                YouzanSDK.userLogout(this)
                UserService.saveToken("")
                SensorsDataAPI.sharedInstance().logout()
                UserService.sendLoginOutListener()
                controller.showIndex(0)
                AppManager.getAppManager().finishActivityExcept(MainAppActivity::class.java)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(event: GoHomeEvent) {
        // Clears the other activities; a null or negative tab keeps the current tab.
        AppManager.getAppManager().finishActivityExcept(MainAppActivity::class.java)
        val tab = event.tab
        if (tab != null && tab >= 0) {
            controller.showIndex(tab)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        // Back goes to the double-press check, and the method returns false for every key code.
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> exitBy2Click()
        }
        return false
    }


    /**
     * 双击退出函数
     */
    private fun exitBy2Click() {
        if (!isExitApplication) {
            isExitApplication = true;
            showToast(getString(R.string.exist_app))
            val timer = Timer()
            // The 2000 ms window is reset on the timer's background thread.
            timer.schedule(object : TimerTask() {
                override fun run() {
                    isExitApplication = false
                }
            }, 2000L)
        } else {
            finish()
        }
    }

    companion object {
        /**
         * The same keys are read from intent extras and from URI query parameters.
         */
        private const val VALUE_SOURCE = "source"
        private const val VALUE_TAB = "tab"
    }

}
