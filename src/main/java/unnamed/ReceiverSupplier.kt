/*
 * Wraps a stored receiver as a zero-argument function that returns it as a
 * ReceiverParameterDescriptor, with kind choosing the branch.
 */
package unnamed

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.descriptors.ReceiverParameterDescriptor

/**
 * The 0 given to Lambda is its arity, matching Function0.
 */
class ReceiverSupplier(val kind: Int, val receiver: Any?) : Lambda<ReceiverParameterDescriptor?>(0), Function0<ReceiverParameterDescriptor?> {


    // Both known kinds hand back the stored receiver; any other kind fails.
    override fun invoke(): ReceiverParameterDescriptor? {
        return when(kind){
            // The cast runs on each call, so null passes through and a wrongly typed receiver
            // fails only when invoked.
            0->
                receiver as ReceiverParameterDescriptor?
            1->
                receiver as ReceiverParameterDescriptor?

            else ->{
                throw NullPointerException()
            }
        }
    }
}
