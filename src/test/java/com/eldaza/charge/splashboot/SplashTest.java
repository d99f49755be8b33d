package com.eldaza.charge.splashboot;

import android.graphics.Bitmap;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.billy.cc.core.component.IComponent;
import com.eldaza.charge.R;
import com.eldaza.chezhubang.base.base.application.MyApplication;
import com.eldaza.chezhubang.base.util.SplashBootSpManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The older app's first-launch consent page and splash advert, hosted as the main screen hosts them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class SplashTest {

    private AppCompatActivity host;
    private int jumps;
    private final List<String> webPages = new ArrayList<>();

    @Before
    public void setUp() {
        host = Robolectric.setupActivity(AppCompatActivity.class);
        CC.registerComponent(new IComponent() {
            @Override
            public String getName() {
                return "/mode/flash/promotions";
            }

            @Override
            public boolean onCall(CC cc) {
                webPages.add(cc.getParamItem("url"));
                CC.sendCCResult(cc.getCallId(), CCResult.success());
                return false;
            }
        });
    }

    private void show(Fragment fragment) {
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void consentLinksOpenTheProtocolsGuestModeRoutesAndAgreeMovesOn() {
        SplashFragment fragment = new SplashFragment();
        fragment.setOnListener(() -> { jumps++; return null; });
        show(fragment);
        TextView content = fragment.requireView().findViewById(R.id.tvContent);
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        assertEquals(4, links.length);
        links[1].onClick(content);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList("https://h5.provider.example/helpdetail/202002/10088001_app_android"), webPages);

        fragment.requireView().findViewById(R.id.quitTV).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("com.zenrilix.android.rn.container.ReactRootActivity",
                host.getPackageManager().resolveActivity(shadowOf(host).getNextStartedActivity(), 0).activityInfo.name);
        assertEquals(0, jumps);

        fragment.requireView().findViewById(R.id.confirmTV).performClick();
        assertFalse(SplashBootSpManager.isAgreeOpen());
        assertTrue(jumps > 0);
    }

    @Test
    public void advertCountsDownThreeSecondsAndOpensItsLinkOnClick() throws Exception {
        File image = new File(host.getCacheDir(), "ad.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(40, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        SplashAdvertManager.AdResource resource = new SplashAdvertManager.AdResource();
        resource.setResult(Collections.singletonList(new SplashAdvertManager.Entity("7", "开屏", image.getPath(), "https://example.org/ad", 1)));
        SplashAdvertManager.saveAdResource(resource);

        SplashAdFragment first = new SplashAdFragment();
        first.setOnListener(() -> { jumps++; return null; });
        show(first);
        assertEquals(1, jumps); // the first launch shows no advert

        SplashBootSpManager.afterFirstOpen();
        SplashAdFragment fragment = new SplashAdFragment();
        fragment.setOnListener(() -> { jumps++; return null; });
        show(fragment);
        TextView skip = fragment.requireView().findViewById(R.id.tvJumpAdvert);
        for (int i = 0; i < 250 && !skip.isShown(); i++) {
            Thread.sleep(20); // Glide decodes on its own threads
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("3秒跳过", skip.getText().toString());
        assertTrue(fragment.requireView().findViewById(R.id.tvAdvert).isShown());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("1秒跳过", skip.getText().toString());
        assertEquals(1, jumps);

        fragment.requireView().findViewById(R.id.ivSplashAdvert).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(2, jumps);
        assertEquals(Collections.singletonList("https://example.org/ad"), webPages);
    }
}
