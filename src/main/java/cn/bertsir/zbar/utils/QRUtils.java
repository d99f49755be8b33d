package cn.bertsir.zbar.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.huawei.hms.ml.scan.ScanUtil;

import java.util.Arrays;
import java.util.List;

/**
 * Reads the QR codes of an image file.
 */
public class QRUtils {

    private static final QRUtils INSTANCE = new QRUtils();

    public static QRUtils getInstance() {
        return INSTANCE;
    }

    public interface OnResultListener {
        void onResult(List<HmsScan> result);
    }

    public interface OnErrorListener {
        void onError(Throwable error);
    }

    /** The codes of the image at path (none when it holds none); an unreadable file is an error. */
    public void decodeQRcode(Context context, String path, OnResultListener result, OnErrorListener error) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            error.onError(new IllegalArgumentException("not an image: " + path));
            return;
        }
        HmsScanAnalyzerOptions options = new HmsScanAnalyzerOptions.Builder()
                .setHmsScanTypes(HmsScan.QRCODE_SCAN_TYPE).setPhotoMode(true).create();
        result.onResult(Arrays.asList(ScanUtil.decodeWithBitmap(context, bitmap, options)));
    }
}
