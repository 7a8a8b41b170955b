/*
 * Fills the shareContent field of a ShareActivity from the Serializable extra in its launching
 * intent, as ARouter's injection step for that activity.
 */
package com.quavafen.stepaward.module.share;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.quavafen.stepaward.business.share.ShareBean;
import com.zensaza.app.StringCipher;

public class ShareActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShareActivity substitute = (ShareActivity)target;
    // getSerializableExtra returns null when the key is absent, which leaves shareContent null. An
    // extra of any other type makes the ShareBean cast throw.
    substitute.shareContent = (ShareBean)substitute.getIntent().getSerializableExtra(StringCipher.decode(""));
  }
}
