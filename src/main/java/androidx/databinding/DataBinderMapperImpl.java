/*
 * Routes data-binding lookups through the li.yapp.sdk mapper by adding it here.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new li.yapp.sdk.DataBinderMapperImpl());
  }
}
