package app.output;

/**
 * Somewhere lines of text are printed to.
 */
public abstract class LineOutput {
    public abstract void printLine(String str);
}
