/*
 * Maps a feed whose entries carry a product id, a publish-start sort key and Base64-encoded
 * content, which an entry can turn into raw bytes and then into a Bitmap.
 */
package li.yapp.sdk.model.gson.fragmented;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import li.yapp.sdk.model.gson.YLCommonEntry;
import li.yapp.sdk.model.gson.YLCommonFeed;

public class YLAppJSON {
    public static class Entry extends YLCommonEntry
    {
        public String sku =""; //商品id
        public String content =""; //base64文字列のコンテンツ
        public Long show_start_at = 0L; //公開開始日時(エンタープライズ一覧の並び順)

        /**
         * contentをBase64デコードしたバイト列を返す。contentが空の場合はnull
         */
        public byte[] decodeBase64Content() {
            // Null and empty content both give null, so callers need only one check; malformed
            // Base64 makes Base64.decode throw IllegalArgumentException.
            if (this.content != null && !this.content.isEmpty()) {
                return Base64.decode(this.content, Base64.DEFAULT);
            }
            return null;
        }

        /**
         * decodeBase64Contentで取得したバイト列をBitmapに変換する。
         */

        public Bitmap getBitmapContent() {
            byte[] src = decodeBase64Content();
            if (src != null) {
                // decodeByteArray returns null when the bytes are not a decodable image, so a null
                // result can mean either no content or unreadable content.
                Bitmap bitmap = BitmapFactory.decodeByteArray(src, 0, src.length);
                return bitmap;
            }
            return null;
        }

    }

    public static class Feed extends YLCommonFeed<Entry>
    {
    }

    public Feed feed = new Feed();
}
