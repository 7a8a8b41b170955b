package com.obraren.content.module;

/**
 * 百度内容模块的服务
 */
public interface IBaiduModule extends IContentBaseModule {
}
