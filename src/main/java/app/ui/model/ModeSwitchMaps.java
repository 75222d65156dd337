/*
 * Fills three int tables at class load, sized from Mode, ModeVariant and HashUtils.values(3), with
 * each slot set in its own try block. Only the Mode table is assigned to the public field, after
 * all three are built.
 */
package app.ui.model;

import domain.Mode;
import domain.ModeVariant;
import util.HashUtils;

/**
 * Switch mapping tables.
 */
public abstract class ModeSwitchMaps {
    public static final int[] $SwitchMap$domain$Mode;

    static {
        int[] modeMap = new int[Mode.values().length];
        try {
            modeMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            modeMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            modeMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            modeMap[3] = 4;
        } catch (NoSuchFieldError e) {}
        // Uses the same 1-to-4 numbering as the Mode table, indexed 0 to 3.
        int[] variantMap = new int[ModeVariant.values().length];
        try {
            variantMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            variantMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            variantMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            variantMap[3] = 4;
        } catch (NoSuchFieldError e) {}
        // Only indexes 0 and 2 are set, to 1 and 2; index 1 stays 0.
        int[] valueMap = new int[HashUtils.values(3).length];
        try {
            valueMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            valueMap[2] = 2;
        } catch (NoSuchFieldError e) {}
        // Only modeMap is published: slots 0 to 3 map to 1 to 4.
        $SwitchMap$domain$Mode = modeMap;
    }
}
