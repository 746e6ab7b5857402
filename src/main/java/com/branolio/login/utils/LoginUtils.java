/*
 * Restores the shared User.USER from JSON saved in a file named "user" in the app's external cache
 * directory.
 */
package com.branolio.login.utils;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.PathUtils;
import com.jalbedor.baselibrary.bean.User;

import java.io.File;

public class LoginUtils {

    public  void RecoverUserInfo(){
        User.USER = GsonUtils.fromJson(FileIOUtils.readFile2String(new File(PathUtils.getExternalAppCachePath(),"user")),User.class);
    }

}
