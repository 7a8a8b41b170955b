/*
 * Copies one boolean extra and one String extra from the launching Intent into
 * CoinAdLoadingDialogAct's @Autowired fields, keeping each field's current value when its extra is
 * absent.
 */
package com.quavafen.stepaward.module.winning;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zensaza.app.StringCipher;

public class CoinAdLoadingDialogAct$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CoinAdLoadingDialogAct substitute = (CoinAdLoadingDialogAct)target;
    substitute.isFromH5 = substitute.getIntent().getBooleanExtra(StringCipher.decode(""), substitute.isFromH5);
    // getExtras() is null-checked first because the String is read from the Bundle, whereas
    // getBooleanExtra already falls back to the default.
    substitute.tips = substitute.getIntent().getExtras() == null ? substitute.tips : substitute.getIntent().getExtras().getString(StringCipher.decode(""), substitute.tips);
  }
}
