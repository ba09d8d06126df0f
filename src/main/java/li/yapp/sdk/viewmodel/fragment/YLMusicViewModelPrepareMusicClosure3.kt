package li.yapp.sdk.viewmodel.fragment

import android.support.v4.media.MediaBrowserCompat

// Subscription callback that does not handle the loaded children
class YLMusicViewModelPrepareMusicClosure3 : MediaBrowserCompat.SubscriptionCallback()
