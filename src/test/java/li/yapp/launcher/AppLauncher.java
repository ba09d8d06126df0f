package li.yapp.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.test.core.app.ApplicationProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import li.yapp.contentserver.ContentServer;
import li.yapp.contentserver.GoodsServer;
import li.yapp.firebase.YLFirebaseAuthenticationModule;
import li.yapp.sdk.YLSplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.util.ReflectionHelpers;

/*
 * The host's part only: Robolectric is the app's host here. Starts the content-server stand-in on a content folder,
 * opens YLSplashActivity with the deep link (?code=&host=), lets the app's clock pass with the wall clock until the
 * app settles, and after the start and after each step prints the showing activity and its texts and saves a PNG of
 * its window. As a device's host it starts the activities the app starts (pausing and stopping the one below,
 * resuming it and handing it the result when the top one finishes; a finishAffinity() takes those below along:
 * HostTaskShadow), answers permission requests as a user taps
 * "Allow", binds services (HostServicesShadow) and, with launch.location, gives the location providers a fix;
 * with launch.account the sign-in service (the stand-in YLFirebaseAuthenticationModule) holds that account.
 *   mvn -B test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false \
 *       [-Dlaunch.content=stubs/content] [-Dlaunch.code=example] [-Dlaunch.location=35.68,139.76] \
 *       [-Dlaunch.account=user@example.com:secret] \
 *       [-Dlaunch.steps="tap:News;back;wait:1000"]
 * Steps (';' between): tap:<text shown> (or an icon's content description, or an empty field's hint),
 * tap:@<x>,<y> (a point of the screenshot), swipe:left|right|up|down (a finger drawn across the middle, or with @<x>,<y>
 * through that point), type:<text>  (into the focused or first field), done (the keyboard's action key), back (the Back
 * key to the top window), link:<href> (the user taps that link in the shown web page), wait:<ms> (on the app's clock),
 * deny:<permission> (the user refuses it from then on; "CAMERA" means android.permission.CAMERA), scan:<text> (the
 * camera sees a QR code of <text>, ${base} the content server's URL, or the image of <text> when it names an image
 * file: HostCameraShadow; on an AR screen the AR session's camera sees that image), push:<key>=<value>&... (FCM delivers a message with that data to the app's messaging
 * service), notification (the user opens the latest notification), geofence:enter|exit:<id> (the device crosses
 * that geofence the app added: HostGeofencesShadow), beacon:<uuid>,<major>,<minor>,<rssi> (an iBeacon in range:
 * each Bluetooth LE scan hears it). The device has Bluetooth LE on; scheduled jobs run when due. Notifications the app posts are printed (dropped, as by
 * Android 8+, when their channel does not exist: HostNotificationsShadow), pick:<file> (the picker that
 * the app opened, e.g. the photo library, hands back that file). Toasts shown are printed after each step; a shown
 * SurfaceView gets its surface (DeviceSurfaceViewShadow), and a WebView's page loads finish (DeviceWebViewShadow).
 * Not a test: surefire leaves it out unless -Dtest names it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {DeviceWebViewShadow.class, HostServicesShadow.class, HostCameraShadow.class, HostMediaSessionShadow.class,
        HostMediaSessionShadow.Controller.class, HostMediaSessionShadow.Controls.class,
        HostGeofencesShadow.class, HostNotificationsShadow.class, HostMediaStoreShadow.class, HostMediaStoreShadow.Resolver.class,
        DeviceSurfaceViewShadow.class, DeviceSurfaceViewShadow.GL.class, HostTaskShadow.class})
public class AppLauncher {

    private static final long TICK = 50;

    /* an activity the host started, who started it and for which request code (-1: no result wanted) */
    private static class Started {
        final ActivityController<? extends Activity> controller;
        final Activity caller;
        final Intent intent;
        final int requestCode;
        boolean stopped;
        boolean gone;

        Started(ActivityController<? extends Activity> controller, Activity caller, Intent intent, int requestCode) {
            this.controller = controller;
            this.caller = caller;
            this.intent = intent;
            this.requestCode = requestCode;
        }
    }

    private final List<Started> started = new ArrayList<>();
    private final Map<Activity, ShadowActivity.PermissionsRequest> answered = new HashMap<>();
    private final Set<String> denied = new HashSet<>();
    private final Set<GLSurfaceView> glSurfaces = new HashSet<>();
    private final Map<SurfaceView, Rect> surfaces = new HashMap<>();
    private int toasts;
    private final File screens = new File("target/screens");
    private Location[] fixes = new Location[0];
    private String base;
    private ShadowActivity.IntentForResult toSystem;
    private Activity toSystemFrom;
    private long lastFix = -1000;
    private final Map<JobInfo, Long> jobs = new HashMap<>();
    private final List<ScanResult> adverts = new ArrayList<>();

    @Test
    public void launch() throws Exception {
        String content = System.getProperty("launch.content", "stubs/content");
        String code = System.getProperty("launch.code", "example");
        String steps = System.getProperty("launch.steps", "");
        ContentServer server = new ContentServer(new File(content), 0).start()
                .grpc(new GoodsServer(new File(content)).start());
        base = server.baseUrl();
        try {
            screens.mkdirs();
            Application app = ApplicationProvider.getApplicationContext();
            locate(app, System.getProperty("launch.location", ""));
            // the device's public directories (Pictures, …) lie in its external storage, as on a device
            ShadowEnvironment.setExternalStorageDirectory(android.os.Environment.getExternalStoragePublicDirectory(null).toPath());
            // the device has Bluetooth LE, switched on
            shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
            shadowOf(adapter()).setEnabled(true);
            String account = System.getProperty("launch.account", "");
            if (!account.isEmpty()) {
                // the sign-in service holds this account (<id>:<password>) for the app
                YLFirebaseAuthenticationModule.accounts.put(account.substring(0, account.indexOf(':')),
                        account.substring(account.indexOf(':') + 1));
            }
            Uri uri = Uri.parse(app.getString(li.yapp.sdk.R.string.app_scheme) + "://open").buildUpon()
                    .appendQueryParameter("code", code).appendQueryParameter("host", server.baseUrl()).build();
            Intent intent = new Intent(Intent.ACTION_VIEW, uri, app, YLSplashActivity.class);
            started.add(new Started(Robolectric.buildActivity(YLSplashActivity.class, intent).setup(), null, intent, -1));
            settle(3000);
            show("start", 0);
            int n = 0;
            for (String step : steps.split(";")) {
                step = step.trim();
                if (step.isEmpty()) {
                    continue;
                }
                run(step);
                show(step, ++n);
            }
        } finally {
            server.stop();
        }
    }

    /* the device's position: GPS and network providers on, each with a fix at <lat>,<lng> */
    private void locate(Application app, String latLng) {
        if (latLng.isEmpty()) {
            return;
        }
        String[] parts = latLng.split(",");
        ShadowLocationManager manager = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        String[] providers = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};
        fixes = new Location[providers.length];
        for (int i = 0; i < providers.length; i++) {
            manager.setProviderEnabled(providers[i], true);
            fixes[i] = new Location(providers[i]);
            fixes[i].setLatitude(Double.parseDouble(parts[0].trim()));
            fixes[i].setLongitude(Double.parseDouble(parts[1].trim()));
            fixes[i].setAccuracy(10);
        }
    }

    private Started top() {
        for (int i = started.size() - 1; i >= 0; i--) {
            if (!started.get(i).gone) {
                return started.get(i);
            }
        }
        return started.get(started.size() - 1);
    }

    private Activity current() {
        return top().controller.get();
    }

    /* Lets the app's clock pass with the wall clock, doing the host's part, until nothing new happens for a while. */
    private void settle(long quietMillis) throws Exception {
        long quietSince = System.currentTimeMillis();
        long end = quietSince + 30000;
        while (System.currentTimeMillis() - quietSince < quietMillis && System.currentTimeMillis() < end) {
            if (tick()) {
                quietSince = System.currentTimeMillis();
            }
        }
    }

    /* One step of time; true when an activity was started or finished. */
    private boolean tick() throws Exception {
        Thread.sleep(TICK);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(TICK));
        frame();
        surfaces();
        textures(window(current()));
        fix();
        runJobs();
        advertise();
        answerPermissions();
        boolean changed = false;
        ShadowActivity.IntentForResult next;
        while ((next = shadowOf(current()).getNextStartedActivityForResult()) != null) {
            changed |= start(next);
        }
        for (int i = started.size() - 1; i >= 0; i--) {
            Started s = started.get(i);
            if (!s.gone && s.controller.get().isFinishing()) {
                if (HostTaskShadow.finishedAffinity(s.controller.get())) {
                    for (int j = 0; j < i; j++) {
                        leave(started.get(j)); // the task's activities below go with it (finishAffinity)
                    }
                }
                finish(s);
                changed = true;
            }
        }
        return changed;
    }

    /* the display draws a frame of the top window, as a device does while time passes (view animations advance) */
    private void frame() {
        View root = window(current());
        Object attachInfo = ReflectionHelpers.getField(root, "mAttachInfo");
        if (root.getWidth() > 0 && root.getHeight() > 0 && attachInfo != null) {
            ReflectionHelpers.setField(attachInfo, "mDrawingTime", SystemClock.uptimeMillis());
            root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        }
        // a GLSurfaceView's renderer draws its frame too: the GL thread's part (its surface comes up at the first)
        SurfaceView surface = shown(root, SurfaceView.class);
        if (surface instanceof GLSurfaceView && surface.getWidth() > 0) {
            GLSurfaceView.Renderer renderer = ReflectionHelpers.getField(surface, "mRenderer");
            javax.microedition.khronos.opengles.GL10 gl = (javax.microedition.khronos.opengles.GL10) java.lang.reflect.Proxy.newProxyInstance(
                    getClass().getClassLoader(), new Class<?>[] {javax.microedition.khronos.opengles.GL10.class}, (proxy, method, args) -> null);
            if (glSurfaces.add((GLSurfaceView) surface)) {
                renderer.onSurfaceCreated(gl, new javax.microedition.khronos.egl.EGLConfig() { });
                renderer.onSurfaceChanged(gl, surface.getWidth(), surface.getHeight());
            }
            renderer.onDrawFrame(gl);
        }
    }

    /* the compositor gives each shown SurfaceView of the top activity its surface (the holder's callbacks, at the
       surface's size: the view's, or the one the app fixed), and takes it back when the view no longer shows there */
    private void surfaces() {
        List<SurfaceView> shown = all(current().getWindow().getDecorView(), SurfaceView.class, new ArrayList<>());
        for (SurfaceView view : new ArrayList<>(surfaces.keySet())) {
            if (!shown.contains(view)) {
                surfaces.remove(view);
                for (SurfaceHolder.Callback callback : new ArrayList<>(shadowOf(view).getFakeSurfaceHolder().getCallbacks())) {
                    callback.surfaceDestroyed(view.getHolder());
                }
            }
        }
        for (SurfaceView view : shown) {
            Rect size = view.getHolder().getSurfaceFrame();
            if (view instanceof GLSurfaceView || size.isEmpty() || size.equals(surfaces.get(view))) {
                continue;
            }
            boolean created = surfaces.put(view, size) != null;
            for (SurfaceHolder.Callback callback : new ArrayList<>(shadowOf(view).getFakeSurfaceHolder().getCallbacks())) {
                if (!created) {
                    callback.surfaceCreated(view.getHolder());
                }
                callback.surfaceChanged(view.getHolder(), shadowOf(view).getFakeSurfaceHolder().getRequestedFormat(), size.width(), size.height());
            }
        }
    }

    private void fix() {
        long now = SystemClock.uptimeMillis();
        if (fixes.length == 0 || now - lastFix < 1000) {
            return;
        }
        lastFix = now;
        ShadowLocationManager manager = shadowOf((LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE));
        for (Location fix : fixes) {
            fix.setTime(System.currentTimeMillis());
            fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            manager.simulateLocation(new Location(fix));
        }
    }

    private static BluetoothAdapter adapter() {
        return ((BluetoothManager) RuntimeEnvironment.getApplication().getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
    }

    /* The system runs a scheduled job once its minimum latency has passed (on the app's clock). */
    @SuppressWarnings("unchecked")
    private void runJobs() throws Exception {
        JobScheduler scheduler = (JobScheduler) RuntimeEnvironment.getApplication().getSystemService(Context.JOB_SCHEDULER_SERVICE);
        for (JobInfo job : scheduler.getAllPendingJobs()) {
            jobs.putIfAbsent(job, SystemClock.uptimeMillis());
            if (SystemClock.uptimeMillis() - jobs.get(job) >= job.getMinLatencyMillis()) {
                scheduler.cancel(job.getId());
                jobs.remove(job);
                JobService service = Robolectric.buildService((Class<? extends JobService>)
                        Class.forName(job.getService().getClassName())).create().get();
                service.onStartJob(new JobParameters(null, null, job.getId(), job.getExtras(), null, null, 0,
                        false, false, false, null, null, null));
            }
        }
    }

    /* The beacons in range advertise: each running Bluetooth LE scan hears their adverts. */
    private void advertise() {
        for (ScanCallback callback : shadowOf(adapter().getBluetoothLeScanner()).getScanCallbacks()) {
            for (ScanResult advert : adverts) {
                callback.onScanResult(android.bluetooth.le.ScanSettings.CALLBACK_TYPE_ALL_MATCHES, advert);
            }
        }
    }

    /* A permission request is answered as the user taps "Allow", or "Deny" for what a deny: step named. */
    private void answerPermissions() {
        for (Started s : started) {
            Activity activity = s.controller.get();
            ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
            if (s.gone || request == null || answered.get(activity) == request) {
                continue;
            }
            answered.put(activity, request);
            int[] results = new int[request.requestedPermissions.length];
            for (int i = 0; i < results.length; i++) {
                String permission = request.requestedPermissions[i];
                if (denied.contains(permission)) {
                    shadowOf(activity.getApplication()).denyPermissions(permission);
                    results[i] = PackageManager.PERMISSION_DENIED;
                } else {
                    shadowOf(activity.getApplication()).grantPermissions(permission);
                    results[i] = PackageManager.PERMISSION_GRANTED;
                }
            }
            // the permission dialog comes over the activity: it is paused until the answer, then resumed
            boolean resumed = !s.stopped;
            if (resumed) {
                s.controller.pause();
            }
            ReflectionHelpers.setField(activity, "mHasCurrentPermissionsRequest", false); // answered, as the platform notes
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
            if (resumed) {
                s.controller.resume();
            }
        }
    }

    /* Starts an activity of the app over the current one, which is paused and stopped (and destroyed if finishing). */
    private boolean start(ShadowActivity.IntentForResult next) throws Exception {
        if (next.intent.getComponent() == null) {
            Intent chosen = next.intent.getParcelableExtra(Intent.EXTRA_INTENT); // a chooser's: what is to be chosen for
            System.out.println("[launcher] to the system: " + next.intent + (chosen != null ? " for " + chosen : ""));
            if (!PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.intent.getAction())) {
                toSystem = next;
                toSystemFrom = current();
            }
            return false;
        }
        Started below = top();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.intent.getComponent().getClassName());
        if (!below.gone && !below.stopped) {
            below.controller.pause();
        }
        started.add(new Started(Robolectric.buildActivity(cls, next.intent).setup(), below.controller.get(),
                next.intent, next.requestCode));
        if (!below.gone && !below.stopped) {
            below.controller.stop();
            below.stopped = true;
        }
        if (!below.gone && below.controller.get().isFinishing()) {
            below.controller.destroy();
            below.gone = true;
        }
        return true;
    }

    /* A finishing activity goes; the one below comes back and gets its result, as on a device. */
    private void finish(Started s) {
        s.gone = true;
        if (!s.stopped) {
            s.controller.pause();
        }
        Started below = top();
        if (below != s && below.stopped) {
            below.controller.restart();
        }
        Activity activity = s.controller.get();
        if (s.requestCode >= 0 && s.caller != null && !s.caller.isDestroyed()) {
            shadowOf(s.caller).receiveResult(s.intent, shadowOf(activity).getResultCode(),
                    shadowOf(activity).getResultIntent());
        }
        if (below != s && below.stopped) {
            below.controller.resume();
            below.stopped = false;
        }
        if (!s.stopped) {
            s.controller.stop();
        }
        s.controller.destroy();
    }

    /* An activity below goes with the one that finished its affinity: no result, no resume. */
    private void leave(Started s) {
        if (s.gone) {
            return;
        }
        s.gone = true;
        s.controller.get().finish();
        if (!s.stopped) {
            s.controller.pause().stop();
        }
        s.controller.destroy();
    }

    private void run(String step) throws Exception {
        Activity activity = current();
        View root = window(activity);
        if (step.startsWith("tap:@")) {
            String[] at = step.substring(5).split(",");
            touch(root, Float.parseFloat(at[0]), Float.parseFloat(at[1]), 0, 0);
        } else if (step.startsWith("swipe:")) {
            // through the middle of the window, or through the point after '@'
            String[] at = step.contains("@") ? step.substring(step.indexOf('@') + 1).split(",") : null;
            float x = at != null ? Float.parseFloat(at[0]) : root.getWidth() / 2f;
            float y = at != null ? Float.parseFloat(at[1]) : root.getHeight() / 2f;
            if (step.startsWith("swipe:up") || step.startsWith("swipe:down")) {
                float dy = root.getHeight() * (step.startsWith("swipe:up") ? -0.4f : 0.4f);
                touch(root, x, y - dy / 2, 0, dy);
            } else {
                float dx = root.getWidth() * (step.startsWith("swipe:left") ? -0.8f : 0.8f);
                touch(root, x - dx / 2, y, dx, 0);
            }
        } else if (step.startsWith("tap:")) {
            View view = find(root, step.substring(4));
            if (view == null) {
                System.out.println("[launcher] no view shows \"" + step.substring(4) + "\"");
            } else {
                // a finger on the middle of the view for a moment: the touch goes to whatever takes it there
                int[] at = new int[2];
                view.getLocationInWindow(at);
                float x = at[0] + view.getWidth() / 2f;
                float y = at[1] + view.getHeight() / 2f;
                long downTime = SystemClock.uptimeMillis();
                MotionEvent down = MotionEvent.obtain(downTime, downTime, MotionEvent.ACTION_DOWN, x, y, 0);
                root.dispatchTouchEvent(down);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(TICK));
                MotionEvent up = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0);
                root.dispatchTouchEvent(up);
                down.recycle();
                up.recycle();
            }
        } else if (step.startsWith("type:")) {
            View focused = root.findFocus();
            EditText field = focused instanceof EditText ? (EditText) focused : firstField(root);
            if (field != null) {
                field.append(step.substring(5));
            }
        } else if (step.equals("done")) {
            // the keyboard's action key: the keyboard sends the action that the focused field asks for
            View focused = root.findFocus();
            EditorInfo info = new EditorInfo();
            InputConnection connection = focused != null ? focused.onCreateInputConnection(info) : null;
            if (connection != null) {
                connection.performEditorAction(info.imeOptions & EditorInfo.IME_MASK_ACTION);
            }
        } else if (step.equals("back")) {
            // the Back key, down and up, to the top window (a dialog's, else the activity's), as the device sends it
            root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(TICK));
            root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        } else if (step.startsWith("link:")) {
            // the user taps a link in the shown page: the engine asks the page's client, and loads it unless the client takes it
            String url = step.substring(5).replace("${base}", base);
            WebView page = shown(root, WebView.class);
            WebViewClient client = page == null ? null : shadowOf(page).getWebViewClient();
            if (page == null) {
                System.out.println("[launcher] no page shows");
            } else if (client == null || !client.shouldOverrideUrlLoading(page, new Tap(url))) {
                page.loadUrl(url);
            }
        } else if (step.startsWith("wait:")) {
            for (long waited = 0; waited < Long.parseLong(step.substring(5)); waited += TICK) {
                tick();
            }
        } else if (step.startsWith("deny:")) {
            String permission = step.substring(5);
            denied.add(permission.contains(".") ? permission : "android.permission." + permission);
        } else if (step.startsWith("scan:") && shown(root, SurfaceView.class) instanceof GLSurfaceView) {
            // an AR screen: the AR session's camera (the com.google.ar.core stand-in) sees the image file's picture
            byte[] picture = java.nio.file.Files.readAllBytes(new File(step.substring(5)).toPath());
            com.google.ar.core.Session.showCamera(BitmapFactory.decodeByteArray(picture, 0, picture.length));
        } else if (step.startsWith("push:")) {
            // FCM hands the message to the service that handles MESSAGING_EVENT, as a RECEIVE intent with its data
            Intent push = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(activity.getPackageName());
            String name = activity.getPackageManager().resolveService(push, 0).serviceInfo.name;
            push.setAction("com.google.android.c2dm.intent.RECEIVE").setClassName(activity, name);
            for (String pair : step.substring(5).split("&")) {
                push.putExtra(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
            }
            @SuppressWarnings("unchecked")
            Class<? extends Service> cls = (Class<? extends Service>) Class.forName(name);
            Robolectric.buildService(cls, push).create().startCommand(0, 1).destroy();
        } else if (step.equals("notification")) {
            NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
            List<Notification> all = shadowOf(manager).getAllNotifications();
            if (all.isEmpty()) {
                System.out.println("[launcher] no notification");
            } else {
                all.get(all.size() - 1).contentIntent.send();
            }
        } else if (step.startsWith("geofence:")) {
            String[] parts = step.split(":", 3);
            HostGeofencesShadow.fire(parts[2], parts[1].equals("enter") ? 1 : 2);
        } else if (step.startsWith("beacon:")) {
            // an iBeacon advert (flags, Apple's manufacturer data: uuid, major, minor, tx power) heard at <rssi> dBm
            String[] parts = step.substring(7).split(",");
            UUID uuid = UUID.fromString(parts[0]);
            ByteBuffer data = ByteBuffer.allocate(30).put(new byte[] {2, 1, 6, 26, -1, 76, 0, 2, 21})
                    .putLong(uuid.getMostSignificantBits()).putLong(uuid.getLeastSignificantBits())
                    .putShort((short) Integer.parseInt(parts[1])).putShort((short) Integer.parseInt(parts[2])).put((byte) -59);
            adverts.add(new ScanResult(adapter().getRemoteDevice("00:11:22:33:44:55"), ScanRecord.parseFromBytes(data.array()),
                    Integer.parseInt(parts[3]), SystemClock.elapsedRealtimeNanos()));
        } else if (step.startsWith("pick:")) {
            // the system's picker that the app opened hands back the file the user picks
            if (toSystem == null) {
                System.out.println("[launcher] nothing asks for a file");
            } else {
                shadowOf(toSystemFrom).receiveResult(toSystem.intent, Activity.RESULT_OK,
                        new Intent().setData(Uri.fromFile(new File(step.substring(5)))));
                toSystem = null;
            }
        } else if (step.startsWith("scan:")) {
            if (HostCameraShadow.isOpen()) {
                HostCameraShadow.show(step.substring(5).replace("${base}", base));
            } else {
                System.out.println("[launcher] no camera is open");
            }
        }
        settle(1500);
    }

    /* a finger down at x,y, drawn dx across (dy down) in ten moves 10 ms apart, and up: the touch goes to whatever takes it there */
    private static void touch(View root, float x, float y, float dx, float dy) {
        long downTime = SystemClock.uptimeMillis();
        for (int i = 0; i <= 11; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(i == 0 ? 0 : 10));
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 11 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x + dx * Math.min(i, 10) / 10,
                    y + dy * Math.min(i, 10) / 10, 0);
            root.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    /* the top window: a dialog the app shows, else the activity's */
    private static View window(Activity activity) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())
                || text.equals(String.valueOf(view.getContentDescription()))) {
            return view;
        }
        // an empty field shows its hint
        if (view instanceof EditText && ((EditText) view).length() == 0 && text.equals(String.valueOf(((EditText) view).getHint()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /* a shown TextureView gets its surface, as a device's hardware layer gives it one once the view is laid out */
    private static void textures(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextureView) {
            TextureView texture = (TextureView) view;
            if (!texture.isAvailable() && texture.getWidth() > 0 && texture.getSurfaceTextureListener() != null) {
                SurfaceTexture surface = new SurfaceTexture(0);
                texture.setSurfaceTexture(surface);
                texture.getSurfaceTextureListener().onSurfaceTextureAvailable(surface, texture.getWidth(), texture.getHeight());
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            textures(((ViewGroup) view).getChildAt(i));
        }
    }

    /* the first view of that type that shows */
    private static <T extends View> T shown(View view, Class<T> type) {
        List<T> found = all(view, type, new ArrayList<>());
        return found.isEmpty() ? null : found.get(0);
    }

    /* the views of that type that show */
    private static <T extends View> List<T> all(View view, Class<T> type, List<T> out) {
        if (type.isInstance(view) && view.isShown()) {
            out.add(type.cast(view));
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all(((ViewGroup) view).getChildAt(i), type, out);
        }
        return out;
    }

    /* a tap's request for a link of the page, as the engine hands it to WebViewClient.shouldOverrideUrlLoading */
    private static class Tap implements WebResourceRequest {
        private final Uri url;

        Tap(String url) {
            this.url = Uri.parse(url);
        }

        @Override
        public Uri getUrl() {
            return url;
        }

        @Override
        public boolean isForMainFrame() {
            return true;
        }

        @Override
        public boolean isRedirect() {
            return false;
        }

        @Override
        public boolean hasGesture() {
            return true;
        }

        @Override
        public String getMethod() {
            return "GET";
        }

        @Override
        public Map<String, String> getRequestHeaders() {
            return new HashMap<>();
        }
    }

    private static EditText firstField(View view) {
        if (view instanceof EditText && view.getVisibility() == View.VISIBLE) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = firstField(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), out);
            }
        }
    }

    private void show(String step, int n) throws Exception {
        Activity activity = current();
        View root = activity.getWindow().getDecorView();
        View top = window(activity);
        List<String> shown = new ArrayList<>();
        texts(top, shown);
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        if (root.getWidth() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, width, height);
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        if (top != root) {
            // a dialog's window in the middle of the screen, over a dimmed activity
            canvas.drawColor(0x99000000);
            canvas.translate((width - top.getWidth()) / 2f, (height - top.getHeight()) / 2f);
            top.draw(canvas);
        }
        File png = new File(screens, String.format("%02d.png", n));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[launcher] after \"" + step + "\": " + activity.getClass().getName()
                + (top != root ? " (dialog)" : "") + (activity.isFinishing() ? " (finished)" : ""));
        System.out.println("[launcher]   texts: " + shown);
        List<Toast> shownToasts = shadowOf(activity.getApplication()).getShownToasts();
        for (; toasts < shownToasts.size(); toasts++) {
            System.out.println("[launcher] toast: " + ReflectionHelpers.getField(shadowOf(shownToasts.get(toasts)), "text"));
        }
        System.out.println("[launcher]   screen: " + png.getPath());
    }
}
