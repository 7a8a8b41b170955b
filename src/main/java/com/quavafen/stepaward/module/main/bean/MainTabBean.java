/*
 * Bottom tab description read by MainActivity. id is matched against intent extras and offered to
 * the presenter's tab handlers, and title labels the tab button.
 */
package com.quavafen.stepaward.module.main.bean;

import androidx.annotation.Keep;

/**
 * 首页底部tab
 */
@Keep
public class MainTabBean {

    /**
     * Matched against the tabId intent extra in MainActivity.selectTabById and passed to the wheel
     * tab check on each tap.
     */
    private int id;
    private int index;
    /**
     * 1 原生页面，2 网页，4 交给广告组件按样式打开
     */
    private int type;
    private String title;
    private String url;
    private int style;
    private String nativeTitle;
    private int aroundStyle;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public String getNativeTitle() {
        return nativeTitle;
    }

    public void setNativeTitle(String nativeTitle) {
        this.nativeTitle = nativeTitle;
    }

    public int getAroundStyle() {
        return aroundStyle;
    }

    public void setAroundStyle(int aroundStyle) {
        this.aroundStyle = aroundStyle;
    }
}
