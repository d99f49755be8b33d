/*
 * Adds shared tracking and device parameters to every outgoing OkHttp request before it is sent.
 * Each request gets a fresh x-nl-uuid header, which is the MD5 hex of a random UUID, the current
 * time and the device model. Form bodies are rebuilt in this order: the common fields, then the
 * entries from CommonParamsManager, then the caller's own fields. Multipart bodies get a smaller
 * common set, after which parts with an application media type are re-encoded and all other parts
 * are copied as they are. Other body types, and requests without a body, only gain the header, and
 * failures from the rest of the chain become an error response instead of an exception.
 */
package com.eldaza.chezhubang.base.http.interceptor.param;

import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.eldaza.chezhubang.base.base.application.MyApplication;
import com.eldaza.chezhubang.base.constant.ContextManager;
import com.eldaza.chezhubang.base.http.HttpExceptionUtils;
import com.eldaza.chezhubang.base.reyun.ReYunApiManager;
import com.eldaza.chezhubang.base.utils.AppUtil;
import com.eldaza.chezhubang.base.utils.devices.MiitManager;
import com.eldaza.chezhubang.base.utils.manager.MMKVManager;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.UUID;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

/**
 * Holds no fields, so all state comes from the request and from the static managers and SDK
 * instances it reads on each call.
 */
public class CommonParamInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder requestBuilder = request.newBuilder();

        // Added before the body checks, so requests of every body type, and bodyless ones too,
        // carry a new value on each call.
        requestBuilder.addHeader("x-nl-uuid", generateId());

        // FormBody and MultipartBody are distinct types, so at most one of the two independent
        // rebuild branches runs for a request.
        if (request.body() instanceof FormBody) {
            FormBody body = (FormBody) request.body();
            FormBody.Builder newFormBody = new FormBody.Builder();
            newFormBody.add("app_key", "ajd_app_android");
            // Epoch milliseconds read at the moment this request passes through, not when the
            // request was built.
            newFormBody.add("timestamp", String.valueOf(System.currentTimeMillis()));
            newFormBody.add("app_version", AppUtil.getVersionName(MyApplication.application));
            newFormBody.add("perm_id", getDeviceId());
            newFormBody.add("app_name", "nlkd_and");
            newFormBody.add("sensor_id", getSensorId());
            newFormBody.add("app_terminal", "android");
            newFormBody.add("device_id", MyApplication.deviceId);
            newFormBody.add("app_channel", AppUtil.getChannelName(ContextManager.Companion.getInstance().getContext()));
            newFormBody.add("imei_id", AppUtil.getAndroidID(MyApplication.application));
            newFormBody.add("oaid_id", MiitManager.getInstance().getOaid());

            // An empty or null id from the analytics SDK is left out rather than sent blank; the
            // getter is called once to test and once more to add.
            if (!TextUtils.isEmpty(getAnonymousId())) {
                newFormBody.add("sa_anonymous_id", getAnonymousId());
            }

            if (!TextUtils.isEmpty(getDistinctId())) {
                newFormBody.add("sa_distinct_id", getDistinctId());
            }

            // FormBody.Builder keeps duplicate names, so a caller field that shares a name with a
            // common one, such as timestamp, is sent twice with the common value first.
            addCommonParamsFromGloble(newFormBody);
            for (int i = 0; i < body.size(); i++) {//拼接原始数据
                newFormBody.add(body.name(i), body.value(i));
            }
            // Keeps the original method, for example POST, while swapping in the rebuilt body.
            requestBuilder.method(request.method(), newFormBody.build());
        }

        if (request.body() instanceof MultipartBody) {
            MultipartBody body = (MultipartBody)request.body();
            MultipartBody.Builder newMultipartBody = new MultipartBody.Builder();
            // FORM is set explicitly because a new OkHttp multipart builder defaults to the mixed
            // type; the new builder also uses its own boundary, not the original one.
            newMultipartBody.setType(MultipartBody.FORM);

            // Each common field becomes its own part with a Content-Disposition name and a
            // JSON-typed text body. Unlike the form branch, app_name, imei_id, oaid_id and the
            // global params are not added here, and app_version comes from AppUtils instead of
            // AppUtil.
            newMultipartBody.addPart(Headers.of("Content-Disposition", "form-data; name=\"app_key\""), RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), "ajd_app_android"));
            newMultipartBody.addPart(Headers.of("Content-Disposition", "form-data; name=\"timestamp\""), RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), String.valueOf(System.currentTimeMillis())));
            newMultipartBody.addPart(Headers.of("Content-Disposition", "form-data; name=\"app_version\""), RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), AppUtils.getAppVersionName()));
            newMultipartBody.addPart(Headers.of("Content-Disposition", "form-data; name=\"perm_id\""), RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), getDeviceId()));
            newMultipartBody.addPart(Headers.of("Content-Disposition", "form-data; name=\"app_terminal\""), RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), "android"));
            newMultipartBody.addPart(Headers.of("Content-Disposition", "form-data; name=\"app_channel\""), RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), AppUtil.getChannelName(ContextManager.Companion.getInstance().getContext())));
            newMultipartBody.addPart(Headers.of("Content-Disposition", "form-data; name=\"sensor_id\""), RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), getSensorId()));
            newMultipartBody.addPart(Headers.of("Content-Disposition", "form-data; name=\"device_id\""), RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), MyApplication.deviceId));

            if (!TextUtils.isEmpty(getAnonymousId())) {
                newMultipartBody.addPart(Headers.of("Content-Disposition", "form-data; name=\"sa_anonymous_id\""), RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), getAnonymousId()));
            }

            if (!TextUtils.isEmpty(getDistinctId())) {
                newMultipartBody.addPart(Headers.of("Content-Disposition", "form-data; name=\"sa_distinct_id\""), RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), getDistinctId()));
            }

            //拼接原始数据
            int size = body.size();

            for (int i = 0; i < size; i++) {
                MultipartBody.Part part = body.part(i);
                if (part.body().contentType() != null && part.body().contentType().type().equals("application")) {
                    Headers headers = part.headers();
                    for (int j = 0; j < headers.names().size(); j++) {
                        String value = headers.value(j);
                        if (value.contains("form-data; name=")) {
                            // Strips the prefix and every quote, so form-data; name="orderId"
                            // yields orderId.
                            String name = value.replace("form-data; name=", "").replaceAll("\"", "");
                            Buffer buffer = new Buffer();
                            // The part body is copied into an in-memory buffer and read back as
                            // UTF-8. Besides dropping quotes, the next step turns each sequence of
                            // two backslashes followed by n into one backslash followed by n.
                            part.body().writeTo(buffer);
                            // Every double quote inside the value is removed.
                            String filedValue = buffer.readUtf8().replace("\"", "").replace("\\\\n", "\\n");
                            if (filedValue == null) {
                                filedValue = "";
                            }
                            // The rebuilt part is always typed application/json UTF-8, whatever
                            // application subtype the original part had.
                            newMultipartBody.addPart(Headers.of("Content-Disposition", "form-data; name=\"" + name + "\""),
                                    RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), filedValue));
                            // Stops at the first header holding a form-data name, so each part is
                            // added at most once.
                            break;
                        }
                    }
                } else {
                    newMultipartBody.addPart(body.part(i));
                }
            }
            requestBuilder.method(request.method(), newMultipartBody.build());
        }

        request = requestBuilder.build();
        // Any exception from proceed, IOException or runtime, is turned into a response by
        // HttpExceptionUtils, so callers further up the chain receive a response rather than a
        // throw.
        try {
            return chain.proceed(request);
        } catch (Exception exception) {
            return HttpExceptionUtils.createNetErrorResponse(request, exception);
        }
    }

    /**
     * Returns an empty string when the shared instance is null or the call throws; the SDK may
     * still return null, which the caller tests with TextUtils.isEmpty.
     */
    private String getAnonymousId() {
        String anonymousId = "";
        try {
            if (SensorsDataAPI.sharedInstance() == null) {
                return "";
            }
            anonymousId =  SensorsDataAPI.sharedInstance().getAnonymousId();
        } catch (Exception ignore) {
        }
        return anonymousId;
    }

    /**
     * Same guard pattern as getAnonymousId, applied to the distinct id.
     */
    private String getDistinctId() {
        String distinctId = "";
        try {
            if (SensorsDataAPI.sharedInstance() == null) {
                return "";
            }
            distinctId =  SensorsDataAPI.sharedInstance().getDistinctId();
        } catch (Exception ignore) {
        }
        return distinctId;
    }

    private String generateId() {
        // Joins the 32 hex digits of a random UUID with the epoch milliseconds and the device
        // model; the MD5 of this is always 32 hex characters.
        String idSource = UUID.randomUUID().toString().replaceAll("-", "") + System.currentTimeMillis() + Build.MODEL;
        return getMD5(idSource);
    }

    /**
     * Hex-encodes the digest byte by byte: byte -1 masks to 255 and gives ff, while byte 10 gives
     * a, which is padded to 0a. Returns an empty string if MD5 is unavailable, and getBytes uses
     * the platform default charset.
     */
    private synchronized String getMD5(String input) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] bytes = md.digest(input.getBytes());
            String result = "";
            for (byte b : bytes) {
                String temp = Integer.toHexString(b & 0xff);
                if (temp.length() == 1) {
                    temp = "0" + temp;
                }
                result += temp;
            }
            return result;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 全局公共参数
     */
    private void addCommonParamsFromGloble(FormBody.Builder formBody) {
        // A null map adds nothing; otherwise each entry is appended in the map's iteration order.
        Map<String, String> commonParams = CommonParamsManager.getCommonParams();
        if (commonParams == null) {
            return;
        }
        for (Map.Entry<String, String> entry : commonParams.entrySet()) {
            formBody.add(entry.getKey(),entry.getValue());
        }
    }

    /**
     * Prefers the SolarEngine distinct id. When that is empty or the literal unknown, it falls
     * back to the id stored in MMKV, and it returns an empty string, never null, if that is empty
     * too.
     */
    private String getDeviceId() {
        String permId = ReYunApiManager.getDeviceId();
        if (TextUtils.isEmpty(permId) || "unknown".equals(permId)) {
            permId = MMKVManager.Companion.getInstance().getPermId();
            permId = TextUtils.isEmpty(permId) ? "" : permId;
        }
        return permId;
    }
    /**
     * Reads the distinct id straight from the shared SDK instance and substitutes Android00 when
     * it is empty or null.
     */
    private String getSensorId(){
        String id= SensorsDataAPI.sharedInstance().getDistinctId();
        if(TextUtils.isEmpty(id)){
            return "Android00";
        }else{
            return id;
        }
    }

}
