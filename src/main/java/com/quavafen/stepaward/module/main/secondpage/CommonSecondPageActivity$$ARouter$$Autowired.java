/*
 * Copies a string extra from the launching intent into CommonSecondPageActivity's tabId field when
 * ARouter injects the activity through this ISyringe.
 */
package com.quavafen.stepaward.module.main.secondpage;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zensaza.app.StringCipher;

public class CommonSecondPageActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CommonSecondPageActivity substitute = (CommonSecondPageActivity)target;
    // With no extras bundle, or no value under the key, tabId keeps whatever it already held, so
    // it can still be null afterwards.
    substitute.tabId = substitute.getIntent().getExtras() == null ? substitute.tabId : substitute.getIntent().getExtras().getString(StringCipher.decode(""), substitute.tabId);
  }
}
