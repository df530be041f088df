/*
 * Fills the replay view model's data resource with a fixed list of twenty placeholder strings and
 * ignores the begin argument.
 */
package app.pos.inventory4;

import android.annotation.SuppressLint;

import app.listdata.ListDataModel;

import com.quarinex.basic.base.jetpack.JetpackBaseViewModel;
import com.daldenia.app.pos.pandian.ui.mvvm.viewmodel.PosInventoryReplayViewModel;

import java.util.ArrayList;
import java.util.List;

public class InventoryReplayViewModel extends JetpackBaseViewModel {

    private PosInventoryReplayViewModel viewModel;

    /**
     * Keeps the view model whose dataResource receives the loaded list.
     */
    public InventoryReplayViewModel(PosInventoryReplayViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @SuppressLint("CheckResult")
    public void loadItems(String begin) {
        List<String> items = new ArrayList<String>();
        // Produces data-1 through data-20, since each label uses i plus one.
        for (int i = 0; i < 20; i++) {
            items.add("data-" + (i + 1));
        }
        viewModel.dataResource.setValue(new ListDataModel(items, true));
    }
}
