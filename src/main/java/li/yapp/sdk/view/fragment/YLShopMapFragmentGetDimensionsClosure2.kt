/*
 * Shrinks the bottom sheet's peek height by the ad container's height when layout reports it;
 * every call subtracts again.
 */
package li.yapp.sdk.view.fragment

import li.yapp.sdk.view.activity.YLMainActivity

class YLShopMapFragmentGetDimensionsClosure2(private val fragment: YLShopMapFragment) : YLMainActivity.AdContainerViewTreeObserverCallBack {

    override fun onGlobalLayout(adContainerHeight: Int) {
        fragment.peekHeight -= adContainerHeight
        fragment.behavior?.peekHeight = fragment.peekHeight.toInt()
    }
}
