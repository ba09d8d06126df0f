/*
 * Plain holder for one augmented image entry with its image URL, optional link, transition URL and
 * replaceable analytics event.
 */
package li.yapp.sdk.model.data

import li.yapp.sdk.model.gson.YLAnalyticsEvent
import li.yapp.sdk.model.gson.YLLink

class YLARCoreAugmentedImageContent(val imageUrl: String,
                                    val contentUrl: YLLink?,
                                    val transitionUrl: String,
                                    var analytics: YLAnalyticsEvent
)
