/*
 * Two entry points: register a result consumer, or initialize with context, options and a
 * consumer.
 */
package app.init;

import app.config.AttachOptions;
import app.result.ResultConsumer;

import android.content.Context;

public interface WindowAttachCallbacks {
    void attachListener(ResultConsumer consumer);

    void initialize(Context context, AttachOptions options, ResultConsumer consumer);
}
