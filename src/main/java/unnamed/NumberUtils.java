/*
 * Rounds half-up to two decimals from the float's shortest decimal string, so 2.675f gives 2.68.
 */
package unnamed;

import java.math.BigDecimal;

public class NumberUtils {

    /**
     * 保留两位小数
     */
    public static double round(float value) {
        return new BigDecimal(Float.toString(value)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
