/*
 * Translates SignalType and Action ordinals into small case numbers through two public tables
 * built at class load. Each ordinal lookup sits in its own try. If a named constant is absent at
 * run time, its slot stays 0 and the rest still fill.
 */
package app.ui.model;

import com.raltetia.core.model.placement.Action;
import com.raltetia.core.model.placement.SignalType;
import util.HashUtils;

public abstract class SignalSwitchMaps {
    /**
     * SignalResponse reads 1, SignalGatedResponse reads 2, and any other ordinal reads 0.
     */
    public static final int[] $SwitchMap$com$rokt$core$model$placement$SignalType;
    public static final int[] $SwitchMap$com$rokt$core$model$placement$Action;

    static {
        int[] signalTypeMap = new int[SignalType.values().length];
        try {
            signalTypeMap[SignalType.SignalResponse.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            signalTypeMap[SignalType.SignalGatedResponse.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$rokt$core$model$placement$SignalType = signalTypeMap;
        int[] actionMap = new int[Action.values().length];
        try {
            actionMap[Action.Url.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            actionMap[Action.CaptureOnly.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$rokt$core$model$placement$Action = actionMap;
        // Built the same way, with indexes 0 and 1 set to 1 and 2.
        int[] valueMap = new int[HashUtils.values(2).length];
        try {
            valueMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            valueMap[1] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
