// Stand-in for the EasyPermissions library (support Fragment form): checks, requests and reports runtime permissions.
package pub.devrel.easypermissions;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EasyPermissions {
    public interface PermissionCallbacks {
        void onPermissionsGranted(int requestCode, List<String> perms);

        void onPermissionsDenied(int requestCode, List<String> perms);
    }

    public static boolean hasPermissions(Context context, String... perms) {
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    /** Reports all as granted when they are; otherwise asks the system, after showing the rationale if the user refused before. */
    public static void requestPermissions(Fragment fragment, String rationale, int requestCode, String... perms) {
        if (hasPermissions(fragment.getContext(), perms)) {
            // Here only onPermissionsGranted runs for permissions already held; the library passes
            // them through its result handling, which also runs @AfterPermissionGranted methods.
            if (fragment instanceof PermissionCallbacks) {
                ((PermissionCallbacks) fragment).onPermissionsGranted(requestCode, new ArrayList<>(Arrays.asList(perms)));
            }
            return;
        }
        boolean explain = false;
        for (String perm : perms) explain |= fragment.shouldShowRequestPermissionRationale(perm);
        if (explain) {
            int[] refused = new int[perms.length];
            Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
            new AlertDialog.Builder(fragment.getContext()).setMessage(rationale).setCancelable(false)
                    .setPositiveButton("确定", (d, w) -> fragment.requestPermissions(perms, requestCode))
                    .setNegativeButton("取消", (d, w) -> onRequestPermissionsResult(requestCode, perms, refused, fragment))
                    .show();
        } else {
            fragment.requestPermissions(perms, requestCode);
        }
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, Object... receivers) {
        List<String> granted = new ArrayList<>(), denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            (grantResults[i] == PackageManager.PERMISSION_GRANTED ? granted : denied).add(permissions[i]);
        }
        // Only the callbacks are called, unlike the library, which also runs the receivers'
        // @AfterPermissionGranted methods once every permission is granted.
        for (Object receiver : receivers) {
            if (!(receiver instanceof PermissionCallbacks)) continue;
            if (!granted.isEmpty()) ((PermissionCallbacks) receiver).onPermissionsGranted(requestCode, granted);
            if (!denied.isEmpty()) ((PermissionCallbacks) receiver).onPermissionsDenied(requestCode, denied);
        }
    }

    /** True when a denied permission may no longer be asked for ("don't ask again"). */
    public static boolean somePermissionPermanentlyDenied(Fragment fragment, List<String> perms) {
        for (String perm : perms) {
            if (!fragment.shouldShowRequestPermissionRationale(perm)) return true;
        }
        return false;
    }
}
