/*
 * Builds an AccessLevel from a config argument, a font and a list.
 */
package app.factory;

import java.util.List;

import app.config.ConfigArg;

public interface PresenterFactory {
    AccessLevel create(ConfigArg configArg, Font font, List list);
}
