/*
 * Builds ordinal-to-case tables for switch statements during class initialization. Each array is
 * indexed by an enum constant's ordinal and holds a case number starting at 1, and unlisted slots
 * stay 0. The StateStatus table is published through the static field.
 */
package app.state3;

import app.enums.UnboxedEnums;
import app.status.StateStatus;

// Ordinal lookup tables used by switch statements.
public abstract class EnumMappings {
    /**
     * Maps StateStatus ordinals 1, 0, 2, 3 to cases 1 to 4 in that order.
     */
    public static final int[] $SwitchMap$app$status$StateStatus;

    static {
        // Arrays are sized by values().length, so each enum needs more constants than the highest
        // index written. Otherwise initialization fails with an index error that the
        // NoSuchFieldError handlers do not catch.
        int[] intEnumMap = new int[UnboxedEnums.values(4).length];
        try {
            intEnumMap[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            intEnumMap[1] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            intEnumMap[2] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            intEnumMap[3] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        int[] intEnumMap2 = new int[UnboxedEnums.values(4).length];
        try {
            // The second table orders ordinals 0, 3, 1, 2 as cases 1 to 4.
            intEnumMap2[0] = 1;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            intEnumMap2[3] = 2;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            intEnumMap2[1] = 3;
        } catch (NoSuchFieldError unused7) {
        }
        try {
            intEnumMap2[2] = 4;
        } catch (NoSuchFieldError unused8) {
        }
        int[] statusMap = new int[StateStatus.values().length];
        try {
            statusMap[1] = 1;
        } catch (NoSuchFieldError unused9) {
        }
        try {
            statusMap[0] = 2;
        } catch (NoSuchFieldError unused10) {
        }
        try {
            statusMap[2] = 3;
        } catch (NoSuchFieldError unused11) {
        }
        try {
            statusMap[3] = 4;
        } catch (NoSuchFieldError unused12) {
        }
        $SwitchMap$app$status$StateStatus = statusMap;
        int[] skipReasonMap = new int[ActionSkipReason.values().length];
        try {
            // ActionSkipReason table: UNKNOWN is case 1, NO_PREVIOUS_VIEW 2, NO_ACTION 3,
            // NO_ELIGIBLE_ACTION 4, DISABLED 5.
            skipReasonMap[4] = 1;
        } catch (NoSuchFieldError unused13) {
        }
        try {
            skipReasonMap[3] = 2;
        } catch (NoSuchFieldError unused14) {
        }
        try {
            skipReasonMap[1] = 3;
        } catch (NoSuchFieldError unused15) {
        }
        try {
            skipReasonMap[2] = 4;
        } catch (NoSuchFieldError unused16) {
        }
        try {
            skipReasonMap[0] = 5;
        } catch (NoSuchFieldError unused17) {
        }
        int[] resourceStateMap = new int[ResourceState.values().length];
        try {
            // ResourceState table: UNKNOWN is case 1, NOT_SETTLED_YET 2, NO_RESOURCES 3,
            // NO_INITIAL_RESOURCES 4.
            resourceStateMap[3] = 1;
        } catch (NoSuchFieldError unused18) {
        }
        try {
            resourceStateMap[2] = 2;
        } catch (NoSuchFieldError unused19) {
        }
        try {
            resourceStateMap[0] = 3;
        } catch (NoSuchFieldError unused20) {
        }
        try {
            resourceStateMap[1] = 4;
        } catch (NoSuchFieldError unused21) {
        }
    }
}
