package com.zaldevo;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import backend.BackEndStandIn;

import com.zaldevo.config.AppConfig;
import com.zaldevo.config.WebApi;

import org.junit.rules.ExternalResource;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.net.URI;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Starts the back-end stand-in at WebApi.HOST for each test, and plays the user's part on the
 * SDK's screens.
 */
public class TestBackEnd extends ExternalResource {
    private BackEndStandIn server;

    @Override
    protected void before() throws Throwable {
        server = new BackEndStandIn(URI.create(WebApi.HOST).getPort());
    }

    @Override
    protected void after() {
        stop();
    }

    public void stop() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    public Map<String, String> lastRequest(String endpoint) {
        return server.lastRequest(endpoint);
    }

    /** Runs the main looper until the condition holds: the SDK's requests answer on other threads. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static View view(Dialog dialog, String id) {
        return dialog.findViewById(AppConfig.resourceId(dialog.getContext(), id, "id"));
    }

    /** Types into the SDK's login dialog and taps its login button; returns the dialog. */
    public static Dialog typeLogin(String account, String password) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) view(dialog, "rs_account")).setText(account);
        ((EditText) view(dialog, "rs_password")).setText(password);
        view(dialog, "rs_login").performClick();
        return dialog;
    }

    /** The SDK's float button, null when it is not on the screen. */
    public static Button floatButton() {
        Context app = RuntimeEnvironment.getApplication();
        ShadowWindowManagerImpl windows = (ShadowWindowManagerImpl) shadowOf((WindowManager) app.getSystemService(Context.WINDOW_SERVICE));
        for (View view : windows.getViews()) {
            if (view instanceof Button) {
                return (Button) view;
            }
        }
        return null;
    }
}
