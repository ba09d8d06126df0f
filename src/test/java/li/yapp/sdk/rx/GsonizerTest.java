/*
 * Robolectric tests that pass hand-built OkHttp responses carrying a tab-bar JSON feed through
 * Gsonizer and check the YLTabbarJSON it returns. response wraps a JSON string as a reply, and
 * tabbarFeed builds a three-entry feed whose category schemes carry the app endpoint's host. One
 * test reads a dated feed and checks its date, links, tabs and categories. The other leaves
 * members out and checks which nulls and false answers come back. Firebase instances are cleared
 * after each test.
 */
package li.yapp.sdk.rx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import java.text.SimpleDateFormat;
import java.util.Locale;

import li.yapp.sdk.model.gson.fragmented.YLTabbarJSON;
import li.yapp.sdk.util.YLAPIUtil;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import com.google.firebase.FirebaseApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/*
 * The tab-bar feed (api/tabbar, Atom-style JSON) through the app's own Gsonizer.
 * YLTabbarJSON itself needs the main screen's classes (YLEntry -> YLImageUtil -> YLGlideSupport -> YLWindowUtil
 * -> YLMainActivity); until they are in the build the feed is read through YLTabbarJSON, the same Atom feed classes.
 */
@RunWith(RobolectricTestRunner.class)
public class GsonizerTest {

    /* YLApplication sets Firebase up at each start; in one test JVM the app starts once a test */
    @After
    public void clearFirebase() {
        FirebaseApp.clearInstancesForTest();
    }

    /**
     * The Robolectric application context. Both the endpoint host in tabbarFeed and the category
     * lookups in the tests read it.
     */
    private final Context context = ApplicationProvider.getApplicationContext();

    /**
     * Gsonizer.apply takes a whole Response, so the JSON is wrapped as the body of a 200 HTTP/1.1
     * reply to a request for api/tabbar.
     */
    private Response response(String json) {
        return new Response.Builder()
                .request(new Request.Builder().url("http://127.0.0.1/api/tabbar").build())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(MediaType.get("application/json"), json))
                .build();
    }

    /**
     * Entry 1, News, has a JSON link and a navigation-bar category. Entry 2, Web, has an HTML link
     * and a text-colour appearance category. Entry 3, Logo, has only a PNG link. updated is pasted
     * in as written, so it must be empty or a complete member that ends with a comma.
     */
    private String tabbarFeed(String updated) {
        // Schemes are built from the host of YLAPIUtil.endpoint followed by /#!/. The lookups
        // below then name only the part after that prefix, such as navigationbar?right.
        String ns = "http://" + YLAPIUtil.endpoint(context).getHost() + "/#!/";
        return "{\"feed\":{\"id\":\"tabbar\",\"title\":\"Demo\"," + updated
                + "\"link\":[{\"_href\":\"http://127.0.0.1/api/welcome\",\"_type\":\"application/json\",\"_rel\":\"welcome\"}],"
                + "\"entry\":["
                + "{\"id\":\"1\",\"title\":\"News\",\"link\":[{\"_href\":\"http://127.0.0.1/api/news\",\"_type\":\"application/json\"}],"
                + "\"category\":[{\"_scheme\":\"" + ns + "navigationbar?right\",\"_term\":\"1\"}]},"
                + "{\"id\":\"2\",\"title\":\"Web\",\"link\":[{\"_href\":\"http://127.0.0.1/page.html\",\"_type\":\"text/html\"}],"
                + "\"category\":[{\"_scheme\":\"" + ns + "appearance?text-color\",\"_term\":\"#ff0000\"}]},"
                + "{\"id\":\"3\",\"title\":\"Logo\",\"link\":[{\"_href\":\"http://127.0.0.1/logo.png\",\"_type\":\"image/png\"}]}"
                + "]}}";
    }

    @Test
    public void tabbarFeedComesOutWithTabsLinksAndCategories() throws Exception {
        Response response = response(tabbarFeed("\"updated\":\"2020-04-01T10:00:00+0900\","));
        YLTabbarJSON json = new Gsonizer<>(YLTabbarJSON.class).apply(response);

        // 10:00 at +0900 is 01:00 at +0000. Comparing against that instant keeps the check
        // independent of the JVM's time zone.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ssZ", Locale.US).parse("2020-04-01 01:00:00+0000"),
                json.feed.updated);
        // Only News carries the navigationbar?right category, so it is the right-button entry.
        // assertSame demands the very object held in the entry list.
        assertSame(json.feed.entry.get(0), json.getFirstRightButtonEntry());
        assertEquals("welcome", json.feed.link.get(0)._rel);

        assertEquals(3, json.feed.entry.size());
        assertEquals("News", json.feed.entry.get(0).title);
        // getUrlLink gives the href of both an application/json link and a text/html link.
        assertEquals("http://127.0.0.1/api/news", json.feed.entry.get(0).getUrlLink());
        assertEquals("http://127.0.0.1/page.html", json.feed.entry.get(1).getUrlLink());
        assertEquals("1", json.feed.entry.get(0).category.getCategoryValue(context, "navigationbar?right"));
        assertEquals("#ff0000", json.feed.entry.get(1).category.getCategoryAppearance(context, "text-color"));
        // News has only a navigationbar category, so an appearance lookup on it answers false
        // rather than failing.
        assertFalse(json.feed.entry.get(0).category.hasCategoryAppearance(context, "text-color"));
    }

    @Test
    public void missingFieldsTakeTheCodesOwnPath() throws Exception {
        // An empty string for updated leaves the feed with no date at all.
        YLTabbarJSON json = new Gsonizer<>(YLTabbarJSON.class).apply(response(tabbarFeed("")));

        // no entry is the navigation bar's right button
        assertNull(new Gsonizer<>(YLTabbarJSON.class).apply(response("{\"feed\":{\"entry\":[]}}")).getFirstRightButtonEntry());
        // no loadable link: only an image link
        assertNull(json.feed.entry.get(2).getUrlLink());
        // The image-only entry still exposes its link through findImageLink.
        assertEquals("http://127.0.0.1/logo.png", json.feed.entry.get(2).findImageLink()._href);
        // no "updated": the feed never counts as changed
        YLTabbarJSON dated = new Gsonizer<>(YLTabbarJSON.class)
                .apply(response(tabbarFeed("\"updated\":\"2020-04-01T10:00:00+0900\",")));
        assertNull(json.feed.updated);
        // Checked in both directions, since either side of updateComparison may be the one without
        // a date.
        assertFalse(json.feed.updateComparison(dated.feed));
        assertFalse(dated.feed.updateComparison(json.feed));
        // The dated feed's News entry, whose title is set, reports hasText as true.
        assertTrue(dated.feed.entry.get(0).hasText());
    }
}
