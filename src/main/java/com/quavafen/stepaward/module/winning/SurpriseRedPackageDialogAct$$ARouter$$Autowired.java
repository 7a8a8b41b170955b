/*
 * Copies a launch Intent extra into the activity's configString during ARouter injection.
 */
package com.quavafen.stepaward.module.winning;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zensaza.app.StringCipher;

public class SurpriseRedPackageDialogAct$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SurpriseRedPackageDialogAct substitute = (SurpriseRedPackageDialogAct)target;
    // Keeps the current configString when the Intent has no extras or the key is missing, through
    // the null check and getString's default.
    substitute.configString = substitute.getIntent().getExtras() == null ? substitute.configString : substitute.getIntent().getExtras().getString(StringCipher.decode(""), substitute.configString);
  }
}
