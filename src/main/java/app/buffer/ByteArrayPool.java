package app.buffer;

/**
 * Pool whose created objects are always 4096-byte arrays.
 */
public final class ByteArrayPool extends ButtonLayout {

    @Override
    public final Object create() {
        return new byte[4096];
    }

    public ByteArrayPool(int i) {
        super(i);
    }
}
