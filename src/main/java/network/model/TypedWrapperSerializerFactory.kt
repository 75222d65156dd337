/*
 * Builds a new CarouselDistributionModelSerializer around the element serializer supplied for T0
 * on each call.
 */
package network.model

import kotlinx.serialization.KSerializer

class TypedWrapperSerializerFactory {

	fun <T0> serializer(typeSerial0: KSerializer<T0>):
			KSerializer<CarouselDistributionModel<T0>> {
		return CarouselDistributionModelSerializer(
				typeSerial0)
	}
}
