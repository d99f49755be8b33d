/*
 * Shows an account balance screen with two amounts, a sum and a month figure. They are read from
 * the launching intent's extras or its URI query, and each is rendered with a smaller " 元" suffix.
 * init sets up the title bar and then reads the detailsLogic property, which fills both text
 * views. The lifecycle, touch and key overrides wrap each super call in instrumentation calls and
 * change no behaviour.
 */
package com.eldaza.charge.mode.cg.user.account

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.eldaza.charge.mode.cg.user.R
import com.eldaza.chezhubang.base.base.BaseAct
import com.eldaza.chezhubang.base.widget.TitleBar
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * 账户余额
 */
@NBSInstrumented
class UserAccountActivity : BaseAct<UserAccountContract.Presenter?>(), UserAccountContract.View {

    /**
     * Each key names both a bundle extra and a URI query parameter, so both launch paths use the
     * same names.
     */
    companion object {
        const val ACCOUNT_MONTH_KEY = "month"
        const val ACCOUNT_SUM_KEY = "sum"
    }

    override fun getContentLayoutId(): Int {
        return R.layout.us_activity_account_info
    }

    /**
     * Left empty because detailsLogic reads the intent directly during init.
     */
    override fun getIntentFromIntent() {}

    override fun getIntentFromScheme() {}

    override fun init(savedInstanceState: Bundle?) {
        val titleBar = findViewById<TitleBar>(R.id.titleBar)
        titleBar.setTitle(R.string.us_account)
        titleBar.setLeftClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                NBSActionInstrumentation.onClickEventEnter(v)
                finish()
                NBSActionInstrumentation.onClickEventExit()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        })
        titleBar.setDividerColor(ContextCompat.getColor(this, R.color.base_white))
        // Reading this property runs its getter, which loads and displays the amounts; the value
        // is Unit and is discarded.
        detailsLogic

    }

    /**
     * The getter runs again on every read. When an intent has both extras and a data URI,
     * showAccountInfo runs twice and the URI values overwrite the bundle values.
     */
    private val detailsLogic: Unit
        private get() {
            // 来源于 bundle
            val bundle = intent.extras
            if (bundle != null) {
                val sum = bundle.getString(ACCOUNT_SUM_KEY)
                val month = bundle.getString(ACCOUNT_MONTH_KEY)
                showAccountInfo(sum, month)
            }
            // 来源于 scheme
            val uri = intent.data
            if (uri != null) {
                val sum = uri.getQueryParameter(ACCOUNT_SUM_KEY)
                val month = uri.getQueryParameter(ACCOUNT_MONTH_KEY)
                showAccountInfo(sum, month)
            }
        }

    private fun showAccountInfo(sum: String?, month: String?) {
        val size = 12
        val isSp = true
        val spAccount: String?
        spAccount = if(sum == null) "0.00" else sum
       val sumText = SpannableString(spAccount + " 元")
        val sizeSpan = AbsoluteSizeSpan(size, isSp)
        // The span covers only the last character, "元". For example, "12.50 元" has length 7, so
        // the span is [6, 7) and the number keeps the view's own size.
        sumText.setSpan(sizeSpan, sumText.length - 1, sumText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val txtSum = findViewById<TextView>(R.id.us_account_sum)
        txtSum.text = sumText

        // A missing month value also falls back to "0.00".
        var spMonth: String = if(month == null) "0.00" else month
      var  monthText= SpannableString("$spMonth 元")
       // Applies the same 12sp span object to the month string's final "元".
       monthText.setSpan(sizeSpan, monthText.length - 1, monthText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val txtMonth = findViewById<TextView>(R.id.us_account_month)
        txtMonth.text = monthText
    }

    /**
     * Reports the touch to instrumentation first, then returns the normal dispatch result.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // The begin and end calls bracket super.onCreate so that its work is timed between them.
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    public override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    public override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    public override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    public override fun onStop() {
        // Only one stop call is made, before super, with no matching end call.
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }
}
