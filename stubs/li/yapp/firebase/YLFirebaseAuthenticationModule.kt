/* Stand-in for the product's optional sign-in module (li.yapp.firebase, on Firebase Authentication; not served). */
package li.yapp.firebase

import android.content.Context
import com.google.firebase.FirebaseException
import li.yapp.sdk.support.YLFirebaseAuthentication

/**
 * The sign-in service of the app: it keeps the service's accounts (id to password) and the signed-in user.
 * Accounts come only from a test's own call or the launcher's launch.account setting; an app without accounts
 * needs no sign-in.
 */
class YLFirebaseAuthenticationModule : YLFirebaseAuthentication() {

    companion object {
        @JvmField val accounts = mutableMapOf<String, String>()
        @JvmField var user: String? = null
    }

    override fun isSignedIn(context: Context, result: (Boolean) -> Unit) {
        result(accounts.isEmpty() || user != null)
    }

    override fun signIn(email: String, password: String, success: () -> Unit, failed: (e: Exception) -> Unit) {
        when (accounts[email]) {
            null -> failed(FirebaseException("There is no user record corresponding to this identifier."))
            password -> {
                user = email
                success()
            }
            else -> failed(FirebaseException("The password is invalid or the user does not have a password."))
        }
    }

    override fun signOut(result: (Boolean) -> Unit) {
        user = null
        result(true)
    }

    override fun sendPasswordResetEmail(email: String, success: () -> Unit, failed: (e: Exception) -> Unit) {
        if (accounts.containsKey(email)) {
            success()
        } else {
            failed(FirebaseException("There is no user record corresponding to this identifier."))
        }
    }
}
