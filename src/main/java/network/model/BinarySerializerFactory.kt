/*
 * Hands out a serializer for BottomSheetModel once the caller supplies serializers for its two
 * type arguments, wrapping both in a BottomSheetModelSerializer.
 */
package network.model

import kotlinx.serialization.KSerializer

@Suppress(
    "CANNOT_INFER_PARAMETER_TYPE", "IMPLICIT_CAST_TO_ANY", "PARAMETER_NAME_CHANGED_ON_OVERRIDE",
    "REDUNDANT_VISIBILITY_MODIFIER", "REDUNDANT_VISIBILITY_MODIFIER_WARNING", "UNCHECKED_CAST",
    "UNREACHABLE_CODE", "UNUSED_ANONYMOUS_PARAMETER", "UNUSED_PARAMETER", "UNUSED_VARIABLE",
    "SENSELESS_COMPARISON", "USELESS_CAST", "VARIABLE_IS_NEVER_READ_UNUSED_PARAMETER",
)
public class BinarySerializerFactory {
  /**
   * Each call builds a new serializer instance; T0 must be a non-null type, while T1 may be
   * nullable.
   */
  public fun <T0 : Any, T1> serializer(
    typeSerial0: KSerializer<T0>,
    typeSerial1: KSerializer<T1>,
  ): KSerializer<BottomSheetModel<T0, T1>> = BottomSheetModelSerializer(typeSerial0, typeSerial1)
}
