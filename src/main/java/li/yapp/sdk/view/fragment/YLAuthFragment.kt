/*
 * Drives the authentication screen. It inflates a data-bound layout, resets every display value
 * held in YLAuthViewModel to its starting state, and registers itself as that view model's
 * LoginCallback. All visual changes are made by writing LiveData values (visibility, alpha,
 * margins, colors) on the view model, which the layout reads through the binding; views are not
 * touched directly. The callback methods run value animators: one timed splash-then-slide sequence
 * at start, and short cross-fades between the login form, the forgot ID/password form and the
 * mail-sent panel. Each cross-fade sets the view model's mode and clears shouldBlock only once its
 * animation has ended.
 */
package li.yapp.sdk.view.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import li.yapp.sdk.R
import li.yapp.sdk.databinding.FragmentAuthBinding
import li.yapp.sdk.viewmodel.activity.YLAuthViewModel

/**
 * 認証画面のFragment
 */
class YLAuthFragment : Fragment(), YLAuthViewModel.LoginCallback {

    companion object {

        private val TAG = YLAuthFragment::class.simpleName

        /**
         * フラグメントを生成して返却します
         * @return 生成したフラグメント
         */
        fun newInstance(): YLAuthFragment {
            return YLAuthFragment()
        }
    }

    /**
     * Must be assigned before onCreateView runs. If it is still null there, no observers are
     * registered, no state is reset, and the layout is bound to null, because every access below
     * goes through a safe call.
     */
    var viewModel: YLAuthViewModel? = null
    /**
     * Assigned only in onCreateView. releaseFocus, hideSoftwareKeyboard and the transitions that
     * call them throw if they run before that.
     */
    private lateinit var binding: FragmentAuthBinding

    /**
     * レイアウトを生成し、返却します
     * @param inflater 呼び出し元レイアウトのインフレーター
     * @param container インフレート時の親
     * @param savedInstanceState 状態保存時のBundleデータ
     * @return 生成したレイアウトのルート
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment machinery adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_auth, container, false)

        // The indices 0, 1 and 2 tell the shared observer class which field changed: ID, password
        // and email. The observers are tied to the fragment's lifecycle.
        viewModel?.inputId?.observe(this, AuthFormObserver<String>(0, this))
        viewModel?.inputPassword?.observe(this, AuthFormObserver<String>(1, this))
        viewModel?.inputEmail?.observe(this, AuthFormObserver<String>(2, this))

        // Every field margin is stored relative to the logo's margin. For example, a logo margin
        // of 100px and an ID label margin of 260px give idLabelMarginTop 160.
        val initMarginTop = resources.getDimensionPixelSize(R.dimen.auth_logo_margin_top)
        // Puts the screen in its first state: splash shown, login form hidden and transparent,
        // logo margin 0, all inputs empty with delete icons hidden, buttons disabled, and mode
        // LOGIN. The send-mail form is already visible inside the still-hidden forget container,
        // so it is ready when that container fades in.
        viewModel?.apply {
            splashContainerVisibility.value = View.VISIBLE
            splashContainerAlpha.value = 1f

            inputContainerVisibility.value = View.GONE
            inputContainerAlpha.value = 0f

            logoText.value = ""
            logoMarginTop.value = 0

            idLabelMarginTop.value = resources.getDimensionPixelSize(R.dimen.auth_id_label_margin_top) - initMarginTop
            inputId.value = ""
            idDeleteVisibility.value = View.GONE
            idInputMarginTop.value = resources.getDimensionPixelSize(R.dimen.auth_id_input_margin_top) - initMarginTop
            idUnderlineMarginTop.value = resources.getDimensionPixelSize(R.dimen.auth_id_underline_margin_top) - initMarginTop
            idVisibility.value = View.VISIBLE
            passwordLabelMarginTop.value = resources.getDimensionPixelSize(R.dimen.auth_password_label_margin_top) - initMarginTop
            inputPassword.value = ""
            passwordDeleteVisibility.value = View.GONE
            passwordInputMarginTop.value = resources.getDimensionPixelSize(R.dimen.auth_password_input_margin_top) - initMarginTop
            passwordUnderlineMarginTop.value = resources.getDimensionPixelSize(R.dimen.auth_password_underline_margin_top) - initMarginTop
            passwordVisibility.value = View.VISIBLE
            loginButtonColor.value = 0
            loginEnabled.value = false
            inputAlpha.value = 0f

            forgetContainerVisibility.value = View.GONE
            forgetContainerAlpha.value = 0f

            sendMailContainerVisibility.value = View.VISIBLE
            sendMailContainerAlpha.value = 1f
            inputEmail.value = ""
            emailDeleteVisibility.value = View.GONE
            sendEnabled.value = false
            sendButtonColor.value = 0

            sendMailCompleteContainerVisibility.value = View.GONE
            sendMailCompleteContainerAlpha.value = 0f

            loadingVisibility.value = View.GONE
            mode = YLAuthViewModel.Mode.LOGIN
        }

        // Resources.getColor(int, Theme) exists only from API 23 (M). Older devices use the
        // single-argument form. Both paths give the disabled text color.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            viewModel?.loginButtonTextColor?.value = resources.getColor(R.color.auth_login_button_disabled_text)
            viewModel?.sendButtonTextColor?.value = resources.getColor(R.color.auth_login_button_disabled_text)
        } else {
            viewModel?.loginButtonTextColor?.value = resources.getColor(R.color.auth_login_button_disabled_text, null)
            viewModel?.sendButtonTextColor?.value = resources.getColor(R.color.auth_login_button_disabled_text, null)
        }
        // Registers this fragment as the view model's LoginCallback, the interface whose methods
        // this class overrides below.
        viewModel?.loginCallback = this

        binding.viewModel = viewModel
        // The binding observes LiveData with the activity as lifecycle owner, not the fragment's
        // view.
        binding.lifecycleOwner = activity
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * フォーカスを解除します
     */
    override fun releaseFocus() {
        // Moves focus to the container so that no input field keeps focus before the keyboard is
        // hidden.
        binding.container.requestFocus()
        hideSoftwareKeyboard()
    }

    /**
     * ソフトウェアキーボードを非表示にします
     */
    override fun hideSoftwareKeyboard() {
        // Does nothing if the fragment has no context. The keyboard is dismissed through the
        // window tokens of the ID and password inputs.
        context?.getSystemService(Context.INPUT_METHOD_SERVICE)?.let { service ->
            (service as? InputMethodManager)?.apply {
                this.hideSoftInputFromWindow(binding.idInput.windowToken, 0)
                this.hideSoftInputFromWindow(binding.passwordInput.windowToken, 0)
            }
        }
    }

    override fun startInitAnimation() {
        val splashAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            // The splash animator waits 1000ms and then runs 1000ms. The slide that follows adds
            // another 1000ms, so the whole intro takes about 3 seconds.
            startDelay = 1000
            duration = 1000
            interpolator = LinearInterpolator()

            addUpdateListener(InitAnimationUpdateListener(this@YLAuthFragment))
            addListener(InitAnimationListener(this@YLAuthFragment))
        }

        val initMarginTop = resources.getDimensionPixelSize(R.dimen.auth_logo_margin_top)
        // Because the logo dimension minus itself is 0, logoFullMarginTop is always 0. The other
        // values are each field's final margin relative to the logo.
        val logoFullMarginTop = resources.getDimensionPixelSize(R.dimen.auth_logo_margin_top) - initMarginTop
        val idLabelFullMarginTop = resources.getDimensionPixelSize(R.dimen.auth_id_label_margin_top) - initMarginTop
        val idInputFullMarginTop = resources.getDimensionPixelSize(R.dimen.auth_id_input_margin_top) - initMarginTop
        val idUnderlineFullMarginTop = resources.getDimensionPixelSize(R.dimen.auth_id_underline_margin_top) - initMarginTop
        val passwordLabelFullMarginTop = resources.getDimensionPixelSize(R.dimen.auth_password_label_margin_top) - initMarginTop
        val passwordInputFullMarginTop = resources.getDimensionPixelSize(R.dimen.auth_password_input_margin_top) - initMarginTop
        val passwordUnderlineFullMarginTop = resources.getDimensionPixelSize(R.dimen.auth_password_underline_margin_top) - initMarginTop
        // Input alpha starts at 0 again, so the fields are invisible when the slide begins.
        viewModel?.inputAlpha?.value = 0f

        // Animates a pixel value from 0 up to the logo margin with easing. The listener receives
        // that value together with the precomputed relative margins above.
        val animator = ValueAnimator.ofFloat(0f, initMarginTop.toFloat()).apply {
            duration = 1000
            interpolator = AccelerateDecelerateInterpolator()

            addUpdateListener(InitAnimationValueListener(
                    this@YLAuthFragment,
                    initMarginTop,
                    logoFullMarginTop,
                    idLabelFullMarginTop,
                    idInputFullMarginTop,
                    idUnderlineFullMarginTop,
                    passwordLabelFullMarginTop,
                    passwordInputFullMarginTop,
                    passwordUnderlineFullMarginTop
            ))
        }

        // playSequentially starts the slide only after the splash animator has finished.
        AnimatorSet().apply {
            playSequentially(splashAnimator, animator)
            start()
        }
    }

    /**
     * ID/Passwordの再発行の画面に切り替えます。
     */
    override fun showForgetIdPassword() {
        // Focus and keyboard are released first so that no field in the fading form still holds
        // input.
        releaseFocus()
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 200
            interpolator = LinearInterpolator()

            // A 200ms linear cross-fade. At value 0.25 the login form has alpha 0.75 and the
            // forget form 0.25.
            addUpdateListener { animation ->
                (animation.animatedValue as? Float)?.let { value ->
                    viewModel?.apply {
                        inputContainerAlpha.value = 1f - value
                        forgetContainerAlpha.value = value
                    }
                }
            }

            addListener(object: AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator?) {
                    super.onAnimationStart(animation)

                    viewModel?.apply {
                        // Made visible at the start so that the incoming container can be seen
                        // while its alpha rises.
                        forgetContainerVisibility.value = View.VISIBLE
                    }
                }

                override fun onAnimationEnd(animation: Animator?) {
                    super.onAnimationEnd(animation)

                    // The outgoing form is removed from layout, and mode changes, only after the
                    // fade completes. shouldBlock is cleared here, so blocking lasts for the whole
                    // transition.
                    viewModel?.apply {
                        inputContainerVisibility.value = View.GONE
                        mode = YLAuthViewModel.Mode.FORGET
                        shouldBlock = false
                    }
                }
            })

            start()
        }
    }

    /**
     * ログイン画面に切り替えます。
     */
    override fun showLogin() {
        // The mirror of showForgetIdPassword: the login form fades in while the forget container
        // fades out.
        releaseFocus()
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 200
            interpolator = LinearInterpolator()

            addUpdateListener { animation ->
                (animation.animatedValue as? Float)?.let { value ->
                    viewModel?.apply {
                        inputContainerAlpha.value = value
                        forgetContainerAlpha.value = 1f - value
                    }
                }
            }

            addListener(object: AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator?) {
                    super.onAnimationStart(animation)

                    viewModel?.apply {
                        inputContainerVisibility.value = View.VISIBLE
                    }
                }

                override fun onAnimationEnd(animation: Animator?) {
                    super.onAnimationEnd(animation)

                    // Besides hiding the forget container, this resets the send-mail form to
                    // visible and the completion panel to hidden. The next visit to the forget
                    // screen therefore shows the email form again.
                    viewModel?.apply {
                        forgetContainerVisibility.value = View.GONE
                        sendMailContainerVisibility.value = View.VISIBLE
                        sendMailContainerAlpha.value = 1f
                        sendMailCompleteContainerVisibility.value = View.GONE
                        sendMailCompleteContainerAlpha.value = 0f
                        mode = YLAuthViewModel.Mode.LOGIN
                        shouldBlock = false
                    }
                }
            })

            start()
        }
    }

    /**
     * 送信完了画面を表示します。
     */
    override fun showSendMailComplete() {
        // Cross-fades within the forget container, from the send-mail form to the completion
        // panel, over 200ms.
        releaseFocus()
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 200
            interpolator = LinearInterpolator()

            addUpdateListener { animation ->
                (animation.animatedValue as? Float)?.let { value ->
                    viewModel?.apply {
                        sendMailContainerAlpha.value = 1f - value
                        sendMailCompleteContainerAlpha.value = value
                    }
                }
            }

            addListener(object: AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator?) {
                    super.onAnimationStart(animation)

                    viewModel?.apply {
                        sendMailCompleteContainerVisibility.value = View.VISIBLE
                    }
                }

                override fun onAnimationEnd(animation: Animator?) {
                    super.onAnimationEnd(animation)

                    // Mode is not changed here, so it stays FORGET. Only the send form is hidden
                    // and shouldBlock cleared.
                    viewModel?.apply {
                        sendMailContainerVisibility.value = View.GONE
                        shouldBlock = false
                    }
                }
            })

            start()
        }
    }
}
