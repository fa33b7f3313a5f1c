// Stands for the class the data-binding compiler generates in a real build for the
// databinding-adapters library (baseAdapters); that library is not on this build's class path.
package androidx.databinding.library.baseAdapters;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The base-adapters library's mapper: it owns no layouts and no bindable ids. */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * No layout belongs to this library, so both lookups return null and the merged mapper goes on
     * to its other mappers.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    /**
     * 0 means no layout id for the tag, leaving the answer to another mapper.
     */
    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    /**
     * Null means this mapper has no name for the id.
     */
    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
