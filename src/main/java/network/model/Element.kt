package network.model

import kotlinx.serialization.Serializable

@Serializable
public sealed class Element {
    public companion object
}
