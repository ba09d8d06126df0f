package li.yapp.sdk.view.fragment

import com.google.android.gms.maps.GoogleMap

object YLShopMapFragmentInitGoogleMapClosure1x1x1x3 : GoogleMap.OnCameraMoveStartedListener {

    override fun onCameraMoveStarted(i: Int) {
        // Nothing to do when the camera starts moving
    }

}
