/*
 * Prepares WeChat login for the app: when its view is created it registers the app id from
 * manifest metadata with the WeChat SDK and listens for the SDK's refresh broadcast to register
 * again. wxLogin sends an auth request, and the answer comes back through the WeChat entry
 * activity rather than this fragment. The fragment shows only a blank TextView, so it works as a
 * headless holder for the SDK state.
 */
package com.branolio.login.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.MetaDataUtils;
import com.blankj.utilcode.util.Utils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class LoginFragment extends Fragment {
    /**
     * Read when the fragment object is constructed, so the app metadata must be readable by then.
     */
    String wxAppid = MetaDataUtils.getMetaDataInApp("wxAppid");
    IWXAPI api = null;
    BroadcastReceiver wxRegist = null;


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        registWx();
    }

    private void registWx() {
        // With no app id, api and the receiver stay null and wxLogin then does nothing.
        if (!TextUtils.isEmpty(wxAppid)){
            api =  WXAPIFactory.createWXAPI(Utils.getApp(), wxAppid,true);
            api.registerApp(wxAppid);
            // The receiver keeps the registration current by repeating registerApp whenever WeChat
            // sends its refresh broadcast.
            wxRegist = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (api != null){
                        api.registerApp(wxAppid);
                    }
                }
            };
            // Registered on the application context, so it outlives this view unless onDestroyView
            // removes it.
            Utils.getApp().registerReceiver(wxRegist,new IntentFilter(ConstantsAPI.ACTION_REFRESH_WXAPP));

        }
    }

    /**
     * Can be called only after onViewCreated has set api; before that, or without an app id, the
     * call is silently dropped.
     */
    public void wxLogin() {
        if (api != null){
            final SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            api.sendReq(req);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // If the receiver was never registered (empty app id, so wxRegist is null),
        // unregisterReceiver throws and the exception is only printed.
        try {
            Utils.getApp().unregisterReceiver(wxRegist);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A bare TextView is the whole UI; the view exists only so the view lifecycle runs
        // registWx.
        return new TextView(ActivityUtils.getTopActivity());
    }
}
