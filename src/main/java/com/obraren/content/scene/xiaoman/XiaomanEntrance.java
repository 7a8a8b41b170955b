/*
 * Holds one entrance id and writes a debug log line for each show or click. For example, statShow
 * for id "42" logs "show 42" under the tag "content_xiaoman".
 */
package com.obraren.content.scene.xiaoman;

import com.obraren.content.ContentLog;

/**
 * 小满活动入口, 记下入口的展示和点击
 */
public class XiaomanEntrance {

    private final String entranceId;

    public XiaomanEntrance(String entranceId) {
        this.entranceId = entranceId;
    }

    public void statShow() {
        ContentLog.developD("xiaoman", "show " + entranceId);
    }

    public void statClick() {
        ContentLog.developD("xiaoman", "click " + entranceId);
    }
}
