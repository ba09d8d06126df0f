package li.yapp.sdk.view.fragment

import android.location.Location
import com.google.android.gms.tasks.OnSuccessListener
import li.yapp.sdk.R

class YLShopFragmentGetFusedLocationInlinedLetLambda1(private val fragment: YLShopFragment): OnSuccessListener<Location> {
    override fun onSuccess(location: Location?){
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
