/*
 * Carries the calendar-reminder response: two flags, a time string and a list of reminder texts.
 * The list is the only field with defensive handling. It starts as an empty ArrayList, and the
 * setter stores its own copy, so later changes to the caller's list do not reach this object.
 */
package com.quavafen.stepaward.business.net.bean.calendar;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

/**
 * 日历提醒列表
 */
@Keep
public class CalendarResponse {

    private boolean showCalendar;
    private boolean markCalendar;
    private String calendarTime;
    /**
     * Starts empty, so a bean whose list was never set returns an empty list rather than null.
     */
    private List<CalendarListBean> calendarList = new ArrayList<>();

    public boolean isShowCalendar() {
        return showCalendar;
    }

    public void setShowCalendar(boolean showCalendar) {
        this.showCalendar = showCalendar;
    }

    public boolean isMarkCalendar() {
        return markCalendar;
    }

    public void setMarkCalendar(boolean markCalendar) {
        this.markCalendar = markCalendar;
    }

    public String getCalendarTime() {
        return calendarTime;
    }

    public void setCalendarTime(String calendarTime) {
        this.calendarTime = calendarTime;
    }

    public List<CalendarListBean> getCalendarList() {
        return calendarList;
    }

    public void setCalendarList(List<CalendarListBean> calendarList) {
        // Copies the incoming list; null stays null, so getCalendarList can return null after
        // setCalendarList(null).
        this.calendarList = calendarList == null ? null : new ArrayList<>(calendarList);
    }

    @Keep
    public static class CalendarListBean {

        private String calendarText;

        public String getCalendarText() {
            return calendarText;
        }

        public void setCalendarText(String calendarText) {
            this.calendarText = calendarText;
        }
    }
}
