/*
 * Starts the app as Android would, with Robolectric as the host: MainApplication.onCreate, then
 * the launcher activity (or the activity that handles a given URI, or a given activity class),
 * following the activities each one starts. Before the Application is created it starts the local
 * stand-ins (backend, publish server with a bundle for each tab, the login page and, for the older app, its pages) and points the
 * app at them. It prints what each screen shows and writes a PNG of the last screen to
 * target/screen.png (-Dscreenshot=path to change). Arguments:
 *   URI              open this URI (ACTION_VIEW), e.g. newlinkacn://tabs/message
 *   ACTIVITY_CLASS   start this activity of the app (with the URI as its data, if one is given);
 *                    a fragment class is shown in a plain activity; a class under com.eldaza.charge.
 *                    starts with the older app's MyApplication
 *   --user=TOKEN     sign a user in (saved as nl_modules_user) before the first activity starts
 *   CLASS#METHOD     call this static starter of the app with a Context (a bare screen), as the
 *                    code that shows its screen would, e.g. an older screen's startActivity(Context)
 *   --grant=PERM     the user allows this runtime permission when the app asks (repeatable)
 *   --consent        (older app) the user agreed to its privacy terms before this start
 *   --user=PHONE     (older app) this phone signed in, by SMS code on the older-backend stand-in
 *   --older          host it as the older app does (application MyApplication), for its screens
 *                    (implied by a class under com.eldaza.charge.)
 *   --extra=NAME=V   an extra of the started activity (NAME:int=V for an int); for a FRAGMENT_CLASS
 *                    of the app, its arguments: it is shown alone in an activity, as Android hosts it
 * Run: mvn -q test-compile exec:java -Dstart="ARGS"
 */
package com.cyrivia.android.acn;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cyrivia.taro.nlmodules.http.AcnEnv;
import com.cyrivia.taro.nlmodules.http.AcnEnvs;
import com.cyrivia.taro.nlmodules.user.AcnUser;
import com.cyrivia.taro.nlmodules.user.AcnUserInfo;

import com.cyrivia.taro.rn.PublishConfig;
import com.cyrivia.taro.rn.RnHost;
import com.cyrivia.taro.rn.RnSource;
import com.cyrivia.taro.rn.RnView;
import com.eldaza.chezhubang.android.base.rn.core.update.BundleUpdateManager;
import com.eldaza.chezhubang.base.base.application.MyApplication;
import com.eldaza.chezhubang.base.util.SplashBootSpManager;
import com.eldaza.chezhubang.base.utils.SharedPreferencesUtils;
import com.welrador.apt.UserServiceApiImpl;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.BackendServer;
import standin.OlderBackendServer;
import standin.PublishServer;

import static org.robolectric.Shadows.shadowOf;

public final class Start {

    /** The arguments, handed across to Robolectric's class loader as a system property. */
    static String[] args() {
        String joined = System.getProperty("start.args", "");
        return joined.isEmpty() ? new String[0] : joined.split("\n");
    }

    public static void main(String[] argv) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        // exec:java runs in Maven's JVM: -Dstart="ARGS" arrives as a system property
        if (argv.length == 0) argv = System.getProperty("start", "").trim().split("\\s+");
        System.setProperty("start.args", String.join("\n", argv).trim());
        Result result = new JUnitCore().run(older(argv) ? Older.class : Run.class);
        for (Failure f : result.getFailures()) System.err.println(f.getTrace());
        System.out.println(result.wasSuccessful() ? "app started" : "app failed to start");
        // Robolectric leaves non-daemon threads behind
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** Whether the start is hosted as the older app (--older, or a class under com.eldaza.charge.). */
    static boolean older(String[] argv) {
        boolean older = Arrays.asList(argv).contains("--older");
        for (String a : argv) older |= a.startsWith("com.eldaza.charge.");
        return older;
    }

    /** What one start showed: each activity that came up, in order, and the last one still showing. */
    public static final class Screens {
        public final List<Activity> started = new ArrayList<>();
        public Activity shown;
        public final StringBuilder text = new StringBuilder();
    }

    /** Starts the app with these arguments inside a running Robolectric test. */
    public static Screens launch(String... argv) {
        Application app = RuntimeEnvironment.getApplication();
        live.removeIf(c -> c.get().getApplication() != app);
        String uri = null, activity = null, user = null, starter = null;
        Bundle extras = new Bundle();
        for (String a : argv) {
            if (a.startsWith("--user=")) user = a.substring(7);
            else if (a.startsWith("--grant=")) shadowOf(app).grantPermissions(a.substring(8));
            else if (a.equals("--older") || a.equals("--consent")) continue;
            else if (a.startsWith("--extra=")) {
                String[] nameValue = a.substring(8).split("=", 2);
                if (nameValue[0].endsWith(":int")) extras.putInt(nameValue[0].substring(0, nameValue[0].length() - 4), Integer.parseInt(nameValue[1]));
                else extras.putString(nameValue[0], nameValue[1]);
            }
            else if (a.contains("#")) starter = a;
            else if (a.contains("://")) uri = a;
            else activity = a;
        }
        if (user != null && !(app instanceof MyApplication)) AcnUser.save(new AcnUserInfo(user, "", null, null, null, null, null));

        Intent intent;
        if (starter != null) {
            Activity from = Robolectric.buildActivity(Activity.class).setup().get();
            try {
                Class.forName(starter.substring(0, starter.indexOf('#'))).getMethod(starter.substring(starter.indexOf('#') + 1),
                        android.content.Context.class).invoke(null, from);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(starter, e);
            }
            settle();
            intent = shadowOf(app).getNextStartedActivity();
        } else if (activity != null && isFragment(activity)) {
            return host(activity, extras);
        } else if (activity != null) {
            intent = new Intent().setClassName(app, activity);
            if (!extras.isEmpty()) intent.putExtras(extras);
            if (uri != null) intent.setAction(Intent.ACTION_VIEW).setData(Uri.parse(uri));
        } else if (uri != null) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setPackage(app.getPackageName());
        } else {
            intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        }
        return open(intent);
    }

    private static boolean isFragment(String name) {
        try {
            return Fragment.class.isAssignableFrom(Class.forName(name));
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /** Shows a fragment of the app alone in an activity, with these arguments, as Android hosts one. */
    @SuppressWarnings("unchecked")
    public static Screens host(String fragment, Bundle arguments) {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        try {
            Fragment f = (Fragment) Class.forName(fragment).getDeclaredConstructor().newInstance();
            f.setArguments(arguments);
            controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        live.add((ActivityController<Activity>) (ActivityController<?>) controller);
        controller.visible();
        settle();
        Screens screens = new Screens();
        screens.started.add(controller.get());
        screens.shown = controller.get();
        screens.text.append("== ").append(fragment).append('\n');
        dump(controller.get().getWindow().getDecorView(), 0, screens.text);
        return screens;
    }

    /** Activities that are up, with their controllers, as the system's task would hold them. */
    public static final List<ActivityController<Activity>> live = new ArrayList<>();

    /**
     * Starts this intent as Android would, then each activity that the started ones start in turn.
     * A singleTask or singleTop activity that is up gets the intent through onNewIntent, and
     * FLAG_ACTIVITY_CLEAR_TASK first finishes every activity that is up.
     */
    public static Screens open(Intent intent) {
        Application app = RuntimeEnvironment.getApplication();
        Screens screens = new Screens();
        for (int i = 0; intent != null && i < 8; i++) {
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            if (info == null) {
                screens.text.append("no activity of the app handles ").append(intent).append('\n');
                break;
            }
            intent.setComponent(new ComponentName(app, info.activityInfo.name));
            live.removeIf(c -> c.get().isFinishing() || c.get().isDestroyed());
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                for (ActivityController<Activity> c : live) c.get().finish();
                live.clear();
            }
            ActivityController<Activity> controller = null;
            for (ActivityController<Activity> c : live) {
                if (c.get().getClass().getName().equals(info.activityInfo.name)
                        && info.activityInfo.launchMode != ActivityInfo.LAUNCH_MULTIPLE) controller = c;
            }
            Activity a;
            if (controller != null) {
                a = controller.newIntent(intent).get();
            } else {
                controller = buildFor(intent);
                a = controller.setup().get();
                live.add(controller);
            }
            settle();
            screens.started.add(a);
            screens.text.append("== ").append(a.getClass().getName())
                    .append(intent.getData() != null ? " " + intent.getData() : "")
                    .append(a.isFinishing() ? " (finished)" : "").append('\n');
            if (!a.isFinishing()) {
                controller.visible();
                settle();
                screens.shown = a;
                dump(a.getWindow().getDecorView(), 0, screens.text);
            }
            intent = shadowOf(app).getNextStartedActivity();
        }
        return screens;
    }

    @SuppressWarnings("unchecked")
    private static ActivityController<Activity> buildFor(Intent intent) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return (ActivityController<Activity>) Robolectric.buildActivity(cls, intent);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Makes the next launch a new start of the app's process in this JVM: what the process held in
     * memory (its activities, RnHost's init, the publish config the container cached) is dropped; files, db_bundle
     * and preferences stay, as on a device.
     */
    public static void newProcess() {
        live.clear();
        ReflectionHelpers.setStaticField(RnHost.class, "initialized", false);
        ReflectionHelpers.setStaticField(BundleUpdateManager.class, "sInstance", null);
    }

    /** Runs the main looper until background work (network, downloads) has been quiet for 1 s. */
    public static void settle() {
        for (int i = 0, quiet = 0; i < 200 && quiet < 20; i++) {
            boolean idle = shadowOf(Looper.getMainLooper()).isIdle();
            shadowOf(Looper.getMainLooper()).idle();
            quiet = idle ? quiet + 1 : 0;
            try { Thread.sleep(50); } catch (InterruptedException e) { return; }
        }
    }

    /**
     * The error text (tap to retry) that the first RnView under v shows; on a loaded machine its
     * bundle work may outlast settle(), so the main looper runs on for up to 20 s until one shows.
     */
    public static TextView rnError(View v) {
        TextView error = shownRnError(v);
        for (int i = 0; i < 400 && error == null; i++) {
            try { Thread.sleep(50); } catch (InterruptedException e) { return null; }
            shadowOf(Looper.getMainLooper()).idle();
            error = shownRnError(v);
        }
        return error;
    }

    private static TextView shownRnError(View v) {
        if (v instanceof RnView) {
            for (int i = 0; i < ((RnView) v).getChildCount(); i++) {
                View child = ((RnView) v).getChildAt(i);
                if (child instanceof TextView && child.getVisibility() == View.VISIBLE) return (TextView) child;
            }
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView error = shownRnError(((ViewGroup) v).getChildAt(i));
                if (error != null) return error;
            }
        }
        return null;
    }

    private static void dump(View v, int depth, StringBuilder out) {
        if (v.getVisibility() == View.GONE) return;
        out.append("  ".repeat(depth)).append(v.getClass().getSimpleName());
        if (v.getVisibility() == View.INVISIBLE) out.append(" [invisible]");
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.append(" \"").append(((TextView) v).getText().toString().replace("\n", "\\n")).append('"');
        }
        out.append('\n');
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1, out);
        }
    }

    static void screenshot(Activity a, String path) throws Exception {
        View root = a.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream os = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
    }

    /**
     * Starts the local stand-ins the app talks to and points the app at them, before the
     * Application is created: the backend (system property acn.backend) with the given user's
     * token known, and the publish server (RnHost.source), which serves the bundle zips in bundles.
     */
    public static PublishServer localServers(File bundles, String... tokens) throws Exception {
        backend = new BackendServer(ENV.getAppKey(), ENV.getAppSecret());
        for (String token : tokens) backend.addToken(token);
        System.setProperty("acn.backend", backend.start());
        olderBackend = new OlderBackendServer();
        System.setProperty("older.backend", olderBackend.start());
        publish = new PublishServer(bundles, APP_OPEN_ID, PUBLISH_KEY, PUBLISH_SECRET);
        String url = publish.start();
        RnHost.INSTANCE.setSource(context -> new RnSource.Publish(
                PublishConfig.Companion.of(url, APP_OPEN_ID, "default", PUBLISH_KEY, PUBLISH_SECRET)));
        return publish;
    }

    public static BackendServer backend;
    public static OlderBackendServer olderBackend;
    public static PublishServer publish;
    static final AcnEnv ENV = AcnEnvs.INSTANCE.getALL().get(0);
    static final String APP_OPEN_ID = "acn-android", PUBLISH_KEY = "acn-android", PUBLISH_SECRET = "acn-android-publish-secret";

    /** The start itself, as a Robolectric run (its name keeps it out of the test suite). */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public static class Run {
        @BeforeClass
        public static void servers() throws Exception {
            File bundles = Files.createTempDirectory("bundles").toFile();
            List<String> pages = new ArrayList<>(List.of("login"));
            for (Tab tab : TabsKt.getTABS()) pages.add(tab.getBundleName());
            // the older screens' bundles: the vip tab and the dynamic-business pages they link to
            if (older(args())) pages.addAll(List.of("vip", "charging", "StationDetail", "ConfirmOrder", "SearchStation", "Collect", "balance", "exchangeCard"));
            for (String page : pages) {
                PublishServer.makeBundle(bundles, page, "1.0.0", "index.android.bundle",
                        "AppRegistry.registerComponent('" + page + "', () => Page);");
            }
            List<String> tokens = new ArrayList<>();
            for (String a : args()) if (a.startsWith("--user=")) tokens.add(a.substring(7));
            localServers(bundles, tokens.toArray(new String[0]));
        }

        @Test
        public void start() throws Exception {
            Screens screens = launch(args());
            System.out.print(screens.text);
            if (screens.shown != null) {
                String path = System.getProperty("screenshot", "target/screen.png");
                screenshot(screens.shown, path);
                System.out.println("screenshot: " + path);
            }
        }
    }

    /**
     * The start under the older app's application, which its screens run in; its own start-up runs
     * the router and the RN runtime, and the tasks that wait for the user's consent once it is given.
     */
    @Config(application = MyApplication.class)
    public static class Older extends Run {
        @Before
        public void olderStartUp() {
            Application app = RuntimeEnvironment.getApplication();
            if (Arrays.asList(args()).contains("--consent")) SplashBootSpManager.afterAgreeOpen();
            for (String a : args()) {
                if (!a.startsWith("--user=")) continue;
                // the phone signs in by SMS code on the older-backend stand-in; the token is kept as the login screen keeps it
                String phone = a.substring(7);
                UserServiceApiImpl.getVerificationCode(phone, "").toBlocking().first();
                String token = UserServiceApiImpl.getPhoneLogin(phone, olderBackend.smsCode(phone), "", "1").toBlocking().first().getResult().getToken();
                SharedPreferencesUtils.setParam(app, "token", token);
            }
        }
    }
}
