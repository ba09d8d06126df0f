/* Stand-in for ExoPlayer 2.9 (com.google.android.exoplayer2, not served): only what the app calls. */
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;

import java.util.Locale;

/**
 * A view that shows a player's video on a surface, inside an {@link AspectRatioFrameLayout}, and its controls at the
 * bottom (unless {@link #setUseController} turns them off): play / pause, and position / duration, kept up to date.
 */
public class PlayerView extends FrameLayout {

    private final AspectRatioFrameLayout contentFrame;
    private final SurfaceView surfaceView;
    @Nullable
    private Player player;
    private boolean useController = true;
    private final LinearLayout controller;
    private final Button playPauseButton;
    private final TextView timeText;
    private final Runnable updateController = new Runnable() {
        @Override
        public void run() {
            updateController();
        }
    };
    private final Player.EventListener controllerListener = new Player.EventListener() {
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            updateController();
        }

        @Override
        public void onPositionDiscontinuity(int reason) {
            updateController();
        }
    };

    public PlayerView(Context context) {
        this(context, null);
    }

    public PlayerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        contentFrame = new AspectRatioFrameLayout(context);
        surfaceView = new SurfaceView(context);
        contentFrame.addView(surfaceView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        addView(contentFrame, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        controller = new LinearLayout(context);
        controller.setGravity(Gravity.CENTER_VERTICAL);
        controller.setBackgroundColor(0x98000000);
        playPauseButton = new Button(context);
        playPauseButton.setOnClickListener(v -> {
            if (player == null) return;
            if (isPlaying()) {
                player.setPlayWhenReady(false);
                return;
            }
            if (player.getPlaybackState() == Player.STATE_ENDED) player.seekTo(player.getCurrentWindowIndex(), 0);
            player.setPlayWhenReady(true);
        });
        controller.addView(playPauseButton);
        timeText = new TextView(context);
        timeText.setTextColor(Color.WHITE);
        controller.addView(timeText);
        addView(controller, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        updateController();
    }

    @Nullable
    public Player getPlayer() {
        return player;
    }

    /** Attaches the player, whose video goes to this view's surface; null detaches the current one. */
    public void setPlayer(@Nullable Player player) {
        if (this.player == player) return;
        if (this.player instanceof SimpleExoPlayer) {
            ((SimpleExoPlayer) this.player).setVideoSurface(null);
        }
        if (this.player != null) this.player.removeListener(controllerListener);
        this.player = player;
        if (player instanceof SimpleExoPlayer) {
            ((SimpleExoPlayer) player).setVideoSurface(surfaceView.getHolder().getSurface());
        }
        if (player != null) player.addListener(controllerListener);
        updateController();
    }

    public void setResizeMode(int resizeMode) {
        contentFrame.setResizeMode(resizeMode);
    }

    public int getResizeMode() {
        return contentFrame.getResizeMode();
    }

    public void setUseController(boolean useController) {
        this.useController = useController;
        updateController();
    }

    public boolean getUseController() {
        return useController;
    }

    private boolean isPlaying() {
        return player != null && player.getPlayWhenReady() && player.getPlaybackState() != Player.STATE_IDLE
                && player.getPlaybackState() != Player.STATE_ENDED;
    }

    /** Shows the player's state; while it plays, again at the next second of the position. */
    private void updateController() {
        removeCallbacks(updateController);
        // The controls stay shown whenever useController is set and a player is attached, while
        // the library's controller hides after a timeout and shows again on touch.
        controller.setVisibility(useController && player != null ? VISIBLE : GONE);
        if (player == null) return;
        playPauseButton.setText(isPlaying() ? "Pause" : "Play");
        long position = player.getCurrentPosition();
        long duration = player.getDuration();
        timeText.setText(time(position) + " / " + time(duration == C.TIME_UNSET ? 0 : duration));
        if (isPlaying() && player.getPlaybackState() == Player.STATE_READY) {
            postDelayed(updateController, 1000 - position % 1000);
        }
    }

    /**
     * Minutes are never folded into hours: 3725 s gives "62:05", where the library's time format
     * gives "1:02:05".
     */
    private static String time(long ms) {
        long seconds = ms / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
