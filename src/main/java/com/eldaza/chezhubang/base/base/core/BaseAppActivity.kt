/*
 * Base Activity that fixes the order of startup work for every screen and bundles common UI
 * helpers. onCreate registers the activity with AppManager and ReactActivityManager, whose token
 * then keys push-view registration. It then calls the subclass hooks for reading intents, setting
 * the layout, configuring views and loading data, always in the same order. onDestroy undoes those
 * registrations, tells the presenter it is destroyed and clears Glide's memory cache. The
 * presenter given to setPresenter is cast to BasePresenter, which collects the Rx subscriptions
 * passed to add.
 */
package com.eldaza.chezhubang.base.base.core

import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.StrictMode
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import com.bumptech.glide.Glide
import com.eldaza.chezhubang.base.R
import com.eldaza.chezhubang.base.base.BasePresenter
import com.eldaza.chezhubang.base.base.BaseView
import com.eldaza.chezhubang.base.comm.AppManager
import com.eldaza.chezhubang.base.utils.AppUtil
import com.eldaza.chezhubang.base.utils.ReactActivityManager
import com.eldaza.chezhubang.base.utils.ResourceUtils
import com.eldaza.chezhubang.base.utils.SharedPreferencesUtils
import com.eldaza.chezhubang.base.utils.manager.MMKVManager
import com.eldaza.chezhubang.base.utils.toast.ToastBuilder
import com.eldaza.chezhubang.base.view.WaterMarkBg
import com.eldaza.chezhubang.base.viewpush.PushTrigger
import com.eldaza.chezhubang.base.viewpush.ViewPushManager
import com.eldaza.chezhubang.base.widget.dialog.LoadingView
import com.gyf.immersionbar.ImmersionBar
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import java.text.SimpleDateFormat
import java.util.Date
import rx.Subscription

/**
 *@description:Activity的基类
 */
@NBSInstrumented
abstract class BaseAppActivity<P> : AppCompatActivity(), BaseView<P> {

     /**
      * Public to read but settable only by subclasses or setPresenter; it stays null until then,
      * and add and onDestroy skip presenter work while it is null.
      */
     var mPresenter: P? = null
        protected set

    /**
     * Created on the first showLoading call and reused afterwards, so repeated calls update one
     * dialog instead of stacking new ones.
     */
    private var mLoadingView: LoadingView? = null

    /**
     * Set in addToAppManager; its token string keys the ViewPushManager registration, and the same
     * token is unregistered in onDestroy.
     */
    private var reactActivityToken: ReactActivityManager.Token? = null

    /**
     * Subscriptions are handed to the presenter to manage; one added before a presenter is set is
     * dropped, and a presenter that is not a BasePresenter throws ClassCastException.
     */
    fun add(subscription: Subscription) {
        var presenter = mPresenter
        if (presenter != null) {
            val basePresenter: BasePresenter<*> = presenter as BasePresenter<*>
            basePresenter.add(subscription)
        }
    }

    /**
     * Runs in the instance initializer, so the process-wide flag is on before onCreate inflates
     * any layout with vector drawables.
     */
    init {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    override fun setPresenter(presenter: P?) {
        mPresenter = presenter
    }

    /**
     * Order matters: registration comes before registerPushTrigger because that method reads
     * reactActivityToken, and intents are read before setContentView so the layout code can use
     * them. The immersion bar is styled later, after the layout exists, because setImmersionBar
     * only posts its work.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The soft keyboard stays hidden when the screen opens, even if a field takes focus.
        this.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        addToAppManager()
        registerPushTrigger()
        getIntentFromIntent()
        getIntentFromScheme()
        setImmersionBar()
        setContentView()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())
        }
        onCreateBundle(savedInstanceState)
        configView()
        initData()
    }

    /**
     * Each abstract hook is called exactly once from onCreate, in the order getIntentFromIntent,
     * getIntentFromScheme, setContentView, configView, initData.
     */
    abstract fun setContentView()
    abstract fun getIntentFromIntent()
    abstract fun getIntentFromScheme()
    protected abstract fun configView()
    protected abstract fun initData()

    private val VALUE_TEST_CHANNEL = "atest";
    private fun setDebugInfo() {
        if (VALUE_TEST_CHANNEL == AppUtil.getChannelName(this)) {
            val decorView = window.decorView
            val rootLayout = decorView.findViewById<View>(android.R.id.content) as FrameLayout
            val textView = TextView(this)
            val df = SimpleDateFormat("yyyy-MM-dd");
            val texts: MutableList<String> = ArrayList<String>()
            texts.add(getString(R.string.base_date) + df.format(Date()))
            val isAgree: Boolean = SharedPreferencesUtils.getParam(this, "splashIsAgree", true) as Boolean
            if (!isAgree && MMKVManager.getInstance()
                            .getPhone().length > 0
            ) {
                texts.add(getString(R.string.base_user) + MMKVManager.getInstance().getPhone())
            }
            if (isAgree) {
                texts.add(getString(R.string.base_debugging_environment) + getString(R.string.base_debug_domain_dev))
            } else {
                when (MMKVManager.getInstance().getBaseUrl().url) {
                    "https://dev-acs-qq.apihost.example/services/" -> texts.add(getString(R.string.base_debugging_environment) + getString(R.string.base_debug_domain_dev))
                    "https://acs.apihost.example/services/" -> texts.add(getString(R.string.base_debugging_environment) + getString(R.string.base_release_domain))
                    "https://alpha-acs-qq.apihost.example/services/" -> texts.add(getString(R.string.base_debugging_environment) + getString(R.string.base_debug_domain_alpha))
                    "https://gamma-acs-qq.apihost.example/services/" -> texts.add(getString(R.string.base_debugging_environment) + getString(R.string.base_debug_domain_gamma))
                    "https://stress-acs-qq.apihost.example/services/" -> texts.add(getString(R.string.base_debugging_environment) + getString(R.string.base_debug_domain_stress))
                    "https://beta-acs-qq.apihost.example/services/" -> texts.add(getString(R.string.base_debugging_environment) + getString(R.string.base_debug_domain_beta))
                    else -> texts.add(getString(R.string.base_debugging_environment) + getString(R.string.base_debug_domain_dev))
                }
            }
            textView.background = WaterMarkBg(this, texts, -30, 15)
            textView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            rootLayout.addView(textView)
        }
    }

    /**
     * The toolbar's up arrow arrives as android.R.id.home and finishes the screen; every item is
     * reported to the analytics helper after handling, and the return value always comes from
     * super.
     */
    override fun onOptionsItemSelected (item: MenuItem): Boolean {
        val itemId = item.itemId
        val rtn : Boolean
        when (itemId) {
            android.R.id.home -> {
                finish()
                rtn = super.onOptionsItemSelected(item)
            }
            else -> {
                rtn = super.onOptionsItemSelected(item)
            }
        }
        SensorsDataAutoTrackHelper.trackMenuItem(this, item)
        return rtn
    }

    /**
     * Runs after the layout is set and before configView; savedInstanceState is null on a first
     * launch.
     */
    open fun onCreateBundle(savedInstanceState: Bundle?) {}

    /**
     * The outer post waits until the decor view is attached, and the inner main-looper post queues
     * the work once more, so R.id.toolbar can be found in the layout set by setContentView. When a
     * toolbar exists, it is passed as the title bar so the library can offset it below the status
     * bar.
     */
    open fun setImmersionBar() {
        val decorView: View = window.decorView
        decorView.post(Runnable {
            Handler(Looper.getMainLooper()).post(Runnable {
                // Checked when the runnable runs, so a subclass override takes effect even though
                // the call is deferred.
                if (isImmersionBarEnabled()) {
                    val bar = findViewById<View>(R.id.toolbar)
                    if (bar != null) {
                        ImmersionBar.with(this)
                                .keyboardEnable(false)
                                .titleBar(bar)
                                .statusBarDarkFont(true, 0.2f)
                                .navigationBarColor(R.color.white)
                                .init()
                    } else {
                        ImmersionBar.with(this)
                                .keyboardEnable(false)
                                .statusBarDarkFont(true, 0.2f)
                                .navigationBarColor(R.color.white)
                                .init()
                    }
                }
            })
        })
    }

    /**
     * 是否启用沉浸式状态栏,默认为true
     *
     * @return boolean
     */
    open fun isImmersionBarEnabled(): Boolean {
        return true
    }


    /**
     * The loading dialog is dismissed first so it is not left showing on a window that is going
     * away.
     */
    override fun onDestroy() {
        mLoadingView?.dismiss()
        super.onDestroy()
        var presenter = mPresenter
        if (presenter != null) {
            val basePresenter: BasePresenter<*> = presenter as BasePresenter<*>
            // Uses the same cast as add, so a presenter that is not a BasePresenter throws here.
            basePresenter.setDestroy()
        }
        try {
            // Any exception from clearing Glide's memory is swallowed so the unregistering steps
            // below still run.
            Glide.get(this).clearMemory()
        } catch (e: Exception) {
        }
        AppManager.getAppManager().removeActivity(this)
        // Unregisters with the same token obtained in addToAppManager, from both managers.
        reactActivityToken?.let { token ->
            // 取消注册
            ReactActivityManager.getInstance().unregister(token)
            ViewPushManager.unregister(token.token)
        }
    }


    /**
     * The title is set before setSupportActionBar so the action bar shows it; homeAsUpEnabled adds
     * the arrow handled in onOptionsItemSelected.
     */
    open fun initToolBar(toolbar: Toolbar, homeAsUpEnabled: Boolean, title: String) {

        toolbar.setTitle(title)
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(homeAsUpEnabled)
    }

    open fun initToolBar(toolbar: Toolbar, homeAsUpEnabled: Boolean, resTitle: Int) {
        initToolBar(toolbar, homeAsUpEnabled, getString(resTitle))
    }

    /**
     * With no arguments nothing changes; gone removes views from layout, while inVisible keeps
     * their space.
     */
    open fun gone(vararg views: View) {
        if (views.isNotEmpty()) {
            views.forEach { it.visibility = View.GONE }
        }
    }

    open fun visible(vararg views: View) {
        if (views.isNotEmpty()) {
            views.forEach { it.visibility = View.VISIBLE }
        }
    }

    open fun inVisible(vararg views: View) {
        if (views.isNotEmpty()) {
            views.forEach { it.visibility = View.INVISIBLE }
        }
    }

    open fun isVisible(view: View): Boolean {
        return view.visibility == View.VISIBLE
    }

    /**
     * Reports true until finish() is called, not until the activity is destroyed.
     */
    override fun isActive(): Boolean {
        return !isFinishing
    }

    override fun showErrorMsg(message: String) {
        // 默认取 showToast 实现
        showToast(message)
    }

    /**
     * Ignored once the activity is finishing, so no dialog is shown for a closing screen.
     */
    override fun showLoading(message: String) {
        if (!isFinishing) {
            if (mLoadingView == null) {
                mLoadingView = LoadingView(this)
            }
            mLoadingView?.setMessage(message)?.show()
        }
    }

    /**
     * Same as the one-argument version but forwards cancelable, which may be null-messaged.
     */
    override fun showLoading(msg: String?, cancelable: Boolean) {
        if (!isFinishing){
            if (mLoadingView == null) {
                mLoadingView = LoadingView(this)
            }
            mLoadingView?.setMessage(msg, cancelable)?.show()
        }
    }

    /**
     * A null message is ignored, and the application context is used so the toast does not hold
     * this activity.
     */
    override fun showToast(msg: String?) {
        if (msg != null) {
            ToastBuilder(applicationContext).setTitle(msg).show()
        }
    }

    /**
     * Does nothing if no dialog was ever created.
     */
    override fun hideLoading() {
        mLoadingView?.dismiss()
    }

    /**
     * Must run before registerPushTrigger, which needs the token stored here.
     */
    private fun addToAppManager() {
        AppManager.getAppManager().addActivity(this)
        reactActivityToken = ReactActivityManager.getInstance().register(this, this)
    }

    /**
     * Registers the decor view under this activity's token, then passes a fixed page label, event
     * type and trigger type to PushTrigger, which decides whether anything is shown.
     */
    private fun registerPushTrigger() {
        ViewPushManager.register(reactActivityToken?.token, window.decorView as ViewGroup)
        val extMap : MutableMap<String, Any> = HashMap<String, Any>().apply {
            this["eventType"] = "扫码失败事件"
        }
        val matchMap : MutableMap<String, Any> = HashMap<String, Any>().apply {
            this["triggerType"] = "1001"
        }
        PushTrigger().maybeTrigger(
            this,
            reactActivityToken?.token,
            "扫码页",
            extMap,
            matchMap,
            null
        )
    }

    /**
     * The immersion bar is re-initialised on configuration changes such as rotation, so its
     * styling is applied again before super handles the change.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        if (newConfig.fontScale != 1f) {
            //非默认值
            resources
        }
        if (isImmersionBarEnabled()) ImmersionBar.with(this).init()
        super.onConfigurationChanged(newConfig)
    }

    /**
     * Subclasses return false to keep the system's default activity transition.
     */
    protected open fun useDefOverrPendingTran(): Boolean {
        return true
    }

    /**
     * Activity跳转
     *
     * @param clz Activity
     */
    protected open fun intentJump(clz: Class<*>) {
        intentJump(clz, null)
    }

    /**
     * Activity跳转
     *
     * @param clz    待跳转Activity
     * @param bundle bundle
     */
    protected open fun intentJump(clz: Class<*>, bundle: Bundle?) {
        // Extras are copied only when a bundle is given, and the forward animation is applied
        // right after starting the activity.
        val intent = Intent(this, clz)
        if (null != bundle) {
            intent.putExtras(bundle)
        }
        startActivity(intent)
        judgeOverridePendingTransition(true)
    }

    /**
     * 带返回的跳转
     *
     * @param clz
     * @param bundle
     * @param code
     */
    protected open fun intentJumpForResult(clz: Class<*>, bundle: Bundle?, code: Int) {
        // The request code comes back in onActivityResult, and the same forward animation is
        // applied.
        val intent = Intent(this, clz)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        startActivityForResult(intent, code)
        judgeOverridePendingTransition(true)
    }

    protected open fun intentJump(intent: Intent) {
        // Starts a caller-built intent, so its extras and flags are used unchanged.
        startActivity(intent)
        judgeOverridePendingTransition(true)
    }


    /**
     * isIn true plays right_in with left_out for moving forward, and false plays the reverse pair;
     * both are skipped when useDefOverrPendingTran returns false.
     */
    protected open fun judgeOverridePendingTransition(isIn: Boolean) {
        if (isIn) {
            if (useDefOverrPendingTran()) {
                overridePendingTransition(R.anim.right_in, R.anim.left_out)
            }
        } else {
            if (useDefOverrPendingTran()) {
                overridePendingTransition(R.anim.left_in, R.anim.right_out)
            }
        }
    }

    /**
     * Every resource lookup, including getString calls in this class, goes through
     * ResourceUtils.getKdResource with the default resources.
     */
    override fun getResources(): Resources {
        return ResourceUtils.getKdResource(this, super.getResources())
    }
}
