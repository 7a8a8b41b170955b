// Stand-in for the gmiles drink counter SDK: one day's drink count and volume, a greenDAO entity keyed by the day.
package com.gmiles.drinkcounter.bean;

public class DrinkSummary {

    private int year;
    private int month;
    private int day;
    private int dayOfYear;
    private int count;
    private int totalVolume;

    public DrinkSummary() {
    }

    public DrinkSummary(int year, int month, int day, int dayOfYear, int count, int totalVolume) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.dayOfYear = dayOfYear;
        this.count = count;
        this.totalVolume = totalVolume;
    }

    public static DrinkSummary forDay(int dayOfYear) {
        DrinkSummary summary = new DrinkSummary();
        summary.dayOfYear = dayOfYear;
        return summary;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public int getDayOfYear() {
        return dayOfYear;
    }

    public int getCount() {
        return count;
    }

    public int getTotalVolume() {
        return totalVolume;
    }
}
