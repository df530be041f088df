/*
 * Supplies a data binding config, one view model and an array of view models.
 */
package app.listdata;

import com.quarinex.basic.base.jetpack.JPBaseViewModel;

public interface ViewModelHolder {

    DataBindingConfig getModelSource();

    JPBaseViewModel getViewModel();

    JPBaseViewModel[] getViewModels();
}
