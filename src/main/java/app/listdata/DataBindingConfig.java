package app.listdata;

import android.util.SparseArray;

/**
 * The layout a page binds and the variables to set on its binding, as (BR id, value) pairs. The
 * add methods return this config so calls can be chained; adding an id again replaces its value.
 */
public class DataBindingConfig {

    private final int layout;
    private final SparseArray<Object> bindingParams = new SparseArray<>();

    public DataBindingConfig(int layout) {
        this.layout = layout;
    }

    public int getLayout() {
        return layout;
    }

    public SparseArray<Object> getBindingParams() {
        return bindingParams;
    }

    public DataBindingConfig addBindingParam(int variableId, Object value) {
        bindingParams.put(variableId, value);
        return this;
    }

    public DataBindingConfig addBindingParams(int variableId, Object value) {
        return addBindingParam(variableId, value);
    }

    public DataBindingConfig addBindingVariable(int variableId, Object value) {
        return addBindingParam(variableId, value);
    }

    public DataBindingConfig bindVariable(int variableId, Object value) {
        return addBindingParam(variableId, value);
    }

    public DataBindingConfig add(int variableId, Object value) {
        return addBindingParam(variableId, value);
    }
}
