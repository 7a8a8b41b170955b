/*
 * Declares two shared string constants for the risk module. As interface fields they are
 * implicitly public, static and final.
 */
package com.quavafen.stepaward.business.risk;

import com.zensaza.app.StringCipher;

public interface RiskConstants {

    String RISK_TAG = StringCipher.decode("");

    String RISK_KEY = StringCipher.decode("");
}
