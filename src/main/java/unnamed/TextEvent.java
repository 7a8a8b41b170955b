/*
 * Event carrying a String payload tagged with an int type; TYPE_DEFAULT is 1.
 */
package unnamed;

import com.obraren.sceneadsdk.base.common.BaseEvent;

public class TextEvent extends BaseEvent<String> {

    public static final int TYPE_DEFAULT = 0x01;

    public TextEvent(int type, String data) {
        super(type, data);
    }
}
