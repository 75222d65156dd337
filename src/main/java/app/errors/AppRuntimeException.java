/*
 * Abstract unchecked exception type that adds no fields, constructors or methods.
 */
package app.errors;

public abstract class AppRuntimeException extends RuntimeException {
}
