package androidx.databinding;

import android.view.View;

/**
 * Stand-in for androidx.databinding.DataBinderMapper of the DataBinding runtime (not served): maps an inflated layout
 * to its generated binding class.
 */
public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId);

    public abstract int getLayoutId(String tag);

    public abstract String convertBrIdToString(int id);
}
