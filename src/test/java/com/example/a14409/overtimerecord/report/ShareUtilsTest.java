/*
 * Robolectric tests drive the WeChat share helpers for plain text, a PNG file, a web page with a
 * thumbnail and an arbitrary file, with WeChat absent. Each share is checked through two side
 * effects: the SDK logs a refused send request, and the app shows a toast. The file case also
 * checks the size limit at exactly 10 MiB and at one byte over.
 */
package com.example.a14409.overtimerecord.report;

import android.graphics.Bitmap;

import com.branolio.login.utils.ShareUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class ShareUtilsTest {
    /**
     * Application cache directory; files written here are handed to the share helpers.
     */
    private final File dir = RuntimeEnvironment.getApplication().getCacheDir();
    private final Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);

    @Before
    public void setUp() {
        // Log entries persist between calls, so clearing them stops assertSentWithoutWeChat from
        // matching a line left by an earlier share.
        ShadowLog.clear();
    }

    // WeChat is not installed here: the SDK refuses the request it was handed, and the app says so by toast.
    private static void assertSentWithoutWeChat() {
        assertTrue(ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream().anyMatch(l -> l.msg.startsWith("sendReq failed")));
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sharesText() {
        ShareUtils.shareWxText("加班 2 小时", 0);
        assertSentWithoutWeChat();
    }

    @Test
    public void sharesImageFile() throws Exception {
        File file = new File(dir, "card.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ShareUtils.shareWxImage(file, 1);
        assertSentWithoutWeChat();
    }

    @Test
    public void sharesWebPage() {
        ShareUtils.shareWxHtml("https://example.com/report", "周报", "本周加班", bitmap, 0);
        assertSentWithoutWeChat();
    }

    @Test
    public void sharesFileUpTo10MbAndRefusesLarger() throws Exception {
        File file = new File(dir, "report.txt");
        try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
            // 10485760 = 10 × 1024 × 1024 bytes, the largest size still accepted.
            raf.setLength(10485760);
            ShareUtils.shareWxFile(file, 0);
            assertSentWithoutWeChat();
            ShadowLog.clear();
            raf.setLength(10485761);
        }
        ShareUtils.shareWxFile(file, 0);
        assertEquals("微信最大分享为10M", ShadowToast.getTextOfLatestToast());
        // The log was cleared above and no SDK line appears now, so the oversized file was stopped
        // before any request reached the SDK.
        assertTrue(ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").isEmpty());
    }
}
