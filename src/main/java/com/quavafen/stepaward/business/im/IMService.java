/*
 * ARouter provider contract that lets other modules start and stop the IM service.
 */
package com.quavafen.stepaward.business.im;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * imsdk模块暴露给外部的接口服务类
 */
public interface IMService extends IProvider {

    void initService();

    void releaseService();
}
