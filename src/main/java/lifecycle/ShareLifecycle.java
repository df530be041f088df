package lifecycle;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

/**
 * A share panel whose lifecycle a poster share is bound to: work started for the share stops when
 * the panel is destroyed.
 */
public interface ShareLifecycle extends LifecycleProvider<FragmentEvent> {
}
