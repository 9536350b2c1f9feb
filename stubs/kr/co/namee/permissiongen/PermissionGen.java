// Stand-in for the PermissionGen library (not served): asks Android for the permissions.
package kr.co.namee.permissiongen;

import android.support.v4.app.Fragment;

public class PermissionGen {
    private final Fragment fragment;
    private int requestCode;
    private String[] permissions;

    private PermissionGen(Fragment fragment) {
        this.fragment = fragment;
    }

    public static PermissionGen with(Fragment fragment) {
        return new PermissionGen(fragment);
    }

    public PermissionGen addRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public PermissionGen permissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public void request() {
        // Requests every listed permission; PermissionGen asks only for denied ones.
        fragment.requestPermissions(permissions, requestCode);
    }
}
