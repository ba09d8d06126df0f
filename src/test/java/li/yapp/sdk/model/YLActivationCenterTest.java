/*
 * Tests activation end to end against a local ContentServer that serves a tabbar feed written into
 * a temporary folder. Each test builds an activity, points the app's stored API host at the server
 * and calls activate. activate subscribes to the activation observable and keeps running the main
 * looper until a tabbar or an error comes back. The test then checks the result, the stored
 * activation code and the last request the server recorded. tearDown stops the server and clears
 * the Firebase instances.
 */
package li.yapp.sdk.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import com.google.firebase.FirebaseApp;

import li.yapp.contentserver.ContentServer;
import li.yapp.sdk.R;
import li.yapp.sdk.config.YLActivationCodeManager;
import li.yapp.sdk.model.gson.fragmented.YLTabbarJSON;
import li.yapp.sdk.util.YLAPIUtil;
import li.yapp.sdk.view.YLSupportFragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/*
 * Activation against the content-server stand-in, through the app's own OkHttp stack (OkHttpClientModule).
 */
@RunWith(RobolectricTestRunner.class)
public class YLActivationCenterTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private ContentServer server;
    private YLSupportFragmentActivity activity;

    @Before
    public void setUp() throws Exception {
        File api = folder.newFolder("api");
        // The two entries link through a ${base} prefix. The first test expects getUrlLink to
        // return server.baseUrl() followed by the path, so the prefix must come back replaced by
        // the server's base URL.
        Files.write(new File(api, "tabbar.json").toPath(), ("{\"feed\":{\"id\":\"tabbar\",\"title\":\"Demo\","
                + "\"updated\":\"2020-04-01T10:00:00+0900\",\"entry\":["
                + "{\"id\":\"1\",\"title\":\"News\",\"link\":[{\"_href\":\"${base}/api/tab/notification/1\",\"_type\":\"application/json\"}]},"
                + "{\"id\":\"2\",\"title\":\"Web\",\"link\":[{\"_href\":\"${base}/api/tab/custom/2\",\"_type\":\"text/html\"}]}]}}")
                .getBytes(StandardCharsets.UTF_8));
        server = new ContentServer(folder.getRoot(), 0).start();
        activity = Robolectric.buildActivity(YLSupportFragmentActivity.class).create().get();
        // This runs after start() because the base URL is read from the running server; activation
        // requests go to whatever host is stored here.
        YLAPIUtil.setHostToSharedPreferences(activity, server.baseUrl());
    }

    @After
    public void tearDown() {
        server.stop();
        FirebaseApp.clearInstancesForTest();
    }

    private Object activate(String code) throws InterruptedException {
        // Success and error both land in the same reference, so callers tell them apart by type.
        // It stays null if neither arrives.
        final AtomicReference<Object> result = new AtomicReference<>();
        YLActivationCenter.defaultCenter(activity).activateWithActivationCodeObservable(code)
                .subscribe(json -> result.set(json), error -> result.set(error));
        // The loop runs at most 200 rounds of 25 ms, about five seconds. Idling the main looper
        // lets callbacks posted to it run while the request completes on another thread.
        for (int i = 0; i < 200 && result.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        return result.get();
    }

    @Test
    public void activationStoresTheCodeAndReturnsTheServedTabbar() throws Exception {
        Object result = activate("demo1234");

        // The result's text is the failure message, so an unexpected error shows its cause.
        assertTrue(String.valueOf(result), result instanceof YLTabbarJSON);
        YLTabbarJSON tabbar = (YLTabbarJSON) result;
        assertEquals(2, tabbar.feed.entry.size());
        assertEquals("Web", tabbar.feed.entry.get(1).title);
        assertEquals(server.baseUrl() + "/api/tab/custom/2", tabbar.feed.entry.get(1).getUrlLink());
        assertEquals("demo1234", YLActivationCodeManager.getInstance(activity).getActivationCode());

        List<ContentServer.Received> received = server.received();
        // The last recorded request is the one activation made.
        ContentServer.Received request = received.get(received.size() - 1);
        assertEquals("api/tabbar", request.path);
        assertTrue(request.header("User-Agent"), request.header("User-Agent").endsWith("ActivationCode/demo1234"));
        assertNotNull(request.header("X-UDID"));
        assertEquals(activity.getString(R.string.api_level), request.header("X-API-VERSION"));
    }

    @Test
    public void serverDownTakesTheAssetCacheFallbackAndItsError() throws Exception {
        // With the server stopped before activation, the connection fails and the result must be
        // the error with that exact message.
        server.stop();

        Object result = activate("demo1234");

        assertTrue(String.valueOf(result), result instanceof Throwable);
        assertEquals("Cant connect", ((Throwable) result).getMessage());
    }
}
