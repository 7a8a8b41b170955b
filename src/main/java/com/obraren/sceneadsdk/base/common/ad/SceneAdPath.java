/*
 * Parcelable pair of scene type and path id. The activity entrance and source accessors are
 * aliases for the same two fields, so setting either name changes the other.
 */
package com.obraren.sceneadsdk.base.common.ad;

import android.os.Parcel;
import android.os.Parcelable;

public class SceneAdPath implements Parcelable {

    private String sceneType;
    private String pathId;

    public SceneAdPath() {
    }

    public SceneAdPath(String sceneType, String pathId) {
        this.sceneType = sceneType;
        this.pathId = pathId;
    }

    /**
     * Fields are read in the same order writeToParcel writes them; changing one order without the
     * other swaps the two values.
     */
    protected SceneAdPath(Parcel in) {
        sceneType = in.readString();
        pathId = in.readString();
    }

    /**
     * Android requires CREATOR to rebuild instances from a Parcel.
     */
    public static final Creator<SceneAdPath> CREATOR = new Creator<SceneAdPath>() {
        @Override
        public SceneAdPath createFromParcel(Parcel in) {
            return new SceneAdPath(in);
        }

        @Override
        public SceneAdPath[] newArray(int size) {
            return new SceneAdPath[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sceneType);
        dest.writeString(pathId);
    }

    public String getSceneType() {
        return sceneType;
    }

    public String getPathId() {
        return pathId;
    }

    /**
     * Alias setter: setActivityEntrance("x") makes getSceneType() return "x".
     */
    public void setActivityEntrance(String activityEntrance) {
        this.sceneType = activityEntrance;
    }

    public void setActivitySource(String activitySource) {
        this.pathId = activitySource;
    }

    public String getActivityEntrance() {
        return sceneType;
    }

    public String getActivitySource() {
        return pathId;
    }
}
