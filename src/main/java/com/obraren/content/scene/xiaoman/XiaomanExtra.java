package com.obraren.content.scene.xiaoman;

/**
 * 小满活动页的附加功能
 */
public interface XiaomanExtra {
}
