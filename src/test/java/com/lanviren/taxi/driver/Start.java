package com.lanviren.taxi.driver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import app.bridge.HomeStep;

import dispatch.DispatchServer;

import model.Address;
import model.DriverProfile;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import protocol.AccountInfo;

/**
 * The README's start: the dispatch server's stand-in listens at the dispatch.host/dispatch.port
 * settings, Robolectric creates the app, the stand-in knows a driver for the app's installation,
 * the launcher screen of the manifest is launched, the start steps run until the driver is signed
 * in and the main screen opens, and what that screen then shows is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    public static DispatchServer server;

    /** Around a test class that runs the app's start: the stand-in is served, then stopped. */
    public static final ExternalResource SERVER = new ExternalResource() {
        @Override
        protected void before() throws Throwable {
            serve();
        }

        @Override
        protected void after() {
            try {
                stop();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    };

    @BeforeClass
    public static void serve() throws Exception {
        server = DispatchServer.fromSettings();
        System.setProperty("dispatch.host", server.socket.getInetAddress().getHostAddress());
        System.setProperty("dispatch.port", String.valueOf(server.port()));
    }

    @AfterClass
    public static void stop() throws Exception {
        server.close();
        // Later test classes run their own servers at any free port.
        System.clearProperty("dispatch.host");
        System.clearProperty("dispatch.port");
    }

    /** The driver whom the stand-in knows this device's installation by, once launch has registered it. */
    public static final Address DRIVER = Address.of("driver-1");
    /** The driver's profile and account that the last launch signed in with. */
    private static Object launched, account;

    /**
     * The README's start: the stand-in knows one driver for this device's installation (as after
     * an earlier sign-in on this device), with the profile and account that the test put there, or
     * else one of its company's in euros and one that no channel reaches, and the app is launched; the
     * screen that the start then opens, once the driver is signed in (10 s at most).
     */
    public static Activity launch() throws Exception {
        DriverApplication app = (DriverApplication) RuntimeEnvironment.getApplication();
        server.users.put(Address.of(app.graph.sessionManager.cacheStore.getString("INSTALLATION_ID_TAG", null)), DRIVER);
        // What an earlier test signed in with is not this test's.
        server.profiles.remove(DRIVER, launched);
        server.accounts.remove(DRIVER, account);
        DriverProfile profile = new DriverProfile();
        profile.name = "Lanviren Taxi";
        profile.currency = new model.Currency("EUR");
        launched = server.profiles.computeIfAbsent(DRIVER, driver -> profile);
        AccountInfo held = new AccountInfo();
        held.contactInfo = new AccountInfo.ContactInfo();
        account = server.accounts.computeIfAbsent(DRIVER, driver -> held);
        Activity screen = launcher();
        Screens.until(() -> ((HomeStep) app.host.homeStep).opened != null);
        for (Intent opened = shadowOf(app).getNextStartedActivity(); opened != null; opened = shadowOf(app).getNextStartedActivity()) {
            screen = Screens.build(opened).get();
        }
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /** The launcher screen, once the session's init has been answered (10 s at most). */
    public static Activity launcher() throws Exception {
        DriverApplication app = (DriverApplication) RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = Screens.build(launch).get();
        Screens.until(() -> app.graph.sessionManager.connected);
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    @Test
    public void start() throws Exception {
        Activity screen = launch();
        System.out.println(screen.getClass().getSimpleName() + ":");
        print(screen.getWindow().getDecorView());
    }

    static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof Button) {
            System.out.println("  [" + ((Button) view).getText() + "]");
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
