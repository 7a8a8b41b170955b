/*
 * Data holder for one boolean flag; @Keep stops code shrinking from removing or renaming it.
 */
package com.quavafen.stepaward.module.main.bean;

import androidx.annotation.Keep;

@Keep
public class KuaishouMediaBean {

    private boolean kuaishouMedia;

    public boolean isKuaishouMedia() {
        return kuaishouMedia;
    }

    public void setKuaishouMedia(boolean kuaishouMedia) {
        this.kuaishouMedia = kuaishouMedia;
    }
}
