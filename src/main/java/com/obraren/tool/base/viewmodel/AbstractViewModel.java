package com.obraren.tool.base.viewmodel;

import unnamed.BaseViewModel;

/**
 * 工具库的 ViewModel 基类
 */
public abstract class AbstractViewModel extends BaseViewModel {
}
