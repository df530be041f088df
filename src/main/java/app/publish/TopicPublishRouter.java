/*
 * Opens the publish screen that matches a topic type through the router, passing the topic id and
 * the account id as string extras.
 */
package app.publish;

import android.content.Context;

import com.quarinex.router.Router;
import com.daldenia.app.officialaccounts.model.TopicType;

public class TopicPublishRouter {
    public static void openPublish(Context context, String topicId, String mpAccountId, int topicType) {
        // A type that matches none of the three leaves the route empty, and navigation is still
        // attempted with that empty path.
        String url = "";
        if (topicType == TopicType.VIDEO.getType()) {
            url = "publishvideo";
        } else if (topicType == TopicType.NEW_GOODS.getType()) {
            url = "publishproduct";
        } else if (topicType == TopicType.IMAGES_TEXT.getType()) {
            url = "publishimagetext";
        }
        Router.getInstance()
                .build(url)
                .withString("topicID", topicId)
                .withString("_mp_account_id", mpAccountId)
                .navigation(context);
    }
}
