/*
 * Acts as the single entry point to a local SQLite database managed by the Orma library, covering
 * the YLBarcodeReaderHistory, YLEcConnectSearchHistory, YLFavorite and YLSearchBarHistory tables.
 * A Builder fills in the base builder's defaults and wraps them, together with the fixed SCHEMAS
 * list, in one RxOrmaConnection that every other method shares. From that connection the class
 * hands out per-table inserters, updaters, deleters, selectors and relations. It also offers
 * transaction helpers in a blocking form and in a lazy RxJava Completable form. Callers obtain an
 * instance through builder(context).build().
 */
package li.yapp.sdk.model.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;

import com.github.gfx.android.orma.DatabaseHandle;
import com.github.gfx.android.orma.Inserter;
import com.github.gfx.android.orma.ModelFactory;
import com.github.gfx.android.orma.OrmaDatabaseBuilderBase;
import com.github.gfx.android.orma.Schema;
import com.github.gfx.android.orma.rx.RxInserter;
import com.github.gfx.android.orma.rx.RxOrmaConnection;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

public class OrmaDatabase implements DatabaseHandle {
    /**
     * Shared by every helper below: each inserter, updater, deleter, selector and relation is
     * constructed over this same connection, so they all work against the same database.
     */
    public final RxOrmaConnection connection;
    /**
     * Defines which tables the connection manages. build passes this list to RxOrmaConnection and
     * getSchemas returns the same instance, so adding a model means adding its schema here as well
     * as the matching helper methods.
     */
    public static final List<Schema<?>> SCHEMAS = Arrays.<Schema<?>>asList(YLBarcodeReaderHistory_Schema.INSTANCE, YLEcConnectSearchHistory_Schema.INSTANCE, YLFavorite_Schema.INSTANCE, YLSearchBarHistory_Schema.INSTANCE);
    /**
     * Reported to the base builder through Builder.getSchemaHash; nothing else in this class reads
     * it.
     */
    public static String SCHEMA_HASH = "27F4ACF5913F5511FB579E1EDF7B9F0110FA75E56F217328845D7033D81C687C";

    public OrmaDatabase(RxOrmaConnection connection) {
        this.connection = connection;
    }

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    public List<Schema<?>> getSchemas() {
        return SCHEMAS;
    }

    /**
     * Delegates to the connection's migration; a constraint violation raised there reaches the
     * caller as SQLiteConstraintException.
     */
    public void migrate() throws SQLiteConstraintException {
        connection.migrate();
    }

    /**
     * Delegates to the connection, which was built over every schema in SCHEMAS, so it is not
     * limited to one table.
     */
    public void deleteAll() {
        connection.deleteAll();
    }

    public RxOrmaConnection getConnection() {
        return connection;
    }

    /**
     * Runs task on the calling thread inside a transaction handled by the connection, and returns
     * only after task finishes.
     */
    public void transactionSync(Runnable task) {
        connection.transactionSync(task);
    }

    /**
     * Each subscription runs the task again in its own transaction. A RuntimeException thrown by
     * task reaches the subscriber as onError, because Completable.fromRunnable catches it.
     */
    public Completable transactionAsCompletable(final Runnable task) {
        // Runs the transaction when the Completable is subscribed
        Runnable action = new Runnable() {
            @Override
            public void run() {
                transactionSync(task);
            }
        };
        return Completable.fromRunnable(action);
    }

    /**
     * Same as transactionSync, but uses the connection's non-exclusive transaction mode.
     */
    public void transactionNonExclusiveSync(Runnable task) {
        connection.transactionNonExclusiveSync(task);
    }

    /**
     * Mirrors transactionAsCompletable but wraps transactionNonExclusiveSync instead.
     */
    public Completable transactionNonExclusiveAsCompletable(final Runnable task) {
        // Runs the transaction when the Completable is subscribed
        Runnable action = new Runnable() {
            @Override
            public void run() {
                transactionNonExclusiveSync(task);
            }
        };
        return Completable.fromRunnable(action);
    }

    /**
     * Two-argument form that every shorter overload funnels into. It creates a fresh RxInserter on
     * each call; the caller holds it and closes it when done, as insertIntoYLBarcodeReaderHistory
     * does.
     */
    public RxInserter<YLBarcodeReaderHistory> prepareInsertIntoYLBarcodeReaderHistory(int onConflictAlgorithm, boolean withoutAutoId) {
        return new RxInserter<>(connection, YLBarcodeReaderHistory_Schema.INSTANCE, onConflictAlgorithm, withoutAutoId);
    }

    /**
     * Defers creating the inserter to subscription time through Single.fromCallable, so each
     * subscriber gets its own inserter, built on the subscribing thread. A failure in the
     * constructor is delivered as onError.
     */
    public Single<RxInserter<YLBarcodeReaderHistory>> prepareInsertIntoYLBarcodeReaderHistoryAsSingle(final int onConflictAlgorithm, final boolean withoutAutoId) {
        return Single.fromCallable(new Callable<RxInserter<YLBarcodeReaderHistory>>() {
            @Override
            public RxInserter<YLBarcodeReaderHistory> call() throws Exception {
                return new RxInserter<>(connection, YLBarcodeReaderHistory_Schema.INSTANCE, onConflictAlgorithm, withoutAutoId);
            }
        });
    }

    /**
     * Fixes withoutAutoId to true; for example, prepareInsertIntoYLBarcodeReaderHistory(c) becomes
     * prepareInsertIntoYLBarcodeReaderHistory(c, true).
     */
    public RxInserter<YLBarcodeReaderHistory> prepareInsertIntoYLBarcodeReaderHistory(int onConflictAlgorithm) {
        return prepareInsertIntoYLBarcodeReaderHistory(onConflictAlgorithm, true);
    }

    public Single<RxInserter<YLBarcodeReaderHistory>> prepareInsertIntoYLBarcodeReaderHistoryAsSingle(int onConflictAlgorithm) {
        return prepareInsertIntoYLBarcodeReaderHistoryAsSingle(onConflictAlgorithm, true);
    }

    /**
     * Uses 0 for onConflictAlgorithm and true for withoutAutoId, the same defaults that
     * insertIntoYLBarcodeReaderHistory relies on.
     */
    public RxInserter<YLBarcodeReaderHistory> prepareInsertIntoYLBarcodeReaderHistory() {
        return prepareInsertIntoYLBarcodeReaderHistory(0, true);
    }

    public Single<RxInserter<YLBarcodeReaderHistory>> prepareInsertIntoYLBarcodeReaderHistoryAsSingle() {
        return prepareInsertIntoYLBarcodeReaderHistoryAsSingle(0, true);
    }

    /**
     * Same pattern as the YLBarcodeReaderHistory inserters, bound to
     * YLEcConnectSearchHistory_Schema. The overloads below default onConflictAlgorithm to 0 and
     * withoutAutoId to true in the same way.
     */
    public RxInserter<YLEcConnectSearchHistory> prepareInsertIntoYLEcConnectSearchHistory(int onConflictAlgorithm, boolean withoutAutoId) {
        return new RxInserter<>(connection, YLEcConnectSearchHistory_Schema.INSTANCE, onConflictAlgorithm, withoutAutoId);
    }

    public Single<RxInserter<YLEcConnectSearchHistory>> prepareInsertIntoYLEcConnectSearchHistoryAsSingle(final int onConflictAlgorithm, final boolean withoutAutoId) {
        return Single.fromCallable(new Callable<RxInserter<YLEcConnectSearchHistory>>() {
            @Override
            public RxInserter<YLEcConnectSearchHistory> call() throws Exception {
                return new RxInserter<>(connection, YLEcConnectSearchHistory_Schema.INSTANCE, onConflictAlgorithm, withoutAutoId);
            }
        });
    }

    public RxInserter<YLEcConnectSearchHistory> prepareInsertIntoYLEcConnectSearchHistory(int onConflictAlgorithm) {
        return prepareInsertIntoYLEcConnectSearchHistory(onConflictAlgorithm, true);
    }

    public Single<RxInserter<YLEcConnectSearchHistory>> prepareInsertIntoYLEcConnectSearchHistoryAsSingle(int onConflictAlgorithm) {
        return prepareInsertIntoYLEcConnectSearchHistoryAsSingle(onConflictAlgorithm, true);
    }

    public RxInserter<YLEcConnectSearchHistory> prepareInsertIntoYLEcConnectSearchHistory() {
        return prepareInsertIntoYLEcConnectSearchHistory(0, true);
    }

    public Single<RxInserter<YLEcConnectSearchHistory>> prepareInsertIntoYLEcConnectSearchHistoryAsSingle() {
        return prepareInsertIntoYLEcConnectSearchHistoryAsSingle(0, true);
    }

    /**
     * Same inserter pattern, bound to YLFavorite_Schema, with the same chain of defaulting
     * overloads.
     */
    public RxInserter<YLFavorite> prepareInsertIntoYLFavorite(int onConflictAlgorithm, boolean withoutAutoId) {
        return new RxInserter<>(connection, YLFavorite_Schema.INSTANCE, onConflictAlgorithm, withoutAutoId);
    }

    public Single<RxInserter<YLFavorite>> prepareInsertIntoYLFavoriteAsSingle(final int onConflictAlgorithm, final boolean withoutAutoId) {
        return Single.fromCallable(new Callable<RxInserter<YLFavorite>>() {
            @Override
            public RxInserter<YLFavorite> call() throws Exception {
                return new RxInserter<>(connection, YLFavorite_Schema.INSTANCE, onConflictAlgorithm, withoutAutoId);
            }
        });
    }

    public RxInserter<YLFavorite> prepareInsertIntoYLFavorite(int onConflictAlgorithm) {
        return prepareInsertIntoYLFavorite(onConflictAlgorithm, true);
    }

    public Single<RxInserter<YLFavorite>> prepareInsertIntoYLFavoriteAsSingle(int onConflictAlgorithm) {
        return prepareInsertIntoYLFavoriteAsSingle(onConflictAlgorithm, true);
    }

    public RxInserter<YLFavorite> prepareInsertIntoYLFavorite() {
        return prepareInsertIntoYLFavorite(0, true);
    }

    public Single<RxInserter<YLFavorite>> prepareInsertIntoYLFavoriteAsSingle() {
        return prepareInsertIntoYLFavoriteAsSingle(0, true);
    }

    /**
     * Same inserter pattern, bound to YLSearchBarHistory_Schema, with the same chain of defaulting
     * overloads.
     */
    public RxInserter<YLSearchBarHistory> prepareInsertIntoYLSearchBarHistory(int onConflictAlgorithm, boolean withoutAutoId) {
        return new RxInserter<>(connection, YLSearchBarHistory_Schema.INSTANCE, onConflictAlgorithm, withoutAutoId);
    }

    public Single<RxInserter<YLSearchBarHistory>> prepareInsertIntoYLSearchBarHistoryAsSingle(final int onConflictAlgorithm, final boolean withoutAutoId) {
        return Single.fromCallable(new Callable<RxInserter<YLSearchBarHistory>>() {
            @Override
            public RxInserter<YLSearchBarHistory> call() throws Exception {
                return new RxInserter<>(connection, YLSearchBarHistory_Schema.INSTANCE, onConflictAlgorithm, withoutAutoId);
            }
        });
    }

    public RxInserter<YLSearchBarHistory> prepareInsertIntoYLSearchBarHistory(int onConflictAlgorithm) {
        return prepareInsertIntoYLSearchBarHistory(onConflictAlgorithm, true);
    }

    public Single<RxInserter<YLSearchBarHistory>> prepareInsertIntoYLSearchBarHistoryAsSingle(int onConflictAlgorithm) {
        return prepareInsertIntoYLSearchBarHistoryAsSingle(onConflictAlgorithm, true);
    }

    public RxInserter<YLSearchBarHistory> prepareInsertIntoYLSearchBarHistory() {
        return prepareInsertIntoYLSearchBarHistory(0, true);
    }

    public Single<RxInserter<YLSearchBarHistory>> prepareInsertIntoYLSearchBarHistoryAsSingle() {
        return prepareInsertIntoYLSearchBarHistoryAsSingle(0, true);
    }

    /**
     * Builds a default inserter and runs one execute. It closes the inserter in finally, so the
     * inserter is released even when execute throws, and returns whatever execute returns for the
     * inserted row.
     */
    public long insertIntoYLBarcodeReaderHistory(YLBarcodeReaderHistory model) {
        Inserter<YLBarcodeReaderHistory> inserter = prepareInsertIntoYLBarcodeReaderHistory();
        try {
            return inserter.execute(model);
        }
        finally {
            inserter.close();
        }
    }

    /**
     * Same prepare, execute and close sequence for one YLEcConnectSearchHistory row; each call
     * builds and closes its own inserter.
     */
    public long insertIntoYLEcConnectSearchHistory(YLEcConnectSearchHistory model) {
        Inserter<YLEcConnectSearchHistory> inserter = prepareInsertIntoYLEcConnectSearchHistory();
        try {
            return inserter.execute(model);
        }
        finally {
            inserter.close();
        }
    }

    /**
     * Same sequence for one YLFavorite row.
     */
    public long insertIntoYLFavorite(YLFavorite model) {
        Inserter<YLFavorite> inserter = prepareInsertIntoYLFavorite();
        try {
            return inserter.execute(model);
        }
        finally {
            inserter.close();
        }
    }

    /**
     * Same sequence for one YLSearchBarHistory row.
     */
    public long insertIntoYLSearchBarHistory(YLSearchBarHistory model) {
        Inserter<YLSearchBarHistory> inserter = prepareInsertIntoYLSearchBarHistory();
        try {
            return inserter.execute(model);
        }
        finally {
            inserter.close();
        }
    }

    /**
     * Each call returns a new updater bound to the shared connection and the table's schema, so
     * conditions set on one updater do not carry over to the next.
     */
    public YLBarcodeReaderHistory_Updater updateYLBarcodeReaderHistory() {
        return new YLBarcodeReaderHistory_Updater(connection, YLBarcodeReaderHistory_Schema.INSTANCE);
    }

    public YLEcConnectSearchHistory_Updater updateYLEcConnectSearchHistory() {
        return new YLEcConnectSearchHistory_Updater(connection, YLEcConnectSearchHistory_Schema.INSTANCE);
    }

    public YLFavorite_Updater updateYLFavorite() {
        return new YLFavorite_Updater(connection, YLFavorite_Schema.INSTANCE);
    }

    public YLSearchBarHistory_Updater updateYLSearchBarHistory() {
        return new YLSearchBarHistory_Updater(connection, YLSearchBarHistory_Schema.INSTANCE);
    }

    /**
     * As with the updaters, each call yields a new deleter over the shared connection.
     */
    public YLBarcodeReaderHistory_Deleter deleteFromYLBarcodeReaderHistory() {
        return new YLBarcodeReaderHistory_Deleter(connection, YLBarcodeReaderHistory_Schema.INSTANCE);
    }

    public YLEcConnectSearchHistory_Deleter deleteFromYLEcConnectSearchHistory() {
        return new YLEcConnectSearchHistory_Deleter(connection, YLEcConnectSearchHistory_Schema.INSTANCE);
    }

    public YLFavorite_Deleter deleteFromYLFavorite() {
        return new YLFavorite_Deleter(connection, YLFavorite_Schema.INSTANCE);
    }

    public YLSearchBarHistory_Deleter deleteFromYLSearchBarHistory() {
        return new YLSearchBarHistory_Deleter(connection, YLSearchBarHistory_Schema.INSTANCE);
    }

    /**
     * Each call yields a new selector, so separate queries built from it start without conditions
     * from earlier ones.
     */
    public YLBarcodeReaderHistory_Selector selectFromYLBarcodeReaderHistory() {
        return new YLBarcodeReaderHistory_Selector(connection, YLBarcodeReaderHistory_Schema.INSTANCE);
    }

    public YLEcConnectSearchHistory_Selector selectFromYLEcConnectSearchHistory() {
        return new YLEcConnectSearchHistory_Selector(connection, YLEcConnectSearchHistory_Schema.INSTANCE);
    }

    public YLFavorite_Selector selectFromYLFavorite() {
        return new YLFavorite_Selector(connection, YLFavorite_Schema.INSTANCE);
    }

    public YLSearchBarHistory_Selector selectFromYLSearchBarHistory() {
        return new YLSearchBarHistory_Selector(connection, YLSearchBarHistory_Schema.INSTANCE);
    }

    /**
     * Each call yields a new relation object over the shared connection and this table's schema.
     */
    public YLBarcodeReaderHistory_Relation relationOfYLBarcodeReaderHistory() {
        return new YLBarcodeReaderHistory_Relation(connection, YLBarcodeReaderHistory_Schema.INSTANCE);
    }

    public YLEcConnectSearchHistory_Relation relationOfYLEcConnectSearchHistory() {
        return new YLEcConnectSearchHistory_Relation(connection, YLEcConnectSearchHistory_Schema.INSTANCE);
    }

    public YLFavorite_Relation relationOfYLFavorite() {
        return new YLFavorite_Relation(connection, YLFavorite_Schema.INSTANCE);
    }

    public YLSearchBarHistory_Relation relationOfYLSearchBarHistory() {
        return new YLSearchBarHistory_Relation(connection, YLSearchBarHistory_Schema.INSTANCE);
    }

    /**
     * Passes the factory to the connection together with the schema; the returned model is
     * whatever the connection produces from it.
     */
    public YLBarcodeReaderHistory createYLBarcodeReaderHistory(ModelFactory<YLBarcodeReaderHistory> factory) {
        return connection.createModel(YLBarcodeReaderHistory_Schema.INSTANCE, factory);
    }

    public YLEcConnectSearchHistory createYLEcConnectSearchHistory(ModelFactory<YLEcConnectSearchHistory> factory) {
        return connection.createModel(YLEcConnectSearchHistory_Schema.INSTANCE, factory);
    }

    public YLFavorite createYLFavorite(ModelFactory<YLFavorite> factory) {
        return connection.createModel(YLFavorite_Schema.INSTANCE, factory);
    }

    public YLSearchBarHistory createYLSearchBarHistory(ModelFactory<YLSearchBarHistory> factory) {
        return connection.createModel(YLSearchBarHistory_Schema.INSTANCE, factory);
    }

    /**
     * Reads one model from the cursor's current row starting at column offset 0, so the cursor's
     * columns must begin with this table's columns in schema order.
     */
    public YLBarcodeReaderHistory newYLBarcodeReaderHistoryFromCursor(Cursor cursor) {
        return YLBarcodeReaderHistory_Schema.INSTANCE.newModelFromCursor(connection, cursor, 0);
    }

    public YLEcConnectSearchHistory newYLEcConnectSearchHistoryFromCursor(Cursor cursor) {
        return YLEcConnectSearchHistory_Schema.INSTANCE.newModelFromCursor(connection, cursor, 0);
    }

    public YLFavorite newYLFavoriteFromCursor(Cursor cursor) {
        return YLFavorite_Schema.INSTANCE.newModelFromCursor(connection, cursor, 0);
    }

    public YLSearchBarHistory newYLSearchBarHistoryFromCursor(Cursor cursor) {
        return YLSearchBarHistory_Schema.INSTANCE.newModelFromCursor(connection, cursor, 0);
    }

    /**
     * Carries the options held by OrmaDatabaseBuilderBase. Set them before calling build, because
     * build reads them through fillDefaults.
     */
    public static class Builder extends OrmaDatabaseBuilderBase<OrmaDatabase.Builder> {
        public Builder(Context context) {
            super(context);
        }

        public OrmaDatabase build() {
            // fillDefaults completes any options left unset. The resulting options and SCHEMAS
            // then form a new RxOrmaConnection, so each build call creates a separate connection.
            return new OrmaDatabase(new RxOrmaConnection(fillDefaults(), SCHEMAS));
        }

        /**
         * Gives the base builder the fixed SCHEMA_HASH for this set of schemas.
         */
        @Override
        public String getSchemaHash() {
            return SCHEMA_HASH;
        }
    }
}
