/*
 * Groups shared constants: action type codes for revenue reporting, where 1 marks revenue and 0
 * marks show, and a key prefix.
 */
package com.quavafen.stepaward.module.lauch.statistics;

import com.zensaza.app.StringCipher;

public interface StatisticsConstants {

    interface ActionTypes {
        int TYPE_SHOW = 0;
        int TYPE_REVENUE = 1;
    }

    interface KeyConstants {
        String PREFIX = StringCipher.decode("");
    }
}
