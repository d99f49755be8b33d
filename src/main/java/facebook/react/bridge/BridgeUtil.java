package facebook.react.bridge;

import com.facebook.react.bridge.CatalystInstance;

/**
 * 把业务 bundle 文件载入已运行的 CatalystInstance
 */
public class BridgeUtil {

    public static void loadScriptFromFile(String fileName, CatalystInstance catalystInstance, String sourceUrl, boolean loadSynchronously) {
        catalystInstance.loadScriptFromFile(fileName, sourceUrl, loadSynchronously);
    }
}
