/*
 * Groups an album's metadata, its track cells and the screen design settings; only id, screenName
 * and cells have no defaults.
 */
package li.yapp.sdk.model.data

import li.yapp.sdk.viewmodel.fragment.YLMusicViewModel

class YLMusicData(
    /**
     * Model Item ID
     */
    val id: String,

    /**
     * Screen Model key name
     */
    val screenName: String?,

    val albumName: String = "",

    val artistName: String = "",
    val albumImageUrl: String = "",

    val cells: List<YLMusicCell>,


    val designConfig: YLMusicViewModel.DesignConfig = YLMusicViewModel.DesignConfig()


)
