package com.cyrivia.android.customerservice;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.cyrivia.android.customerservice.core.CallManager;
import com.cyrivia.android.customerservice.view.FloatingStatusView;
import com.cyrivia.android.customerservice.view.StatusButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CustomerServiceCallTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /** The page the call is started from, as the older app's customer-service entry does. */
    private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();

    /** The CallActivity that the code asked Android to start, started. */
    private ActivityController<CallActivity> startedCallActivity() {
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(CallActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(CallActivity.class, intent).setup();
    }

    private FloatingStatusView bubble() {
        ShadowWindowManagerImpl windows = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        for (View view : windows.getViews()) {
            if (view instanceof FloatingStatusView) return (FloatingStatusView) view;
        }
        return null;
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void callConnectsCountsSendsDtmfMutesShrinksToTheBubbleAndHangsUp() {
        CustomerService.getInstance().call(host, 0, "kf1001", "secret", "127.0.0.1:5060", "4008", "13800000001");
        ActivityController<CallActivity> first = startedCallActivity();
        CallActivity call = first.get();
        TextView status = call.findViewById(R.id.tv_status);
        assertEquals("请稍等...", status.getText().toString());

        // registered and dialled; the far end answers after a second and the timer runs
        idle(1000);
        assertEquals(4, CallManager.getInstance().getCurrentCallStatus());
        assertEquals("专属客服", ((TextView) call.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("00:01", status.getText().toString());
        idle(1000);
        assertEquals("00:02", status.getText().toString());

        call.findViewById(R.id.bt_show_keyboard).performClick();
        GridView keys = (GridView) ((ViewGroup) call.findViewById(R.id.keyboard)).getChildAt(0);
        assertEquals(View.VISIBLE, call.findViewById(R.id.keyboard).getVisibility());
        keys.performItemClick(null, 9, 9);
        keys.performItemClick(null, 0, 0);
        assertEquals("*1", ((TextView) call.findViewById(R.id.tv_downNumber)).getText().toString());

        StatusButton mic = call.findViewById(R.id.bt_microphone);
        mic.performClick();
        assertEquals(StatusButton.STATUS_CHECKED, mic.getStatus());
        assertFalse(CallManager.getInstance().getMicrophoneEnable());
        StatusButton speaker = call.findViewById(R.id.bt_speaker);
        speaker.performClick();
        assertEquals(CallManager.SPEAKERPHONE_TYPE_SPEAKER, CallManager.getInstance().getSpeakerphoneType());

        // shrinking closes the screen and leaves the bubble with the running time
        assertNull(bubble());
        call.findViewById(R.id.iv_shrink).performClick();
        assertTrue(call.isFinishing());
        first.pause().stop().destroy();
        FloatingStatusView bubble = bubble();
        assertNotNull(bubble);
        idle(1000);
        assertEquals("00:03", ((TextView) bubble.findViewById(R.id.tv_status)).getText().toString());

        // the bubble reopens the call screen, which hides it and hangs up
        bubble.performClick();
        ActivityController<CallActivity> second = startedCallActivity();
        assertNull(bubble());
        second.get().findViewById(R.id.bt_hang_up).performClick();
        idle(0);
        assertEquals(1, CallManager.getInstance().getCurrentCallStatus());
        assertTrue(second.get().isFinishing());
        second.pause().stop().destroy();
        assertNull(bubble());
    }
}
