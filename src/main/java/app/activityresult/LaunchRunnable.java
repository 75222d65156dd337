/*
 * Launches an input through a registry of type i. It looks up the integer code stored under this
 * launcher's key in the registry's map b and adds the key to the registry's list d. It then calls
 * registry.c with that code, the contract and the input. If c throws, the key is taken back out of
 * d before the exception is rethrown. unregister only hands the key to registry.g.
 */
package app.activityresult;

import app.activityresult.c_2;
import app.activityresult.i;
import f.a_2;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class LaunchRunnable extends c_2 {
    /**
     * The switch in a runs identical steps for 0 and for any other value, so variant does not
     * change what a launch does.
     */
    public final int variant;
    public final a_2 contract;
    public final String key;
    public final i registry;

    public LaunchRunnable(i registry, String key, a_2 contract, int variant) {
        this.variant = variant;
        this.registry = registry;
        this.key = key;
        this.contract = contract;
    }

    @Override
    public final void a(Object input) {
        switch (this.variant) {
            case 0:
                i registry = this.registry;
                LinkedHashMap linkedHashMap = registry.b;
                String key = this.key;
                // A key with no entry in b, for example one already removed by unregister, yields
                // null here and ends in the IllegalStateException below.
                Object code = linkedHashMap.get(key);
                a_2 contract = this.contract;
                if (code != null) {
                    // The code is read through Number, so any boxed numeric type works; a stored
                    // value of another type throws ClassCastException.
                    int intValue = ((Number) code).intValue();
                    ArrayList arrayList = registry.d;
                    // The key is added before calling c, so it is already in d while c runs.
                    arrayList.add(key);
                    try {
                        registry.c(intValue, contract, input);
                        return;
                    } catch (Exception e) {
                        // ArrayList.remove(Object) drops only the first equal entry, so an earlier
                        // copy of the same key stays in d.
                        arrayList.remove(key);
                        throw e;
                    }
                } else {
                    throw new IllegalStateException("Attempting to launch an unregistered ActivityResultLauncher with contract " + contract + " and input " + input + ". You must ensure the ActivityResultLauncher is registered before calling launch().");
                }
            default:
                i registry2 = this.registry;
                LinkedHashMap linkedHashMap2 = registry2.b;
                String key2 = this.key;
                Object code2 = linkedHashMap2.get(key2);
                a_2 contract2 = this.contract;
                if (code2 != null) {
                    int intValue2 = ((Number) code2).intValue();
                    ArrayList arrayList2 = registry2.d;
                    arrayList2.add(key2);
                    try {
                        registry2.c(intValue2, contract2, input);
                        return;
                    } catch (Exception e2) {
                        arrayList2.remove(key2);
                        throw e2;
                    }
                } else {
                    throw new IllegalStateException("Attempting to launch an unregistered ActivityResultLauncher with contract " + contract2 + " and input " + input + ". You must ensure the ActivityResultLauncher is registered before calling launch().");
                }
        }
    }

    public void unregister() {
        this.registry.g(this.key);
    }
}
