/*
 * Base activity that gets its OkHttpClient and RequestCacheObservable from the application
 * component and shows one non-cancelable progress spinner. In onCreate the activity is injected
 * first, then the request cache object itself. The second inject call needs the field that the
 * first one fills, so swapping them would pass null. showProgressDialog and hideProgressDialog
 * share the progressDialog field, which tracks at most one dialog at a time. The dialog fragment
 * dismisses itself if it is restored after recreation.
 */
package li.yapp.sdk.view;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.ProgressBar;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import javax.inject.Inject;

import li.yapp.sdk.application.YLApplication;
import li.yapp.sdk.rx.request.RequestCacheObservable;

import okhttp3.OkHttpClient;

/**
 * Base of the app's activities: injected HTTP client / request cache and a progress dialog.
 */
public class YLSupportFragmentActivity extends FragmentActivity {
    private static final String PROGRESS_DIALOG_TAG = "YLProgressDialog";

    @Inject
    public OkHttpClient client;

    @Inject
    public RequestCacheObservable requestCacheObservable;

    private ProgressDialogFragment progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((YLApplication) getApplication()).getApplicationComponent().inject(this);
        ((YLApplication) getApplication()).getApplicationComponent().inject(requestCacheObservable);
    }

    public OkHttpClient getOkHttpClient() {
        return client;
    }

    public RequestCacheObservable getRequestCacheObservable() {
        return requestCacheObservable;
    }

    public void showProgressDialog(FragmentManager fragmentManager) {
        // Repeated calls do not stack dialogs. After the manager has saved its state, show() would
        // commit a transaction that throws, so the spinner is simply not shown then.
        if (progressDialog != null || fragmentManager.isStateSaved()) {
            return;
        }
        progressDialog = new ProgressDialogFragment();
        progressDialog.show(fragmentManager, PROGRESS_DIALOG_TAG);
    }

    public void hideProgressDialog() {
        if (progressDialog != null) {
            // Allowing state loss lets hiding work even after the state is saved. Clearing the
            // field lets the next show create a fresh dialog.
            progressDialog.dismissAllowingStateLoss();
            progressDialog = null;
        }
    }

    public static class ProgressDialogFragment extends DialogFragment {
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // restored after recreation: no activity field points here, so nothing would hide it
            if (savedInstanceState != null) {
                dismissAllowingStateLoss();
            }
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Dialog dialog = new Dialog(requireActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(new ProgressBar(requireActivity()));
            Window window = dialog.getWindow();
            if (window != null) {
                // A transparent window background leaves only the spinner visible.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            // Back presses and outside taps cannot remove it, so only dismissal in code ends it.
            setCancelable(false);
            return dialog;
        }
    }
}
