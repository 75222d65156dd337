// Stand-in (stubs/): written from the app's callers.
package rollouts

/** Stand-in (stubs/): the value a rollout's variant gives one parameter, at a template version. */
data class RolloutAssignment(
    val rolloutId: String,
    val variantId: String,
    val parameterKey: String,
    val parameterValue: String,
    val templateVersion: Long,
) {
    companion object {
        const val typeTag = "assignment"
    }
}

/** Stand-in (stubs/): builds an assignment; bit 1 of setFlags says the template version was set. */
class RolloutAssignmentBuilder {
    var rolloutId: String? = null
    var variantId: String? = null
    var parameterKey: String? = null
    var parameterValue: String? = null
    var templateVersion = 0L
    var setFlags = 0

    fun build(): RolloutAssignment {
        check(setFlags and 1 != 0 && rolloutId != null && variantId != null && parameterKey != null && parameterValue != null) {
            "Missing required properties"
        }
        return RolloutAssignment(rolloutId!!, variantId!!, parameterKey!!, parameterValue!!, templateVersion)
    }
}

/** Stand-in (stubs/): the rollouts that apply to the active config. */
class RolloutsState(val rolloutAssignments: Set<RolloutAssignment>)
