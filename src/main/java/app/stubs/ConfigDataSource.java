/*
 * Contract for reading and writing settings maps per namespace and for supplying an X8.a_2 value.
 */
package app.stubs;

import java.util.HashMap;
import java.util.Map;

public interface ConfigDataSource {

    Map readSettings(String namespace);

    void writeSettings(String namespace, HashMap settings);

    X8.a_2 getContext();
}
