/*
 * Shows the barcode reader's scan history as a list. onCreateView inflates the data-bound layout,
 * and onActivityCreated then uses that binding. It builds the view model over a use case, a
 * repository and a local data source backed by an Orma database, registers itself as the view
 * model's callback, and binds the view model to the layout. Each non-null emission of the cells
 * LiveData replaces the adapter's whole list. View model callbacks either finish the hosting
 * YLBarcodeReaderActivity with a URL or pop the fragment back stack.
 */
package li.yapp.sdk.view.fragment

import android.app.Activity
import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import li.yapp.sdk.R
import li.yapp.sdk.databinding.CellBarcodeReaderHistoryBinding
import li.yapp.sdk.databinding.FragmentBarcodeReaderHistoryBinding
import li.yapp.sdk.fragment.YLBaseFragment
import li.yapp.sdk.model.YLAnalytics
import li.yapp.sdk.model.data.YLBarcodeReaderHistoryCell
import li.yapp.sdk.model.database.OrmaDatabase
import li.yapp.sdk.repository.fragment.YLBarcodeReaderHistoryLocalDataSource
import li.yapp.sdk.repository.fragment.YLBarcodeReaderHistoryRepository
import li.yapp.sdk.usecase.fragment.YLBarcodeReaderHistoryUseCase
import li.yapp.sdk.util.observe
import li.yapp.sdk.view.activity.YLBarcodeReaderActivity
import li.yapp.sdk.viewmodel.fragment.YLBarcodeReaderHistoryViewModel

/**
 * Bundle key for the completion string: newInstance writes it, and onActivityCreated reads it to
 * decide whether to reload history.
 */
const val EX_BARCODE_COMPLETION = "EX_BARCODE_COMPLETION"

class YLBarcodeReaderHistoryFragment: YLBaseFragment(), YLBarcodeReaderHistoryViewModel.CallBack {

    companion object {
        val TAG: String = YLBarcodeReaderHistoryFragment::class.java.simpleName
        /**
         * Keeps the completion in the fragment arguments rather than a field, so it is still there
         * when the framework recreates the fragment.
         */
        fun newInstance(completion: String) =
            YLBarcodeReaderHistoryFragment().apply {
                arguments = Bundle().apply {
                    putString(EX_BARCODE_COMPLETION, completion)
                }
            }
    }

    lateinit var viewModel: YLBarcodeReaderHistoryViewModel
    lateinit var binding: FragmentBarcodeReaderHistoryBinding
    private val historyAdapter = MyHistoryAdapter()

    /**
     * 処理完了後の処理
     */
    override fun finishActivity(url: String) {
        activity?.let {
            // Forwards the URL only when the host is YLBarcodeReaderActivity. Any other host, or
            // no host, makes this a no-op.
            if (it is YLBarcodeReaderActivity){
                it.finishActivity(url)
            }
        }
    }

    /**
     * create activity
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // With no context, none of the setup below runs, so viewModel stays uninitialised and the
        // list stays empty.
        context?.let { context ->

            viewModel = ViewModelProviders.of(
                this,
                YLBarcodeReaderHistoryViewModel.Factory(
                    YLBarcodeReaderHistoryUseCase(
                        YLBarcodeReaderHistoryRepository(
                            YLBarcodeReaderHistoryLocalDataSource(OrmaDatabase.builder(context).build())
                        )
                    )
                )
            ).get(YLBarcodeReaderHistoryViewModel::class.java)

            // コールバックを connect
            viewModel.callBack = this

            // xml上でviewmodelのイベントを使用するために必要な設定
            binding.viewModel = viewModel
            // Without a lifecycle owner, LiveData-backed expressions in the layout would not
            // update.
            binding.setLifecycleOwner(this)

            binding.historyList.apply {
                adapter = historyAdapter
                layoutManager = LinearLayoutManager(activity)
            }

            // ViewModel -> View
            viewModel.cells.observe(this){
                // A null emission is ignored, so the previously shown rows stay on screen.
                it?.let {
                    historyAdapter.items.apply {
                        // Clearing before adding makes each emission a full replacement: 3 old
                        // cells and then 5 new ones give 5 rows, not 8.
                        clear()
                        addAll(it)
                        // Redraws every row, since the adapter tracks no per-item changes.
                        historyAdapter.notifyDataSetChanged()
                    }
                }
            }

            // 補完文字列があれば履歴を再読み込みする
            arguments?.let { bundle ->
                bundle.getString(EX_BARCODE_COMPLETION)?.let { completion ->
                    viewModel.reloadData(completion)
                }
            }

        }
    }

    /**
     * create view
     */
    override fun onCreateView(inflater : LayoutInflater, container : ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate<FragmentBarcodeReaderHistoryBinding>(
            inflater,
            R.layout.fragment_barcode_reader_history,
            container,
            false
        )
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // 画面遷移tracking
        YLAnalytics.sendScreenTrackingForCodeReaderHistory(activity as Activity)
    }

    override fun popBackStack() {
        // When the fragment is not attached, fragmentManager is null and nothing is popped.
        fragmentManager?.popBackStack()
    }

    class MyHistoryAdapter: RecyclerView.Adapter<MyHistoryAdapter.ViewHolder>() {

        /**
         * Only the cells observer fills this list, and it is always replaced as a whole.
         */
        val items = ArrayList<YLBarcodeReaderHistoryCell>()

        /**
         * binding for arraylist items
         */
        override fun onBindViewHolder(holder: MyHistoryAdapter.ViewHolder, position: Int) {
            // Reused holders are rebound, so each bind overwrites the cell shown by the previous
            // item.
            holder.binding.viewModel = items[position]
        }

        /**
         * create view holder
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

            val view = DataBindingUtil.inflate<CellBarcodeReaderHistoryBinding>(
                LayoutInflater.from(parent.context),
                R.layout.cell_barcode_reader_history,
                parent,
                false
            )
            return ViewHolder(view)
        }

        override fun getItemCount(): Int {
            return items.size
        }

        /**
         * Holder
         * @param binding ヒストリーセルデータバインディング
         */
        inner class ViewHolder(val binding : CellBarcodeReaderHistoryBinding) : RecyclerView.ViewHolder(binding.root)
    }
}
