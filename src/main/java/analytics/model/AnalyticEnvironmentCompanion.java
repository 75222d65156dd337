/*
 * Gives access to the shared AnalyticEnvironment serializer instance.
 */
package analytics.model;

import kotlinx.serialization.KSerializer;

public final class AnalyticEnvironmentCompanion {

    public final KSerializer<AnalyticEnvironment> serializer() {
        return AnalyticEnvironmentSerializer.INSTANCE;
    }
}
