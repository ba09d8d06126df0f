package li.yapp.sdk.viewmodel.fragment

import android.support.v4.media.MediaBrowserCompat

// Subscription callback that does not handle the loaded children
class YLMusicViewModelServiceConnectionCallbackOnConnectedClosure1x1x3 : MediaBrowserCompat.SubscriptionCallback()
