package li.yapp.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import li.yapp.contentserver.ContentServer;
import li.yapp.sdk.application.YLApplication;
import li.yapp.sdk.config.YLActivationCodeManager;
import li.yapp.sdk.config.YLDefaultManager;
import li.yapp.sdk.config.YLRouter;
import li.yapp.sdk.databinding.CellProductDetailToolbarBinding;
import li.yapp.sdk.databinding.FragmentAuthBinding;
import li.yapp.sdk.databinding.FragmentProductDetailBinding;
import li.yapp.sdk.fragment.YLLegalFragment;
import li.yapp.sdk.fragment.YLPDFFragment;
import li.yapp.sdk.fragment.webview.YLCustomDetailFragment;
import li.yapp.sdk.service.YLBeaconService;
import li.yapp.sdk.util.YLAPIUtil;
import li.yapp.sdk.view.activity.YLAuthActivity;
import li.yapp.sdk.view.activity.YLBarcodeReaderActivity;
import li.yapp.sdk.view.activity.YLFragmentBaseActivity;
import li.yapp.sdk.view.activity.YLMainActivity;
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
import org.robolectric.shadows.ShadowAlertDialog;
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
    public void productTabShowsTheProductsSwipesToTheNextAndItsCallButtonDialsTheFeedsNumber() throws Exception {
        write("api/tab/product/4.json", "{\"feed\": {\"id\": \"product\", \"title\": \"Shop\", \"entry\": ["
                + productEntry("Tote", "tel://03-1234-5678") + "," + productEntry("Scarf", "tel://03-9999-0000") + "]}}");
        YLMainActivity main = main(tab("4", "Shop", "product"));
        main.getTabbar().getChildAt(3).findViewById(R.id.tab_button).performClick();
        settle(main, 1500);
        Fragment root = main.getSupportFragmentManager().findFragmentById(R.id.content);
        FragmentProductDetailBinding binding = DataBindingUtil.getBinding(
                root.getChildFragmentManager().findFragmentById(R.id.content_fragment).getView());
        assertEquals("Tote", binding.infoTitle.getText().toString());
        assertTrue(texts(binding.toolbar.getRoot(), new ArrayList<String>()).containsAll(Arrays.asList("電話する", "購入する")));

        // the finger drags the product up: the next one comes and its details show
        RecyclerView products = find(binding.viewPager, RecyclerView.class);
        assertEquals(2, products.getAdapter().getItemCount());
        swipe(main, products, 0.5f, 0.5f, 0, -0.7f);
        assertEquals("Scarf", binding.infoTitle.getText().toString());
        // a tap on the details' strip above the toolbar opens them over the dimmed product
        assertEquals(View.GONE, binding.modalView.getVisibility());
        swipe(main, binding.info, 0.5f, 0.02f, 0, 0);
        assertEquals(View.VISIBLE, binding.modalView.getVisibility());

        DataBindingUtil.<CellProductDetailToolbarBinding>getBinding(binding.toolbar.customToolbar.getChildAt(0)).toolbarLabel.performClick();
        settle(main, 200);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getListView().performItemClick(dialog.getListView().getChildAt(0), 0, 0);
        Intent dial = settle(main, 500);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0399990000", dial.getDataString());
    }

    @Test
    public void productFromAHomeListOpensAsASubScreenPagingAcrossTheListAndAMissingFeedShowsTheErrorBar() throws Exception {
        write("api/tab/home/4.json", "{\"feed\": {\"id\": \"home\", \"title\": \"Home\","
                + " \"category\": [{\"_scheme\": \"http://yapp.li/#!/home?animation\", \"_term\": \"horizontalstripe\"}], \"entry\": ["
                + homeEntry("Bags", "product/5") + "," + homeEntry("Scarves", "product/6") + "," + homeEntry("Hats", "product/7") + "]}}");
        write("api/tab/product/5.json", "{\"feed\": {\"entry\": [" + productEntry("Tote", "tel://1") + "]}}");
        write("api/tab/product/7.json", "{\"feed\": {\"entry\": [" + productEntry("Cap", "tel://3") + "]}}");
        YLMainActivity main = main(tab("4", "Home", "home"));
        main.getTabbar().getChildAt(3).findViewById(R.id.tab_button).performClick();
        settle(main, 1500);
        ListView list = find(main.getSupportFragmentManager().findFragmentById(R.id.content).getView(), ListView.class);
        list.performItemClick(list.getChildAt(0), 0, 0);
        YLFragmentBaseActivity sub = Robolectric.buildActivity(YLFragmentBaseActivity.class, settle(main, 1500)).setup().get();
        settle(sub, 1500);
        Fragment root = sub.getSupportFragmentManager().findFragmentById(R.id.content);
        FragmentProductDetailBinding binding = DataBindingUtil.getBinding(
                root.getChildFragmentManager().findFragmentById(R.id.content_fragment).getView());
        assertEquals("Tote", binding.infoTitle.getText().toString());
        // the next product's feed is missing: the error bar shows, its Reload loads the feed once it is there
        Snackbar.SnackbarLayout bar = find(root.getView(), Snackbar.SnackbarLayout.class);
        assertEquals(app.getString(R.string.no_data_found), find(bar, TextView.class).getText().toString());
        write("api/tab/product/6.json", "{\"feed\": {\"entry\": [" + productEntry("Scarf", "tel://2") + "]}}");
        find(bar, Button.class).performClick();
        settle(sub, 1500);

        swipe(sub, binding.viewPager, 0.5f, 0.5f, -0.7f, 0);
        assertEquals("Scarf", binding.infoTitle.getText().toString());
    }

    private static String productEntry(String title, String tel) {
        return "{\"id\": \"" + title + "\", \"title\": \"" + title + "\", \"summary\": \"About " + title + "\","
                + " \"content\": {\"_src\": \"${base}/" + title + ".png\", \"_type\": \"image/png\"},"
                + " \"link\": [{\"_href\": \"" + tel + "\", \"_title\": \"電話する\"},"
                + " {\"_href\": \"${base}/api/tab/custom/1\", \"_title\": \"購入する\"}]}";
    }

    /* A finger lands on the view at (fx, fy) of its size and drags by (dx, dy) of its size; then the app's clock runs 1 s. */
    private static void swipe(Activity activity, View view, float fx, float fy, float dx, float dy) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() * fx;
        float y = at[1] + view.getHeight() * fy;
        View root = activity.getWindow().getDecorView();
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    x + dx * view.getWidth() * i / 10, y + dy * view.getHeight() * i / 10, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP,
                x + dx * view.getWidth(), y + dy * view.getHeight(), 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /* Serves a tab bar of Web, Legal, Other (a type no screen handles) and the given tabs (tab(...) entries). */
    @Test
    public void navigationBarShowsTheTitleOfTheTabAndOfTheSubScreenAboveItsContent() throws Exception {
        YLMainActivity main = main();
        assertEquals("Web", main.getNavigationBarBinding().titleText.getText().toString());
        main.getTabbar().getChildAt(1).findViewById(R.id.tab_button).performClick();
        settle(main, 1500);
        assertEquals("Legal", main.getNavigationBarBinding().titleText.getText().toString());

        ListView list = find(main.getSupportFragmentManager().findFragmentById(R.id.content).getView(), ListView.class);
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent next = settle(main, 1500);
        YLFragmentBaseActivity sub = Robolectric.buildActivity(YLFragmentBaseActivity.class, next).setup().get();
        settle(sub, 500);
        assertEquals("Terms", sub.getNavigationBarBinding().titleText.getText().toString());
        int[] bar = new int[2];
        int[] content = new int[2];
        sub.binding.navigationBar.getLocationInWindow(bar);
        sub.binding.content.getLocationInWindow(content);
        assertTrue(sub.binding.navigationBar.getHeight() > 0);
        assertEquals(bar[1] + sub.binding.navigationBar.getHeight(), content[1]);
    }

    @Test
    public void backPopsTheScreenPushedInsideTheTabBeforeLeaving() throws Exception {
        YLMainActivity main = main();
        write("doc.pdf", "%PDF-1.0");
        Fragment root = main.getSupportFragmentManager().findFragmentById(R.id.content);
        WebView web = find(root.getView(), WebView.class);
        // the web page downloads a PDF: the tab shows it over the page
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("pdf", "application/pdf");
        shadowOf(web).getDownloadListener().onDownloadStart(server.baseUrl() + "/doc.pdf", "", "", "application/pdf", 8);
        long end = System.currentTimeMillis() + 5000;
        while (!(root.getChildFragmentManager().findFragmentById(R.id.content_fragment) instanceof YLPDFFragment)
                && System.currentTimeMillis() < end) {
            settle(main, 100);
        }
        assertTrue(root.getChildFragmentManager().findFragmentById(R.id.content_fragment) instanceof YLPDFFragment);

        main.onBackPressed();
        settle(main, 200);
        assertTrue(root.getChildFragmentManager().findFragmentById(R.id.content_fragment) instanceof YLCustomDetailFragment);
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void errorBarLiesInTheTabsScreenAboveTheTabBar() throws Exception {
        YLMainActivity main = main(tab("4", "Gone", "legal"));
        main.getTabbar().getChildAt(3).findViewById(R.id.tab_button).performClick();
        settle(main, 1500);
        Snackbar.SnackbarLayout bar = find(main.getWindow().getDecorView(), Snackbar.SnackbarLayout.class);
        View root = main.getSupportFragmentManager().findFragmentById(R.id.content).getView();
        assertEquals(root.findViewById(R.id.snack_bar_base_layout), bar.getParent());
    }

    @Test
    public void aTabOfAnActivityTypeOpensThatActivity() throws Exception {
        YLMainActivity main = main(tab("4", "Scan", "codereader"));
        main.getTabbar().getChildAt(3).findViewById(R.id.tab_button).performClick();
        Intent next = settle(main, 1500);
        assertEquals(YLBarcodeReaderActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(main.isFinishing());
    }

    @Test
    public void homeFlipShowsTheFeedsItemsAndATapOpensTheLinkedScreen() throws Exception {
        // images from any host (not the platform's sized asset form)
        write("api/tab/home/4.json", "{\"feed\": {\"id\": \"home\", \"title\": \"Home\","
                + " \"category\": [{\"_scheme\": \"http://yapp.li/#!/home?animation\", \"_term\": \"flip\"}], \"entry\": ["
                + homeEntry("h1", "legal/2") + "," + homeEntry("h2", "custom/1") + "]}}");
        YLMainActivity main = main(tab("4", "Home", "home"));
        main.getTabbar().getChildAt(3).findViewById(R.id.tab_button).performClick();
        settle(main, 1500);
        ViewPager pager = find(main.getSupportFragmentManager().findFragmentById(R.id.content).getView(), ViewPager.class);
        assertEquals(2, pager.getAdapter().getCount() / 3); // the pager loops over three copies of the entries

        View page = null; // the page on screen
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                page = pager.getChildAt(i);
            }
        }
        find(page, ImageView.class).performClick();
        Intent next = settle(main, 1500);
        assertEquals(YLFragmentBaseActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("entry"), next.getStringExtra("entry").contains("/api/tab/custom/1")); // h2's link
    }

    private static String homeEntry(String id, String href) {
        return "{\"id\": \"" + id + "\", \"title\": \"" + id + "\", \"content\": {\"_src\": \"http://127.0.0.1:9/" + id
                + ".png\", \"_type\": \"image/png\"}, \"link\": [{\"_href\": \"${base}/api/tab/" + href + "\"}]}";
    }

    private String startServer(String links, String... tabs) throws Exception {
        write("api/tabbar.json", "{\"feed\": {\"id\": \"test-app\", \"title\": \"Test\", \"subtitle\": \"More\","
                + " \"updated\": \"2020-04-01T10:00:00+0900\", \"category\": [], \"link\": [" + links + "], \"entry\": ["
                + tab("1", "Web", "custom") + "," + tab("2", "Legal", "legal") + "," + tab("3", "Other", "nosuchscreen")
                + (tabs.length > 0 ? "," + String.join(",", tabs) : "") + "]}}");
        write("api/tab/custom/1.html", "<html><body><h1>Welcome</h1></body></html>");
        write("api/tab/legal/2.json", "{\"feed\": {\"id\": \"legal\", \"title\": \"Legal\","
                + " \"updated\": \"2020-04-01T10:00:00+0900\", \"rights\": \"(c) Test\", \"entry\": [{\"id\": \"t1\", \"title\": \"Terms\","
                + " \"link\": [{\"_href\": \"${base}/api/tab/custom/1\", \"_type\": \"text/html\"}]}]}}");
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
