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
import android.webkit.MimeTypeMap;
import android.webkit.WebView;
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
import li.yapp.sdk.databinding.FragmentAuthBinding;
import li.yapp.sdk.databinding.FragmentCouponDetailBinding;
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
    public void couponListLeavesOutExpiredCouponsAndAUsedCouponComesBackUsed() throws Exception {
        coupons();
        YLMainActivity main = main(tab("4", "Coupons", "coupon"));
        main.getTabbar().getChildAt(3).findViewById(R.id.tab_button).performClick();
        settle(main, 1500);
        View list = main.getSupportFragmentManager().findFragmentById(R.id.content).getView();
        List<String> shown = texts(list, new ArrayList<String>());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Free coffee", "20% off lunch")));
        assertFalse(shown.toString(), shown.contains("Old coupon"));

        find(list, RecyclerView.class).getChildAt(0).performClick(); // the card sinks, then its detail opens
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Intent detail = settle(main, 1000);
        FragmentCouponDetailBinding binding = couponDetail(detail);
        binding.useButton.performClick(); // the confirmation
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        binding.useButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        settle(main, 1000);
        assertEquals(Arrays.asList("id=c1"), couponUses());

        binding = couponDetail(detail); // read again: the server serves it used
        assertEquals("Used", binding.expirationUsedLabel.getText().toString());
        assertEquals(View.VISIBLE, binding.expirationUsedDate.getVisibility());
        assertEquals(View.GONE, binding.couponContainer.getVisibility());
    }

    @Test
    public void aQrCouponIsUsedOnlyWithItsOwnCode() throws Exception {
        FragmentCouponDetailBinding binding = couponDetail(couponIntent("c2"));
        Activity detail = (Activity) binding.getRoot().getContext();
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

        binding = couponDetail(intent); // read again: 2 minutes less the time since the use
        assertEquals(View.VISIBLE, binding.countdownContainer.getVisibility());
        String shown = texts(binding.countdownContainer, new ArrayList<String>()).toString();
        assertTrue(shown, shown.matches(".*\\b00:01:5\\d\\b.*"));
    }

    /* A coupon list (tab 4) of c1, c2 (a QR coupon) and an expired c3; the details of c1, c2 and c4 (a 2-minute countdown). */
    private void coupons() throws Exception {
        String available = coupon("available", "1");
        write("api/tab/coupon/4.json", "{\"feed\": {\"id\": \"coupons\", \"title\": \"Coupons\", \"subtitle\": \"Valid\","
                + " \"updated\": \"2020-04-01T10:00:00+0900\", \"state\": {\"used_text\": \"Used\"}, \"link\": [], \"category\": [], \"entry\": ["
                + couponEntry("c1", "Free coffee", available + "," + coupon("expiration", "2099-12-31T23:59:59+0900")) + ","
                + couponEntry("c2", "20% off lunch", available) + ","
                + couponEntry("c3", "Old coupon", available + "," + coupon("expiration", "2020-01-01T00:00:00+0900")) + "]}}");
        String countdown = coupon("countdown", "1") + "," + coupon("countdown-limitation-sec", "120");
        for (String[] c : new String[][]{{"c1", "Free coffee", coupon("style", "2")}, {"c2", "20% off lunch", coupon("style", "66")},
                {"c4", "Happy hour", coupon("style", "2") + "," + countdown}}) {
            write("api/tab/coupon_detail/" + c[0] + ".json", "{\"feed\": {\"id\": \"" + c[0] + "\", \"title\": \"Coupons\","
                    + " \"updated\": \"2020-04-01T10:00:00+0900\", \"state\": {\"used_text\": \"Used\"}, \"link\": [],"
                    + " \"category\": [" + available + "," + c[2] + "], \"entry\": ["
                    + couponEntry(c[0] + "-head", c[1], "") + "]}}");
        }
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static String coupon(String name, String term) {
        return "{\"_scheme\": \"${base}/#!/coupon?" + name + "\", \"_term\": \"" + term + "\"}";
    }

    private static String couponEntry(String id, String title, String categories) {
        return "{\"id\": \"" + id + "\", \"title\": \"" + title + "\", \"content\": {\"_src\": \"\"}, \"category\": [" + categories
                + "], \"link\": [{\"_href\": \"${base}/api/tab/coupon_detail/" + id + "\"}]}";
    }

    /* The coupon detail's own intent, as the list starts it, with the server serving the coupons. */
    private Intent couponIntent(String id) throws Exception {
        coupons();
        YLAPIUtil.setHostToSharedPreferences(app, startServer(""));
        return new Intent(app, YLFragmentBaseActivity.class).putExtra("entry", "{\"title\": \"Coupons\", \"link\":"
                + " [{\"_href\": \"" + server.baseUrl() + "/api/tab/coupon_detail/" + id + "\"}]}");
    }

    /* The coupon detail screen as the intent opens it, once it has read its coupon. */
    private FragmentCouponDetailBinding couponDetail(Intent intent) throws Exception {
        YLFragmentBaseActivity detail = Robolectric.buildActivity(YLFragmentBaseActivity.class, intent).setup().get();
        settle(detail, 1500);
        return DataBindingUtil.getBinding(detail.getSupportFragmentManager().findFragmentById(R.id.content)
                .getChildFragmentManager().findFragmentById(R.id.content_fragment).getView());
    }

    /* the bodies of the coupon uses the server received */
    private List<String> couponUses() {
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
        String pdf = "%PDF-1.4\n1 0 obj <</Type/Catalog/Pages 2 0 R>> endobj\n2 0 obj <</Type/Pages/Kids[3 0 R]/Count 1>> endobj\n"
                + "3 0 obj <</Type/Page/Parent 2 0 R/MediaBox[0 0 200 100]>> endobj\nxref\n0 4\n0000000000 65535 f \n"
                + "0000000009 00000 n \n0000000054 00000 n \n0000000105 00000 n \ntrailer <</Size 4/Root 1 0 R>>\nstartxref\n170\n%%EOF\n";
        write("api/tab/pdf/guide.pdf", pdf);
        YLMainActivity main = main("{\"id\": \"4\", \"title\": \"Guide\", \"content\": {\"_src\": \"ico.png\", \"_type\": \"image/png\"},"
                + " \"link\": [{\"_href\": \"${base}/api/tab/pdf/guide.pdf\", \"_title\": \"Guide\"}]}");
        main.getTabbar().getChildAt(3).findViewById(R.id.tab_button).performClick();
        settle(main, 2000);
        Fragment root = main.getSupportFragmentManager().findFragmentById(R.id.content);
        assertTrue(root.getChildFragmentManager().findFragmentById(R.id.content_fragment) instanceof YLPDFFragment);
        Uri viewer = Uri.parse(shadowOf(find(root.getView(), WebView.class)).getLastLoadedUrl());
        assertEquals("/android_asset/simpleviewer.html", viewer.getPath());
        File file = new File(Uri.parse(viewer.getQueryParameter("file")).getPath());
        assertTrue(file.getPath(), file.getPath().startsWith(app.getCacheDir().getPath()));
        assertEquals(pdf, new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void withAHeldAccountSignInComesFirstAndTheRightPairReachesMain() throws Exception {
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
            int[] id = new int[2], password = new int[2], login = new int[2];
            binding.idInput.getLocationInWindow(id);
            binding.passwordInput.getLocationInWindow(password);
            binding.loginContainer.getLocationInWindow(login);
            assertTrue(0 < id[1] && id[1] < password[1] && password[1] < login[1]
                    && login[1] + binding.loginContainer.getHeight() <= binding.getRoot().getHeight());
            binding.idInput.setText("user@example.com");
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

    @Test
    public void scrollMenuTitleShowsItsScreenAndTheStripStaysAfterLeavingTheTab() throws Exception {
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
        for (TextView title : all(main.getTrackScroller(), TextView.class, new ArrayList<TextView>())) {
            if ("Rules".contentEquals(title.getText()) && ((View) title.getParent()).hasOnClickListeners()) {
                rules = (View) title.getParent();
            }
        }
        rules.performClick();
        settle(main, 1500);
        View menu = main.getSupportFragmentManager().findFragmentById(R.id.content).getView();
        assertEquals(1, find(menu, ViewPager.class).getCurrentItem());
        assertTrue(texts(menu, new ArrayList<String>()).contains("(c) Test"));

        main.getTabbar().getChildAt(0).findViewById(R.id.tab_button).performClick();
        settle(main, 1000);
        main.getTabbar().getChildAt(3).findViewById(R.id.tab_button).performClick();
        settle(main, 1500);
        assertTrue(main.getTrackScroller().isShown());
        assertTrue(texts(main.getTrackScroller(), new ArrayList<String>()).containsAll(Arrays.asList("Page", "Rules")));
    }

    private static String appearance(String prefix, String name, String value) {
        return "{\"_scheme\": \"" + prefix + name + "\", \"_term\": \"" + value + "\"}";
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

    private static <T extends View> List<T> all(View view, Class<T> type, List<T> out) {
        if (type.isInstance(view)) {
            out.add(type.cast(view));
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all(((ViewGroup) view).getChildAt(i), type, out);
        }
        return out;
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
