/*
 * Forwards Glide's startup hooks to one MyGlideModule created in the constructor. applyOptions,
 * registerComponents and the manifest-parsing flag all come from that module, so its settings are
 * the ones Glide uses. No module class is excluded, and each call to getRequestManagerFactory
 * returns a new factory. The discovery message is logged only when the "Glide" tag is loggable at
 * DEBUG level.
 */
package com.bumptech.glide;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.Set;

import li.yapp.sdk.module.MyGlideModule;

/**
 * Glide's annotation-processor output for the app's {@link MyGlideModule} (written in its generated form).
 */
@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
  private final MyGlideModule appGlideModule;

  public GeneratedAppGlideModuleImpl(Context context) {
    appGlideModule = new MyGlideModule();
    if (Log.isLoggable("Glide", Log.DEBUG)) {
      Log.d("Glide", "Discovered AppGlideModule from annotation: li.yapp.sdk.module.MyGlideModule");
    }
  }

  @Override
  public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    appGlideModule.applyOptions(context, builder);
  }

  @Override
  public void registerComponents(@NonNull Context context, @NonNull Glide glide,
      @NonNull Registry registry) {
    appGlideModule.registerComponents(context, glide, registry);
  }

  @Override
  public boolean isManifestParsingEnabled() {
    return appGlideModule.isManifestParsingEnabled();
  }

  @Override
  @NonNull
  public Set<Class<?>> getExcludedModuleClasses() {
    // An empty set means nothing is filtered out.
    return Collections.emptySet();
  }

  @Override
  @NonNull
  GeneratedRequestManagerFactory getRequestManagerFactory() {
    return new GeneratedRequestManagerFactory();
  }
}
