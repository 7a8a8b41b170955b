// Stand-in for the gmiles drink counter SDK: one drink (its volume, day and time), a greenDAO entity.
package com.gmiles.drinkcounter.bean;

public class DrinkBean {

    private Long id;
    private int dayOfYear;
    private int volume;
    private long time;

    public DrinkBean() {
    }

    public DrinkBean(Long id, int dayOfYear, int volume, long time) {
        this.id = id;
        this.dayOfYear = dayOfYear;
        this.volume = volume;
        this.time = time;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getDayOfYear() {
        return dayOfYear;
    }

    public int getVolume() {
        return volume;
    }

    public long getTime() {
        return time;
    }
}
