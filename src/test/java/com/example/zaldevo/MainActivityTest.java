/*
 * Robolectric tests that drive MainActivity's buttons and Back key while TestBackEnd answers the
 * SDK's requests. They check the requests the back end received, the "rs" log lines, toasts,
 * dialogs, saved accounts and started or stopped services. Replies arrive on request threads, so
 * each step polls with waitFor instead of asserting at once. The @After hook destroys any
 * PushService a test created, so its overlay and static state do not reach the next test.
 */
package com.example.zaldevo;

import static com.zaldevo.TestBackEnd.floatButton;
import static com.zaldevo.TestBackEnd.typeLogin;
import static com.zaldevo.TestBackEnd.view;
import static com.zaldevo.TestBackEnd.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pellatra.tylj.aligames.R;
import com.zaldevo.TestBackEnd;
import com.zaldevo.config.AppConfig;
import com.zaldevo.push.PushService;
import com.zaldevo.utils.Seference;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

/** The demo app, run from MainActivity's buttons and Back key against the back-end stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * TestBackEnd runs around each test; lastRequest gives the form fields of the latest call to a
     * path, or null when none came.
     */
    @Rule
    public TestBackEnd backEnd = new TestBackEnd();

    /**
     * setup() runs the activity through create, start and resume, so each test begins with it on
     * screen.
     */
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    private final MainActivity activity = controller.get();
    private ServiceController<PushService> floatService;

    @After
    public void stopFloat() {
        if (floatService != null) {
            floatService.destroy();
        }
    }

    /**
     * True once any "rs" log message starts with the given text.
     */
    private boolean logged(String start) {
        return ShadowLog.getLogsForTag("rs").stream().anyMatch(log -> log.msg.startsWith(start));
    }

    /** Logs in from the login button; returns the uid the back end gave. */
    private String login(String account) {
        activity.findViewById(R.id.loginbt).performClick();
        Dialog dialog = typeLogin(account, "secret");
        // The dialog closes only after a good reply is handled on the main thread, so this waits
        // for the whole login.
        waitFor(() -> !dialog.isShowing());
        return AppConfig.uid;
    }

    @Test
    public void initReportsTheBackEndsAnswerOrTheNetworkError() {
        activity.findViewById(R.id.initbt).performClick();
        waitFor(() -> logged("初始化成功"));

        // With the back end stopped the connection fails, WZApiTask reports -1, and message()
        // builds the text awaited below.
        backEnd.stop();
        activity.findViewById(R.id.initbt).performClick();
        waitFor(() -> logged("网络错误(-1)"));
    }

    @Test
    public void loginRefusesAWrongPasswordThenSavesTheAccountAndStartsTheFloat() throws Exception {
        String uid = login("lily");
        assertTrue(logged("登录结果:1|msgwelcome lily|gametoken" + AppConfig.Token));
        assertEquals("secret", backEnd.lastRequest("/Api/Common/Login").get("password"));
        // Robolectric records the startService call rather than creating the service.
        assertEquals(PushService.class.getName(), shadowOf(activity.getApplication()).getNextStartedService().getComponent().getClassName());

        activity.findViewById(R.id.loginbt).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("lily", ((EditText) view(dialog, "rs_account")).getText().toString());
        typeLogin("lily", "wrong");
        waitFor(() -> "wrong password for lily".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(dialog.isShowing());

        typeLogin("lily", "secret");
        waitFor(() -> !dialog.isShowing());
        // The back end gives the same uid to the same account on a second login.
        assertEquals(uid, AppConfig.uid);
        assertEquals(uid, new Seference(activity).getContentList().get(0).get("uid"));
        File saved = new File(Environment.getExternalStorageDirectory(), "zaldevo/userinfo.txt");
        // For one saved account the file holds account:password:uid followed by #, with no lines
        // before it.
        assertEquals("lily:secret:" + uid + "#", new String(Files.readAllBytes(saved.toPath()), "UTF-8"));
    }

    @Test
    public void infoReportsTheRoleWithTheLoggedInUid() {
        String uid = login("rose");
        activity.findViewById(R.id.info).performClick();
        // The role request is sent asynchronously, so the test polls until the back end has
        // recorded it.
        waitFor(() -> backEnd.lastRequest("/Api/Rolemember/Roleinfo") != null);

        Map<String, String> role = backEnd.lastRequest("/Api/Rolemember/Roleinfo");
        assertEquals(uid, role.get("uid"));
        assertEquals("11", role.get("roleid"));
        assertEquals("王者", role.get("rolename"));
        assertEquals("99", role.get("rolelevel"));
        assertEquals("1区", role.get("servername"));
        assertEquals("YOUR_APP_KEY", role.get("sign"));
    }

    @Test
    public void payShowsTheUnpaidOrderAndClosingItCallsOnSuccess() {
        String uid = login("iris");
        activity.findViewById(R.id.paybt).performClick();
        // Waits for the result dialog specifically, because the latest dialog can still be the
        // login one until the payment reply is shown.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && view(ShadowDialog.getLatestDialog(), "rs_result") != null);
        Dialog result = ShadowDialog.getLatestDialog();
        Map<String, String> order = backEnd.lastRequest("/Api/Member/CenterToPay");
        assertEquals(uid, order.get("uid"));
        assertEquals("100", order.get("rolelevel"));
        // The text is built from the bill number the back end received; FgPay shows the reply's
        // msg unchanged.
        String answer = "order " + order.get("billno") + " of 1: unpaid";
        assertEquals(answer, ((TextView) view(result, "rs_result")).getText().toString());

        view(result, "rsresultbutton").performClick();
        // Closing the dialog sends message 2 with the same text, which is logged after this
        // prefix.
        waitFor(() -> logged("充值界面关闭" + answer));
        assertFalse(result.isShowing());
    }

    @Test
    public void exitButtonAndBackKeyAskAndCancelKeepsTheSession() {
        activity.findViewById(R.id.exitbt).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        view(dialog, "dialog_cancel").performClick();
        assertFalse(dialog.isShowing());
        // Cancelling sends no request, so the back end has no Loginout record.
        assertNull(backEnd.lastRequest("/Api/Member/Loginout"));

        // The activity consumes Back and opens the same confirmation.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theFloatFollowsTheLifecycleAndTappingItLogsOut() {
        login("mia");
        // Created here because Robolectric only records startService; create() runs onCreate and
        // attaches the button.
        floatService = Robolectric.buildService(PushService.class).create();
        assertEquals(View.VISIBLE, floatButton().getVisibility());
        // Pausing the game hides the float, and resuming shows it again.
        controller.pause();
        assertEquals(View.GONE, floatButton().getVisibility());
        controller.resume();
        assertEquals(View.VISIBLE, floatButton().getVisibility());

        floatButton().performClick();
        // The tap sends the logout; message 3 carries the account name, which ends up in this
        // toast.
        waitFor(() -> "mia登出".equals(ShadowToast.getTextOfLatestToast()));
        // floatButton() returns null once PushService has removed its button.
        assertNull(floatButton());
        assertNull(AppConfig.Sessid);
        assertNotNull(backEnd.lastRequest("/Api/Member/Loginout"));
    }

    @Test
    public void destroyingTheGameStopsTheFloat() {
        // Robolectric records the stop request even though this test never created the service.
        controller.pause().stop().destroy();
        Intent stopped = shadowOf(activity.getApplication()).getNextStoppedService();
        assertEquals(PushService.class.getName(), stopped.getComponent().getClassName());
    }
}
