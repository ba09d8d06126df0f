package li.yapp.sdk.support

import android.content.Context

import kotlin.reflect.full.primaryConstructor

import li.yapp.sdk.R

open class YLFirebaseAuthentication {

    companion object {
        val TAG = YLFirebaseAuthentication::class.simpleName
        private var instance: YLFirebaseAuthentication? = null

        // Uses the Firebase module's implementation when it is on the classpath, else this default one
        private fun getInstance(): YLFirebaseAuthentication {
            if (instance != null) return instance!!
            try {
                val authenticationClass = Class.forName("li.yapp.firebase.YLFirebaseAuthenticationModule")
                val kInstance = authenticationClass.kotlin.primaryConstructor?.call()
                instance = kInstance as? YLFirebaseAuthentication
                if (instance == null) {
                    instance = YLFirebaseAuthentication()
                }
            } catch (exception: Exception) {
                instance = YLFirebaseAuthentication()
            }
            return instance!!
        }

        fun isSignedIn(context: Context, result: (Boolean) -> Unit) {
            getInstance().isSignedIn(context, result)
        }
        fun isAuthEnabled(context: Context): Boolean {
            return getInstance().checkAuthEnabled(context)
        }

        fun signIn(email: String, password: String, success: () -> Unit, failed: (e: Exception) -> Unit) {
            getInstance().signIn(email, password, success, failed)
        }

        fun signOut(result: (Boolean) -> Unit) {
            getInstance().signOut(result)
        }

        fun sendPasswordResetEmail(email: String, success: () -> Unit, failed: (e: Exception) -> Unit) {
            getInstance().sendPasswordResetEmail(email, success, failed)
        }

    }

    open fun isSignedIn(context: Context, result: (Boolean) -> Unit) {
        result(true)
    }

    fun checkAuthEnabled(context: Context): Boolean {
        return context.getString(R.string.y4b_auth_enabled) == "1"
    }

    open fun signIn(email: String,
                    password: String,
                    success: () -> Unit,
                    failed: (e: Exception) -> Unit)
    {
        success()
    }

    open fun signOut(result: (Boolean) -> Unit) {
        result(true)
    }

    open fun sendPasswordResetEmail(
        email: String,
        success: () -> Unit,
        failed: (e: Exception) -> Unit
    ) {
        success()
    }
}
