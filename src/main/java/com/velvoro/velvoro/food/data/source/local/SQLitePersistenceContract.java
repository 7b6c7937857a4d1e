package com.velvoro.velvoro.food.data.source.local;

import android.provider.BaseColumns;

/**
 * The contract used for the db to save the areas and search keywords locally.
 */
final class SQLitePersistenceContract {

    /**
     * To prevent someone from accidentally instantiating the contract class, make the constructor
     * private.
     */
    private SQLitePersistenceContract() {
    }

    /**
     * Table holding the areas.
     */
    static abstract class AreaEntry implements BaseColumns {
        /**
         * These names must match the CREATE TABLE statements in SQLiteDbHelper. _ID comes from
         * BaseColumns.
         */
        static final String TABLE_NAME = "area";

        static final String COLUMN_NAME_ID = "id";

        static final String COLUMN_NAME_BRAND_ID = "brand_id";

        static final String COLUMN_NAME_NAME = "name";

        static final String COLUMN_NAME_THUMB = "thumb";

        static final String COLUMN_NAME_SHIPPING_BASE_KM = "shipping_base_km";

        static final String COLUMN_NAME_SHIPPING_BASE_FEE = "shipping_base_fee";

        static final String COLUMN_NAME_SHIPPING_INCREMENT_FEE = "shipping_increment_fee";
    }

    /**
     * Table holding the search keywords.
     */
    static abstract class SearchEntry implements BaseColumns {
        /**
         * COLUMN_NAME_KEYWORD is also the column read back by the search mapper in
         * ShopLocalDataSource, which throws if the query leaves it out.
         */
        static final String TABLE_NAME = "search";

        static final String COLUMN_NAME_ID = "id";

        static final String COLUMN_NAME_KEYWORD = "keyword";
    }
}
