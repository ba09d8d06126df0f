/*
 * Fetches a music feed through the repository and turns it into YLMusicData: one numbered
 * YLMusicCell per feed entry, plus the feed's header fields and two color configurations. The
 * colors come partly from fixed hex constants and partly from applicationDesignConfig, looked up
 * by key through getDesignColor. reloadData runs both the fetch and the mapping on the IO
 * scheduler. The color configurations are built once per emission, and every cell shares the same
 * cell config.
 */
package li.yapp.sdk.usecase.fragment

import android.graphics.Color

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import li.yapp.sdk.model.data.YLMusicCell
import li.yapp.sdk.model.data.YLMusicData
import li.yapp.sdk.repository.fragment.YLMusicRepository
import li.yapp.sdk.viewmodel.fragment.YLMusicViewModel

class YLMusicUseCase(
    private val repository: YLMusicRepository,
    private val applicationDesignConfig: Map<String , String>) {

    /**
     * Returns 0 (fully transparent) when the key is absent. With a non-default alpha, the stored
     * string is assumed to be #AARRGGBB. Its '#' and first two hex digits are dropped and replaced
     * by '#' plus alpha times 255 in hex. For example, alpha 0.5 gives 127, "7f", so "#FF112233"
     * becomes "#7f112233".
     */
    private fun getDesignColor( key: String , alpha: Float = 1f ): Int {

        var color: Int = 0

        applicationDesignConfig[ key ]?.let {
            if ( alpha != 1f ) {
                color = Color.parseColor("#${ (255 * alpha).toInt().toString(16) }${ it.substring(3 , it.length) }")
            }
            else {
                color = Color.parseColor( it )
            }
        }

        return color
    }

    private fun createViewModelDesignConfig(): YLMusicViewModel.DesignConfig {
        // The arguments are positional, so their order must match the DesignConfig constructor.
        // The trailing comments name the field each value is meant for.
        return YLMusicViewModel.DesignConfig(
                getDesignColor( "tableview-background-color" ),
                Color.parseColor( "#FFFFFFFF" ),// mCategoryTextColor
                Color.parseColor( "#66000000" ),// mCategoryBackgroundColor
                getDesignColor("tableviewcell-background-color"),//mItemBackgroundColor
                Color.parseColor( "#FFFFFFFF" ),// mItemBackgroundDrawableColor
                Color.parseColor("#FFFFFFFF"),// mItemTitleTextColor
                getDesignColor( "tableviewcell-border-color" ),// mItemMarginColor
                Color.parseColor( "#FFFFFFFF" ),// mItemCommentCountIconColor
                Color.parseColor( "#FFFFFFFF" ),// mItemCommentCountTextColor
                Color.parseColor( "#FF777777" ),// mControlButtonBorderColor
                Color.parseColor( "#FF555555" ),// mControlButtonBackgroundColor
                Color.parseColor( "#FFEEEEEE" ),// mControlButtonTriangleColor
                Color.parseColor( "#FFFFFFFF" ),// mErrorTextColor
                Color.parseColor( "#FFFFFFFF" ),// mCommentEditTextBackgroundColor
                Color.parseColor( "#FFFFFFFF" ),// mCommentEditTextBorderColor
                Color.parseColor( "#FFFFFFFF" ),// mCommentEditTextIconColor
                Color.parseColor( "#FFFFFFFF" ),// mCommentEditTextColor
                getDesignColor("tableviewcell-background-color"),// mCommentEditTextHintColor
                getDesignColor("tableviewcell-text-color"),// mItemTextColor
                getDesignColor("tableviewcell-text-color"),// mItemInfoTextColor
                getDesignColor("tableviewcell-text-color"),// mItemInfoIconColor
                getDesignColor("tableviewcell-text-color"),// mItemTextColor
                Color.parseColor("#FFA4A4A4"),// mCommentTextColor
                Color.parseColor("#FFDDDDDD")// mVideoTitleTextColor
        )
    }

    private fun createCellDesignConfig(): YLMusicCell.DesignConfig {
        return YLMusicCell.DesignConfig(
                titleColor = getDesignColor("tableviewcell-text-color"),
                iconColor = getDesignColor("tableviewcell-text-color")
        )
    }

    /**
     * Both subscribeOn and observeOn use Schedulers.io(), so the map step and the emission happen
     * on an IO thread. Subscribers must switch threads themselves before touching views.
     */
    fun reloadData(url: String , useLocalMusic:Boolean): Single<YLMusicData> {
        return repository.reloadData(url, emptyMap() ,useLocalMusic)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map { json ->
                    val feed = json.feed
                    val cells = mutableListOf<YLMusicCell>()
                    val viewModelDesignConfig = createViewModelDesignConfig()
                    val cellDesignConfig = createCellDesignConfig()
                    // The zero-based index becomes both the cell position and a one-based label,
                    // so i = 0 gives "1.". Only the first link of each entry is used.
                    feed.entry.forEachIndexed { i, entry ->
                        cells.add(YLMusicCell(i, "${i + 1}.", entry.title, entry.contentImageUrl, entry.link[0], cellDesignConfig))
                    }
                    // If the author list or an entry's link list is empty, the [0] lookup throws
                    // inside map, and the Single fails with that error.
                    YLMusicData(json.feed.id, json.feed.title, feed.title , feed.author[0].name , feed.icon , cells , viewModelDesignConfig)
                }
    }
}
