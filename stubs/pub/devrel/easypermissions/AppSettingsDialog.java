// Stand-in for the EasyPermissions library's AppSettingsDialog: asks to open this app's system settings page.
package pub.devrel.easypermissions;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.Fragment;

public class AppSettingsDialog {
    private final Fragment mFragment;
    private final String mTitle;

    private AppSettingsDialog(Fragment fragment, String title) {
        mFragment = fragment;
        mTitle = title;
    }

    /**
     * Starts settings with startActivity, so no result returns, unlike the library, which starts
     * it for a result.
     */
    public void show() {
        new AlertDialog.Builder(mFragment.getContext()).setTitle(mTitle)
                .setMessage("请在应用设置的权限中打开所需权限")
                .setPositiveButton("去设置", (d, w) -> mFragment.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", mFragment.getContext().getPackageName(), null))))
                .setNegativeButton("取消", null)
                .show();
    }

    public static class Builder {
        private final Fragment mFragment;
        private String mTitle;

        public Builder(Fragment fragment) {
            mFragment = fragment;
        }

        public Builder setTitle(String title) {
            mTitle = title;
            return this;
        }

        public AppSettingsDialog build() {
            return new AppSettingsDialog(mFragment, mTitle);
        }
    }
}
