/*
 * Writes a LurkerEventRequest as a single object with one field per map key, each holding that
 * key's string list. Field names are known only at runtime, so serialize builds a new descriptor
 * from the current keys on every call.
 */
package com.brimeria.analytics.data.api.lurker.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeStructure

// The plugin generates deserialize and the descriptor; serialize writes each map key as its own field.
@OptIn(ExperimentalSerializationApi::class)
@Serializer(forClass = LurkerEventRequest::class)
object LurkerEventRequestSerializer : KSerializer<LurkerEventRequest> {

    /**
     * Elements are added in the order of keys, so element index i names the i-th key.
     */
    private fun buildDescriptor(keys: List<String>): SerialDescriptor {
        return buildClassSerialDescriptor("LurkerEventRequest") {
            keys.forEach { key ->
                element(
                    elementName = key,
                    descriptor = ListSerializer(String.serializer()).descriptor,
                )
            }
        }
    }

    override fun serialize(encoder: Encoder, value: LurkerEventRequest) {
        val descriptor = buildDescriptor(value.listNameAndValues.keys.toList())
        encoder.encodeStructure(descriptor) {
            // Iterating the same map yields entries in the key order used above, so each index
            // matches its name. For example, {a=[x], b=[]} encodes as a: [x], b: [], and an empty
            // map gives an empty object.
            value.listNameAndValues.onEachIndexed { index, entry ->
                encodeSerializableElement(
                    descriptor = descriptor,
                    index = index,
                    serializer = ListSerializer(String.serializer()),
                    value = entry.value
                )
            }
        }
    }
}
