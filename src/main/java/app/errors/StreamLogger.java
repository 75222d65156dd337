/*
 * Writes each line with println to a sink whose type is chosen by mode.
 */
package app.errors;

import app.output.LineOutput;

import java.io.PrintStream;
import java.io.PrintWriter;

public final class StreamLogger extends LineOutput {
    public final int mode;
    public final Object sink;

    /**
     * Mode 0 requires a PrintStream sink and any other mode requires a PrintWriter. A mismatch
     * throws a ClassCastException on the first printLine.
     */
    public StreamLogger(Object sink, int mode) {
        this.mode = mode;
        this.sink = sink;
    }

    @Override
    public final void printLine(String str) {
        switch (this.mode) {
            case 0:
                ((PrintStream) this.sink).println((Object) str);
                return;
            default:
                ((PrintWriter) this.sink).println((Object) str);
                return;
        }
    }
}
