/*
 * Callbacks for drink tracking: first start, basic info loaded, today's running total changed, and
 * today's records loaded.
 */
package unnamed;

import com.gmiles.drinkcounter.bean.BasicInfo;
import com.gmiles.drinkcounter.bean.DrinkBean;

import java.util.List;

public interface DrinkListener {

    void isFirstStart();

    void onBasicInfoLoad(BasicInfo basicInfo);

    void onDrinkProgressUpdated(int todayTotal);

    void onTodayRecordLoad(List<DrinkBean> drinks);
}
