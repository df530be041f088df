/*
 * Opens the route "fluttertalklist" through Router, passing the account id and the first talk's id
 * as the selected one, and navigates with the given activity and request code.
 */
package app.talk;

import android.app.Activity;

import com.quarinex.router.Router;
import com.daldenia.app.officialaccounts.model.TopicModel;

import java.util.ArrayList;

public class TalkListNavigator {
    public static final String TAB_KEY = "key_tab";
    public static final String LIST_KEY = "key_list";
    public static final String MAX_COUNT_KEY = "key_max_count";
    public static final String FINISHER_KEY = "key_finisher";

    public static void openTalkList(int requestCode, Activity activity, int deliveryType, String accountId, ArrayList<TopicModel.TalkBean> list) {
        // Only the first element of list is read; an empty list sends an empty string as
        // selected_talkid, and a null list throws NullPointerException before navigation.
        Router.getInstance().build("fluttertalklist")
                .withString("_mp_account_id", accountId)
                .withString("selected_talkid", list.isEmpty() ?
                        "" : list.get(0).getTalk_id())
                .navigation(activity, requestCode);
    }
}
