package app.result;

/**
 * Takes the results that WindowAttachCallbacks reports.
 */
public interface ResultConsumer {
    void accept(Object value);
}
