/*
 * Runs a full-screen call screen on top of the shared CallManager. onCreate finds the views, then
 * connect checks the intent extras and posts work to the main thread that wires the buttons,
 * registers this activity as a call listener and starts a call only if none is in progress. From
 * then on, CallManager callbacks drive the screen: status text, call timer, microphone and speaker
 * button states, and closing the screen when the call ends or fails. The back key is ignored, and
 * onDestroy removes the call listener.
 */
package com.cyrivia.android.customerservice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.cyrivia.android.customerservice.core.CallManager;
import com.cyrivia.android.customerservice.core.CallPhone;
import com.cyrivia.android.customerservice.utils.LogReport;
import com.cyrivia.android.customerservice.utils.ThreadUtil;
import com.cyrivia.android.customerservice.utils.TimeUtil;
import com.cyrivia.android.customerservice.view.KeyboardView;
import com.cyrivia.android.customerservice.view.StatusButton;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

@NBSInstrumented
public class CallActivity extends Activity implements CallManager.SpeakerphoneStatusListener, CallManager.MicrophoneStatusListener, KeyboardView.OnKeyboardClickListener, CallManager.OnCallListener {

    /**
     * Intent extra keys. The logo is read as an int resource id and the rest as strings; only the
     * from-number may be absent.
     */
    public static String EXTRA_KEY_LOGO_RES = "logoRes";
    public static String EXTRA_KEY_ACCOUNT = "account";
    public static String EXTRA_KEY_PASSWORD = "password";
    public static String EXTRA_KEY_DOMAIN = "domain";
    public static String EXTRA_KEY_NUMBER = "number";
    public static String EXTRA_KEY_FROM_NUMBER = "fromNumber";

    /**
     * Shared singleton that every button and callback in this screen goes through.
     */
    private CallManager mCallManager;
    private StatusButton mBtMicrophone;
    private StatusButton mBtSpeaker;
    private StatusButton mBtShowKeyboard;
    private StatusButton mBtHangUp;
    private View mController;
    private KeyboardView mKeyboard;
    private View mTvHideKeyboard;
    private TextView mTvStatus;
    private TextView mTvTitle;
    private ImageView mIvShrink;
    private ImageView mIvLogo;
    private TextView tvDownNumber;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        // Must come before setContentView, or Android throws when the title feature is requested.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.customer_service_activity_call);
        mCallManager = CallManager.getInstance();
        // The manager gets the application context, not this activity.
        mCallManager.init(getApplicationContext());
        mIvLogo = findViewById(R.id.iv_logo);
        mTvHideKeyboard = findViewById(R.id.tv_hide_keyboard);
        mBtMicrophone = findViewById(R.id.bt_microphone);
        mBtSpeaker = findViewById(R.id.bt_speaker);
        mBtShowKeyboard = findViewById(R.id.bt_show_keyboard);
        mBtHangUp = findViewById(R.id.bt_hang_up);
        mController = findViewById(R.id.rl_controller);
        mKeyboard = findViewById(R.id.keyboard);
        mTvStatus = findViewById(R.id.tv_status);
        mTvTitle = findViewById(R.id.tv_title);
        mIvShrink = findViewById(R.id.iv_shrink);
        tvDownNumber = findViewById(R.id.tv_downNumber);
        // Must run after all findViewById calls, because handleUI and connect use these views.
        handleUI();
        connect();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void handleUI() {
        // A default of 0 means no logo was supplied, and 0 is never a valid resource id, so the
        // layout's own background stays.
        int logoRes = getIntent().getIntExtra(EXTRA_KEY_LOGO_RES, 0);
        if (logoRes != 0) {
            mIvLogo.setBackgroundResource(logoRes);
        }
        // Shrink only closes the screen; it does not hang up, so the call in CallManager keeps its
        // state.
        mIvShrink.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            finish();
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Subscribes first, then pushes the current microphone state once so the button starts in
     * sync, then forwards the user's taps to the manager.
     */
    private void handleMicro() {
        mCallManager.watchMicrophoneStatus(this);
        onMicrophoneStatusChanged(mCallManager.getMicrophoneEnable());
        mBtMicrophone.setOnStatusChangedListener(status -> changeMicrophoneStatus(status));
    }

    /**
     * Checked means muted and unchecked means the microphone is on; any other status, such as
     * unable, changes nothing.
     */
    private void changeMicrophoneStatus(int status) {
        if (status == StatusButton.STATUS_UNCHECKED) {
            mCallManager.setMicrophoneEnabled(true);
        } else if (status == StatusButton.STATUS_CHECKED) {
            mCallManager.setMicrophoneEnabled(false);
        }
    }

    private void handleSpeaker() {
        mCallManager.watchSpeakerphoneStatus(this);
        onSpeakerphoneStatusChanged(mCallManager.getSpeakerphoneType());
        mBtSpeaker.setOnStatusChangedListener(status -> changeSpeakerphoneType(status));
    }

    /**
     * Unchecked routes audio to the earpiece and checked to the loudspeaker; other statuses are
     * ignored.
     */
    private void changeSpeakerphoneType(int status) {
        if (status == StatusButton.STATUS_UNCHECKED) {
            mCallManager.changeSpeakerphoneType(CallManager.SPEAKERPHONE_TYPE_EARPIECE);
        } else if (status == StatusButton.STATUS_CHECKED) {
            mCallManager.changeSpeakerphoneType(CallManager.SPEAKERPHONE_TYPE_SPEAKER);
        }
    }

    private void handleKeyboard() {
        mKeyboard.setOnKeyboardClickListener(this);
        mTvHideKeyboard.setOnClickListener((view) -> {
            NBSActionInstrumentation.onClickEventEnter(view);
            setKeyboardModeVisibility(false);
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        mBtShowKeyboard.setOnClickListener((view) -> {
            NBSActionInstrumentation.onClickEventEnter(view);
            setKeyboardModeVisibility(true);
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    private void connect() {
        String account = getIntent().getStringExtra(EXTRA_KEY_ACCOUNT);
        String password = getIntent().getStringExtra(EXTRA_KEY_PASSWORD);
        String domain = getIntent().getStringExtra(EXTRA_KEY_DOMAIN);
        String number = getIntent().getStringExtra(EXTRA_KEY_NUMBER);
        String fromNumber = getIntent().getStringExtra(EXTRA_KEY_FROM_NUMBER);
        LogReport.info("CustomerServiceCallActivity call account:"
                + account + ",domain:" + domain + ",fromNumber:" + fromNumber);
        // The from-number is not checked. A null or empty value in any of the other four shows a
        // toast and closes the screen before any listener is registered or call placed.
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password) || TextUtils.isEmpty(domain) || TextUtils.isEmpty(number)) {
            Toast.makeText(this, "缺少参数", Toast.LENGTH_SHORT).show();
            finish();
            LogReport.error("缺少参数");
            return;
        }
        LogReport.error("CustomerServiceCallActivity startCall");
        // Button wiring and listener registration happen only here, after validation passed.
        ThreadUtil.postMainThread(() -> {
            configUI();
            mCallManager.addCallListener(CallActivity.this);
            // Only a finished or released call starts a new one. If a call is already active, for
            // example when the screen is reopened after shrinking, it just reattaches and follows
            // the existing call through callbacks.
            if (mCallManager.getCurrentCallStatus() == CallPhone.CALL_STATUS_END || mCallManager.getCurrentCallStatus() == CallPhone.CALL_STATUS_RELEASE){
                mTvStatus.setText("请稍等...");
                mCallManager.call(account, password, domain, number, fromNumber);
            }
        });

    }

    private void configUI() {
        handleHangUp();
        handleMicro();
        handleSpeaker();
        handleKeyboard();
    }

    private void handleHangUp() {
        mBtHangUp.setOnClickListener((view) -> {
            NBSActionInstrumentation.onClickEventEnter(view);
            mCallManager.hangUp();
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    /**
     * true shows the keypad and its hide link and hides the control row; false does the reverse.
     */
    private void setKeyboardModeVisibility(boolean visibility) {
        mTvHideKeyboard.setVisibility(visibility ? View.VISIBLE : View.GONE);
        mController.setVisibility(visibility ? View.GONE : View.VISIBLE);
        mKeyboard.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onInit(int code, String message) {
        // 200 is treated as success; any other code closes the screen and shows the manager's
        // message.
        if (code != 200) {
            finish();
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCallStatusChanged(int code, String message) {
        // End, error and release are terminal: the message is shown and the screen closes.
        if (code == CallPhone.CALL_STATUS_END || code == CallPhone.CALL_STATUS_ERROR || code == CallPhone.CALL_STATUS_RELEASE) {
            mTvStatus.setText(message);
            finish();
        } else {
            // Any other status re-applies the current button states to the manager, so mute or
            // speaker choices made before connecting take effect, then switches the logo and title
            // to the agent view.
            changeMicrophoneStatus(mBtMicrophone.getStatus());
            changeSpeakerphoneType(mBtSpeaker.getStatus());
            mIvLogo.setBackgroundResource(R.drawable.customer_service_person);
            mTvTitle.setText("专属客服");
        }
    }

    @Override
    public void onCallStreaming(long time) {
        // Receives elapsed call time and replaces the status text with TimeUtil's formatting of
        // it.
        mTvStatus.setText(TimeUtil.formatTime(time));
    }

    @Override
    public void onSpeakerphoneStatusChanged(int type) {
        // Any type other than earpiece or speaker puts the button into the unable state.
        if (type == CallManager.SPEAKERPHONE_TYPE_EARPIECE) {
            mBtSpeaker.setStatus(StatusButton.STATUS_UNCHECKED);
        } else if (type == CallManager.SPEAKERPHONE_TYPE_SPEAKER) {
            mBtSpeaker.setStatus(StatusButton.STATUS_CHECKED);
        } else {
            mBtSpeaker.setStatus(StatusButton.STATUS_UNABLE);
        }
    }

    @Override
    public void onMicrophoneStatusChanged(boolean enable) {
        // Inverted mapping: a disabled microphone shows as checked.
        mBtMicrophone.setStatus(!enable ? StatusButton.STATUS_CHECKED : StatusButton.STATUS_UNCHECKED);
    }

    @Override
    public void onKeyboardItemClick(String number) {
        // The tone is sent first, then the digit is appended to the shown digits, e.g. "12" plus
        // "3" gives "123".
        mCallManager.sendDtmfs(number);
        String downNumber = tvDownNumber.getText().toString();
        tvDownNumber.setText(String.format("%s%s", downNumber, number));
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogReport.error("CustomerServiceCallActivity destroy");
        // Stops the manager from calling back into this destroyed screen; the call itself is not
        // hung up here.
        mCallManager.removeCallListener(this);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The remaining overrides only add instrumentation hooks around the default Activity
        // behavior.
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reports the new intent to analytics; the new extras are not read, so no second call is
        // started.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }

    @Override
    public void onRestart() {
        // Begin and end hooks wrap the super call so its duration is measured.
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }

}
