package app.state3;

/**
 * Why something did not happen: a skipped action or the state of the resources.
 */
public interface Reason {
}
