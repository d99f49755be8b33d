package com.cyrivia.android.acn;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrivia.taro.nlmodules.user.AcnUser;
import com.cyrivia.taro.rn.RnPageActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void servers() throws Exception {
        Start.localServers(Files.createTempDirectory("bundles").toFile(), "t1");
    }

    @Test
    public void launcherOpensLoginWithoutUserAndTheTabsWithOne() {
        Start.Screens screens = Start.launch();
        assertTrue(screens.started.get(0) instanceof MainActivity);
        assertTrue(screens.started.get(0).isFinishing());
        assertTrue(screens.shown instanceof RnPageActivity);
        assertEquals(AcnUser.LOGIN_URL, screens.shown.getIntent().getDataString());

        screens = Start.launch("--user=t1");
        assertTrue(screens.shown instanceof MainActivity);
        List<String> texts = new ArrayList<>();
        texts(screens.shown.getWindow().getDecorView(), texts);
        // the first tab's page (no bundle offered: error 5) above the bar of five tabs
        assertEquals(List.of("没有这个业务包:没内置,发布系统也没有(5)\n点击重试", "首页", "推荐", "业绩", "消息", "我的"), texts);
    }

    private static void texts(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
