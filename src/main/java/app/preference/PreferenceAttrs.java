/*
 * Each array lists attribute ids in ascending order, the order Android's obtainStyledAttributes
 * requires, and a value read from the result is found by its position in the array.
 */
package app.preference;

// Styleable attribute id arrays for the preference widgets.
public abstract class PreferenceAttrs {
    /**
     * Inserting or removing an id shifts the position of every later id in that array, so code
     * that indexes by position must shift with it.
     */
    public static final int[] preferenceAttrs = {16843247, 16843248, 16843249, 2130903477, 2130904278, 2130904279};
    public static final int[] preferenceHeaderAttrs = {16843250, 16843251, 16843252, 16843253, 16843254, 16843255, 2130903470, 2130903471,
            2130903472, 2130903476, 2130904041, 2130904101};
    public static final int[] switchPreferenceAttrs = {2130904484};
    /**
     * dropdownPreferenceAttrs is this array without its last id, 2130904484, which is also the
     * only id in switchPreferenceAttrs.
     */
    public static final int[] listPreferenceAttrs = {16842930, 16843256, 2130903538, 2130903539, 2130904484};
    public static final int[] dropdownPreferenceAttrs = {16842930, 16843256, 2130903538, 2130903539};
    public static final int[] preferenceGroupAttrs = {16842754, 16842765, 16842766, 16842994, 16843233, 16843238, 16843240, 16843241,
            16843242, 16843243, 16843244, 16843245, 16843246, 16843491, 16844124, 16844129, 2130903100, 2130903102,
            2130903463, 2130903466, 2130903523, 2130903525, 2130903643, 2130903672, 2130903677, 2130903706, 2130903741,
            2130903771, 2130904056, 2130904084, 2130904169, 2130904188, 2130904212, 2130904277, 2130904420, 2130904502};
    public static final int[] preferenceFragmentAttrs = {16843239, 2130903700, 2130904057};
    public static final int[] multiSelectAttrs = {16843039, 16843040, 2130903946, 2130903952};
    public static final int[] seekBarAttrs = {16842994, 16843062, 2130903090, 2130903975, 2130904166, 2130904200, 2130904479};
    /**
     * preferenceThemeAttrs and preferenceStyleAttrs are separate arrays holding the same ten ids,
     * which include all six ids of preferenceAttrs.
     */
    public static final int[] preferenceThemeAttrs = {16843247, 16843248, 16843249, 16843627, 16843628, 2130903477, 2130904278, 2130904279,
            2130904288, 2130904289};
    public static final int[] preferenceStyleAttrs = {16843247, 16843248, 16843249, 16843627, 16843628, 2130903477, 2130904278, 2130904279,
            2130904288, 2130904289};
}
