package com.raltetia.roktsdk;

import tryon.text.FontSpec;

public final class FontManagerKt {
    /**
     * Prefers {@link FontSpec#getPostScriptName()} and falls back to
     * {@link FontSpec#getFontName()} when PostScript naming is unavailable.
     */
    static final String fontPostScriptNameOrFontName(FontSpec descriptor) {
        String postScriptName = descriptor.getPostScriptName();
        // Only null falls back to fontName; an empty postScriptName is returned as it is.
        return postScriptName == null ? descriptor.getFontName() : postScriptName;
    }
}
