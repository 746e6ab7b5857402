/*
 * Shows summary values passed in the launching intent on a card, then shares a bitmap of that
 * card. Each share button renders the card to a bitmap and hands it to WeChat as a chat or
 * timeline image, or saves it as a PNG in the cache directory for QQ. It then recycles the bitmap
 * and reports an event name through ApiUtils. The back button closes the screen.
 */
package com.example.a14409.overtimerecord.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.UriUtils;
import com.example.a14409.overtimerecord.R;
import com.example.a14409.overtimerecord.base.BaseActivity;
import com.branolio.login.utils.ShareUtils;
import com.jalbedor.baselibrary.utils.ApiUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import java.io.File;

import org.jetbrains.annotations.Nullable;

public class ShareActivity extends BaseActivity {

    @BindView(R.id.view_pic)
    CardView view_pic;
    @BindView(R.id.max_day)
    TextView max_day;
    @BindView(R.id.pro_day)
    TextView pro_day;
    @BindView(R.id.weekly_date_pre)
    TextView weekly_date_pre;
    @BindView(R.id.weekly_hours)
    TextView weekly_hours;
    @BindView(R.id.weekly_hours_average)
    TextView weekly_hours_average;
    @BindView(R.id.weekly_days)
    TextView weekly_days;
    @BindView(R.id.info)
    TextView info;
    @BindView(R.id.weekly_msg)
    TextView weekly_msg;

    @Override
    protected int getContentId() {
        return R.layout.activity_share;
    }

    @Override
    protected void loadViewLayout() {

    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Each extra is read as a CharSequence. A missing extra is null, which TextView shows as
        // empty text.
        if (intent != null) {
            max_day.setText(intent.getCharSequenceExtra("max"));
            pro_day.setText(intent.getCharSequenceExtra("pro"));
            weekly_date_pre.setText(intent.getCharSequenceExtra("time"));
            weekly_hours.setText(intent.getCharSequenceExtra("hour"));
            weekly_hours_average.setText(intent.getCharSequenceExtra("average"));
            weekly_days.setText(intent.getCharSequenceExtra("day"));
            info.setText(intent.getCharSequenceExtra("info"));
            weekly_msg.setText(intent.getCharSequenceExtra("msg"));
        }
    }

    @Override
    protected void setListener() {

    }

    @OnClick({R.id.back, R.id.share_wx,R.id.share_wx_space,R.id.share_qq})
    public void onClick(View view) {
        if (view.getId() == R.id.back) {
            finish();
        } else if (view.getId() == R.id.share_wx) {
            // The bitmap is recycled as soon as shareWxImage returns, so the share call must be
            // done with its pixels by then.
            Bitmap bitmap = obBitmap();
            ShareUtils.shareWxImage(bitmap, SendMessageToWX.Req.WXSceneSession);
            bitmap.recycle();
            ApiUtils.report("share_WeChat");
        } else if (view.getId() == R.id.share_wx_space) {
            Bitmap bitmap = obBitmap();
            ShareUtils.shareWxImage(bitmap, SendMessageToWX.Req.WXSceneTimeline);
            bitmap.recycle();
            ApiUtils.report("share_pyq");
        } else if (view.getId() == R.id.share_qq) {
            Bitmap bitmap = obBitmap();
            // The same cache file name is reused, so each QQ share overwrites the previous image.
            // QQ receives the file's URI as a string, not the bitmap.
            File file = new File(getCacheDir(),"temp_share.png");
            ImageUtils.save(bitmap,file, Bitmap.CompressFormat.PNG,true);
            bitmap.recycle();
            com.jalbedor.lib.utils.ShareUtils.shareImageToQQ(ShareActivity.this, UriUtils.file2Uri(file).toString());
            ApiUtils.report("share_QQ");
        }
    }

    @Nullable
    private Bitmap obBitmap() {
        // Renders the card view into a new bitmap on every share click; each caller recycles it.
        return com.jalbedor.lib.utils.ImageUtils.view2Bitmap(view_pic, 5);
    }
}
