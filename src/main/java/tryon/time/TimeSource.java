/*
 * Supplies a time value in milliseconds through getTimeMillis.
 */
package tryon.time;

public interface TimeSource {

    long getTimeMillis();
    
}
