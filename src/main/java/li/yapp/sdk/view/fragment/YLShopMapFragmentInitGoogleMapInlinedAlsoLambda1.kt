/*
 * Once the map is ready, stores it on the fragment and routes marker clicks and camera moves to
 * handlers that reach the fragment through this object; camera start and idle get shared objects
 * instead.
 */
package li.yapp.sdk.view.fragment

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback

class YLShopMapFragmentInitGoogleMapInlinedAlsoLambda1(val fragment : YLShopMapFragment) : OnMapReadyCallback {

    override fun onMapReady(map: GoogleMap) {
        fragment.googleMap = map
        map.setOnMarkerClickListener(YLShopMapFragmentInitGoogleMapInlinedAlsoLambda1x1(this))
        map.setOnCameraMoveListener(YLShopMapFragmentInitGoogleMapInlinedAlsoLambda1x2(map, this))
        map.setOnCameraMoveStartedListener(YLShopMapFragmentInitGoogleMapClosure1x1x1x3)
        map.setOnCameraIdleListener(YLShopMapFragmentInitGoogleMapClosure1x1x1x4)
    }
}
