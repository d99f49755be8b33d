/*
 * Wraps one lazily built Linphone Core for SIP calling. It sets up log collection and
 * configuration through CorePreferences, registers an account, places and ends calls, and switches
 * audio routes. A core listener turns registration and call state changes into
 * RegistrationCallback and PhoneCallback calls. A telephony listener tracks native phone activity
 * in gsmCallActive, which the core listener reads to reject incoming SIP calls as busy. start()
 * attaches both listeners and stop() detaches them; corePreferences exists only once core has been
 * touched.
 */
package com.cyrivia.android.customerservice.core.linphone

import android.content.Context
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import android.util.Log
import com.cyrivia.android.customerservice.utils.LogReport
import java.io.File
import java.util.Locale
import org.linphone.core.AudioDevice
import org.linphone.core.Call
import org.linphone.core.Core
import org.linphone.core.CoreListenerStub
import org.linphone.core.Factory
import org.linphone.core.GlobalState
import org.linphone.core.LogCollectionState
import org.linphone.core.ProxyConfig
import org.linphone.core.Reason
import org.linphone.core.RegistrationState
import org.linphone.core.TransportType

/**
 * Instances are usually obtained through getInstance so that all callers share one core and one
 * set of listeners.
 */
class LinphoneManager(private val context: Context){
    /**
     * Lets start() run only once until stop() clears it again.
     */
    private var coreIsStart = false
    private val TAG = javaClass.simpleName
    /**
     * Set by the telephony listener and also by SIP incoming or outgoing calls. While it is true,
     * new incoming SIP calls are declined. It is cleared when the phone goes idle or when the last
     * SIP call ends.
     */
    private var gsmCallActive = false
    /**
     * Assigned only inside the core lazy initializer, so reading it before core is first accessed
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var corePreferences: CorePreferences
    var phoneCallback: PhoneCallback? = null
    var registrationCallback: RegistrationCallback? = null
    /**
     * Last state handled by onCallStateChanged, used to spot the Connected to StreamsRunning
     * transition.
     */
    private var previousCallState = Call.State.Idle
    companion object {
        @Volatile
        private var instance: LinphoneManager? = null

        /**
         * Double-checked locking: the context passed on the first call is kept, and the contexts
         * of later calls are ignored.
         */
        fun getInstance(context: Context): LinphoneManager {
            return instance ?: synchronized(this) {
                instance ?: LinphoneManager(context).also { instance = it }
            }
        }
    }

    /**
     * Log collection is configured before the core exists. The preference assets are copied before
     * the config is built from configPath and factoryConfigPath.
     */
    private val core: Core by lazy {
        Factory.instance().setLogCollectionPath(context.filesDir.absolutePath)
        Factory.instance().enableLogCollection(LogCollectionState.Enabled)
        corePreferences = CorePreferences(context)
        corePreferences.copyAssetsFromPackage()

        val config = Factory.instance().createConfigWithFactory(
            corePreferences.configPath,
            corePreferences.factoryConfigPath
        )
        corePreferences.config = config

        Factory.instance().setDebugMode(corePreferences.debugLogs, "CustomerServiceSdk")
        Factory.instance().createCoreWithConfig(config, context)
    }

    // 呼叫信息监听
    private val coreListener = object : CoreListenerStub() {

        override fun onGlobalStateChanged(core: Core, state: GlobalState?, message: String) {
        }

        override fun onRegistrationStateChanged(
            core: Core,
            cfg: ProxyConfig,
            state: RegistrationState,
            message: String
        ) {
            LogReport.info("$TAG onRegistrationStateChanged state:$state,message:$message")
            // Each listed RegistrationState maps to one callback; any other state is ignored.
            when (state) {
                RegistrationState.None -> {
                    // 当前未注册
                    registrationCallback?.registrationNone()
                }

                RegistrationState.Progress -> {
                    // 注册中
                    registrationCallback?.registrationProgress()
                }

                RegistrationState.Ok -> {
                    // 注册成功
                    registrationCallback?.registrationOk()
                }

                RegistrationState.Cleared -> {
                    // 清除注册
                    registrationCallback?.registrationCleared()
                }

                RegistrationState.Failed -> {
                    // 注册失败
                    registrationCallback?.registrationFailed()
                }

                else -> {}
            }
        }

        override fun onCallStateChanged(
            core: Core,
            call: Call,
            state: Call.State,
            message: String
        ) {
            LogReport.info("$TAG onCallStateChanged state:$state,message:$message")
            Log.e(TAG, "[Context] Call state changed [" + state + "]" + message)
            when (state) {
                // An early return here also skips the previousCallState update at the end.
                Call.State.IncomingReceived, Call.State.IncomingEarlyMedia -> {
                    if (gsmCallActive) {
                        Log.w(TAG, "[Context] Refusing the call with reason busy because a GSM call is active")
                        call.decline(Reason.Busy)
                        return
                    }
                    phoneCallback?.incomingCall(call)
                    // Marking the line busy makes a second incoming SIP call during this one get
                    // declined with Busy.
                    gsmCallActive = true
                }
                Call.State.OutgoingInit -> {
                    phoneCallback?.outgoingInit(call)
                    gsmCallActive = true
                }
                Call.State.OutgoingProgress -> {
                    // Applies only when this is the sole call.
                    if (core.callsNb == 1 && corePreferences.routeAudioToBluetoothIfAvailable) {
                        AudioRouteUtils.routeAudioToBluetooth(core, call)
                    }
                }
                Call.State.Connected -> {
                    phoneCallback?.callConnected(call)
                }
                Call.State.StreamsRunning -> {
                    if (core.callsNb == 1) {
                        // Example: Connected followed by StreamsRunning with a headset present
                        // routes to the headset. Without a headset it falls to Bluetooth if
                        // enabled and available. A later StreamsRunning, after a pause for
                        // instance, follows a different state and keeps the current route.
                        if (previousCallState == Call.State.Connected && AudioRouteUtils.isHeadsetAudioRouteAvailable(core)) {
                            AudioRouteUtils.routeAudioToHeadset(core, call)
                        } else if (previousCallState == Call.State.Connected && corePreferences.routeAudioToBluetoothIfAvailable && AudioRouteUtils.isBluetoothAudioRouteAvailable(core)) {
                            AudioRouteUtils.routeAudioToBluetooth(core, call)
                        }
                    }
                }
                Call.State.End, Call.State.Released, Call.State.Error -> {
                    // Callbacks fire only once no calls remain. Ending one of two calls leaves
                    // callsNb at 1, reports nothing and keeps gsmCallActive true.
                    if (core.callsNb == 0) {
                        when (state) {
                            Call.State.End -> {
                                // 通话结束
                                phoneCallback?.callEnd(call)
                            }
                            Call.State.Released -> {
                                phoneCallback?.callReleased(call)
                            }
                            Call.State.Error -> {
                                val errorInfo = call.errorInfo
                                // Turns the error reason into a user-facing message; any unlisted
                                // reason gets the generic unknown-error text.
                                val error = when (errorInfo.reason) {
                                    Reason.Busy -> "忙线中"
                                    Reason.IOError -> "网络出错"
                                    Reason.NotAcceptable -> "不兼容的媒体参数"
                                    Reason.NotFound -> "找不到用户"
                                    Reason.Forbidden -> "不能给自己拨号"
                                    else -> {
                                        "未知错误"
                                    }
                                }
                                phoneCallback?.error(error)
                            }
                            else -> {

                            }
                        }

                        gsmCallActive = false
                    }
                }
                else -> {

                }
            }
            previousCallState = state
        }
    }

    /**
     * Off-hook or ringing marks a native call as active; idle or any unexpected state clears it.
     */
    private val phoneStateListener = object : PhoneStateListener() {
        override fun onCallStateChanged(state: Int, phoneNumber: String?) {
            when (state) {
                TelephonyManager.CALL_STATE_OFFHOOK -> {
                    Log.i(TAG, "[Context] Phone state is off hook")
                    gsmCallActive = true
                }
                TelephonyManager.CALL_STATE_RINGING -> {
                    Log.i(TAG, "[Context] Phone state is ringing")
                    gsmCallActive = true
                }
                TelephonyManager.CALL_STATE_IDLE -> {
                    Log.i(TAG, "[Context] Phone state is idle")
                    gsmCallActive = false
                }
                else -> {
                    Log.i(TAG, "[Context] Phone state is unexpected: $state")
                    gsmCallActive = false
                }
            }
        }
    }


    /**
     * The listener is added before the core restarts so that it receives the restart's state
     * changes. stop() followed by start() restarts the core even if it was already running.
     */
    fun start() {
        if (coreIsStart) return
        coreIsStart = true
        Log.i(TAG, "[Context] Starting")


        core.addListener(coreListener);
        core.stop()
        core.start()

        initLinphone()

        // Listen for phone state to track active GSM calls
        (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).apply {
            Log.i(TAG, "[Context] Registering phone state listener")
            listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE)
        }
    }


    /**
     * Sends the tones to the current call; does nothing when there is no current call.
     */
    fun sendDtmfs(text: String) {
        LogReport.info("$TAG sendDtmfs text:$text")
        core.currentCall?.sendDtmfs(text)
    }
    /**
     * Clears proxy configs and detaches both listeners but does not stop the core itself.
     */
    fun stop() {
        removeInvalidProxyConfig()
        coreIsStart = false

        (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).apply {
            Log.i(TAG, "[Context] Unregistering phone state listener")
            listen(phoneStateListener, PhoneStateListener.LISTEN_NONE)
        }

        core.removeListener(coreListener)
    }

    fun reloadDevices() {
        core.reloadSoundDevices()
    }
    
    /**
     * Clears any existing proxy configs first, so only the new account is left. Transport defaults
     * to UDP.
     */
    fun createProxyConfig(username: String, password: String, domain: String, type: TransportType = TransportType.Udp) {
        core.clearProxyConfig()
        val accountCreator = core.createAccountCreator(corePreferences.xmlRpcServerUrl)
        accountCreator.language = Locale.getDefault().language
        // The reset runs before the fields are set, so values from an earlier account do not carry
        // over. The display name reuses the username.
        accountCreator.reset()
        accountCreator.setUsername(username)
        accountCreator.password = password
        accountCreator.domain = domain
        accountCreator.displayName = username
        accountCreator.transport = type
        accountCreator.createProxyConfig()
    }

    fun removeInvalidProxyConfig() {
        core.clearProxyConfig()
    }

    //发起呼叫
    fun startCall(to: String, from: String) {
        try {
            // interpretUrl can return null; the later address!! then throws, and the catch below
            // only prints the stack trace.
            var address = core.interpretUrl(to)
            // The callee's raw text becomes the display name, and the callerIDNum header carries
            // the caller number.
            address?.displayName = to // Set display name to the callee
            address?.setHeader("callerIDNum", from)

            // Uses the created params when there are any; otherwise invites with the core
            // defaults.
            val params = core.createCallParams(null)
            if (params != null) {
                core.inviteAddressWithParams(address!!, params)
            } else {
                core.inviteAddress(address!!)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Ends only the current call; with none it does nothing.
     */
    fun terminateCall() {
        core.currentCall?.terminate()
    }

    fun micEnabled(): Boolean = core.isMicEnabled

    //当前声音播放类型是否为扬声器
    fun speakerEnabled(): Boolean = core.outputAudioDevice?.type == AudioDevice.Type.Speaker
    
    fun outputAudioDeviceType(): AudioDevice.Type? = core.outputAudioDevice?.type

    fun enableMic(micEnabled: Boolean) {
        core.isMicEnabled = micEnabled
    }

    //音频播放(扬声器)类型切换
    fun enableSpeaker(type:Int) {
        // 1 selects speaker, 2 headset, 3 Bluetooth; any other value, 0 for example, selects the
        // earpiece.
        when(type){
            1-> AudioRouteUtils.routeAudioToSpeaker(core)
            2-> AudioRouteUtils.routeAudioToHeadset(core)
            3-> AudioRouteUtils.routeAudioToBluetooth(core)
            else -> AudioRouteUtils.routeAudioToEarpiece(core)
        }
    }

    /**
     * Called from start() after the core has been restarted.
     */
    private fun initLinphone() {
        configureCore()
        initUserCertificates()
    }

    /**
     * Native ringing and vibration are switched on for incoming calls.
     */
    private fun configureCore() {
        core.setNativeRingingEnabled(true)
        core.isVibrationOnIncomingCallEnabled = true
    }

    /**
     * mkdir creates a single directory level, so the parent must already exist. A failure is only
     * logged, and the path is still handed to the core.
     */
    private fun initUserCertificates() {
        val userCertsPath = corePreferences.userCertificatesPath
        val f = File(userCertsPath)
        if (!f.exists()) {
            if (!f.mkdir()) {
                Log.e(TAG, "[Context] $userCertsPath can't be created.")
            }
        }
        core.userCertificatesPath = userCertsPath
    }

}
