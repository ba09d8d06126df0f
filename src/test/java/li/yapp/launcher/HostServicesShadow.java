/*
 * Makes a bindService call that names a service class reach that service under Robolectric. Both
 * bindService overloads first call host, then let the superclass deliver the bind. host builds and
 * creates the service once per class name, calls its onBind for the intent, and registers the
 * returned binder with the application shadow, so the ServiceConnection receives that binder. Both
 * static maps are emptied when the current application object changes, so one app instance never
 * receives another's service.
 */
package li.yapp.launcher;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;

import static org.robolectric.Shadows.shadowOf;

/*
 * Host side: a bindService reaches the service that the intent names, as on a device. The service is created at its
 * first bind and kept for the app's run (a test's next app binds anew); each distinct intent gets the binder of that
 * service's onBind(intent).
 */
@Implements(className = ShadowContextImpl.CLASS_NAME, isInAndroidSdk = false)
public class HostServicesShadow extends ShadowContextImpl {

    /**
     * Keyed by the service's class name, so every intent that names the same class reuses the one
     * created service.
     */
    private static final Map<String, Service> services = new HashMap<>();
    /**
     * Keyed by Intent.FilterComparison, which compares action, data, type, component and
     * categories but not extras; an intent equal to an earlier one is not handed to onBind again.
     */
    private static final Map<Intent.FilterComparison, IBinder> binders = new HashMap<>();
    private static Application app;

    @Implementation
    @Override
    protected boolean bindService(Intent intent, ServiceConnection connection, int flags) {
        host(intent);
        return super.bindService(intent, connection, flags);
    }

    @Implementation
    @Override
    protected boolean bindService(Intent intent, int flags, Executor executor, ServiceConnection connection) {
        host(intent);
        return super.bindService(intent, flags, executor, connection);
    }

    @SuppressWarnings("unchecked")
    private static void host(Intent intent) {
        ComponentName component = intent.getComponent();
        // A new application object means a new app run, so both caches are dropped before anything
        // is looked up.
        if (app != RuntimeEnvironment.getApplication()) {
            app = RuntimeEnvironment.getApplication();
            services.clear();
            binders.clear();
        }
        Intent.FilterComparison key = new Intent.FilterComparison(intent);
        // An implicit intent has no class to build and goes to the superclass unchanged, as does
        // an intent already bound in this run.
        if (component == null || binders.containsKey(key)) {
            return;
        }
        try {
            Service service = services.get(component.getClassName());
            if (service == null) {
                Class<? extends Service> cls = (Class<? extends Service>) Class.forName(component.getClassName());
                service = Robolectric.buildService(cls, intent).create().get();
                services.put(component.getClassName(), service);
            }
            IBinder binder = service.onBind(intent);
            binders.put(key, binder);
            shadowOf(RuntimeEnvironment.getApplication())
                    .setComponentNameAndServiceForBindServiceForIntent(intent, component, binder);
        } catch (ClassNotFoundException e) {
            System.out.println("[launcher] no service " + component.getClassName());
        }
    }
}
