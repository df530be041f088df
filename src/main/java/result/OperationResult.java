package result;

import com.daldenia.app.pda.shift.model.PdaShiftResultAction;

/**
 * Outcome of a shift (stock move) operation, posted through a view model: the action the screen
 * should take and its info (a message, the goods found, ...), which may be null.
 */
public class OperationResult {

    private final PdaShiftResultAction action;
    private final Object info;

    public OperationResult(PdaShiftResultAction action) {
        this(action, null);
    }

    public OperationResult(PdaShiftResultAction action, Object info) {
        this.action = action;
        this.info = info;
    }

    public PdaShiftResultAction getAction() {
        return action;
    }

    public Object getInfo() {
        return info;
    }
}
