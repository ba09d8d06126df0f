/*
 * Copies the camera's zoom into the view model on each camera move, for both pans and zooms.
 */
package li.yapp.sdk.view.fragment

import com.google.android.gms.maps.GoogleMap

class YLShopMapFragmentInitGoogleMapInlinedAlsoLambda1x2(
    private val map: GoogleMap,
    private val parent: YLShopMapFragmentInitGoogleMapInlinedAlsoLambda1
) : GoogleMap.OnCameraMoveListener {

    override fun onCameraMove() {
        parent.fragment.viewModel.zoomLevel = map.cameraPosition.zoom
    }
}
