/*
 * Click listener that starts YLDebugLogsActivity from the navigation bar's activity through an
 * explicit intent on each click.
 */
package li.yapp.sdk.view

import android.content.Intent
import android.view.View
import li.yapp.sdk.YLDebugLogsActivity

internal class YLNavigationBarCreateDebugButtonClosure(val navigationBar: YLNavigationBar) : View.OnClickListener {

    override fun onClick(v: View?) {
        val intent = Intent(navigationBar.activity, YLDebugLogsActivity::class.java)
        navigationBar.activity.startActivity(intent)
    }

}
