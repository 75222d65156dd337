/*
 * Routes Zendesk SDK success and failure callbacks to ZendeskMessaging, together with the stored
 * Flutter Result. Every failure goes to ZendeskMessaging.e. On success, jobId picks both the
 * handler and the cast: 0 passes a Zendesk instance to c, 2 passes Unit to b, and any other id,
 * including 1, passes a ZendeskUser to f.
 */
package tryon.zendesk;

import com.chyiiiiiiiiiiiiii.zendesk_messaging.ZendeskMessaging;

import io.flutter.plugin.common.MethodChannel.Result;
import kotlin.Unit;

import zendesk.android.FailureCallback;
import zendesk.android.SuccessCallback;
import zendesk.android.Zendesk;
import zendesk.android.ZendeskUser;

public final class ZendeskCallbacks implements SuccessCallback,FailureCallback {
    public final int jobId;

    public final ZendeskMessaging job;

    public final Result closeable;

    public ZendeskCallbacks(ZendeskMessaging messaging, Result scope, int monitor) {
        this.jobId = monitor;
        this.job = messaging;
        this.closeable = scope;
    }

    @Override
    public void onFailure(Throwable th) {
        ZendeskMessaging.e(this.job, this.closeable, th);
    }

    @Override
    public void onSuccess(Object obj) {
        switch (this.jobId) {
            case 0:
                ZendeskMessaging.c(this.job, this.closeable, (Zendesk) obj);
                return;
            case 2:
                ZendeskMessaging.b(this.job, this.closeable, (Unit) obj);
                return;
            default:
                ZendeskMessaging.f(this.job, this.closeable, (ZendeskUser) obj);
        }
    }
}
