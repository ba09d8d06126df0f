package li.yapp.sdk.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageButton
import android.widget.ListView
import android.widget.TextView

import io.reactivex.functions.Consumer

import li.yapp.sdk.R
import li.yapp.sdk.adapter.YLGsonFeedAdapter
import li.yapp.sdk.model.YLAnalytics
import li.yapp.sdk.model.YLRedirectConfig
import li.yapp.sdk.model.gson.fragmented.YLLegalJSON
import li.yapp.sdk.rx.request.RequestObservable
import li.yapp.sdk.support.YLGlideSupport
import li.yapp.sdk.view.YLCustomView
import li.yapp.sdk.view.activity.YLWebActivity

class YLLegalFragment : YLBaseFragment() {

    companion object {
        private val TAG = "YLLegalFragment"
    }

    private var adapter: MyAdapter? = null
    private var appCopyright: TextView? = null
    private var badge: ImageButton? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        reloadData()
    }

    @SuppressLint("InflateParams")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_legal, container, false)
        adapter = MyAdapter(activity as Activity)
        rootView.findViewById<ListView>(R.id.list).apply {
            adapter = this@YLLegalFragment.adapter
            onItemClickListener = object : AdapterView.OnItemClickListener {
                override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

                    // The last position is the extra row that MyAdapter.getCount appends. With 3
                    // entries the count is 4, so position 3 opens the license page.
                    if (position == this@YLLegalFragment.adapter!!.count - 1) {
                        val intent = Intent(rootView.context, YLWebActivity::class.java)
                        intent.putExtra("type", 1)
                        startActivity(intent)
                    } else {
                        // The fetched entry for this row is handed to the redirect. If the adapter
                        // has been cleared, null is passed instead.
                        val entry: YLLegalJSON.Entry? = if (this@YLLegalFragment.adapter != null)
                            this@YLLegalFragment.adapter!!.getItem(position) as YLLegalJSON.Entry
                        else
                            null

                        val config = YLRedirectConfig
                                .from(this@YLLegalFragment)
                                .entry(entry)
                        config.redirect()
                    }
                }
            }
        }
        appCopyright = rootView.findViewById(R.id.app_copyright)
        // The badge is made visible only in reloadData, and only when the feed has a non-empty
        // logo.
        badge = rootView.findViewById<ImageButton>(R.id.valvania_badge).apply {
            setOnClickListener {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://vendor.example/")))
            }
        }
        // Throws if the fragment is no longer attached to an activity.
        YLCustomView.customListViewCellDetailText(activity ?: throw NullPointerException(), appCopyright)
        return rootView
    }

    override fun reloadData() {
        // The first consumer handles the parsed feed and the second handles errors. The views it
        // touches are reached through safe calls, so a response that arrives without them does
        // nothing to them.
        setRequestObservable(RequestObservable(tabbarLink._href, YLLegalJSON::class.java, Consumer { obj ->
            val data = obj as YLLegalJSON
            adapter?.apply {
                listItems = data.feed.entry
                notifyDataSetChanged()
            }
            appCopyright?.apply {
                setText(data.feed.rights)
            }
            // A null or empty logo leaves the badge exactly as it was.
            data.feed.logo?.let { logoUrl ->
                if (logoUrl.isNotEmpty()) {
                    badge?.let { button ->
                        YLGlideSupport.with(this).fitCenter(logoUrl, button)
                        button.visibility = View.VISIBLE
                        Log.d(TAG, "badge.drawable = ${badge!!.drawable}")
                    }
                }
            }
            // タブ情報の存在確認
            tabbarEntry?.let {
                // Tracking is sent only when tab information exists. It uses the tab title
                // together with the feed id.
                sendScreenTrackingForLegalMaster(it.title, data.feed.id)
            }
        }, Consumer { obj ->
            val e = obj as Throwable
            // The failure is logged and then reported to the user through a snackbar; the list
            // keeps whatever it showed before.
            Log.e(TAG, "[reloadData] e.getMessage()=${e.message}", e)
            // Snackbarでエラーメッセージを出す
            showReloadDataErrorSnackbar()
        }))
    }

    private fun sendScreenTrackingForLegalMaster(title: String, id: String) {
        activity?.let {
            YLAnalytics.sendScreenTrackingForLegalMaster(it, title, id)
        }
    }

    inner class MyAdapter(activity: Activity) : YLGsonFeedAdapter<YLLegalJSON.Entry>(activity) {
        override fun getCount(): Int {
            // Adds one row after the feed entries for the license link, so the count is never
            // below 1.
            return super.getCount() + 1
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            // A recycled row view is reused when given; otherwise a new cell is inflated.
            val view = convertView
                    ?: inflater.inflate(R.layout.cell_legal, parent, false)
            (view.findViewById<View>(R.id.title) as TextView).apply {
                // A position equal to the entry count can only be the appended row. For example,
                // with 3 entries, position 3 shows the license string.
                if (position == listItems.size) {
                    setText(R.string.license)
                } else {
                    val entry = getItem(position)!!
                    setText(entry.title)
                }
            }
            return view
        }
    }
}
