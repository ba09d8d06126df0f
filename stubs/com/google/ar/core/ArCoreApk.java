/* Stand-in for ARCore (com.google.ar:core, not served): only what the app calls. A plain engine: its camera sees what the host shows it, and it tracks the database's images it sees. */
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
