/*
 * Adds an MD5 sign field to form and multipart request bodies. It also converts any exception
 * thrown further down the chain into the error response from HttpExceptionUtils. For forms, the
 * sign covers every field, sorted by name and concatenated as name then value. For multipart, only
 * parts with an application content type are signed, ordered by Chinese-locale collation of their
 * name+content strings. getSign wraps the string in the same constant on both sides, and getMD5
 * hex-encodes the digest. Requests with any other body, or none, are sent unchanged apart from the
 * exception handling.
 */
package com.eldaza.chezhubang.base.http.interceptor;

import android.text.TextUtils;

import com.eldaza.chezhubang.base.http.HttpExceptionUtils;

import java.io.IOException;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.Collator;
import java.util.Arrays;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

public class AuthIntercepter implements Interceptor {

    private static final Charset UTF8 = Charset.forName("UTF-8");

    @Override
    public Response intercept(Chain chain) {
        Request originalRequest = chain.request();
        Request.Builder builder = originalRequest.newBuilder();
        RequestBody requestBody = originalRequest.body();
        // The sign is computed from the original fields only and added as the first field, ahead
        // of the copies, so it never covers itself.
        if (requestBody instanceof FormBody) {
            FormBody body = (FormBody) requestBody;
            String sign = getSignFromBody(body);
            FormBody.Builder newBody = new FormBody.Builder();
            // The sign is empty only if MD5 is unavailable; the body is then rebuilt without a
            // sign field.
            if (!TextUtils.isEmpty(sign)) {
                newBody.add("sign", sign);
            }
            for (int i = 0; i < body.size(); i++) {
                newBody.add(body.name(i), body.value(i));
            }
            builder.method(originalRequest.method(), newBody.build());
        }

        if (requestBody instanceof MultipartBody) {
            MultipartBody body = (MultipartBody) requestBody;
            String sign = getSignFromBody(body);
            // Keeps the original multipart type and copies every part in its original order after
            // the sign part.
            MultipartBody.Builder newBody = new MultipartBody.Builder().setType(body.type());
            if (!TextUtils.isEmpty(sign)) {
                newBody.addFormDataPart("sign", sign);
            }
            for (int i = 0; i < body.size(); i++) {
                newBody.addPart(body.part(i));
            }
            builder.method(originalRequest.method(), newBody.build());
        }

        Request request = builder.build();
        // Catching Exception rather than IOException means any failure from later interceptors or
        // the network becomes the 200 JSON error response for the layers above.
        try {
            return chain.proceed(request);
        } catch (Exception e) {
            return HttpExceptionUtils.createNetErrorResponse(request, e);
        }
    }

    private String getSignFromBody(FormBody body) {
        int size = body.size();
        // TreeMap orders names by String order and keeps only the last value of a repeated name;
        // null or empty values become empty strings. Example: fields b=2 and a=1 produce the
        // string a1b2 before signing.
        Map<String, String> paramsMap = new TreeMap<>();
        for (int i = 0; i < size; i++) {
            String key = body.name(i);
            String value = body.value(i);
            if (TextUtils.isEmpty(value)) {
                value = "";
            }
            paramsMap.put(key, value);
        }

        StringBuilder sb = new StringBuilder();
        for (String key : paramsMap.keySet()) {
            String value = paramsMap.get(key);
            sb.append(key).append(value);
        }

        return getSign(sb.toString());
    }


    private String getSignFromBody(MultipartBody multipartBody) {
        try {
            int size = multipartBody.size();
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < size; i++) {
                MultipartBody.Part part = multipartBody.part(i);
                MediaType partType = part.body().contentType();
                // Only parts whose top-level type is application (for example application/json)
                // enter the sign; parts with no content type or another type are skipped.
                if (partType != null && partType.type().equals("application")) {
                    Headers headers = part.headers();
                    for (int j = 0; j < headers.names().size(); j++) {
                        String value = headers.value(j);
                        // The key is the Content-Disposition value with the form-data prefix and
                        // all quotes removed, so name="uid" gives uid.
                        if (value.contains("form-data; name=")) {
                            String keyText = value.replace("form-data; name=", "").replaceAll("\"", "");
                            String partContent;
                            Buffer buffer = new Buffer();
                            part.body().writeTo(buffer);
                            Charset charset = UTF8;
                            MediaType contentType = part.body().contentType();
                            if (contentType != null) {
                                Charset partCharset = contentType.charset(UTF8);
                                if (partCharset != null) {
                                    charset = partCharset;
                                }
                            }
                            // A binary part contributes a placeholder holding its length, so the
                            // sign depends on the part's size and not on its bytes.
                            if (HttpLoggingInterceptor.isPlaintext(buffer)) {
                                partContent = buffer.readString(charset);
                            } else {
                                partContent = "Content :" + "binary" + part.body().contentLength() + "-byte body omitted";
                            }
                            // The @& marker separates entries for the split below; only the first
                            // matching header of each part is used.
                            stringBuffer.append(keyText + partContent + "@&");
                            break;
                        }
                    }
                }
            }
            String[] parts = stringBuffer.toString().split("@&");
            // Sorting uses the Chinese-locale Collator on whole key+content strings, not String
            // order as for forms, and the pieces are joined with no separator. Example: entries b2
            // and a1 sort to a1, b2 and sign a1b2. With no signed parts, split yields one empty
            // string and the sign covers only the constants.
            Arrays.sort(parts, Collator.getInstance(Locale.CHINA));
            stringBuffer.delete(0, stringBuffer.length());
            for (int i = 0; i < parts.length; i++) {
                stringBuffer.append(parts[i]);
            }
            return getSign(stringBuffer.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * Synchronized on the class, like getMD5, so hashing calls from different requests run one at
     * a time.
     */
    private static synchronized String getSign(String str) {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("YOUR_SIGN_SECRET");
        stringBuffer.append(str);
        stringBuffer.append("YOUR_SIGN_SECRET");
        return getMD5(stringBuffer.toString());
    }

    private static synchronized String getMD5(String str) {
        try {
            // 生成一个MD5加密计算摘要
            MessageDigest md = MessageDigest.getInstance("MD5");
            // 计算MD5函数
            md.update(str.getBytes());
            String result = "";
            // Each digest byte is masked to 0 to 255 and written as two lowercase hex digits, with
            // a leading 0 where needed (0x0a gives 0a), which yields 32 characters.
            for (byte b : md.digest()) {
                // 两位16进制数
                String bt = Integer.toHexString(0xff & b);
                if (bt.length() == 1) {
                    result = result + "0" + bt;
                } else {
                    result = result + bt;
                }
            }
            return result;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }
}
