package app.cache.keys;

import coil.request.Options;

import java.io.File;

/** Keys a {@link File} by its path, optionally followed by its last-modified time. */
public final class FileKeyGenerator implements KeyGenerator {

    /**
     * When true, a file edited in place gets a new key, because the key then includes its
     * modification time.
     */
    public final boolean includeModified;

    public FileKeyGenerator(boolean includeModified) {
        this.includeModified = includeModified;
    }


    @Override
    public final String key(Object data, Options options) {
        // Throws ClassCastException for anything that is not a File.
        File data1 = (File) data;
        // For example, "photo.jpg:1234". A missing file has lastModified 0, so its key ends in
        // ":0".
        return includeModified ? data1.getPath() + ":" + data1.lastModified() : data1.getPath();
    }
}
