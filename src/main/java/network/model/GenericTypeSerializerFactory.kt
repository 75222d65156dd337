/*
 * Builds a new ProgressIndicatorModelSerializer around the element serializer supplied for T0 on
 * each call.
 */
package network.model

import kotlinx.serialization.KSerializer

class GenericTypeSerializerFactory {

	fun <T0> serializer(typeSerial0: KSerializer<T0>):
			KSerializer<ProgressIndicatorModel<T0>> {
		return ProgressIndicatorModelSerializer(
				typeSerial0)
	}
}
