/*
 * Creates and opens the local SQLite database that holds the area and search-keyword tables named
 * in SQLitePersistenceContract. One shared helper is handed out through getInstance. The framework
 * calls onCreate to run both CREATE TABLE statements the first time the database file is created.
 */
package com.velvoro.velvoro.food.data.source.local;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.velvoro.velvoro.food.data.source.local.SQLitePersistenceContract.AreaEntry;
import com.velvoro.velvoro.food.data.source.local.SQLitePersistenceContract.SearchEntry;

/**
 * Helper class for creating the database and tables used within the app.
 */
class SQLiteDbHelper extends SQLiteOpenHelper {

    /**
     * Type suffixes begin with a space, so a column name plus its suffix reads, for example, "id
     * INTEGER".
     */
    private static final String INTEGER_TYPE = " INTEGER";

    private static final String TEXT_TYPE = " TEXT";

    private static final String REAL_TYPE = " REAL";

    private static final String COMMA_SEP = ",";

    /**
     * In the area table _id is a TEXT primary key, and id carries its own UNIQUE constraint.
     */
    private static final String SQL_CREATE_AREA_ENTRY =
            "CREATE TABLE " + AreaEntry.TABLE_NAME + " (" +
                    AreaEntry._ID + TEXT_TYPE + " PRIMARY KEY," +
                    AreaEntry.COLUMN_NAME_ID + INTEGER_TYPE + " UNIQUE," +
                    AreaEntry.COLUMN_NAME_BRAND_ID + INTEGER_TYPE + COMMA_SEP +
                    AreaEntry.COLUMN_NAME_NAME + TEXT_TYPE + COMMA_SEP +
                    AreaEntry.COLUMN_NAME_THUMB + TEXT_TYPE + COMMA_SEP +
                    AreaEntry.COLUMN_NAME_SHIPPING_BASE_KM + REAL_TYPE + COMMA_SEP +
                    AreaEntry.COLUMN_NAME_SHIPPING_BASE_FEE + REAL_TYPE + COMMA_SEP +
                    AreaEntry.COLUMN_NAME_SHIPPING_INCREMENT_FEE + REAL_TYPE +
                    " )";

    /**
     * Both id and keyword are UNIQUE, so an insert repeating either value conflicts with an
     * existing row. ShopLocalDataSource relies on this with CONFLICT_REPLACE to keep each keyword
     * once.
     */
    private static final String SQL_CREATE_SEARCH_ENTRY =
            "CREATE TABLE " + SearchEntry.TABLE_NAME + " (" +
                    SearchEntry._ID + TEXT_TYPE + " PRIMARY KEY," +
                    SearchEntry.COLUMN_NAME_ID + INTEGER_TYPE + " UNIQUE," +
                    SearchEntry.COLUMN_NAME_KEYWORD + TEXT_TYPE + " UNIQUE" +
                    " )";

    /**
     * SQLiteOpenHelper compares this with the version stored in the database file to decide
     * whether onUpgrade runs.
     */
    private static final int DATABASE_VERSION = 1;

    private static final String DATABASE_NAME = "VelvoRo.db";

    private static SQLiteDbHelper INSTANCE;

    private SQLiteDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Creates the helper lazily on the first call and keeps that first context. Later calls return
     * the same instance whatever context they pass.
     */
    static SQLiteDbHelper getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new SQLiteDbHelper(context);
        }
        return INSTANCE;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(SQL_CREATE_AREA_ENTRY);
        db.execSQL(SQL_CREATE_SEARCH_ENTRY);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
