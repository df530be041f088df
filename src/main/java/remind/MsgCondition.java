/*
 * One-method predicate on an IMsg, usable as a lambda to filter messages.
 */
package remind;

import com.quarinex.component.remindmsg.local.IMsg;

public interface MsgCondition {

    boolean test(IMsg msg);
}
