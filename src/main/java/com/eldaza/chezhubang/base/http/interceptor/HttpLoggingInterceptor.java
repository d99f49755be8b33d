/*
 * Records each HTTP exchange as one JSON entry through LogTracker under the tag HttpCall, holding
 * URL, method, request content, elapsed time, status code, message and response body. The request
 * body is copied into a local buffer to be read. The response body is buffered through its source
 * and read from a clone, so the caller still receives the full body. A call that throws is logged
 * with its URL and exception message, and the exception is rethrown. isPlaintext is shared with
 * AuthIntercepter to decide whether a body is text.
 */
package com.eldaza.chezhubang.base.http.interceptor;

import android.text.TextUtils;

import com.eldaza.chezhubang.base.utils.JsonUtils;
import com.cyrivia.logger.tracker.api.LogTracker;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Connection;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.HttpHeaders;

import okio.Buffer;
import okio.BufferedSource;

public final class HttpLoggingInterceptor implements Interceptor {
    private static final String LOG_TAG = "HTTP";
    private static final Charset UTF8 = StandardCharsets.UTF_8;



    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();
        RequestBody requestBody = request.body();
        boolean hasRequestBody = requestBody != null;
        String linePrefix = "";
        Connection connection = chain.connection();
        // An interceptor added with addInterceptor gets no connection, so the protocol falls back
        // to HTTP/1.1 here.
        Protocol protocol = connection != null ? connection.protocol() : Protocol.HTTP_1_1;

        String url = linePrefix + request.url();
        String method = linePrefix + request.method();
        String protocolStr = linePrefix + "Protocol : " + protocol;

        String headers = linePrefix + request.headers().toString();
        if (TextUtils.isEmpty(headers)) {
            headers = "null";
        }


        String contentLength = "";
        if (hasRequestBody) {
            contentLength = "UNKNOW";
            long contentLen = requestBody.contentLength();
            contentLength = linePrefix + "Content-Length : " + (contentLen == 0 ? "No Content" : (contentLen == -1 ? (contentLength)
                    : contentLen));
            if (requestBody.contentType() != null) {
                String contentType = linePrefix + "Content-Type : " + requestBody.contentType();
            }
        }

        String content = "";
        if (!hasRequestBody) {
            content = linePrefix + "log level low or no requestBody";
        } else if (bodyEncoded(request.headers())) {
            content = linePrefix + "encoded body omitted";
        } else {
            // The body is serialised into a local buffer just for logging; the request still
            // carries the original body when it is sent.
            Buffer buffer = new Buffer();
            requestBody.writeTo(buffer);
            Charset charset = UTF8;
            MediaType contentType = requestBody.contentType();
            if (contentType != null) {
                // charset(UTF8) returns UTF-8 when the content type names no charset.
                charset = contentType.charset(UTF8);
            }
            if (isPlaintext(buffer)) {
                content = linePrefix + buffer.readString(charset);
            } else {
                content = linePrefix + "binary" + requestBody.contentLength() + "-byte body omitted";

            }
        }


        long startNs = System.nanoTime();
        Response response;
        String time = "-1";
        // The failure is logged with code "http error" and rethrown, so AuthIntercepter above
        // turns it into its error response.
        try {
            response = chain.proceed(request);
        } catch (Exception e) {

            HashMap<String, String> map = new HashMap<>();
            map.put("url", url);
            map.put("code","http error");
            map.put("message",e.getMessage());
            LogTracker.i("HttpCall", JsonUtils.toJsonDisableHtmlEscaping(map));

            throw e;
        }
        // Elapsed time covers everything after this interceptor, including the network, truncated
        // to milliseconds; 1,500,000 ns gives 1.
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);
        time = linePrefix + tookMs ;
        ResponseBody responseBody = response.body();
        long contLen = responseBody.contentLength();
        String curContentLength = linePrefix + "Content-Length : " + (contLen == 0 ? "No Content" : (contLen == -1 ? "UNKNOW" : contLen));
        String resUrl = linePrefix + response.request().url();
        String code = linePrefix + response.code();
        String msg = response.message();
        String messageStr = linePrefix + (TextUtils.isEmpty(msg) ? "NULL" : msg);

        String body = "";
        // False for responses that by HTTP rules carry no body, such as the reply to a HEAD
        // request or a 204.
        if (!HttpHeaders.hasBody(response)) {
            body = linePrefix + "log level low or no responseBody";
        } else if (bodyEncoded(response.headers())) {
            body = linePrefix + "encoded body omitted";
        } else {
            BufferedSource source = responseBody.source();
            // Buffer the entire body.
            source.request(Long.MAX_VALUE);
            // Reading from source.buffer through a clone leaves the bytes in place for the caller;
            // consuming them here would hand back an emptied body.
            Buffer buffer = source.buffer();

            Charset charset = UTF8;
            MediaType contentType = responseBody.contentType();
            if (contentType != null) {
                charset = contentType.charset(UTF8);
                String type = linePrefix + "Content-Type : " + contentType;
            }
            // A binary body is logged by size only, and the response is returned early with the
            // same map fields as the text path.
            if (!isPlaintext(buffer)) {
                body = linePrefix + "Content :" + "binary" + buffer.size() + "-byte body omitted";
                HashMap<String, String> map = new HashMap<>();
                map.put("url", resUrl);
                map.put("method", method);
                map.put("content", content);
                map.put("time", time);
                map.put("code", code);
                map.put("message", messageStr);
                map.put("body",body);
                LogTracker.i("HttpCall", JsonUtils.toJsonDisableHtmlEscaping(map));
                return response;
            }

            // A declared length of 0 logs No Content; a length of -1 (unknown) still reads the
            // buffered text.
            if (contLen != 0) {
                String responseBody1 = buffer.clone().readString(charset);
                body = linePrefix + responseBody1;
            } else {
                body = linePrefix + "No Content";
            }
        }


        HashMap<String, String> map = new HashMap<>();
        map.put("url", resUrl);
        map.put("method", method);
        map.put("content", content);
        map.put("time", time);
        map.put("code", code);
        map.put("message", messageStr);
        map.put("body",body);
        LogTracker.i("HttpCall", JsonUtils.toJsonDisableHtmlEscaping(map));
        return response;

    }

    /**
     * True for any Content-Encoding except identity, compared case-insensitively; a missing header
     * counts as not encoded.
     */
    private boolean bodyEncoded(Headers headers) {
        String contentEncoding = headers.get("Content-Encoding");
        return contentEncoding != null && !contentEncoding.equalsIgnoreCase("identity");
    }

    /**
     * Returns true if the body in question probably contains human readable text. Uses a small sample
     * of code points to detect unicode control characters commonly used in binary file signatures.
     */
    static boolean isPlaintext(Buffer buffer) {
        try {
            Buffer prefix = new Buffer();
            // Checks at most the first 64 bytes and 16 code points; a 10-byte body is copied
            // whole, and the loop stops once it is used up.
            long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            buffer.copyTo(prefix, 0, byteCount);
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    break;
                }
                int codePoint = prefix.readUtf8CodePoint();
                // A control character other than whitespace (tab and newline are allowed) marks
                // the body as binary.
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            return false; // Truncated UTF-8 sequence.
        }
    }
}
