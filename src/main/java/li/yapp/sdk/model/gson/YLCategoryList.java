/*
 * Holds a feed's categories and answers lookups by short category name through a map from scheme
 * to term. The map is built once per instance, on first use. Every public method calls createCache
 * first, so callers need no setup order. Appearance lookups prefix the name with "appearance?".
 */
package li.yapp.sdk.model.gson;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import li.yapp.sdk.util.YLAPIUtil;

public class YLCategoryList extends ArrayList<YLCategory> {
  /**
   * Transient, so Gson skips it; null means the map is not built yet. Categories added to the list
   * after the first lookup are not picked up.
   */
  public transient Map<String, String> cacheCategory = null;

  public boolean hasCategoryValue(Context context, String categoryName) {
    createCache(context);

    return cacheCategory.containsKey(categoryName);
  }

  /**
   * Returns at once when the map already exists, so the endpoint is read only on the first lookup.
   */
  private void createCache(Context context) {
    if (cacheCategory != null) {
      return;
    }

    // エンドポイント
    final YLAPIUtil.Endpoint endpoint = YLAPIUtil.endpoint(context);
    final String hostname = endpoint.getHost();
    final String hostnameWithPort = hostname + ":" + String.valueOf(endpoint.getPort());

    // 除去対象を生成
    final List<String> protocols = new ArrayList<String>();
    protocols.add("http");
    protocols.add("https");

    final List<String> hostnames = new ArrayList<String>();
    hostnames.add(hostname);
    hostnames.add(hostnameWithPort);

    final List<String> paths = new ArrayList<String>();
    paths.add("/#!/");
    paths.add("/ns/");

    // スキーム除去、カテゴリー名キャッシュ
    cacheCategory = new HashMap<String, String>();
    // Each scheme loses every prefix made of http or https, the endpoint host with or without its
    // port, and /#!/ or /ns/. Schemes still starting with http are dropped, and a later category
    // with the same stripped key overwrites an earlier one.
    for (final YLCategory categoryValue : this) {
      String scheme = categoryValue._scheme;
      for (String protocol : protocols) {
        for (String hostname2d : hostnames) {
          for (String path : paths) {
            scheme = scheme.replace(protocol + "://" + hostname2d + path, "");
          }
        }
      }

      // http始まりの場合は無視
      if (!scheme.startsWith("http")) {
        cacheCategory.put(scheme, categoryValue._term);
      }
    }
  }

  public String getCategoryValue(Context context, String categoryName) {
    createCache(context);

    return cacheCategory.get(categoryName);
  }

  /**
   * False both when the appearance key is absent and when its term is empty.
   */
  public boolean hasCategoryAppearance(Context context, String categoryName) {
    createCache(context);

    final String appearance = getCategoryAppearance(context, categoryName);
    if (appearance == null || appearance.isEmpty()) {
      return false;
    }
    return true;
  }

  public String getCategoryAppearance(Context context, String categoryName) {
    createCache(context);

    return getCategoryValue(context, "appearance?" + categoryName);
  }
}
