// Stand-in for the gmiles drink counter SDK: greenDAO master that opens the drink database.
package com.gmiles.drinkcounter.bean;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {

    public static final int SCHEMA_VERSION = 1;

    public DaoMaster(SQLiteDatabase db) {
        super(new StandardDatabase(db), SCHEMA_VERSION);
        registerDaoClass(DrinkBeanDao.class);
        registerDaoClass(DrinkSummaryDao.class);
    }

    @Override
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    public static class OpenHelper extends DatabaseOpenHelper {

        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            DrinkBeanDao.createTable(db);
            DrinkSummaryDao.createTable(db);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            DrinkBeanDao.dropTable(db);
            DrinkSummaryDao.dropTable(db);
            onCreate(db);
        }
    }
}
