/*
 * Reads and writes drink records and daily summaries through greenDAO on the local SQLite file
 * "drink_record.db". The constructor opens one writable database and keeps both DAOs from a single
 * session, so every method works on the same database. Reading recent summaries first back-fills
 * each missing day, so the result holds one row per day.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.gmiles.drinkcounter.bean.DaoMaster;
import com.gmiles.drinkcounter.bean.DaoSession;
import com.gmiles.drinkcounter.bean.DrinkBean;
import com.gmiles.drinkcounter.bean.DrinkBeanDao;
import com.gmiles.drinkcounter.bean.DrinkSummary;
import com.gmiles.drinkcounter.bean.DrinkSummaryDao;

import java.util.List;

/**
 * Function：负责为饮水记录提供存取服务
 */
public class DrinkRecordRepository {

    private static final String DB_NAME = "drink_record.db";
    private DrinkBeanDao drinkBeanDao;
    private DrinkSummaryDao drinkSummaryDao;

    public DrinkRecordRepository(Context context){
        DaoMaster.OpenHelper helper = new DaoMaster.OpenHelper(context,DB_NAME);
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoSession daoSession = new DaoMaster(db).newSession();
        drinkBeanDao = daoSession.getDrinkBeanDao();
        drinkSummaryDao = daoSession.getDrinkSummaryDao();
    }

    public List<DrinkBean> getTodayDrinks(){
        // Both conditions must hold: a row with today's day-of-year but a time before today's
        // start is left out.
        return drinkBeanDao.queryBuilder().where(DrinkBeanDao.Properties.DayOfYear.eq(DrinkClock.todayDayOfYear()),
                DrinkBeanDao.Properties.Time.ge(DrinkClock.todayStartMillis())).list();
    }

    /**
     * 获取从7天前起的摘要，缺失的摘要（7天前至今天）会先生成
     */
    public List<DrinkSummary> getRecentSummaries(){
        // The window is eight days, today and the seven before it; for today = day 100 it covers
        // days 93 to 100.
        int startDay = DrinkClock.todayDayOfYear() - 7;
        for(int i = startDay;i < startDay + 8;i++){
            List<DrinkSummary> summaries = drinkSummaryDao.queryBuilder().where(DrinkSummaryDao.Properties.DayOfYear.eq(i),
                    DrinkSummaryDao.Properties.Year.eq(DrinkClock.getYear())).list();
            // Only a day with no summary for the current year gets a new one from
            // DrinkSummary.forDay, so repeated calls add no duplicates.
            if(summaries.size() == 0){
                saveSummary(DrinkSummary.forDay(i));
            }
        }

        return drinkSummaryDao.queryBuilder().where(DrinkSummaryDao.Properties.DayOfYear.between(startDay, startDay + 7),
                DrinkSummaryDao.Properties.Year.eq(DrinkClock.getYear())).list();
    }

    public void insertDrink(DrinkBean drinkBean){
        drinkBeanDao.insert(drinkBean);
    }

    public void saveSummary(DrinkSummary summary){
        // greenDAO's save inserts a summary that has no key and updates one that already has a
        // key.
        drinkSummaryDao.save(summary);
    }

}
