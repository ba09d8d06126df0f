/*
 * Completion handler for a fused location request. It uses the task's location when the task
 * succeeded, otherwise the last known GPS location, then the last known network location. When all
 * of these are null it shows a snackbar; otherwise it stores the location on the view model. In
 * both cases it sets finishedGetLocation and renders the cells, so the list is drawn with or
 * without a location.
 */
package li.yapp.sdk.view.fragment

import android.content.Context
import android.location.Location
import android.location.LocationManager
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import li.yapp.sdk.R

class YLShopFragmentGetFusedLocationInlinedLetLambda1(private val fragment: YLShopFragment): OnCompleteListener<Location> {
    override fun onComplete(task: Task<Location>){
        val location = (if (task.isSuccessful) task.result else null)
                ?: (fragment.context?.getSystemService(Context.LOCATION_SERVICE) as? LocationManager)?.let {
                    it.getLastKnownLocation(LocationManager.GPS_PROVIDER) ?: it.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
                }
        if (location == null) {
            fragment.showLocationServiceSnackbar(R.string.common_message_not_found_location)
        } else {
            fragment.viewModel?.location = location
        }
        fragment.viewModel?.apply {
            finishedGetLocation = true
            renderCells()
        }
    }
}
