// Stand-in for the gmiles drink counter SDK: greenDAO table of drinks.
package com.gmiles.drinkcounter.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class DrinkBeanDao extends AbstractDao<DrinkBean, Long> {

    public static final String TABLENAME = "DRINK_BEAN";

    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property DayOfYear = new Property(1, int.class, "dayOfYear", false, "DAY_OF_YEAR");
        public static final Property Volume = new Property(2, int.class, "volume", false, "VOLUME");
        public static final Property Time = new Property(3, long.class, "time", false, "TIME");
    }

    public DrinkBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    static void createTable(Database db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS \"DRINK_BEAN\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "\"DAY_OF_YEAR\" INTEGER NOT NULL,\"VOLUME\" INTEGER NOT NULL,\"TIME\" INTEGER NOT NULL);");
    }

    static void dropTable(Database db) {
        db.execSQL("DROP TABLE IF EXISTS \"DRINK_BEAN\"");
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, DrinkBean entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getDayOfYear());
        stmt.bindLong(3, entity.getVolume());
        stmt.bindLong(4, entity.getTime());
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, DrinkBean entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getDayOfYear());
        stmt.bindLong(3, entity.getVolume());
        stmt.bindLong(4, entity.getTime());
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    protected DrinkBean readEntity(Cursor cursor, int offset) {
        return new DrinkBean(readKey(cursor, offset), cursor.getInt(offset + 1), cursor.getInt(offset + 2),
                cursor.getLong(offset + 3));
    }

    @Override
    protected void readEntity(Cursor cursor, DrinkBean entity, int offset) {
        // Only the id is read back, while greenDAO-generated DAOs copy every column into the
        // entity, so a refresh through this stub keeps the old day, volume and time.
        entity.setId(readKey(cursor, offset));
    }

    @Override
    protected Long updateKeyAfterInsert(DrinkBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    protected Long getKey(DrinkBean entity) {
        return entity == null ? null : entity.getId();
    }

    @Override
    protected boolean hasKey(DrinkBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
