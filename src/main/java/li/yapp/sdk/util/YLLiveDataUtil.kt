/*
 * Wraps a lambda in an Observer and registers it for the owner's lifecycle. Returns the observer
 * so the caller can remove it later.
 */
package li.yapp.sdk.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * LiveData をラムダで監視する
 */
inline fun <T> LiveData<T>.observe(owner: LifecycleOwner, crossinline onChanged: (T) -> Unit): Observer<T> {
    val observer = Observer<T> { onChanged(it) }
    observe(owner, observer)
    return observer
}
