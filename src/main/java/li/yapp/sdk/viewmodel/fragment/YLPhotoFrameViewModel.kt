/*
 * Drives a photo-frame camera screen. It loads a list of frame cells through the use case, tracks
 * which frame is selected, and exposes camera mode and button visibility as LiveData for the view
 * to bind. Shutter, save-and-share, library and camera-switch clicks share one buttonEnabled lock
 * and are passed outward through the CallBack interface, so they take effect only after the host
 * assigns callBack. Cells report taps back through onSelectFrame because reloadData registers this
 * view model as their callback. Camera mode and front-camera support together decide whether the
 * switch-camera button is shown.
 */
package li.yapp.sdk.viewmodel.fragment

import android.app.Application
import android.os.Handler
import android.util.Log
import android.view.View

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import li.yapp.sdk.R
import li.yapp.sdk.model.data.YLPhotoFrameCell
import li.yapp.sdk.model.gson.YLAnalyticsEvent
import li.yapp.sdk.usecase.fragment.YLPhotoFrameUseCase
import li.yapp.sdk.view.helper.YLFragmentNavigator

/**
 * The constructor parameter order must match the reflective lookup in Factory.
 */
class YLPhotoFrameViewModel(
    application: Application,
    private val navigator: YLFragmentNavigator,
    private val useCase: YLPhotoFrameUseCase
) : AndroidViewModel(application), YLPhotoFrameCell.CallBack {

    /**
     * Looks up a public constructor taking Application, YLFragmentNavigator and
     * YLPhotoFrameUseCase in that order, passes the three stored values to it, and casts the
     * result to T without a check.
     */
    class Factory(
        private val application: Application,
        private val navigator: YLFragmentNavigator,
        private val userCase: YLPhotoFrameUseCase
    ): ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T: ViewModel> create(modelClass: Class<T>): T =
            modelClass.getConstructor(Application::class.java, YLFragmentNavigator::class.java, YLPhotoFrameUseCase::class.java).newInstance(application, navigator, userCase)
    }

    companion object {
        internal val TAG: String = YLPhotoFrameViewModel::class.java.simpleName
    }

    /**
     * Every call goes through the nullable callBack field, so while it is unset these calls are
     * skipped.
     */
    interface CallBack {
        fun changeCamera()
        fun changeMode(isOpen: Boolean)
        fun rotatePicture()
        fun saveAndShare(message: String, analytics: YLAnalyticsEvent)
        fun scrollList(left: Int, right: Int)
        fun sendEventLibrary(analytics: YLAnalyticsEvent)
        fun sendScreen(screenName: String)
        fun showErrorSnackbar()
        fun takePicture(analytics: YLAnalyticsEvent)
    }

    var isCameraMode = MutableLiveData<Boolean>()
    /**
     * Holds View.VISIBLE or View.GONE, recomputed by updateFrontCameraSupported.
     */
    var changeCameraButtonVisibility = MutableLiveData<Int>()

    var frameVisibility = MutableLiveData<Int>()
    var previewIconLeftMargin = MutableLiveData<Float>()
    var cells = MutableLiveData<List<YLPhotoFrameCell>>()
    var selectedFrameUrl = MutableLiveData<String>()
    /**
     * Set by onSelectFrame, and by reloadData to the first cell; the shutter, save-and-share and
     * library actions read its analytics and share message.
     */
    var selectFrame: YLPhotoFrameCell? = null

    /**
     * Must be set before reloadData, which does nothing while it is null.
     */
    var requestUrl: String? = null

    var callBack: CallBack? = null
    private var screenName: String? = null
    private var frontCameraSupported: Boolean = false

    /**
     * Runs while callBack is still null, so changeMode(true) only sets isCameraMode to true and,
     * with front-camera support starting false, hides the switch-camera button.
     */
    init {
        previewIconLeftMargin.setValue(application.resources.getDimension(R.dimen.photo_frame_preview_icon_margin))
        frameVisibility.setValue(View.INVISIBLE)
        changeMode(true)
    }

    /**
     * ボタンの連打防止のために無効状態にする
     */
    private var buttonEnabled = true

    /**
     * Handler() binds to the calling thread's Looper, so the reset runs there; taps within
     * delayMillis are ignored, for example 1000 blocks a second shutter tap for one second.
     */
    private fun disableButtonTemporarily(delayMillis: Long) {
        buttonEnabled = false

        // Handlerのインスタンスを生成
        val handler = Handler()

        // delayMillisミリ秒後に処理を行う
        handler.postDelayed({
            buttonEnabled = true
        }, delayMillis)
    }

    fun callBackSaveAndShare() {
        // Each elvis-return exits when selectFrame or callBack is null, so the !! accesses below
        // only run on non-null values.
        if (null != selectFrame?: return) {
            if (null != callBack ?: return) {
                this.callBack?.saveAndShare(this.selectFrame!!.shareMessage, this.selectFrame!!.analytics)
            }
        }
    }

    /**
     * Notifies the host before publishing the mode, then reapplies the stored front-camera flag
     * because the switch-camera button depends on the mode.
     */
    fun changeMode(isCameraMode: Boolean) {
        this.callBack?.changeMode(isCameraMode)
        this.isCameraMode.setValue(isCameraMode)
        updateFrontCameraSupported(this.frontCameraSupported)
    }

    fun onChangeCameraButton() {
        if (buttonEnabled) {
            disableButtonTemporarily(500)
            this.callBack?.changeCamera()
        }
    }

    fun onClickBackButton() {
        changeMode(true)
    }

    fun onClickCloseButton() {
        navigator.finishActivity()
    }

    fun onClickLibraryButton() {
        if (buttonEnabled) {
            disableButtonTemporarily(1500)

            // Analytics are sent only when a frame is selected, but the library opens either way.
            if (null != selectFrame) {
                this.callBack?.sendEventLibrary(this.selectFrame!!.analytics)
            }
            navigator.showPhotoLibrary(10000)
        }
    }

    fun onClickRotateButton() {
        this.callBack?.rotatePicture()
    }

    fun onClickSaveAndShareButton() {
        if (buttonEnabled) {
            disableButtonTemporarily(1500)
            callBackSaveAndShare()
        }
    }

    fun onClickShutterButton() {
        if (buttonEnabled) {
            // The lock is taken before the early returns, so the button stays locked for one
            // second even when nothing is selected.
            disableButtonTemporarily(1000)
            if (null != selectFrame?: return) {
                if (null != callBack ?: return) {
                    this.callBack?.takePicture(this.selectFrame!!.analytics)
                }
            }
        }
    }

    fun onKey() {
        // A null mode counts as camera mode, so back closes the activity unless the mode is false,
        // in which case it returns to camera mode.
        if (this.isCameraMode.value != false) {
            navigator.finishActivity()
        } else {
            changeMode(true)
        }
    }

    override fun onSelectFrame(cell: YLPhotoFrameCell, left: Int, right: Int) {
        this.callBack?.scrollList(left, right)

        // Clearing every loaded cell before marking the tapped one keeps at most one cell
        // selected.
        cells.value?.forEach {
            it.isSelected.setValue(false)
        }

        cell.isSelected.setValue(true)
        this.selectFrame = cell
        this.selectedFrameUrl.setValue(cell.url)
    }

    fun reloadData() {
        if (null == this.requestUrl ?: return) {
            return
        }

        // Loads on the io scheduler and handles results on the main thread; errors are logged and
        // reported with showErrorSnackbar.
        useCase.reloadData(this.requestUrl!!)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // Stored so the completion handler can send the screen name as well.
                    this.screenName = it.screenName
                    if (null != this.screenName) {
                        this.callBack?.sendScreen(this.screenName!!)
                    }

                    val ylPhotoFrameCells = it.cells

                    // Registering this view model on each cell routes its taps to onSelectFrame.
                    ylPhotoFrameCells.forEach { value ->
                        value.callback = this
                        value.isSelected.setValue(false)
                    }

                    this.cells.setValue(ylPhotoFrameCells)

                    // The first cell becomes the default selection and its url is published
                    // through selectedFrameUrl.
                    cells.value?.let { value ->
                        val selectedItem = value[0]
                        this.selectedFrameUrl.setValue(selectedItem.url)
                        this.selectFrame = selectedItem
                        value[0].isSelected.setValue(true)
                    }
                },
                {
                    Log.e(TAG, "[reloadData][error] error.message=" + it.message, it)
                    this@YLPhotoFrameViewModel.callBack?.showErrorSnackbar()
                },
                {
                    // On completion the screen name from the last item, if any, is sent again.
                    if(null != this@YLPhotoFrameViewModel.screenName) {
                        this@YLPhotoFrameViewModel.callBack?.sendScreen(this@YLPhotoFrameViewModel.screenName!!)
                    }
                }
            )
    }

    fun updateFrontCameraSupported(frontCameraSupported: Boolean) {
        this.frontCameraSupported = frontCameraSupported
        // Camera mode true with support true gives VISIBLE, either false gives GONE; while
        // isCameraMode has no value the visibility is left unchanged.
        this.isCameraMode.value?.let {
            if (it && frontCameraSupported) {
                changeCameraButtonVisibility.setValue(View.VISIBLE)
            } else {
                changeCameraButtonVisibility.setValue(View.GONE)
            }
        }
    }
}
