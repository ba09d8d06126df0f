/*
 * Builds the "more" tab as a RecyclerView added in code to the bound layout and filled from the
 * view model's rootItems. The view model is created in onActivityCreated with the YLApplication
 * and a navigator for this fragment. Whenever rootItems gives a non-null list, the adapter's items
 * are replaced wholesale and redrawn. A tap on a row passes its adapter position back to the view
 * model's onItemClick.
 */
package li.yapp.sdk.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import li.yapp.sdk.R
import li.yapp.sdk.application.YLApplication
import li.yapp.sdk.databinding.CellMoreBinding
import li.yapp.sdk.databinding.FragmentMoreBinding
import li.yapp.sdk.model.YLRouteitem
import li.yapp.sdk.support.YLGlideSupport
import li.yapp.sdk.view.YLCustomView
import li.yapp.sdk.view.helper.YLFragmentNavigator
import li.yapp.sdk.viewmodel.fragment.YLMoreViewModel

/**
 * 「その他」タブ: タブバーに収まらないタブ（tabbar?more=1）とログアウト・設定・デバッグログの一覧
 */
class YLMoreFragment : YLFragment() {

    companion object {
        private val TAG = YLMoreFragment::class.java.simpleName
    }

    private lateinit var binding: FragmentMoreBinding
    private var viewModel: YLMoreViewModel? = null
    private val adapter = YLMoreAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentMoreBinding.inflate(inflater, container, false)
        // 一覧（R.id.list は YLCustomView.customFragmentView が罫線色を適用する対象）
        val list = RecyclerView(inflater.context).apply {
            id = R.id.list
            layoutManager = LinearLayoutManager(inflater.context)
            adapter = this@YLMoreFragment.adapter
        }
        (binding.root as ViewGroup).addView(
            list,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        // This runs after the list is added, so the styling pass can reach it by its id.
        YLCustomView.customFragmentView(this, binding.root)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Without a YLApplication nothing is created. viewModel stays null, so the list stays
        // empty and taps do nothing.
        val application = activity?.application as? YLApplication ?: return
        viewModel = ViewModelProviders.of(
            this,
            YLMoreViewModel.Factory(application, YLFragmentNavigator(this))
        ).get(YLMoreViewModel::class.java).apply {
            rootItems.observe(this@YLMoreFragment, Observer { items ->
                items?.let {
                    // The whole list is swapped and fully redrawn, with no diffing between the old
                    // and new items.
                    adapter.items = it
                    adapter.notifyDataSetChanged()
                }
            })
        }
        binding.viewModel = viewModel
        // Observers and bindings use the fragment as owner, which is why onDestroyView removes the
        // observer.
        binding.lifecycleOwner = this
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removing the observer keeps a recreated view from registering a second one next to it.
        viewModel?.rootItems?.removeObservers(this)
    }

    /**
     * 一覧のアダプタ（セル: cell_more）
     */
    inner class YLMoreAdapter : RecyclerView.Adapter<YLMoreViewHolder>() {

        var items: List<YLRouteitem> = emptyList()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): YLMoreViewHolder {
            val binding = CellMoreBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return YLMoreViewHolder(binding)
        }

        override fun onBindViewHolder(holder: YLMoreViewHolder, position: Int) {
            val item = items[position]
            with(holder.binding) {
                rootItem = item
                executePendingBindings()
                // Styling and icon loading are skipped while the fragment has no activity. The
                // text from the binding still shows.
                activity?.let { act ->
                    YLCustomView.customListViewCell(act, root)
                    YLCustomView.customListViewCellText(act, title)
                    // Icons are loaded and tinted only when the item reports its icon as visible.
                    // A null or empty URL skips the load but not the tint.
                    if (item.iconVisibility == View.VISIBLE) {
                        item.iconUrl?.takeIf { it.isNotEmpty() }?.let { url ->
                            YLGlideSupport.with(this@YLMoreFragment).fitCenter(url, icon)
                        }
                        YLCustomView.customListIconColor(act, icon, item)
                    }
                }
                root.setOnClickListener {
                    // The position is read at tap time, not at bind time, so a row that has moved
                    // reports its current index. A row already removed reports
                    // RecyclerView.NO_POSITION, which is -1.
                    viewModel?.onItemClick(holder.adapterPosition)
                }
            }
        }

        override fun getItemCount() = items.size
    }

    class YLMoreViewHolder(val binding: CellMoreBinding) : RecyclerView.ViewHolder(binding.root)
}
