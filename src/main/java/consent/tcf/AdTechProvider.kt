package consent.tcf

/** A user's decision on one ad tech provider (additional consent mode). */
public data class AdTechProvider(
    val id: Int,
    val consent: Boolean,
)
