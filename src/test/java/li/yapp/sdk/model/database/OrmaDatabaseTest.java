/*
 * Tests the favorite and code-reader history tables through OrmaDatabase, built the way the app
 * builds it. Each test writes through one instance and reads or deletes through fresh builds.
 * Because every build opens the same file, passing assertions show the rows reached the database
 * and not only one instance. The tests use inserters, updaters, deleters and selectors in both
 * blocking and Rx forms. The last test shows that a transaction which throws leaves no rows
 * behind.
 */
package li.yapp.sdk.model.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import com.google.firebase.FirebaseApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/*
 * The on-device stores through OrmaDatabase as the app builds it (OrmaDatabase.builder(context).build()): each build
 * opens the same database file, as the screens and repositories do.
 */
@RunWith(RobolectricTestRunner.class)
public class OrmaDatabaseTest {

    /* YLApplication sets Firebase up at each start; in one test JVM the app starts once a test */
    @After
    public void clearFirebase() {
        // Without this, the next test's app start would find a default Firebase app already set
        // up.
        FirebaseApp.clearInstancesForTest();
    }

    private final Context context = ApplicationProvider.getApplicationContext();

    private OrmaDatabase newDatabase() {
        return OrmaDatabase.builder(context).build();
    }

    /**
     * This keeps only the scanned results, in row order, so ordering can be compared as a plain
     * list.
     */
    private static List<String> results(List<YLBarcodeReaderHistory> histories) {
        List<String> results = new ArrayList<>();
        for (YLBarcodeReaderHistory history : histories) {
            results.add(history.getResult());
        }
        return results;
    }

    @Test
    public void favoritesAreSavedFoundUpdatedAndDeletedAndOutliveTheInstance() {
        final OrmaDatabase orma = newDatabase();
        // Both inserts commit together, and blockingAwait returns only after the transaction
        // finishes.
        orma.transactionAsCompletable(new Runnable() {
            @Override
            public void run() {
                orma.relationOfYLFavorite().inserter().execute(new YLFavorite("entry-1", "2020-01-01T09:00:00+09:00"));
                orma.relationOfYLFavorite().inserter().execute(new YLFavorite("entry-2", "2020-01-02T09:00:00+09:00"));
            }
        }).blockingAwait();
        // This row has no entry id. The table now holds three rows, but the entry-id count below
        // is 2.
        orma.insertIntoYLFavorite(new YLFavorite(null, "2020-01-03T09:00:00+09:00"));

        // the favorite count of YLFavoriteLocalDataSource counts only rows with an entry id
        assertEquals(Long.valueOf(2), orma.relationOfYLFavorite().selector().entryIdIsNotNull()
                .executeAsObservable().count().blockingGet());
        // execute returns the number of rows changed: only the entry-2 row matches, so 1.
        assertEquals(1, orma.relationOfYLFavorite().updater().entryIdEq("entry-2")
                .updatedAt("2020-02-02T09:00:00+09:00").execute());

        OrmaDatabase reopened = newDatabase();
        assertEquals("2020-02-02T09:00:00+09:00",
                reopened.relationOfYLFavorite().selector().entryIdEq("entry-2").value().getUpdatedAt());
        // The single emits the count of deleted rows.
        assertEquals(Integer.valueOf(1),
                reopened.relationOfYLFavorite().deleter().entryIdEq("entry-1").executeAsSingle().blockingGet());

        OrmaDatabase third = newDatabase();
        assertTrue(third.relationOfYLFavorite().selector().entryIdEq("entry-1").isEmpty());
        // Of the three rows, entry-1 was deleted, leaving entry-2 and the row without an entry id.
        assertEquals(2, third.selectFromYLFavorite().count());
    }

    @Test
    public void codeReaderHistoryIsFoundByItsConditionsNewestFirstAndDeletedById() {
        OrmaDatabase orma = newDatabase();
        orma.insertIntoYLBarcodeReaderHistory(new YLBarcodeReaderHistory("hash-a", "4901234567894"));
        orma.relationOfYLBarcodeReaderHistory().inserter().execute(new YLBarcodeReaderHistory("hash-b", "4901234567894"));
        orma.relationOfYLBarcodeReaderHistory().inserter().execute(new YLBarcodeReaderHistory("hash-a", "https://example.com/"));

        OrmaDatabase reopened = newDatabase();
        // Only hash-a rows match, highest id first. The URL row was inserted last, so it comes
        // before the older code row, and the hash-b row is left out.
        List<YLBarcodeReaderHistory> histories = reopened.relationOfYLBarcodeReaderHistory().selector()
                .completionEq("hash-a").orderByIdDesc().executeAsObservable().toList().blockingGet();
        assertEquals(Arrays.asList("https://example.com/", "4901234567894"), results(histories));

        // both conditions hold: the same result under another completion is not found
        YLBarcodeReaderHistory same = reopened.relationOfYLBarcodeReaderHistory().selector()
                .completionEq("hash-a").resultEq("4901234567894").first();
        // histories.get(1) is the older hash-a row, which is also the one holding that result, so
        // the ids agree.
        assertEquals(histories.get(1).getId(), same.getId());
        assertEquals(1, reopened.relationOfYLBarcodeReaderHistory().deleter().idEq(same.getId()).execute());

        OrmaDatabase third = newDatabase();
        // After the delete by id, hash-a keeps only the URL row, while the hash-b row with the
        // same result is untouched.
        assertEquals(Collections.singletonList("https://example.com/"),
                results(third.relationOfYLBarcodeReaderHistory().completionEq("hash-a").toList()));
        assertEquals(1, third.relationOfYLBarcodeReaderHistory().selector().completionEq("hash-b").count());
    }

    @Test
    public void aFailingSaveTransactionStoresNothing() {
        final OrmaDatabase orma = newDatabase();
        // blockingGet on the Completable returns the error it ended with, or null if it completed.
        Throwable error = orma.transactionAsCompletable(new Runnable() {
            @Override
            public void run() {
                orma.relationOfYLBarcodeReaderHistory().inserter().execute(new YLBarcodeReaderHistory("hash-a", "result"));
                // The throw comes after the insert, so the insert must be rolled back.
                throw new IllegalStateException("save failed");
            }
        }).blockingGet();

        assertTrue(error instanceof IllegalStateException);
        // A fresh build still finds the table empty, so the rolled-back insert never reached the
        // file.
        assertTrue(newDatabase().relationOfYLBarcodeReaderHistory().isEmpty());
    }
}
