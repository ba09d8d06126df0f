package li.yapp.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.preference.EditTextPreference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import li.yapp.contentserver.ContentServer;
import li.yapp.sdk.application.YLApplication;
import li.yapp.sdk.config.YLActivationCodeManager;
import li.yapp.sdk.config.YLDefaultManager;
import li.yapp.sdk.config.YLRouter;
import li.yapp.sdk.databinding.FragmentAuthBinding;
import li.yapp.sdk.fragment.YLLegalFragment;
import li.yapp.sdk.fragment.webview.YLCustomDetailFragment;
import li.yapp.sdk.service.YLBeaconService;
import li.yapp.sdk.util.YLAPIUtil;
import li.yapp.sdk.view.activity.YLAuthActivity;
import li.yapp.sdk.view.activity.YLMainActivity;
import li.yapp.sdk.view.activity.YLPreferenceActivity;
import li.yapp.sdk.view.activity.YLWebActivity;
import li.yapp.sdk.view.activity.YLWelcomeActivity;
import li.yapp.sdk.view.fragment.YLRootFragment;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = li.yapp.launcher.DeviceWebViewShadow.class)
public class YLSplashActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Application app = ApplicationProvider.getApplicationContext();
    private ContentServer server;

    @After
    public void tearDown() {
        YLActivationCodeManager.instance = null;
        YLDefaultManager.instance = null;
        com.google.firebase.FirebaseApp.clearInstancesForTest();
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void deepLinkReachesMainWithOneTabPerEntry() throws Exception {
        YLMainActivity main = main();
        assertEquals(3, ((YLApplication) app).getTabbarJson().feed.entry.size());
        ViewGroup tabbar = main.getTabbar();
        assertEquals(3, tabbar.getChildCount());
        List<String> titles = texts(tabbar, new ArrayList<String>());
        assertTrue(titles.toString(), titles.containsAll(Arrays.asList("Web", "Legal", "Other")));
    }

    @Test
    public void tappingATabShowsTheScreenTheRouterPicks() throws Exception {
        YLMainActivity main = main();
        Fragment root = main.getSupportFragmentManager().findFragmentById(R.id.content);
        assertTrue(root instanceof YLRootFragment);
        assertTrue(root.getChildFragmentManager().findFragmentById(R.id.content_fragment) instanceof YLCustomDetailFragment);

        main.getTabbar().getChildAt(1).findViewById(R.id.tab_button).performClick();
        settle(main, 1500);
        root = main.getSupportFragmentManager().findFragmentById(R.id.content);
        assertTrue(root.getChildFragmentManager().findFragmentById(R.id.content_fragment) instanceof YLLegalFragment);
        assertTrue(texts(root.getView(), new ArrayList<String>()).contains("(c) Test"));

        // no screen handles the third tab's link: the root fragment restarts the app from the splash
        main.getTabbar().getChildAt(2).findViewById(R.id.tab_button).performClick();
        Intent next = settle(main, 1500);
        assertEquals(YLSplashActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(app.getString(R.string.app_launch_error_message), ShadowToast.getTextOfLatestToast());
        assertTrue(main.isFinishing());
    }

    @Test
    public void legalScreensLicenceRowOpensTheLicencePage() throws Exception {
        YLMainActivity main = main();
        main.getTabbar().getChildAt(1).findViewById(R.id.tab_button).performClick();
        settle(main, 1500);
        ListView list = find(main.getSupportFragmentManager().findFragmentById(R.id.content).getView(), ListView.class);
        // the rows are the feed's entries, then the licence row
        int last = list.getAdapter().getCount() - 1;
        assertEquals(app.getString(R.string.license), ((TextView) list.getChildAt(last).findViewById(R.id.title)).getText());
        list.performItemClick(list.getChildAt(last), last, last);
        Intent next = settle(main, 1500);
        assertEquals(YLWebActivity.class.getName(), next.getComponent().getClassName());

        YLWebActivity web = Robolectric.buildActivity(YLWebActivity.class, next).setup().get();
        String page = shadowOf(find(web.getWindow().getDecorView(), WebView.class)).getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.contains("Open source licenses") && page.contains("Apache License, Version 2.0"));
    }

    @Test
    public void welcomePagesComeFirstAndFinishingThemReachesMain() throws Exception {
        String base = startServer("{\"_href\": \"${base}/welcome/1.html\", \"_type\": \"text/html\", \"_rel\": \"related\"}");
        write("welcome/1.html", "<html><body><a href=\"native:next\">Start</a></body></html>");
        Intent next = settle(splash(base, "example"), 10000);
        assertEquals(YLWelcomeActivity.class.getName(), next.getComponent().getClassName());

        YLWelcomeActivity welcome = Robolectric.buildActivity(YLWelcomeActivity.class, next).setup().get();
        settle(welcome, 1000);
        WebView web = find(welcome.getWindow().getDecorView(), WebView.class);
        assertEquals(base + "/welcome/1.html", shadowOf(web).getLastLoadedUrl());
        // the page's link back to the app ends the welcome pages
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "native:next");
        next = settle(welcome, 1000);
        assertEquals(YLMainActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(YLWelcomeActivity.Companion.hasWelcome(app, ((YLApplication) app).getTabbarJson()));
    }

    @Test
    public void signInScreenLoadsItsContentAndEnablesLoginOnlyWithBothFields() throws Exception {
        YLAPIUtil.setHostToSharedPreferences(app, startServer(""));
        write("api/auth.json", "{\"feed\": {\"id\": \"auth\", \"title\": \"Sign in\", \"entry\": [],"
                + " \"category\": [{\"_scheme\": \"appearance?logo-text\", \"_term\": \"Members\"}],"
                + " \"analytics\": {\"screen-name\": \"login\", \"category\": \"auth\"}}}");
        // as the splash opens it for a user who is not signed in
        YLAuthActivity auth = Robolectric.buildActivity(YLAuthActivity.class, new Intent(app, YLAuthActivity.class)).setup().get();
        settle(auth, 1500);
        FragmentAuthBinding binding = DataBindingUtil.getBinding(
                auth.getSupportFragmentManager().findFragmentById(R.id.login).getView());
        assertEquals("Members", binding.logoText.getText().toString());
        assertFalse(binding.loginContainer.isEnabled());

        binding.idInput.setText("user@example.com");
        settle(auth, 200);
        assertFalse(binding.loginContainer.isEnabled());
        binding.passwordInput.setText("secret");
        settle(auth, 200);
        assertTrue(binding.loginContainer.isEnabled());
        binding.idInput.setText("");
        settle(auth, 200);
        assertFalse(binding.loginContainer.isEnabled());
    }

    @Test
    public void withoutCodeStartsNothing() throws Exception {
        Activity splash = Robolectric.buildActivity(YLSplashActivity.class, new Intent(app, YLSplashActivity.class))
                .setup().get();
        assertNull(settle(splash, 1500));
        assertFalse(splash.isFinishing());
        // the built app has no activation code of its own (a preview app) and no activation screen: it says so
        assertEquals(app.getString(R.string.splash_message_preview_login_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void serverDownShowsNoDataFound() throws Exception {
        String base = startServer("");
        server.stop();
        server = null;
        Activity splash = splash(base, "example");
        long end = System.currentTimeMillis() + 10000;
        while (ShadowToast.getLatestToast() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(app.getString(R.string.no_data_found), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void routerMapsContentHrefsToScreens() throws Exception {
        String base = "http://127.0.0.1:8080";
        YLAPIUtil.setHostToSharedPreferences(app, base);
        assertEquals(YLLegalFragment.class, YLRouter.getFragmentClass(app, base + "/api/tab/legal/1"));
        assertEquals(YLCustomDetailFragment.class, YLRouter.getFragmentClass(app, base + "/api/tab/custom/1"));
        assertNull(YLRouter.getFragmentClass(app, base + "/api/tab/nosuchscreen/1"));
    }

    @Test
    public void moreTabListsItsEntriesAndPreferenceAndOpensThem() throws Exception {
        shadowOf(app).checkActivities(true); // as on a device: an activity missing from the manifest cannot start
        YLMainActivity main = main(tab("4", "Terms", "legal").replace("\"link\"",
                "\"category\": [{\"_scheme\": \"tabbar?more\", \"_term\": \"1\"}], \"link\""));
        write("api/tab/legal/4.json", "{\"feed\": {\"id\": \"terms\", \"title\": \"Terms\","
                + " \"updated\": \"2020-04-01T10:00:00+0900\", \"rights\": \"(c) Terms\", \"entry\": []}}");
        ViewGroup tabbar = main.getTabbar();
        assertEquals(4, tabbar.getChildCount()); // Web, Legal, Other, More
        tabbar.getChildAt(3).findViewById(R.id.tab_button).performClick();
        settle(main, 1000);
        RecyclerView list = main.findViewById(R.id.list);
        assertEquals(Arrays.asList("Terms", "Logout", "Preference", "Debug log"), texts(list, new ArrayList<String>()));

        list.getChildAt(0).performClick();
        settle(main, 1500);
        assertTrue(texts(main.getSupportFragmentManager().findFragmentById(R.id.content).getView(),
                new ArrayList<String>()).contains("(c) Terms"));

        main.onBackPressed();
        settle(main, 500);
        ((RecyclerView) main.findViewById(R.id.list)).getChildAt(2).performClick();
        Intent next = settle(main, 1000);
        assertEquals(YLPreferenceActivity.class.getName(), next.getComponent().getClassName());
        YLPreferenceActivity preference = Robolectric.buildActivity(YLPreferenceActivity.class, next).setup().get();
        // what the settings screen stores is what the app reads: endpoint 1 of [content server, production]
        ((EditTextPreference) ((PreferenceFragmentCompat) preference.getSupportFragmentManager()
                .findFragmentById(android.R.id.content)).findPreference("DEBUG_ENDPOINT_INDEX")).setText("1");
        assertEquals(YLAPIUtil.PRODUCTION, YLAPIUtil.endpoint(app));
    }

    @Test
    public void debugIconOpensTheToolsWhoseEnterpriseListReactivatesWithThePickedCode() throws Exception {
        YLMainActivity main = main();
        write("api/app/enterprise.json", "{\"feed\": {\"id\": \"apps\", \"entry\": ["
                + "{\"id\": \"example\", \"title\": \"Example\", \"summary\": \"one\", \"show_start_at\": 1},"
                + "{\"id\": \"demo0001\", \"title\": \"Demo\", \"summary\": \"two\", \"show_start_at\": 2}]}}");
        main.findViewById(R.id.debug_icon).performClick();
        Intent next = settle(main, 1000);
        assertEquals(YLDebugLogsActivity.class.getName(), next.getComponent().getClassName());
        Activity tools = Robolectric.buildActivity(YLDebugLogsActivity.class, next).setup().get();
        ListView list = find(tools.getWindow().getDecorView(), ListView.class);
        list.performItemClick(list.getChildAt(0), 0, 0); // EnterpriseList
        settle(tools, 1500);
        list = find(tools.getWindow().getDecorView(), ListView.class);
        assertEquals(Arrays.asList("demo0001 / Demo / two", "example / Example / one"), // newest first
                texts(list, new ArrayList<String>()));
        list.performItemClick(list.getChildAt(0), 0, 0);
        next = settle(tools, 1000);
        assertEquals("demo0001", next.getStringExtra("code"));

        next = settle(Robolectric.buildActivity(YLSplashActivity.class, next).setup().get(), 10000);
        assertEquals(YLMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(server.received().stream().anyMatch(r -> r.path.equals("api/tabbar")
                && r.header("User-Agent").endsWith("ActivationCode/demo0001")));
    }

    @Test
    public void switchServerPicksTheEndpointTheNextActivationUses() throws Exception {
        YLMainActivity main = main();
        main.findViewById(R.id.debug_icon).performClick();
        Activity tools = Robolectric.buildActivity(YLDebugLogsActivity.class, settle(main, 1000)).setup().get();
        ListView list = find(tools.getWindow().getDecorView(), ListView.class);
        list.performItemClick(list.getChildAt(1), 1, 1); // SwitchServer
        settle(tools, 500);
        Spinner spinner = find(tools.getWindow().getDecorView(), Spinner.class);
        // the host the deep link stored, then production; the one in use is selected
        assertEquals(server.baseUrl(), spinner.getSelectedItem());
        assertEquals("Production (yapp.li)", spinner.getItemAtPosition(1));
        spinner.setSelection(1);
        tools.findViewById(R.id.button).performClick();
        Intent next = settle(tools, 500);
        assertEquals(YLSplashActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://yapp.li/api/tabbar", YLAPIUtil.getAbsoluteUrl(app, "api/tabbar"));
        assertEquals("", YLActivationCodeManager.getInstance(app).getActivationCode());

        // a deep link's host is the one in use again
        next = settle(splash(server.baseUrl(), "example"), 10000);
        assertEquals(YLMainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(server.baseUrl() + "/api/tabbar", YLAPIUtil.getAbsoluteUrl(app, "api/tabbar"));
    }

    /* Serves a tab bar of Web, Legal, Other (a type no screen handles) and the given tabs (tab(...) entries). */
    private String startServer(String links, String... tabs) throws Exception {
        write("api/tabbar.json", "{\"feed\": {\"id\": \"test-app\", \"title\": \"Test\", \"subtitle\": \"More\","
                + " \"updated\": \"2020-04-01T10:00:00+0900\", \"category\": [], \"link\": [" + links + "], \"entry\": ["
                + tab("1", "Web", "custom") + "," + tab("2", "Legal", "legal") + "," + tab("3", "Other", "nosuchscreen")
                + (tabs.length > 0 ? "," + String.join(",", tabs) : "") + "]}}");
        write("api/tab/custom/1.html", "<html><body><h1>Welcome</h1></body></html>");
        write("api/tab/legal/2.json", "{\"feed\": {\"id\": \"legal\", \"title\": \"Legal\","
                + " \"updated\": \"2020-04-01T10:00:00+0900\", \"rights\": \"(c) Test\", \"entry\": []}}");
        server = new ContentServer(folder.getRoot(), 0).start();
        return server.baseUrl();
    }

    private static String tab(String id, String title, String type) {
        return "{\"id\": \"" + id + "\", \"title\": \"" + title + "\", \"content\": {\"_src\": \"ico.png\", \"_type\": \"image/png\"},"
                + " \"link\": [{\"_href\": \"${base}/api/tab/" + type + "/" + id + "\", \"_title\": \"" + title + "\"}]}";
    }

    private void write(String path, String text) throws Exception {
        File file = new File(folder.getRoot(), path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    /* The main screen as the splash starts it after activation. */
    private YLMainActivity main(String... tabs) throws Exception {
        Intent next = settle(splash(startServer("", tabs), "example"), 10000);
        assertEquals(YLMainActivity.class.getName(), next.getComponent().getClassName());
        YLMainActivity main = Robolectric.buildActivity(YLMainActivity.class, next).setup().get();
        settle(main, 1500);
        return main;
    }

    /* Opens the splash with the deep link <app_scheme>://open?code=&host=, as AppLauncher does. */
    private Activity splash(String base, String code) {
        Intent beacon = new Intent(app, YLBeaconService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(beacon.getComponent(),
                Robolectric.setupService(YLBeaconService.class).onBind(beacon));
        Uri uri = Uri.parse(app.getString(R.string.app_scheme) + "://open").buildUpon()
                .appendQueryParameter("code", code).appendQueryParameter("host", base).build();
        return Robolectric.buildActivity(YLSplashActivity.class,
                new Intent(Intent.ACTION_VIEW, uri, app, YLSplashActivity.class)).setup().get();
    }

    /* Idles the main looper until the activity (or the app) starts another activity, or the time is up. */
    private Intent settle(Activity activity, long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(activity).getNextStartedActivity();
            }
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        return null;
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static List<String> texts(View view, List<String> out) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }
}
