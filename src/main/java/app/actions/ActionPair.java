/*
 * Exposes two no-argument actions; SingleActionPair returns null for the second.
 */
package app.actions;

import kotlin.jvm.functions.Function0;

public interface ActionPair {
    Function0 firstAction();

    Function0 secondAction();
}
