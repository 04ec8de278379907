package com.xiyoukeji.westlake;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import coder.mylibrary.util.SPUtil;

import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.arch.QMUIFragmentActivity;
import com.squareup.picasso.Picasso;

import constant.Constant;

import http.MainHttp;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import rx.Subscriber;

import server.StubServer;

/**
 * Base of the app's tests: the app runs under Robolectric against the stand-in server, which it
 * reaches through its base-URL setting. Requests answer on other threads, so tests idle the main
 * looper until what they wait for shows.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Static so the static helpers can reach it. Each test replaces it with a server of its own.
     */
    protected static StubServer server;
    protected Application app;

    /**
     * Each test is a new start of the app, on a server of its own: what a process would begin with
     * anew and the test JVM keeps is reset (the EventBus and its subscribers, Picasso and the
     * downloads it still waits on, the login-screen guard, ButterKnife's click guard).
     */
    @Before
    public void pointAtServer() throws Exception {
        // These are the libraries' private field names. If one is renamed, getDeclaredField throws
        // and every test fails in setup.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        // With the default instance null, the next EventBus.getDefault() builds a fresh bus
        // without the last test's subscribers.
        bus.set(null, null);
        Field picasso = Picasso.class.getDeclaredField("singleton");
        picasso.setAccessible(true);
        // The old instance is kept to be shut down after the field is cleared, so the next
        // Picasso.with builds one for this test's application.
        Picasso old = (Picasso) picasso.get(null);
        picasso.set(null, null);
        if (old != null) {
            old.shutdown();
            try {
                // Runs what shutdown posted to the main looper before the new test begins.
                shadowOf(Looper.getMainLooper()).idle();
            } catch (IllegalArgumentException e) {
                // its network receiver went with the last test's application
            }
        }
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        // A test that ended right after a click can leave this false, which drops the next test's
        // first click.
        clicks.set(null, true);
        Constant.INDEX = 0;
        server = new StubServer(0);
        server.start();
        app = RuntimeEnvironment.getApplication();
        // Stored before any activity starts, so every request of this test goes to this server.
        SPUtil.put(app, "baseUrl", server.url());
        // Granted up front, so no permission request interrupts the flows.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * Runs what the test left queued on the main looper, among it ButterKnife's re-enabling of
     * clicks after the last one (a static flag: left off, the next test's first click is dropped).
     */
    @After
    public void idleMainLooper() {
        // Runs the queued work while the server still answers, then stops it.
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    /** Clicks the view as a user would: the main looper runs what is queued before and after. */
    protected static void click(View view) {
        // Pending layout and posted work run first, so the click lands on the screen as the user
        // would see it.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lets time pass on the main looper until the condition holds, for at most ten seconds; the
     * looper's clock moves on too, for the delayed messages of other loopers (Picasso's).
     */
    protected static void waitFor(Callable<Boolean> condition) {
        // Wall-clock deadline, since the looper's own clock is simulated and only moves in
        // idleFor.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Moves the simulated clock 20 ms and runs the messages that are due by then.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
            } catch (Exception ignored) {
                // not there yet
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                // Real time for the other threads (the server, network callbacks) to progress.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }


    /** Puts the device here: the network provider's last known location, which the locating reads. */
    protected void deviceAt(double latitude, double longitude) {
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
    }

    /** Waits until a toast shows this text. */
    protected static void waitForToast(final String text) {
        // Only the latest toast is compared, so a later toast hides this one. It is null before
        // any toast, which counts as not yet.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static <A extends Activity> A start(Class<A> cls) {
        // setup() takes the activity through create, start, resume and visible.
        return Robolectric.buildActivity(cls).setup().get();
    }

    /** Starts the activity the given one asked for. */
    @SuppressWarnings("unchecked")
    protected static Activity follow(Activity from) {
        // Each call consumes one started intent. With none, intent is null and the next line
        // throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            // Only explicit intents work here: the target class comes from the intent's component.
            Class<Activity> cls = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected static QMUIFragment current(Activity activity) {
        // Only for activities that are QMUIFragmentActivity; others fail the cast.
        return ((QMUIFragmentActivity) activity).getCurrentFragment();
    }

    /**
     * Static, so numbers stay unique for the whole test JVM even though each test has a new
     * server. Example: the first call gives 13900000001.
     */
    private static int phones;

    /** A phone number no earlier test has registered. */
    protected static String newPhone() {
        return String.format("139%08d", ++phones);
    }

    /** Registers a new user through the app's own requests, which keep its session; returns the phone. */
    protected String signIn() {
        String phone = newPhone();
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("type", 0);
        // The code is requested first; lastSmsCode then reads the code the server issued for this
        // phone.
        request(subscriber -> new MainHttp().getSmsCode(map, subscriber));
        map.put("code", server.lastSmsCode(phone));
        map.put("password", "secret1");
        map.put("username", phone);
        request(subscriber -> new MainHttp().register(map, subscriber));
        // Marks the start as not first and logged in, so a launch routes to the main screen.
        SPUtil.put(app, "isFirst", "0");
        SPUtil.put(app, "isLog", "1");
        SPUtil.put(app, "phone", phone);
        return phone;
    }

    /** Runs one of the app's requests and waits for its answer. */
    protected static Object request(java.util.function.Consumer<Subscriber<Object>> call) {
        // One-element arrays let the anonymous subscriber hand back results. onNext keeps only the
        // last value.
        final Object[] answer = new Object[1];
        final boolean[] done = new boolean[1];
        call.accept(new Subscriber<Object>() {
            @Override
            public void onCompleted() {
                // Only onCompleted ends the wait, so a request that emits but never completes
                // times out in waitFor.
                done[0] = true;
            }

            @Override
            public void onError(Throwable e) {
                throw new AssertionError(e);
            }

            @Override
            public void onNext(Object o) {
                answer[0] = o;
            }
        });
        waitFor(() -> done[0]);
        return answer[0];
    }
}
