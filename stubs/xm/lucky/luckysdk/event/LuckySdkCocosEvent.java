// Stand-in for the lucky SDK's event to its Cocos game page: the type of what happened.
package xm.lucky.luckysdk.event;

public class LuckySdkCocosEvent {

    public final int type;

    public LuckySdkCocosEvent(int type) {
        this.type = type;
    }
}
