/*
 * Copies three int extras and one String extra from the launching Intent into
 * CountdownRewardDialogAct's @Autowired fields type, coinNum, doubleNum and activityEnter, keeping
 * each field's prior value when its extra is absent.
 */
package com.quavafen.stepaward.module.winning;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zensaza.app.StringCipher;

public class CountdownRewardDialogAct$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CountdownRewardDialogAct substitute = (CountdownRewardDialogAct)target;
    substitute.type = substitute.getIntent().getIntExtra(StringCipher.decode(""), substitute.type);
    substitute.coinNum = substitute.getIntent().getIntExtra(StringCipher.decode(""), substitute.coinNum);
    substitute.doubleNum = substitute.getIntent().getIntExtra(StringCipher.decode(""), substitute.doubleNum);
    // Unlike the int reads, activityEnter is read through the extras Bundle, so a null Bundle is
    // checked first and leaves the field unchanged.
    substitute.activityEnter = substitute.getIntent().getExtras() == null ? substitute.activityEnter : substitute.getIntent().getExtras().getString(StringCipher.decode(""), substitute.activityEnter);
  }
}
