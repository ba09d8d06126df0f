/*
 * Hosts an in-app debug menu whose entries are nested fragments, each opening a separate tool:
 * enterprise app picker, API server switcher, live logcat viewer, notification time log,
 * notification list with mock posting, request-cache toggle, default SharedPreferences editor and
 * a mock broadcast sender. The activity starts on MainFragment, which lists the classes in
 * fragmentClasses by trimmed simple name and, on a tap, creates the chosen class by reflection and
 * swaps it into R.id.content on the back stack. Fragments that fetch data extend
 * RequestCacheFragment, whose onCreate fills requestCacheObservable through the application
 * component before any request uses it. Several tools read and write the same default
 * SharedPreferences, so edits in one show up in the others when they reload.
 */
package li.yapp.sdk;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.common.collect.Collections2;
import com.google.common.base.Predicate;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

import li.yapp.sdk.application.YLApplication;
import li.yapp.sdk.config.YLActivationCodeManager;
import li.yapp.sdk.config.YLDefaultManager;
import li.yapp.sdk.model.YLNotifier;
import li.yapp.sdk.model.gson.YLCommonEntry;
import li.yapp.sdk.model.gson.fragmented.YLAppEnterpriseJSON;
import li.yapp.sdk.model.gson.fragmented.YLAppJSON;
import li.yapp.sdk.model.gson.fragmented.YLNotificationJSON;
import li.yapp.sdk.model.gson.fragmented.YLNotifyNotificationJSON;
import li.yapp.sdk.rx.request.RequestCacheObservable;
import li.yapp.sdk.rx.request.RequestObservable;
import li.yapp.sdk.service.YLBeaconService;
import li.yapp.sdk.util.YLAPIUtil;
import li.yapp.sdk.util.YLDebugUtil;
import li.yapp.sdk.util.YLGsonUtil;

import okhttp3.Request;
import okhttp3.Credentials;


/**
 * Container for every debug tool class plus the menu wiring; its own onCreate only installs the
 * menu fragment.
 */
public class YLDebugLogsActivity extends FragmentActivity {

    // classes

    public abstract static class JsonEntryAapter<T extends YLCommonEntry> extends BaseAdapter {
        public Context context;
        public LayoutInflater inflater;

        /**
         * Backing list that add and clear modify; subclasses decide through getCount and getItem
         * how much of it is shown.
         */
        public List<T> items = new ArrayList<>();

        /**
         * Keeps the context and fetches the inflater once, so subclasses can inflate cells in
         * getView without looking it up again.
         */
        public JsonEntryAapter(Context context) {
            super();
            this.context = context;
            inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        /**
         * Adds only to items; subclasses that keep a second, visible list must override this to
         * keep the two in step.
         */
        public void add(T entry) {
            items.add(entry);
        }
        public void clear() {
            items.clear();
        }
        /**
         * Appends all of source to the end of items in its own order.
         */
        public void add(List<T> source) {
            items.addAll(source);
        }

        @Override
        public abstract int getCount();
        @Override
        public abstract T getItem(int i);
        /**
         * Uses the row position as the id, so ids follow the visible order rather than the entries
         * themselves.
         */
        @Override
        public long getItemId(int i) {
            return i;
        }
    }

    /**
     * One row of a two-column debug list; either field may be an empty string, as
     * BroadcastFragment does for its value.
     */
    public static class KeyValue {
        public String key;
        public String value;
    }

    /**
     * List adapter for KeyValue rows in insertion order; callers must call notifyDataSetChanged
     * after add or clear for the list to redraw.
     */
    public static class KeyValueAdapter extends BaseAdapter {
        public List<KeyValue> items = new ArrayList<>();
        public LayoutInflater inflater;
        public KeyValueAdapter(Context context) {
            super();
            inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        /**
         * Wraps the pair in a new KeyValue and appends it, so adding the same key twice gives two
         * rows.
         */
        public void add(String key, String value) {
            KeyValue keyValue = new KeyValue();
            keyValue.key = key;
            keyValue.value = value;
            items.add(keyValue);
        }

        public void clear() {
            items.clear();
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public KeyValue getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * Reuses a recycled row when the list passes one and inflates cell_debug_key_value only
         * when none is given, then fills both text views from the entry at this position.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final View v;
            if (convertView != null) {
                v = convertView;
            } else {
                v = this.inflater.inflate(R.layout.cell_debug_key_value, parent, false);
            }

            // UI
            TextView key = (TextView) v.findViewById(R.id.key);
            TextView value = (TextView) v.findViewById(R.id.value);

            // Entry
            KeyValue keyValue = this.getItem(position);

            // Both views are always reset, so a recycled row never keeps the text of the entry it
            // showed before.
            key.setText(keyValue.key);
            value.setText(keyValue.value);

            return v;
        }

    }

    /**
     * Shared base for list-style tools: inflates debug_list and creates adapter and listView,
     * which subclasses fill after calling super.onCreateView.
     */
    public static class BaseKeyValueFragment extends RequestCacheFragment {

        public KeyValueAdapter adapter;
        public ListView listView;

        /**
         * adapter and listView are only valid after this runs, so subclasses must call super
         * before touching them.
         */
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.debug_list, container, false);
            adapter = new KeyValueAdapter(getActivity());
            listView = view.findViewById(R.id.listView);
            listView.setAdapter(adapter);
            return view;
        }
    }

    /**
     * Sends a mock local broadcast chosen by row; only row 0 exists, built from a notification
     * entry with fixed debug title and summary.
     */
    public static class BroadcastFragment extends BaseKeyValueFragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = super.onCreateView(inflater, container, savedInstanceState);

            // data
            adapter.add("YLNotification", "");

            // event
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                    // The activity is captured here because the delayed runnable runs after
                    // finish, when the fragment may be detached.
                    final Activity activity = getActivity();
                    final LocalBroadcastManager manager = LocalBroadcastManager.getInstance(activity);
                    Intent intent = null;
                    // Positions without a case leave intent null, and the null check below then
                    // does nothing for them.
                    switch (position) {
                        case 0:
                            YLCommonEntry entry = new YLNotifyNotificationJSON.Entry();
                            entry.title = "Debug Title";
                            entry.summary = "Debug Summary";
                            intent = new Intent("INTENT_FILTER_NOTIFICATION");
                            intent.putExtra("Entry", YLGsonUtil.gson().toJson(entry));
                            break;
                    }

                    // Copied into a final local so the anonymous Runnable can read it.
                    final Intent finalIntent = intent;
                    if (finalIntent != null) {
                        // close this activity
                        activity.finish();

                        // post mock event
                        Handler handler = new Handler();
                        // Sends the broadcast 500 ms after finish is called, so it arrives once
                        // the debug screen is closing and receivers in the app beneath can react
                        // to it.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                manager.sendBroadcast(finalIntent);
                            }
                        }, 500);
                    }
                }
            });

            return view;
        }

    }

    /**
     * Live logcat viewer: a background thread reads the logcat process into logLines, and a
     * main-thread handler copies that list into the adapter once per second.
     */
    public static class LogcatFragment extends Fragment {
        // thread
        public List<String> logLines = new ArrayList<>();
        /**
         * Display adapter, rebuilt from a snapshot of logLines on every tick rather than updated
         * line by line.
         */
        public ArrayAdapter<String> adapter;
        /**
         * Guards logBreakRequested between the UI thread that sets it and the reader thread that
         * polls it.
         */
        public Object lock = new Object();
        /**
         * Set by setLogBreak to ask the reader loop to stop before its next read.
         */
        public boolean logBreakRequested = false;
        /**
         * Main-thread handler created in onCreateView that drives the one-second refresh loop.
         */
        public Handler handler;
        /**
         * Non-null while a reader thread is running; the thread clears it itself on exit, and
         * onResume uses it to avoid starting a second reader.
         */
        public volatile Thread thread;

        /**
         * Besides building the list, starts the refresh loop that runs until onDestroyView removes
         * its callbacks.
         */
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.debug_list, container, false);
            adapter = new ArrayAdapter<>(getActivity(), R.layout.cell_debug_logcat_line);
            ListView listView = (ListView) view.findViewById(R.id.listView);
            listView.setAdapter(adapter);
            handler = new Handler();
            // Each tick clears the adapter, copies logLines under its lock, reverses the copy so
            // the newest line is on top, refills and re-posts itself one second later.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    adapter.clear();
                    ArrayList<String> list;
                    // Copying under the lock keeps the reader thread from changing the list while
                    // it is copied, and lets the adapter work happen outside the lock.
                    synchronized (logLines) {
                        list = new ArrayList<>(logLines);
                    }
                    // Example: lines [a, b, c] read in that order show as c, b, a.
                    Collections.reverse(list);
                    for (String line : list) {
                        adapter.add(line);
                    }
                    adapter.notifyDataSetChanged();
                    // Re-posting from inside run makes the loop repeat until the callbacks are
                    // removed.
                    handler.postDelayed(this, 1 * 1000);
                }
            }, 1 * 1000);
            return view;
        }

        /**
         * Removing every callback and message on this handler stops the self-reposting refresh,
         * which would otherwise keep touching the adapter after the view is gone.
         */
        @Override
        public void onDestroyView() {
            // Passing null removes all pending runnables and messages of this handler, not one
            // specific one.
            handler.removeCallbacksAndMessages(null);
            super.onDestroyView();
        }

        /**
         * Asks the reader to stop and then blocks the UI thread for at most 10 seconds waiting for
         * it to finish.
         */
        @Override
        public void onPause() {
            // The flag is checked only between reads, so the thread stops after the next line
            // arrives or the stream ends.
            setLogBreak();

            // join returns on timeout even if the thread is still alive; in that case thread stays
            // non-null and the next onResume will not start another reader.
            try {
                Thread current = thread;
                if (current != null) {
                    current.join(10 * 1000);
                }
            } catch (InterruptedException e) {
                Log.e(TAG, "[onPause][mThread] e.message=" + e.getMessage(), e);
            }

            super.onPause();
        }

        /**
         * Starts one reader thread per resume; a still-running thread from earlier is left alone
         * and reused.
         */
        @Override
        public void onResume() {
            super.onResume();

            // Keeps at most one reader thread reading logcat at a time.
            if (thread != null) {
                return;
            }

            // The thread clears the stop flag, runs logcat with time stamps for every tag at
            // verbose level, and appends each non-empty line to logLines until asked to stop, the
            // stream ends, or an IOException occurs.
            thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    // Resetting under the lock clears a stop request left over from the previous
                    // pause so the new reader does not quit at once.
                    synchronized (lock) {
                        logBreakRequested = false;
                    }

                    // Arguments to logcat: time-stamped format and the filter for every tag at
                    // verbose level and above.
                    final String[] command = new String[]{"logcat", "-v", "time", "*:V"};

                    BufferedReader reader = null;
                    try {
                        // Starts logcat as a child process; its stdout is the source of every log
                        // line.
                        final Process process = Runtime.getRuntime().exec(command);
                        // Buffers the process output in 1024-character chunks so readLine can
                        // split it into lines.
                        reader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
                        // Loop ends on a stop request, on end of stream (readLine returns null) or
                        // through an IOException caught below.
                        for (; ; ) {
                            synchronized (lock) {
                                if (logBreakRequested) {
                                    break;
                                }
                            }
                            // Blocks until logcat prints another line.
                            String line = reader.readLine();
                            if (line == null) {
                                break;
                            }
                            // Empty lines are skipped after a 2 ms pause, and an interrupt during
                            // that pause is ignored.
                            if (line.length() == 0) {
                                try {
                                    Thread.sleep(2);
                                } catch (InterruptedException ignored) {
                                }
                                continue;
                            }
                            // Caps logLines at 30000 by dropping the oldest line before adding, so
                            // at 30000 entries each new line replaces index 0.
                            synchronized (logLines) {
                                if (logLines.size() >= 30 * 1000) {
                                    logLines.remove(0);
                                }
                                logLines.add(line);
                            }
                        }
                    } catch (IOException ioException) {
                        Log.e(TAG, "[onResume][mThread] e.message=" + ioException.getMessage(), ioException);
                    } finally {
                        if (reader != null) {
                            try {
                                reader.close();
                            } catch (IOException ioException) {
                                Log.e(TAG, "[onResume][reader] e.message=" + ioException.getMessage(), ioException);
                            }
                        }

                        // Runs on every exit path, including an exception, so onResume can start a
                        // fresh reader later.
                        thread = null;
                    }
                }
            });

            thread.start();
        }

        /**
         * Only sets the flag; it neither waits for the thread nor closes the stream, which onPause
         * handles by joining.
         */
        public void setLogBreak() {
            synchronized (lock) {
                logBreakRequested = true;
            }
        }

    }

    /**
     * Lists notifications fetched from api/notification as id and title rows; tapping a row closes
     * the debug screen and, two seconds later, asks YLNotifier to show that notification.
     */
    public static class NotificationFragment extends BaseKeyValueFragment {

        /**
         * Handle of the running notification request, disposed before a new one starts in
         * onResume.
         */
        public Disposable disposable;

        /**
         * Adds the tap handler on top of the base list; rows are filled later by the request in
         * onResume.
         */
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = super.onCreateView(inflater, container, savedInstanceState);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                    // The row key holds the notification id, which is what notifyMessageOnDebug
                    // receives.
                    final KeyValue item = adapter.getItem(position);
                    final Activity activity = getActivity();
                    Handler handler = new Handler();
                    // The 2 s delay runs after finish below, so the notification is raised once
                    // the debug screen has closed; it keeps the activity reference captured above.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            YLNotifier.getInstance(activity).notifyMessageOnDebug(item.key, requestCacheObservable);
                        }
                    }, 2 * 1000);
                    // Finishing first lets the delayed runnable fire while the app screen beneath
                    // is showing.
                    activity.finish();
                }
            });
            return view;
        }

        /**
         * Runs on each resume: disposes any unfinished request and fetches the notification feed
         * again through the injected request cache.
         */
        @Override
        public void onResume() {
            super.onResume();

            String url = YLAPIUtil.getAbsoluteUrl(getActivity(), "api/notification");
            // Disposing the previous subscription keeps an older response from reaching the
            // adapter after a newer request starts.
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
            // Success reverses the feed entries in place and adds each as an id and title row;
            // failure shows a long no_data_found toast.
            disposable = new RequestObservable<>(
                    url, YLNotificationJSON.class, new Consumer<YLNotificationJSON>() {
                        @Override
                        public void accept(YLNotificationJSON notificationJSON) throws Exception {
                            // Example: a feed of [n1, n2, n3] becomes rows n3, n2, n1.
                            List<YLNotificationJSON.Entry> list = notificationJSON.feed.entry;
                            Collections.reverse(list);
                            for (YLNotificationJSON.Entry entry : list) {
                                adapter.add(entry.id, entry.title);
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Any failure, network or parsing, ends up here; the rows already in
                            // the list are left as they are.
                            Toast.makeText(getActivity(), R.string.no_data_found, Toast.LENGTH_LONG).show();
                        }
                    }
            ).request(getActivity(), requestCacheObservable);
        }
    }

    /**
     * Shows when notifications were last shown, read from default SharedPreferences keys that
     * start with YLLastNotificationTime-, newest first, preceded by a beacon service status row on
     * Android versions below O.
     */
    public static class NotificationLogFragment extends Fragment {
        public KeyValueAdapter adapter;

        /**
         * Parsed form of one preference entry: id and message come from the key, timeMillis from
         * the stored value.
         */
        public class NotificationData {
            public long timeMillis;
            public String message;
            public String id;
        }

        /**
         * Builds the whole list once when the view is created; it does not reload on resume.
         */
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.debug_list, container, false);
            adapter = new KeyValueAdapter(getActivity());

            ListView listView = (ListView) view.findViewById(R.id.listView);
            listView.setAdapter(adapter);

            // getAll returns every default preference, so entries whose keys lack the prefix are
            // filtered out below.
            Map<String, ?> pref = PreferenceManager.getDefaultSharedPreferences(getActivity()).getAll();
            List<NotificationData> tempList = new ArrayList<>();
            for (Map.Entry<String, ?> e : pref.entrySet()) {
                String key = e.getKey();

                // The prefix is 23 characters long, which is why substring(23) removes exactly it.
                if (key.startsWith("YLLastNotificationTime-")) {
                    // strip prefix
                    key = key.substring(23);

                    // The key after the prefix must read id:message; with no colon, or with
                    // nothing after the first colon, split returns one part and the entry is
                    // skipped.
                    String[] parts = key.split(":");
                    if (parts.length <= 1) {
                        continue;
                    }

                    // Example: YLLastNotificationTime-42:Hello: world leaves 42:Hello: world, so
                    // id is 42 and message is Hello: world, because the message is taken from
                    // after the first colon rather than from parts[1].
                    String id = parts[0];
                    String message = key.substring(id.length() + 1);
                    // The stored value must be a String holding a decimal number; the cast and
                    // parseLong fail on anything else.
                    long timeMillis = Long.parseLong((String) e.getValue());

                    NotificationData data = new NotificationData();
                    data.timeMillis = timeMillis;
                    data.message = message;
                    data.id = id;

                    tempList.add(data);
                }
            }

            // sort by timeMillis desc
            Collections.sort(tempList, new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    NotificationData d1 = (NotificationData) o1;
                    NotificationData d2 = (NotificationData) o2;
                    Long t1 = d1.timeMillis;
                    Long t2 = d2.timeMillis;
                    // Negating compareTo sorts descending: times 1000 and 2000 give -1, negated to
                    // 1, so 2000 comes first.
                    return t1.compareTo(t2) * -1;
                }
            });

            // check services
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                // Status row for the beacon service is added first, so when present it sits above
                // all notification rows.
                if (YLApplication.isMyServiceRunning(getActivity(), YLBeaconService.class)) {
                    adapter.add("BeaconService", "Up");
                } else {
                    adapter.add("BeaconService", "Down");
                }
            }

            // add to adapter
            for (NotificationData data : tempList) {
                // Converts the stored epoch millis into a Date whose default toString is shown on
                // a second line under the message.
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(data.timeMillis);
                Date cd = calendar.getTime();
                adapter.add(data.id, data.message + "\n" + cd);
            }

            adapter.notifyDataSetChanged();
            return view;
        }
    }

    /**
     * Editor for default SharedPreferences: header buttons clear all or add a string entry, and
     * tapping a row offers delete or copy; every change ends in reloadPreferences.
     */
    public static class DefaultManagerFragment extends BaseKeyValueFragment {
        /**
         * inflater is final so the Add dialog listener can inflate its form later.
         */
        @Override
        public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = super.onCreateView(inflater, container, savedInstanceState);
            LinearLayout header = (LinearLayout)view.findViewById(R.id.header);

            // add to header layout
            {
                // Clear All asks for confirmation, then wipes every default preference, including
                // entries that other debug tools read, and reloads the list.
                Button button = new Button(getActivity());
                button.setText("Clear All");
                button.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        builder.setTitle("Clear All?");
                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // commit writes synchronously, so the reload that follows sees the
                                // empty preferences.
                                PreferenceManager.getDefaultSharedPreferences(getActivity()).edit().clear().commit();
                                refresh(DefaultManagerFragment.this);
                            }
                        });
                        builder.setNegativeButton("Cancel", null);
                        builder.show();
                    }
                });
                header.addView(button);
            }
            {
                Button button = new Button(getActivity());
                button.setText("Add");
                button.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final Activity activity = getActivity();
                        LinearLayout content = new LinearLayout(activity);
                        // Inflates the key and value form into a fresh LinearLayout that becomes
                        // the dialog content.
                        View formView = inflater.inflate(R.layout.debug_default_manager_add_layout, content, false);
                        final EditText keyText = (EditText)formView.findViewById(R.id.key);
                        final EditText valueText = (EditText)formView.findViewById(R.id.value);
                        content.addView(formView);

                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setTitle("Add");
                        builder.setView(content);
                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                String key = keyText.getText().toString();
                                String value = valueText.getText().toString();
                                // An empty key or value closes the dialog without saving anything.
                                if (key.isEmpty() || value.isEmpty()) {
                                    return;
                                }
                                // Always stores a String, so a key that held another type is
                                // replaced with a string value.
                                PreferenceManager.getDefaultSharedPreferences(getActivity()).edit().putString(key, value).apply();
                                refresh(DefaultManagerFragment.this);
                            }
                        });
                        builder.setNegativeButton("Cancel", null);
                        builder.show();
                    }
                });
                header.addView(button);
            }

            // listview
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                    // position is captured by the listeners, so the row is looked up when a dialog
                    // button is pressed.
                    final Context context = getActivity();
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle("Delete or Copy");
                    builder.setPositiveButton("Delete", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Removes the preference by the row key and reloads, so the row
                            // disappears from the list.
                            KeyValue item = adapter.getItem(position);
                            PreferenceManager.getDefaultSharedPreferences(getActivity()).edit().remove(item.key).commit();
                            refresh(DefaultManagerFragment.this);
                        }
                    });
                    builder.setNegativeButton("Copy", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            KeyValue item = adapter.getItem(position);
                            // Clipboard text is the key and value joined by a comma, for example
                            // token,abc123.
                            String value = item.key + "," + item.value;
                            ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                            cm.setPrimaryClip(ClipData.newPlainText("Copied text", value));
                            refresh(DefaultManagerFragment.this);
                        }
                    });
                    builder.show();
                }
            });

            // Fills the list once on creation; later refreshes happen only after edits.
            reloadPreferences();
            return view;
        }

        /**
         * Static helper that lets the dialog listeners reload a given fragment instance.
         */
        public static void refresh(DefaultManagerFragment fragment) {
            fragment.reloadPreferences();
        }

        /**
         * Rebuilds every row from getAll, calling toString on each value, so numbers and booleans
         * show in text form; row order follows the map iteration order.
         */
        public final void reloadPreferences() {
            adapter.clear();
            Map<String, ?> pref = PreferenceManager.getDefaultSharedPreferences(getActivity()).getAll();
            for (String key : pref.keySet()) {
                Object value = pref.get(key);
                adapter.add(key, value.toString());
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Picks an app to launch: merges locally stored app.json entries with a remote enterprise
     * list, lets the user filter them, and restarts YLSplashActivity with the tapped entry.
     */
    public static class EnterpriseListFragment extends RequestCacheFragment {

        /**
         * Handle of the enterprise list request, disposed before a new one in onResume.
         */
        public Disposable disposable;
        public MyAdapter adapter;
        /**
         * Last text typed in the header field; re-applied after a reload and used as the code for
         * the extra filter row.
         */
        public String filterText = "";

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.debug_list, container, false);

            // listview
            {
                adapter = new MyAdapter(getActivity());

                ListView listView = (ListView) view.findViewById(R.id.listView);
                listView.setAdapter(adapter);
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // A null entry means the extra row the adapter adds for an eight-character
                        // filter was tapped.
                        YLAppJSON.Entry entry = adapter.getItem(position);
                        String enterpriseId;
                        String sku;
                        if (entry != null) {
                            enterpriseId = entry.id;
                            sku = entry.sku;
                        } else {
                            // For the extra row the typed text itself becomes the enterprise code
                            // and the SKU is left empty.
                            enterpriseId = filterText;
                            sku = "";
                        }

                        // SKU
                        YLDefaultManager.getInstance(view.getContext()).setSKU(sku);

                        // start new app activity
                        Activity activity = getActivity();
                        // Passes the code and SKU as extras to the splash screen that starts the
                        // chosen app.
                        Intent intent = new Intent(activity, YLSplashActivity.class);
                        intent.putExtra("code", enterpriseId);
                        intent.putExtra("sku", sku);
                        // CLEAR_TOP with NEW_TASK removes activities above an existing splash
                        // instance in the task, so the app starts over from the splash screen.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(intent);

                        // close this activity
                        activity.finish();
                    }
                });
            }

            // The filter field is created in code and placed in the layout header above the list.
            LinearLayout header = (LinearLayout) view.findViewById(R.id.header);
            EditText editText = new EditText(getActivity());
            editText.setSingleLine();
            editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
            header.addView(editText);
            // Filtering happens on every keystroke in onTextChanged; the other two callbacks are
            // left empty.
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    String text = s.toString();
                    // Stored on the fragment too, so a reload in onResume can re-apply it.
                    filterText = text;
                    adapter.filterWith(filterText);
                    adapter.notifyDataSetChanged();
                }
                @Override
                public void afterTextChanged(Editable s) {
                }
            });

            return view;
        }

        /**
         * Fetches the enterprise list on each resume and rebuilds the adapter as local entries
         * followed by remote ones.
         */
        @Override
        public void onResume() {
            super.onResume();

            String url = YLAPIUtil.getAbsoluteUrl(getActivity(), "api/app/enterprise");
            // Disposing the previous subscription keeps a late response from refilling the adapter
            // twice.
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
            // A GET request with a basic Authorization header is built by hand rather than from a
            // bare URL as elsewhere.
            Request.Builder builder = new Request.Builder();
            builder.url(url);
            builder.addHeader("Authorization", Credentials.basic("YOUR_API_KEY", ""));
            builder.get();
            // On success the adapter is rebuilt; on error the failure is only logged, leaving the
            // current rows.
            disposable = new RequestObservable<>(
                    builder, YLAppEnterpriseJSON.class, new Consumer<YLAppEnterpriseJSON>() {
                        @Override
                        public void accept(YLAppEnterpriseJSON appJSON) throws Exception {
                            // Clearing first keeps entries from earlier resumes from piling up.
                            adapter.clear();

                            // load local
                            List<YLAppJSON.Entry> localList;
                            {
                                // Reads app.json from internal storage; null or empty content
                                // means no local entries.
                                String content = YLDebugUtil.getContentToInternalStorage(getActivity(), "app.json");
                                // Local entries are added before the remote ones, so they always
                                // head the list.
                                if (content == null || content.isEmpty()) {
                                    localList = new ArrayList<>();
                                } else {
                                    YLAppJSON json = YLGsonUtil.gson().fromJson(content, YLAppJSON.class);
                                    localList = json.feed.entry;
                                }

                                for (YLAppJSON.Entry entry : localList) {
                                    adapter.add(entry);
                                }
                            }

                            // load remote
                            List<YLAppJSON.Entry> list = appJSON.feed.entry;
                            // Sorts remote entries by show_start_at descending: values 100, 300,
                            // 200 end up as 300, 200, 100.
                            Collections.sort(list, new Comparator<YLAppJSON.Entry>() {
                                @Override
                                public int compare(YLAppJSON.Entry o1, YLAppJSON.Entry o2) {
                                    Long t1 = o1.show_start_at;
                                    Long t2 = o2.show_start_at;
                                    return t1.compareTo(t2) * -1;
                                }
                            });
                            // The add overrides reset filteredItems to all items, dropping any
                            // filter until it is re-applied below.
                            adapter.add(list);

                            // Re-applying the saved filter keeps the list matching what is still
                            // in the text field.
                            if (filterText != null && !filterText.isEmpty()) {
                                adapter.filterWith(filterText);
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            Log.e(TAG, "[onResume][error] e.message=" + throwable.getMessage(), throwable);
                        }
                    }
            ).request(getActivity(), requestCacheObservable);
        }

        /**
         * Adapter that shows filteredItems, a subset of items, and for an eight-character filter
         * one extra row that opens the typed code.
         */
        public static class MyAdapter extends JsonEntryAapter<YLAppJSON.Entry> {
            public String filterText = "";
            /**
             * Visible rows; getCount and getItem read this list rather than items.
             */
            public List<YLAppJSON.Entry> filteredItems = new ArrayList<>();

            public MyAdapter(Context context) {
                super(context);
            }

            public void clear() {
                super.clear();
            }

            /**
             * Rebuilds filteredItems from items with a case-insensitive substring match;
             * synchronized on the adapter while the list is rebuilt.
             */
            public void filterWith(final String text) {
                filterText = text;
                synchronized (this) {
                    filteredItems.clear();
                    // Collections2.filter gives a view, which addAll below copies so filteredItems
                    // does not change with items later.
                    Collection<YLAppJSON.Entry> collection = Collections2.filter(items, new Predicate<YLAppJSON.Entry>() {
                        @Override
                        public boolean apply(YLAppJSON.Entry input) {
                            String needle = text.toLowerCase();
                            // The fields are joined without a separator, so a match can span them:
                            // title ab and summary cd match the text bc.
                            String haystack = (input.title + input.summary + input.id).toLowerCase();
                            return haystack.contains(needle);
                        }
                    });
                    filteredItems.addAll(collection);
                }
            }

            /**
             * Count is the visible matches, plus one when the filter is exactly eight characters.
             */
            @Override
            public int getCount() {
                // Example: three matches and filter abcdefgh give 4 rows, the fourth being the
                // extra row.
                return filteredItems.size() + (filterText.length() == 8 ? 1 : 0);
            }

            /**
             * Adding resets filteredItems to every item, so the visible list is unfiltered until
             * filterWith runs again.
             */
            public void add(YLAppJSON.Entry entry) {
                super.add(entry);
                filteredItems.clear();
                filteredItems.addAll(items);
            }

            public void add(List<YLAppJSON.Entry> source) {
                super.add(source);
                filteredItems.clear();
                filteredItems.addAll(items);
            }

            /**
             * When the filter matched nothing and is not eight characters, every item is shown
             * again; the index equal to the match count returns null for the extra row.
             */
            @Override
            public YLAppJSON.Entry getItem(int i) {
                // empty
                if (filteredItems.isEmpty() && !(filterText.length() == 8)) {
                    // This refill changes filteredItems inside a getter, so the count can differ
                    // from the one reported before this call.
                    filteredItems.addAll(items);
                }

                // Only the extra row reaches this index, since getCount allows one slot past the
                // list only for an eight-character filter.
                if (i == filteredItems.size()) {
                    return null;
                }

                return filteredItems.get(i);
            }

            @Override
            public long getItemId(int i) {
                return super.getItemId(i);
            }

            /**
             * Recycles the row when possible and fills it either with the entry image and id,
             * title and summary, or, for the extra row, with a label built from the filter text.
             */
            @Override
            public View getView(int i, View convertView, ViewGroup viewGroup) {
                View v = convertView;
                if (v == null) {
                    v = inflater.inflate(R.layout.cell_debug_image_value, viewGroup, false);
                }
                YLAppJSON.Entry item = getItem(i);
                ImageView imageView = (ImageView) v.findViewById(R.id.imageView);
                TextView textView = (TextView) v.findViewById(R.id.textView);
                // The image view is hidden rather than removed when there is no bitmap, so row
                // layout stays the same.
                if (item != null) {
                    Bitmap bitmap = item.getBitmapContent();
                    if (bitmap != null) {
                        imageView.setImageBitmap(bitmap);
                        imageView.setVisibility(View.VISIBLE);
                    } else {
                        imageView.setVisibility(View.INVISIBLE);
                    }
                    textView.setText(item.id + " / " + item.title + " / " + item.summary);
                } else {
                    // The extra row shows no image, only the label containing the typed filter
                    // text.
                    imageView.setVisibility(View.INVISIBLE);
                    textView.setText("'" + filterText + "' で開く");
                }
                return v;
            }
        }
    }

    /**
     * Menu screen: one row per entry of fragmentClasses, in array order, that replaces the content
     * with a new instance of that tool.
     */
    public static class MainFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.debug_list, container, false);

            List<String> list = new ArrayList<>();
            // Names come from parseFragmentName, so LogcatFragment is listed as Logcat.
            for (int i = 0; i < fragmentClasses.length; i++) {
                list.add(parseFragmentName(fragmentClasses[i]));
            }
            String[] values = list.toArray(new String[list.size()]);
            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(getActivity(), R.layout.debug_cell_line, R.id.textView, values);
            ListView listView = (ListView) view.findViewById(R.id.listView);
            listView.setAdapter(arrayAdapter);
            // Row position indexes fragmentClasses directly, so list order and array order must
            // match.
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Class clazz = fragmentClasses[position];
                    try {
                        // newInstance needs a public no-argument constructor, which every listed
                        // class has since none declares a constructor.
                        Fragment fragment = (Fragment) clazz.newInstance();

                        // switch fragment
                        FragmentManager fm = getActivity().getSupportFragmentManager();
                        FragmentTransaction transaction = fm.beginTransaction();
                        // Adding to the back stack lets the back key return to this menu instead
                        // of closing the activity.
                        transaction.replace(R.id.content, fragment);
                        transaction.addToBackStack(null);
                        transaction.commit();
                    } catch (java.lang.InstantiationException | Fragment.InstantiationException | IllegalAccessException e) {
                        Log.e(TAG, "[onItemClick][error] e.message=" + e.getMessage(), e);
                    }
                }
            });

            return view;
        }
    }

    /**
     * Base for fragments that make requests: supplies an injected requestCacheObservable to
     * subclasses.
     */
    public static class RequestCacheFragment extends Fragment {
        /**
         * Filled by injection in onCreate; subclasses use it in onResume and in click handlers,
         * after it is set.
         */
        public RequestCacheObservable requestCacheObservable;

        /**
         * Injects this fragment first, which sets requestCacheObservable, and then injects into
         * that object; reversing the two steps would pass a null field to the second call.
         */
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            ((YLApplication) getActivity().getApplication()).getApplicationComponent().inject(this);
            ((YLApplication) getActivity().getApplication()).getApplicationComponent().inject(requestCacheObservable);
        }
    }

    /**
     * Toggles the request-cache-only flag in default preferences and shows how many files sit in
     * the request_cache asset folder.
     */
    public static class RequestCacheManagerFragment extends Fragment {

        public CheckBox checkBox;
        public TextView fileCountView;

        /**
         * Static check for the request code: cached responses only are used when the app is a
         * preview build and the flag is on, otherwise real requests go out.
         */
        public static boolean skipRealRequest(Context context) {
            final String key = "debug_use_request_cache_only";
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
            boolean useCacheOnly = pref.getBoolean(key, false);
            // Both conditions must hold; in a non-preview build the stored flag has no effect.
            if (YLApplication.isPreview(context) && useCacheOnly) {
                return true;
            }
            return false;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.debug_request_cache_manager, container, false);

            // findViewById
            checkBox = (CheckBox) view.findViewById(R.id.checkBox);
            fileCountView = (TextView) view.findViewById(R.id.fileCount);

            // event
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                // Writes the flag on every change; commit makes it visible at once to
                // skipRealRequest.
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    final String key = "debug_use_request_cache_only";
                    // This listener is attached before onResume calls setChecked, so restoring the
                    // checkbox also writes the same value back.
                    PreferenceManager.getDefaultSharedPreferences(getActivity()).edit().putBoolean(key, isChecked).commit();
                }
            });

            return view;
        }

        /**
         * Refreshes the checkbox from the stored flag and counts the asset files each time the
         * screen comes back.
         */
        @Override
        public void onResume() {
            super.onResume();

            Context context = getActivity();

            // reload checkbox
            {
                final String key = "debug_use_request_cache_only";
                SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
                boolean checked = pref.getBoolean(key, false);
                // Missing flag reads as false, so the box starts unchecked.
                checkBox.setChecked(checked);
            }

            // reload filecount
            {
                AssetManager manager = context.getAssets();
                try {
                    // list returns the names directly under request_cache; an IOException only
                    // logs and leaves the count text unchanged.
                    String[] fileList = manager.list("request_cache");
                    fileCountView.setText("Request cache file count = " + fileList.length);
                } catch (IOException e) {
                    Log.e(TAG, "[onResume][fileList] e.message=" + e.getMessage(), e);
                }
            }
        }
    }

    /**
     * Switches the API endpoint: shows every endpoint in a spinner, and on the button stores the
     * new index, drops cached data and restarts from the splash screen.
     */
    public static class SwitchServerFragment extends RequestCacheFragment {

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.debug_switch_server, container, false);

            // Spinner positions match endpoint indexes, which is what lets setEndpointIndex
            // receive the selected position as is.
            List<YLAPIUtil.Endpoint> endpoints = YLAPIUtil.getEndpoints(view.getContext());
            List<String> names = new ArrayList<>();
            for (YLAPIUtil.Endpoint endpoint : endpoints) {
                names.add(endpoint.getDisplayName());
            }
            // The array is sized by endpoint count, which equals the names count since each
            // endpoint adds one name.
            String[] values = names.toArray(new String[endpoints.size()]);

            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, values);
            arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            final Spinner spinner = (Spinner) view.findViewById(R.id.spinner);
            spinner.setAdapter(arrayAdapter);

            // select current index
            spinner.setSelection(YLAPIUtil.getEndpointIndex(view.getContext()));

            Button button = (Button) view.findViewById(R.id.button);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The selected position becomes the new endpoint index with no further
                    // mapping.
                    int position = spinner.getSelectedItemPosition();
                    Context context = v.getContext();
                    // set new index
                    YLAPIUtil.setEndpointIndex(context, position);

                    // clear request cache
                    try {
                        // Evicts every cached HTTP response so nothing fetched from the old server
                        // is reused; it is skipped when the client has no cache.
                        if (requestCacheObservable.getClient().cache() != null) {
                            requestCacheObservable.getClient().cache().evictAll();
                        }
                    } catch (IOException e) {
                        Log.e(TAG, "[button][requestCacheObservable] e.message=" + e.getMessage(), e);
                    }

                    // delete cached YLActivationCode
                    YLActivationCodeManager.getInstance(context).clear();

                    // reboot
                    Intent i = new Intent(context, YLSplashActivity.class);
                    Activity activity = getActivity();
                    // Starting the splash screen and finishing the debug screen reboots the app
                    // flow against the new endpoint and without the cleared activation code.
                    activity.startActivity(i);
                    activity.finish();
                }
            });

            return view;
        }
    }

    // statics

    public static String parseFragmentName(Class clazz) {
        // The pattern is anchored at the end, so only a trailing Fragment is removed:
        // LogcatFragment becomes Logcat, while a name like FragmentList stays unchanged.
        return clazz.getSimpleName().replaceAll("Fragment$", "");
    }

    // implements

    public static final String TAG = YLDebugLogsActivity.class.getSimpleName();

    /**
     * Sets the layout and puts MainFragment into R.id.content without the back stack, so pressing
     * back from the menu leaves the activity.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_debug_logs);

        // init fragment
        Fragment fragment = new MainFragment();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.content, fragment);
        transaction.commit();
    }

    /**
     * Menu entries in display order; MainFragment maps row positions to indexes here, and each
     * class is created by reflection.
     */
    public static Class[] fragmentClasses = new Class[] {
            EnterpriseListFragment.class,
            SwitchServerFragment.class,
            LogcatFragment.class,
            NotificationLogFragment.class,
            NotificationFragment.class,
            RequestCacheManagerFragment.class,
            DefaultManagerFragment.class,
            BroadcastFragment.class,
    };

}
