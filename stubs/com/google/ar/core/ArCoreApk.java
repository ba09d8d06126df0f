/* Stand-in for ARCore (com.google.ar:core, not served): only what the app calls. A plain engine without camera or tracking. */
package com.google.ar.core;

import android.app.Activity;

import com.google.ar.core.exceptions.UnavailableDeviceNotCompatibleException;
import com.google.ar.core.exceptions.UnavailableUserDeclinedInstallationException;

/** Installation state of "Google Play Services for AR" (always installed for the stand-in engine). */
public class ArCoreApk {

    /** Result of an installation request. */
    public enum InstallStatus {
        INSTALLED, INSTALL_REQUESTED
    }

    private static final ArCoreApk INSTANCE = new ArCoreApk();

    public static ArCoreApk getInstance() {
        return INSTANCE;
    }

    public InstallStatus requestInstall(Activity activity, boolean userRequestedInstall)
            throws UnavailableDeviceNotCompatibleException, UnavailableUserDeclinedInstallationException {
        return InstallStatus.INSTALLED;
    }
}
