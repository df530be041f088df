package events;

/**
 * Posted when a post has been published: the official-account screen goes back to its "my" tab,
 * whose lists load again.
 */
public class RefreshEvent {
}
