package cn.zenbedex.mobrisk.codec;

import android.util.Base64;

public class StringCodec {
    /**
     * All constants are decoded once, when the class is first initialized.
     */
    public final static String STRING_01 = decodeBase64Xor("ZW1qXGVtbg==");
    public final static String STRING_02 = decodeHexXor("705c425b", 12);
    public final static String STRING_03 = decodeBase64Xor("OTcsAiJ5d10kMHUUIW05Ajg3PFw/Jiw=");
    public final static String STRING_04 = decodeBase64Xor("OTcsAiJ5d10iJHUUIW05Ajg3PFw/Jiw=");
    public final static String STRING_05 = decodeBase64Xor("OTcsAiJ5d101JnUUIW05Ajg3PFw/Jiw=");
    public final static String STRING_06 = decodeBase64Xor("OTcsAiJ5d104Jz4Cfzc3HDYnLRx/LT0G");
    public final static String STRING_07 = decodeBase64Xor("OTcsAiJ5d10yLXUUIW05Ajg3PFw/Jiw=");
    public final static String STRING_08 = decodeHexXor("4c7368772262227c2362386e2f722968316732653a6d3a", 46);
    public final static String STRING_09 = decodeHexXor("0b63206936743079671500025f0042094d0c4447005e1c5f", 108);
    public final static String STRING_10 = decodeBase64Xor("fiI2FiMsMRZ+NWk=");
    public final static String STRING_11 = decodeBase64Xor("OTcsAiJ5d10zNj8eKDYrXCUsNhU1NjZcPyYs");
    public final static String STRING_12 = decodeBase64Xor("OTcsAiJ5d10zNj8eKDA/XCUsNhU1NjZcPyYs");
    public final static String STRING_13 = decodeBase64Xor("OTcsAiJ5d10zNj8eKCUqEzBtLB0/JDwHP202FyU=");
    public final static String STRING_14 = decodeHexXor("4c4b684f6b067e063311211a340a3900364f6c546d5d6e4c750c350724", 22);
    public final static String STRING_15 = decodeHexXor("4c0268066b4f7e4f3358215334046e1f6f166c077747374c26", 95);
    public final static String STRING_16 = decodeBase64Xor("Ijc5BjggdgY+LT8WJC12HDQ3dwcibDsTITc7GjA=");
    public final static String STRING_17 = decodeHexXor("5708661d7b17364d2d4c244f355475147e05254c315f7f137d027915721c", 78);
    public final static String STRING_18 = decodeBase64Xor("Ijc5BjggdgY+LT8WJC12HDQ3dwE2bDsTITc7GjA=");
    public final static String STRING_19 = decodeHexXor("577f666a7b60363a2d3b2438352375637e72253e272f23382831", 57);
    public final static String STRING_20 = decodeBase64Xor("JyIrAjkqNgp/NzccNictHH8tPQY=");
    public final static String STRING_21 = decodeBase64Xor("NzE5EyIzMBs/O3YGPi0/FiQtdhw0Nw==");
    public final static String STRING_22 = decodeHexXor("576f676c7f6d787b2e2135203c232d386d786669", 58);
    public final static String STRING_23 = decodeBase64Xor("IjMwGz87dgY+LT8WJC12HDQ3");
    private final static String STRING_24 = decodeHexXor("546e796a6b7c2e2e392d3a3a686e7321273d2a78637f796e7b7b686e75687426302d3c3b24332f293a3c273a267a", 51);

    /**
     * STRING_24 must stay declared above this line, because a static initializer cannot refer to a
     * field declared further down.
     */
    public final static String STRING_25 = decodeHexXor("700a5510065d0e4c124b190f51064355015201594f1d4e084c1f4a1d5f0c5e4452", 119) + STRING_24;
    public final static String STRING_26 = decodeHexXor("50527d47", 30);
    public final static String STRING_27 = decodeBase64Xor("Ijc5ETo=");
    public final static String STRING_28 = decodeBase64Xor("IyY5AT4t");

    // Hex-decodes the input, then XORs each byte with the preceding encoded byte and a key-derived byte.
    private static String decodeHexXor(String str, int key) {
        String out = "";
        try {
            int len = str.length();

            char[] hexs = str.toCharArray();

            byte[] bytes = new byte[len / 2];

            for (int i = 0; i < len / 2; i++) {

                // Input must be lowercase hex, since indexOf gives -1 for any other character;
                // with an odd length the last character is ignored.
                bytes[i] = (byte) ("0123456789abcdef".indexOf(hexs[2 * i]) << 4 | "0123456789abcdef".indexOf(hexs[2 * i + 1]));

            }




            // Only the low 8 bits of key count; e.g. key 12 gives 0x0C ^ 0x41 = 0x4D.
            byte b = (byte) (key ^ 0x41);
            // Only byte 0 uses the fixed mask; byte 1 is then XORed with the already-decoded byte
            // 0, while every later byte uses the preceding raw byte saved in prev.
            bytes[0] = (byte) (0x24 ^ bytes[0]);
            byte prev = bytes[0];

            for (int j = 1; j < bytes.length; j++) {
                byte current = bytes[j];
                bytes[j] = (byte) (prev ^ current ^ b);
                prev = current;
            }

            out = new String(bytes, "utf-8");

        } catch (Exception e) {
            e.printStackTrace();
            // An empty input fails at bytes[0] and lands here, so a constant can end up null.
            out = null;
        }

        return out;
    }

    // Base64-decodes the input, then XORs it with a repeating key.
    private static String decodeBase64Xor(String str) {
        String out = "";
        try {
            byte[] inputBuffer = Base64.decode(str, Base64.DEFAULT);
            int inputSize = inputBuffer.length;
            String key = "QCXr";
            // The key repeats every 4 bytes, so input byte 5 reuses key byte 1.
            byte[] tempInputBytes = key.getBytes();
            int tmpLen = tempInputBytes.length;

            for (int i = 0; i < inputSize; i++) {
                inputBuffer[i] = (byte) (inputBuffer[i] ^ tempInputBytes[i % tmpLen]);

            }
            out = new String(inputBuffer, "utf-8");

        } catch (Exception e) {
            // Malformed Base64 lands here too, so callers can get null.
            out = null;
        }

        return out;
    }

}
