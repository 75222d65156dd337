package com.raltetia.roktsdk;

import text.FontDescriptor;

public final class FontManagerKt {
    /**
     * Prefers {@link FontDescriptor#postScriptName} and falls back to
     * {@link FontDescriptor#fontName} when PostScript naming is unavailable.
     */
    static final String fontPostScriptNameOrFontName(FontDescriptor descriptor) {
        String postScriptName = descriptor.postScriptName;
        // Only null falls back to fontName; an empty postScriptName is returned as it is.
        return postScriptName == null ? descriptor.fontName : postScriptName;
    }
}
