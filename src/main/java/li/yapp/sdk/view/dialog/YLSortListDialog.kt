/*
 * Shows sort options in a bottom sheet. newInstance sets the current selection, the options, the
 * layout data and a click listener, then the fragment is shown. The view model built from those
 * values is bound to the layout, and its cells feed a RecyclerView adapter that puts a header row
 * first. The fragment is also the view model's callback: it passes a chosen sort to the listener
 * and closes the sheet on request. The fields are lateinit and not saved in a Bundle, so a
 * recreated instance has no listener and dismisses itself.
 */
package li.yapp.sdk.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import li.yapp.sdk.R
import li.yapp.sdk.databinding.CellBottomSheetHeaderBinding
import li.yapp.sdk.databinding.CellBottomSheetListBinding
import li.yapp.sdk.databinding.DialogBottomSheetListBinding
import li.yapp.sdk.model.data.YLEcConnectLayoutData
import li.yapp.sdk.model.data.YLEcConnectSortCell
import li.yapp.sdk.viewmodel.dialog.YLSortListViewModel

import valvania.nativeapi.v1.GoodsParamOuterClass.GoodsParam.Sort

class YLSortListDialog : BottomSheetDialogFragment(), YLSortListViewModel.Callback {

    companion object {
        private val TAG = YLSortListDialog::class.java.simpleName

        fun newInstance(selected: Sort.Request, sortList : List<Sort>, layoutData : YLEcConnectLayoutData?, listener : OnItemClickListener)
                : YLSortListDialog {
            return YLSortListDialog().apply {
                this.selected = selected
                this.sortList = sortList
                if (layoutData != null) this.layoutData = layoutData
                this.listener = listener
                setStyle(STYLE_NORMAL, R.style.EcConnectBottomSheet)
            }
        }
    }

    interface OnItemClickListener {
        fun onSortItemClick(sort : Sort)
    }

    lateinit var binding : DialogBottomSheetListBinding

    lateinit var listener : OnItemClickListener
    lateinit var selected : Sort.Request
    lateinit var sortList : List<Sort>
    lateinit var layoutData : YLEcConnectLayoutData

    /**
     * ViewModel
     */
    private val viewModel: YLSortListViewModel by lazy {
        ViewModelProviders.of(this, YLSortListViewModel.Factory(
            selected,
            sortList,
            layoutData,
            this
        )).get(YLSortListViewModel::class.java)
    }

    class BottomSheetViewHolder(root: View) : RecyclerView.ViewHolder(root) {
        val binding = DataBindingUtil.bind<CellBottomSheetListBinding>(root)
    }

    class BottomSheetHeaderViewHolder(root: View) : RecyclerView.ViewHolder(root) {
        val binding = DataBindingUtil.bind<CellBottomSheetHeaderBinding>(root)
    }

    class BottomSheetAdapter(val viewModel: YLSortListViewModel) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        companion object {
            private val TAG = BottomSheetAdapter::class.java.simpleName
        }

        /**
         * One extra row for the header at position 0. For example, 3 cells give 4 rows.
         */
        override fun getItemCount(): Int = viewModel.cells.size + 1

        override fun getItemViewType(position: Int): Int {
            // View type 0 is the header and type 1 is a sort cell. onCreateViewHolder branches on
            // these same values.
            return if (0 == position) 0 else 1
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return when (viewType) {
                0 -> BottomSheetHeaderViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.cell_bottom_sheet_header, parent, false))
                else -> BottomSheetViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.cell_bottom_sheet_list, parent, false))
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when(holder) {
                is BottomSheetHeaderViewHolder -> {
                    holder.binding?.viewModel = viewModel
                }
                is BottomSheetViewHolder -> {
                    // Subtracting one skips the header, so positions 1 to 3 map to cells 0 to 2.
                    // The cast expects every cell to be a YLEcConnectSortCell.
                    holder.binding?.item = viewModel.cells[position - 1] as YLEcConnectSortCell
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_bottom_sheet_list, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // After recreation the lateinit fields are not set, so the sheet closes before the view
        // model can be built from them.
        if (!::listener.isInitialized) {
            dismissAllowingStateLoss()
            return
        }

        // Makes this fragment the lifecycle owner, so LiveData bound in the layout updates while
        // the fragment is active.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        // データ反映
        viewModel.let { it ->
            binding.list.adapter = BottomSheetAdapter(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The view model calls this when a sort is picked, and the choice goes to the caller's
     * listener.
     */
    override fun changeSort(sort: Sort) {
        listener.onSortItemClick(sort)
    }

    override fun dismissSortDialog() {
        dismissAllowingStateLoss()
    }
}
