/*
 * Callback contract a product detail screen uses to tell its listener about three events: an entry
 * was clicked, a page gained focus (with its index), and a section's entries finished loading.
 */
package li.yapp.sdk.delegate;

import java.util.List;

import li.yapp.sdk.model.gson.fragmented.YLProductDetailJSON;

public interface YLProductDetailItemDelegate {
    /**
     * 商品をクリックした時に呼ばれる
     */
    void productDetailItemDidClick(YLProductDetailJSON.Entry entry);

    /**
     * ページにフォーカスが置かれた時に呼ばれる
     */
    void productDetailItemDidFocus(YLProductDetailJSON.Entry entry, int index);

    /**
     * 商品詳細画面では、すべての商品を１つのArrayとする
     * @param sectionTitle セクションのタイトル
     * @param entries セクションに含まれる商品の一覧
     */
    void productDetailItemDidLoad(String sectionTitle, List<YLProductDetailJSON.Entry> entries);
}
