/*
 * Shows a check-in completion dialog with a title, a message, one button and a frame animation,
 * and reports the check-in action to a listener when the button is pressed. newInstance stores the
 * title, message and action in the fragment arguments. onCreateDialog builds the window and calls
 * setupView, which reads those arguments, fills the views, copies the action into checkinAction
 * and captures the AnimationDrawable. onResume then starts that animation, so setupView must have
 * run first. The button handler passes checkinAction to completionListener, if one is set, and
 * then dismisses.
 */
package li.yapp.sdk.fragment.checkin;

import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import li.yapp.sdk.R;

/**
 * チェックイン完了時に表示するダイアログ
 */
public class YLCheckinDialog extends DialogFragment {

    public static final String logTag = YLCheckinDialog.class.getSimpleName();

    /**
     * Bundle keys written by newInstance and read back by setupView; the two sides must use the
     * same keys.
     */
    private static final String ARGS_TITLE = "ARGS_TITLE";
    private static final String ARGS_MESSAGE = "ARGS_MESSAGE";
    private static final String ARGS_ACTION = "ARGS_ACTION";

    /**
     * Filled from the arguments in setupView and empty until then; the listener receives an empty
     * string if the arguments lacked the action key.
     */
    public String checkinAction = "";
    public OnCheckinCompletionListener completionListener = null;
    /**
     * Assigned in setupView from the image view's background and started in onResume, not at
     * creation.
     */
    public AnimationDrawable animationDrawable;

    public interface OnCheckinCompletionListener {
        /**
         * チェックインが完了し、チェックイン完了ダイアログの「もらう」ボタンを押した時に呼ばれる
         * @param action チェックインに使用したaction
         */
        void onCheckinCompleted(String action);
    }

    /**
     * Values travel in the arguments Bundle rather than constructor fields, so the framework can
     * recreate the dialog with the same title, message and action.
     */
    public static final YLCheckinDialog newInstance(
            @NonNull String title,
            @NonNull String message,
            @NonNull String action) {


        Bundle args = new Bundle();
        args.putString(ARGS_TITLE, title);
        args.putString(ARGS_MESSAGE, message);
        args.putString(ARGS_ACTION, action);

        YLCheckinDialog instance = new YLCheckinDialog();
        instance.setArguments(args);
        return instance;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        FragmentActivity activity = getActivity();
        if (activity == null) {
            // Without an activity the base DialogFragment dialog is returned, without the custom
            // layout and without setupView.
            return super.onCreateDialog(savedInstanceState);
        }

        Dialog dialog = new Dialog(activity, R.style.YLDialogTheme);
        Window window = dialog.getWindow();
        if (window == null) {
            return super.onCreateDialog(savedInstanceState);
        }

        // Touching outside does not close the dialog, so the button is the intended way out.
        dialog.setCanceledOnTouchOutside(false);
        // requestFeature must be called before setContentView below, otherwise Android throws.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.setContentView(R.layout.dialog_checkin);

        setupView(dialog);

        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Depends on setupView having assigned animationDrawable during onCreateDialog.
        animationDrawable.start();
    }

    public View.OnClickListener buttonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // The listener is optional; without it, pressing the button only closes the dialog.
            if (completionListener != null) {
                completionListener.onCheckinCompleted(checkinAction);
            }

            dismiss();
        }
    };

    /**
     * チェックイン完了イベントを受け取るリスナーをセット
     */
    public void setOnCheckinCompletionListener(@Nullable OnCheckinCompletionListener listener) {

        this.completionListener = listener;
    }

    private void setupView(@NonNull Dialog dialog) {


        // 引数からタイトル等を取得
        String title = "";
        String content = "";
        // Missing arguments leave the title, message and action as empty strings.
        Bundle bundle = getArguments();
        if (bundle != null) {
            title = bundle.getString(ARGS_TITLE, "");
            content = bundle.getString(ARGS_MESSAGE, "");
            checkinAction = bundle.getString(ARGS_ACTION, "");
        }

        TextView contentText = (TextView)dialog.findViewById(R.id.content_text);
        TextView subContentText = (TextView)dialog.findViewById(R.id.sub_content_text);
        Button getStampButton = (Button)dialog.findViewById(R.id.get_stamp_button);
        ImageView checkInCompletionImageView = (ImageView)dialog.findViewById(R.id.checkin_completion);

        contentText.setText(title);
        subContentText.setText(content);

        getStampButton.setOnClickListener(buttonClickListener);
        // アニメーションを設定(開始はonResume)
        checkInCompletionImageView.setBackgroundResource(R.drawable.checkin_completion_animation);
        // The background was just set from the animation resource, so this cast expects that
        // drawable to be an AnimationDrawable.
        animationDrawable = (AnimationDrawable) checkInCompletionImageView.getBackground();
    }
}
