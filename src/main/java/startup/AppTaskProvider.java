package startup;

import com.effective.android.anchors.TaskCreator;
import com.effective.android.anchors.TaskFactory;

/**
 * The app's task factory for the start-up graph: the graph builder asks it for the task of each
 * name it is given; the creator may answer null for names it has no task for (those names stay
 * empty nodes of the graph).
 */
public class AppTaskProvider extends TaskFactory {

    public AppTaskProvider(TaskCreator creator) {
        super(creator);
    }
}
