package com.eldaza.charge.ui.debug;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldaza.charge.R;
import com.eldaza.chezhubang.base.base.application.MyApplication;
import com.eldaza.chezhubang.base.entity.DebugItem;
import com.eldaza.chezhubang.base.entity.RNDebugItem;
import com.eldaza.chezhubang.base.utils.SharedPreferencesUtils;
import com.eldaza.chezhubang.base.utils.manager.MMKVManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.security.Permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The older app's debug screens switch the backend and the RN bundle environment. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class DebugScreensTest {

    @Test
    public void rnSwitchStoresTheEnvironmentDeletesBundlesAndCloses() throws Exception {
        RNDebugActivity activity = Robolectric.setupActivity(RNDebugActivity.class);
        File bundle = new File(activity.getFilesDir(), "bundles/home/index.bundle");
        assertTrue(bundle.getParentFile().mkdirs() && bundle.createNewFile());
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(RNDebugItem.values().length, list.getAdapter().getItemCount());

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Thread.sleep(600); // the switch waits on Rx's timer thread, then runs on the main looper
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(RNDebugItem.DEVELOP.getDomain(), MMKVManager.getInstance().getRnOpenDes());
        assertEquals(RNDebugItem.DEVELOP.getDomain(), ((TextView) activity.findViewById(R.id.current_api)).getText().toString());
        assertEquals(activity.getString(R.string.app_exist_app_change_debug), ShadowToast.getTextOfLatestToast());
        assertEquals(0, new File(activity.getFilesDir(), "bundles").list().length);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void envSwitchClearsTokenAndStoreKeepsRnSettingsStoresTheUrlAndExits() throws Exception {
        MMKVManager.getInstance().setRnOpenDes("develop");
        MMKVManager.getInstance().setPhone("13800000000");
        SharedPreferencesUtils.setParam(MyApplication.application, "token", "t1");
        DebugActivity activity = Robolectric.setupActivity(DebugActivity.class);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        final boolean[] exited = {false};
        System.setSecurityManager(new SecurityManager() {
            @Override public void checkPermission(Permission perm) { }
            @Override public void checkExit(int status) { exited[0] = true; throw new SecurityException("exit"); }
        });
        try {
            list.findViewHolderForAdapterPosition(2).itemView.performClick();
            Thread.sleep(600);
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            System.setSecurityManager(null);
        }
        assertTrue(exited[0]);
        assertEquals(DebugItem.ALPHA.getDomain(), MMKVManager.getInstance().getBaseUrl().getUrl());
        assertEquals(DebugItem.ALPHA.getDomain(), ((TextView) activity.findViewById(R.id.current_api)).getText().toString());
        assertEquals("develop", MMKVManager.getInstance().getRnOpenDes());
        assertEquals("", MMKVManager.getInstance().getPhone());
        assertEquals("", SharedPreferencesUtils.getParam(MyApplication.application, "token", ""));
        assertTrue(activity.isFinishing());
    }
}
