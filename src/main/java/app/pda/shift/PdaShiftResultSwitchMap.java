/*
 * Lookup table for switching on PdaShiftResultAction, indexed by enum ordinal. CLOSE maps to case
 * 1 and SUCCESS to case 2, while every other constant keeps the array default of 0.
 */
package app.pda.shift;

import com.daldenia.app.pda.shift.model.PdaShiftResultAction;

import kotlin.Metadata;

@Metadata(bv = {1, 0, 3}, d1 = {}, d2 = {}, k = 3, mv = {1, 4, 1})
public final class PdaShiftResultSwitchMap {
    public static final int[] $SwitchMap$com$daldenia$app$pda$shift$model$PdaShiftResultAction = new int[PdaShiftResultAction.values().length];

    static {
        $SwitchMap$com$daldenia$app$pda$shift$model$PdaShiftResultAction[PdaShiftResultAction.CLOSE.ordinal()] = 1;
        $SwitchMap$com$daldenia$app$pda$shift$model$PdaShiftResultAction[PdaShiftResultAction.SUCCESS.ordinal()] = 2;
    }
}
