package li.yapp.sdk.view.fragment

import com.google.android.gms.maps.GoogleMap

object YLShopMapFragmentInitGoogleMapClosure1x1x1x4 : GoogleMap.OnCameraIdleListener {

    override fun onCameraIdle() {
        // Nothing to do when the camera becomes idle
    }
}
