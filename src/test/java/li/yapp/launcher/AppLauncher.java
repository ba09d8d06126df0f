package li.yapp.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import li.yapp.contentserver.ContentServer;
import li.yapp.sdk.YLSplashActivity;
import li.yapp.sdk.service.YLBeaconService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/*
 * The host's part only: Robolectric is the app's host here. Starts the content-server stand-in on a content folder,
 * opens YLSplashActivity with the deep link (?code=&host=), runs the main looper until the app settles, and after
 * the start and after each step prints the showing activity and its texts and saves a PNG of its window.
 *   mvn -B test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false \
 *       [-Dlaunch.content=stubs/content] [-Dlaunch.code=example] [-Dlaunch.steps="tap:News;back;wait:1000"]
 * Steps (';' between): tap:<text shown>, type:<text>  (into the focused or first field), back, wait:<ms>.
 * Not a test: surefire leaves it out unless -Dtest names it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = DeviceWebViewShadow.class)
public class AppLauncher {

    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();
    private final File screens = new File("target/screens");

    @Test
    public void launch() throws Exception {
        String content = System.getProperty("launch.content", "stubs/content");
        String code = System.getProperty("launch.code", "example");
        String steps = System.getProperty("launch.steps", "");
        ContentServer server = new ContentServer(new File(content), 0).start();
        try {
            screens.mkdirs();
            Application app = ApplicationProvider.getApplicationContext();
            // the host runs the services the app binds (Robolectric connects bindService to this binder)
            Intent beacon = new Intent(app, YLBeaconService.class);
            shadowOf(app).setComponentNameAndServiceForBindService(beacon.getComponent(),
                    Robolectric.setupService(YLBeaconService.class).onBind(beacon));
            Uri uri = Uri.parse(app.getString(li.yapp.sdk.R.string.app_scheme) + "://open").buildUpon()
                    .appendQueryParameter("code", code).appendQueryParameter("host", server.baseUrl()).build();
            Intent intent = new Intent(Intent.ACTION_VIEW, uri, app, YLSplashActivity.class);
            started.add(Robolectric.buildActivity(YLSplashActivity.class, intent).setup());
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

    private Activity current() {
        for (int i = started.size() - 1; i >= 0; i--) {
            Activity activity = started.get(i).get();
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                return activity;
            }
        }
        return started.get(started.size() - 1).get();
    }

    /* Runs the main looper, starting the activities the app starts, until nothing new happens for a while. */
    private void settle(long quietMillis) throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        long quietSince = System.currentTimeMillis();
        long end = quietSince + 30000;
        while (System.currentTimeMillis() - quietSince < quietMillis && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            for (Activity activity : activities()) {
                Intent fromActivity = shadowOf(activity).getNextStartedActivity();
                if (next == null) {
                    next = fromActivity;
                }
            }
            if (next != null && next.getComponent() != null) {
                @SuppressWarnings("unchecked")
                Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                started.add(Robolectric.buildActivity(cls, next).setup());
                quietSince = System.currentTimeMillis();
            }
            Thread.sleep(50);
        }
    }

    private List<Activity> activities() {
        List<Activity> list = new ArrayList<>();
        for (ActivityController<? extends Activity> controller : started) {
            list.add(controller.get());
        }
        return list;
    }

    private void run(String step) throws Exception {
        Activity activity = current();
        View root = activity.getWindow().getDecorView();
        if (step.startsWith("tap:")) {
            View view = find(root, step.substring(4));
            if (view == null) {
                System.out.println("[launcher] no view shows \"" + step.substring(4) + "\"");
            } else {
                // a finger on the middle of the view: the touch goes to whatever takes it there, as on a device
                int[] at = new int[2];
                view.getLocationInWindow(at);
                float x = at[0] + view.getWidth() / 2f;
                float y = at[1] + view.getHeight() / 2f;
                long now = android.os.SystemClock.uptimeMillis();
                MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
                MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
                root.dispatchTouchEvent(down);
                root.dispatchTouchEvent(up);
                down.recycle();
                up.recycle();
            }
        } else if (step.startsWith("type:")) {
            View focused = activity.getCurrentFocus();
            EditText field = focused instanceof EditText ? (EditText) focused : firstField(root);
            if (field != null) {
                field.append(step.substring(5));
            }
        } else if (step.equals("back")) {
            activity.onBackPressed();
        } else if (step.startsWith("wait:")) {
            long until = System.currentTimeMillis() + Long.parseLong(step.substring(5));
            while (System.currentTimeMillis() < until) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
        }
        settle(1500);
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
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
        List<String> shown = new ArrayList<>();
        texts(root, shown);
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        if (root.getWidth() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, width, height);
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File(screens, String.format("%02d.png", n));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[launcher] after \"" + step + "\": " + activity.getClass().getName());
        System.out.println("[launcher]   texts: " + shown);
        System.out.println("[launcher]   screen: " + png.getPath());
    }
}
