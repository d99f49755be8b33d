/*
 * Collects buyer details for an electronic invoice covering the orders passed in, validates them,
 * and submits them through the presenter. configView wires everything up. While the company option
 * is selected, typing in the title field asks the presenter for matching companies, and
 * companySearchSuc shows the matches in CompanyPopupWindow. Picking a match fills the title and
 * tax number. Switching between company and personal clears all fields and asks for a prefill,
 * which defaultEchoSuc writes back. Commit runs commitInfo's checks, fetches a notice text for a
 * confirmation dialog, saves only on confirmation, then opens a React page with the saved result
 * and finishes.
 */
package com.eldaza.charge.mode.order.ui.invoice

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.RadioGroup

import com.billy.cc.core.component.CCResult
import com.eldaza.charge.mode.order.R
import com.eldaza.charge.mode.order.repository.OrderLocalDataSource
import com.eldaza.charge.mode.order.repository.OrderRemoteDataSource
import com.eldaza.charge.mode.order.repository.OrderRepository
import com.eldaza.charge.mode.order.router.ComponentService
import com.eldaza.charge.mode.order.ui.bean.CompanySearchBean
import com.eldaza.charge.mode.order.ui.bean.InvoiceCommitBean
import com.eldaza.charge.mode.order.ui.bean.InvoiceEchoBean
import com.eldaza.charge.mode.order.ui.popupwindow.CompanyPopupWindow
import com.eldaza.chezhubang.base.base.core.BaseAppActivity
import com.eldaza.chezhubang.base.entity.InvoiceInfoReq
import com.eldaza.chezhubang.base.utils.ArticlePubListType
import com.eldaza.chezhubang.base.utils.DialogUtils
import com.eldaza.chezhubang.base.utils.InvoiceRegexUtils
import com.eldaza.chezhubang.base.utils.JsonUtils
import com.eldaza.chezhubang.base.utils.rx.RxSchedulers
import com.eldaza.chezhubang.base.utils.rx.subscriber.WrapperSubscriber
import com.eldaza.chezhubang.base.utils.toast.ToastBuilder
import com.zenrilix.android.rn.container.ReactRootActivity
import com.gyf.immersionbar.ImmersionBar
import com.jakewharton.rxbinding.view.RxView
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.ord_activity_elec_invoice_info.*

import rx.android.schedulers.AndroidSchedulers

@NBSInstrumented
class ElecInvoiceInfoActivity: BaseAppActivity<ElecInvoiceInfoContract.Presenter>(), RadioGroup.OnCheckedChangeListener, TextWatcher, ElecInvoiceInfoContract.View{

    companion object{
        /**
         * The extra keys must match the ones read in getIntentFromIntent. orderList is forwarded
         * unchanged into the request, and totalMoney is only displayed.
         */
        fun startActivity(activity: Activity, totalMoney: String, orderList: String, orderType: Int){
            val intent = Intent(activity, ElecInvoiceInfoActivity::class.java)
            intent.putExtra("order_list", orderList)
            intent.putExtra("total_money", totalMoney)
            intent.putExtra("orderType", orderType)
            activity.startActivity(intent)
        }
    }

    private lateinit var orderList: String
    private lateinit var totalMoney: String
    private lateinit var popupWindow: CompanyPopupWindow
    /**
     * Stays -1 when the intent carries no "orderType" extra, and that value is then sent in the
     * request.
     */
    private var orderType: Int = -1

    override fun getIntentFromIntent() {
        // The !! throws if the string extras are missing, so callers need to pass both, as the
        // companion startActivity does.
        orderList = intent.getStringExtra("order_list")!!
        totalMoney = intent.getStringExtra("total_money")!!
        orderType = intent.getIntExtra("orderType", -1)
    }

    override fun getIntentFromScheme() {

    }

    override fun setContentView() {
        setContentView(R.layout.ord_activity_elec_invoice_info)
    }

    override fun configView() {
        // Builds the repository from the two data-source singletons and constructs the presenter
        // with this view. Later calls go through the nullable mPresenter.
        OrderRepository.getInstance(OrderRemoteDataSource.getInstance(), OrderLocalDataSource.getInstance()).run {
            ElecInvoiceInfoPresenter(this@ElecInvoiceInfoActivity, this)
        }
        // The bar's own keyboard adjustment is switched off. Scrolling the form above the keyboard
        // is done by addLayoutListener instead.
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .titleBar(toolbar)
                .statusBarDarkFont(true, 0.2f)
                .init()
        initToolBar(toolbar, true, "")
        // Hides the keyboard while the focused view still has a window token, then closes the
        // screen.
        toolbar.setNavigationOnClickListener {
            hideKeyboard()
            finish()
        }

        popupWindow = CompanyPopupWindow.create(this)
        // Focus is cleared before setText. onTextChanged skips searching when the title is
        // unfocused, so filling in the picked name does not start a new search, and losing focus
        // also closes the popup.
        popupWindow.setItemListener {
            invoiceTitleET.clearFocus()
            invoiceTitleET.setText(it.name)
            taxpayerNumberET.setText(it.taxId)
        }

        // Tapping any of these areas removes focus from the title field, which dismisses the
        // suggestion popup through the focus listener below.
        setOtherListener(infoParentLL, invoiceDetailsTV, invoiceTypeTV, invoiceTitleLL, taxNumberLL,
                addressTV, phoneTV, bankTV, accountTV, instructTV, moneyLL, receiveTV, emailLL)

        // An empty total is shown as "--" rather than a blank.
        if(TextUtils.isEmpty(totalMoney)){
            moneyTV.text = "--"
        }else{
            moneyTV.text = totalMoney
        }

        invoiceTypeRG.setOnCheckedChangeListener(this)
        invoiceTitleET.addTextChangedListener(this)
        // Only loss of focus matters here: it closes the suggestion popup.
        invoiceTitleET.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if(hasFocus) {
            }else {
                closePop()
            }
        }

        // throttleFirst keeps the first tap and drops further taps within one second, so one quick
        // double tap cannot start two submissions. If neither radio button is checked, nothing is
        // submitted.
        RxView.clicks(commitTV).throttleFirst(1,TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe {
            invoiceTitleET.clearFocus()
            when(invoiceTypeRG.checkedRadioButtonId){
                R.id.companyRB -> {
                    commitInfo(true)
                }
                R.id.personalRB -> {
                    commitInfo(false)
                }
            }
        }
        addLayoutListener(invoiceDetailsLL, emailET)
        addLayoutListener(invoiceDetailsLL, instructET)
        // Requests the prefill with type 0, the same value onCheckedChanged uses for the company
        // option.
        mPresenter?.defaultEcho(0)
    }

    private fun setOtherListener(vararg views: View){
        for(view in views){
            view.setOnClickListener {
                invoiceTitleET.clearFocus()
            }
        }
    }

    /**
     * Checks run in a fixed order, and the first failure shows its toast and returns before any
     * request is built. For example, a company title with an empty tax number stops at the
     * ord_tips_identify toast.
     */
    private fun commitInfo(isCompany: Boolean){
        val invoiceName = invoiceTitleET.text.toString().trim()
        if(TextUtils.isEmpty(invoiceName)){
            ToastBuilder(this).setTitle(getString(R.string.ord_tips_company_name)).show()
            return
        }
        if(InvoiceRegexUtils.isContainSpecialchar(invoiceName)){
            ToastBuilder(this).setTitle(getString(R.string.ord_tips_correct_company_name)).show()
            return
        }
        if(isCompany) {
            val payerNumber = taxpayerNumberET.text.toString().trim()
            if (TextUtils.isEmpty(payerNumber)) {
                ToastBuilder(this).setTitle(getString(R.string.ord_tips_identify)).show()
                return
            }
            if (!InvoiceRegexUtils.isPayerNumber(payerNumber)) {
                ToastBuilder(this).setTitle(getString(R.string.ord_tips_correct_payer_number)).show()
                return
            }
        }
        // Address, phone and bank are optional and only checked when non-empty. Account and
        // remarks are sent without any check.
        val address = addressET.text.toString().trim()
        if(!TextUtils.isEmpty(address) && InvoiceRegexUtils.isContainSpecialchar(address)){
            ToastBuilder(this).setTitle(getString(R.string.ord_tips_correct_address)).show()
            return
        }
        val phone = phoneET.text.toString().trim()
        if(!TextUtils.isEmpty(phone) && !InvoiceRegexUtils.isPhone(phone)){
            ToastBuilder(this).setTitle(getString(R.string.ord_tips_correct_phone)).show()
            return
        }
        val bank = bankET.text.toString().trim()
        if(!TextUtils.isEmpty(bank) && InvoiceRegexUtils.isContainSpecialchar(bank)){
            ToastBuilder(this).setTitle(getString(R.string.ord_tips_correct_bank_name)).show()
            return
        }
        // Email is the one field that is required for both company and personal invoices.
        val email = emailET.text.toString().trim()
        if(TextUtils.isEmpty(email)){
            ToastBuilder(this).setTitle(getString(R.string.ord_tips_email)).show()
            return
        } else if(!InvoiceRegexUtils.isEmail(email)){
            ToastBuilder(this).setTitle(getString(R.string.ord_tips_correct_email)).show()
            return
        }
        // Title type 0 means company and 1 means personal. A personal invoice always sends an
        // empty tax number, even if the hidden field still holds text.
        val req = InvoiceInfoReq()
        if (isCompany) {
            req.invoiceTitleType = 0
            req.buyerTaxNo = taxpayerNumberET.text.toString().trim()
        }else{
            req.invoiceTitleType = 1
            req.buyerTaxNo = ""
        }
        req.orderList = orderList
        req.buyerName = invoiceName
        req.buyerAddress = address
        req.buyerPhone = phone
        req.buyerBank = bank
        req.buyerAccount = accountET.text.toString().trim()
        req.buyerEmail = email
        req.remarks = instructET.text.toString().trim()
        req.orderType = orderType
        // Fetches the invoice notice article on an IO thread and handles the result on the main
        // thread. Its content is stored in invoiceMsg and shown in the confirmation dialog.
        // invoiceSave runs only when the user confirms there. On error a toast is shown and
        // nothing is saved.
        ComponentService.getChargeCaller(this).getArticlePublispList(ArticlePubListType.InvoiceMsg).compose(RxSchedulers.io_main()).subscribe(object : WrapperSubscriber<CCResult>(){
            override fun _onNext(ccResult: CCResult) {
                val content: String = ccResult.getDataItem<String>("content")
                val articleTitle: String = ccResult.getDataItem<String>("articleTitle")
                req.invoiceMsg = content
                DialogUtils.showInvoiceDialog(this@ElecInvoiceInfoActivity, req,
                        object : DialogUtils.InvoiceCommitCallback {
                            override fun commitInvoice() {
                                mPresenter?.invoiceSave(req)
                            }
                        })
            }

            override fun _onError(e: Throwable) {
                ToastBuilder(this@ElecInvoiceInfoActivity).setTitle(getString(R.string.base_server_failed)).show()
            }

        })

    }

    override fun initData() {

    }

    /**
     * Reads the group's current checked id. Either branch clears every field, then requests the
     * prefill for that type: 0 for company, 1 for personal. The personal branch also hides the tax
     * number rows and closes any open suggestions.
     */
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        when(group.checkedRadioButtonId){
            R.id.companyRB -> {
                taxPayerNumberLL.visibility = View.VISIBLE
                taxPayerNumberV.visibility = View.VISIBLE
                invoiceTitleET.setHint(R.string.ord_hint_invoice_title)
                clearInfo()
                mPresenter?.defaultEcho(0)
            }
            R.id.personalRB -> {
                taxPayerNumberLL.visibility = View.GONE
                taxPayerNumberV.visibility = View.GONE
                invoiceTitleET.setHint(R.string.ord_hint_personal_invoice_title)
                clearInfo()
                closePop()
                mPresenter?.defaultEcho(1)
            }
        }
        // Reports the radio change to the analytics tracker after the screen has been updated.
        SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId)
    }

    private fun closePop() {
        if(popupWindow.isShowing){
            popupWindow.dismiss()
        }
    }

    /**
     * Clearing the title fires onTextChanged, which closes the popup if the field is focused.
     * Focus is then dropped so later programmatic text does not start searches.
     */
    private fun clearInfo() {
        invoiceTitleET.setText("")
        taxpayerNumberET.setText("")
        addressET.setText("")
        phoneET.setText("")
        bankET.setText("")
        accountET.setText("")
        instructET.setText("")
        emailET.setText("")
        invoiceTitleET.clearFocus()
    }

    override fun afterTextChanged(s: Editable?) {

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    /**
     * A search is sent on every text change, with no debounce, but only when the company option is
     * selected and the title field has focus. If the trimmed text becomes empty, the popup is
     * closed instead.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if(invoiceTypeRG.checkedRadioButtonId == R.id.personalRB){
            return
        }
        if(!invoiceTitleET.isFocused){
            return
        }
        val trim = invoiceTitleET.text.toString().trim()
        if(!TextUtils.isEmpty(trim)) {
            mPresenter?.companySearch(trim)
        }else{
            closePop()
        }
    }

    /**
     * A reply can arrive after the user has switched to personal, so the selection is checked
     * again before showing anything. A non-empty result list replaces the popup data and opens the
     * popup if hidden. A null or empty list closes it.
     */
    override fun companySearchSuc(searchBean: CompanySearchBean) {
        if(invoiceTypeRG.checkedRadioButtonId == R.id.personalRB){
            closePop()
            return
        }
        if(searchBean.result != null && searchBean.result.size > 0) {
            popupWindow.setData(searchBean.result)
            if (!popupWindow.isShowing) {
                popupWindow.customShowAsDropDown(invoiceTitleET)
            }
        }else{
            closePop()
        }
    }

    /**
     * Search failures are ignored, and the popup keeps whatever it last showed.
     */
    override fun companySearchErr(message: String) {

    }

    /**
     * Serialises the save result to JSON and places it in the InvoiceDetailsData query parameter
     * of the deep link. It then opens that page in the React container and closes this form.
     */
    override fun invoiceSaveSuc(invoiceCommitBean: InvoiceCommitBean) {
        val json = JsonUtils.toJson(invoiceCommitBean)
        val intent = Intent(this@ElecInvoiceInfoActivity, ReactRootActivity::class.java)
        val uri = Uri.parse("fleetingpower://dynamic-business/mine?pageType=InvoiceDetailsPagePage&InvoiceDetailsData=$json")
        intent.data = uri
        startActivity(intent)
        finish()
    }

    override fun invoiceSaveErr(message: String) {
        ToastBuilder(this).setTitle(message).show()
    }

    /**
     * Prefill failures leave the fields as they are, empty after clearInfo.
     */
    override fun defaultEchoErr(message: String) {

    }

    /**
     * A null result leaves the fields untouched. Otherwise every field is overwritten, including
     * the tax number, which is hidden in personal mode. Focus is then cleared, which closes the
     * popup.
     */
    override fun defaultEchoSuc(invoiceEchoBean: InvoiceEchoBean) {
        if(invoiceEchoBean.result == null){
            return
        }
        val result = invoiceEchoBean.result
        invoiceTitleET.setText(result.name)
        taxpayerNumberET.setText(result.taxId)
        addressET.setText(result.address)
        phoneET.setText(result.phone)
        bankET.setText(result.bank)
        accountET.setText(result.account)
        instructET.setText(result.remarks)
        emailET.setText(result.email)
        invoiceTitleET.clearFocus()
    }

    /**
     * Registers a listener that runs on every layout of main and acts only while scroll has focus.
     * The keyboard counts as shown when rootHeight minus visibleBottom is more than a quarter of
     * rootHeight. Example: root 1920 and visible bottom 1100 give 820, which exceeds 480. With
     * scroll at window y 1000 and height 200, distance = 1000 + 200 - 1100 = 100, so main scrolls
     * up 100 px. A negative distance is clamped to 0, and a hidden keyboard resets the scroll.
     */
    private fun addLayoutListener(main: View, scroll: View) {
        main.viewTreeObserver
                .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        val r = Rect();//存放窗口可视区域坐标
                        main.getWindowVisibleDisplayFrame(r);//获取窗口可视区域的矩形范围
                        val screenHeight = main.rootView //根视图高度
                                .getHeight();
                        val heightDifference = screenHeight - r.bottom;
                        val preShowHeight = main.rootView.height;
                        if (scroll.hasFocus()) {
                            // 阈值设置的相对宽松
                            if (heightDifference > (preShowHeight / 4)) {
                                // 获取View相对于窗口的坐标，以用来计算distance
                                val location = IntArray(2);
                                scroll.getLocationInWindow(location);
                                val distance = location[1] + scroll.getHeight() - r.bottom;
                                //如果区域的底部距离底部的距离小于键盘的高度，则主动滚一段距离
                                main.scrollTo(0, Math.max(distance, 0));
                            } else {
                                // 键盘隐藏
                                main.scrollTo(0, 0);
                            }
                        }
                    }
                })
    }

    /**
     * Hides the keyboard so it is not left open after the screen is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        hideKeyboard()
    }

    /**
     * Needs a focused view with a window token. With no focus or no token it does nothing.
     */
    private fun hideKeyboard(){
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val v = currentFocus
        if (v != null) {
            val iBinder  = v.windowToken
            if(iBinder != null) {
                imm.hideSoftInputFromWindow(
                        iBinder,
                        0
                )
            }
        }
    }

    /**
     * Passes each touch to the monitoring agent before normal dispatch, and the returned result is
     * unchanged.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    /**
     * Records the key press with the monitoring agent, then handles it normally.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    /**
     * The begin and end monitoring calls bracket super, so the agent times the base class's
     * creation work.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this@ElecInvoiceInfoActivity)
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    /**
     * The monitoring call is made before super.onStop.
     */
    override fun onStop() {
        NBSAppInstrumentation.activityStop(this@ElecInvoiceInfoActivity)
        super.onStop()
    }

    /**
     * The begin and end monitoring calls bracket super.onStart.
     */
    override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this@ElecInvoiceInfoActivity)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    /**
     * The begin and end monitoring calls bracket super.onResume.
     */
    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this@ElecInvoiceInfoActivity)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    /**
     * The begin and end monitoring calls bracket super.onRestart, in the same pattern as the other
     * lifecycle methods.
     */
    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this@ElecInvoiceInfoActivity)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

}
