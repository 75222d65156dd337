package app.serialization;

/** A text that a string resource builds: the wait-time banner's ranges extend it. */
public abstract class GenericWrapperSerializer {
    public final int stringRes;
    public final int kind;

    protected GenericWrapperSerializer(int stringRes, int kind) {
        this.stringRes = stringRes;
        this.kind = kind;
    }
}
