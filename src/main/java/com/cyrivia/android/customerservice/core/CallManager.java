/*
 * Singleton front end for one outgoing customer-service call over LinphoneManager. init builds the
 * LinphoneManager and headset helper, and must run before any other instance method, because those
 * read fields that init fills. call then starts Linphone and creates a CallPhone. CallPhone
 * receives the registration result and, on success, dials. It reports status through
 * OnCallListenerWrapper, which walks the same mCallListeners list that addCallListener and
 * removeCallListener change. Headset and Bluetooth events reach the helper's listener, which feeds
 * changeSpeakerphoneType and so the SpeakerphoneStatusListener. stop is run by CallPhone when a
 * call ends.
 */
package com.cyrivia.android.customerservice.core;

import android.content.Context;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.cyrivia.android.customerservice.core.linphone.LinphoneManager;
import com.cyrivia.android.customerservice.utils.LogReport;

import java.util.ArrayList;
import java.util.List;

import org.linphone.core.AudioDevice;
import org.linphone.core.TransportType;

@NBSInstrumented
public class CallManager {
    public static final int SPEAKERPHONE_TYPE_EARPIECE = 0;
    public static final int SPEAKERPHONE_TYPE_SPEAKER = 1;
    public static final int SPEAKERPHONE_TYPE_HEADSET = 2;
    public static final int SPEAKERPHONE_TYPE_BLUETOOTH = 3;

    private static CallManager mCallManager;

    private MicrophoneStatusListener mMicrophoneStatusListener;
    private SpeakerphoneStatusListener mSpeakerphoneStatusListener;
    private HeadsetConnectionHelper mHeadsetConnectionHelper;

    private CallPhone mCallPhone;
    private LinphoneManager mLinphoneManager;
    private List<OnCallListener> mCallListeners = new ArrayList<>();

    private CallManager() {
    }

    /**
     * Creates the instance on the first call and returns that same object on each later call.
     */
    public static CallManager getInstance() {
        if (mCallManager == null) {
            mCallManager = new CallManager();
        }
        return mCallManager;
    }

    public void init(Context context) {
        // Only the application context is kept, so the Linphone manager and the broadcast receiver
        // are not tied to the caller's lifetime.
        context = context.getApplicationContext();
        mLinphoneManager = LinphoneManager.Companion.getInstance(context);

        // 监听耳机及蓝牙状态
        mHeadsetConnectionHelper = new HeadsetConnectionHelper(context);
    }

    /**
     * 拨打电话
     */
    public void call(String account, String password, String domain, String number, String fromNumber) {
        NBSRunnableInstrumentation.preRunMethod(this);
        mLinphoneManager.start();

        // Each call replaces the previous CallPhone, so getCurrentCallStatus and
        // getCurrentCallTimer follow only the latest call. The wrapper holds mCallListeners
        // itself, so listeners added after this point still get events.
        CallPhone callPhone = new CallPhone(this, new OnCallListenerWrapper(mCallListeners), mLinphoneManager, number, fromNumber);
        mCallPhone = callPhone;

        // The callback is set before the proxy config is created so the registration result
        // reaches this CallPhone, whose registrationOk starts dialing.
        mLinphoneManager.setRegistrationCallback(callPhone);
        mLinphoneManager.createProxyConfig(account, password, domain, TransportType.Udp);

        // If watchSpeakerphoneStatus already ran, start pushes the current wired and Bluetooth
        // state to its listener at once.
        mHeadsetConnectionHelper.start();
        NBSRunnableInstrumentation.sufRunMethod(this);
    }

    /**
     * 添加监听
     */
    public void addCallListener(OnCallListener listener) {
        mCallListeners.add(listener);
    }

    /**
     * 移除监听
     */
    public void removeCallListener(OnCallListener listener) {
        mCallListeners.remove(listener);
    }

    /**
     * 启/禁用 麦克风
     */
    public void setMicrophoneEnabled(boolean enable) {
        mLinphoneManager.enableMic(enable);

        if (mMicrophoneStatusListener != null) {
            mMicrophoneStatusListener.onMicrophoneStatusChanged(enable);
        }
    }

    /**
     * 当前麦克风状态
     */
    public boolean getMicrophoneEnable() {
        return mLinphoneManager.micEnabled();
    }

    /**
     * 监听麦克风状态变化
     */
    public void watchMicrophoneStatus(MicrophoneStatusListener listener) {
        this.mMicrophoneStatusListener = listener;
    }

    /**
     * 通话中发送的数字
     */
    public void sendDtmfs(String dtmfs) {
        mLinphoneManager.sendDtmfs(dtmfs);
    }

    /**
     * 改变扬声器类型
     */
    public void changeSpeakerphoneType(int type) {
        mLinphoneManager.enableSpeaker(type);

        // Only earpiece (0) and speaker (1) keep their values; headset (2) and Bluetooth (3) are
        // both reported as -1. For example, changeSpeakerphoneType(3) sends status -1.
        int speakerphone;
        if (type == SPEAKERPHONE_TYPE_EARPIECE) {
            speakerphone = 0;
        } else if (type == SPEAKERPHONE_TYPE_SPEAKER) {
            speakerphone = 1;
        } else {
            speakerphone = -1;
        }

        sendSpeakerphoneStatus(speakerphone);
    }

    /**
     * 监听扬声器及耳机状态变化
     */
    public void watchSpeakerphoneStatus(SpeakerphoneStatusListener listener) {
        this.mSpeakerphoneStatusListener = listener;

        // Each call installs a new HeadsetConnectionListenerImpl. Its events call
        // changeSpeakerphoneType, which also switches the output device.
        mHeadsetConnectionHelper.setHeadsetConnectionListener(new HeadsetConnectionListenerImpl(this, mLinphoneManager));
    }

    public int getSpeakerphoneType() {
        // Bluetooth is checked first, then headset, then speaker; any other device type counts as
        // earpiece.
        if (mLinphoneManager.outputAudioDeviceType() == AudioDevice.Type.Bluetooth) {
            return SPEAKERPHONE_TYPE_BLUETOOTH;
        } else if (mLinphoneManager.outputAudioDeviceType() == AudioDevice.Type.Headset) {
            return SPEAKERPHONE_TYPE_HEADSET;
        } else if (mLinphoneManager.outputAudioDeviceType() == AudioDevice.Type.Speaker) {
            return SPEAKERPHONE_TYPE_SPEAKER;
        } else {
            return SPEAKERPHONE_TYPE_EARPIECE;
        }
    }

    private void sendSpeakerphoneStatus(int status) {
        if (mSpeakerphoneStatusListener != null) {
            mSpeakerphoneStatusListener.onSpeakerphoneStatusChanged(status);
        }
    }

    /**
     * 当前通话状态
     */
    public int getCurrentCallStatus() {
        if (mCallPhone != null) {
            return mCallPhone.getStatus();
        }
        // With no call ever started, the status reads as ended rather than CALL_STATUS_NONE.
        return CallPhone.CALL_STATUS_END;
    }

    /**
     * 当前通话已持续的时长
     */
    public long getCurrentCallTimer() {
        if (mCallPhone != null) {
            return mCallPhone.getTimer();
        }
        return 0;
    }

    /**
     * 释放资源
     */
    public void stop() {
        // Unregisters the headset receiver only if start ran, then stops Linphone. CallPhone calls
        // this on error, end and release.
        mHeadsetConnectionHelper.stop();
        mLinphoneManager.stop();
    }

    /**
     * 挂断
     */
    public void hangUp() {
        LogReport.error("hangUp");
        // Status changes from hanging up arrive later through the PhoneCallback set in CallPhone,
        // not from this method.
        mLinphoneManager.terminateCall();
    }

    public interface OnCallListener {
        /**
         * 初始化结果
         */
        void onInit(int code, String message);

        /**
         * 通话状态变更
         */
        void onCallStatusChanged(int status, String message);

        /**
         * 通话持续中
         */
        void onCallStreaming(long timer);
    }

    public interface MicrophoneStatusListener {
        /**
         * 麦克风状态改变
         */
        void onMicrophoneStatusChanged(boolean enable);
    }

    public interface SpeakerphoneStatusListener {
        /**
         * 扬声器状态改变
         */
        void onSpeakerphoneStatusChanged(int status);
    }
}
