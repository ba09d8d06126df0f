/*
 * Base binding for the cell_barcode_reader_history layout: it stores the
 * YLBarcodeReaderHistoryCell given to setViewModel and offers the inflate and bind entry points.
 * Overloads without a component pass DataBindingUtil's default component to the deprecated ones,
 * which give the layout id to ViewDataBinding and cast the result. It exposes no view fields; the
 * subclass keeps its own view references.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import li.yapp.sdk.R;
import li.yapp.sdk.model.data.YLBarcodeReaderHistoryCell;

/**
 * バーコードリーダーの読取履歴のCell用DataBindingクラス
 */
public abstract class CellBarcodeReaderHistoryBinding extends ViewDataBinding {
    /**
     * The cell last passed to setViewModel, or null until then. The subclass reads it both during
     * binding and when a click happens.
     */
    public YLBarcodeReaderHistoryCell mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass watches; for this layout the
     * subclass passes 0.
     */
    public CellBarcodeReaderHistoryBinding(Object _bindingComponent, View _root,
                                              int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(YLBarcodeReaderHistoryCell viewModel);

    public YLBarcodeReaderHistoryCell getViewModel() {
        return mViewModel;
    }

    /**
     * The root lends layout params and, when attachToRoot is true, also becomes the parent.
     */
    public static CellBarcodeReaderHistoryBinding inflate(LayoutInflater inflater,
                                                          ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CellBarcodeReaderHistoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a cell view that was already inflated instead of inflating a new one.
     */
    public static CellBarcodeReaderHistoryBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CellBarcodeReaderHistoryBinding inflate(LayoutInflater inflater,
                                                          ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
        return (CellBarcodeReaderHistoryBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.cell_barcode_reader_history, root, attachToRoot, _bindingComponent);
    }

    @Deprecated
    public static CellBarcodeReaderHistoryBinding inflate(LayoutInflater inflater,
                                                          Object _bindingComponent) {
        return (CellBarcodeReaderHistoryBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.cell_barcode_reader_history, null, false, _bindingComponent);
    }

    @Deprecated
    public static CellBarcodeReaderHistoryBinding bind(View view,
                                                       Object _bindingComponent) {
        return (CellBarcodeReaderHistoryBinding) ViewDataBinding.bind(_bindingComponent, view,
                R.layout.cell_barcode_reader_history);
    }
}
