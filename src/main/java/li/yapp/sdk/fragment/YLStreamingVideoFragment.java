/*
 * Plays a single video stream in a fragment using ExoPlayer, taking the URL and autostart flag
 * from the fragment arguments or, when no URL was given, from a feed fetched by reloadData.
 * onCreateView builds a fresh player, and prepare attaches a media source chosen by file
 * extension. The fields playing and playbackPosition carry state across recreation:
 * onSaveInstanceState writes them, onActivityCreated reads them back, and onResume applies them
 * with a seek and play. A shared listener keeps the screen awake only while playback is wanted and
 * not finished.
 */
package li.yapp.sdk.fragment;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.BaseMediaSource;
import com.google.android.exoplayer2.source.DefaultCompositeSequenceableLoaderFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.hls.DefaultHlsDataSourceFactory;
import com.google.android.exoplayer2.source.hls.HlsExtractorFactory;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;

import li.yapp.sdk.R;
import li.yapp.sdk.model.gson.fragmented.YLVideoDetailJSON;
import li.yapp.sdk.rx.request.RequestObservable;
import li.yapp.sdk.util.YLAPIUtil;

import player.listener.PlayerListenerKt;

public class YLStreamingVideoFragment extends YLBaseFragment {

    public static final String TAG = YLStreamingVideoFragment.class.getSimpleName();
    public SimpleExoPlayerView playerView;
    public boolean playing = false;
    public long playbackPosition = 0L;

    /**
     * Both values travel in the argument bundle, so they survive recreation; a null url makes
     * onResume fetch the feed instead.
     */
    public static YLStreamingVideoFragment newInstance(String url, boolean autostart) {
        YLStreamingVideoFragment fragment = new YLStreamingVideoFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putBoolean("autostart", autostart);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The autostart argument also serves as the fallback when the saved bundle has no
        // "is_playing" key.
        final boolean autoStart = getArguments().getBoolean("autostart");
        if (savedInstanceState != null) {
            playing = savedInstanceState.getBoolean("is_playing", autoStart);
            // The position is applied later in onResume, and only when playing is true.
            playbackPosition = savedInstanceState.getLong("current_position", 0L);
        } else {
            playing = autoStart;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_streaming_video, container, false);
        // playerView still points at the previous view's player if this instance outlives its
        // view, so that player is released before being replaced.
        if (playerView != null && playerView.getPlayer() != null) {
            playerView.getPlayer().release();
        }
        playerView = view.findViewById(R.id.video_view);

        Context context = getContext();
        DefaultTrackSelector trackSelector = new DefaultTrackSelector();
        DefaultLoadControl loadControl = new DefaultLoadControl();
        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(context);
        SimpleExoPlayer player = ExoPlayerFactory.newSimpleInstance(context, renderersFactory, trackSelector, loadControl);
        playerView.setPlayer(player);

        String url = getArguments().getString("url");
        if (url != null) {
            // With no URL yet, the player stays unprepared until reloadData supplies one.
            prepare(player, url);
        }
        return view;
    }

    /**
     * Called from onCreateView and again from the reloadData success callback, in both cases with
     * the player currently attached to playerView.
     */
    public void prepare(SimpleExoPlayer player, String url) {
        Context context = getContext();
        Uri uri = Uri.parse(url);

        String userAgent = YLAPIUtil.getUserAgent(context);
        DefaultHttpDataSourceFactory httpDataSourceFactory = new DefaultHttpDataSourceFactory(userAgent, null);
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(context, null, httpDataSourceFactory);

        // パスからファイル拡張子を取得する
        String ext = MimeTypeMap.getFileExtensionFromUrl(url);
        BaseMediaSource mediaSource;
        // The extension comes from the URL path, with any query or fragment ignored, so
        // ".../index.m3u8?token=x" gives "m3u8" and is played as HLS; a URL with no recognisable
        // extension gives an empty string and falls to the extractor branch.
        if (ext.equals("m3u8")) {
            DefaultHlsDataSourceFactory hlsDataSourceFactory = new DefaultHlsDataSourceFactory(dataSourceFactory);
            HlsExtractorFactory extractorFactory = HlsExtractorFactory.DEFAULT;
            DefaultCompositeSequenceableLoaderFactory loaderFactory = new DefaultCompositeSequenceableLoaderFactory();
            // HLS loads get a minimum retry count of 100 before a load error is surfaced, while
            // the other branch keeps the library's default count.
            DefaultLoadErrorHandlingPolicy loadErrorHandlingPolicy = new DefaultLoadErrorHandlingPolicy(100);
            mediaSource = new HlsMediaSource.Factory(hlsDataSourceFactory)
                    .setExtractorFactory(extractorFactory)
                    .setCompositeSequenceableLoaderFactory(loaderFactory)
                    .setLoadErrorHandlingPolicy(loadErrorHandlingPolicy)
                    .createMediaSource(uri);
        } else {
            DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
            DefaultLoadErrorHandlingPolicy loadErrorHandlingPolicy = new DefaultLoadErrorHandlingPolicy();
            mediaSource = new ExtractorMediaSource.Factory(dataSourceFactory)
                    .setExtractorsFactory(extractorsFactory)
                    .setLoadErrorHandlingPolicy(loadErrorHandlingPolicy)
                    .createMediaSource(uri);
        }
        // The listener is registered before preparing so the first state change already updates
        // the keep-screen-on flag.
        player.addListener(playerListener);
        player.prepare(mediaSource);
    }

    /**
     * 配信フィード(引数 "link")の動画URLと自動再生を引数 "url" / "autostart" にして再生を準備する
     */
    @Override
    public void reloadData() {
        setRequestObservable(new RequestObservable<>(tabbarLink._href, YLVideoDetailJSON.class,
                json -> {
                    // Only the first feed entry is used, and its source is written into the
                    // arguments so later onResume calls do not fetch the feed again.
                    getArguments().putString("url", json.feed.entry.get(0).content._src);
                    // Autostart is on only when the category value is exactly "1"; any other
                    // value, including a missing one, turns it off.
                    getArguments().putBoolean("autostart", "1".equals(json.feed.category.getCategoryValue(getContext(), "streaming?autostart")));
                    playing = getArguments().getBoolean("autostart");
                    prepare((SimpleExoPlayer) playerView.getPlayer(), getArguments().getString("url"));
                    // Playback starts here directly because onResume has already run by the time
                    // this callback arrives.
                    playerView.getPlayer().setPlayWhenReady(playing);
                },
                e -> {
                    Log.e(TAG, "[reloadData] e.getMessage()=" + e.getMessage(), e);
                    showReloadDataErrorSnackbar();
                }
        ));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is released here, and not in onPause, so it can keep its buffered data across
        // a pause.
        playerView.getPlayer().release();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the play request is cleared; the playing field is left unchanged, so onResume can
        // restart playback.
        playerView.getPlayer().setPlayWhenReady(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getArguments().getString("url") == null) {
            reloadData();
        }
        // On a first start without saved state, playbackPosition is still 0, so the seek goes to
        // the beginning of the current window.
        if (playing) {
            Player player = playerView.getPlayer();
            player.seekTo(player.getCurrentWindowIndex(), playbackPosition);
            playerView.getPlayer().setPlayWhenReady(true);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The live play request and position are copied into the fields as well as the bundle, so
        // a later onResume on this same instance resumes from here.
        playing = playerView.getPlayer().getPlayWhenReady();
        outState.putBoolean("is_playing", playing);
        playbackPosition = playerView.getPlayer().getCurrentPosition();
        outState.putLong("current_position", playbackPosition);
        super.onSaveInstanceState(outState);
    }

    /**
     * Only the state callback is overridden; every other player event keeps the library's empty
     * default.
     */
    public Player.DefaultEventListener playerListener = new Player.DefaultEventListener() {
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            PlayerListenerKt.notifyPlayerStateChanged(this, playWhenReady, playbackState);
            // Buffering and ready both count as active, so the screen stays on while data loads;
            // pausing or reaching the end clears the flag.
            if (playWhenReady && playbackState != Player.STATE_ENDED) {
                Activity activity = getActivity();
                if (activity != null) {
                    Window window = activity.getWindow();
                    if (window != null) {
                        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    }
                }
            } else {
                Activity activity = getActivity();
                if (activity != null) {
                    Window window = activity.getWindow();
                    if (window != null) {
                        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    }
                }
            }
        }
    };

}
