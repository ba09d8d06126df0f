/*
 * Fetches the home feed from the tab bar link on every resume and mounts a child fragment chosen
 * from the feed's categories. The "!/home?animation" category term picks the child class, and an
 * odd "!/home?style" value turns a horizontal or fade layout into a thumbnail list. The chosen
 * child gets the feed back as JSON under "feed", then a screen-tracking event is sent unless the
 * fragment sits in a scroll menu. Failures are logged and shown as a reload snackbar, and
 * thumbnail clicks route the tapped entry when its first link has a non-empty href.
 */
package li.yapp.sdk.fragment.home;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;


import java.util.List;

import li.yapp.sdk.R;
import li.yapp.sdk.config.YLRouter;
import li.yapp.sdk.fragment.YLBaseFragment;
import li.yapp.sdk.model.YLAnalytics;
import li.yapp.sdk.model.gson.YLCategory;
import li.yapp.sdk.model.gson.YLCommonEntry;
import li.yapp.sdk.model.gson.YLCommonFeed;
import li.yapp.sdk.model.gson.YLLink;
import li.yapp.sdk.model.gson.fragmented.YLHomeJSON;
import li.yapp.sdk.rx.request.RequestObservable;
import li.yapp.sdk.util.YLGsonUtil;

public class YLHomeFragment extends YLBaseFragment implements YLHomeThumbnailFragment.OnThumbnailButtonClickListener {

    @NonNull
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_home_base, container, false);
    }

    public List<YLHomeJSON.Entry> entries;

    /**
     * Reloading on every resume means that returning to this screen fetches the feed again and
     * replaces the child fragment.
     */
    @Override
    public void onResume() {
        super.onResume();
        reloadData();
    }

    @Override
    public void onThumbnailButtonClick(View v, int position) {
        // Position indexes the entries from the last successful load, and only the first link of
        // the entry is checked before routing.
        YLCommonEntry entry = entries.get(position);
        List<YLLink> link = entry.link;
        if(link!=null && !link.isEmpty()){
            String href = link.get(0)._href;
            if(href!=null && !href.isEmpty()){
                YLRouter.redirectToActivity(this,entry);
            }
        }
    }

    @Override
    public void reloadData() {
        // The request targets the tab bar link's href, with handleHome for the parsed result and
        // handleError for any failure.
        setRequestObservable(new RequestObservable<>(tabbarLink._href, YLHomeJSON.class,
                this::handleHome,
                this::handleError));
    }

    private void handleHome(YLHomeJSON home) throws Exception {

        YLCommonFeed feed = home.feed;
        entries = feed.entry;
        String feedTitle  = feed.title;
        String feedId = feed.id;
        List<YLCategory> categorys = feed.category;
        Fragment fragment = null;
        int style = 0;
        // Categories are matched on the URI fragment after '#', so a scheme ending in
        // "#!/home?animation" with term "flip" selects YLHomeFlipFragment; later matching
        // categories overwrite earlier ones.
        for (YLCategory category : categorys) {
            String term = category._term;
            String scheme = category._scheme;
            if (term == null || scheme == null) continue;
            Uri uri = Uri.parse(scheme);
            String fragtag = uri.getFragment();
            if ("!/home?animation".equals(fragtag)) {
                if (term.equals("horizontalstripe")) {
                    fragment = new YLHomeHorizontalFragment();
                } else if (term.equals("fade")) {
                    fragment = new YLHomeVerticalFragment();
                } else if (term.equals("flip")) {
                    fragment = new YLHomeFlipFragment();
                } else if (term.equals("mosaic")) {
                    fragment = new YLHomeMosaicFragment();
                } else if (term.equals("circlefadeout") || term.equals("circlefadein")) {
                    fragment = YLHomeCircleFadeFragment.newInstance(term.equals("circlefadein"));
                }else{
                    fragment = new YLHomeVerticalFragment();
                }
            }
            if ("!/home?style".equals(fragtag)) {
                // A non-numeric style term makes parseInt throw NumberFormatException here.
                style = Integer.parseInt(term);
            }
        }

        /**
         * Home レイアウト（animationfade)から style でリストに変更
         */
        if((style & 1)>0 && (fragment instanceof YLHomeHorizontalFragment || fragment instanceof YLHomeVerticalFragment)){
            fragment = new YLHomeThumbnailFragment();
        }

        // When no animation category was found, the fragment stays null and the current child is
        // left in place.
        if (fragment != null) {
            Bundle args;
            new StringBuilder().append("HomeFragment class = ")
                    .append(fragment.getClass().getSimpleName())
                    .toString();

            // Keeps any arguments already set on the fragment, for instance by a factory method,
            // and adds the feed to that same bundle.
            if (fragment.getArguments() == null) {
                args = new Bundle();
            } else {
                args = fragment.getArguments();
            }
            // The feed is serialised back to JSON because the children read it from the "feed"
            // string and parse it as YLHomeJSON.Feed.
            args.putString("feed", YLGsonUtil.gson().toJson(home.feed));
            fragment.setArguments(args);
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.replace(R.id.fragment_home_base_layout, fragment);
            transaction.commit();
        }

        // Screen tracking is skipped when the fragment is embedded in a scroll menu.
        if (!getArguments().getBoolean("BUNDLE_IS_IN_SCROLL_MENU", false)) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                YLAnalytics.sendScreenTrackingForHome(activity, feedTitle, feedId);
            }
        }
    }

    public static void showReloadDataError(YLHomeFragment f) {
        f.showReloadDataErrorSnackbar();
    }

    /**
     * The failure is logged with its stack trace before the snackbar is shown.
     */
    private void handleError(Throwable e) throws Exception {
        Log.e("YLHomeFragment", "[reloadData] e.getMessage()=" + e.getMessage(), e);
        showReloadDataError(this);
    }
}
