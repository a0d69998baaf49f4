package com.pelnemex.user.notold;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.google.gson.Gson;
import com.pelnemex.user.notold.bean.LoginBean;
import com.pelnemex.user.notold.utils.DataStorageUtils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import backend.Backend;
import backend.Users;

/** Shared by the job tests: the backend stand-in, a signed-in user, and waiting for replies. */
public final class TestApp {

    private static int nextPhone = 0;

    private TestApp() {
    }

    public static Backend backend() {
        try {
            return Backend.start();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A phone number no earlier test has registered. */
    public static String newPhone() {
        return String.format("139%08d", ++nextPhone + (int) (System.nanoTime() % 1000) * 10000);
    }

    /** A new account, signed in on the device as the login screen leaves it. */
    public static Users.User signedIn() {
        Users users = backend().users();
        Users.User user = users.create(newPhone(), "abc12345");
        DataStorageUtils storage = new DataStorageUtils(RuntimeEnvironment.getApplication());
        storage.putBean("login_msg", new Gson().fromJson(new Gson().toJson(Backend.ok(users.login(user))), LoginBean.class));
        storage.putBoolean("is_login", true);
        return user;
    }

    /** Runs the main looper until the condition holds, while replies come in from the network. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out waiting");
    }

    public static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The activity the given one started last, or null. */
    public static Class<?> startedFrom(Activity activity) {
        Intent intent = shadowOf(activity).peekNextStartedActivity();
        return intent == null ? null : classOf(intent);
    }

    public static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    /**
     * Butterknife's click debounce, one flag for all views, opens again only when the main looper
     * runs, and a test that ended right after a click leaves it shut for the tests after it: so it
     * is opened first.
     */
    public static void click(View root, int id) {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        root.findViewById(id).performClick();
    }

    /** A tap as on a device: the click, then the main looper runs. */
    public static void tap(View root, int id) {
        click(root, id);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A new default EventBus, as in a new process: screens left open by earlier tests stay
     * registered on the old one and would answer the messages a test posts.
     */
    public static void newEventBus() {
        try {
            Field instance = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
