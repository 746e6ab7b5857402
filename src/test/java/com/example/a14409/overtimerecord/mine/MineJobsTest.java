/*
 * Checks the fourth tab of MainActivity and the WeChat login path under Robolectric. It covers the
 * tab's login, settings, group and praise rows, and how WXEntryActivity answers each auth error
 * code and which state strings it posts on UserEvent.STATE. It also checks that a user file in the
 * external cache signs the user in at application start. AppState.reset() runs before each test,
 * and onState gathers posted strings only while the test object is registered.
 */
package com.example.a14409.overtimerecord.mine;

import com.example.a14409.overtimerecord.AppState;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.FileIOUtils;
import com.branolio.login.entry.WXEntryActivity;
import com.example.a14409.overtimerecord.MyApplication;
import com.example.a14409.overtimerecord.R;
import com.example.a14409.overtimerecord.ui.activity.MainActivity;
import com.example.a14409.overtimerecord.ui.activity.SettingActivity;
import com.example.a14409.overtimerecord.ui.view.GoStoreDialog;
import com.example.a14409.overtimerecord.ui.view.GroupDialog;
import com.google.common.eventbus.Subscribe;
import com.jalbedor.baselibrary.bean.User;
import com.jalbedor.baselibrary.event.UserEvent;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {
    /**
     * Strings in the order UserEvent.STATE delivered them; filled only during wechatResponses,
     * where this instance is registered.
     */
    private final List<String> states = new ArrayList<>();

    @Before
    public void setUp() {
        AppState.reset();
    }

    /**
     * Guava EventBus handler; the String parameter type selects which posts it receives.
     */
    @Subscribe
    public void onState(String state) {
        states.add(state);
    }

    private static String state(MainActivity main) {
        return ((TextView) main.findViewById(R.id.my_login_state)).getText().toString();
    }

    @Test
    public void mineTabGroupDialogAndLoginJobs() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.gts_gts_tabs)).getChildAt(3).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("未登录", state(main));
        // Clearing the log first means the next check sees only what the login click produced.
        ShadowLog.clear();
        main.findViewById(R.id.my_login).performClick();
        // The login click reaches the WeChat SDK's send request, which fails here and logs
        // "sendReq failed" under the SDK's tag; that log is the evidence that the request was
        // made.
        assertTrue(ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream().anyMatch(l -> l.msg.startsWith("sendReq failed")));
        main.findViewById(R.id.my_setting).performClick();
        assertEquals(SettingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.my_group).performClick();
        Dialog group = ShadowDialog.getLatestDialog();
        assertTrue(group instanceof GroupDialog && group.isShowing());
        group.findViewById(R.id.copy).performClick();
        ClipboardManager cm = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button places the fixed group number on the clipboard and confirms with a
        // toast.
        assertEquals("123456789", cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("群号已复制", ShadowToast.getTextOfLatestToast());
        group.findViewById(R.id.close).performClick();
        assertFalse(group.isShowing());
        main.findViewById(R.id.my_praise).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof GoStoreDialog);
    }

    /**
     * Builds an intent shaped like the WeChat SDK's callback. It carries the SendAuth response
     * written into extras, plus the message content, SDK version and app package. It also carries
     * a checksum computed with the SDK's own routine over those same three values, so the entry
     * activity takes the intent as a response.
     */
    private static Intent wxResp(int err) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = err;
        resp.code = "c0de";
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        return new Intent().putExtras(extras).putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", "weixin").putExtra("_mmessage_sdkVersion", 1)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a("weixin", 1, "com.tencent.mm"));
    }

    @Test
    public void wechatResponses() {
        UserEvent.STATE.register(this);
        try {
            // One response for each code, in the order the expected states list follows.
            for (int err : new int[]{BaseResp.ErrCode.ERR_USER_CANCEL, BaseResp.ErrCode.ERR_AUTH_DENIED, BaseResp.ErrCode.ERR_SENT_FAILED, BaseResp.ErrCode.ERR_OK}) {
                // Each response, whatever its code, finishes the entry activity.
                assertTrue(Robolectric.buildActivity(WXEntryActivity.class, wxResp(err)).setup().get().isFinishing());
            }
        } finally {
            // Unregistering in finally keeps a failed assertion from leaving this instance
            // subscribed.
            UserEvent.STATE.unregister(this);
        }
        // Four responses yield only three states, and User.USER is still null after the ERR_OK
        // response.
        assertEquals(Arrays.asList("wx cancel", "wx denied", "login failure"), states);
        assertNull(User.USER);
    }

    /** The app as started on a device whose cache holds a signed-in user's file. */
    public static class CachedUserApp extends MyApplication {
        @Override
        public void onCreate() {
            // External storage is marked mounted so that the external cache directory is available
            // for the write.
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
            // The file is written before super.onCreate() so that the application's start-up
            // already finds it.
            FileIOUtils.writeFileFromString(new File(getExternalCacheDir(), "user"), "{}");
            super.onCreate();
        }
    }

    @Test
    @Config(application = CachedUserApp.class)
    public void startRecoversCachedUser() {
        // The user is set before any activity is built, so recovery happens during application
        // start.
        assertNotNull(User.USER);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.gts_gts_tabs)).getChildAt(3).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("已登录", state(main));
    }
}
