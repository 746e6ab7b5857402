// Stand-in for the maker's server API: events are only logged, and sign-in fails as there is no login server.
package com.jalbedor.baselibrary.utils;

import android.util.Log;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.PathUtils;
import com.jalbedor.baselibrary.bean.LoginRequest;
import com.jalbedor.baselibrary.bean.User;

import java.io.File;

public class ApiUtils {
    private static final String TAG = "ApiUtils";

    public interface OnApiResult {
        void onResponse(boolean isOpenAD);

        void onSuccess(Object object);

        void onFailure(String msg);
    }

    public static void report(String event) {
        Log.i(TAG, event);
    }

    public static void wxlogin(LoginRequest request, OnApiResult result) {
        result.onFailure("登录服务不可用");
    }

    /** Makes the user current and caches it where LoginUtils.RecoverUserInfo reads it back. */
    public static void userInfo(User user) {
        User.USER = user;
        FileIOUtils.writeFileFromString(new File(PathUtils.getExternalAppCachePath(), "user"), GsonUtils.toJson(user));
    }
}
