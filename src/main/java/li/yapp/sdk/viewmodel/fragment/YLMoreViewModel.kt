/*
 * Builds the rows of a "more" menu from the tab bar JSON and routes taps on them. On creation the
 * view model asks the application for the tab bar JSON, and the listener fills rootItems with the
 * flagged entries, then optional logout, preference and debug-log rows. onItemClick reads
 * rootItems, so it does nothing until that first load has posted a value. Rows with a fragment
 * class open that fragment through the navigator, and rows without one are told apart by comparing
 * their title with the cached strings.
 */
package li.yapp.sdk.viewmodel.fragment

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import li.yapp.sdk.R
import li.yapp.sdk.YLDebugLogsActivity
import li.yapp.sdk.application.YLApplication
import li.yapp.sdk.model.YLRouteitem
import li.yapp.sdk.model.gson.YLEntry
import li.yapp.sdk.model.gson.fragmented.YLTabbarJSON
import li.yapp.sdk.view.activity.YLPreferenceActivity
import li.yapp.sdk.view.fragment.YLFragment
import li.yapp.sdk.view.fragment.YLRootFragment
import li.yapp.sdk.view.helper.YLFragmentNavigator

class YLMoreViewModel(application: YLApplication, val navigator :YLFragmentNavigator) : ViewModel() {
    var rootItems = MutableLiveData<ArrayList<YLRouteitem>>()

    /**
     * Cached so onItemClick can recognise the built-in rows by title; these must match the strings
     * loadItems uses to create those rows.
     */
    private val logoutTitle:String = application.getString(R.string.logout)
    private val preferenceTitle:String = application.getString(R.string.preference)
    private val debugLogTitle:String = application.getString(R.string.debug_log)

    class Factory(
            private val application: YLApplication,
            private val navigator: YLFragmentNavigator
    ) : ViewModelProvider.Factory {
        companion object {
            private val TAG = Factory::class.java.simpleName
        }

        // Creates the model by reflection through a (YLApplication, YLFragmentNavigator)
        // constructor; a class without one makes getConstructor throw, and the cast to T is
        // unchecked.
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return modelClass
                    .getConstructor(YLApplication::class.java, YLFragmentNavigator::class.java)
                    .newInstance(application, navigator) as T
        }
    }

    init {
        application.getAndSetupTabbarJSON(object: YLApplication.OnRetrieveTabbarJSONListener {
            override fun onRetrieve(json: YLTabbarJSON) {
                loadItems(application, json)
            }
        })
    }

    private fun loadItems(application: YLApplication, json: YLTabbarJSON) {
        val items = ArrayList<YLRouteitem>()

        for (entry in json.feed.entry) {
            // An entry joins the menu only if one of its categories has a scheme starting with
            // tabbar?more and a term of 1; the first match ends the scan.
            var isMore = false
            for(category in entry.category) {
                if(category._scheme.startsWith("tabbar?more")){
                    if (category._term == "1") {
                        isMore = true
                        break
                    }
                }
            }

            if (!isMore) continue

            var iconUrl = entry.content._src
            // An empty icon source stays empty, so createItem hides the icon instead of building a
            // path.
            if (iconUrl.isNotEmpty()) {
                iconUrl = YLApplication.getIconPath(iconUrl)
            }
            val title = entry.title
            items.add(createItem(title, iconUrl, YLRootFragment::class.java, entry))
        }

        // Logout and preference rows appear only when the activation code resource is empty; the
        // debug row depends only on the debug flag.
        if(application.getString(R.string.activation_code) == "") {
            items.add(createItem(application.getString(R.string.logout)))
            items.add(createItem(application.getString(R.string.preference)))
        }
        if (application.resources.getBoolean(R.bool.debug)) {
            val debugItem = createItem(application.getString(R.string.debug_log))
            items.add(debugItem)
        }

        rootItems.value = items
    }

    fun onItemClick(position: Int) {
        rootItems.value?.let {
            // position must be a valid index into the current list, or the lookup throws.
            val item = it[position]
            if (item.clss != null) {
                val fragment = item.getFragment(Bundle()) as YLFragment
                navigator.replaceFragment(fragment, item.title)
                return
            } else {
                val title = item.title
                if (title == logoutTitle) {
                    navigator.logout()
                } else if (title == preferenceTitle) {
                    navigator.startActivity(YLPreferenceActivity::class.java)
                } else if (title == debugLogTitle) {
                    navigator.startActivity(YLDebugLogsActivity::class.java)
                }
            }
        }
    }

    private fun createItem(title: String,
                           iconUrl: String? = null,
                           clss: Class<out Fragment>? = null,
                           entry: YLEntry? = null
    ): YLRouteitem {
        val item = YLRouteitem()
        item.apply {
            this.title = title
            this.icon = 0
            this.iconUrl = iconUrl
            this.clss = clss
            this.entry = entry
        }
        var visibility = View.VISIBLE
        // icon is always 0 here, so visibility follows iconUrl alone: a title-only row such as
        // logout gets GONE.
        if (item.icon == 0 && item.iconUrl.isNullOrEmpty()) {
            visibility = View.GONE
        }
        item.apply {
            iconVisibility = visibility
        }
        return item
    }
}
