/*
 * Holds the state of one move-bill detail screen: the history record it was opened with, the
 * loaded lines, and three values derived from those lines. The constructor makes the lines the
 * only source of the list model. Each new value of the lines also sets the line count and the
 * quantity total in the same callback, so the three derived values change together.
 */
package com.daldenia.app.pda.shift.ui.mvvm.viewmodel;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.quarinex.basic.base.jetpack.JPBaseViewModel;
import com.quarinex.basic.base.jetpack.JetpackBaseViewModel;
import com.daldenia.app.pda.shift.model.PdaShiftDetailResp;
import com.daldenia.app.pda.shift.model.PdaShiftQueryListWithPageResp;
import com.daldenia.app.pda.shift.ui.mvvm.request.PdaShiftHistoryDetailRequest;

import java.math.BigDecimal;
import java.util.List;

import app.listdata.ListDataModel;
import kotlin.collections.CollectionsKt;

/**
 * One move bill of the history: its head (the history row it was opened from) and its lines.
 * When the lines arrive, the list, the number of lines (itemNum) and the total quantity moved
 * (pieceNum) follow.
 */
public class PdaShiftHistoryDetailViewModel extends JPBaseViewModel {

    /**
     * The request is given this view model, and getRequests hands it back as this screen's only
     * request.
     */
    private final PdaShiftHistoryDetailRequest request = new PdaShiftHistoryDetailRequest(this);

    /**
     * Filled by the activity from its intent extra; null when the extra was missing.
     */
    private final MutableLiveData<PdaShiftQueryListWithPageResp.Record> recordDetail = new MutableLiveData<>();

    /** The lines as loaded; null after a failure. */
    private final MutableLiveData<List<PdaShiftDetailResp>> queryShiftDetailResp = new MutableLiveData<>();

    private final MediatorLiveData<ListDataModel> detailListData = new MediatorLiveData<>();

    private final MediatorLiveData<String> itemNum = new MediatorLiveData<>();

    private final MediatorLiveData<String> pieceNum = new MediatorLiveData<>();

    public PdaShiftHistoryDetailViewModel() {
        // MediatorLiveData observes its sources only while it has an active observer, so if
        // nothing observes detailListData, itemNum and pieceNum are not updated either.
        detailListData.addSource(queryShiftDetailResp, list -> {
            detailListData.setValue(new ListDataModel(list, true, list == null));
            // The count includes null lines, which the total below skips; a null list counts as 0.
            itemNum.setValue(String.valueOf(list == null ? 0 : list.size()));
            BigDecimal total = BigDecimal.ZERO;
            if (list != null) {
                for (PdaShiftDetailResp line : list) {
                    // BigDecimal.valueOf goes through the double's shortest decimal text, so 0.1
                    // plus 0.2 sums to 0.3 instead of the 0.30000000000000004 that a double sum
                    // gives.
                    if (line != null) total = total.add(BigDecimal.valueOf(line.getAmount()));
                }
            }
            // Trailing zeros are dropped and no exponent is used. For example, 1.5 plus 2.5 gives
            // 4.0 and shows as 4, a total of 100 stays 100 rather than 1E+2, and an empty or null
            // list shows 0.
            pieceNum.setValue(total.stripTrailingZeros().toPlainString());
        });
    }

    public final PdaShiftHistoryDetailRequest getRequest() {
        return request;
    }

    public final MutableLiveData<PdaShiftQueryListWithPageResp.Record> getRecordDetail() {
        return recordDetail;
    }

    public final MutableLiveData<List<PdaShiftDetailResp>> getQueryShiftDetailResp() {
        return queryShiftDetailResp;
    }

    public final MutableLiveData<ListDataModel> getDetailListData() {
        return detailListData;
    }

    public final MutableLiveData<String> getItemNum() {
        return itemNum;
    }

    public final MutableLiveData<String> getPieceNum() {
        return pieceNum;
    }

    @Override
    public List<JetpackBaseViewModel> getRequests() {
        return CollectionsKt.listOf(request);
    }
}
