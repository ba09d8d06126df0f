/* Stand-in for ExoPlayer 2.9 (com.google.android.exoplayer2, not served): only what the app calls. */
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;

/** A view that shows a player's video on a surface, inside an {@link AspectRatioFrameLayout}. */
public class PlayerView extends FrameLayout {

    private final AspectRatioFrameLayout contentFrame;
    private final SurfaceView surfaceView;
    @Nullable
    private Player player;
    private boolean useController = true;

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
        this.player = player;
        if (player instanceof SimpleExoPlayer) {
            ((SimpleExoPlayer) player).setVideoSurface(surfaceView.getHolder().getSurface());
        }
    }

    public void setResizeMode(int resizeMode) {
        contentFrame.setResizeMode(resizeMode);
    }

    public int getResizeMode() {
        return contentFrame.getResizeMode();
    }

    public void setUseController(boolean useController) {
        this.useController = useController;
    }

    public boolean getUseController() {
        return useController;
    }
}
