/*
 * Base service for content modules; an implementation supplies the application Context through
 * getApplicationContent.
 */
package com.obraren.content.module;

import android.content.Context;

/**
 * 内容模块的基础服务
 */
public interface IContentBaseModule {
    Context getApplicationContent();
}
