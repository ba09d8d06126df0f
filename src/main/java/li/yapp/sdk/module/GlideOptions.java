/*
 * Wraps Glide's RequestOptions in a typed subclass so that chains of option calls keep returning
 * GlideOptions. Static factories start a chain. Most create a fresh GlideOptions and apply one
 * setting. Six fixed presets (center crop, center inside, circle crop, fit center, no animation,
 * no transformation) are built once, kept in static fields and returned on every later call. The
 * presets are marked autoClone, so changing one yields a copy and leaves the cached object as it
 * was. Every instance method calls the RequestOptions version and casts the result, which holds
 * because the base methods return this object or a clone of it.
 */
package li.yapp.sdk.module;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Extension of {@link RequestOptions} whose methods return {@link GlideOptions} so that
 * calls can be chained without losing the type.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
    /**
     * These caches are filled lazily by the matching static factory and then returned to every
     * caller. Each stays null until its factory first runs.
     */
    public static GlideOptions centerCropOptions;
    public static GlideOptions centerInsideOptions;
    public static GlideOptions circleCropOptions;
    public static GlideOptions fitCenterOptions;
    public static GlideOptions noAnimationOptions;
    public static GlideOptions noTransformationOptions;

    /**
     * Unlike the presets, this factory builds a new object on each call, because the
     * transformation varies.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    @CheckResult
    public static GlideOptions bitmapTransform(
            @NonNull Transformation<Bitmap> transformation) {
        return new GlideOptions().transform(transformation);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @CheckResult
    public static GlideOptions centerCropTransform() {
        // The first call builds the preset and later calls return the same object.
        if (centerCropOptions == null) {
            // centerCrop must be applied before autoClone. After autoClone, a mutation produces a
            // copy instead of changing the preset.
            centerCropOptions = new GlideOptions().centerCrop().autoClone();
        }
        return centerCropOptions;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @CheckResult
    public static GlideOptions centerInsideTransform() {
        if (centerInsideOptions == null) {
            // This uses the same build-then-autoClone order as the center-crop preset.
            centerInsideOptions = new GlideOptions().centerInside().autoClone();
        }
        return centerInsideOptions;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @CheckResult
    public static GlideOptions circleCropTransform() {
        if (circleCropOptions == null) {
            // This also uses the same build-then-autoClone order.
            circleCropOptions = new GlideOptions().circleCrop().autoClone();
        }
        return circleCropOptions;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @CheckResult
    public static GlideOptions decodeTypeOf(@NonNull Class<?> clazz) {
        // decode sets the resource class the request must produce.
        return new GlideOptions().decode(clazz);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @CheckResult
    public static GlideOptions diskCacheStrategyOf(
            @NonNull DiskCacheStrategy strategy) {
        // This and the following non-preset factories each return a new, unlocked instance that
        // the caller may keep changing.
        return new GlideOptions().diskCacheStrategy(strategy);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @CheckResult
    public static GlideOptions downsampleOf(
            @NonNull DownsampleStrategy strategy) {
        return new GlideOptions().downsample(strategy);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @CheckResult
    public static GlideOptions encodeFormatOf(
            @NonNull Bitmap.CompressFormat format) {
        return new GlideOptions().encodeFormat(format);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @CheckResult
    public static GlideOptions encodeQualityOf(@IntRange(from = 0, to = 100) int quality) {
        // The quality is constrained to 0 through 100 by the annotation.
        return new GlideOptions() .encodeQuality(quality);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @CheckResult
    public static GlideOptions errorOf(@DrawableRes int id) {
        // The argument is a drawable resource id, not a Drawable.
        return new GlideOptions().error(id);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @CheckResult
    public static GlideOptions errorOf(@NonNull Drawable drawable) {
        return new GlideOptions().error(drawable);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @CheckResult
    public static GlideOptions fitCenterTransform() {
        if (fitCenterOptions == null) {
            // This uses the same build-then-autoClone order as the other presets.
            fitCenterOptions = new GlideOptions().fitCenter().autoClone();
        }
        return fitCenterOptions;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @CheckResult
    public static GlideOptions formatOf(@NonNull DecodeFormat format) {
        return new GlideOptions().format(format);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @CheckResult
    public static GlideOptions frameOf(@IntRange(from = 0) long value) {
        return new GlideOptions().frame(value);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @CheckResult
    public static GlideOptions noAnimation() {
        if (noAnimationOptions == null) {
            // The preset is cached like the transformation presets, with dontAnimate applied
            // before autoClone.
            noAnimationOptions = new GlideOptions().dontAnimate().autoClone();
        }
        return noAnimationOptions;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @CheckResult
    public static GlideOptions noTransformation() {
        if (noTransformationOptions == null) {
            // dontTransform is applied before autoClone for the same reason as the other presets.
            noTransformationOptions =
                    new GlideOptions().dontTransform().autoClone();
        }
        return noTransformationOptions;
    }

    @SuppressWarnings({"unchecked", "CheckResult"})
    @NonNull
    @CheckResult
    public static <T> GlideOptions option(
            @NonNull Option<T> option, @NonNull T value) {
        // The generic Option key ties the value's type to the option, so a mismatched value fails
        // to compile.
        return new GlideOptions().set(option, value);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @CheckResult
    public static GlideOptions overrideOf(int width, int height) {
        // This gives an explicit target size in pixels in place of the size taken from the view.
        return new GlideOptions().override(width, height);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @CheckResult
    public static GlideOptions overrideOf(int size) {
        // This single-argument form uses the same value for both width and height.
        return new GlideOptions().override(size);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @CheckResult
    public static GlideOptions placeholderOf(@DrawableRes int id) {
        return new GlideOptions().placeholder(id);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @CheckResult
    public static GlideOptions placeholderOf(@NonNull Drawable drawable) {
        return new GlideOptions().placeholder(drawable);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @CheckResult
    public static GlideOptions priorityOf(@NonNull Priority priority) {
        return new GlideOptions().priority(priority);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @CheckResult
    public static GlideOptions signatureOf(@NonNull Key key) {
        return new GlideOptions().signature(key);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @CheckResult
    public static GlideOptions sizeMultiplierOf(
            @FloatRange(from = 0.0, to = 1.0) float value) {
        // The multiplier scales the target size. For example, 0.5 on a 200 by 100 target loads at
        // 100 by 50.
        return new GlideOptions().sizeMultiplier(value);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @CheckResult
    public static GlideOptions skipMemoryCacheOf(boolean skip) {
        return new GlideOptions().skipMemoryCache(skip);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @CheckResult
    public static GlideOptions timeoutOf(@IntRange(from = 0) int value) {
        // The value is constrained to zero or more by the annotation.
        return new GlideOptions().timeout(value);
    }

    /**
     * From here on, each instance method delegates to RequestOptions and narrows the return type
     * to GlideOptions.
     */
    @NonNull
    @Override
    public GlideOptions sizeMultiplier(
            @FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        // The cast holds because the base method returns this instance or a clone of it, which
        // stays a GlideOptions.
        return (GlideOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions useUnlimitedSourceGeneratorsPool(boolean flag) {
        return (GlideOptions) super.useUnlimitedSourceGeneratorsPool(flag);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions useAnimationPool(boolean flag) {
        return (GlideOptions) super.useAnimationPool(flag);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions onlyRetrieveFromCache(boolean flag) {
        // When true, the load is served only from cache and is not fetched from the source.
        return (GlideOptions) super.onlyRetrieveFromCache(flag);
    }

    @NonNull
    @Override
    public GlideOptions diskCacheStrategy(
            @NonNull DiskCacheStrategy strategy) {
        return (GlideOptions) super.diskCacheStrategy(strategy);
    }

    @NonNull
    @Override
    public GlideOptions priority(@NonNull Priority priority) {
        return (GlideOptions) super.priority(priority);
    }

    @NonNull
    @Override
    public GlideOptions placeholder(@Nullable Drawable drawable) {
        // The Drawable may be null, as the annotation allows.
        return (GlideOptions) super.placeholder(drawable);
    }

    @NonNull
    @Override
    public GlideOptions placeholder(@DrawableRes int id) {
        return (GlideOptions) super.placeholder(id);
    }

    @NonNull
    @Override
    public GlideOptions fallback(@Nullable Drawable drawable) {
        // A fallback is shown when the requested model is null, which is a different case from a
        // failed load.
        return (GlideOptions) super.fallback(drawable);
    }

    @NonNull
    @Override
    public GlideOptions fallback(@DrawableRes int id) {
        return (GlideOptions) super.fallback(id);
    }

    @NonNull
    @Override
    public GlideOptions error(@Nullable Drawable drawable) {
        // An error drawable is shown when the load fails.
        return (GlideOptions) super.error(drawable);
    }

    @NonNull
    @Override
    public GlideOptions error(@DrawableRes int id) {
        return (GlideOptions) super.error(id);
    }

    @NonNull
    @Override
    public GlideOptions theme(@Nullable Resources.Theme theme) {
        // The theme is used when resolving drawable resources for this request.
        return (GlideOptions) super.theme(theme);
    }

    @NonNull
    @Override
    public GlideOptions skipMemoryCache(boolean skip) {
        return (GlideOptions) super.skipMemoryCache(skip);
    }

    @NonNull
    @Override
    public GlideOptions override(int width, int height) {
        return (GlideOptions) super.override(width, height);
    }

    @NonNull
    @Override
    public GlideOptions override(int size) {
        return (GlideOptions) super.override(size);
    }

    @NonNull
    @Override
    public GlideOptions signature(@NonNull Key key) {
        return (GlideOptions) super.signature(key);
    }

    @NonNull
    @Override
    public <T> GlideOptions set(
            @NonNull Option<T> option, @NonNull T value) {
        // This is the instance form behind the static option factory.
        return (GlideOptions) super.set(option, value);
    }

    @NonNull
    @Override
    public GlideOptions decode(@NonNull Class<?> resourceClass) {
        return (GlideOptions) super.decode(resourceClass);
    }

    @NonNull
    @Override
    public GlideOptions disallowHardwareConfig() {
        return (GlideOptions) super.disallowHardwareConfig();
    }

    @NonNull
    @Override
    public GlideOptions downsample(@NonNull DownsampleStrategy strategy) {
        return (GlideOptions) super.downsample(strategy);
    }

    @NonNull
    @Override
    public GlideOptions timeout(@IntRange(from = 0) int value) {
        return (GlideOptions) super.timeout(value);
    }

    @NonNull
    @Override
    public GlideOptions optionalCenterCrop() {
        // The optional variants skip resource types that have no registered transformation instead
        // of failing on them.
        return (GlideOptions) super.optionalCenterCrop();
    }

    @NonNull
    @Override
    public GlideOptions centerCrop() {
        // This is the non-optional form that the centerCrop preset relies on.
        return (GlideOptions) super.centerCrop();
    }

    @NonNull
    @Override
    public GlideOptions optionalFitCenter() {
        return (GlideOptions) super.optionalFitCenter();
    }

    @NonNull
    @Override
    public GlideOptions fitCenter() {
        return (GlideOptions) super.fitCenter();
    }

    @NonNull
    @Override
    public GlideOptions optionalCenterInside() {
        return (GlideOptions) super.optionalCenterInside();
    }

    @NonNull
    @Override
    public GlideOptions centerInside() {
        return (GlideOptions) super.centerInside();
    }

    @NonNull
    @Override
    public GlideOptions optionalCircleCrop() {
        return (GlideOptions) super.optionalCircleCrop();
    }

    @NonNull
    @Override
    public GlideOptions circleCrop() {
        return (GlideOptions) super.circleCrop();
    }

    @NonNull
    @Override
    public GlideOptions transform(@NonNull Transformation<Bitmap> transformation) {
        return (GlideOptions) super.transform(transformation);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    @SafeVarargs
    public final GlideOptions transform(
            @NonNull Transformation<Bitmap>... transformations) {
        return (GlideOptions) super.transform(transformations);
    }

    /**
     * This is deprecated in the base class; it delegates to the base transforms unchanged.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    @Deprecated
    @SafeVarargs
    public final GlideOptions transforms(
            @NonNull Transformation<Bitmap>... transformations) {
        return (GlideOptions) super.transforms(transformations);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public GlideOptions optionalTransform(
            @NonNull Transformation<Bitmap> transformation) {
        return (GlideOptions) super.optionalTransform(transformation);
    }

    @NonNull
    @Override
    public <T> GlideOptions optionalTransform(
            @NonNull Class<T> resourceClass, @NonNull Transformation<T> transformation) {
        return (GlideOptions) super.optionalTransform(resourceClass, transformation);
    }

    @NonNull
    @Override
    public <T> GlideOptions transform(
            @NonNull Class<T> resourceClass, @NonNull Transformation<T> transformation) {
        return (GlideOptions) super.transform(resourceClass, transformation);
    }

    @NonNull
    @Override
    public GlideOptions dontTransform() {
        return (GlideOptions) super.dontTransform();
    }

    @NonNull
    @Override
    public GlideOptions dontAnimate() {
        return (GlideOptions) super.dontAnimate();
    }

    @NonNull
    @SuppressWarnings("unchecked")
    @Override
    public GlideOptions apply(@NonNull BaseRequestOptions<?> options) {
        // The other options are merged into this one.
        return (GlideOptions) super.apply(options);
    }

    @NonNull
    @Override
    public GlideOptions lock() {
        // After lock, further changes to this object throw.
        return (GlideOptions) super.lock();
    }

    @NonNull
    @Override
    public GlideOptions autoClone() {
        // Once autoClone is set, a later change clones the object first, so a shared preset is
        // never modified.
        return (GlideOptions) super.autoClone();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions clone() {
        // The clone can be changed independently of this object, even when this object is locked.
        return (GlideOptions) super.clone();
    }

    @NonNull
    @Override
    public GlideOptions frame(@IntRange(from = 0) long value) {
        // The frame value is constrained to zero or more by the annotation.
        return (GlideOptions) super.frame(value);
    }

    @NonNull
    @Override
    public GlideOptions encodeQuality(
            @IntRange(from = 0, to = 100) int value) {
        // This is the instance form behind encodeQualityOf, with the same 0 to 100 range.
        return (GlideOptions) super.encodeQuality(value);
    }

    @NonNull
    @Override
    public GlideOptions encodeFormat(@NonNull Bitmap.CompressFormat format) {
        return (GlideOptions) super.encodeFormat(format);
    }

    @NonNull
    @Override
    public GlideOptions format(@NonNull DecodeFormat format) {
        // This is the instance form behind formatOf.
        return (GlideOptions) super.format(format);
    }
}
