/**
 * Automatically generated file. DO NOT MODIFY
 */
package li.yapp.sdk;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
