package li.yapp.sdk.view.activity

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import li.yapp.sdk.R
import li.yapp.sdk.config.YLActivationCodeManager

/**
 * The preview app's login, which the splash opens when no activation code is stored: the code typed here is stored,
 * and the splash activates it when it resumes.
 */
class YLActivationActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_activation)

        val codeInput = findViewById<EditText>(R.id.activation_code_input)
        findViewById<Button>(R.id.login_button).setOnClickListener {
            val activationCode = codeInput.text.toString().trim()
            if (activationCode.isNotEmpty()) {
                YLActivationCodeManager.getInstance(this).setActivationCode(activationCode)
                finish()
            }
        }
    }

    override fun onBackPressed() { // without a code the splash below has nothing to show: leave the app
        finishAffinity()
    }
}
