/* Stand-in for androidx.databinding's runtime (databinding-adapters' mapper, not served): only what the app's generated code calls. */
package androidx.databinding.library.baseAdapters;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The binding-adapters library has no layouts of its own: it only knows the BR id {@code _all}. */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final SparseArray<String> sBrKeys = new SparseArray<>(1);

    static {
        sBrKeys.put(0, "_all");
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return sBrKeys.get(localId);
    }
}
