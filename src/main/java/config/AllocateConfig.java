package config;

import com.daldenia.app.pda.model.PdaAllocateDetailItem;
import com.daldenia.app.pda.ui.mvvm.viewmodel.PdaAllocateGlobalStateViewModel;

import java.util.List;

import params.PdaPermissionParams;

/**
 * State the allocate screens share while the allocate part is open: the permission parameters
 * (filled by the allocate permission request), the global state model of the allocate-in home
 * screen (so a receipt can ask the home list to refresh) and the lines of the allocate-in bill
 * being received (handed to the scan screen). {@link #clear()} drops all of it when the allocate
 * home screen closes.
 */
public class AllocateConfig {

    private PdaPermissionParams params = new PdaPermissionParams();
    private PdaAllocateGlobalStateViewModel viewModel;
    private List<PdaAllocateDetailItem> allocateInDetails;

    public PdaPermissionParams getParams() {
        return params;
    }

    public PdaAllocateGlobalStateViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(PdaAllocateGlobalStateViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public List<PdaAllocateDetailItem> getAllocateInDetails() {
        return allocateInDetails;
    }

    public void setAllocateInDetails(List<PdaAllocateDetailItem> allocateInDetails) {
        this.allocateInDetails = allocateInDetails;
    }

    public void clear() {
        params = new PdaPermissionParams();
        viewModel = null;
        allocateInDetails = null;
    }
}
