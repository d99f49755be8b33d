/* Stands in for the data-binding runtime (androidx.databinding, Google's Maven only): maps a layout to its generated binding. */
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId);

    /** The layout id for a root tag "layout/NAME_0", 0 when this mapper does not know it. */
    public abstract int getLayoutId(String tag);

    /** A binding of a layout with several roots (merge layouts); none by default. */
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    public String convertBrIdToString(int localId) {
        return null;
    }

    /** The mappers of the modules this one depends on, which a merged mapper adds as well. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
