/*
 * Handles the WeChat SDK's callback into the app: on creation it builds an API object from the
 * "wxAppid" manifest metadata and hands the launching intent to the SDK, which calls back into
 * onReq or onResp. Login responses are turned into a server login request or a status event, and
 * share responses get no handling. The activity finishes after each response, so it stays on
 * screen only briefly.
 */
package com.branolio.login.entry;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import com.blankj.utilcode.util.MetaDataUtils;
import com.jalbedor.baselibrary.bean.LoginRequest;
import com.jalbedor.baselibrary.bean.User;
import com.jalbedor.baselibrary.event.UserEvent;
import com.jalbedor.baselibrary.utils.ApiUtils;
import com.jalbedor.baselibrary.utils.AppUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Read before the API is built because the same app id must be given to createWXAPI.
        String wxAppid = MetaDataUtils.getMetaDataInApp("wxAppid");

        // This screen opens without the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);

        api =  WXAPIFactory.createWXAPI(this, wxAppid,false);
        // Passing this activity as handler makes the SDK deliver the parsed request or response to
        // onReq or onResp.
        api.handleIntent(getIntent(),this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Only auth and share responses are told apart; any other response type is ignored but
        // still reaches finish().
        if (baseResp instanceof SendAuth.Resp){
            loginResp((SendAuth.Resp) baseResp);
        }else if (baseResp instanceof SendMessageToWX.Resp){
            shareResp((SendMessageToWX.Resp) baseResp);
        }
        // Runs for every response, whether or not it was handled, so the activity closes without
        // showing content.
        finish();
    }

    private void shareResp(SendMessageToWX.Resp baseResp) {

    }

    /**
     * Only OK, user-cancel and auth-denied codes are handled; any other error code falls through
     * the switch and posts no event, leaving listeners without a result.
     */
    private void loginResp(SendAuth.Resp baseResp) {
        String channel = MetaDataUtils.getMetaDataInApp("channel");
        switch(baseResp.errCode){
            case BaseResp.ErrCode.ERR_OK: //用户同意

                LoginRequest loginRequest = new LoginRequest();
                loginRequest.setAppChannel(channel);
                loginRequest.setAppVersion(AppUtils.getVersionName(this));
                // The one-time auth code from WeChat is what the server exchanges for the user's
                // identity; the other fields describe this install.
                loginRequest.setCode(baseResp.code);
                loginRequest.setDeviceId(AppUtils.getDevicedId(this));
                loginRequest.setPkgName(AppUtils.getPackageName(this));
                // The request is asynchronous, and the activity has already finished by the time a
                // callback arrives.
                ApiUtils.wxlogin(loginRequest, new ApiUtils.OnApiResult() {
                    @Override
                    public void onResponse(boolean isOpenAD) {

                    }

                    @Override
                    public void onSuccess(Object object) {
                        // On success the result is cast to User, so ApiUtils.wxlogin must deliver
                        // a User object here.
                        ApiUtils.userInfo((User) object);
                    }

                    @Override
                    public void onFailure(String msg) {
                        UserEvent.STATE.post("login failure");
                    }
                });

                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL: //用户取消
                UserEvent.STATE.post("wx cancel");

                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED: //认证被否决
                UserEvent.STATE.post("wx denied");

                break;

        }


    }
}
