package li.yapp.sdk.module;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;

import java.io.File;

/**
 * Entry point for interacting with Glide.
 * <p>
 * <p>This class provides access to the same singleton and static methods found in
 * {@link com.bumptech.glide.Glide}, returning {@link GlideRequests} where requests are created.
 */
public final class GlideApp {

    /**
     * @see Glide#tearDown()
     */
    @SuppressLint("VisibleForTests")
    public static void tearDown() {
        Glide.tearDown();
    }

    /**
     * @see Glide#init(Glide)
     */
    @Deprecated
    @SuppressLint("VisibleForTests")
    public static void init(Glide glide) {
        Glide.init(glide);
    }

    /**
     * @see Glide#init(Context, GlideBuilder)
     */
    @SuppressLint("VisibleForTests")
    public static void init(
            Context context, GlideBuilder builder) {
        Glide.init(context, builder);
    }

    /**
     * @see Glide#get(Context)
     */
    public static Glide get(Context context) {
        return Glide.get(context);
    }

    /**
     * @see Glide#with(Context)
     */
    public static GlideRequests with(Context context) {
        return (GlideRequests) Glide.with(context);
    }

    /**
     * @see Glide#with(Activity)
     */
    public static GlideRequests with(Activity activity) {
        return (GlideRequests) Glide.with(activity);
    }

    /**
     * @see Glide#with(FragmentActivity)
     */
    public static GlideRequests with(FragmentActivity activity) {
        return (GlideRequests) Glide.with(activity);
    }

    /**
     * @see Glide#with(Fragment)
     */
    public static GlideRequests with(Fragment fragment) {
        return (GlideRequests) Glide.with(fragment);
    }

    @Deprecated
    /**
     * @deprecated Prefer {@link #with(Fragment)}.
     */
    public static GlideRequests with(android.app.Fragment fragment) {
        return (GlideRequests) Glide.with(fragment);
    }

    /**
     * @see Glide#with(View)
     */
    public static GlideRequests with(View view) {
        return (GlideRequests) Glide.with(view);
    }

    /**
     * @see Glide#getPhotoCacheDir(Context)
     */
    public static File getPhotoCacheDir(Context context) {
        return Glide.getPhotoCacheDir(context, "image_manager_disk_cache");
    }

    /**
     * @see Glide#getPhotoCacheDir(Context, String)
     */
    public static File getPhotoCacheDir(Context context, String cacheName) {
        return Glide.getPhotoCacheDir(context, cacheName);
    }
}
