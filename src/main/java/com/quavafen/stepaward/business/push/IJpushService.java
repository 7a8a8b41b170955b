/*
 * Empty interface extending the ARouter IProvider, so an implementation can be looked up as a
 * routed service.
 */
package com.quavafen.stepaward.business.push;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IJpushService extends IProvider {

}
