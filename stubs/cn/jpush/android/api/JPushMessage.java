// Stand-in for JPush's JPushMessage: the result of a tag, alias or mobile-number operation.
package cn.jpush.android.api;

import java.util.Set;

/**
 * Nothing here sets these fields, so getters give 0, false or null; JPush fills them.
 */
public class JPushMessage {

    private int sequence;
    private int errorCode;
    private Set<String> tags;
    private String alias;
    private String checkTag;
    private boolean tagCheckStateResult;
    private String mobileNumber;

    public int getSequence() {
        return sequence;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public Set<String> getTags() {
        return tags;
    }

    public String getAlias() {
        return alias;
    }

    public String getCheckTag() {
        return checkTag;
    }

    public boolean getTagCheckStateResult() {
        return tagCheckStateResult;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }
}
