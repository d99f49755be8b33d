/*
 * Maps a country constant to a country code and passes it to a static method found by class name.
 * A second static call then passes the app context, a string produced at runtime and
 * StringCodec.CONFIG_KEY. Null, empty or unrecognised countries return before either call. The
 * private helpers follow the same scheme as in CaptchaStatus but use other constants and another
 * key, so their inputs are not interchangeable.
 */
package cn.zenbedex.mobrisk.request;

import android.text.TextUtils;
import android.util.Base64;

import cn.zenbedex.mobrisk.TDRisk;
import cn.zenbedex.mobrisk.codec.StringCodec;
import cn.zenbedex.mobrisk.util.AppContextHolder;
import cn.zenbedex.mobrisk.util.Logger;
import cn.zenbedex.mobrisk.util.ReflectUtils;

public class CountryConfig {
    public static void configure(String country) {
        // TextUtils.isEmpty covers both null and "", so no log line is written for either.
        if (TextUtils.isEmpty(country)) {
            return;
        }
        // Five countries are recognised here, IDNA and CN included, while
        // CaptchaStatus.applyCountry maps only SG, US and FRA.
        String countryCode = null;
        if (country.equals(TDRisk.COUNTRY_SG)) {
            countryCode = StringCodec.SG_CODE;
        } else if (country.equals(TDRisk.COUNTRY_US)) {
            countryCode = StringCodec.US_CODE;
        } else if (country.equals(TDRisk.COUNTRY_IDNA)) {
            countryCode = StringCodec.IDNA_CODE;
        } else if (country.equals(TDRisk.COUNTRY_FRA)) {
            countryCode = StringCodec.FRA_CODE;
        } else if (country.equals(TDRisk.COUNTRY_CN)) {
            countryCode = StringCodec.CN_CODE;
        }

        if (countryCode == null) {
            // The log text is the runtime string followed by the raw country value.
            Logger.log(decodeHexXor("08430105081f131557565b4c4056465d0547", 86) + country);
            return;
        }

        ReflectUtils.invokeByClassName(
                decodeHexXor("2574232e382f312c203760786f72796f7f62352e223c29297e4549574242", 77),
                null,
                decodeHexXor("356f6258545e53455160767c71", 77),
                countryCode);

        // This call comes after the country code has been passed. Both calls use a null target, so
        // static methods are invoked.
        ReflectUtils.invokeByClassName(
                decodeHexXor("252b237138703173206860276f2d79307f3d3571226329767e1a4908421d", 18),
                null,
                decodeHexXor("2f216e3c4d02501e7631632c7c3f", 18),
                AppContextHolder.getContext(),
                decodeBase64Xor("JBhLAT05CjMyGA=="),
                StringCodec.CONFIG_KEY
        );
    }

    // hex string -> bytes, then each byte XORed with the previous encoded byte and a key derived from i2
    private static String decodeHexXor(String str, int i2) {
        try {
            int bLen = str.length() / 2;
            char[] c = str.toCharArray();
            byte[] b = new byte[bLen];
            String chrStr = "0123456789abcdef";
            for (int cnt = 0; cnt < bLen; cnt++) {
                b[cnt] = (byte) ((chrStr.indexOf(c[2 * cnt]) << 4) | chrStr.indexOf(c[(2 * cnt) + 1]));
            }
            // With i2 = 52, b2 is 0. Here 70 takes the place of 10 in the first-byte XOR.
            byte b2 = (byte) (i2 ^ 52);
            b[0] = (byte) (b[0] ^ 70);
            byte b3 = b[0];
            for (int i = 1; i < bLen; i++) {
                byte tmp = b[i];
                b[i] = (byte) ((b[i] ^ b3) ^ b2);
                b3 = tmp;
            }
            return new String(b, "utf-8");
        } catch (Exception e2) {
            e2.printStackTrace();
            return null;
        }
    }

    // base64 -> bytes, XORed with a repeating key
    private static String decodeBase64Xor(String str) {
        try {
            byte[] b = Base64.decode(str, 0);
            int bLen = b.length;
            // The key is eight bytes long, so byte 8 wraps back to k[0]. Bad Base64 returns null.
            byte[] k = "GveuRWmW".getBytes();
            int kLen = k.length;
            for (int i = 0; i < bLen; i++) {
                b[i] = (byte) (b[i] ^ k[i % kLen]);
            }
            return new String(b, "utf-8");
        } catch (Exception e) {
            return null;
        }
    }
}
