/*
 * Runs one of six actions chosen by kind, casting payload to the type that action needs. The
 * actions are: registering a Recreator on a saved-state owner's lifecycle, invoking the first
 * ActionHandler, building the kotlin.Unit object descriptor, hashing a descriptor, updating a back
 * callback, or creating a UriDeepLink from a string.
 */
package app.support

import actions.ActionHandler
import androidx.savedstate.Recreator
import descriptors.DescriptorBuilder
import descriptors.Kind
import descriptors.SerialDescriptor
import navigation.BackCallbackHolder
import navigation.GraphDestination
import navigation.UriDeepLink
import serializers.DescriptorHolder
import serializers.SerializerHolder
import serializers.UnitDescriptorBuilder

class DispatchingAction(
    val payload: Any?,
    val kind: Int
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> (payload as SavedStateOwner).lifecycle.addObserver(Recreator(payload))
        1 -> @Suppress("UNCHECKED_CAST") ((payload as List<ActionHandler>)[0]).handle()
        2 -> DescriptorBuilder.build(
            "kotlin.Unit",
            Kind.ObjectKind,
            arrayOf<SerialDescriptor>(),
            UnitDescriptorBuilder(payload as SerializerHolder, 0)
        )
        3 -> (payload as DescriptorHolder).let { holder ->
            AppUtils.hashDescriptor(holder, holder.typeParams.value)
        }
        // The callback is enabled only while the holder allows it and more than one non-graph
        // destination is on the back queue.
        4 -> (payload as BackCallbackHolder).let { holder ->
            holder.callback.isEnabled =
                holder.enabled && holder.controller.backQueue.count { it.destination !is GraphDestination } > 1
        }
        else -> UriDeepLink(payload as String, null, null)
    }
}
