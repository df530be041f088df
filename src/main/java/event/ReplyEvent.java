package event;

import com.daldenia.app.officialaccounts.model.Reply;

/**
 * Posted on the event bus after a reply to a comment was sent: the id of the comment answered and
 * the new reply.
 */
public class ReplyEvent {

    private final int commentId;
    private final Reply reply;

    public ReplyEvent(int commentId, Reply reply) {
        this.commentId = commentId;
        this.reply = reply;
    }

    public int getCommentId() {
        return commentId;
    }

    public Reply getReply() {
        return reply;
    }
}
