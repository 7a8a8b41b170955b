// Stand-in for the gmiles drink counter SDK: greenDAO table of daily drink summaries, one row a day.
package com.gmiles.drinkcounter.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class DrinkSummaryDao extends AbstractDao<DrinkSummary, Long> {

    public static final String TABLENAME = "DRINK_SUMMARY";

    public static class Properties {
        public static final Property DayOfYear = new Property(0, int.class, "dayOfYear", true, "DAY_OF_YEAR");
        public static final Property Year = new Property(1, int.class, "year", false, "YEAR");
        public static final Property Month = new Property(2, int.class, "month", false, "MONTH");
        public static final Property Day = new Property(3, int.class, "day", false, "DAY");
        public static final Property Count = new Property(4, int.class, "count", false, "COUNT");
        public static final Property TotalVolume = new Property(5, int.class, "totalVolume", false, "TOTAL_VOLUME");
    }

    public DrinkSummaryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    static void createTable(Database db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS \"DRINK_SUMMARY\" (\"DAY_OF_YEAR\" INTEGER PRIMARY KEY NOT NULL,"
                + "\"YEAR\" INTEGER NOT NULL,\"MONTH\" INTEGER NOT NULL,\"DAY\" INTEGER NOT NULL,"
                + "\"COUNT\" INTEGER NOT NULL,\"TOTAL_VOLUME\" INTEGER NOT NULL);");
    }

    static void dropTable(Database db) {
        db.execSQL("DROP TABLE IF EXISTS \"DRINK_SUMMARY\"");
    }

    /** A day has one summary: saving replaces that day's row. */
    @Override
    public void save(DrinkSummary entity) {
        insertOrReplace(entity);
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, DrinkSummary entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getDayOfYear());
        stmt.bindLong(2, entity.getYear());
        stmt.bindLong(3, entity.getMonth());
        stmt.bindLong(4, entity.getDay());
        stmt.bindLong(5, entity.getCount());
        stmt.bindLong(6, entity.getTotalVolume());
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, DrinkSummary entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getDayOfYear());
        stmt.bindLong(2, entity.getYear());
        stmt.bindLong(3, entity.getMonth());
        stmt.bindLong(4, entity.getDay());
        stmt.bindLong(5, entity.getCount());
        stmt.bindLong(6, entity.getTotalVolume());
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset);
    }

    @Override
    protected DrinkSummary readEntity(Cursor cursor, int offset) {
        return new DrinkSummary(cursor.getInt(offset + 1), cursor.getInt(offset + 2), cursor.getInt(offset + 3),
                cursor.getInt(offset), cursor.getInt(offset + 4), cursor.getInt(offset + 5));
    }

    /**
     * The empty body means a refresh leaves every field of the summary as it was, where
     * greenDAO-generated DAOs copy each column from the row into the entity.
     */
    @Override
    protected void readEntity(Cursor cursor, DrinkSummary entity, int offset) {
    }

    @Override
    protected Long updateKeyAfterInsert(DrinkSummary entity, long rowId) {
        return (long) entity.getDayOfYear();
    }

    @Override
    protected Long getKey(DrinkSummary entity) {
        return entity == null ? null : (long) entity.getDayOfYear();
    }

    @Override
    protected boolean hasKey(DrinkSummary entity) {
        return true;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return false;
    }
}
