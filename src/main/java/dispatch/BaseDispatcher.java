/*
 * Base for dispatchers; subclasses supply onSendBatch and onSendRequest. The constructor builds
 * the interceptors list from one SettingEntry. That entry's SettingConfig holds the default
 * setting, a count of 0 and a flag set to true, all first staged in a ValueHolder and then read
 * back.
 */
package dispatch;

import app.model2.Lists;
import app.state.ComposeModifier;

import function.Callback;

import java.util.List;
import java.util.Map;

import payload.Payload;

import render.GenericWrapper;
import render.Node;
import render.Setting;
import render.SettingConfig;
import render.SettingEntry;
import render.Settings;

import util.ValueHolder;

public abstract class BaseDispatcher {
    public final List interceptors;

    public BaseDispatcher() {
        ValueHolder holder = new ValueHolder(11, false);
        holder.first = Settings.DEFAULT;
        holder.second = 0;
        holder.flag = true;
        Setting setting = (Setting) holder.first;
        // Falls back to the default setting when none was set.
        Setting resolvedSetting = (setting != null ? setting : Settings.DEFAULT);
        Integer count = (Integer) holder.second;
        boolean flag = holder.flag;
        // The list is built from a single entry, and the final field keeps this list for the
        // dispatcher's lifetime.
        this.interceptors = Lists.listOf(new SettingEntry(new SettingConfig(resolvedSetting, count, flag)));
    }

    public abstract void onSendBatch(GenericWrapper wrapper, Map map, Payload payload, Node node, int index, Callback firstCallback, Callback secondCallback, ComposeModifier modifier, int flags);

    public abstract void onSendRequest(int index, Payload payload, Callback firstCallback, Callback secondCallback, ComposeModifier modifier, int flags);
}
