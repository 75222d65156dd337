/*
 * Holds one shared instance of this AppHelpers subclass, created when the class is first loaded.
 */
package app.message;

import auth.AppHelpers;

public final class DefaultStateObject extends AppHelpers {
    public static final DefaultStateObject instance;

    static {
        DefaultStateObject defaultStateObject = new DefaultStateObject();
        instance = defaultStateObject;
    }
}
