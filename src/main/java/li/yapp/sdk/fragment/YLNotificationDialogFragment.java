/*
 * Shows one notification entry as a full-screen dialog with no title bar and a transparent
 * background, holding an optional title, summary and image, and handles taps on it. The entry
 * travels as JSON in the fragment arguments: newInstance writes it and onCreateDialog parses it
 * back to build the views. onCreate has to run first, because it injects requestCacheObservable,
 * which the tap handler passes to the redirect. A tap on the click layer sends a detail analytics
 * event and redirects when the entry has a non-empty link, then dismisses. The close button sends
 * a close event only for entries tagged with the "push" category term.
 */
package li.yapp.sdk.fragment;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import li.yapp.sdk.R;
import li.yapp.sdk.application.YLApplication;
import li.yapp.sdk.model.YLAnalytics;
import li.yapp.sdk.model.YLNotifier;
import li.yapp.sdk.model.YLRedirectConfig;
import li.yapp.sdk.model.gson.YLCategory;
import li.yapp.sdk.model.gson.YLContent;
import li.yapp.sdk.model.gson.YLLink;
import li.yapp.sdk.model.gson.fragmented.YLNotifyNotificationJSON;
import li.yapp.sdk.rx.request.RequestCacheObservable;
import li.yapp.sdk.support.YLGlideSupport;
import li.yapp.sdk.util.YLGsonUtil;
import li.yapp.sdk.util.YLImageUtil;

import okhttp3.OkHttpClient;

public class YLNotificationDialogFragment extends DialogFragment {
    /**
     * Filled in by the application component in onCreate, not in a constructor, so it is null
     * before onCreate runs.
     */
    public OkHttpClient okHttpClient;

    /**
     * Injected in onCreate and then given its own injection; the click handler later hands it to
     * YLRedirectConfig.
     */
    public RequestCacheObservable requestCacheObservable;

    public static void sendPushDetailEvent(YLNotificationDialogFragment fragment, YLNotifyNotificationJSON.Entry entry) {
        FragmentActivity activity = fragment.getActivity();
        // A fragment that is not attached has no activity, so no analytics event is sent in that
        // case.
        if(null!=activity) {
            YLAnalytics.sendEventPushDetail(activity, entry.summary, entry.updated);
        }
    }

    public static void sendPushCloseEvent(YLNotificationDialogFragment fragment, YLNotifyNotificationJSON.Entry entry) {
        FragmentActivity activity = fragment.getActivity();
        if(null!=activity) {
            YLAnalytics.sendEventPushClose(activity, entry.summary, entry.updated);
        }
    }

    /**
     * The entry is kept as a JSON string under the "entry" key because fragment arguments are
     * restored when the system recreates the fragment; onCreateDialog reads the same key back.
     */
    public static final YLNotificationDialogFragment newInstance(YLNotifyNotificationJSON.Entry entry) {
        Bundle args = new Bundle();
        String json = YLGsonUtil.gson().toJson(entry);
        args.putString("entry", json);
        YLNotificationDialogFragment fragment = new YLNotificationDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // After super, the component fills both fields, and then injects into
        // requestCacheObservable itself; that second call only works because the first call has
        // already set the field.
        super.onCreate(savedInstanceState);

        ((YLApplication) getActivity().getApplication()).getApplicationComponent().inject(this);
        ((YLApplication) getActivity().getApplication()).getApplicationComponent().inject(requestCacheObservable);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        dialog.setCanceledOnTouchOutside(false);

        // The window feature has to be requested before setContentView below, or Android throws.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        // The transparent window background leaves only the area drawn by the layout visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Bundle args = getArguments();
        String json = args.getString("entry");
        final YLNotifyNotificationJSON.Entry entry = YLGsonUtil.gson().fromJson(json, YLNotifyNotificationJSON.Entry.class);

        dialog.setContentView(R.layout.dialog_notification);

        TextView titleText        = (TextView) dialog.findViewById(R.id.titleText);
        TextView descriptionText  = (TextView) dialog.findViewById(R.id.descriptionText);
        ImageView imageView       = (ImageView) dialog.findViewById(R.id.imageView);
        Button closeButton        = (Button) dialog.findViewById(R.id.closeButton);
        LinearLayout clickLayer   = (LinearLayout) dialog.findViewById(R.id.clickLayer);

        // title
        if (!entry.title.isEmpty()) {
            titleText.setText(entry.title);
        } else { // titleが空の場合は配置しない
            titleText.setVisibility(View.GONE);
        }

        // summary
        if (!entry.summary.isEmpty()) {
            descriptionText.setText(entry.summary);
        } else { // summaryが空の場合は配置しない
            descriptionText.setVisibility(View.GONE);
        }

        // content
        final YLContent content = entry.content;
        // With no content the image view is hidden. With content but a null or empty src it stays
        // visible and is never filled.
        if(null!=content) {
            String type = content._type;
            String src = content._src;
            if(null!=src && !src.isEmpty()) {
                Context context = dialog.getContext();

                YLImageUtil.Size size = entry.getContentImageSize(context);
                if(null!=size) {
                    // A blank placeholder bitmap of the computed size gives the view the image's
                    // size while the real image loads; for example, a 300x200 size gives a blank
                    // 300x200 ALPHA_8 bitmap.
                    imageView.setImageBitmap(Bitmap.createBitmap(size.getWidth(), size.getHeight(), Bitmap.Config.ALPHA_8));
                }

                YLGlideSupport.Companion.with(context).fitCenter(src, imageView, entry.getContentImageSize(context), true);
            }
        } else { // contentが空の場合は非表示とする。
            imageView.setVisibility(View.GONE);
        }

        // click
        clickLayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // プッシュ通知のリンク先の定義
                YLLink urlYLLink = entry.getUrlYLLink();
                // The event and the redirect happen only for a non-empty href; otherwise the tap
                // just closes the dialog.
                if(null!=urlYLLink && !urlYLLink._href.isEmpty()) {
                    YLNotificationDialogFragment.sendPushDetailEvent(YLNotificationDialogFragment.this, entry);
                    // リダイレクト
                    YLRedirectConfig
                            .from(getContext(), requestCacheObservable)
                            .fakeEntry(urlYLLink)
                            .redirect();
                }
                // Runs on every tap, whether or not a redirect was started.
                dismiss();
            }
        });

        //親ダイアログ を取得
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //親ダイアログを閉じるか
                Dialog dg = getDialog();
                if (dg != null) {
                    // term
                    boolean sendClose = false;
                    // The loop does not stop at the first match, so repeated "push" terms still
                    // send only one close event.
                    for(YLCategory c : entry.category) {
                        if(c._term.equals("push")) {
                            sendClose = true;
                        }
                    }
                    if(sendClose) {
                        YLNotificationDialogFragment.sendPushCloseEvent(YLNotificationDialogFragment.this, entry);
                    }
                    dg.dismiss();
                }
            }
        });

        // 通知タップにより表示された場合、通知を消す
        NotificationManager manager = (NotificationManager)getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
        // Cancels the notification posted under YLNotifier.NOTIFICATION_CLICK each time the dialog
        // is built, whether or not a notification tap opened it.
        manager.cancel(YLNotifier.NOTIFICATION_CLICK);

        return  dialog;
    }
}
