/*
 * Runs the app end to end under Robolectric. Each test writes feeds, pages, images and playlists
 * into a temporary folder that a local content server serves. It opens the splash with a deep link
 * naming that server and an activation code, then taps through the activities that follow and
 * checks views, started intents, toasts, dialogs and the requests the server logged. Helpers near
 * the end carry the flow: startServer, splash and main launch the app; settle and pass run the
 * main looper against the wall clock; find, all, texts and tap walk view trees.
 */
package li.yapp.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.webkit.MimeTypeMap;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.preference.EditTextPreference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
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
import li.yapp.sdk.databinding.ActionbarPhotoFrameBindingImpl;
import li.yapp.sdk.databinding.CellProductDetailToolbarBinding;
import li.yapp.sdk.databinding.FragmentAuthBinding;
import li.yapp.sdk.databinding.FragmentPhotoFrameBinding;
import li.yapp.sdk.databinding.FragmentProductDetailBinding;
import li.yapp.sdk.fragment.YLFavoriteFragment;
import li.yapp.sdk.databinding.FragmentCouponDetailBinding;
import li.yapp.sdk.fragment.YLLegalFragment;
import li.yapp.sdk.fragment.YLPDFFragment;
import li.yapp.sdk.fragment.YLStampcardFragment;
import li.yapp.sdk.fragment.webview.YLCustomDetailFragment;
import li.yapp.sdk.model.database.OrmaDatabase;
import li.yapp.sdk.model.database.YLBarcodeReaderHistory;
import li.yapp.sdk.model.database.YLSearchBarHistory;
import li.yapp.sdk.repository.fragment.YLBarcodeReaderHistoryLocalDataSource;
import li.yapp.sdk.repository.fragment.YLBarcodeReaderHistoryRepository;
import li.yapp.sdk.repository.fragment.YLSearchBarHistoryLocalDataSource;
import li.yapp.sdk.repository.fragment.YLSearchBarHistoryRepository;
import li.yapp.sdk.service.YLBeaconService;
import li.yapp.sdk.util.YLAPIUtil;
import li.yapp.sdk.view.activity.YLActivationActivity;
import li.yapp.sdk.view.activity.YLAuthActivity;
import li.yapp.sdk.view.activity.YLBarcodeReaderActivity;
import li.yapp.sdk.view.activity.YLFragmentBaseActivity;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = li.yapp.launcher.DeviceWebViewShadow.class)
public class YLSplashActivityTest {

    /**
     * A fresh folder for every test, deleted afterwards. The content server serves it, and write,
     * png, writePages and arImage put every feed and file under it. Tests that write a file after
     * the server has started, such as the enterprise list or the product reload, still see it
     * served.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * The application Robolectric built for this test. Tests cast it to YLApplication to read the
     * parsed tab bar feed, and shadow it to grant permissions, to enforce manifest checks and to
     * catch activities started from outside any one activity.
     */
    private final Application app = ApplicationProvider.getApplicationContext();
    /**
     * Set by startServer and read by gets, couponUses and the URL checks. It stays null in tests
     * that never start a server. serverDownShowsNoDataFound stops it and sets it back to null
     * itself, so tearDown does not stop it a second time.
     */
    private ContentServer server;

    /**
     * Runs after every test. The activation-code and default managers live in static instance
     * fields, so they are nulled to keep one test's code and settings out of the next. Registered
     * Firebase apps are cleared for the same reason. The server is stopped only when the field
     * still holds one.
     */
    @After
    public void tearDown() {
        YLActivationCodeManager.instance = null;
        YLDefaultManager.instance = null;
        com.google.firebase.FirebaseApp.clearInstancesForTest();
        if (server != null) {
            server.stop();
        }
    }

    /**
     * With no extra tabs the bar holds exactly the three entries startServer writes, Web, Legal
     * and Other. The parsed feed therefore has three entries and the bar three children, and all
     * three titles turn up somewhere in the bar's texts.
     */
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
        // The first tab, of type custom, is the one main opens on. The root fragment in
        // R.id.content hosts the tab's screen as a child in R.id.content_fragment, the same
        // nesting the screen helper walks.
        Fragment root = main.getSupportFragmentManager().findFragmentById(R.id.content);
        assertTrue(root instanceof YLRootFragment);
        assertTrue(root.getChildFragmentManager().findFragmentById(R.id.content_fragment) instanceof YLCustomDetailFragment);

        // Index 1 is the Legal tab, linked to api/tab/legal/2, and startServer writes that feed
        // with the rights text (c) Test. settle only runs the looper here, because no activity
        // should start and it returns null after 1.5 s.
        main.getTabbar().getChildAt(1).findViewById(R.id.tab_button).performClick();
        settle(main, 1500);
        root = main.getSupportFragmentManager().findFragmentById(R.id.content);
        assertTrue(root.getChildFragmentManager().findFragmentById(R.id.content_fragment) instanceof YLLegalFragment);
        assertTrue(texts(root.getView(), new ArrayList<String>()).contains("(c) Test"));

        // no screen handles the third tab's link: the root fragment restarts the app from the splash
        main.getTabbar().getChildAt(2).findViewById(R.id.tab_button).performClick();
        // settle takes the first started intent from the application or from the activity. The
        // splash restart is therefore caught whichever context starts it, and the toast and main's
        // finishing are checked after it.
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
        // startServer's legal feed has one row, Terms, so the adapter counts two rows and last is
        // 1. Row 1 must then be the licence row, and performItemClick passes last as both the
        // position and the id.
        assertEquals(app.getString(R.string.license), ((TextView) list.getChildAt(last).findViewById(R.id.title)).getText());
        list.performItemClick(list.getChildAt(last), last, last);
        Intent next = settle(main, 1500);
        assertEquals(YLWebActivity.class.getName(), next.getComponent().getClassName());

        // The web activity is built from the very intent the licence row started, so its extras
        // reach it. The licence page reaches the WebView as HTML data with a base URL, which is
        // why the shadow's last loadDataWithBaseURL holds the text.
        YLWebActivity web = Robolectric.buildActivity(YLWebActivity.class, next).setup().get();
        String page = shadowOf(find(web.getWindow().getDecorView(), WebView.class)).getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.contains("Open source licenses") && page.contains("Apache License, Version 2.0"));
    }

    @Test
    public void welcomePagesComeFirstAndFinishingThemReachesMain() throws Exception {
        // The welcome page is given as the tab bar feed's own link, typed text/html with rel
        // related, and the splash goes to the welcome activity before main. The 10 s settle leaves
        // time for the launch requests to complete.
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
        // Ending the welcome pages starts main. Afterwards hasWelcome answers false for the same
        // tab bar feed, so the pages are not offered again.
        next = settle(welcome, 1000);
        assertEquals(YLMainActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(YLWelcomeActivity.Companion.hasWelcome(app, ((YLApplication) app).getTabbarJson()));
    }

    /**
     * The auth activity is built directly here with a plain intent, so only the host preference is
     * set and no deep link runs. Its feed, api/auth.json, names the logo text through an
     * appearance?logo-text category.
     */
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

        // Each setText is followed by a short settle so that work posted by the text watchers runs
        // before the check. An ID alone leaves login disabled, ID plus password enables it, and
        // clearing the ID disables it again, so both fields must be non-empty.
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
    public void logoutOpensTheLoginScreenWhoseCodeTheSplashActivatesAndAnEmptyFieldLogsNothingIn() throws Exception {
        shadowOf(app).checkActivities(true); // as on a device: an activity missing from the manifest cannot start
        // The replace slips a tabbar?more category in front of the extra tab's link. Tab 4 then
        // goes into More, so the bar's fourth button is More, and its list starts with the moved
        // tab and then Logout.
        YLMainActivity main = main(tab("4", "Terms", "legal").replace("\"link\"",
                "\"category\": [{\"_scheme\": \"tabbar?more\", \"_term\": \"1\"}], \"link\""));
        main.getTabbar().getChildAt(3).findViewById(R.id.tab_button).performClick();
        settle(main, 1000);
        // tap finds the Logout text in the More list and clicks the nearest ancestor that takes
        // clicks. main must then finish, and the intent settle catches is the splash restart.
        tap(main.findViewById(R.id.list), "Logout");
        Intent next = settle(main, 1000);
        assertTrue(main.isFinishing());
        // the built app has no activation code of its own (a preview app): without a stored one the splash opens the login
        ActivityController<YLSplashActivity> splash = Robolectric.buildActivity(YLSplashActivity.class, next).setup();
        next = settle(splash.get(), 1500);
        assertEquals(YLActivationActivity.class.getName(), next.getComponent().getClassName());
        // The splash is paused while the login screen is in front and resumed once the login
        // finishes, as a device would do it. It is that resume, with the new code stored, that
        // leads on to main.
        splash.pause();
        YLActivationActivity login = Robolectric.buildActivity(YLActivationActivity.class, next).setup().get();

        // An empty code is refused: the login screen stays open and the stored code stays the
        // empty string. After demo0001 is typed, the same button finishes the screen.
        tap(login.getWindow().getDecorView(), "Login");
        assertFalse(login.isFinishing());
        assertEquals("", YLActivationCodeManager.getInstance(app).getActivationCode());

        ((EditText) login.findViewById(R.id.activation_code_input)).setText("demo0001");
        tap(login.getWindow().getDecorView(), "Login");
        assertTrue(login.isFinishing());
        next = settle(splash.resume().get(), 10000);
        assertEquals(YLMainActivity.class.getName(), next.getComponent().getClassName());
        main = Robolectric.buildActivity(YLMainActivity.class, next).setup().get();
        settle(main, 1500);
        assertEquals(Arrays.asList("Web", "Legal", "Other", "More"), texts(main.getTabbar(), new ArrayList<String>()));
        // Proves the new code reached the network. Some api/tabbar request made after the resume
        // carried a User-Agent ending in ActivationCode/demo0001.
        assertTrue(server.received().stream().anyMatch(r -> r.path.equals("api/tabbar")
                && r.header("User-Agent").endsWith("ActivationCode/demo0001")));
    }

    @Test
    public void serverDownShowsNoDataFound() throws Exception {
        // The server is started only to learn a base URL and then stopped. The splash is still
        // handed that host, so its launch requests cannot succeed.
        String base = startServer("");
        server.stop();
        server = null;
        Activity splash = splash(base, "example");
        // A polling loop is used instead of settle because success here is a toast, not a started
        // activity. The sleeps let wall-clock time pass for the failing request, for up to 10 s,
        // and the idles deliver its outcome on the main looper.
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
        // The host is stored but never contacted. The router only reads the URL, mapping the type
        // segment after api/tab/ under the stored host to a fragment class, and an unknown type
        // gives null.
        String base = "http://127.0.0.1:8080";
        YLAPIUtil.setHostToSharedPreferences(app, base);
        assertEquals(YLLegalFragment.class, YLRouter.getFragmentClass(app, base + "/api/tab/legal/1"));
        assertEquals(YLCustomDetailFragment.class, YLRouter.getFragmentClass(app, base + "/api/tab/custom/1"));
        assertNull(YLRouter.getFragmentClass(app, base + "/api/tab/nosuchscreen/1"));
    }

    /**
     * Covers the code reader tab from first tap to stored history. It uses the camera host shadow
     * as well as the WebView one, because the reader's camera is driven by HostCameraShadow.show.
     */
    @Test
    @Config(shadows = {li.yapp.launcher.DeviceWebViewShadow.class, li.yapp.launcher.HostCameraShadow.class})
    public void aCodeScannedFromTheCodeReaderTabOpensItsLinkAndIsKeptInTheHistoryAnInvalidOneIsNot() throws Exception {
        // The extra tab asks the reader to keep a history and gives a completion URL. The
        // completion is URL-encoded so its ?code= stays inside the parameter; decoded, it equals
        // the completion string on the next line, built from the server's real base URL.
        YLMainActivity main = main("{\"id\": \"4\", \"title\": \"Scan\", \"content\": {\"_src\": \"ico.png\"},"
                + " \"link\": [{\"_href\": \"${base}/api/tab/codereader/4?history=1&completion=${base}/api/tab/product/1%3Fcode%3D\", \"_title\": \"Scan\"}]}");
        String completion = server.baseUrl() + "/api/tab/product/1?code=";
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA);
        // A repository over a fresh database builder for the same application. After the scans it
        // reads back what the reader stored under the completion URL.
        YLBarcodeReaderHistoryRepository history = new YLBarcodeReaderHistoryRepository(
                new YLBarcodeReaderHistoryLocalDataSource(OrmaDatabase.builder(app).build()));
        List<Intent> opened = new ArrayList<>();
        // the tab opens the reader (for its result) and the main screen stays
        main.getTabbar().getChildAt(3).findViewById(R.id.tab_button).performClick();
        Intent started = settle(main, 1500);
        assertEquals(YLBarcodeReaderActivity.class.getName(), started.getComponent().getClassName());
        // The first code is valid and the second, non-ASCII one is rejected. Each round builds a
        // new reader from the same started intent and fires surfaceCreated on every holder
        // callback of the preview. It then shows the code through the camera shadow, waits a
        // second, and hands the reader's result code and intent back to main as if it had
        // returned.
        for (String code : new String[] {"tote", "トート"}) {
            YLBarcodeReaderActivity reader = Robolectric.buildActivity(YLBarcodeReaderActivity.class, started).setup().get();
            SurfaceView preview = find(reader.getWindow().getDecorView(), SurfaceView.class);
            for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
                callback.surfaceCreated(preview.getHolder());
            }
            li.yapp.launcher.HostCameraShadow.show(code);
            pass(1000);
            shadowOf(main).receiveResult(started, shadowOf(reader).getResultCode(), shadowOf(reader).getResultIntent());
            opened.add(settle(main, 500));
        }
        assertFalse(main.isFinishing());
        assertEquals(YLFragmentBaseActivity.class.getName(), opened.get(0).getComponent().getClassName());
        assertTrue(opened.get(0).getStringExtra("entry").contains("product/1?code\\u003dtote")); // as Gson writes it
        // The rejected code opened nothing, so settle returned null for it, and main showed the
        // invalid_code toast instead.
        assertNull(opened.get(1));
        assertEquals(app.getString(R.string.invalid_code), ShadowToast.getTextOfLatestToast());
        // history.find gives an Rx source, and test() subscribes and records what it emits. The
        // pass lets the emission posted to the main looper run before the first emitted list is
        // read; it holds only tote.
        io.reactivex.observers.TestObserver<List<YLBarcodeReaderHistory>> found = history.find(completion).test();
        pass(500); // it answers on the main thread
        List<YLBarcodeReaderHistory> kept = found.values().get(0);
        assertEquals(1, kept.size());
        assertEquals("tote", kept.get(0).getResult());
        // the tab that showed stays selected, so the Scan tab opens the reader again
        main.getTabbar().getChildAt(3).findViewById(R.id.tab_button).performClick();
        assertEquals(YLBarcodeReaderActivity.class.getName(), settle(main, 1500).getComponent().getClassName());
    }

    @Test
    public void bookShelfShowsItsBooksATapOpensTheDetailAndReadOpensTheReaderOnItsPages() throws Exception {
        // Three feeds chain one book. The shelf lists books 41 and 42. Book 41's feed has a single
        // volume pointing at 41/detail, and that detail links to the pages feed 41/sku, written
        // with two page images by writePages.
        write("api/tab/book/4.json", feed(book("First", "41") + "," + book("Second", "42")));
        write("api/tab/book/41.json", feed(book("First", "41/detail"))); // one volume: straight to its detail
        write("api/tab/book/41/detail.json", feed(book("First", "41/sku")));
        writePages("41/sku", "");
        // a finger on the screen: out of touch mode the list would keep a footer selected
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        YLMainActivity main = main(tab("4", "Books", "book"));
        main.getTabbar().getChildAt(3).findViewById(R.id.tab_button).performClick();
        settle(main, 1500);
        View shelf = main.getSupportFragmentManager().findFragmentById(R.id.content).getView();
        ViewGroup covers = shelf.findViewById(R.id.scroll_content);
        ListView list = find(shelf, ListView.class);
        // the covers in a row above the titles
        assertEquals(2, covers.getChildCount());
        // Both covers have height and share a top edge, so they sit in one row. The title list
        // starts at or below the bottom of the covers' scroll view.
        assertTrue(covers.getChildAt(0).getHeight() > 0 && covers.getChildAt(1).getTop() == covers.getChildAt(0).getTop()
                && list.getTop() >= shelf.findViewById(R.id.scroll_view).getBottom());
        assertTrue(texts(list, new ArrayList<String>()).containsAll(Arrays.asList("First", "Second")));

        // Row 0 is the First book. Its detail opens as a separate sub-screen activity, and the
        // read button there starts the book reader on 41/sku.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent next = settle(main, 1500);
        YLFragmentBaseActivity detail = Robolectric.buildActivity(YLFragmentBaseActivity.class, next).setup().get();
        settle(detail, 1500);
        detail.findViewById(R.id.readButton).performClick();
        next = settle(detail, 1500);
        assertEquals(YLBookReaderActivity.class.getName(), next.getComponent().getClassName());
        YLBookReaderActivity reader = Robolectric.buildActivity(YLBookReaderActivity.class, next).setup().get();
        settle(reader, 2000);
        // Once the pages are loaded the progress overlay is gone. The reader shows page 1 of 2 on
        // pager item 0 with two thumbnails, and moving the seek bar to 1 turns the pager to item 1
        // and the label to 2/2.
        assertEquals(View.GONE, reader.progressBarBg.getVisibility());
        assertEquals("1/2", reader.pageNumber.getText().toString());
        assertEquals(0, reader.viewPager.getCurrentItem());
        assertEquals(2, reader.thumbnails.getChildCount());
        reader.seekBar.setProgress(1);
        assertEquals("2/2", reader.pageNumber.getText().toString());
        assertEquals(1, reader.viewPager.getCurrentItem());
    }

    @Test
    public void aRightToLeftBookOpensOnItsFirstPageAtTheRightEnd() throws Exception {
        YLAPIUtil.setHostToSharedPreferences(app, startServer(""));
        // The category marks the pages feed as reverse-order. The reader is opened straight on
        // 5/sku through its request-URL extra, with no shelf or detail in front.
        writePages("5/sku", "\"category\": [{\"_scheme\": \"${base}/#!/book?reverse-order\", \"_term\": \"1\"}], ");
        Intent intent = new Intent(app, YLBookReaderActivity.class)
                .putExtra(YLBookReaderActivity.EX_REQUEST_URL, server.baseUrl() + "/api/tab/book/5/sku");
        YLBookReaderActivity reader = Robolectric.buildActivity(YLBookReaderActivity.class, intent).setup().get();
        settle(reader, 2000);
        // Reverse order flips pager items against page numbers. With two pages, page1.png sits at
        // item 1 and the reader opens there as 1/2, while seek-bar position 0 shows item 0,
        // page2.png, as 2/2.
        assertEquals("1/2", reader.pageNumber.getText().toString());
        assertEquals(1, reader.viewPager.getCurrentItem());
        assertEquals(server.baseUrl() + "/static/page1.png", reader.adapter.imageUrls.get(1));
        reader.seekBar.setProgress(0);
        assertEquals("2/2", reader.pageNumber.getText().toString());
        assertEquals(0, reader.viewPager.getCurrentItem());
    }

    @Test
    public void anEmptyShelfShowsNoBook() throws Exception {
        // feed with an empty string leaves the entry array empty. The shelf then has no covers,
        // and the list's own adapter, wrapped together with header and footer views, has no rows.
        write("api/tab/book/4.json", feed(""));
        YLMainActivity main = main(tab("4", "Books", "book"));
        main.getTabbar().getChildAt(3).findViewById(R.id.tab_button).performClick();
        settle(main, 1500);
        View shelf = main.getSupportFragmentManager().findFragmentById(R.id.content).getView();
        assertEquals(0, ((ViewGroup) shelf.findViewById(R.id.scroll_content)).getChildCount());
        assertEquals(0, ((android.widget.HeaderViewListAdapter) find(shelf, ListView.class).getAdapter()).getWrappedAdapter().getCount());
    }

    @Test
    public void shopTabListsTheShopsByDistanceACardOpensItsDetailRowsAndItsHeartAddsTheShopToTheFavorites() throws Exception {
        locate(35.6812, 139.7671); // Tokyo station
        // The feed lists Ueno before Ginza, but the cards come by distance from the device. Ginza
        // at 1.1 km is card tag 0 and Ueno at 3.7 km is tag 1, each showing the title, the summary
        // <name> st. and the distance in parentheses.
        write("api/tab/shop/4.json", "{\"feed\": {\"id\": \"shops\", \"updated\": \"2020-04-01T10:00:00+0900\", \"icon\": \"i.png\","
                + " \"entry\": [" + shop("Ueno", "35.7138,139.7770") + "," + shop("Ginza", "35.6717,139.7650") + "]}}");
        write("api/tab/shop/Ginza.json", "{\"feed\": {\"id\": \"Ginza\", \"title\": \"Ginza\", \"icon\": \"i.png\","
                + " \"entry\": [{\"title\": \"Hours\", \"summary\": \"10:00-20:00\"}]}}");
        YLMainActivity main = main(tab("4", "Shops", "shop"));
        main.getTabbar().getChildAt(3).findViewById(R.id.tab_button).performClick();
        pass(1500);
        ViewPager cards = find(screen(main).getView(), ViewPager.class);
        assertEquals(Arrays.asList("Ginza", "Ginza st.", "(1.1 km)"), texts(cards.findViewWithTag(0), new ArrayList<String>()));
        assertEquals(Arrays.asList("Ueno", "Ueno st.", "(3.7 km)"), texts(cards.findViewWithTag(1), new ArrayList<String>()));

        tap(cards.findViewWithTag(0), "Ginza"); // the list sinks, the detail card rises and loads the shop's feed
        pass(1500);
        View detail = find(screen(main).getView(), li.yapp.sdk.view.custom.YLShopDetailCard.class);
        List<String> shown = texts(detail, new ArrayList<String>());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Ginza", "Hours", "10:00-20:00")));
        // The detail card's heart is a Lottie switch. After the click, the server's api/favorite
        // answer holds Ginza set to true, so the favourite reached the server.
        find(detail, li.yapp.sdk.view.custom.YLLottieSwitchView.class).performClick();
        pass(1500);
        try (java.io.InputStream in = new java.net.URL(server.baseUrl() + "/api/favorite").openStream()) {
            assertEquals("{\"Ginza\":true}", new String(readAll(in), StandardCharsets.UTF_8));
        }
        for (View view : all(main.getWindow().getDecorView(), View.class, new ArrayList<View>())) { // the search list
            // The search button has no text to tap, so it is found by the type of its click
            // listener, and every view carrying such a listener is clicked.
            if (shadowOf(view).getOnClickListener() instanceof li.yapp.sdk.view.fragment.YLShopFragmentChangeShopNavigationBarInlinedLetLambda1) {
                view.performClick();
            }
        }
        pass(1500);
        // The search dialog lists favourite shops (Ginza, 1.1 km), then nearby shops by distance,
        // then the category label Tokyo followed by its shops in feed order. All of it comes from
        // the feed's titles, labels and geo links.
        assertEquals(Arrays.asList("Favorite shops", "Ginza", "1.1 km", "Nearby shops", "Ginza", "1.1 km", "Ueno", "3.7 km", "Tokyo", "Ueno", "Ginza"),
                texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new ArrayList<String>()));
    }

    @Test
    public void withoutAFixTheShopsComeInTheFeedsOrderAndAFeedWithoutShopsShowsTheEmptyMessage() throws Exception {
        // Both location permissions are granted so the tab cannot stop at a permission request.
        // What the device lacks is a position, as no location is simulated in this test.
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((android.location.LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE))
                .setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true); // on, but no fix yet
        write("api/tab/shop/4.json", "{\"feed\": {\"id\": \"shops\", \"updated\": \"2020-04-01T10:00:00+0900\","
                + " \"entry\": [" + shop("Ueno", "35.7138,139.7770") + "," + shop("Ginza", "35.6717,139.7650") + "]}}");
        write("api/tab/shop/5.json", "{\"feed\": {\"id\": \"none\", \"updated\": \"2020-04-01T10:00:00+0900\", \"entry\": []}}");
        YLMainActivity main = main(tab("4", "Shops", "shop"), tab("5", "None", "shop"));
        main.getTabbar().getChildAt(3).findViewById(R.id.tab_button).performClick();
        pass(1500);
        ViewPager cards = find(screen(main).getView(), ViewPager.class);
        // With no position the cards keep the feed's order, Ueno first, and show no distance. The
        // screen also shows the not-found-location message.
        assertEquals(Arrays.asList("Ueno", "Ueno st."), texts(cards.findViewWithTag(0), new ArrayList<String>()));
        assertTrue(texts(main.getWindow().getDecorView(), new ArrayList<String>())
                .contains(app.getString(R.string.common_message_not_found_location)));

        // Tab 5's feed has an empty entry array. Of the visible, non-empty texts on its screen the
        // only one left is the no-data message.
        main.getTabbar().getChildAt(4).findViewById(R.id.tab_button).performClick();
        pass(1500);
        List<String> shown = new ArrayList<>();
        for (TextView view : all(screen(main).getView(), TextView.class, new ArrayList<TextView>())) {
            if (view.isShown() && view.getText().length() > 0) {
                shown.add(view.getText().toString());
            }
        }
        assertEquals(Arrays.asList(app.getString(R.string.common_message_no_data_found_error)), shown);
    }

    @Test
    public void aCheckInLinkListsTheShopNearTheDeviceAndCompletesToItsLinkAndFarFromAllShopsFindsNone() throws Exception {
        // The check-in feed lists Ginza and Ueno, each with a geo link and a transition URL. Legal
        // tab 4 has one row linking to that feed, and tapping the row starts a check-in.
        write("api/gps/checkin.json", "{\"feed\": {\"id\": \"c\", \"updated\": \"2020-04-01T10:00:00+0900\", \"entry\": [" + checkin("Ginza", "35.6717,139.7650")
                + "," + checkin("Ueno", "35.7138,139.7770") + "]}}");
        write("api/tab/legal/4.json", "{\"feed\": {\"id\": \"l\", \"updated\": \"2020-04-01T10:00:00+0900\", \"entry\": [{\"id\": \"c\","
                + " \"title\": \"Check in\", \"link\": [{\"_href\": \"${base}/api/gps/checkin\", \"_type\": \"application/json\"}]}]}}");
        YLMainActivity main = main(tab("4", "Checkin", "legal"));
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        main.getTabbar().getChildAt(3).findViewById(R.id.tab_button).performClick();
        pass(1500);
        ListView list = find(screen(main).getView(), ListView.class);
        list.performItemClick(list.getChildAt(0), 0, 0); // "Searching for nearby shops…" until the device has a fix
        pass(500);
        // A position less than 100 m from Ginza and about 4.6 km from Ueno. The selection dialog
        // therefore lists only Ginza before Cancel.
        locate(35.6720, 139.7655);
        pass(1500);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals(Arrays.asList(app.getString(R.string.checkin_dialog_shop_selection), "Ginza", "Cancel"), texts(dialog, new ArrayList<String>()));
        tap(dialog, "Ginza");
        pass(1000);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK"); // "Check-in completed."
        Intent next = settle(main, 1500);
        String entry = next.getStringExtra("entry").replace("\\u003d", "="); // the screen of the shop's link
        // The transition of the chosen shop is what opens. Its URL, with the shop's name in the
        // query, appears in the new screen's entry once the Gson escape of the equals sign is
        // undone.
        assertTrue(entry, entry.contains("/api/tab/legal/2?checkin=Ginza"));

        list.performItemClick(list.getChildAt(0), 0, 0);
        pass(500);
        // A position far from both shops. The second check-in finds none and shows the empty-shop
        // message in its dialog.
        locate(35.60, 139.60);
        pass(1500);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new ArrayList<String>())
                .contains(app.getString(R.string.checkin_dialog_shop_empty)));
    }

    /**
     * A check-in entry. The geo link gives the shop's position as lat,lng, and the transition is
     * the screen opened after checking in, with the shop's name as the checkin parameter.
     */
    private static String checkin(String name, String geo) {
        return "{\"id\": \"" + name + "\", \"title\": \"" + name + "\", \"link\": [{\"_href\": \"geo:" + geo + "\"}],"
                + " \"transition\": {\"_href\": \"${base}/api/tab/legal/2?checkin=" + name + "\"}}";
    }

    /**
     * A shop entry. The summary <name> st. and the category label Tokyo are what the cards and the
     * search list show. The first link is the shop's detail feed and the second a geo link with
     * its position.
     */
    private static String shop(String name, String geo) {
        return "{\"id\": \"" + name + "\", \"title\": \"" + name + "\", \"summary\": \"" + name + " st.\", \"category\": [{\"_label\": \"Tokyo\"}], \"link\": [{\"_href\":"
                + " \"${base}/api/tab/shop/" + name + "\", \"_type\": \"application/json\"}, {\"_href\": \"geo:" + geo + "\"}]}";
    }

    /* The device at lat,lng as the launcher's host part puts it: location allowed, GPS and network providers on with a fix. */
    private void locate(double lat, double lng) {
        // Both permissions are granted here so callers need not. Each provider, GPS and network,
        // is enabled and given a location at the same point with 10 m accuracy, so the app sees
        // that point whichever provider it reads.
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        android.location.LocationManager manager = (android.location.LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
        for (String provider : new String[]{android.location.LocationManager.GPS_PROVIDER, android.location.LocationManager.NETWORK_PROVIDER}) {
            android.location.Location fix = new android.location.Location(provider);
            fix.setLatitude(lat);
            fix.setLongitude(lng);
            fix.setAccuracy(10);
            shadowOf(manager).setProviderEnabled(provider, true);
            shadowOf(manager).simulateLocation(fix);
        }
    }

    /**
     * A book feed of the given comma-joined entries. An empty string gives an empty entry array.
     */
    private static String feed(String entries) {
        return "{\"feed\": {\"id\": \"books\", \"title\": \"Books\", \"entry\": [" + entries + "]}}";
    }

    /**
     * A book entry whose cover is static/page1.png and whose link is the book feed at
     * api/tab/book/<href>.
     */
    private static String book(String title, String href) {
        return "{\"id\": \"" + title + "\", \"title\": \"" + title + "\", \"content\": {\"_src\": \"${base}/static/page1.png\","
                + " \"_type\": \"image/png\"}, \"link\": [{\"_href\": \"${base}/api/tab/book/" + href + "\", \"_type\": \"application/json\"}]}";
    }

    /* A book's pages feed of the example's two page images. */
    private void writePages(String path, String category) throws Exception {
        // The category text is spliced right before the entry key, so when it is not empty it must
        // end in a comma and a space.
        write("api/tab/book/" + path + ".json", "{\"feed\": {\"id\": \"sku\", " + category + "\"entry\": ["
                + "{\"id\": \"p1\", \"content\": {\"_src\": \"${base}/static/page1.png\", \"_type\": \"image/png\"}},"
                + "{\"id\": \"p2\", \"content\": {\"_src\": \"${base}/static/page2.png\", \"_type\": \"image/png\"}}]}}");
        // Each image is first written empty through write, which creates the static folder. It is
        // then overwritten with the real PNG copied from stubs/content/static, a path relative to
        // the test's working directory.
        for (String png : new String[] {"page1.png", "page2.png"}) {
            write("static/" + png, "");
            Files.copy(new File("stubs/content/static/" + png).toPath(), new File(folder.getRoot(), "static/" + png).toPath(),
                    java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        }
    }

    @Test
    public void bioPageShowsItsRowSideBySideAndItsCarouselInARowAndASearchStoresItsTerm() throws Exception {
        // Four entries. Hours and Access have width fractions 0.6 and 0.4; a horizontal-scroll
        // cell holds Lunch and Dinner at 0.5 each; a search bar comes last.
        write("api/tab/bio/4.json", "{\"feed\": {\"id\": \"bio\", \"title\": \"Bio\", \"entry\": ["
                + bioEntry("Hours", "0.6") + "," + bioEntry("Access", "0.4") + ","
                + "{\"id\": \"c\", \"cell-type\": \"horizontal-scroll\", \"entry\": ["
                + bioEntry("Lunch", "0.5") + "," + bioEntry("Dinner", "0.5") + "]}," + searchEntry() + "]}}");
        YLMainActivity main = main(tab("4", "Bio", "bio"));
        main.getTabbar().getChildAt(3).findViewById(R.id.tab_button).performClick();
        settle(main, 1500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // frames: the layout pass
        View page = main.getSupportFragmentManager().findFragmentById(R.id.content).getView();
        // the row's modules side by side, as wide as their fractions
        int[] hours = at(shown(page, "Hours")), access = at(shown(page, "Access"));
        // Access has the same y as Hours and starts exactly where Hours ends. With fractions 0.6
        // and 0.4, Hours is the wider of the two.
        assertEquals(hours[1], access[1]);
        assertEquals(hours[0] + shown(page, "Hours").getWidth(), access[0]);
        assertTrue(shown(page, "Hours").getWidth() > shown(page, "Access").getWidth());
        // the carousel's cells in a row, its measuring copy unseen
        int[] lunch = at(shown(page, "Lunch")), dinner = at(shown(page, "Dinner"));
        assertEquals(lunch[1], dinner[1]);
        assertTrue(lunch[0] < dinner[0]);
        // Lunch and Dinner share a y and run left to right, and the carousel row comes below the
        // fraction row.
        assertTrue(lunch[1] > hours[1]);

        AutoCompleteTextView search = find(page, AutoCompleteTextView.class);
        search.requestFocus();
        // Typing pasta and sending the Done action runs the search. The results open at the bar's
        // link with url=menu, and pasta is stored as the one search term under menu.
        search.setText("pasta");
        search.onEditorAction(EditorInfo.IME_ACTION_DONE);
        Intent next = settle(main, 1500);
        assertTrue(next.getStringExtra("entry"), next.getStringExtra("entry").contains("/api/tab/legal/2?url"));
        assertEquals(Arrays.asList("pasta"), histories("menu"));
    }

    @Test
    public void bioSearchOfNothingOpensTheResultsButStoresNoTerm() throws Exception {
        write("api/tab/bio/4.json", "{\"feed\": {\"id\": \"bio\", \"title\": \"Bio\", \"entry\": [" + searchEntry() + "]}}");
        YLMainActivity main = main(tab("4", "Bio", "bio"));
        main.getTabbar().getChildAt(3).findViewById(R.id.tab_button).performClick();
        settle(main, 1500);
        // The Done action on an empty box still opens the results, but histories of menu stays
        // empty, so an empty term is not stored.
        find(main.getSupportFragmentManager().findFragmentById(R.id.content).getView(), AutoCompleteTextView.class)
                .onEditorAction(EditorInfo.IME_ACTION_DONE);
        Intent next = settle(main, 1500);
        assertTrue(next.getStringExtra("entry"), next.getStringExtra("entry").contains("/api/tab/legal/2?url"));
        assertEquals(new ArrayList<String>(), histories("menu"));
    }

    @Test
    public void prListShowsEachEntrysImageColumnBesideItsTitleDateAndBody() throws Exception {
        // One PR entry with an image, a date and a body. A primary-column-width-fraction of 0.6
        // sizes the image column.
        write("api/tab/pr/4.json", "{\"feed\": {\"id\": \"pr\", \"title\": \"PR\", \"updated\": \"2020-04-01T10:00:00+0900\","
                + " \"entry\": [{\"id\": \"p1\", \"title\": \"Fair\", \"published\": \"2020-04-01T10:00:00+0900\", \"summary\": \"All week\","
                + " \"content\": {\"_src\": \"${base}/static/p1.png\", \"_type\": \"image/png\"}, \"category\": ["
                + appearance("${base}/#!/appearance?", "primary-column-width-fraction", "0.6") + "]}]}}");
        YLMainActivity main = main(tab("4", "PR", "pr"));
        main.getTabbar().getChildAt(3).findViewById(R.id.tab_button).performClick();
        settle(main, 1500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // frames: the layout pass
        View page = main.getSupportFragmentManager().findFragmentById(R.id.content).getView();
        int[] title = at(shown(page, "Fair")), body = at(shown(page, "All week"));
        int[] publish = at(page.findViewById(R.id.publish));
        assertTrue(title[0] > page.getWidth() / 3); // right of the image column
        // Title, publish date and body share a left edge and stack top to bottom in that order.
        assertTrue(title[0] == publish[0] && publish[0] == body[0]);
        assertTrue(title[1] < publish[1] && publish[1] < body[1]);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the saved image is drawn
    @Config(shadows = {li.yapp.launcher.DeviceWebViewShadow.class, li.yapp.launcher.HostMediaStoreShadow.class,
            li.yapp.launcher.HostMediaStoreShadow.Resolver.class})
    public void aLibraryPhotoWithTheSecondFrameSelectedIsSavedAsOneImageFrameOverPhoto() throws Exception {
        // the device's Pictures lie in its external storage, as the launcher's host has them
        ShadowEnvironment.setExternalStorageDirectory(android.os.Environment.getExternalStoragePublicDirectory(null).toPath());
        // Each frame is a 4x4 PNG in its colour with a transparent 2x2 middle, so a photo drawn
        // under the frame shows through.
        png("static/red.png", Color.RED, Color.TRANSPARENT);
        png("static/blue.png", Color.BLUE, Color.TRANSPARENT);
        // The frame summaries are #red and #blue. The share text checked at the end is the summary
        // of the frame that was chosen.
        write("api/tab/photoframe/4.json", "{\"feed\": {\"id\": \"frames\", \"title\": \"Frames\", \"updated\": \"2020-04-01T10:00:00+0900\","
                + " \"entry\": [" + frame("red") + "," + frame("blue") + "]}}");
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        YLMainActivity main = main(tab("4", "Frames", "photoframe"));
        main.getTabbar().getChildAt(3).findViewById(R.id.tab_button).performClick();
        pass(1500);
        FragmentPhotoFrameBinding binding = DataBindingUtil.getBinding(screen(main).getView());
        TextureView preview = binding.cameraPreview; // its surface comes up, on a device with no camera
        // A SurfaceTexture with texture name 0 is attached, and the view's listener is called by
        // hand with the view's own size. The screen then goes on as if the preview surface had
        // come up.
        preview.setSurfaceTexture(new SurfaceTexture(0));
        preview.getSurfaceTextureListener().onSurfaceTextureAvailable(preview.getSurfaceTexture(), preview.getWidth(), preview.getHeight());
        pass(500);
        binding.frameList.getChildAt(1).performClick(); // the second frame
        ((ActionbarPhotoFrameBindingImpl) binding.navigationBar).mLibraryButton.performClick();
        pass(1500);
        // The library button started an activity for a result. Answering with RESULT_OK and the
        // file URI of an all-yellow 4x4 PNG makes that file the photo the user picked.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(png("photo.png", Color.YELLOW, Color.YELLOW))));
        pass(1500);
        tap(screen(main).getView(), app.getString(R.string.common_title_share_menu));
        pass(1500);
        // Sharing saves the composed image under Pictures/<app_name> in the external storage set
        // at the start of the test, and there must be exactly one file.
        File[] saved = new File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES),
                app.getString(R.string.app_name)).listFiles();
        assertEquals(1, saved.length);
        byte[] jpeg = Files.readAllBytes(saved[0].toPath());
        Bitmap image = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        // Pixel (4, 4) lies in the blue frame's border and the middle pixel is yellow: the photo
        // seen through the frame's transparent middle. The saved image is therefore the frame
        // drawn over the photo.
        int edge = image.getPixel(4, 4), middle = image.getPixel(image.getWidth() / 2, image.getHeight() / 2);
        assertTrue(Integer.toHexString(edge), Color.blue(edge) > 200 && Color.red(edge) < 50); // the blue frame's border
        assertTrue(Integer.toHexString(middle), Color.red(middle) > 200 && Color.green(middle) > 200 && Color.blue(middle) < 50);
        // the media store takes its row, and the image goes to the share sheet with the frame's text
        Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("#blue", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    /* a 4x4 PNG in the content folder: a one-pixel border of the colour round the inside colour */
    private File png(String path, int border, int inside) throws Exception {
        // setPixels writes the four-pixel array into a 2x2 block at (1, 1) with stride 2, covering
        // (1,1) to (2,2). eraseColor has already painted all 16 pixels in the border colour, so 12
        // border pixels remain around the 4 inside ones. PNG is lossless, so the quality argument
        // of 100 has no effect.
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(border);
        bitmap.setPixels(new int[]{inside, inside, inside, inside}, 0, 2, 1, 1, 2, 2);
        File file = new File(folder.getRoot(), path);
        file.getParentFile().mkdirs();
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * A frame entry whose image is static/<name>.png. Its summary, #<name>, becomes the share
     * text.
     */
    private static String frame(String name) {
        return "{\"id\": \"" + name + "\", \"title\": \"" + name + "\", \"summary\": \"#" + name + "\","
                + " \"content\": {\"_src\": \"${base}/static/" + name + ".png\", \"_type\": \"image/png\"}}";
    }

    /**
     * A bio module whose id and title are both the given title, sized by its width-fraction
     * appearance category.
     */
    private static String bioEntry(String title, String fraction) {
        return "{\"id\": \"" + title + "\", \"title\": \"" + title + "\", \"category\": ["
                + appearance("${base}/#!/appearance?", "width-fraction", fraction) + "]}";
    }

    /**
     * A search bar entry. Its link ends in q= for the term, and url=menu is the key under which
     * histories finds the stored terms.
     */
    private static String searchEntry() {
        return "{\"id\": \"s\", \"cell-type\": \"searchbar\", \"placeholder\": \"Search\","
                + " \"link\": [{\"_href\": \"${base}/api/tab/legal/2?url=menu&q=\", \"_type\": \"application/json\"}]}";
    }

    /* The terms the search bar of that url lists, once the history's store is written. */
    private List<String> histories(String url) throws Exception {
        // A new repository over a fresh database builder reads what the app wrote. The half-second
        // sleep gives the app's write time to finish before blockingGet waits for the rows stored
        // for that url, kept in the store's order.
        YLSearchBarHistoryRepository store = new YLSearchBarHistoryRepository(
                new YLSearchBarHistoryLocalDataSource(OrmaDatabase.builder(app).build()));
        Thread.sleep(500);
        List<String> terms = new ArrayList<>();
        for (YLSearchBarHistory history : store.find(url).blockingGet()) {
            terms.add(history.getKeyword());
        }
        return terms;
    }

    private static TextView shown(View view, String text) {
        // contentEquals compares against whatever CharSequence getText returns, styled text
        // included. The first shown match in depth-first order wins, and no match fails the test
        // with the text in the message.
        for (TextView found : all(view, TextView.class, new ArrayList<TextView>())) {
            if (found.isShown() && text.contentEquals(found.getText())) {
                return found;
            }
        }
        throw new AssertionError("not shown: " + text);
    }

    private static int[] at(View view) {
        // Left and top of the view within its window, as [x, y], so positions can be compared
        // across different parents.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at;
    }

    @Test
    public void scanningTheCardsCodeAddsAStampAndTheLastOneShowsThePrizePopupWhoseCloseReloadsTheCard() throws Exception {
        // stampcard(2, true) makes two spots and puts the prize link on the second. The file
        // qr/c4.stamp holds the card's path, and the scanned code is the server URL ending in
        // /qr/c4.
        write("api/tab/stampcard/4.json", stampcard(2, true));
        write("qr/c4.stamp", "api/tab/stampcard/4");
        write("api/popup/prize.json", popup("Free coffee", ""));
        YLMainActivity main = main(tab("4", "Stamps", "stampcard"));
        main.getTabbar().getChildAt(3).findViewById(R.id.tab_button).performClick();
        pass(1500);
        YLStampcardFragment card = (YLStampcardFragment) screen(main);

        // The first scan stamps spot 0 and shows the added-stamp toast, leaving spot 1 blank.
        scan(main, card, server.baseUrl() + "/qr/c4");
        assertEquals(app.getString(R.string.message_stampcard_added_stamp), ShadowToast.getTextOfLatestToast());
        assertFalse(card.adapter.getItem(0).image.stamp._src.isEmpty()); // the spot the stand-in stamped
        assertTrue(card.adapter.getItem(1).image.stamp._src.isEmpty());

        // The second scan fills the last spot, whose link is the prize popup, so after the wait
        // the prize dialog is up and shows Free coffee.
        scan(main, card, server.baseUrl() + "/qr/c4");
        pass(2000);
        Dialog prize = ShadowDialog.getLatestDialog();
        assertTrue(prize.isShowing());
        assertTrue(texts(prize.getWindow().getDecorView(), new ArrayList<String>()).contains("Free coffee"));
        // GETs of the card feed are counted before and after closing the prize, which shows the
        // close reloads the card exactly once.
        int loads = gets("api/tab/stampcard/4");
        prize.findViewById(R.id.closeButton).performClick();
        pass(1000);
        assertFalse(prize.isShowing());
        assertEquals(loads + 1, gets("api/tab/stampcard/4"));
        assertEquals(app.getString(R.string.message_stampcard_added_stamp), ShadowToast.getTextOfLatestToast()); // no "Updated."
    }

    @Test
    public void aFullCardRefusesTheNextStampWithTheErrorDialog() throws Exception {
        // One spot and no prize. The first scan fills the card, and the second is refused with the
        // error_stamped text in a dialog.
        write("api/tab/stampcard/4.json", stampcard(1, false));
        write("qr/c4.stamp", "api/tab/stampcard/4");
        YLMainActivity main = main(tab("4", "Stamps", "stampcard"));
        main.getTabbar().getChildAt(3).findViewById(R.id.tab_button).performClick();
        pass(1500);
        YLStampcardFragment card = (YLStampcardFragment) screen(main);
        scan(main, card, server.baseUrl() + "/qr/c4");
        assertEquals(app.getString(R.string.message_stampcard_added_stamp), ShadowToast.getTextOfLatestToast());

        scan(main, card, server.baseUrl() + "/qr/c4");
        List<String> shown = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new ArrayList<String>());
        assertTrue(shown.toString(), shown.contains(app.getString(R.string.error_stamped)));
    }

    @Test
    public void heartsInPopupsAddFavoritesThatTheFavoritesTabListsAndItsHeartRemovesOneFromTheServer() throws Exception {
        write("api/tab/stampcard/4.json", stampcard(2, true));
        // The menu popup carries three hearts: latte from popup itself, muffin, and one whose id
        // query was cut away, leaving a favourite link with no id. The replace inserts the last
        // two just before the entry array closes.
        write("api/popup/menu.json", popup("Menu", "latte") .replace("]}}", ", " + heart("muffin") + ", "
                + heart("nothing").replace("?id=nothing", "") + "]}}"));
        write("api/tab/favorite/5.json", "{\"feed\": {\"id\": \"favorites\", \"title\": \"Favorites\", \"updated\": \"2020-04-01T10:00:00+0900\","
                + " \"entry\": [" + favorite("coffee") + "," + favorite("latte") + "," + favorite("muffin") + "]}}");
        YLMainActivity main = main(tab("4", "Stamps", "stampcard"), tab("5", "Favorites", "favorite"));
        main.getTabbar().getChildAt(3).findViewById(R.id.tab_button).performClick();
        pass(1500);
        ((YLStampcardFragment) screen(main)).headerLayout.performClick();
        pass(1500);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Add nothing"); // a heart without an id stores nothing
        pass(1500);
        assertTrue(screen(main) instanceof YLStampcardFragment);
        // Each round opens the header's popup afresh and taps one item's heart, so latte and
        // muffin are added one after the other.
        for (String item : new String[]{"latte", "muffin"}) {
            ((YLStampcardFragment) screen(main)).headerLayout.performClick(); // the header's link opens the menu popup
            pass(1500);
            tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Add " + item);
            pass(1500);
        }
        main.getTabbar().getChildAt(4).findViewById(R.id.tab_button).performClick();
        pass(1500);
        List<String> shown = texts(screen(main).getView(), new ArrayList<String>());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("latte", "muffin")) && !shown.contains("coffee"));

        tap(screen(main).getView(), "latte"); // its detail, with the heart in the toolbar
        pass(1500);
        ((YLFavoriteFragment) screen(main)).toolbarLayout.getChildAt(0).performClick();
        pass(1500);
        try (java.io.InputStream in = new java.net.URL(server.baseUrl() + "/api/favorite").openStream()) {
            assertEquals("{\"muffin\":true}", new String(readAll(in), StandardCharsets.UTF_8));
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the navigation bar's icon is decoded
    public void theEcTabListsTheGoodsServerGoodsAKeywordNarrowsThemAndTheDetailsHeartAddsItsFavorite() throws Exception {
        // Two goods in the goods server's file: a tee with one type, M, and a tote with none.
        // goods makes the price the id followed by 000, so they show as ¥1,000 and ¥2,000.
        write("grpc/s.json", "{\"goods\": [" + goods(1, "Cotton tee", "{\"id\": 11, \"name\": \"M\", \"value\": \"M\"}") + ","
                + goods(2, "Canvas tote", "") + "]}");
        // The goods server is a second server over the same folder, and ecTab connects it to the
        // content server. The finally stops it even when an assertion fails, because tearDown
        // stops only the content server.
        li.yapp.contentserver.GoodsServer goods = new li.yapp.contentserver.GoodsServer(folder.getRoot()).start();
        try {
            YLMainActivity main = ecTab(goods);
            List<String> shown = texts(screen(main).getView(), new ArrayList<String>());
            assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Cotton tee", "¥1,000", "Canvas tote", "¥2,000")));

            // The search icon in the navigation bar must hold a decoded bitmap. The click goes to
            // the icon's parent, which opens the search bar.
            ImageView search = main.getNavigationBarContentContainer().findViewById(R.id.icon);
            assertNotNull(((android.graphics.drawable.BitmapDrawable) search.getDrawable()).getBitmap()); // its icon, decoded
            ((View) search.getParent()).performClick(); // search
            pass(1500);
            android.widget.EditText bar = main.findViewById(R.id.search_bar);
            bar.setText("Cotton");
            ((ViewGroup) bar.getParent()).getChildAt(2).performClick(); // its Search button
            pass(2000);
            shown = texts(screen(main).getView(), new ArrayList<String>());
            // A keyword search for Cotton keeps the tee and drops the tote.
            assertTrue(shown.toString(), shown.contains("Cotton tee") && !shown.contains("Canvas tote"));

            tap(screen(main).getView(), "Cotton tee");
            pass(2000);
            View decor = main.getWindow().getDecorView();
            shown = texts(decor, new ArrayList<String>());
            // The detail shows the lower-case yomi as its title, with the price and the type M.
            // The favourite button beside that title stores the key shop:C1, C1 being the good's
            // code.
            assertTrue(shown.toString(), shown.containsAll(Arrays.asList("cotton tee", "¥1,000", "M")));
            ((View) shown(decor, "cotton tee").getParent()).findViewById(R.id.favorite).performClick();
            pass(1500);
            try (java.io.InputStream in = new java.net.URL(server.baseUrl() + "/api/favorite").openStream()) {
                assertEquals("{\"shop:C1\":true}", new String(readAll(in), StandardCharsets.UTF_8));
            }
        } finally {
            goods.stop();
        }
    }

    @Test
    @org.robolectric.annotation.Config(shadows = li.yapp.launcher.DeviceWebViewShadow.class) // a page load finishes
    public void aCategoryThenATypeNarrowTheGoodsAndBuyThenGoToCartOpensTheCartPage() throws Exception {
        // Three goods: two tops of types M and L and one bag. Each also has cart_add_url and
        // cart_url pages under static on the content server.
        write("grpc/s.json", "{\"goods\": [" + goods(1, "Cotton tee", "tops", "M") + "," + goods(2, "Linen tee", "tops", "L") + ","
                + goods(3, "Canvas tote", "bags", "") + "]}");
        li.yapp.contentserver.GoodsServer goods = new li.yapp.contentserver.GoodsServer(folder.getRoot()).start();
        try {
            YLMainActivity main = ecTab(goods);
            View decor = main.getWindow().getDecorView();
            // Each row is a filter, a value, then the goods that must show. refine.length - 2 is
            // how many good names may remain: 2 after Category tops, then 1 after Type L.
            for (String[] refine : new String[][]{{"Category", "tops", "Cotton tee", "Linen tee"}, {"Type", "L", "Linen tee"}}) {
                ((View) main.getNavigationBarContentContainer().findViewById(R.id.icon).getParent()).performClick(); // search
                pass(1500);
                tap(decor, refine[0]);
                pass(1000);
                tap(decor, refine[1]);
                pass(1000);
                ((ViewGroup) main.findViewById(R.id.search_bar).getParent()).getChildAt(2).performClick(); // its Search button
                pass(2000);
                List<String> shown = texts(screen(main).getView(), new ArrayList<String>());
                assertEquals(shown.toString(), refine.length - 2, shown.stream().filter(text -> text.endsWith(" tee") || text.equals("Canvas tote")).count());
                assertTrue(shown.toString(), shown.containsAll(Arrays.asList(refine).subList(2, refine.length)));
            }

            tap(screen(main).getView(), "Linen tee");
            pass(2000);
            tap(decor, "Add to cart"); // the hidden page adds it
            pass(1000);
            tap(decor, "Go to cart");
            Intent cart = settle(main, 1000);
            String entry = cart.getStringExtra("entry").replace("\\u003d", "=");
            // Go to cart opens the feed's cart page, custom/1, carrying the good's cart_url as its
            // url parameter.
            assertTrue(entry, entry.contains("/api/tab/custom/1?url=" + server.baseUrl() + "/static/cart.html"));
        } finally {
            goods.stop();
        }
    }

    @Test
    public void theEcSortSheetOpensOnceTheLayoutHasComeAndNotBefore() throws Exception {
        write("grpc/s.json", "{\"goods\": [" + goods(1, "Cotton tee", "") + "," + goods(2, "Canvas tote", "") + "]}");
        li.yapp.contentserver.GoodsServer goods = new li.yapp.contentserver.GoodsServer(folder.getRoot()).start();
        try {
            // No ec/4.json exists yet, so the tab has no layout. Tapping Sort then opens nothing,
            // and getLatestDialog is null because no dialog has been shown in this test at all.
            YLMainActivity main = main(tab("4", "EC", "ec").replace("ec/4", "ec/4?ec_id=s")); // no layout (ec/4.json) yet
            server.grpc(goods);
            main.getTabbar().getChildAt(3).findViewById(R.id.tab_button).performClick();
            pass(2000);
            View decor = main.getWindow().getDecorView();
            tap(decor, "Sort");
            pass(500);
            assertNull(ShadowDialog.getLatestDialog());

            write("api/tab/ec/4.json", "{\"feed\": {\"id\": \"shop\", \"title\": \"EC\", \"updated\": \"2020-04-01T10:00:00+0900\","
                    + " \"cart_url\": [{\"_href\": \"${base}/api/tab/custom/1\"}], \"entry\": []}}");
            // Once the layout is written, Reload fetches it, and Sort now opens its sheet.
            tap(decor, "Reload");
            pass(2000);
            tap(decor, "Sort");
            pass(500);
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            goods.stop();
        }
    }

    /* Main with the EC tab (4, ec_id s, its cart page custom/1) shown, its goods served by that goods server. */
    private YLMainActivity ecTab(li.yapp.contentserver.GoodsServer goods) throws Exception {
        // The layout feed must exist before the tab is tapped. Its cart_url names the cart page
        // custom/1.
        write("api/tab/ec/4.json", "{\"feed\": {\"id\": \"shop\", \"title\": \"EC\", \"updated\": \"2020-04-01T10:00:00+0900\","
                + " \"cart_url\": [{\"_href\": \"${base}/api/tab/custom/1\"}], \"entry\": []}}");
        // The replace turns the tab's link into ec/4?ec_id=s, and the id s matches the goods file
        // grpc/s.json.
        YLMainActivity main = main(tab("4", "EC", "ec").replace("ec/4", "ec/4?ec_id=s"));
        // The content server exists only once main has run startServer, so the goods server is
        // attached after main and before the tab is tapped.
        server.grpc(goods);
        main.getTabbar().getChildAt(3).findViewById(R.id.tab_button).performClick();
        pass(2000);
        return main;
    }

    /* a good of that category and type, which its cart_add_url adds to the cart at cart_url */
    private static String goods(int id, String name, String category, String type) {
        // Builds on the three-argument form by replacing its category placeholder "c" with the
        // real category plus type and cart URLs. A quoted lower-case c appears nowhere else in
        // that JSON, since the code is spelled C<id>.
        return goods(id, name, "").replace("\"c\"", "\"" + category + "\", \"type\": \"" + type + "\", \"cart_add_url\":"
                + " \"${base}/static/cart.html?add=" + id + "\", \"cart_url\": \"${base}/static/cart.html\"");
    }

    private static String goods(int id, String name, String types) {
        // The price is the id followed by 000, so id 1 costs 1000 and id 2 costs 2000. yomi is the
        // name in lower case. types is spliced into the array as given, so pass an empty string
        // for none.
        return "{\"id\": " + id + ", \"code\": \"C" + id + "\", \"name\": \"" + name + "\", \"yomi\": \"" + name.toLowerCase()
                + "\", \"category\": \"c\", \"color\": \"\", \"price\": " + id + "000, \"sale_price\": 0, \"stock\": true,"
                + " \"thumbnail\": \"\", \"types\": [" + types + "]}";
    }

    private static String stampcard(int spots, boolean prize) {
        // Every entry after the first gets a leading comma. For stampcard(2, true), spot 1 closes
        // plainly and spot 2, the last with prize set, gets the prize popup link; with prize false
        // no spot gets it.
        StringBuilder entries = new StringBuilder();
        for (int i = 1; i <= spots; i++) {
            entries.append(i > 1 ? "," : "").append("{\"id\": \"").append(i).append("\", \"image\": {\"stamp\": {\"_src\":"
                    + " \"${base}/static/stamp.png\", \"_type\": \"image/png\", \"size\": {\"width\": 8, \"height\": 8}}}")
                    .append(i < spots || !prize ? "}" : ", \"link\": [{\"_href\": \"native:/action/popup?url=${base}/api/popup/prize\","
                            + " \"_type\": \"application/json\"}]}");
        }
        // The card has three columns, a footer titled Scan that the scan helper clicks, and a
        // header whose link opens the menu popup used by the hearts test.
        return "{\"feed\": {\"id\": \"card\", \"title\": \"Card\", \"updated\": \"2020-04-01T10:00:00+0900\","
                + " \"appearance\": {\"column-number\": 3}, \"footer\": {\"title\": \"Scan\"},"
                + " \"header\": {\"title\": \"Menu\", \"summary\": \"Stamps\", \"link\": [{\"_href\":"
                + " \"native:/action/popup?url=${base}/api/popup/menu\", \"_type\": \"application/json\"}]},"
                + " \"entry\": [" + entries + "]}}";
    }

    private static String popup(String title, String item) {
        // A popup feed whose first entry repeats the title. With a non-empty item, a heart entry
        // for it follows, so popup("Free coffee", "") holds just the one entry.
        return "{\"feed\": {\"id\": \"popup\", \"title\": \"" + title + "\", \"updated\": \"2020-04-01T10:00:00+0900\","
                + " \"entry\": [{\"id\": \"p1\", \"title\": \"" + title + "\"}" + (item.isEmpty() ? "" : ", " + heart(item)) + "]}}";
    }

    private static String heart(String item) {
        // An entry titled Add <item> whose link is the favourite action with id=<item>. tap finds
        // it by that title.
        return "{\"id\": \"" + item + "\", \"title\": \"Add " + item + "\", \"link\": [{\"_href\":"
                + " \"native:/action/favorite?id=" + item + "\", \"_type\": \"application/json\"}]}";
    }

    private static String favorite(String id) {
        // A favourites entry with a toolbar heart whose link uses the same id as the entry.
        return "{\"id\": \"" + id + "\", \"title\": \"" + id + "\", \"toolbar\": [{\"content\": {\"_src\": \"${base}/static/like.png\","
                + " \"_type\": \"image/png\"}, \"link\": [{\"_href\": \"native:/action/favorite?id=" + id + "\", \"_type\": \"application/json\"}]}]}";
    }

    /* The user taps the card's footer, the code reader returns the code, and the user confirms "Add a stamp?". */
    private void scan(YLMainActivity main, YLStampcardFragment card, String code) throws Exception {
        // The footer starts the code reader for a result. The test does not run the reader; it
        // answers the request with the completion intent for the given code.
        card.footerLayout.performClick();
        ShadowActivity.IntentForResult reader = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(YLBarcodeReaderActivity.class.getName(), reader.intent.getComponent().getClassName());
        shadowOf(main).receiveResult(reader.intent, Activity.RESULT_OK, YLBarcodeReaderActivity.createCompletionIntent(code, null));
        pass(500);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        pass(3000);
    }

    /* The screen shown in the current tab. */
    private static Fragment screen(YLMainActivity main) {
        // Looks two fragment managers deep: the root fragment in R.id.content holds the tab's
        // screen in R.id.content_fragment. Without a root fragment it fails with a
        // NullPointerException.
        return main.getSupportFragmentManager().findFragmentById(R.id.content).getChildFragmentManager()
                .findFragmentById(R.id.content_fragment);
    }

    /* Taps the view that takes taps around the text shown. */
    private static void tap(View root, String text) {
        // Finds the first TextView, depth-first, with exactly that text, then climbs from it to
        // the nearest view with a click listener, itself included. A label inside a row therefore
        // clicks the row; no such text fails the test.
        for (TextView view : all(root, TextView.class, new ArrayList<TextView>())) {
            if (text.contentEquals(view.getText())) {
                View target = view;
                while (!target.hasOnClickListeners()) {
                    target = (View) target.getParent();
                }
                target.performClick();
                return;
            }
        }
        throw new AssertionError("no view shows " + text);
    }

    /* The app's clock passes with the wall clock, so delayed work runs. */
    private static void pass(long millis) throws Exception {
        // Works in 50 ms steps. Each step sleeps real time, so other threads such as network calls
        // can progress, then moves the main looper's clock 50 ms so delayed messages fall due.
        // Lengths round up to whole steps: pass(1500) makes 30 steps and pass(60) makes 2.
        for (long passed = 0; passed < millis; passed += 50) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }
    }

    /**
     * Counts GETs whose logged path equals the given one exactly. Paths are compared without a
     * leading slash or a file extension, as in api/tab/stampcard/4.
     */
    private int gets(String path) {
        int count = 0;
        for (ContentServer.Received request : server.received()) {
            count += request.method.equals("GET") && request.path.equals(path) ? 1 : 0;
        }
        return count;
    }

    /**
     * Reads one byte at a time until read returns -1. The favourites answers it reads are only a
     * few bytes long.
     */
    private static byte[] readAll(java.io.InputStream in) throws Exception {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        for (int b; (b = in.read()) >= 0; ) {
            out.write(b);
        }
        return out.toByteArray();
    }

    @Test
    public void couponListLeavesOutExpiredCouponsAndAUsedCouponComesBackUsed() throws Exception {
        // c3's expiration is in the past, so the list leaves it out. c1 runs to 2099, and c2 has
        // no expiration.
        coupons();
        YLMainActivity main = main(tab("4", "Coupons", "coupon"));
        main.getTabbar().getChildAt(3).findViewById(R.id.tab_button).performClick();
        settle(main, 1500);
        View list = main.getSupportFragmentManager().findFragmentById(R.id.content).getView();
        List<String> shown = texts(list, new ArrayList<String>());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Free coffee", "20% off lunch")));
        assertFalse(shown.toString(), shown.contains("Old coupon"));
        // Row 1 is c2. Its heart shows on as soon as it is clicked, without the looper running in
        // between.
        li.yapp.sdk.view.custom.YLLottieSwitchView heart = find(list, RecyclerView.class).getChildAt(1).findViewById(R.id.favorite);
        heart.performClick();
        assertTrue(heart.isSwitchOn()); // the heart shows on as it is tapped

        find(list, RecyclerView.class).getChildAt(0).performClick(); // the card sinks, then its detail opens
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Intent detail = settle(main, 1000);
        FragmentCouponDetailBinding binding = couponDetail(detail);
        binding.useButton.performClick(); // the confirmation
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // The second click confirms the use, which posts id=c1 to api/coupon/use.
        binding.useButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        settle(main, 1000);
        assertEquals(Arrays.asList("id=c1"), couponUses());

        binding = couponDetail(detail); // read again: the server serves it used
        // Served as used, the detail shows the Used label and the use date, and hides the coupon
        // body.
        assertEquals("Used", binding.expirationUsedLabel.getText().toString());
        assertEquals(View.VISIBLE, binding.expirationUsedDate.getVisibility());
        assertEquals(View.GONE, binding.couponContainer.getVisibility());
    }

    @Test
    public void aQrCouponIsUsedOnlyWithItsOwnCode() throws Exception {
        // c2's detail has style 66 and is used by scanning a QR code.
        FragmentCouponDetailBinding binding = couponDetail(couponIntent("c2"));
        Activity detail = (Activity) binding.getRoot().getContext();
        // The wrong code c1#shop comes first and is rejected with the invalid-QR message. The
        // right code c2#shop then posts the only use.
        for (String code : new String[]{"c1#shop", "c2#shop"}) {
            binding.useButton.performClick(); // the confirmation (once), then the code reader
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            binding.useButton.performClick();
            Intent reader = settle(detail, 500);
            assertEquals(YLBarcodeReaderActivity.class.getName(), reader.getComponent().getClassName());
            shadowOf(detail).receiveResult(reader, Activity.RESULT_OK, YLBarcodeReaderActivity.createCompletionIntent(code, null));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            settle(detail, 1000);
        }
        assertTrue(texts(detail.getWindow().getDecorView(), new ArrayList<String>())
                .contains(app.getString(R.string.coupon_detail_message_invalid_qr_error)));
        assertEquals(Arrays.asList("id=c2"), couponUses());
    }

    @Test
    public void aCountdownCouponComesBackWithItsCountdownRunning() throws Exception {
        Intent intent = couponIntent("c4");
        FragmentCouponDetailBinding binding = couponDetail(intent);
        binding.useButton.performClick(); // the confirmation
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        binding.useButton.performClick();
        settle((Activity) binding.getRoot().getContext(), 1000);
        assertEquals(Arrays.asList("id=c4"), couponUses());

        // The use starts a 120 s countdown. The pattern accepts 00:01:50 to 00:01:59, a remaining
        // time of 110 to 119 s at the second read.
        binding = couponDetail(intent); // read again: 2 minutes less the time since the use
        assertEquals(View.VISIBLE, binding.countdownContainer.getVisibility());
        String shown = texts(binding.countdownContainer, new ArrayList<String>()).toString();
        assertTrue(shown, shown.matches(".*\\b00:01:5\\d\\b.*"));
    }

    /* A coupon list (tab 4) of c1, c2 (a QR coupon) and an expired c3; the details of c1, c2 and c4 (a 2-minute countdown). */
    private void coupons() throws Exception {
        // Every coupon carries available=1. List entries add an expiration or a style, and each
        // detail feed repeats available with its own style, c4 adding countdown with a 120 s
        // limit.
        String available = coupon("available", "1");
        write("api/tab/coupon/4.json", "{\"feed\": {\"id\": \"coupons\", \"title\": \"Coupons\", \"subtitle\": \"Valid\","
                + " \"updated\": \"2020-04-01T10:00:00+0900\", \"state\": {\"used_text\": \"Used\"}, \"link\": [], \"category\": [], \"entry\": ["
                + couponEntry("c1", "Free coffee", available + "," + coupon("expiration", "2099-12-31T23:59:59+0900")) + ","
                + couponEntry("c2", "20% off lunch", available + "," + coupon("style", "4")) + ","
                + couponEntry("c3", "Old coupon", available + "," + coupon("expiration", "2020-01-01T00:00:00+0900")) + "]}}");
        String countdown = coupon("countdown", "1") + "," + coupon("countdown-limitation-sec", "120");
        for (String[] c : new String[][]{{"c1", "Free coffee", coupon("style", "2")}, {"c2", "20% off lunch", coupon("style", "66")},
                {"c4", "Happy hour", coupon("style", "2") + "," + countdown}}) {
            write("api/tab/coupon_detail/" + c[0] + ".json", "{\"feed\": {\"id\": \"" + c[0] + "\", \"title\": \"Coupons\","
                    + " \"updated\": \"2020-04-01T10:00:00+0900\", \"state\": {\"used_text\": \"Used\"}, \"link\": [],"
                    + " \"category\": [" + available + "," + c[2] + "], \"entry\": ["
                    + couponEntry(c[0] + "-head", c[1], "") + "]}}");
        }
        // Storage permissions are granted up front so that no permission request stops the coupon
        // screens.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void arTabRegistersTheFeedsImagesPlaysTheClipOfTheOneShownAndATapOpensItsLinkOnTheMainScreen() throws Exception {
        // Two 320-pixel images and a 64-pixel one, each with its own clip. Only the poster's PNG
        // bytes are kept, to be shown to the camera later.
        byte[] poster = arImage("poster", 320, 0xff1565c0);
        arImage("flyer", 320, 0xffc62828);
        arImage("badge", 64, 0xff2e7d32);
        write("api/tab/ar/4.json", "{\"feed\": {\"id\": \"ar\", \"updated\": \"2020-04-01T10:00:00+0900\", \"entry\": ["
                + arEntry("poster", "${base}/api/tab/legal/2") + "," + arEntry("flyer", "") + "," + arEntry("badge", "") + "]}}");
        YLMainActivity main = main(tab("4", "AR", "ar"));
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA);
        main.getTabbar().getChildAt(3).findViewById(R.id.tab_button).performClick();
        Intent started = settle(main, 1500);
        li.yapp.sdk.view.activity.YLARCoreActivity ar = Robolectric.buildActivity(li.yapp.sdk.view.activity.YLARCoreActivity.class, started).setup().get();
        pass(1500);
        // the badge is too small to be recognised, the others are registered
        assertEquals("These images cannot be recognised:\n\u30fbbadge.png", texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new ArrayList<String>()).get(0));
        li.yapp.sdk.view.fragment.YLARCoreAugmentedImageFragment screen = (li.yapp.sdk.view.fragment.YLARCoreAugmentedImageFragment)
                ar.getSupportFragmentManager().findFragmentById(R.id.content);
        // A GL10 whose every method does nothing and returns null, so onDrawFrame can run on the
        // test thread without a GL context.
        javax.microedition.khronos.opengles.GL10 gl = (javax.microedition.khronos.opengles.GL10) java.lang.reflect.Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] {javax.microedition.khronos.opengles.GL10.class}, (proxy, method, args) -> null);
        // With the poster's bitmap given to Session.showCamera, ten frames drawn 100 ms apart lead
        // the screen to request the poster's playlist once and the flyer's never.
        com.google.ar.core.Session.showCamera(android.graphics.BitmapFactory.decodeByteArray(poster, 0, poster.length));
        for (int frame = 0; frame < 10; frame++) { // the GL thread draws the camera's frames
            screen.onDrawFrame(gl);
            pass(100);
        }
        assertEquals(1, gets("static/poster.m3u8"));
        assertEquals(0, gets("static/flyer.m3u8"));
        long now = SystemClock.uptimeMillis();
        // A tap at (160, 240) on the surface view, down then up at the same instant. After one
        // more drawn frame the AR activity finishes, and its result makes main open the poster's
        // link.
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            screen.binding.surfaceView.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 160, 240, 0));
        }
        screen.onDrawFrame(gl);
        com.google.ar.core.Session.showCamera(null);
        assertTrue(ar.isFinishing());
        shadowOf(main).receiveResult(started, shadowOf(ar).getResultCode(), shadowOf(ar).getResultIntent());
        Intent opened = settle(main, 1500);
        assertEquals(YLFragmentBaseActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(opened.getStringExtra("entry").contains("/api/tab/legal/2"));
    }

    /* an AR feed entry: the image static/<name>.png, its clip static/<name>.m3u8, and the link a tap opens */
    private static String arEntry(String name, String link) {
        // An AR entry: its image, then the playlist link for its clip, then a JSON link that a tap
        // opens. An empty link leaves the href empty, as flyer and badge have it.
        return "{\"id\": \"" + name + "\", \"content\": {\"_src\": \"${base}/static/" + name + ".png\"}, \"link\": [{\"_href\":"
                + " \"${base}/static/" + name + ".m3u8\", \"_type\": \"application/x-mpegURL\"}, {\"_href\": \"" + link + "\", \"_type\": \"application/json\"}]}";
    }

    /* a square PNG of one colour as static/<name>.png, with a clip static/<name>.m3u8 */
    private byte[] arImage(String name, int size, int color) throws Exception {
        // Paints a square PNG in one colour, writes a playlist of a single 2 s segment beside it,
        // and returns the PNG bytes.
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(size, size, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png);
        write("static/" + name + ".m3u8", "#EXTM3U\n#EXTINF:2.0,\na.ts\n#EXT-X-ENDLIST\n");
        Files.write(new File(folder.getRoot(), "static/" + name + ".png").toPath(), png.toByteArray());
        return png.toByteArray();
    }

    /**
     * One coupon category. The scheme names the setting after coupon?, and the term holds its
     * value.
     */
    private static String coupon(String name, String term) {
        return "{\"_scheme\": \"${base}/#!/coupon?" + name + "\", \"_term\": \"" + term + "\"}";
    }

    /**
     * A coupon entry with an empty content src, the given categories, and a link to its detail
     * feed.
     */
    private static String couponEntry(String id, String title, String categories) {
        return "{\"id\": \"" + id + "\", \"title\": \"" + title + "\", \"content\": {\"_src\": \"\"}, \"category\": [" + categories
                + "], \"link\": [{\"_href\": \"${base}/api/tab/coupon_detail/" + id + "\"}]}";
    }

    /* The coupon detail's own intent, as the list starts it, with the server serving the coupons. */
    private Intent couponIntent(String id) throws Exception {
        // Writes the coupon feeds, starts a server with the default tab bar and stores it as the
        // host. It then builds the intent the list would start, with the detail URL in its entry
        // extra.
        coupons();
        YLAPIUtil.setHostToSharedPreferences(app, startServer(""));
        return new Intent(app, YLFragmentBaseActivity.class).putExtra("entry", "{\"title\": \"Coupons\", \"link\":"
                + " [{\"_href\": \"" + server.baseUrl() + "/api/tab/coupon_detail/" + id + "\"}]}");
    }

    /* The coupon detail screen as the intent opens it, once it has read its coupon. */
    private FragmentCouponDetailBinding couponDetail(Intent intent) throws Exception {
        // Builds a new detail activity on every call, so calling it again with the same intent
        // reads the coupon from the server afresh.
        YLFragmentBaseActivity detail = Robolectric.buildActivity(YLFragmentBaseActivity.class, intent).setup().get();
        settle(detail, 1500);
        return DataBindingUtil.getBinding(detail.getSupportFragmentManager().findFragmentById(R.id.content)
                .getChildFragmentManager().findFragmentById(R.id.content_fragment).getView());
    }

    /* the bodies of the coupon uses the server received */
    private List<String> couponUses() {
        // The bodies of the POSTs to api/coupon/use, in the order the server logged them.
        List<String> uses = new ArrayList<>();
        for (ContentServer.Received request : server.received()) {
            if (request.path.equals("api/coupon/use")) {
                uses.add(request.body);
            }
        }
        return uses;
    }

    @Test
    public void redirectTabShowsTheScreenOfTheLocation() throws Exception {
        // The .redirect file holds the location the tab forwards to, here legal/2, so the tab
        // shows the legal screen and its rights text.
        write("api/tab/redirect/4.redirect", "${base}/api/tab/legal/2");
        YLMainActivity main = main(tab("4", "Go", "redirect"));
        main.getTabbar().getChildAt(3).findViewById(R.id.tab_button).performClick();
        settle(main, 2000);
        Fragment root = main.getSupportFragmentManager().findFragmentById(R.id.content);
        assertTrue(root.getChildFragmentManager().findFragmentById(R.id.content_fragment) instanceof YLLegalFragment);
        assertTrue(texts(root.getView(), new ArrayList<String>()).contains("(c) Test"));
    }

    @Test
    public void pdfTabDownloadsTheFileAndLoadsTheViewerWithIt() throws Exception {
        // A minimal one-page PDF, served as guide.pdf and later compared byte for byte with the
        // downloaded copy.
        String pdf = "%PDF-1.4\n1 0 obj <</Type/Catalog/Pages 2 0 R>> endobj\n2 0 obj <</Type/Pages/Kids[3 0 R]/Count 1>> endobj\n"
                + "3 0 obj <</Type/Page/Parent 2 0 R/MediaBox[0 0 200 100]>> endobj\nxref\n0 4\n0000000000 65535 f \n"
                + "0000000009 00000 n \n0000000054 00000 n \n0000000105 00000 n \ntrailer <</Size 4/Root 1 0 R>>\nstartxref\n170\n%%EOF\n";
        write("api/tab/pdf/guide.pdf", pdf);
        String guide = "{\"id\": \"4\", \"title\": \"Guide\", \"content\": {\"_src\": \"ico.png\", \"_type\": \"image/png\"},"
                + " \"link\": [{\"_href\": \"${base}/api/tab/pdf/guide.pdf\", \"_title\": \"Guide\"}]}";
        // Two tabs that differ only in id and file. Tab 4 links to guide.pdf; tab 5 links to
        // gone.pdf, which is never written.
        YLMainActivity main = main(guide, guide.replace("\"4\"", "\"5\"").replace("guide.pdf", "gone.pdf"));
        main.getTabbar().getChildAt(3).findViewById(R.id.tab_button).performClick();
        settle(main, 2000);
        Fragment root = main.getSupportFragmentManager().findFragmentById(R.id.content);
        assertTrue(root.getChildFragmentManager().findFragmentById(R.id.content_fragment) instanceof YLPDFFragment);
        // The PDF fragment's WebView loads the asset page simpleviewer.html. Its file parameter
        // points at the download inside the app's cache directory.
        Uri viewer = Uri.parse(shadowOf(find(root.getView(), WebView.class)).getLastLoadedUrl());
        assertEquals("/android_asset/simpleviewer.html", viewer.getPath());
        // the page's PDF.js scripts lie beside it in the app's assets
        assertTrue(Arrays.asList(app.getAssets().list("")).containsAll(Arrays.asList("pdf.min.js", "pdf.worker.min.js")));
        File file = new File(Uri.parse(viewer.getQueryParameter("file")).getPath());
        assertTrue(file.getPath(), file.getPath().startsWith(app.getCacheDir().getPath()));
        assertEquals(pdf, new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));

        // a file the server doesn't hold is no PDF: no data was found
        main.getTabbar().getChildAt(4).findViewById(R.id.tab_button).performClick();
        settle(main, 2000);
        assertEquals(app.getString(R.string.no_data_found), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withAHeldAccountSignInComesFirstAndTheRightPairReachesMain() throws Exception {
        // An account held in the authentication module's shared map makes the splash send the user
        // to sign in. The finally clears the map and the signed-in user so later tests start
        // signed out.
        li.yapp.firebase.YLFirebaseAuthenticationModule.accounts.put("user@example.com", "secret");
        try {
            String base = startServer("");
            write("api/auth.json", "{\"feed\": {\"id\": \"auth\", \"title\": \"Sign in\", \"entry\": [], \"category\": [],"
                    + " \"analytics\": {\"screen-name\": \"login\", \"category\": \"auth\"}}}");
            Activity splash = splash(base, "example");
            Intent next = settle(splash, 10000);
            assertEquals(YLAuthActivity.class.getName(), next.getComponent().getClassName());
            YLAuthActivity auth = Robolectric.buildActivity(YLAuthActivity.class, next).setup().get();
            settle(auth, 1500);
            FragmentAuthBinding binding = DataBindingUtil.getBinding(
                    auth.getSupportFragmentManager().findFragmentById(R.id.login).getView());
            // after the opening animation the labelled fields and the login button stand one below another
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
            assertTrue(texts(binding.inputContainer, new ArrayList<String>()).containsAll(Arrays.asList("ID", "Password", "Login")));
            // The window y of the ID field, the password field and the login button must increase
            // in that order, and the button's bottom must stay inside the root.
            int[] id = new int[2], password = new int[2], login = new int[2];
            binding.idInput.getLocationInWindow(id);
            binding.passwordInput.getLocationInWindow(password);
            binding.loginContainer.getLocationInWindow(login);
            assertTrue(0 < id[1] && id[1] < password[1] && password[1] < login[1]
                    && login[1] + binding.loginContainer.getHeight() <= binding.getRoot().getHeight());
            binding.idInput.setText("user@example.com");
            // A wrong password shows the login error in a dialog and keeps the screen open.
            binding.passwordInput.setText("wrong");
            binding.loginContainer.performClick();
            settle(auth, 300);
            android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            assertTrue(texts(dialog.getWindow().getDecorView(), new ArrayList<String>())
                    .contains(app.getString(R.string.auth_message_login_error)));
            assertFalse(auth.isFinishing());

            dialog.dismiss();
            binding.passwordInput.setText("secret");
            binding.loginContainer.performClick();
            assertTrue(auth.isFinishing());
            // back on the splash with the result, which then reaches the main screen
            shadowOf(splash).receiveResult(next, shadowOf(auth).getResultCode(), null);
            // The splash is resumed by hand after it receives the result, as it would be when the
            // auth screen closes. That resume takes it on to main.
            androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(splash);
            next = settle(splash, 10000);
            assertEquals(YLMainActivity.class.getName(), next.getComponent().getClassName());
        } finally {
            li.yapp.firebase.YLFirebaseAuthenticationModule.accounts.clear();
            li.yapp.firebase.YLFirebaseAuthenticationModule.user = null;
        }
    }

    @Test
    public void passwordResetMailGoesOnlyToAHeldAddress() throws Exception {
        li.yapp.firebase.YLFirebaseAuthenticationModule.accounts.put("user@example.com", "secret");
        try {
            YLAPIUtil.setHostToSharedPreferences(app, startServer(""));
            YLAuthActivity auth = Robolectric.buildActivity(YLAuthActivity.class, new Intent(app, YLAuthActivity.class)).setup().get();
            FragmentAuthBinding binding = DataBindingUtil.getBinding(
                    auth.getSupportFragmentManager().findFragmentById(R.id.login).getView());
            // The forget label opens the reset form. An address not held in the accounts map shows
            // the send-mail error and no completion; a held one shows the completion.
            binding.forgetLabel.performClick();
            settle(auth, 500);
            assertEquals(View.VISIBLE, binding.forgetContainer.getVisibility());
            binding.forgetEmailInput.setText("nobody@example.com");
            binding.forgetSendMailContainer.performClick();
            settle(auth, 300);
            assertTrue(texts(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                    new ArrayList<String>()).contains(app.getString(R.string.auth_message_send_mail_error)));
            assertEquals(View.GONE, binding.sendMailCompleteContainer.getVisibility());

            binding.forgetEmailInput.setText("user@example.com");
            binding.forgetSendMailContainer.performClick();
            settle(auth, 500);
            assertEquals(View.VISIBLE, binding.sendMailCompleteContainer.getVisibility());
        } finally {
            li.yapp.firebase.YLFirebaseAuthenticationModule.accounts.clear();
        }
    }

    @Test
    public void moreTabListsItsEntriesAndPreferenceAndOpensThem() throws Exception {
        shadowOf(app).checkActivities(true); // as on a device: an activity missing from the manifest cannot start
        YLMainActivity main = main(tab("4", "Terms", "legal").replace("\"link\"",
                "\"category\": [{\"_scheme\": \"tabbar?more\", \"_term\": \"1\"}], \"link\""));
        // Written after main, so it is read only when Terms is opened from More. Its rights text,
        // (c) Terms, proves the right feed loaded.
        write("api/tab/legal/4.json", "{\"feed\": {\"id\": \"terms\", \"title\": \"Terms\","
                + " \"updated\": \"2020-04-01T10:00:00+0900\", \"rights\": \"(c) Terms\", \"entry\": []}}");
        ViewGroup tabbar = main.getTabbar();
        assertEquals(4, tabbar.getChildCount()); // Web, Legal, Other, More
        tabbar.getChildAt(3).findViewById(R.id.tab_button).performClick();
        settle(main, 1000);
        RecyclerView list = main.findViewById(R.id.list);
        // The More list holds the moved tab, then Logout, Preference and Debug log, in that order.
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
        // Index 1 of the debug endpoints, content server then production, makes the app's endpoint
        // production.
        assertEquals(YLAPIUtil.PRODUCTION, YLAPIUtil.endpoint(app));
    }

    @Test
    public void debugIconOpensTheToolsWhoseLogcatCanBeLeftAndWhoseEnterpriseListReactivatesWithThePickedCode() throws Exception {
        YLMainActivity main = main();
        // Two enterprise apps with show_start_at 1 and 2. The list puts the later one first, so
        // demo0001 is row 0.
        write("api/app/enterprise.json", "{\"feed\": {\"id\": \"apps\", \"entry\": ["
                + "{\"id\": \"example\", \"title\": \"Example\", \"summary\": \"one\", \"show_start_at\": 1},"
                + "{\"id\": \"demo0001\", \"title\": \"Demo\", \"summary\": \"two\", \"show_start_at\": 2}]}}");
        main.findViewById(R.id.debug_icon).performClick();
        Intent next = settle(main, 1000);
        assertEquals(YLDebugLogsActivity.class.getName(), next.getComponent().getClassName());
        Activity tools = Robolectric.buildActivity(YLDebugLogsActivity.class, next).setup().get();
        ListView list = find(tools.getWindow().getDecorView(), ListView.class);
        list.performItemClick(list.getChildAt(2), 2, 0); // Logcat, whose reader ends here at once
        settle(tools, 500);
        tools.onBackPressed(); // leaving it pauses it
        settle(tools, 500);
        list = find(tools.getWindow().getDecorView(), ListView.class);
        list.performItemClick(list.getChildAt(0), 0, 0); // EnterpriseList
        settle(tools, 1500);
        list = find(tools.getWindow().getDecorView(), ListView.class);
        assertEquals(Arrays.asList("demo0001 / Demo / two", "example / Example / one"), // newest first
                texts(list, new ArrayList<String>()));
        list.performItemClick(list.getChildAt(0), 0, 0);
        next = settle(tools, 1000);
        // Picking a row starts the splash with the chosen code as an extra. That splash activates
        // it, and the tab bar request carries the code.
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
        // Choosing production and pressing the button restarts at the splash. Absolute URLs then
        // use the production address, and the activation code is cleared to the empty string.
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

    @Test
    public void streamingTabPlaysTheFeedsMediaAndPausePausesIt() throws Exception {
        // The autostart category makes the player start as soon as it is ready.
        writeStreaming("api/tab/streaming/4.json", "{\"_scheme\": \"${base}/#!/streaming?autostart\", \"_term\": \"1\"}");
        YLMainActivity main = main(tab("4", "Live", "streaming"));
        main.getTabbar().getChildAt(3).findViewById(R.id.tab_button).performClick();
        settle(main, 1500);
        PlayerView view = find(main.getSupportFragmentManager().findFragmentById(R.id.content).getView(), PlayerView.class);
        Player player = view.getPlayer();
        assertTrue(server.received().stream().anyMatch(r -> r.path.equals("media/live.m3u8")));
        assertEquals(Player.STATE_READY, player.getPlaybackState());
        assertTrue(player.getPlayWhenReady());
        assertEquals(6500, player.getDuration()); // the playlist's #EXTINF sum
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Two seconds of playback read 00:02 of 00:06, the 6.5 s total shown in whole seconds.
        assertTrue(texts(view, new ArrayList<String>()).containsAll(Arrays.asList("Pause", "00:02 / 00:06")));
        // The keep-screen-on window flag is set while playing and is cleared once paused.
        assertTrue((main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);

        find(view, Button.class).performClick(); // Pause
        // The position read right after Pause must not move during the next two seconds.
        long position = player.getCurrentPosition();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(player.getPlayWhenReady());
        assertEquals(position, player.getCurrentPosition());
        assertTrue(texts(view, new ArrayList<String>()).containsAll(Arrays.asList("Play", "00:02 / 00:06")));
        assertEquals(0, main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Test
    public void videoListRowOfAStreamingEntryOpensItsPlayerWhichWaitsForPlayWithoutAutostartAndAYouTubeRowOpensItsVideo() throws Exception {
        // Feed 5 has no autostart, so its player is ready but holds play-when-ready false until
        // Play is pressed.
        writeStreaming("api/tab/streaming/5.json", "");
        write("api/tab/video/4.json", "{\"feed\": {\"id\": \"video\", \"title\": \"Videos\", \"entry\": [{\"id\": \"v1\","
                + " \"title\": \"Live\", \"link\": [{\"_href\": \"${base}/api/tab/streaming/5\"}]}, {\"id\": \"v2\","
                + " \"title\": \"Clip\", \"link\": [{\"_href\": \"https://www.youtube.com/watch?v=abcdefghijk\"}]}]}}");
        YLMainActivity main = main(tab("4", "Videos", "video"));
        main.getTabbar().getChildAt(3).findViewById(R.id.tab_button).performClick();
        settle(main, 1500);
        ListView list = find(main.getSupportFragmentManager().findFragmentById(R.id.content).getView(), ListView.class);
        list.performItemClick(list.getChildAt(2), 2, 0); // a watch link opens the YouTube app on its video
        // The watch link's v parameter becomes the data of a vnd.youtube URI.
        assertEquals("vnd.youtube:abcdefghijk", settle(main, 500).getDataString());
        list.performItemClick(list.getChildAt(1), 1, 0); // below the list's tab header
        YLFragmentBaseActivity sub = Robolectric.buildActivity(YLFragmentBaseActivity.class, settle(main, 1500)).setup().get();
        settle(sub, 1500);
        PlayerView view = find(sub.getWindow().getDecorView(), PlayerView.class);
        assertEquals(Player.STATE_READY, view.getPlayer().getPlaybackState());
        assertFalse(view.getPlayer().getPlayWhenReady());
        find(view, Button.class).performClick(); // Play
        assertTrue(view.getPlayer().getPlayWhenReady());
    }

    /* A streaming feed (with the given categories) whose entry is an HLS playlist of 4 s and 2.5 s, and that playlist. */
    private void writeStreaming(String path, String categories) throws Exception {
        write(path, "{\"feed\": {\"id\": \"live\", \"title\": \"Live\", \"category\": [" + categories + "], \"entry\": [{"
                + "\"id\": \"s1\", \"content\": {\"_src\": \"${base}/media/live.m3u8\", \"_type\": \"application/x-mpegURL\"}}]}}");
        write("media/live.m3u8", "#EXTM3U\n#EXTINF:4.0,\na.ts\n#EXTINF:2.5,\nb.ts\n#EXT-X-ENDLIST\n");
    }

    @Test
    public void productTabShowsTheProductsSwipesToTheNextAndItsCallButtonDialsTheFeedsNumber() throws Exception {
        // Two products with different telephone links. The call button must dial the one shown,
        // not the first.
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
        // A drag from the middle of the pager upward by 70% of its height, moving on to the second
        // product.
        swipe(main, products, 0.5f, 0.5f, 0, -0.7f);
        assertEquals("Scarf", binding.infoTitle.getText().toString());
        // a tap on the details' strip above the toolbar opens them over the dimmed product
        assertEquals(View.GONE, binding.modalView.getVisibility());
        // fy 0.02 with no drag is a tap on the top strip of the info view.
        swipe(main, binding.info, 0.5f, 0.02f, 0, 0);
        assertEquals(View.VISIBLE, binding.modalView.getVisibility());

        // The first toolbar cell is the call label. Its dialog lists the number, and item 0 dials
        // it.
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
        // A horizontalstripe home of three rows linking product/5, 6 and 7. Only 5 and 7 are
        // written at first, so the neighbouring product 6 cannot load yet.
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
        // Once 6.json exists, the bar's Reload loads it, and a left swipe of 70% of the width then
        // pages to Scarf.
        write("api/tab/product/6.json", "{\"feed\": {\"entry\": [" + productEntry("Scarf", "tel://2") + "]}}");
        find(bar, Button.class).performClick();
        settle(sub, 1500);

        swipe(sub, binding.viewPager, 0.5f, 0.5f, -0.7f, 0);
        assertEquals("Scarf", binding.infoTitle.getText().toString());
    }

    @Test
    public void aSilentPushFetchesTheListAPushPostsOnTheAppsChannelAndOpeningItShowsTheEntry() throws Exception {
        write("api/notification.json", "{\"feed\": {\"entry\": [" + notice("7", "Sale today", "") + "]}}");
        // main screens left open by earlier tests would take the notifier's broadcasts
        org.robolectric.util.ReflectionHelpers.setStaticField(androidx.localbroadcastmanager.content.LocalBroadcastManager.class, "mInstance", null);
        // Runs the splash until it starts main, without building main; fetched holds the
        // notification list GETs made so far.
        settle(splash(startServer(""), "example"), 10000);
        int fetched = gets("api/notification");
        // A data-only push with content-available fetches the notification list once more.
        push("content-available", "1");
        pass(1000);
        assertEquals(fetched + 1, gets("api/notification"));
        // A push with an id and a message posts a notification on a registered channel, with the
        // message as its text.
        push("id", "7", "message", "Totes -20%");
        android.app.NotificationManager manager = app.getSystemService(android.app.NotificationManager.class);
        android.app.Notification posted = shadowOf(manager).getAllNotifications().get(0);
        assertTrue(manager.getNotificationChannel(posted.getChannelId()) != null);
        assertEquals("Totes -20%", posted.extras.getString(android.app.Notification.EXTRA_TEXT));
        // The notification's content intent opens the splash. The main screen it leads to shows
        // entry 7 in a dialog, which is polled for up to 10 s.
        Intent next = settle(Robolectric.buildActivity(YLSplashActivity.class,
                shadowOf(posted.contentIntent).getSavedIntent()).setup().get(), 10000);
        Robolectric.buildActivity(YLMainActivity.class, next).setup();
        for (long end = System.currentTimeMillis() + 10000; ShadowDialog.getLatestDialog() == null && System.currentTimeMillis() < end; ) {
            pass(100);
        }
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new ArrayList<String>()).contains("Sale today"));
    }

    @Test
    @Config(shadows = {li.yapp.launcher.DeviceWebViewShadow.class, li.yapp.launcher.HostGeofencesShadow.class})
    public void aGeofenceEnterPostsTheFeedsMessageAndOnlyThenTheListShowsIt() throws Exception {
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        // Notice 2 gets a region category at geo:35.68,139.76 with u=100, and the replace turns
        // its type term from push to geofence.
        write("api/notification.json", "{\"feed\": {\"entry\": [" + notice("1", "Opening hours", "") + "," + notice("2", "Welcome",
                ", {\"_scheme\": \"${base}/ns/geofence?region\", \"_term\": \"geo:35.68,139.76;u=100\"}").replace("push", "geofence") + "]}}");
        YLMainActivity main = main(tab("4", "News", "notification"));
        main.getTabbar().getChildAt(3).findViewById(R.id.tab_button).performClick();
        settle(main, 1500);
        List<String> shown = texts(screen(main).getView(), new ArrayList<String>());
        assertTrue(shown.toString(), shown.contains("Opening hours") && !shown.contains("Welcome"));
        // Firing the geofence for notice 2 with transition 1 posts its summary, Welcome text, as a
        // notification. Only after that does a reload list Welcome.
        li.yapp.launcher.HostGeofencesShadow.fire("urn:valvania:notification:2", 1);
        assertEquals("Welcome text", shadowOf(app.getSystemService(android.app.NotificationManager.class))
                .getAllNotifications().get(0).extras.getString(android.app.Notification.EXTRA_TEXT));
        ((li.yapp.sdk.view.fragment.YLNotificationFragment) screen(main)).reloadData();
        settle(main, 1500);
        assertTrue(texts(screen(main).getView(), new ArrayList<String>()).contains("Welcome"));
    }

    private static String notice(String number, String title, String categories) {
        // The summary is the title followed by a space and text. The push type category comes
        // first, then any extra categories, which must begin with a comma.
        return "{\"id\": \"urn:valvania:notification:" + number + "\", \"title\": \"" + title + "\", \"summary\": \"" + title
                + " text\", \"updated\": \"2020-04-01T09:00:00+0900\", \"category\": [{\"_scheme\": \"${base}/ns/notification?type\","
                + " \"_term\": \"push\"}" + categories + "]}";
    }

    private void push(String... data) {
        // data holds key, value pairs in turn, and each pair becomes an extra on the RECEIVE
        // intent. The service is created and given that intent as start command 1.
        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE", null, app, li.yapp.sdk.service.YLFirebaseMessagingService.class);
        for (int i = 0; i < data.length; i += 2) {
            push.putExtra(data[i], data[i + 1]);
        }
        Robolectric.buildService(li.yapp.sdk.service.YLFirebaseMessagingService.class, push).create().startCommand(0, 1);
    }

    private static String productEntry(String title, String tel) {
        // Two links, the telephone one and a purchase one to custom/1, each carrying the label the
        // toolbar shows.
        return "{\"id\": \"" + title + "\", \"title\": \"" + title + "\", \"summary\": \"About " + title + "\","
                + " \"content\": {\"_src\": \"${base}/" + title + ".png\", \"_type\": \"image/png\"},"
                + " \"link\": [{\"_href\": \"" + tel + "\", \"_title\": \"電話する\"},"
                + " {\"_href\": \"${base}/api/tab/custom/1\", \"_title\": \"購入する\"}]}";
    }

    /* A finger lands on the view at (fx, fy) of its size and drags by (dx, dy) of its size; then the app's clock runs 1 s. */
    private static void swipe(Activity activity, View view, float fx, float fy, float dx, float dy) {
        // Example: a view at window (0, 200) of 1000 x 1000 with fx = fy = 0.5 and dy = -0.7
        // starts at (500, 700). It moves 70 px up in each of ten 16 ms frames to (500, 0), where
        // the finger lifts. Events go through the decor view, so parents can intercept them.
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

    @Test
    public void navigationBarShowsTheTitleOfTheTabAndOfTheSubScreenAboveItsContent() throws Exception {
        YLMainActivity main = main();
        // The bar first shows the tab's title, then Legal after the tab change, then in the
        // sub-screen the row's title. There the content starts exactly at the bar's bottom edge.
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
        // Written after the server started. The download listener is then called with that URL, as
        // if the page had begun a download.
        write("doc.pdf", "%PDF-1.0");
        Fragment root = main.getSupportFragmentManager().findFragmentById(R.id.content);
        WebView web = find(root.getView(), WebView.class);
        // the web page downloads a PDF: the tab shows it over the page
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("pdf", "application/pdf");
        shadowOf(web).getDownloadListener().onDownloadStart(server.baseUrl() + "/doc.pdf", "", "", "application/pdf", 8);
        // Polls for up to 5 s while the PDF is fetched and its screen pushed over the page.
        long end = System.currentTimeMillis() + 5000;
        while (!(root.getChildFragmentManager().findFragmentById(R.id.content_fragment) instanceof YLPDFFragment)
                && System.currentTimeMillis() < end) {
            settle(main, 100);
        }
        assertTrue(root.getChildFragmentManager().findFragmentById(R.id.content_fragment) instanceof YLPDFFragment);

        // The first back pops the pushed PDF screen back to the page; only the second back
        // finishes main.
        main.onBackPressed();
        settle(main, 200);
        assertTrue(root.getChildFragmentManager().findFragmentById(R.id.content_fragment) instanceof YLCustomDetailFragment);
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void errorBarLiesInTheTabsScreenAboveTheTabBar() throws Exception {
        // Tab 4's legal feed is never written, so loading fails and the error bar shows. Its
        // parent is the screen's own snackbar base layout.
        YLMainActivity main = main(tab("4", "Gone", "legal"));
        main.getTabbar().getChildAt(3).findViewById(R.id.tab_button).performClick();
        settle(main, 1500);
        Snackbar.SnackbarLayout bar = find(main.getWindow().getDecorView(), Snackbar.SnackbarLayout.class);
        View root = main.getSupportFragmentManager().findFragmentById(R.id.content).getView();
        assertEquals(root.findViewById(R.id.snack_bar_base_layout), bar.getParent());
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
        // The page on screen is the child whose left edge equals the pager's scroll offset.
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

    @Test
    public void scrollMenuTitleShowsItsScreenAndTheStripStaysAfterLeavingTheTab() throws Exception {
        // Both items get the same title and highlight colours.
        String colors = appearance("${base}/#!/appearance?", "title-color", "#333333") + ","
                + appearance("${base}/#!/appearance?", "highlight-color", "#007AFF");
        write("api/tab/scrollmenu/4.json", "{\"feed\": {\"id\": \"menu\", \"title\": \"Menu\", \"category\": ["
                + appearance("http://yapp.li/#!/appearance?", "height", "40") + ","
                + appearance("http://yapp.li/#!/appearance?", "radius", "0") + ","
                + appearance("http://yapp.li/#!/appearance?", "text-font-size", "14") + ","
                + appearance("http://yapp.li/#!/appearance?", "style", "0") + "], \"entry\": ["
                + "{\"id\": \"m1\", \"title\": \"Page\", \"content\": {\"_src\": \"\"}, \"category\": [" + colors + "],"
                + " \"link\": [{\"_href\": \"${base}/api/tab/custom/1\"}]},"
                + "{\"id\": \"m2\", \"title\": \"Rules\", \"content\": {\"_src\": \"\"}, \"category\": [" + colors + "],"
                + " \"link\": [{\"_href\": \"${base}/api/tab/legal/2\"}]}]}}");
        YLMainActivity main = main(tab("4", "Menu", "scrollmenu"));
        main.getTabbar().getChildAt(3).findViewById(R.id.tab_button).performClick();
        settle(main, 1500);
        View rules = null; // the title that takes taps
        // Of the Rules texts in the strip, the one whose parent takes clicks is the one tapped; if
        // several qualify, the last found wins.
        for (TextView title : all(main.getTrackScroller(), TextView.class, new ArrayList<TextView>())) {
            if ("Rules".contentEquals(title.getText()) && ((View) title.getParent()).hasOnClickListeners()) {
                rules = (View) title.getParent();
            }
        }
        rules.performClick();
        settle(main, 1500);
        View menu = main.getSupportFragmentManager().findFragmentById(R.id.content).getView();
        // Tapping Rules selects pager item 1 and shows the legal screen's (c) Test.
        assertEquals(1, find(menu, ViewPager.class).getCurrentItem());
        assertTrue(texts(menu, new ArrayList<String>()).contains("(c) Test"));

        // After leaving for tab 0 and coming back, the strip must show again with both titles.
        main.getTabbar().getChildAt(0).findViewById(R.id.tab_button).performClick();
        settle(main, 1000);
        main.getTabbar().getChildAt(3).findViewById(R.id.tab_button).performClick();
        settle(main, 1500);
        assertTrue(main.getTrackScroller().isShown());
        assertTrue(texts(main.getTrackScroller(), new ArrayList<String>()).containsAll(Arrays.asList("Page", "Rules")));
    }

    @Test
    @Config(shadows = {li.yapp.launcher.DeviceWebViewShadow.class, li.yapp.launcher.HostServicesShadow.class,
            li.yapp.launcher.HostMediaSessionShadow.class, li.yapp.launcher.HostMediaSessionShadow.Controller.class,
            li.yapp.launcher.HostMediaSessionShadow.Controls.class})
    public void musicTabListsTheAlbumsTracksPlaysTheFirstAndNextMovesToTheSecond() throws Exception {
        YLMainActivity main = musicTab();
        li.yapp.sdk.databinding.FragmentMusicListToPlayerBinding player = musicChild(main);
        assertEquals(2, player.musicList.getAdapter().getItemCount());
        assertTrue(texts(player.musicList, new ArrayList<String>()).containsAll(Arrays.asList("One", "Two")));
        List<String> tracked = new ArrayList<>(); // the list that shows is tracked as the list
        // Each analytics message is cut at its first comma, so only the screen part is compared.
        for (ShadowLog.LogItem log : ShadowLog.getLogsForTag("YLAnalytics")) tracked.add(log.msg.replaceAll(",.*", ""));
        assertTrue(tracked.toString(), tracked.contains("[sendScreenTracking] screen=music_list"));
        assertFalse(tracked.toString(), tracked.contains("[sendScreenTracking] screen=music_player"));

        // a tap on the first track opens the player, which plays it for the playlist's duration
        player.musicList.findViewHolderForAdapterPosition(0).itemView.performClick();
        settle(main, 1500);
        li.yapp.sdk.model.data.YLMusicCell.PlayState playing = li.yapp.sdk.model.data.YLMusicCell.PlayState.Play;
        assertEquals(playing, main.getMusicFragment().getCurrentCell().getPlayState().getValue());
        assertEquals(R.id.player, player.motionLayout.getCurrentState());
        assertEquals("One", player.musicTitleText.getText().toString());
        // The seek bar's max is the track's length in milliseconds: one 60 s segment gives 60000.
        assertEquals(60000, player.playerSeekBar.getMax());

        player.playerSkipButton.performClick();
        settle(main, 1500);
        assertEquals("Two", player.musicTitleText.getText().toString());
        assertEquals(playing, main.getMusicFragment().getCurrentCell().getPlayState().getValue());
    }

    @Test
    @Config(shadows = {li.yapp.launcher.DeviceWebViewShadow.class, li.yapp.launcher.HostServicesShadow.class,
            li.yapp.launcher.HostMediaSessionShadow.class, li.yapp.launcher.HostMediaSessionShadow.Controller.class,
            li.yapp.launcher.HostMediaSessionShadow.Controls.class})
    public void theAlbumListHidesTheTabBarAndItsBarButtonCollapsesItIntoTheBarAboveTheTabBar() throws Exception {
        YLMainActivity main = musicTab();
        View tabBar = main.findViewById(R.id.bottom_container);
        // A positive translation means the album list has pushed the tab bar down out of its
        // place.
        assertTrue(tabBar.getTranslationY() > 0);
        li.yapp.sdk.databinding.FragmentMusicListToPlayerBinding list = musicChild(main);
        list.playerBarButton.performClick();
        // the display draws frames while the clock passes: the transition runs, timed by the wall clock as MotionLayout does
        for (long end = System.currentTimeMillis() + 3000; System.currentTimeMillis() < end
                && !(musicChild(main) instanceof li.yapp.sdk.databinding.FragmentMusicPlayerToListBinding); ) {
            // Each step draws the decor view into a 4x4 bitmap so a frame pass runs. The loop ends
            // once the child binding has become the player-to-list layout, or after 3 s.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            main.getWindow().getDecorView().draw(new android.graphics.Canvas(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)));
        }
        li.yapp.sdk.databinding.FragmentMusicPlayerToListBinding bar = musicChild(main);
        assertEquals(R.id.player_bar, bar.motionLayout.getCurrentState());
        assertEquals(0f, tabBar.getTranslationY(), 0f);
    }

    /* The main screen with the music tab (an album of two tracks) tapped. */
    private YLMainActivity musicTab() throws Exception {
        // An album of two tracks, 60 s and 30 s, each given its own playlist by track.
        write("api/tab/music/4.json", "{\"feed\": {\"id\": \"a1\", \"title\": \"Album\", \"author\": [{\"name\": \"Band\"}],"
                + " \"entry\": [" + track("One", 60) + "," + track("Two", 30) + "]}}");
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE); // granted before: no request
        YLMainActivity main = main(tab("4", "Music", "music"));
        main.getTabbar().getChildAt(3).findViewById(R.id.tab_button).performClick();
        settle(main, 1500);
        return main;
    }

    private static <T extends androidx.databinding.ViewDataBinding> T musicChild(YLMainActivity main) {
        // The binding type is chosen by the caller; a wrong one fails with a ClassCastException
        // where the result is assigned.
        return DataBindingUtil.getBinding(
                main.getMusicFragment().getChildFragmentManager().findFragmentById(R.id.container).getView());
    }

    private String track(String title, int seconds) throws Exception {
        // One segment of the given length, so the player's duration equals the seconds given.
        write("media/" + title + ".m3u8", "#EXTM3U\n#EXTINF:" + seconds + ".0,\na.aac\n#EXT-X-ENDLIST\n");
        return "{\"id\": \"" + title + "\", \"title\": \"" + title + "\","
                + " \"link\": [{\"_href\": \"${base}/media/" + title + ".m3u8\", \"_type\": \"audio/x-mpegurl\"}]}";
    }

    private static String appearance(String prefix, String name, String value) {
        // One appearance category: the scheme is the prefix followed by the setting's name, and
        // the term holds its value.
        return "{\"_scheme\": \"" + prefix + name + "\", \"_term\": \"" + value + "\"}";
    }

    private static String homeEntry(String id, String href) {
        // Images point at port 9 of the local host rather than the test server; the link goes to
        // api/tab/<href>.
        return "{\"id\": \"" + id + "\", \"title\": \"" + id + "\", \"content\": {\"_src\": \"http://127.0.0.1:9/" + id
                + ".png\", \"_type\": \"image/png\"}, \"link\": [{\"_href\": \"${base}/api/tab/" + href + "\"}]}";
    }

    @Test
    public void photoGridShowsTheFeedsPhotosAndATapOpensThePagerOnItWhereASwipeShowsTheNext() throws Exception {
        // Index 1 opens on p2. A swipe from 90% to 10% of the width moves on to p3.
        ViewPager pager = photoPager(1); // the second photo
        TextView title = ((View) pager.getParent()).findViewById(R.id.info_title);
        assertEquals("p2", title.getText().toString());
        swipe(pager, 0.9f, 0.1f);
        assertEquals("p3", title.getText().toString());
    }

    @Test
    public void swipingRightPastTheFirstPhotoWrapsAroundWhileTheFingerIsStillDown() throws Exception {
        ViewPager pager = photoPager(0);
        // a swipe longer than a page lands on the last photo of the pager's first copy of the entries before the finger
        // leaves: the pager moves to that photo of the middle copy, and starts no fake drag while the real one lasts
        swipe(pager, 0.05f, 1.5f);
        // Three photos in three copies make items 0 to 8, the middle copy being 3 to 5. Dragging
        // right across 145% of the width from the first photo reaches item 2, and the pager moves
        // to its middle-copy twin, item 5.
        assertEquals(5, pager.getCurrentItem());
    }

    /* Taps the photo at index in the grid of a photo tab of three photos; the pager it opens. */
    private ViewPager photoPager(int index) throws Exception {
        write("api/tab/photo/4.json", "{\"feed\": {\"id\": \"photo\", \"title\": \"Photos\", \"category\": [], \"entry\": ["
                + photoEntry("p1") + "," + photoEntry("p2") + "," + photoEntry("p3") + "]}}");
        YLMainActivity main = main(tab("4", "Photos", "photo"));
        main.getTabbar().getChildAt(3).findViewById(R.id.tab_button).performClick();
        settle(main, 1500);
        ListView grid = find(main.getSupportFragmentManager().findFragmentById(R.id.content).getView(), ListView.class);
        // Three photos fit in one grid row, so the adapter counts a single row and photo_2 is
        // visible.
        assertEquals(1, grid.getAdapter().getCount()); // a row of three
        assertEquals(View.VISIBLE, grid.getChildAt(0).findViewById(R.id.photo_2).getVisibility());
        // Only indexes 0 and 1 are meant: 0 taps photo_0, and any other value taps photo_1.
        grid.getChildAt(0).findViewById(index == 0 ? R.id.photo_0 : R.id.photo_1).performClick();
        YLFragmentBaseActivity sub = Robolectric.buildActivity(YLFragmentBaseActivity.class, settle(main, 1500)).setup().get();
        settle(sub, 1000);
        return find(sub.getWindow().getDecorView(), ViewPager.class);
    }

    private static String photoEntry(String id) {
        return "{\"id\": \"" + id + "\", \"title\": \"" + id + "\", \"content\": {\"_src\": \"http://127.0.0.1:9/" + id + ".png\"},"
                + " \"link\": [{\"_href\": \"${base}/api/tab/photo_detail/" + id + ".png\", \"_type\": \"image/png\"}]}";
    }

    /* A finger drawn across the view from and to those parts of its width, then the frames that settle its scroll. */
    private static void swipe(View view, float from, float to) {
        long t = SystemClock.uptimeMillis();
        // Eleven events 10 ms apart at half height: down at i = 0, moves for 1 to 9, up at 10,
        // with x = width * (from + (to - from) * i / 10). For width 1000 and 0.9 to 0.1, x runs
        // 900, 820, ... 100.
        for (int i = 0; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, i == 0 ? MotionEvent.ACTION_DOWN : i < 10 ? MotionEvent.ACTION_MOVE
                    : MotionEvent.ACTION_UP, view.getWidth() * (from + (to - from) * i / 10), view.getHeight() / 2f, 0));
        }
        // Twenty 50 ms clock steps, each followed by computeScroll, let the pager's settling
        // scroll finish.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            view.computeScroll();
        }
    }

    /* Serves a tab bar of Web, Legal, Other (a type no screen handles) and the given tabs (tab(...) entries). */
    private String startServer(String links, String... tabs) throws Exception {
        // links goes into the tab bar feed's link array, and the given tabs follow the three fixed
        // ones, so extra tabs take bar indexes 3 and up.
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
        // A tab entry whose link is api/tab/<type>/<id>, so the type is what the router reads to
        // pick the screen.
        return "{\"id\": \"" + id + "\", \"title\": \"" + title + "\", \"content\": {\"_src\": \"ico.png\", \"_type\": \"image/png\"},"
                + " \"link\": [{\"_href\": \"${base}/api/tab/" + type + "/" + id + "\", \"_title\": \"" + title + "\"}]}";
    }

    private void write(String path, String text) throws Exception {
        // Creates parent folders and replaces any file already there with the UTF-8 text.
        File file = new File(folder.getRoot(), path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    /* The main screen as the splash starts it after activation. */
    private YLMainActivity main(String... tabs) throws Exception {
        // Launches with the code example and a server for these tabs. It fails unless the splash
        // starts main within 10 s, then builds main from that intent.
        Intent next = settle(splash(startServer("", tabs), "example"), 10000);
        assertEquals(YLMainActivity.class.getName(), next.getComponent().getClassName());
        YLMainActivity main = Robolectric.buildActivity(YLMainActivity.class, next).setup().get();
        settle(main, 1500);
        return main;
    }

    /* Opens the splash with the deep link <app_scheme>://open?code=&host=, as AppLauncher does. */
    private Activity splash(String base, String code) {
        // Binding to the beacon service is answered with the binder of a set-up service instance,
        // so the splash's bindService gets a connection.
        Intent beacon = new Intent(app, YLBeaconService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(beacon.getComponent(),
                Robolectric.setupService(YLBeaconService.class).onBind(beacon));
        // appendQueryParameter encodes the host URL, so its colon and slashes stay inside the
        // query value.
        Uri uri = Uri.parse(app.getString(R.string.app_scheme) + "://open").buildUpon()
                .appendQueryParameter("code", code).appendQueryParameter("host", base).build();
        return Robolectric.buildActivity(YLSplashActivity.class,
                new Intent(Intent.ACTION_VIEW, uri, app, YLSplashActivity.class)).setup().get();
    }

    /* Idles the main looper until the activity (or the app) starts another activity, or the time is up. */
    private Intent settle(Activity activity, long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            // Each round idles the main looper and takes the next started intent, from the
            // application first and then from the activity; each intent is taken only once. After
            // the time is up it returns null.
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
        // Depth-first, checking the view itself first. Returns the first match, or null if none.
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

    private static <T extends View> List<T> all(View view, Class<T> type, List<T> out) {
        // Same order as find, but collects every match into out and returns it.
        if (type.isInstance(view)) {
            out.add(type.cast(view));
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all(((ViewGroup) view).getChildAt(i), type, out);
        }
        return out;
    }

    private static List<String> texts(View view, List<String> out) {
        // Collects every non-empty text depth-first, edit fields and buttons included. Assertions
        // that compare whole lists depend on that order.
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
