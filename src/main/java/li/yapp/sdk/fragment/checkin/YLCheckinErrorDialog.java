/*
 * Shows a check-in error dialog with a message and up to two buttons, each of which is hidden when
 * its label is empty. newInstance puts the title and both labels in the fragment arguments.
 * onCreateDialog builds an untitled, wrap-content window and calls setupView to fill in the text
 * and wire up the buttons. Each button is bound to a fixed handler that reads the caller's
 * optional listener at click time, forwards the click, then dismisses. Because the listener is
 * read at click time, a listener set before or after the view is built both take effect.
 */
package li.yapp.sdk.fragment.checkin;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import li.yapp.sdk.R;

/**
 * チェックイン時にエラーとなる場合のダイアログ
 */
public class YLCheckinErrorDialog extends DialogFragment {

    public static final String logTag = YLCheckinErrorDialog.class.getSimpleName();

    /**
     * Caller-supplied callbacks read by the handlers below when a button is clicked; null means
     * that button only dismisses.
     */
    public View.OnClickListener positiveClickListener = null;
    public View.OnClickListener negativeClickListener = null;

    /**
     * Bundle keys shared by newInstance, which writes them, and setupView, which reads them back.
     */
    private static final String ARGS_TITLE = "ARGS_TITLE";
    private static final String ARGS_POSITIVE_TEXT = "ARGS_POSITIVE_TEXT";
    private static final String ARGS_NEGATIVE_TEXT= "ARGS_NEGATIVE_TEXT";

    /**
     * Passing an empty label hides that button; for example, newInstance(msg, "Retry", "") shows
     * only the positive button.
     */
    public static YLCheckinErrorDialog newInstance(
            @NonNull String title,
            @NonNull String positiveButtonText,
            @NonNull String negativeButtonText) {


        Bundle args = new Bundle();
        args.putString(ARGS_TITLE, title);
        args.putString(ARGS_POSITIVE_TEXT, positiveButtonText);
        args.putString(ARGS_NEGATIVE_TEXT, negativeButtonText);

        YLCheckinErrorDialog instance = new YLCheckinErrorDialog();
        instance.setArguments(args);
        return instance;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        FragmentActivity activity = getActivity();
        if (activity == null) {
            // Without an activity the base DialogFragment dialog is returned, without the custom
            // layout or button wiring.
            return super.onCreateDialog(savedInstanceState);
        }

        Dialog dialog = new Dialog(activity, R.style.YLDialogTheme);
        Window window = dialog.getWindow();
        if (window == null) {
            return super.onCreateDialog(savedInstanceState);
        }

        // Touching outside does not close the dialog, so the user is steered to the buttons;
        // requestFeature must still precede setContentView.
        dialog.setCanceledOnTouchOutside(false);
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.setContentView(R.layout.dialog_checkin_error);

        setupView(dialog);

        return dialog;
    }

    /**
     * Attached to the positive button in setupView; the caller's listener runs first, then the
     * dialog closes regardless of what that listener did.
     */
    public View.OnClickListener positiveClickHandler = new View.OnClickListener() {
        @Override
        public void onClick(View v) {


            if (positiveClickListener != null) {
                positiveClickListener.onClick(v);
            }

            dismiss();
        }
    };

    /**
     * Same pattern as the positive handler, forwarding to negativeClickListener before dismissing.
     */
    public View.OnClickListener negativeClickHandler = new View.OnClickListener() {
        @Override
        public void onClick(View v) {


            if (negativeClickListener != null) {
                negativeClickListener.onClick(v);
            }

            dismiss();
        }
    };

    /**
     * ポジティブなボタンが押された時のリスナー
     */
    public void setOnPositiveClickListener(@Nullable View.OnClickListener listener) {


        positiveClickListener = listener;
    }

    /**
     * ネガティブなクリックボタンが押された時のリスナー
     */
    public void setOnNegativeClickListener(@Nullable View.OnClickListener listener) {


        negativeClickListener = listener;
    }

    private void setupView(@NonNull Dialog dialog) {


        // 引数からタイトル等を取得
        String title = "";
        String positiveButtonText = "";
        String negativeButtonText = "";
        Bundle bundle = getArguments();
        // With no arguments, all three strings stay empty, so the message is blank and both
        // buttons are hidden.
        if (bundle != null) {
            title = bundle.getString(ARGS_TITLE, "");
            positiveButtonText = bundle.getString(ARGS_POSITIVE_TEXT, "");
            negativeButtonText = bundle.getString(ARGS_NEGATIVE_TEXT, "");
        }

        TextView contentText = (TextView)dialog.findViewById(R.id.content_text);
        Button positiveButton = (Button)dialog.findViewById(R.id.positive_button);
        Button negativeButton = (Button)dialog.findViewById(R.id.negative_button);

        contentText.setText(title);

        // ポジティブなボタンの設定
        if (TextUtils.isEmpty(positiveButtonText)) {
            // テキストが無い場合はボタン非表示扱いとする
            positiveButton.setVisibility(View.GONE);
            // The text is cleared as well, so a hidden button carries no label from an earlier
            // state.
            positiveButton.setText("");
        } else {
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setText(positiveButtonText);
        }
        // The handler is attached even when the button is hidden; a GONE view receives no clicks,
        // so it only matters when the button is visible.
        positiveButton.setOnClickListener(positiveClickHandler);

        // ネガティブなボタンの設定
        if (TextUtils.isEmpty(negativeButtonText)) {
            // テキストが無い場合はボタン非表示扱いとする
            negativeButton.setVisibility(View.GONE);
            negativeButton.setText("");
        } else {
            negativeButton.setVisibility(View.VISIBLE);
            negativeButton.setText(negativeButtonText);
        }
        negativeButton.setOnClickListener(negativeClickHandler);
    }
}
