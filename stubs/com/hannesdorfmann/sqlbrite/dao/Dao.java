// Stand-in for sqlbrite-dao's Dao base class (com.hannesdorfmann.sqlbrite:dao, not served by any
// registry): the SQL builders and query/insert/delete helpers the app's DAOs call, on top of the
// served SQLBrite 1.1.2 BriteDatabase, which runs the SQL and re-runs queries when a table changes.
package com.hannesdorfmann.sqlbrite.dao;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.squareup.sqlbrite.BriteDatabase;
import com.squareup.sqlbrite.QueryObservable;

import rx.Observable;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public abstract class Dao {

    /**
     * The database every statement of this DAO runs on; set by whoever opens the database
     * (see setSqlBriteDb), before the first query.
     */
    protected BriteDatabase db;

    /**
     * Creates this DAO's tables; called from SQLiteOpenHelper.onCreate.
     */
    public abstract void createTable(SQLiteDatabase database);

    /**
     * Migrates this DAO's tables; called from SQLiteOpenHelper.onUpgrade.
     */
    public abstract void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion);

    /**
     * Hands the opened database to this DAO.
     */
    public void setSqlBriteDb(BriteDatabase db) {
        this.db = db;
    }

    protected SqlFinishingStatement CREATE_TABLE(String table, String... columnDefinitions) {
        StringBuilder sql = new StringBuilder("CREATE TABLE ").append(table).append(" (");
        for (int i = 0; i < columnDefinitions.length; i++) {
            if (i > 0) sql.append(", ");
            sql.append(columnDefinitions[i]);
        }
        sql.append(")");
        return new SqlFinishingStatement(sql, Collections.singleton(table));
    }

    protected SqlFinishingStatement DROP_TABLE_IF_EXISTS(String table) {
        return new SqlFinishingStatement(new StringBuilder("DROP TABLE IF EXISTS ").append(table),
                Collections.singleton(table));
    }

    protected Select SELECT(String... columns) {
        StringBuilder sql = new StringBuilder("SELECT ");
        for (int i = 0; i < columns.length; i++) {
            if (i > 0) sql.append(", ");
            sql.append(columns[i]);
        }
        return new Select(sql);
    }

    /**
     * A query over the tables named in the statement's FROM; it emits when subscribed and again
     * whenever one of those tables is written through db.
     */
    protected QueryBuilder query(SqlFinishingStatement statement) {
        return new QueryBuilder(statement);
    }

    protected Observable<Long> insert(String table, ContentValues values, int conflictAlgorithm) {
        return Observable.defer(() -> Observable.just(db.insert(table, values, conflictAlgorithm)));
    }

    protected Observable<Integer> delete(String table, String whereClause, String... whereArgs) {
        return Observable.defer(() -> Observable.just(db.delete(table, whereClause, whereArgs)));
    }

    protected BriteDatabase.Transaction newTransaction() {
        return db.newTransaction();
    }

    /**
     * A finished SQL statement and the tables it reads or writes.
     */
    public static class SqlFinishingStatement {
        final StringBuilder sql;
        final Set<String> tables;

        SqlFinishingStatement(StringBuilder sql, Set<String> tables) {
            this.sql = sql;
            this.tables = tables;
        }

        public String getSql() {
            return sql.toString();
        }

        public Set<String> getTables() {
            return tables;
        }

        public void execute(SQLiteDatabase database) {
            database.execSQL(getSql());
        }
    }

    /**
     * SELECT columns, waiting for its FROM.
     */
    public static final class Select {
        private final StringBuilder sql;

        Select(StringBuilder sql) {
            this.sql = sql;
        }

        public SelectStatement FROM(String... tables) {
            sql.append(" FROM ");
            for (int i = 0; i < tables.length; i++) {
                if (i > 0) sql.append(", ");
                sql.append(tables[i]);
            }
            return new SelectStatement(sql, new LinkedHashSet<>(Arrays.asList(tables)));
        }
    }

    /**
     * SELECT .. FROM .., with its optional clauses, in SQL order.
     */
    public static final class SelectStatement extends SqlFinishingStatement {

        SelectStatement(StringBuilder sql, Set<String> tables) {
            super(sql, tables);
        }

        public SelectStatement WHERE(String condition) {
            sql.append(" WHERE ").append(condition);
            return this;
        }

        public SelectStatement ORDER_BY(String order) {
            sql.append(" ORDER BY ").append(order);
            return this;
        }

        public SelectStatement LIMIT(String limit) {
            sql.append(" LIMIT ").append(limit);
            return this;
        }

        public SelectStatement LIMIT(int limit) {
            return LIMIT(String.valueOf(limit));
        }
    }

    /**
     * Binds the ? arguments of a statement and runs it as a SQLBrite query.
     */
    public final class QueryBuilder {
        private final SqlFinishingStatement statement;
        private String[] args = new String[0];

        QueryBuilder(SqlFinishingStatement statement) {
            this.statement = statement;
        }

        public QueryBuilder args(String... args) {
            this.args = args;
            return this;
        }

        public QueryObservable run() {
            return db.createQuery(statement.getTables(), statement.getSql(), args);
        }
    }
}
