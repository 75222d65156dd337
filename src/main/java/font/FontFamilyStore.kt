package font

/** The fonts that init loaded, by family, and their file names. */
class FontFamilyStore {
    var loadedFonts: Map<String, List<FontItem>> = emptyMap()
    var fontFileNames: Map<String, String> = emptyMap()
}
