/*
 * Handles marker taps: if the sheet is hidden, it shows progress and posts the fragment's marker
 * handling as a later message on this thread's looper.
 */
package li.yapp.sdk.view.fragment

import android.os.Handler
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.android.material.bottomsheet.BottomSheetBehavior

class YLShopMapFragmentInitGoogleMapInlinedAlsoLambda1x1(private val lambda: YLShopMapFragmentInitGoogleMapInlinedAlsoLambda1) :
    GoogleMap.OnMarkerClickListener {

    override fun onMarkerClick(marker: Marker): Boolean {
        // Markers only react while the bottom sheet is hidden
        if (lambda.fragment.behavior?.state == BottomSheetBehavior.STATE_HIDDEN) {
            lambda.fragment.addProgress()
            Handler().post { lambda.fragment.onMarkerClick(marker) }
            // Returning false lets the map's default marker behavior run; returning true below
            // consumes the tap with no effect.
            return false
        } else {
            return true
        }
    }
}
