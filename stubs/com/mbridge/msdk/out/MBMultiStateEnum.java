// Stand-in for the Mintegral (mbridge) SDK: on/off state of an ad view option.
package com.mbridge.msdk.out;

public enum MBMultiStateEnum {
    positive,
    negative
}
