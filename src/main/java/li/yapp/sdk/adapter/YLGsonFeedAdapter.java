/*
 * Base adapter over a replaceable list of feed entries; subclasses draw rows with the shared
 * activity and inflater. A null list becomes an empty one, and getItem returns null for any
 * position outside the list instead of throwing.
 */
package li.yapp.sdk.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * JSONフィードのエントリーを並べるリストのアダプター
 *
 * @param <T> エントリーの型
 */
public abstract class YLGsonFeedAdapter<T> extends BaseAdapter {
    public Activity activity;
    public LayoutInflater inflater;
    public List<T> listItems = new ArrayList<>();

    public YLGsonFeedAdapter(Activity activity) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
    }

    public void setListItems(List<T> listItems) {
        // Doesn't notify observers; call notifyDataSetChanged after replacing the list.
        this.listItems = listItems != null ? listItems : new ArrayList<T>();
    }

    @Override
    public int getCount() {
        return listItems.size();
    }

    @Override
    public T getItem(int position) {
        return position >= 0 && position < listItems.size() ? listItems.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
