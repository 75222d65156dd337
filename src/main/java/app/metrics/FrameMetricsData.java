/*
 * A mutable value holder for the timings of one rendered frame. equals, hashCode and toString each
 * cover all sixteen fields in the same order, so objects that are equal always get the same hash.
 */
package app.metrics;

import hashing.HashUtils;

public final class FrameMetricsData {
    public double displayRefreshRate;
    public long animationDuration;
    public long commandIssueDuration;
    public long deadline;
    public long drawDuration;
    public int droppedFrames;
    public boolean firstDrawFrame;
    public long gpuDuration;
    public long inputHandlingDuration;
    public long intendedVsyncTimestamp;
    public long layoutMeasureDuration;
    public long swapBuffersDuration;
    public long syncDuration;
    public long totalDuration;
    public long unknownDelayDuration;
    public long vsyncTimestamp;

    /**
     * Compares every field, with primitive equality for the longs, the int and the boolean.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FrameMetricsData)) {
            return false;
        }
        FrameMetricsData other = (FrameMetricsData) obj;
        // The refresh rate goes through Double.compare rather than ==, so two NaN values count as
        // equal and 0.0 does not equal -0.0; this matches the result of Double.hashCode.
        if (this.droppedFrames != other.droppedFrames || this.unknownDelayDuration != other.unknownDelayDuration || this.inputHandlingDuration != other.inputHandlingDuration || this.animationDuration != other.animationDuration || this.layoutMeasureDuration != other.layoutMeasureDuration || this.drawDuration != other.drawDuration || this.syncDuration != other.syncDuration || this.commandIssueDuration != other.commandIssueDuration || this.swapBuffersDuration != other.swapBuffersDuration || this.totalDuration != other.totalDuration || this.firstDrawFrame != other.firstDrawFrame || this.intendedVsyncTimestamp != other.intendedVsyncTimestamp || this.vsyncTimestamp != other.vsyncTimestamp || this.gpuDuration != other.gpuDuration || this.deadline != other.deadline || Double.compare(this.displayRefreshRate, other.displayRefreshRate) != 0) {
            return false;
        }
        return true;
    }

    /**
     * All fields are public and mutable, so changing one after the object has gone into a
     * hash-based collection moves it to a different hash and it can no longer be found.
     */
    public final int hashCode() {
        // Reading from the inside out: the seed is Integer.hashCode(droppedFrames) * 31, so 3
        // dropped frames give 93. Each duration and timestamp is then folded in with
        // HashUtils.combine using multiplier 31, from unknownDelayDuration through deadline, with
        // firstDrawFrame folded in by combineBoolean between totalDuration and
        // intendedVsyncTimestamp. Double.hashCode(displayRefreshRate) is added last, outside the
        // fold.
        return Double.hashCode(this.displayRefreshRate) + HashUtils.combine(this.deadline, HashUtils.combine(this.gpuDuration, HashUtils.combine(this.vsyncTimestamp, HashUtils.combine(this.intendedVsyncTimestamp, HashUtils.combineBoolean(HashUtils.combine(this.totalDuration, HashUtils.combine(this.swapBuffersDuration, HashUtils.combine(this.commandIssueDuration, HashUtils.combine(this.syncDuration, HashUtils.combine(this.drawDuration, HashUtils.combine(this.layoutMeasureDuration, HashUtils.combine(this.animationDuration, HashUtils.combine(this.inputHandlingDuration, HashUtils.combine(this.unknownDelayDuration, Integer.hashCode(this.droppedFrames) * 31, 31), 31), 31), 31), 31), 31), 31), 31), 31), 31, this.firstDrawFrame), 31), 31), 31), 31);
    }

    public final String toString() {
        // The field order here is the same as in equals, so the printed values line up with the
        // fields that are compared.
        StringBuilder builder = new StringBuilder("FrameMetricsData(droppedFrames=");
        builder.append(this.droppedFrames);
        builder.append(", unknownDelayDuration=");
        builder.append(this.unknownDelayDuration);
        builder.append(", inputHandlingDuration=");
        builder.append(this.inputHandlingDuration);
        builder.append(", animationDuration=");
        builder.append(this.animationDuration);
        builder.append(", layoutMeasureDuration=");
        builder.append(this.layoutMeasureDuration);
        builder.append(", drawDuration=");
        builder.append(this.drawDuration);
        builder.append(", syncDuration=");
        builder.append(this.syncDuration);
        builder.append(", commandIssueDuration=");
        builder.append(this.commandIssueDuration);
        builder.append(", swapBuffersDuration=");
        builder.append(this.swapBuffersDuration);
        builder.append(", totalDuration=");
        builder.append(this.totalDuration);
        builder.append(", firstDrawFrame=");
        builder.append(this.firstDrawFrame);
        builder.append(", intendedVsyncTimestamp=");
        builder.append(this.intendedVsyncTimestamp);
        builder.append(", vsyncTimestamp=");
        builder.append(this.vsyncTimestamp);
        builder.append(", gpuDuration=");
        builder.append(this.gpuDuration);
        builder.append(", deadline=");
        builder.append(this.deadline);
        builder.append(", displayRefreshRate=");
        builder.append(this.displayRefreshRate);
        builder.append(")");
        return builder.toString();
    }
}
