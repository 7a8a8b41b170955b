/*
 * ARouter provider contract through which other modules initialize the mall module, open one of
 * its tabs by index and hand it URLs to handle.
 */
package com.quavafen.stepaward.business.mall;

import android.app.Application;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * mall模块暴露给外部接口的服务类
 */
public interface IMallService extends IProvider {

    public void init(Application application);

    public void openTab(int mallTabIndex);

    public boolean handleUrl(String url);
}
