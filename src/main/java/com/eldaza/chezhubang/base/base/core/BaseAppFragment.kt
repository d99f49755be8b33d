/*
 * Base fragment for an MVP-style view: subclasses return their layout from setContentView, wire
 * widgets in configView and load data in initData. onCreateView adapts density through AutoSize,
 * builds the view and marks the fragment prepared. initData then runs the first time the fragment
 * is both prepared and visible to the user, whether the visibility hint arrives before or after
 * view creation. The presenter given to setPresenter is marked destroyed in onDestroy. Shared
 * helpers cover the status bar through ImmersionBar, toolbar setup, view visibility, toasts, a
 * reused loading dialog and starting activities.
 */
package com.eldaza.chezhubang.base.base.core

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.eldaza.chezhubang.base.base.BasePresenter
import com.eldaza.chezhubang.base.base.BaseView
import com.eldaza.chezhubang.base.utils.toast.ToastBuilder
import com.eldaza.chezhubang.base.widget.dialog.LoadingView
import com.gyf.immersionbar.ImmersionBar

import me.jessyan.autosize.AutoSize

import rx.Subscription

abstract class BaseAppFragment<P> : Fragment(), BaseView<P> {

    protected var mPresenter: P? = null

    var mContext: FragmentActivity? = null
    /**
     * Becomes true once onCreateView has built the view, so a visibility hint that arrives earlier
     * does not trigger lazyLoad; it is never reset.
     */
    private var isPrepared: Boolean = false
    /**
     * Never reset, so initData runs at most once per fragment instance, even if the view is
     * recreated.
     */
    private var isLoadData: Boolean = false //记录是否已经加载过数据
    /**
     * Created on first use by showLoading and reused after that; dismissed by hideLoading and in
     * onDestroy.
     */
    private var mLoadingView: LoadingView? = null

    init {
        // This is a global AppCompat setting that allows vector drawables from resources, and it
        // is applied again each time an instance is constructed.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
    }

    var mImmersionBar: ImmersionBar? = null
    var mParentView: View? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Kept until onDetach clears it, so intentJump works only while the fragment is attached.
        mContext = requireActivity()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (activity != null) {
            // Density is adapted to a 375 dp design width before the layout is built, so inflation
            // uses the adjusted metrics.
            AutoSize.autoConvertDensity(activity, 375f, true)
        }
        setHasOptionsMenu(true)
        beforeSetContentView()
        mParentView = setContentView()
        isPrepared = true
        return mParentView
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configView()

        // Subclasses opt in here. Otherwise mImmersionBar stays null, and
        // changeImmersionBarFontDark and onHiddenChanged leave the status bar alone.
        if (isImmersionBarEnabled()) {
            setImmersionBar()
        }
        //因为ViewPager的setUserVisibleHint方法先于onViewCreated执行，所以会导致第一页的数据无法加载，在此处添加判断
        if (userVisibleHint) {
            lazyLoad()
        }
    }

    override fun onDetach() {
        super.onDetach()
        mContext = null
    }

    override fun setPresenter(presenter: P) {
        mPresenter = presenter
    }

    /**
     * Assumes a presenter has been set and is a BasePresenter, which receives the subscription.
     */
    fun add(subscription: Subscription) {
        (mPresenter as BasePresenter<*>).add(subscription)
    }

    override fun onDestroy() {
        mLoadingView?.dismiss()
        super.onDestroy()
        if (mPresenter != null) {
            (mPresenter as BasePresenter<*>).setDestroy()
        }
    }

    /**---------------------状态栏相关----------------------- */
    open fun isImmersionBarEnabled(): Boolean
        = false

    open fun addImmersionBarSettings() {

    }

    open fun setImmersionBar() {
        // Builds a new bar bound to this fragment and lets subclasses chain settings in
        // addImmersionBarSettings before it is applied.
        mImmersionBar = ImmersionBar.with(this)
        addImmersionBarSettings()
        validateImmersionBar()
    }

    private fun validateImmersionBar(){
        // Every apply path goes through here, so keyboard handling is switched on before each
        // init.
        val bar = mImmersionBar?.keyboardEnable(true)
        bar?.init()
    }

    open fun changeImmersionBarFontDark(dark: Boolean) {
        // Only changes an existing bar; nothing happens until setImmersionBar has run.
        mImmersionBar?.statusBarDarkFont(dark)
        validateImmersionBar()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // For example, a true hint that arrives before onCreateView is ignored here and handled
        // later by onViewCreated; a true hint after creation loads at once.
        if (isVisibleToUser && isPrepared) {
            lazyLoad()
        }
    }


    private fun lazyLoad() {
        //如果没有加载过数据则默认加载数据，之后不再加载
        if (!isLoadData) {
            isLoadData = true
            initData()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        //不在最前端显示 相当于调用了onPause();
        if (!hidden && mImmersionBar != null) {
            //在最前端显示 相当于调用了onResume();
            mImmersionBar?.init()
        }
    }

    open fun beforeSetContentView() {
    }

    abstract fun configView()

    abstract fun initData()

    fun getParentView(): View? {
        return mParentView
    }

    /**
     * 初始化ToolBar样式
     *
     * @param title 设置标题
     */
    fun initToolBar(toolbar: Toolbar, homeAsUpEnabled: Boolean, title: String) {
        // The host must be an AppCompatActivity, because the toolbar becomes that activity's
        // support action bar.
        val parentActivity = activity as AppCompatActivity
        toolbar.setTitle(title)
        parentActivity.setSupportActionBar(toolbar)
        val actionBar = parentActivity.supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(homeAsUpEnabled)
    }

    /**
     * 初始化ToolBar样式
     *
     * @param resTitle 设置标题
     */
    fun initToolBar(toolbar: Toolbar, homeAsUpEnabled: Boolean, @StringRes resTitle: Int) {
        val title = getString(resTitle)
        initToolBar(toolbar, homeAsUpEnabled, title)
    }

    lateinit var fragmentTitle: String

    val title: String
        get() = if (TextUtils.isEmpty(fragmentTitle)) "" else  fragmentTitle

    fun setTitle(title: String) {
        this.fragmentTitle = title
    }

    fun gone(vararg views: View) {
        for (view in views) {
            view.visibility = View.GONE
        }
    }

    fun visible(vararg views: View) {
        for (view in views) {
            view.visibility = View.VISIBLE
        }
    }

    fun inVisible(vararg views: View) {
        for (view in views) {
            view.visibility = View.INVISIBLE
        }
    }

    fun isVisible(view: View): Boolean {
        return view.visibility == View.VISIBLE
    }

    /**
     * 判断Fragment是否已添加到Activity
     *
     * @return true:已添加 false:未添加
     */
    override fun isActive(): Boolean = isAdded

    override fun showToast(msg: String?) {
        if (msg != null) {
            // A null message shows no toast.
            ToastBuilder(requireActivity())
                    .setTitle(msg)
                    .show()
        }
    }

    override fun showErrorMsg(message: String) {
        showToast(message)
    }

    override fun showLoading(message: String) {
        val activity = requireActivity()

        // Nothing is shown while the host activity is finishing.
        if (!activity.isFinishing) {

            // The same dialog instance is kept, so repeated calls update its message and show it
            // again.
            if (mLoadingView == null) {
                mLoadingView = LoadingView(requireActivity())
            }

            mLoadingView?.setMessage(message)?.show()

        }
    }

    override fun showLoading(msg: String, cancelable: Boolean) {
        val activity = requireActivity()

        if (!activity.isFinishing) {

            if (mLoadingView == null) {
                mLoadingView = LoadingView(requireActivity())
            }

           // Same flow as the single-argument overload, but it also passes whether the user can
           // cancel the dialog.
           mLoadingView?.setMessage(msg, cancelable)?.show()

        }
    }

    override fun hideLoading() {
        mLoadingView?.dismiss()
    }

    /**
     * 跳转页面
     *
     * @param clazz 所跳转的目的Activity类
     */
    protected fun intentJump(clazz: Class<*>) {
        intentJump(clazz, null)
    }

    /**
     * 带Bundle参数跳转页面
     *
     * @param clazz  所跳转的目的Activity类
     * @param bundle 跳转所携带的信息
     */
    fun intentJump(clazz: Class<*>, bundle: Bundle?) {
        // Builds the intent from mContext, so this must be called between onAttach and onDetach.
        val intent = Intent(mContext!!, clazz)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        startActivity(intent)
    }

    abstract fun setContentView(): View
}
