/*
 * Has the same test signature as MsgCondition, so a method reference can turn one into the other.
 */
package remind;

import com.quarinex.component.remindmsg.local.IMsg;

/**
 * 通知匹配器
 */
public interface MsgMatcher {

    boolean test(IMsg msg);
}
