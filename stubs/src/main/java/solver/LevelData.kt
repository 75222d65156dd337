// Stand-in (stubs/): written from the app's callers.
package solver

/** Stand-in (stubs/): a layout solver's variable, with its strength at each of nine levels. */
class LevelData {
    @JvmField
    val strengths = FloatArray(9)
}
