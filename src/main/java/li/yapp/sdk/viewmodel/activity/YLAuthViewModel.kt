/*
 * Drives a login screen and its ID/password reset screen. The view binds to the LiveData fields
 * here and forwards touches, key presses, focus changes, IME actions and clicks to the handlers.
 * The handlers decide blur, validation and screen transitions, and send their effects out through
 * two nullable callbacks: one for transitions and one for the background, dialogs, analytics and
 * finishing. reloadData loads the appearance and analytics JSON through the use case, sets the
 * logo and background, starts the intro animation and caches the analytics that later login and
 * reset-mail events read. Sign-in and the reset mail go through YLFirebaseAuthentication, and the
 * shared shouldBlock flag stops repeat submissions.
 */
package li.yapp.sdk.viewmodel.activity

import android.annotation.SuppressLint
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import android.util.Log
import android.util.Patterns
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.annotation.StringRes
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.InvocationTargetException
import java.util.concurrent.TimeUnit
import li.yapp.sdk.R
import li.yapp.sdk.model.remote.json.YLAuthJSON
import li.yapp.sdk.support.YLFirebaseAuthentication
import li.yapp.sdk.support.YLGlideSupport
import li.yapp.sdk.usecase.activity.YLAuthUseCase

/**
 * ログイン画面用 ViewModel
 */
class YLAuthViewModel(
    application: Application,
    private val useCase: YLAuthUseCase
) : AndroidViewModel(application) {

    companion object {
        /**
         * Simple class name, used as the log tag by the sign-in, reset-mail and reload error logs.
         */
        val TAG = YLAuthViewModel::class.simpleName
    }

    // 画面の姿勢
    enum class Mode {
        /**
         * Only FORGET changes behaviour in this class: in onKey a back key-down then returns to
         * the login screen instead of passing through.
         */
        LOGIN, // ログイン画面
        FORGET // ID/パスワードリセット画面
    }

    // メイン画面で行う操作へのフック用のインターフェース
    interface LoginCallback {
        // フォーカスを外す
        fun releaseFocus()

        // ソフトウェアキーボードを隠す
        fun hideSoftwareKeyboard()

        // 初期状態アニメーション必要時のコールバック
        fun startInitAnimation()

        // ID/パスワードリセット画面に遷移
        fun showForgetIdPassword()

        // ログイン画面に遷移
        fun showLogin()

        // ID/パスワード送信完了画面に遷移
        fun showSendMailComplete()
    }

    // 背景を直接操作するシェルからのコールバック用インターフェース
    interface BackgroundCallback {
        // 背景ビデオの再生
        fun setBackground(videoUrl: String)

        // 背景画像の読み込み
        fun setBackground(bitmap: Bitmap)

        // 背景のブラーを掛ける
        fun startBlur()

        // 背景のブラーを解除
        fun stopBlur()

        // アナリティクス送出
        fun sendScreenName(screenName: String)
        /**
         * Receives the category of the analytics cached by reloadData; onLoginClick skips the call
         * while nothing is cached.
         */
        fun sendLoginEvent(category: String)
        /**
         * Called by onSendClick with the same cached category, and also skipped while analytics is
         * null.
         */
        fun sendResetEmailEvent(category: String)

        /**
         * Both arguments are string resource IDs. It is used for empty or malformed input and for
         * failed sign-in or reset mail.
         */
        fun showDialog(@StringRes titleId: Int, @StringRes messageId: Int)
        /**
         * reloadData uses this when loading fails and passes an onClick that calls reloadData
         * again.
         */
        fun showSnackBar(@StringRes messageId: Int, @StringRes actionTextId: Int, onClick: () -> Unit)

        /**
         * Called only from the sign-in success callback, after the inputs are restored and the
         * loading indicator is hidden.
         */
        fun finishLogin()
    }

    // データバインディング用 LiveData (init でインスタンス化)

    // スプラッシュ
    val splashContainerVisibility: MutableLiveData<Int>
    val splashContainerAlpha: MutableLiveData<Float>

    // インプット
    val inputContainerVisibility: MutableLiveData<Int>
    val inputContainerAlpha: MutableLiveData<Float>
    val logoImageUrl: MutableLiveData<String>
    val logoText: MutableLiveData<String>

    // インプット - ID
    val logoMarginTop: MutableLiveData<Int>
    val idLabelMarginTop: MutableLiveData<Int>
    /**
     * Read by onLoginClick, the delayed blur check and the password Done handler; onIdDeleteClick
     * clears it and reschedules the blur check.
     */
    val inputId: MutableLiveData<String>
    val idDeleteVisibility: MutableLiveData<Int>
    val idInputMarginTop: MutableLiveData<Int>
    val idUnderlineMarginTop: MutableLiveData<Int>
    val idVisibility: MutableLiveData<Int>

    // インプット - パスワード
    val passwordLabelMarginTop: MutableLiveData<Int>
    val inputPassword: MutableLiveData<String>
    val passwordDeleteVisibility: MutableLiveData<Int>
    val passwordInputMarginTop: MutableLiveData<Int>
    val passwordUnderlineMarginTop: MutableLiveData<Int>
    val passwordVisibility: MutableLiveData<Int>

    // インプット - ログインボタン
    val loginButtonColor: MutableLiveData<Int>
    val loginButtonTextColor: MutableLiveData<Int>
    val loginEnabled: MutableLiveData<Boolean>
    val inputAlpha: MutableLiveData<Float>

    // フォゲット
    val forgetContainerVisibility: MutableLiveData<Int>
    val forgetContainerAlpha: MutableLiveData<Float>

    // フォゲット - メール
    val sendMailContainerVisibility: MutableLiveData<Int>
    val sendMailContainerAlpha: MutableLiveData<Float>
    val inputEmail: MutableLiveData<String>
    val emailDeleteVisibility: MutableLiveData<Int>

    // フォゲット - 送信ボタン
    val sendEnabled: MutableLiveData<Boolean>
    val sendButtonColor: MutableLiveData<Int>
    val sendButtonTextColor: MutableLiveData<Int>

    // フォゲット - メール送信完了
    val sendMailCompleteContainerVisibility: MutableLiveData<Int>
    val sendMailCompleteContainerAlpha: MutableLiveData<Float>

    // 各種ビュー
    val loadingVisibility: MutableLiveData<Int>

    /**
     * Both callbacks are nullable and called with ?., so while one is unset, every transition,
     * blur, dialog or analytics call through it is skipped without error.
     */
    var backgroundCallback: BackgroundCallback? = null
    var loginCallback: LoginCallback? = null
    // アナリティクス送出用にキャッシュしておく
    private var analytics: YLAuthJSON.YLAnalytics? = null

    /**
     * Set by the focus handlers. The ID and password flags feed the delayed check in
     * scheduleBlurUpdate, and the email flag feeds onEmailDeleteClick.
     */
    private var hasIdFocus = false
    private var hasPasswordFocus = false
    private var hasEmailFocus = false

    // ログイン・送信ボタンのダブルタップ多重呼び出し制御
    var shouldBlock = false

    // ID / パスワードリセット
    var mode = Mode.LOGIN

    // デザインコンフィグ
    val designConfig = DesignConfig()

    /**
     * A mutable holder for the view to read. buttonColor stays transparent unless reloadData finds
     * a button-color appearance value.
     */
    data class DesignConfig(
        var buttonColor: Int = Color.TRANSPARENT
    )

    /**
     * Every LiveData starts with no value, so reads return null until the view or a handler sets
     * one; each emptiness check here uses isNullOrEmpty, which treats null like an empty string.
     */
    init {
        // 各変数初期化
        splashContainerVisibility = MutableLiveData()

        splashContainerAlpha = MutableLiveData()
        inputContainerVisibility = MutableLiveData()
        inputContainerAlpha = MutableLiveData()
        logoImageUrl = MutableLiveData()
        logoText = MutableLiveData()

        logoMarginTop = MutableLiveData()
        idLabelMarginTop = MutableLiveData()
        inputId = MutableLiveData()
        idDeleteVisibility = MutableLiveData()
        idInputMarginTop = MutableLiveData()
        idUnderlineMarginTop = MutableLiveData()
        idVisibility = MutableLiveData()

        passwordLabelMarginTop = MutableLiveData()
        inputPassword = MutableLiveData()
        passwordDeleteVisibility = MutableLiveData()
        passwordInputMarginTop = MutableLiveData()
        passwordUnderlineMarginTop = MutableLiveData()
        passwordVisibility = MutableLiveData()

        loginButtonColor = MutableLiveData()
        loginButtonTextColor = MutableLiveData()
        loginEnabled = MutableLiveData()
        inputAlpha = MutableLiveData()

        forgetContainerVisibility = MutableLiveData()
        forgetContainerAlpha = MutableLiveData()

        sendMailContainerVisibility = MutableLiveData()
        sendMailContainerAlpha = MutableLiveData()
        inputEmail = MutableLiveData()
        emailDeleteVisibility = MutableLiveData()

        sendEnabled = MutableLiveData()
        sendButtonColor = MutableLiveData()
        sendButtonTextColor = MutableLiveData()

        sendMailCompleteContainerVisibility = MutableLiveData()
        sendMailCompleteContainerAlpha = MutableLiveData()

        loadingVisibility = MutableLiveData()
    }


    // 200ミリ秒後にブラーの開始・終了を更新する
    @SuppressLint("CheckResult")
    private fun scheduleBlurUpdate() {
        // The condition is read when the timer fires on the main thread, not when it is scheduled.
        // So a quick move of focus from ID to password is judged by the final flags. Blur stops
        // only when neither field has focus and both are empty. For example, losing ID focus while
        // the ID holds "abc" still leads to startBlur.
        Single.timer(200, TimeUnit.MILLISECONDS, Schedulers.computation())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { _ ->
                // ブラー開始・終了の判定
                if (!(hasIdFocus || hasPasswordFocus) && inputId.value.isNullOrEmpty() && inputPassword.value.isNullOrEmpty()) {
                    if (!(hasIdFocus || hasPasswordFocus)) {
                        if (inputId.value.isNullOrEmpty()) {
                            if (inputPassword.value.isNullOrEmpty()) backgroundCallback?.stopBlur()
                        }
                    }
                } else {
                    backgroundCallback?.startBlur()
                }
            }
    }

    // 背景をタップした時の処理
    fun onBackgroundTouch(event: MotionEvent): Boolean {
        // Only ACTION_DOWN releases focus. Returning false leaves the event unconsumed, so other
        // touch handling still runs.
        if (event.action == MotionEvent.ACTION_DOWN) {
            // ソフトウェアキーボード入力時の背景タップ
            loginCallback?.releaseFocus()
        }
        return false
    }

    // キーが押された時の処理
    fun onKey(keyCode: Int, event: KeyEvent?): Boolean {
        // The only event consumed is a back key-down in FORGET mode, and it returns true even when
        // shouldBlock suppresses the transition. Every other key or action returns false, so
        // default handling proceeds.
        when {
            (event?.action == KeyEvent.ACTION_DOWN) -> {
                when {
                    (keyCode == KeyEvent.KEYCODE_BACK) -> {
                        when {
                            // パスワードリセット参照中の「戻る」
                            (mode == Mode.FORGET) -> {
                                if (!shouldBlock) {
                                    // 多重呼び出しを制御
                                    shouldBlock = true

                                    // ログイン画面に遷移
                                    loginCallback?.showLogin()

                                    // Blur is rechecked after returning to login, because the ID
                                    // and password fields may still hold text or focus.
                                    scheduleBlurUpdate()
                                }
                                return true
                            }
                        }
                    }
                }
            }
        }
        return false
    }

    fun onEmailDeleteClick() {
        // Clearing the email stops blur at once only if the email field has focus; otherwise blur
        // is left as it is.
        inputEmail.value = ""
        if (hasEmailFocus) backgroundCallback?.stopBlur()
    }

    fun onEmailEditorAction(actionId: Int): Boolean {
        // Only IME_ACTION_DONE submits. Returning false leaves the editor's own handling of the
        // action in place.
        when (actionId) {
            EditorInfo.IME_ACTION_DONE -> {
                // リターンキー押下時の処理
                loginCallback?.releaseFocus()
                onSendClick()
            }
        }
        return false
    }

    fun onEmailFocusChanged(hasFocus: Boolean) {
        // Unlike ID and password, email focus changes update blur at once, with no 200 ms delay.
        // Losing focus stops blur only when the field is empty.
        hasEmailFocus = hasFocus
        if (hasFocus) {
            backgroundCallback?.startBlur()
        } else {
            if (inputEmail.value.isNullOrEmpty()) {
                backgroundCallback?.stopBlur()
            }
        }
    }

    // フォゲットボタン押下時の処理
    fun onForgetClick() {
        // Entering the reset screen blurs the background only if the email field already holds
        // text from an earlier visit.
        if (!shouldBlock) {
            // 多重呼び出しを制御
            shouldBlock = true

            // ID/パスワードリセット画面に遷移
            loginCallback?.showForgetIdPassword()

            if (inputEmail.value.isNullOrEmpty()) {
                backgroundCallback?.stopBlur()
            } else {
                backgroundCallback?.startBlur()
            }
        }
    }

    // フォゲットの閉じるボタン押下時の処理
    fun onForgetCloseClick() {
        // Runs the same steps as a back key-down in FORGET mode: it sets shouldBlock, shows login
        // and schedules a blur recheck.
        if (!shouldBlock) {
            // 多重呼び出しを制御
            shouldBlock = true

            // ログイン画面に遷移
            loginCallback?.showLogin()

            scheduleBlurUpdate()
        }
    }

    // ID の delete ボタン押下時の処理
    fun onIdDeleteClick() {
        inputId.value = ""
        // The recheck is delayed, so a field that still has focus keeps the blur even though it is
        // now empty.
        scheduleBlurUpdate()
    }

    fun onIdFocusChanged(hasFocus: Boolean) {
        // Both ID and password focus go through the delayed check; the flag is stored first so the
        // timer reads the new value.
        hasIdFocus = hasFocus
        scheduleBlurUpdate()
    }

    // ログインボタン押下時の処理
    fun onLoginClick() {
        val id = inputId.value
        val password = inputPassword.value
        // This check comes before the shouldBlock guard, so an empty ID or password shows the
        // error dialog even while a request is running.
        if (id.isNullOrEmpty() || password.isNullOrEmpty()) {
            // 通知
            backgroundCallback?.showDialog(
                    R.string.auth_title_login_error,
                    R.string.auth_message_login_error)
        } else {
            // The login event is sent right after sign-in starts, whatever its outcome. When
            // analytics is null, the elvis return just ends the method without sending.
            if (!shouldBlock) {
                // ログイン処理中の多重呼び出しを制御
                shouldBlock = true

                // 入力欄を隠す
                idVisibility.value = View.GONE
                // The fields stay hidden while the request runs. Both result callbacks restore
                // them, and each delete button comes back only if its field still has text. Either
                // way shouldBlock is cleared.
                idDeleteVisibility.value = View.GONE
                passwordVisibility.value = View.GONE
                passwordDeleteVisibility.value = View.GONE

                // ローディング開始
                loadingVisibility.value = View.VISIBLE

                // ログイン
                YLFirebaseAuthentication.signIn(
                        id,
                        password,
                        success = {
                            // ローディング終了
                            idVisibility.value = View.VISIBLE
                            if (!inputId.value.isNullOrEmpty()) idDeleteVisibility.value =
                                    View.VISIBLE
                            passwordVisibility.value = View.VISIBLE
                            if (!inputPassword.value.isNullOrEmpty()) passwordDeleteVisibility.value =
                                    View.VISIBLE
                            loadingVisibility.value = View.GONE

                            // アプリ本体にログイン完了を通知
                            backgroundCallback?.finishLogin()

                            // ログイン遷移完了
                            shouldBlock = false
                        },
                        failed = { e ->
                            Log.e(TAG, "[onLoginClick][signIn] e.message=${e?.message ?: ""}")

                            // ログイン UI を復活させておく
                            idVisibility.value = View.VISIBLE
                            if (!inputId.value.isNullOrEmpty()) idDeleteVisibility.value =
                                    View.VISIBLE
                            passwordVisibility.value = View.VISIBLE
                            if (!inputPassword.value.isNullOrEmpty()) passwordDeleteVisibility.value =
                                    View.VISIBLE

                            loadingVisibility.value = View.GONE

                            backgroundCallback?.showDialog(R.string.auth_title_login_error, R.string.auth_message_login_error)

                            // ログイン遷移完了
                            shouldBlock = false
                        }
                )

                // ログインイベント送出
                backgroundCallback?.sendLoginEvent(analytics?.category ?: return)
            }
        }
    }

    // パスワードの delete ボタン押下時の処理
    fun onPasswordDeleteClick() {
        inputPassword.value = ""
        // Like onIdDeleteClick, this leaves the blur decision to the delayed check.
        scheduleBlurUpdate()
    }

    fun onPasswordEditorAction(actionId: Int): Boolean {
        when (actionId) {
            EditorInfo.IME_ACTION_DONE -> {
                // リターンキー押下時の処理
                loginCallback?.releaseFocus()
                // Done submits only when both fields are filled, so the keyboard never triggers
                // the empty-field dialog that the login button can show.
                if (!inputId.value.isNullOrEmpty() && !inputPassword.value.isNullOrEmpty()) {
                    onLoginClick()
                }
            }
        }
        return false
    }

    fun onPasswordFocusChanged(hasFocus: Boolean) {
        // Same delayed flow as onIdFocusChanged; the ID and password focus flags together decide
        // the blur.
        hasPasswordFocus = hasFocus
        scheduleBlurUpdate()
    }

    // 送るボタン押下時の処理
    fun onSendClick() {
        // Empty and malformed input get the same format dialog. Malformed means
        // Patterns.EMAIL_ADDRESS rejects it, for example text with no @ or no dotted domain part.
        val email = inputEmail.value
        when {
            (email.isNullOrEmpty()) -> {
                // 通知
                backgroundCallback?.showDialog(
                        R.string.auth_title_mail_format_error,
                        R.string.auth_message_mail_format_error)
            }
            (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) -> {
                // 通知
                backgroundCallback?.showDialog(
                        R.string.auth_title_mail_format_error,
                        R.string.auth_message_mail_format_error)
            }
            else -> {
                // On success the mail-complete screen is shown and blur is stopped; on failure the
                // reset screen stays and an error dialog appears. Both clear shouldBlock. The
                // reset event is sent once the request starts, and only if analytics is cached.
                if (!shouldBlock) {
                    // 送信処理中の多重呼び出しを制御
                    shouldBlock = true

                    // メール送信処理
                    YLFirebaseAuthentication.sendPasswordResetEmail(
                            email,
                            success = {
                                // 送信完了画面に遷移
                                loginCallback?.showSendMailComplete()

                                backgroundCallback?.stopBlur()

                                // 送信遷移完了
                                shouldBlock = false
                            },
                            failed = { e ->
                                Log.e(TAG, "[onSendClick][sendPasswordResetEmail] e.message=${e?.message ?: ""}")

                                // 通知
                                backgroundCallback?.showDialog(
                                        R.string.auth_title_send_mail_error,
                                        R.string.auth_message_send_mail_error)

                                // 送信遷移完了
                                shouldBlock = false
                            }
                    )

                    // アナリティクス送出
                    backgroundCallback?.sendResetEmailEvent(analytics?.category ?: return)
                }
            }
        }
    }

    /**
     * データをリロードする
     */
    @SuppressLint("CheckResult")
    fun reloadData() {
        // The use case runs on the io scheduler and results are handled on the main thread. The
        // error snackbar's action calls reloadData again, so a retry repeats the whole load. The
        // last handler runs on completion and sends the cached screen name again if analytics is
        // set.
        useCase.reloadData()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                    { authJSON: YLAuthJSON ->

                        // 背景処理
                        val logoImageUrl = authJSON.feed.category.getCategoryAppearance(getApplication(), "logo-image-url")
                        // Each appearance lookup may return null. The when blocks below use
                        // isNullOrEmpty, so null and empty values are handled alike.
                        val logoText = authJSON.feed.category.getCategoryAppearance(getApplication(), "logo-text")
                        val backgroundVideoUrl = authJSON.feed.category.getCategoryAppearance(getApplication(), "background-video-url")
                        val backgroundImageUrl = authJSON.feed.category.getCategoryAppearance(getApplication(), "background-image-url")

                        // ボタンカラーの反映
                        authJSON.feed.category.getCategoryAppearance(getApplication(), "button-color")?.let {
                            // Color.parseColor throws IllegalArgumentException for a string it
                            // cannot parse as a colour.
                            designConfig.buttonColor = Color.parseColor(it)
                        }

                        // ロゴテキストとロゴ画像が両方ある場合はロゴ画像を優先
                        when {
                            // The logo image wins over the text. When both are empty, neither
                            // LiveData is set and their earlier values stay.
                            !logoText.isNullOrEmpty() && !logoImageUrl.isNullOrEmpty() -> this.logoImageUrl.value = logoImageUrl
                            !logoText.isNullOrEmpty() && logoImageUrl.isNullOrEmpty() -> this.logoText.value = logoText
                            logoText.isNullOrEmpty() && !logoImageUrl.isNullOrEmpty() -> this.logoImageUrl.value = logoImageUrl
                        }

                        // 動画背景が指定されていれば動画を開始する
                        when {
                            // Video wins over the image. The image is fetched as a Bitmap through
                            // Glide and handed over only when onResourceReady fires. With neither
                            // set, the background is left untouched.
                            !backgroundImageUrl.isNullOrEmpty() && !backgroundVideoUrl.isNullOrEmpty() -> backgroundCallback?.setBackground(backgroundVideoUrl)
                            !backgroundImageUrl.isNullOrEmpty() && backgroundVideoUrl.isNullOrEmpty() -> YLGlideSupport.with(getApplication<Application>()).load(backgroundImageUrl, object : SimpleTarget<Bitmap>() {
                                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                    backgroundCallback?.setBackground(resource)
                                }
                            })
                            backgroundImageUrl.isNullOrEmpty() && !backgroundVideoUrl.isNullOrEmpty() -> backgroundCallback?.setBackground(backgroundVideoUrl)
                        }

                        // 初期状態アニメーション開始
                        loginCallback?.startInitAnimation()

                        // アナリティクス送出用にキャッシュ
                        analytics = authJSON.feed.analytics
                        // Analytics are cached before the screen name is sent, so later login and
                        // reset-mail events can read the category.
                        backgroundCallback?.sendScreenName(authJSON.feed.analytics.screenName)
                    },
                    { error ->
                        Log.e(TAG, "[reloadData][error] error.message=${error.message}")
                        // ロード失敗
                        backgroundCallback?.showSnackBar(R.string.no_data_found, R.string.common_text_reload) { reloadData() }
                    },
                    {
                        // アナリティクス送信
                        analytics?.screenName?.let { backgroundCallback?.sendScreenName(it) }
                    }
            )
    }

    /**
     * YLAuthViewModel を構築する Factory
     */
    class Factory(
            private val application: Application,
            private val useCase: YLAuthUseCase
    ) : ViewModelProvider.NewInstanceFactory() {

        companion object {
            private val TAG = Factory::class.simpleName
        }

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return when {
                modelClass.isAssignableFrom(YLAuthViewModel::class.java) -> {
                    try {
                        // Builds the ViewModel by reflection through its (Application,
                        // YLAuthUseCase) constructor, passing the values this Factory holds.
                        modelClass.getConstructor(Application::class.java, YLAuthUseCase::class.java).newInstance(application, useCase)
                    } catch (e: NoSuchMethodException) {
                        // Each of the four reflective failures is wrapped in a RuntimeException
                        // that names the requested class and keeps the original as the cause.
                        throw RuntimeException("Cannot create an instance of $modelClass", e)
                    } catch (e: IllegalAccessException) {
                        throw RuntimeException("Cannot create an instance of $modelClass", e)
                    } catch (e: InstantiationException) {
                        throw RuntimeException("Cannot create an instance of $modelClass", e)
                    } catch (e: InvocationTargetException) {
                        // InvocationTargetException means the constructor itself threw; that
                        // exception is still reachable through the cause chain.
                        throw RuntimeException("Cannot create an instance of $modelClass", e)
                    }
                }
                else -> {
                    // Any other class goes to NewInstanceFactory, which uses a no-argument
                    // constructor.
                    super.create(modelClass)
                }

            }
        }
    }
}
