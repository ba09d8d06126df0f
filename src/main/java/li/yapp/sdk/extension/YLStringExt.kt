package li.yapp.sdk.extension

/**
 * この [String] が [maxLength] より大きい場合、[maxLength] に合わせて三点リーダーをつける（短くする）
 */
fun String.ellipsize(maxLength: Int): String = if (this.length > maxLength)
    StringBuilder()
            .append(this.substring(0..(maxLength - 1)))
            .append('…')
            .toString()
else
    this
