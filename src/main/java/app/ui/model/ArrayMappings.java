/*
 * Builds a set of int lookup tables once, at class load, with lengths taken from HashUtils.values
 * with a count argument. In each table, slot i is set to i + 1 inside its own try block. Only the
 * first table is kept, in switchMap; the others are filled as locals in the same static block.
 * Because each assignment has its own try, a NoSuchFieldError on one slot still lets the remaining
 * slots be filled.
 */
package app.ui.model;

import util.HashUtils;

public abstract class ArrayMappings {
    /**
     * Holds 1 at index 1 and 0 everywhere else, so a lookup of index 0, or of any index past 1,
     * yields the default int 0.
     */
    public static final int[] switchMap;

    static {
        int[] first = new int[HashUtils.values(2).length];
        try {
            first[1] = 1;
        } catch (NoSuchFieldError e) {}
        switchMap = first;
        // Follows the four-slot pattern: indexes 0 to 3 get 1 to 4, so index 2 reads 3.
        int[] map1 = new int[HashUtils.values(4).length];
        try {
            map1[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map1[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map1[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map1[3] = 4;
        } catch (NoSuchFieldError e) {}
        int[] map2 = new int[HashUtils.values(2).length];
        try {
            map2[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map2[1] = 2;
        } catch (NoSuchFieldError e) {}
        int[] map3 = new int[HashUtils.values(2).length];
        try {
            map3[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map3[1] = 2;
        } catch (NoSuchFieldError e) {}
        int[] map4 = new int[HashUtils.values(2).length];
        try {
            map4[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map4[1] = 2;
        } catch (NoSuchFieldError e) {}
        int[] map5 = new int[HashUtils.values(4).length];
        try {
            map5[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map5[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map5[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map5[3] = 4;
        } catch (NoSuchFieldError e) {}
        int[] map6 = new int[HashUtils.values(2).length];
        try {
            map6[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map6[1] = 2;
        } catch (NoSuchFieldError e) {}
        int[] map7 = new int[HashUtils.values(2).length];
        try {
            map7[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map7[1] = 2;
        } catch (NoSuchFieldError e) {}
        int[] map8 = new int[HashUtils.values(2).length];
        try {
            map8[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map8[1] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
