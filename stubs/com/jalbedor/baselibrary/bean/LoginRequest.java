// Stand-in for the maker's sign-in request bean: what the app sends to sign in with a WeChat code.
package com.jalbedor.baselibrary.bean;

public class LoginRequest {
    private String appChannel, appVersion, code, deviceId, pkgName;

    public void setAppChannel(String appChannel) { this.appChannel = appChannel; }

    public void setAppVersion(String appVersion) { this.appVersion = appVersion; }

    public void setCode(String code) { this.code = code; }

    public void setDeviceId(String deviceId) { this.deviceId = deviceId; }

    public void setPkgName(String pkgName) { this.pkgName = pkgName; }
}
