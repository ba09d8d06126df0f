/*
 * Function object whose invocation does nothing and returns Unit.
 */
package li.yapp.sdk.service

object YLMusicServiceMediaSessionCallbackOnPrepareClosure : () -> Unit{
  override fun invoke() = Unit
}
