/* Stands in for the data-binding runtime (androidx.databinding, Google's Maven only): maps a layout to its generated binding. */
package androidx.databinding;

import android.view.View;

public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId);

    /** The layout id for a root tag "layout/NAME_0", 0 when this mapper does not know it. */
    public abstract int getLayoutId(String tag);
}
