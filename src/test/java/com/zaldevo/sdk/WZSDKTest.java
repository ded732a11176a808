package com.zaldevo.sdk;

import static com.zaldevo.TestBackEnd.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.zaldevo.TestBackEnd;
import com.zaldevo.config.WebApi;
import com.zaldevo.http.ApiRequestListener;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class WZSDKTest {
    @Rule
    public TestBackEnd backEnd = new TestBackEnd();

    private final Context context = RuntimeEnvironment.getApplication();

    /** Keeps what the back end answered: the reply, or the error's status code. */
    static class Reply implements ApiRequestListener {
        volatile JSONObject reply;
        volatile Integer error;

        @Override
        public void onSuccess(Object obj) {
            reply = (JSONObject) obj;
        }

        @Override
        public void onError(int statusCode) {
            error = statusCode;
        }

        boolean came() {
            return reply != null || error != null;
        }
    }

    @Test
    public void roleinfoPostsItsFieldsAndTheSignAndHandsOnTheReply() {
        Reply reply = new Reply();
        WZSDK.get().startRoleinfo(context, 100499, "1700000000", "key", "10001", "1", "1区", "11", "王者", "99", reply);
        waitFor(reply::came);

        assertEquals("1", reply.reply.optString("result"));
        Map<String, String> sent = backEnd.lastRequest("/Api/Rolemember/Roleinfo");
        assertEquals("key", sent.get("sign"));
        assertEquals("100499", sent.get("appid"));
        assertEquals("10001", sent.get("uid"));
        assertEquals("王者", sent.get("rolename"));
        assertEquals("99", sent.get("rolelevel"));
    }

    @Test
    public void aStatusOtherThanOkOrNoServerIsAnError() {
        Reply missing = new Reply();
        WebApi.startThreadRequest(WebApi.HOST + "/Api/Missing", missing, new HashMap<String, Object>(), "key");
        waitFor(missing::came);
        assertEquals(Integer.valueOf(404), missing.error);

        backEnd.stop();
        Reply unreachable = new Reply();
        WZSDK.get().startLoginout(context, 100499, "1700000000", "key", unreachable);
        waitFor(unreachable::came);
        assertEquals(Integer.valueOf(-1), unreachable.error);
    }
}
