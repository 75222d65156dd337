package network.model;

import kotlinx.serialization.KSerializer;

/**
 * Every call returns the shared RichTextSerializer7 singleton.
 */
public final class RuleSerializers {
    public final KSerializer<RichText7> serializer() {
        return RichTextSerializer7.INSTANCE;
    }
}
