/* Stand-in for ARCore (com.google.ar:core, not served): only what the app calls. A plain engine: its camera sees what the host shows it, and it tracks the database's images it sees. */
package com.google.ar.core;

import androidx.annotation.Nullable;

/** The configuration of a session. */
public final class Config {

    /** Camera focus mode. */
    public enum FocusMode {
        FIXED, AUTO
    }

    /** How {@link Session#update()} waits for camera images. */
    public enum UpdateMode {
        BLOCKING, LATEST_CAMERA_IMAGE
    }

    private FocusMode focusMode = FocusMode.FIXED;
    private UpdateMode updateMode = UpdateMode.BLOCKING;
    @Nullable
    private AugmentedImageDatabase augmentedImageDatabase;

    public Config(Session session) {
    }

    public FocusMode getFocusMode() {
        return focusMode;
    }

    public Config setFocusMode(FocusMode focusMode) {
        this.focusMode = focusMode;
        return this;
    }

    public UpdateMode getUpdateMode() {
        return updateMode;
    }

    public Config setUpdateMode(UpdateMode updateMode) {
        this.updateMode = updateMode;
        return this;
    }

    @Nullable
    public AugmentedImageDatabase getAugmentedImageDatabase() {
        return augmentedImageDatabase;
    }

    public Config setAugmentedImageDatabase(@Nullable AugmentedImageDatabase augmentedImageDatabase) {
        this.augmentedImageDatabase = augmentedImageDatabase;
        return this;
    }

    Config copy(Session session) {
        Config copy = new Config(session);
        copy.focusMode = focusMode;
        copy.updateMode = updateMode;
        copy.augmentedImageDatabase = augmentedImageDatabase;
        return copy;
    }
}
