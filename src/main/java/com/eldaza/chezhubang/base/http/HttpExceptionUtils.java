/*
 * Turns a failed network call into a synthetic OkHttp response, so callers get JSON instead of an
 * exception. It logs the exception and reports it to Bugly. It then builds a response whose JSON
 * body carries code 500, a fixed message and a null result.
 */
package com.eldaza.chezhubang.base.http;

import com.eldaza.chezhubang.base.util.LogUtils;
import com.tencent.bugly.crashreport.CrashReport;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class HttpExceptionUtils {

    public static Response createNetErrorResponse(Request request, Exception e) {
        LogUtils.INSTANCE.d("catch", e + "response exception");
        CrashReport.postCatchedException(e);

        String netError = "{\n" +
                "\t\"code\": 500,\n" +
                "\t\"message\": \"网络请求失败，请检查网络配置！\",\n" +
                "\t\"result\": null\n" +
                "}";
        // The HTTP status is 200, so Retrofit hands the body to the Gson converter as a normal
        // result; the failure shows only in the code field inside the JSON.
        return new Response.Builder()
                .code(200)
                .body(ResponseBody.create(MediaType.parse("application/json"), netError))
                .request(request)
                .message(netError)
                .protocol(Protocol.HTTP_2)
                .build();
    }
}
