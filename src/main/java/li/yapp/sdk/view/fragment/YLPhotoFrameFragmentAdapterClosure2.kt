/*
 * Creates a new photo frame adapter each time it is invoked.
 */
package li.yapp.sdk.view.fragment

/**
 * フォトフレーム機能のリストに使用するアダプターを生成する
 */
object YLPhotoFrameFragmentAdapterClosure2 : () -> YLPhotoFrameFragment.YLPhotoFrameAdapter {
    override fun invoke(): YLPhotoFrameFragment.YLPhotoFrameAdapter = YLPhotoFrameFragment.YLPhotoFrameAdapter()
}
