/*
 * A serializable latitude and longitude pair whose deserializing constructor requires both values,
 * with equality and hashing based on the exact double values.
 */
package app.dto;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class CoordinatesDto {
    public static final CoordinatesDtoCompanion Companion = new CoordinatesDtoCompanion();
    public final double latitude;
    public final double longitude;

    public CoordinatesDto(int seen, double latitude, double longitude) {
        // Bits 0 and 1 of seen mark latitude and longitude, so both must be set; seen=1 (latitude
        // only) throws a missing-field error using TextTransform's descriptor.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, TextTransform.INSTANCE.getDescriptor());
        }
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CoordinatesDto)) return false;
        CoordinatesDto that = (CoordinatesDto) o;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike the ==
        // operator.
        if (Double.compare(this.latitude, that.latitude) != 0) return false;
        return Double.compare(this.longitude, that.longitude) == 0;
    }

    @Override
    public final int hashCode() {
        // Combines as 31 times the latitude hash plus the longitude hash, so swapping the two
        // values usually changes the result.
        var ret = Double.hashCode(this.latitude);
        return Double.hashCode(this.longitude) + ret * 31;
    }

    @Override
    public final String toString() {
        return "CoordinatesDto(lat=" + this.latitude + ", long=" + this.longitude + ")";
    }
}
