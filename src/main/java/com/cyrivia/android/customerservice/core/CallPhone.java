/*
 * Tracks one outgoing call from SIP registration through to hang-up. The registration callbacks
 * report an init code to the listener; registrationOk also dials and installs a PhoneCallback.
 * That callback moves status and stops CallManager and the timer when the call ends or fails. Once
 * connected, CallTimer ticks once per second into onTick, which stores the seconds for getTimer.
 */
package com.cyrivia.android.customerservice.core;

import com.cyrivia.android.customerservice.core.linphone.LinphoneManager;
import com.cyrivia.android.customerservice.core.linphone.PhoneCallback;
import com.cyrivia.android.customerservice.core.linphone.RegistrationCallback;

import org.linphone.core.Call;

public class CallPhone extends RegistrationCallback implements
        CallTimer.OnTimerTick {

    public static final int CALL_STATUS_NONE = 0;
    public static final int CALL_STATUS_END = 1;
    public static final int CALL_STATUS_RELEASE = 2;
    public static final int CALL_STATUS_CONNECTING = 3;
    public static final int CALL_STATUS_CONNECTED = 4;
    public static final int CALL_STATUS_ERROR = -2;

    private final CallManager callManager;
    private final CallManager.OnCallListener listener;
    private final LinphoneManager linphoneManager;
    private final String number;
    private final String fromNumber;

    private int status = CALL_STATUS_NONE;
    private long timer;
    private CallTimer callTimer = new CallTimer();

    public CallPhone(CallManager callManager, CallManager.OnCallListener listener, LinphoneManager linphoneManager, String number, String fromNumber) {
        this.callManager = callManager;
        this.listener = listener;
        this.linphoneManager = linphoneManager;
        this.number = number;
        this.fromNumber = fromNumber;
        // Overrides the NONE initializer, so a new instance reads as ended until registrationOk
        // dials.
        this.status = CALL_STATUS_END;
    }

    @Override
    public void registrationCleared() {
        // Init codes: 503 registration cleared, 500 failed, 501 none, 200 success.
        listener.onInit(503, "未登录");
    }

    @Override
    public void registrationFailed() {
        listener.onInit(500, "登录失败");
    }

    @Override
    public void registrationNone() {
        listener.onInit(501, "未登录");
    }

    @Override
    public void registrationOk() {
        listener.onInit(200, "SUCCESS");

        // 更新当前通话状态
        if (status == CALL_STATUS_NONE || status == CALL_STATUS_END || status == CALL_STATUS_RELEASE) {
            // Dials only from NONE, END or RELEASE, so a repeated registrationOk while CONNECTING
            // or CONNECTED does not place a second call.
            linphoneManager.startCall(number, fromNumber);
            status = CALL_STATUS_CONNECTING;
            linphoneManager.setPhoneCallback(new PhoneCallback() {

                @Override
                public void error(String message) {
                    status = CALL_STATUS_END;
                    // Error, end and release all stop CallManager and the timer before notifying
                    // listeners. Release is reported as CALL_STATUS_RELEASE, not END.
                    stop();
                    listener.onCallStatusChanged(CALL_STATUS_END, message);
                }

                @Override
                public void callEnd(Call call) {
                    status = CALL_STATUS_END;
                    stop();
                    listener.onCallStatusChanged(CALL_STATUS_END, "结束");
                }

                @Override
                public void callReleased(Call call) {
                    status = CALL_STATUS_RELEASE;
                    stop();
                    listener.onCallStatusChanged(CALL_STATUS_RELEASE, "挂断");
                }

                @Override
                public void callConnected(Call call) {
                    status = CALL_STATUS_CONNECTED;
                    listener.onCallStatusChanged(status, "接通");
                    // Counting starts from connection, not dialing; the first tick is 1.
                    callTimer.start(CallPhone.this);
                }
            });
        }
    }

    private void stop() {
        callManager.stop();
        callTimer.stop();
    }

    public int getStatus() {
        return status;
    }

    public long getTimer() {
        return timer;
    }

    @Override
    public void onTick(long timer) {
        this.timer = timer;
        listener.onCallStreaming(timer);
    }
}
