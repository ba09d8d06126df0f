/*
 * Registers this device's Firebase instance-ID token with the backend and creates the default
 * FirebaseApp. setup initializes that app unless authentication is enabled. sendToken fetches a
 * token asynchronously, requires a non-empty activation code, then builds the URL with
 * buildRequestUrl and issues a GET through RequestCacheObservable. buildRequestUrl combines the
 * YLAPIUtil endpoint, the token, the sender id from getSenderId and an optional stored referrer. A
 * failure at any step is logged and ends that attempt without retry.
 */
package li.yapp.sdk.support

import android.content.Context
import android.util.Log
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.TaskExecutors
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import li.yapp.sdk.config.YLActivationCodeManager
import li.yapp.sdk.config.YLDefaultManager
import li.yapp.sdk.rx.request.RequestCacheObservable
import li.yapp.sdk.util.YLAPIUtil
import okhttp3.HttpUrl
import okhttp3.Request
import okhttp3.Response

internal object YLFirebase {

    /**
     * ビルドURL文字列
     */
    fun buildRequestUrl(context: Context, token: String?) :String? {
        Log.d(YLFirebase::class.java.simpleName, "[buildRequestUrl] context=$context")
        //Build HttpUrl
        val endpoint = YLAPIUtil.endpoint(context)
        val scheme = endpoint.scheme
        val host = endpoint.host
        val port = endpoint.port
        val referrer  = YLDefaultManager.getInstance(context).referrer
        // With no host, or afterwards with no token, null is returned and no URL is built.
        if (host.isNullOrEmpty()) {
            Log.e(YLFirebase::class.java.simpleName, "[buildRequestUrl] undefined host")
            return null
        }
        if (token.isNullOrEmpty()) return null

        //Prepare Builder
        val builder = HttpUrl.Builder()
                .scheme(scheme)
                .host(host)
                .port(port)
                .addPathSegment("api")
                .addPathSegment("device")
                .addPathSegment("register")
                .addQueryParameter("token", token)
                .addQueryParameter("fcm_token", token)
                .addQueryParameter("type", "fcm")
                .addQueryParameter("sender_id", getSenderId())

        //Referrer
        if (referrer.isNullOrEmpty().not()) builder.addQueryParameter("referrer", referrer)
        return builder.build().toString()
    }

    /**
     * 送信ID取得
     */
    fun getSenderId() :String {
        // Falls back to an empty string when the options or the sender id are null, in which case
        // sender_id is sent but empty.
        return FirebaseApp.getInstance()?.let{
            it.options?.gcmSenderId ?: ""
        } ?: ""
    }

    /**
     * トークン送信サービス
     */
    fun sendToken(context: Context, requestCacheObservable: RequestCacheObservable, activationCode:String? = null){
        Log.d(YLFirebase::class.java.simpleName, "[sendToken] context=$context")
        
        // Token retrieval is asynchronous and the completion listener runs on the main thread, so
        // sendToken returns before anything is sent.
        FirebaseInstanceId.getInstance()?.let{
            it.instanceId?.let{
                it.addOnCompleteListener(TaskExecutors.MAIN_THREAD, OnCompleteListener<InstanceIdResult> { task ->
                    //FirebaseInstanceId, FirbaseInstanceIdで例外が発生した場合
                    if (task.isSuccessful.not()) {
                        Log.e(YLFirebase::class.java.simpleName, "[instanceId][onComplete] task.exception.message=${task.exception?.message}", task.exception)
                        return@OnCompleteListener
                    }

                    Log.d(YLFirebase::class.java.simpleName, "[instanceId][onComplete] task=$task")

                    // Get new Instance ID token
                    val token = task.result?.token
                    //トークンが不正な場合
                    if(token.isNullOrEmpty()){ Log.e(YLFirebase::class.java.simpleName, "[instanceId][onComplete] token=$token");return@OnCompleteListener }
                    //Codeを取得
                    val code = if (activationCode.isNullOrEmpty()){ YLActivationCodeManager.getInstance(context).activationCode } else {activationCode}
                    //Codeが不正な場合
                    if(code.isNullOrEmpty()) { Log.e(YLFirebase::class.java.simpleName, "[instanceId][onComplete] code=$code"); return@OnCompleteListener }

                    // The activation code, taken from the argument or else the stored one, only
                    // gates the request: it must be non-empty but is not put into the URL.
                    val urlString = buildRequestUrl(context, token)
                    if(urlString.isNullOrEmpty()){ Log.e(YLFirebase::class.java.simpleName, "[instanceId][onComplete] urlString=$urlString"); return@OnCompleteListener }

                    Log.d(YLFirebase::class.java.simpleName, "[sendToken] token=$token")

                    //Senderに送る
                    val builder = Request.Builder()
                    builder.url(urlString)
                    builder.get()
                    // The request is subscribed on the io scheduler and observed on the main
                    // thread. Success and failure are only logged, and the response is read just
                    // for its status code.
                    requestCacheObservable.create(context, builder)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(Consumer<Response> { response ->
                                Log.d(YLFirebase::class.java.simpleName, "[sendToken][success] response=${response?.code()}")
                            }, Consumer<Throwable> { throwable ->
                                Log.e(YLFirebase::class.java.simpleName, "[sendToken][error] throwable=${throwable?.message}")
                            })
                })
            }
        }
    }

    /**
     * 初期化
     */
    fun setup(context: Context) {
        // When authentication is enabled this returns without calling initializeApp.
        Log.d(YLFirebase::class.java.simpleName, "[initialize] context=$context")
        // 認証リンクがある場合はDefaultAppを作成しない。
        if (YLFirebaseAuthentication.isAuthEnabled(context)) return

        // The sender id set here is the value getSenderId later reads into the sender_id query
        // parameter of the registration URL.
        FirebaseApp.initializeApp(context, FirebaseOptions.Builder()
            .setApplicationId("YOUR_FIREBASE_APPLICATION_ID")
            .setGcmSenderId("YOUR_GCM_SENDER_ID")
            .build()
        )
    }

}
