/*
 * Builds a DomainStatePredicateSerializer from the given type-argument serializer.
 */
package network.model

import kotlinx.serialization.KSerializer

class Generic2SerializerCompanion {
    fun <T0> serializer(typeSerial0: KSerializer<T0>): KSerializer<DomainStatePredicate<T0>> =
        DomainStatePredicateSerializer(typeSerial0)
}
