/*
 * Holds optional styles, a required children list and a required customStateKey for a
 * toggle-button state trigger, generic over the child type and the predicate type used in its
 * conditional style transitions. The serializer-facing constructor ignores its mask and throws
 * MissingFieldException when children or customStateKey is null, while styles may stay null.
 */
package network.model

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.Serializable

@Serializable class ToggleButtonStateTriggerModel<Children,
		Predicates> public constructor(public val `styles`: LayoutStyle<ToggleButtonStateTriggerElements, ConditionalStyleTransition<ToggleButtonStateTriggerTransitions, Predicates>>? = null,
		public val `children`: List<Children>, public val `customStateKey`: String) {
	// used by the serializer, which passes its seen-fields mask
	internal constructor(seen1: Int, styles: LayoutStyle<ToggleButtonStateTriggerElements, ConditionalStyleTransition<ToggleButtonStateTriggerTransitions, Predicates>>?, children: List<Children>?, customStateKey: String?) : this(styles, children ?: throw MissingFieldException("children", "com.raltetia.network.model.ToggleButtonStateTriggerModel"), customStateKey ?: throw MissingFieldException("customStateKey", "com.raltetia.network.model.ToggleButtonStateTriggerModel"))

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		// Type arguments are erased, so models with different Children or Predicates but equal
		// fields compare equal.
		if (other !is ToggleButtonStateTriggerModel<*, *>) return false
		if (styles != other.styles) return false
		if (children != other.children) return false
		if (customStateKey != other.customStateKey) return false
		return true
	}

	override fun hashCode(): Int {
		var result = (styles?.hashCode() ?: 0)
		result = result * 31 + children.hashCode()
		result = result * 31 + customStateKey.hashCode()
		return result
	}

	override fun toString(): String =
			"""ToggleButtonStateTriggerModel(styles=${styles}, children=${children}, customStateKey=${customStateKey})"""
}

/**
 * NodeWrapper is only another name for the same class.
 */
typealias NodeWrapper<Children, Predicates> = ToggleButtonStateTriggerModel<Children, Predicates>
