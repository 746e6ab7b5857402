/*
 * Sends text, files, images and web links to WeChat through the SDK. Each public method builds the
 * matching media object, wraps it in a message, and sends a SendMessageToWX request for the given
 * scene using a fresh API object made from the "wxAppid" manifest metadata. No state is kept
 * between calls. The send is attempted first and a toast appears afterwards if WeChat is not
 * installed; results return through the WeChat entry activity, which does not process share
 * responses.
 */
package com.branolio.login.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.MetaDataUtils;
import com.blankj.utilcode.util.Utils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXFileObject;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xuexiang.xui.widget.toast.XToast;

import java.io.File;

public class ShareUtils {

    /**
     * scene is passed as the WeChat scene, such as chat, timeline or favorites.
     */
    public static void shareWxText(String text,int scene){
        WXTextObject textObj = new WXTextObject();
        textObj.text = text;

        WXMediaMessage msg = new WXMediaMessage();
        // The text doubles as the message description as well as the text object's content.
        msg.description = text;
        msg.mediaObject = textObj;

        String wxAppid = MetaDataUtils.getMetaDataInApp("wxAppid");
        // A new API object per call, so nothing has to be initialised before sharing.
        IWXAPI wxapi = WXAPIFactory.createWXAPI(Utils.getApp(),wxAppid,true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction id is a type prefix plus the current time in milliseconds, e.g.
        // "sm_t_1700000000000".
        req.transaction = "sm_t_" + System.currentTimeMillis();
        req.scene = scene;
        req.message = msg;
        wxapi.sendReq(req);
        // Checked after sendReq, so the request is still attempted when WeChat is missing.
        toastIfWxNotInstalled(wxapi);
    }

    private static void toastIfWxNotInstalled(IWXAPI wxapi) {
        if (!wxapi.isWXAppInstalled()){
            XToast.info(Utils.getApp(),"未安装微信").show();
        }
    }

    public static void shareWxFile(File file,int scene){
        // The limit is 10485760 bytes, 10 × 1024 × 1024; a larger file only gets a toast and
        // nothing is sent.
        if (file.length() > 10485760){
            XToast.info(Utils.getApp(),"微信最大分享为10M").show();
        }else{
            WXFileObject fileObj = new WXFileObject(file.getAbsolutePath());
            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = fileObj;
            // The file name becomes the title shown in WeChat.
            msg.title = file.getName();

            String wxAppid = MetaDataUtils.getMetaDataInApp("wxAppid");
            IWXAPI wxapi = WXAPIFactory.createWXAPI(Utils.getApp(),wxAppid,true);

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction =  "sm_i_" + System.currentTimeMillis();
            req.scene = scene;
            req.message = msg;
            wxapi.sendReq(req);
            toastIfWxNotInstalled(wxapi);
        }

    }

    public static void shareWxImage(File imageFile,int scene){
        // Decodes the whole file into memory; the bitmap overload then shrinks it.
        Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
        shareWxImage(bitmap,scene);
    }

    public static void shareWxImage(Bitmap bitmap,int scene){
        // The bitmap is downsampled by a sample size to fit about 2000 × 2000 before being
        // wrapped.
        WXImageObject imageObj = new WXImageObject(ImageUtils.compressBySampleSize(bitmap,2000,2000));
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObj;

        String wxAppid = MetaDataUtils.getMetaDataInApp("wxAppid");
        IWXAPI wxapi = WXAPIFactory.createWXAPI(Utils.getApp(),wxAppid,true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "sm_i_" + System.currentTimeMillis();
        req.scene = scene;
        req.message = msg;
        wxapi.sendReq(req);
        toastIfWxNotInstalled(wxapi);
    }

    public static void shareWxHtml(String urlLink, String title,String description,Bitmap bitmap,int scene){
        WXWebpageObject webpage = new WXWebpageObject(urlLink);
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        // The thumbnail is downsampled to about 350 × 350 and turned into bytes, so the passed
        // bitmap is needed even though the link is the content.
        msg.thumbData = ImageUtils.bitmap2Bytes(ImageUtils.compressBySampleSize(bitmap,350,350));
        String wxAppid = MetaDataUtils.getMetaDataInApp("wxAppid");
        IWXAPI wxapi = WXAPIFactory.createWXAPI(Utils.getApp(),wxAppid,true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "sm_h_" + System.currentTimeMillis();
        req.scene = scene;
        req.message = msg;
        wxapi.sendReq(req);
        toastIfWxNotInstalled(wxapi);
    }
}
