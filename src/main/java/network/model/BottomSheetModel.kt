/*
 * Describes a bottom sheet for serialization: a flag for whether the backdrop may close it,
 * optional styles keyed by BottomSheetElements with conditional transitions over Predicates, and
 * the list of children. The primary constructor is private, so instances come through the internal
 * mask constructor. That constructor throws MissingFieldException when bit 0 of the mask is clear
 * or children is null, while styles may be absent. Equality and hashing use all three fields.
 */
package network.model

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("com.raltetia.network.model.BottomSheetModel")
@Serializable
public class BottomSheetModel<Children : Any, Predicates>
    private constructor(
        public val allowBackdropToClose: Boolean,
        public val styles: LayoutStyle<BottomSheetElements, ConditionalStyleTransition<BottomSheetTransitions, Predicates>>? = null,
        public val children: List<Children>,
    ) {
        // used by the serializer, which passes its seen-fields mask
        internal constructor(seen1: Int, allowBackdropToClose: Boolean, styles: LayoutStyle<BottomSheetElements, ConditionalStyleTransition<BottomSheetTransitions, Predicates>>?, children: List<Children>?) : this(if ((seen1 and 1) == 0) throw MissingFieldException("allowBackdropToClose", "com.raltetia.network.model.BottomSheetModel") else allowBackdropToClose, styles, children ?: throw MissingFieldException("children", "com.raltetia.network.model.BottomSheetModel"))

        override fun toString(): String = "BottomSheetModel(" + "allowBackdropToClose=$allowBackdropToClose, " + "styles=$styles, " + "children=$children" + ")"

        /**
         * Combines the fields as ((flag*31)+styles)*31+children, with a null styles hashing to 0.
         * For example, true, null styles and an empty list give ((1*31)+0)*31+1 = 962.
         */
        override fun hashCode(): Int =
            (if (allowBackdropToClose) 1 else 0).times(31).plus(styles.hashCode()).times(31).plus(
                children.hashCode(),
            )

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BottomSheetModel<*, *>) return false

            if (allowBackdropToClose != other.allowBackdropToClose) return false
            if (styles != other.styles) return false
            if (children != other.children) return false

            return true
        }
    }
