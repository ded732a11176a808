package com.privevia.sdk;

import static com.zaldevo.TestBackEnd.floatButton;
import static com.zaldevo.TestBackEnd.typeLogin;
import static com.zaldevo.TestBackEnd.view;
import static com.zaldevo.TestBackEnd.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.shjuhe.sdk.callback.ExitListener;
import com.shjuhe.sdk.config.Configurationer;
import com.shjuhe.sdk.manager.ChannelSdkManager;
import com.shjuhe.sdk.wrapper.ChannelListenerContainer;
import com.zaldevo.TestBackEnd;
import com.zaldevo.config.AppConfig;
import com.zaldevo.push.PushService;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The host's run: gives the channel config, loads the plug-in on its Activity and calls it as the
 * aggregator host does, against the back-end stand-in; the host stand-in prints what it is told.
 */
@RunWith(RobolectricTestRunner.class)
public class PriveViaPluginTest {
    private static final String CONFIG = "{\"appid\":\"100499\",\"appkey\":\"channel-key\",\"channel_sdk_version\":\"2.1\"}";

    @Rule
    public TestBackEnd backEnd = new TestBackEnd();

    private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();
    private final PriveViaPlugin plugin = new PriveViaPlugin();
    private final List<String> told = ChannelSdkManager.getInstance().told;
    private ServiceController<PushService> floatService;

    @Before
    public void forgetReports() {
        told.clear();
        ChannelListenerContainer.getInstance().told.clear();
    }

    @After
    public void stopFloat() {
        if (floatService != null) {
            floatService.destroy();
        }
    }

    private void init(String config) throws Exception {
        Configurationer.setChannelConf(config);
        plugin.initActivity(host);
        waitFor(() -> told.stream().anyMatch(report -> report.startsWith("init")));
    }

    private void login(String account) throws Exception {
        init(CONFIG);
        plugin.login(host);
        typeLogin(account, "pw");
        waitFor(() -> told.contains("login 1 login success"));
    }

    private static Map<String, String> role(String type, String level) {
        Map<String, String> info = new HashMap<>();
        info.put("type", type);
        info.put("level", level);
        info.put("role_id", "r7");
        info.put("role_name", "Ann");
        info.put("server_id", "s1");
        return info;
    }

    @Test
    public void initReportsToTheHostAndLoginWaitsForAGoodInit() throws Exception {
        init(CONFIG);
        assertEquals("init true", told.get(0));

        told.clear();
        init("{\"appid\":\"100499\",\"appkey\":\"\"}");
        assertEquals("init false", told.get(0));
        plugin.login(host);
        assertEquals("login 2 init failed", told.get(1));
    }

    @Test
    public void loginGivesTheLoginDataAndTheFloatsLogoutReachesTheHost() throws Exception {
        login("ann");
        JSONObject data = plugin.getLoginData();
        assertEquals(AppConfig.uid, data.getString("uid"));
        assertEquals(AppConfig.Token, data.getString("token"));
        assertEquals(AppConfig.Sessid, data.getString("sessid"));
        assertFalse(data.getString("time").isEmpty());

        floatService = Robolectric.buildService(PushService.class).create();
        floatButton().performClick();
        waitFor(() -> ChannelListenerContainer.getInstance().told.contains("7 logout"));
    }

    @Test
    public void payCarriesTheLastUploadedLevelAndTheUidAndEndsUnknown() throws Exception {
        login("bob");
        plugin.uploadRole(role("other", "42"));
        plugin.pay(new JSONObject("{\"amount\":\"6\",\"order\":\"o-1\",\"extend\":\"x\",\"product_name\":\"gems\","
                + "\"product_id\":\"p1\",\"role_id\":\"r7\",\"role_name\":\"Ann\",\"server_id\":\"s1\"}"));
        waitFor(() -> backEnd.lastRequest("/Api/Member/CenterToPay") != null);
        assertNull(backEnd.lastRequest("/Api/Rolemember/Roleinfo"));
        Map<String, String> order = backEnd.lastRequest("/Api/Member/CenterToPay");
        assertEquals("42", order.get("rolelevel"));
        assertEquals(AppConfig.uid, order.get("uid"));
        assertEquals("o-1", order.get("billno"));

        waitFor(() -> ShadowDialog.getLatestDialog() != null && view(ShadowDialog.getLatestDialog(), "rsresultbutton") != null);
        view(ShadowDialog.getLatestDialog(), "rsresultbutton").performClick();
        waitFor(() -> told.contains("pay 5 pay unKnown"));
    }

    @Test
    public void uploadRoleReportsCreateUpgradeAndStart() throws Exception {
        init(CONFIG);
        String[][] scenes = { { "create", "createRole" }, { "upgrade", "levelUp" }, { "start", "enterServer" } };
        for (String[] scene : scenes) {
            plugin.uploadRole(role(scene[0], "3"));
            assertTrue(ShadowLog.getLogsForTag("rs").stream().anyMatch(log -> log.msg.startsWith("额外信息场景" + scene[1] + "角色idr7")));
        }
        waitFor(() -> backEnd.lastRequest("/Api/Rolemember/Roleinfo") != null);
        Map<String, String> role = backEnd.lastRequest("/Api/Rolemember/Roleinfo");
        assertEquals("Ann", role.get("rolename"));
        assertEquals("3", role.get("rolelevel"));
        assertEquals("s1", role.get("serverid"));
    }

    @Test
    public void exitConfirmAndCancelReachTheHost() throws Exception {
        init(CONFIG);
        StringBuilder answers = new StringBuilder();
        ExitListener listener = new ExitListener() {
            @Override
            public void onConfirm() {
                answers.append("confirm ");
            }

            @Override
            public void onCancel() {
                answers.append("cancel ");
            }
        };
        plugin.onExit(listener);
        view(ShadowDialog.getLatestDialog(), "dialog_cancel").performClick();
        plugin.onExit(listener);
        Dialog dialog = ShadowDialog.getLatestDialog();
        view(dialog, "dialog_exit").performClick();
        waitFor(() -> answers.toString().equals("cancel confirm "));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void loginAndPayExtCarryTheChannelSdkVersionWhenTheConfigHasIt() throws Exception {
        Configurationer.setChannelConf(CONFIG);
        assertEquals("2.1", plugin.getLoginExt().get("channel_sdk_version"));
        assertEquals("2.1", plugin.getPayExt().get("channel_sdk_version"));

        Configurationer.setChannelConf("{\"appid\":\"100499\",\"appkey\":\"channel-key\"}");
        assertTrue(plugin.getLoginExt().isEmpty());
        assertTrue(plugin.getPayExt().isEmpty());
    }

    @Test
    public void checkPermissionsAsksOnlyWhilePhoneStateIsNotGranted() throws Exception {
        init(CONFIG);
        shadowOf(host.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        plugin.checkPermissions();
        assertNull(shadowOf(host).getLastRequestedPermission());

        shadowOf(host.getApplication()).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        plugin.checkPermissions();
        ShadowActivity.PermissionsRequest request = shadowOf(host).getLastRequestedPermission();
        assertEquals(1001, request.requestCode);
        assertArrayEquals(new String[] { Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE },
                request.requestedPermissions);
    }

    @Test
    public void pluginActivityForwardsTheLifecycleToTheSdk() throws Exception {
        login("cat");
        floatService = Robolectric.buildService(PushService.class).create();
        PriveViaPluginActivity pluginActivity = new PriveViaPluginActivity(host);
        pluginActivity.onPause();
        assertEquals(View.GONE, floatButton().getVisibility());
        pluginActivity.onResume();
        assertEquals(View.VISIBLE, floatButton().getVisibility());

        plugin.onDestory(host);
        assertEquals(PushService.class.getName(), shadowOf(host.getApplication()).getNextStoppedService().getComponent().getClassName());
    }
}
