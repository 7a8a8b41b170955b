/*
 * Process-wide tracker for today's drink records, sitting between a DrinkRecordRepository and one
 * optional DrinkListener. refresh reloads today's records from the repository, recomputes their
 * summed volume and pushes both to the listener. addDrink inserts a record, refreshes, and then
 * stores a daily summary built from that fresh state. Weekly averages come from the repository's
 * recent summaries, and basic profile info goes through BasicInfoStore.
 */
package unnamed;

import android.content.Context;

import com.gmiles.drinkcounter.bean.BasicInfo;
import com.gmiles.drinkcounter.bean.DrinkBean;
import com.gmiles.drinkcounter.bean.DrinkSummary;

import java.util.ArrayList;
import java.util.List;

public class DrinkTracker implements DrinkPresenter {

    /**
     * Created lazily by getInstance; peekInstance returns null until then.
     */
    private static DrinkTracker instance;
    private DrinkListener listener;
    private DrinkRecordRepository repository;
    private Context context;
    private int todayTotal = 0;
    /**
     * Mirror of the repository's records for today, replaced wholesale by refresh.
     */
    private List<DrinkBean> todayDrinks = new ArrayList<>();

    private DrinkTracker(Context context) {
        this.context = context;
        this.repository = new DrinkRecordRepository(context);
    }

    public static DrinkTracker peekInstance(){
        return instance;
    }

    /**
     * 用今日记录数和 todayTotal 生成当日汇总，并存入历史记录
     */
    private void saveTodaySummary() {
        // The count is the number of records, while todayTotal is their summed volume, so both
        // must be current and callers refresh first. For example, records of 200 and 300 give a
        // count of 2 and a total of 500.
        int total = todayDrinks.size();
        DrinkSummary summary = new DrinkSummary(
                DrinkClock.getYear(),
                DrinkClock.getMonth(),
                DrinkClock.getDay(),
                DrinkClock.todayDayOfYear(),
                total,
                todayTotal
        );
        repository.saveSummary(summary);
    }

    public static DrinkTracker getInstance(Context context) {
        if (instance == null) {
            synchronized (DrinkTracker.class) {
                if (instance == null) {
                    // Keeps the application context, so the singleton does not hold the caller's
                    // Activity.
                    instance = new DrinkTracker(context.getApplicationContext());
                }
            }
        }
        return instance;
    }


    /**
     * 根据 todayDrinks 累加所有记录的 volume 值，得到今日总摄入量
     */
    private void recalcTodayTotal() {
        // Reset before summing; otherwise repeated refreshes would accumulate.
        todayTotal = 0;
        for (DrinkBean record : todayDrinks) {
            todayTotal += record.getVolume();
        }
    }

    @Override
    public BasicInfo getBasicInfo() {
        return BasicInfoStore.getInstance(context).load();
    }

    @Override
    public void setListener(DrinkListener listener) {
        this.listener = listener;
    }

    @Override
    public float getWeeklyAverageVolume() {
        List<DrinkSummary> summaries = repository.getRecentSummaries();
        int totalVolume = 0;
        for (DrinkSummary summary : summaries) {
            totalVolume += summary.getTotalVolume();
        }
        return totalVolume / (float) summaries.size();
    }

    @Override
    public float getWeeklyAverageCount() {
        List<DrinkSummary> summaries = repository.getRecentSummaries();
        int totalCount = 0;
        for (DrinkSummary summary : summaries) {
            totalCount += summary.getCount();
        }
        return totalCount / (float) summaries.size();
    }

    public void loadState() {
        if (listener != null) {
            // With no stored basic info, the listener is told this is a first start and no records
            // are loaded.
            if (BasicInfoStore.getInstance(context).isEmpty()) {
                listener.isFirstStart();
            } else {
                listener.onBasicInfoLoad(getBasicInfo());
                refresh();
            }
        }
    }

    public int getTodayCount(){
        return todayDrinks.size();
    }


    @Override
    public void removeListener(DrinkListener listener) {
        this.listener = null;
    }

    @Override
    public void addDrink(DrinkBean record) {
        repository.insertDrink(record);
        // Must run before saveTodaySummary so the summary includes the record just inserted.
        refresh();
        saveTodaySummary();
    }

    @Override
    public void refresh() {
        List<DrinkBean> drinks = repository.getTodayDrinks();
        // Cleared in place rather than reassigned, so the same list object is kept.
        todayDrinks.clear();
        todayDrinks.addAll(drinks);
        recalcTodayTotal();
        if (listener != null) {
            listener.onDrinkProgressUpdated(todayTotal);
            listener.onTodayRecordLoad(drinks);
        }
    }

    public List<DrinkSummary> getWeekRecords() {
        return repository.getRecentSummaries();
    }

    @Override
    public void saveBasicInfo(BasicInfo basicInfo) {
        BasicInfoStore.getInstance(context).save(basicInfo);
        if (listener != null) {
            listener.onBasicInfoLoad(basicInfo);
        }
    }
}
