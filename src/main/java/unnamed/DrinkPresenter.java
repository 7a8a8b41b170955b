/*
 * Presenter contract: holds basic info, registers and removes a DrinkListener, records drinks,
 * reloads data and reports weekly averages of volume and count.
 */
package unnamed;

import com.gmiles.drinkcounter.bean.BasicInfo;
import com.gmiles.drinkcounter.bean.DrinkBean;

public interface DrinkPresenter {

    BasicInfo getBasicInfo();

    void setListener(DrinkListener listener);

    float getWeeklyAverageVolume();

    float getWeeklyAverageCount();

    void removeListener(DrinkListener listener);

    void addDrink(DrinkBean record);

    void refresh();

    void saveBasicInfo(BasicInfo basicInfo);
}
