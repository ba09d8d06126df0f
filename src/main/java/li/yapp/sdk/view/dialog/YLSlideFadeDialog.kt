/*
 * Shows a full-screen dialog that hosts a fragment supplied by the caller and brings it in with a
 * slide and fade. newInstance stores the window background colour in arguments, and the fragment
 * and callBack fields are set on the instance after creation. onCreate reads the slide offset and
 * fade delay; onViewCreated then puts the view in its start state, adds the fragment and runs the
 * enter animation. The back key or animationDismiss runs the reverse animation and then dismisses,
 * which notifies callBack.
 */
package li.yapp.sdk.view.dialog

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

import li.yapp.sdk.R

class YLSlideFadeDialog : DialogFragment() {

    var fragment: Fragment? = null
    private var translationYOffset = 0f
    private var fadeDuration = 0L
    /**
     * Both directions run for this many milliseconds, and the exit dismissal is scheduled after
     * the same delay so it fires when the animation ends.
     */
    private val slideDuration = 200L

    var callBack : CallBack? = null

    interface CallBack{
        fun onDismiss()
    }

     /**
      * Enter moves translationY from translationYOffset to 0 and alpha from 0 to 1 after a start
      * delay of fadeDuration; exit reverses both values with no delay.
      */
     private fun animateSlide(enterAnimation: Boolean) {
        val start = if (enterAnimation) translationYOffset else 0f
        val end   = if (enterAnimation) 0f else translationYOffset
        val animatorY = ObjectAnimator.ofFloat(view, "translationY", start, end)
            .apply {
                interpolator = DecelerateInterpolator()
            }

        val animatorAlpha = ObjectAnimator.ofFloat(view, "alpha",
            if (enterAnimation) 0f else 1f,
            if (enterAnimation) 1f else 0f
        ).apply {
            interpolator = LinearInterpolator()
        }

        AnimatorSet().apply {
            playTogether(animatorY, animatorAlpha)
            startDelay = if (enterAnimation) fadeDuration else 0L
            duration = slideDuration
            start()
        }

        // Dismissal is posted on a Handler bound to the current thread's looper rather than tied
        // to the animator's end.
        if (!enterAnimation) Handler().postDelayed({
            dismiss()
        }, slideDuration)
    }

     fun animationDismiss(){
        animateSlide(false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Stretches the window to fill the screen in both directions once the dialog window
        // exists.
        dialog?.window?.run {
            val params = this.attributes
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.MATCH_PARENT
            this.attributes = params
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        translationYOffset = resources.getDimension(R.dimen.slide_fade_dialog_translation_y)
        fadeDuration = resources.getInteger(R.integer.slide_fade_dialog_fade_duration).toLong()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog : Dialog =
            Dialog(requireContext(), R.style.SlideFadeDialogTheme)
        dialog.setCanceledOnTouchOutside(true)
        dialog.window?.apply{
            requestFeature(Window.FEATURE_NO_TITLE)
            // getInt falls back to 0 when the colour key is missing.
            arguments?.run {
                setBackgroundDrawable(
                    ColorDrawable(getInt(ARGS_BACKGROUND_COLOR))
                )
            }
        }

        // Back is consumed only on key up, which starts the exit animation; other back events
        // return false.
        dialog.setOnKeyListener { _, keyCode, event ->
            when{
                event==null -> false
                (keyCode==KeyEvent.KEYCODE_BACK) -> {
                    when(event.action){
                        KeyEvent.ACTION_UP -> {
                            animateSlide(false)
                            true
                        }
                        else -> false
                    }
                }
                else -> false
            }
        }

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
        = inflater.inflate(R.layout.dialog_slide_fade_in, container, false)

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        callBack?.onDismiss()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view starts offset and transparent so it does not show in place before the delayed
        // enter animation begins.
        view.translationY = translationYOffset
        view.alpha = 0f
        // The hosted fragment is added into R.id.content through the child fragment manager; when
        // fragment is null the dialog stays empty.
        fragment?.run {
            with(this@YLSlideFadeDialog.childFragmentManager.beginTransaction()){
                add(R.id.content, this@run)
                commit()
            }
        }
        animateSlide(true)
    }

    companion object {

        private const val ARGS_BACKGROUND_COLOR = "ARGS_BACKGROUND_COLOR"

        fun newInstance(
            backgroundColor: Int
        ): YLSlideFadeDialog {

            val dialog = YLSlideFadeDialog()
            val bundle = Bundle()
            bundle.putInt(ARGS_BACKGROUND_COLOR, backgroundColor)
            dialog.arguments = bundle
            return dialog
        }

        val tag: String = YLSlideFadeDialog::class.java.simpleName
    }
}
