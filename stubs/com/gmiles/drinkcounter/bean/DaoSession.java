// Stand-in for the gmiles drink counter SDK: greenDAO session over the drink tables.
package com.gmiles.drinkcounter.bean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

public class DaoSession extends AbstractDaoSession {

    private final DrinkBeanDao drinkBeanDao;
    private final DrinkSummaryDao drinkSummaryDao;

    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        DaoConfig drinkBeanConfig = daoConfigMap.get(DrinkBeanDao.class).clone();
        drinkBeanConfig.initIdentityScope(type);
        DaoConfig drinkSummaryConfig = daoConfigMap.get(DrinkSummaryDao.class).clone();
        drinkSummaryConfig.initIdentityScope(type);
        drinkBeanDao = new DrinkBeanDao(drinkBeanConfig, this);
        drinkSummaryDao = new DrinkSummaryDao(drinkSummaryConfig, this);
        registerDao(DrinkBean.class, drinkBeanDao);
        registerDao(DrinkSummary.class, drinkSummaryDao);
    }

    public DrinkBeanDao getDrinkBeanDao() {
        return drinkBeanDao;
    }

    public DrinkSummaryDao getDrinkSummaryDao() {
        return drinkSummaryDao;
    }
}
