/*
 * A data binding mapper for this module that binds no layouts itself: its tag map and layout map
 * are empty. getDataBinder therefore always returns null, and binding requests are served by the
 * four mappers returned from collectDependencies.
 */
package com.daldenia.app.workbench;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * <p>DataBinderMapper is the Base class which contains mapping from xml file to its binding class
 * <p/>
 * <p>This class is the list of all Layouts that has data and needs data binding.
 * It also contains a list of inclusions from other libraries</p>
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * The array is empty, so get returns 0 for every layout id and the tag checks below never
     * throw.
     */
    public final static SparseIntArray viewTagIds=new SparseIntArray(0);

    public DataBinderMapperImpl(){}

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 4 matches the four dependency mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.quarinex.component.DataBinderMapperImpl());
        result.add(new com.daldenia.app.component.DataBinderMapperImpl());
        result.add(new com.daldenia.component.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId) {
        if(viewTagIds.get(layoutId) > 0){
            if(view.getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Null means this mapper has no binding class for the layout.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
            int layoutId) {
        // A null or empty array returns before views[0] is read, which avoids an index error.
        if(views == null || views.length == 0) {
            return null;
        }
        int tempIndex = 0;
        // Only the first root view is checked for a tag.
        View view = views[tempIndex];

        if(viewTagIds.get(layoutId) > 0){
            if(view.getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag maps to 0, the same result as an unknown tag.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // The map is empty, so every tag resolves to 0.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0 is registered, so any other id returns null.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    public static class InnerBrLookup {
        public static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            // Id 0 maps to "_all", the data binding name meaning every bindable property.
            sKeys.put(0, "_all");
        }
    }

    public static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
    }
}
