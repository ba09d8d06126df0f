/*
 * Shows a list of shops, parsed from a JSON array string, and reports which one the user tapped.
 * newInstance stores a title and the JSON in the arguments. setupView parses the JSON with Gson
 * into YLGPSCheckinJSON.Entry objects and hands them to ShopListAdapter, which stores each entry
 * as its row's view tag. shopEntryClickListener reads that tag back and passes it to the optional
 * selection listener before dismissing. A window-focus listener caps the list height at a
 * dimension resource once the list has a measured height.
 */
package li.yapp.sdk.fragment.checkin;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import li.yapp.sdk.R;
import li.yapp.sdk.model.gson.YLCommonEntry;
import li.yapp.sdk.model.gson.fragmented.YLGPSCheckinJSON;

/**
 * GPSチェックイン後に取得されたショップリストを表示するダイアログ
 */
public class YLShopListDialog extends DialogFragment {

    public static final String logTag = YLShopListDialog.class.getSimpleName();

    private static final String ARGS_TITLE = "ARGS_TITLE";
    /**
     * The shop list travels as JSON text so the arguments Bundle only carries a String; setupView
     * parses it back into entries.
     */
    private static final String ARGS_ENTRY_SHOP = "ARGS_ENTRY_SHOP";

    /**
     * Optional; when null, tapping a shop only closes the dialog.
     */
    public OnShopEntrySelectedListener shopEntrySelectedListener = null;

    public interface OnShopEntrySelectedListener {

        /**
         * リスト上のどれかのShopが選択された時に呼ばれる
         */
        void onShopEntrySelected(@Nullable YLGPSCheckinJSON.Entry selectedShop);
    }

    /**
     * entryListJsonStr must be a JSON array matching List<YLGPSCheckinJSON.Entry>, because
     * setupView parses it with exactly that type.
     */
    public static final YLShopListDialog newInstance(
            @NonNull String title,
            @NonNull String entryListJsonStr) {


        Bundle args = new Bundle();
        args.putString(ARGS_TITLE, title);
        args.putString(ARGS_ENTRY_SHOP, entryListJsonStr);

        YLShopListDialog instance = new YLShopListDialog();
        instance.setArguments(args);
        return instance;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        FragmentActivity activity = getActivity();
        if (activity == null) {
            return super.onCreateDialog(savedInstanceState);
        }

        Dialog dialog = new Dialog(activity, R.style.YLDialogTheme);
        Window window = dialog.getWindow();
        if (window == null) {
            return super.onCreateDialog(savedInstanceState);
        }

        dialog.setCanceledOnTouchOutside(false);
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.setContentView(R.layout.dialog_shop_list);

        setupView(dialog);

        return dialog;
    }

    /**
     * Binds each entry to a row showing its title and summary; the holder keeps no view fields, so
     * the text views are looked up by id on every bind.
     */
    public static class ShopListAdapter extends RecyclerView.Adapter {

        public class ViewHolder extends RecyclerView.ViewHolder {

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
            }
        }

        public final String tag = YLShopListDialog.class.getSimpleName();
        /**
         * May be null, in which case getItemCount reports zero rows.
         */
        public List<YLGPSCheckinJSON.Entry> entries;
        /**
         * One listener is shared by every row; the tapped shop is identified from the row's tag,
         * not from the listener.
         */
        public View.OnClickListener itemClickListener = null;

        /**
         * コンストラクタ
         * {@link YLGPSCheckinJSON.Entry}をadapterに渡しておくことで、 {@link ViewHolder}側の選択時に参照することが出来る
         *
         * @param entries リストを構成する各アイテムを指定。YLGPSCheckinJSON.Entryのリスト。
         */
        public ShopListAdapter(List<YLGPSCheckinJSON.Entry> entries,
                        @NonNull View.OnClickListener itemClickListener) {
            this.entries = entries;
            this.itemClickListener = itemClickListener;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            return new ViewHolder(
                    LayoutInflater
                            .from(parent.getContext())
                            .inflate(
                                    R.layout.cell_checkin_shop_list,
                                    parent,
                                    false));
        }

        /**
         * Resets a recycled row so it shows no stale text and no longer fires a click for a
         * previous entry.
         */
        public final void clearViewHolder(@NonNull ViewHolder holder) {


            holder.itemView.setOnClickListener(null);
            TextView titleText = (TextView) holder.itemView.findViewById(R.id.title_text);
            TextView addressText = (TextView) holder.itemView.findViewById(R.id.address_text);

            titleText.setText("");
            addressText.setText("");
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            ViewHolder viewHolder = (ViewHolder) holder;

            // A guard only, since getItemCount already returns zero when entries is null.
            if (this.entries == null) {
                clearViewHolder(viewHolder);
                return;
            }

            // Typed as YLCommonEntry for its title and summary, but the object is still the Entry
            // from the list, which the click handler casts back.
            YLCommonEntry entry = entries.get(position);
            // A null element in the parsed list, such as a JSON null in the array, becomes a blank
            // row with no click listener.
            if (entry == null) {
                clearViewHolder(viewHolder);
                return;
            }

            viewHolder.itemView.setOnClickListener(this.itemClickListener);
            // The tag is how shopEntryClickListener learns which entry was tapped.
            viewHolder.itemView.setTag(entry);

            TextView titleText = (TextView) viewHolder.itemView.findViewById(R.id.title_text);
            TextView addressText = (TextView) viewHolder.itemView.findViewById(R.id.address_text);

            titleText.setText(entry.title);
            addressText.setText(entry.summary);
        }

        @Override
        public int getItemCount() {

            int itemCount = 0;

            if (this.entries != null) {
                itemCount = this.entries.size();
            }

            return itemCount;
        }
    }

    public View.OnClickListener shopEntryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {


            // Stays null when the tapped view has no Entry tag, and the listener is then called
            // with null.
            YLGPSCheckinJSON.Entry selectedEntry = null;

            Object tag = v.getTag();
            if (tag instanceof YLGPSCheckinJSON.Entry) {
                selectedEntry = (YLGPSCheckinJSON.Entry)tag;
            }

            if (shopEntrySelectedListener != null) {
                shopEntrySelectedListener.onShopEntrySelected(selectedEntry);
            }

            // Dismisses whether or not an entry was found and whether or not a listener is set.
            dismiss();
        }
    };

    /**
     * Closes the dialog without notifying shopEntrySelectedListener.
     */
    public View.OnClickListener cancelClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            dismiss();
        }
    };

    /**
     * Runs on every window focus change, so the height check is repeated each time the dialog
     * gains or loses focus.
     */
    public ViewTreeObserver.OnWindowFocusChangeListener windowFocusListener = new ViewTreeObserver.OnWindowFocusChangeListener() {
        @Override
        public void onWindowFocusChanged(boolean hasFocus) {


            // getDialog can be null, for example after the dialog is gone, so the adjustment is
            // skipped then.
            Dialog dialog = getDialog();
            if (dialog == null) {
                return;
            }

            RecyclerView listView = (RecyclerView)dialog.findViewById(R.id.shop_list);

            // リストの高さを元に、適宜リストの高さをWRAP_CONTENTもしくは明示的な値指定でセットする
            int listHeight = listView.getHeight();
            int maxHeight = getResources().getDimensionPixelSize(R.dimen.checkin_dialog_shop_list_max_height);

            ViewGroup.LayoutParams params = listView.getLayoutParams();
            if (listHeight > maxHeight) {
                params.height = maxHeight;
            } else {
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            }

            listView.setLayoutParams(params);
        }
    };

    /**
     * ショップリスト上で選択された時のハンドラをセット
     */
    public void setOnShopEntrySelectedListener(@Nullable OnShopEntrySelectedListener listener) {

        this.shopEntrySelectedListener = listener;
    }

    private void setupView(@NonNull Dialog dialog) {


        // 引数からタイトル等を取得
        String title = "";
        String shopEntryJson = "";
        Bundle bundle = getArguments();
        // With no arguments, the title is blank and the JSON string is empty.
        if (bundle != null) {
            title = bundle.getString(ARGS_TITLE, "");
            shopEntryJson = bundle.getString(ARGS_ENTRY_SHOP, "");
        }

        TextView contentText = (TextView)dialog.findViewById(R.id.content_text);
        RecyclerView shopListView = (RecyclerView)dialog.findViewById(R.id.shop_list);
        Button cancelButton = (Button)dialog.findViewById(R.id.cancel_button);

        contentText.setText(title);


        // ショップリスト用のView
        Type listType = new TypeToken<List<YLGPSCheckinJSON.Entry>>(){}.getType();
        // Malformed JSON makes Gson throw, which propagates out of onCreateDialog; a null result
        // simply gives an adapter with no rows.
        List<YLGPSCheckinJSON.Entry> shopEntries = new Gson().fromJson(shopEntryJson, listType);

        shopListView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // shopEntryClickListener is shared by all rows and relies on the entry tags set in
        // onBindViewHolder.
        shopListView.setAdapter(new ShopListAdapter(shopEntries, shopEntryClickListener));

        // ウィンドウのフォーカスが変化した時にリストの高さを調整
        shopListView.getViewTreeObserver().addOnWindowFocusChangeListener(windowFocusListener);

        // その他ボタン
        cancelButton.setOnClickListener(cancelClickListener);
    }
}
