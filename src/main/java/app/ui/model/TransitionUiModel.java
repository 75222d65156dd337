/*
 * Immutable transition settings holding the enter duration, exit duration and enter delay; the
 * exit delay and both animation types are fixed. equals compares only the three stored ints.
 * hashCode folds in the fixed values, and toString prints them.
 */
package app.ui.model;

import kotlin.jvm.internal.Intrinsics;
import app.viewmodel.Strings;
import hashing.HashUtils;

public final class TransitionUiModel {
    public final int enterDuration;
    public final int exitDuration;
    public final int enterDelay;
    // exitDelay is not stored; always 0

    public TransitionUiModel(int enterDuration, int exitDuration, int enterDelay) {
        Intrinsics.checkNotNull(1, "enterAnimationType");
        Intrinsics.checkNotNull(1, "exitAnimationType");
        this.enterDuration = enterDuration;
        this.exitDuration = exitDuration;
        this.enterDelay = enterDelay;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TransitionUiModel)) return false;

        TransitionUiModel that = (TransitionUiModel) o;

        if (enterDuration != that.enterDuration) return false;
        if (exitDuration != that.exitDuration) return false;
        return enterDelay == that.enterDelay;
    }

    @Override
    public int hashCode() {
        // The fold order is enterDuration, exitDuration, enterDelay, the constant 0 for exit
        // delay, then enumHash(1), with each step using multiplier 31.
        int result = Integer.hashCode(enterDuration) * 31;
        int withExit = HashUtils.combine(exitDuration, result, 31);
        // exitDelay (0) and the fixed animation types are part of the hash
        int withTypes = HashUtils.combine(HashUtils.enumHash(1), HashUtils.combine(0, HashUtils.combine(enterDelay, withExit, 31), 31), 31);
        // The second fixed type's enumHash(1) is added last, without multiplying by 31.
        return HashUtils.enumHash(1) + withTypes;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("TransitionUiModel(enterDuration=");
        builder.append(enterDuration);
        builder.append(", exitDuration=");
        builder.append(exitDuration);
        builder.append(", enterDelay=");
        // Both animation types print as the literal FadeInOutWithTween and the exit delay prints
        // as 0, whatever the stored values are.
        builder.append(enterDelay).append(", exitDelay=0, enterAnimationType=").append("FadeInOutWithTween").append(", exitAnimationType=");
        return Strings.withSuffix(builder, "FadeInOutWithTween", ")");
    }
}
