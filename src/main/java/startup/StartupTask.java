package startup;

import com.effective.android.anchors.Process;
import com.effective.android.anchors.i_2;
import model.BaseModel;

/**
 * In-house base of start-up tasks: a task of the start-up graph (async or on the starting thread,
 * limited to the given processes).
 */
public abstract class StartupTask extends i_2 implements BaseModel {

    public StartupTask(boolean async, Process process) {
        super(async, process);
    }
}
