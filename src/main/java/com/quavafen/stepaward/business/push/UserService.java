/*
 * Subclasses JPush's JCommonService without adding any members, so it runs with the inherited SDK
 * behavior only.
 */
package com.quavafen.stepaward.business.push;

import cn.jpush.android.service.JCommonService;

public class UserService extends JCommonService {

}
