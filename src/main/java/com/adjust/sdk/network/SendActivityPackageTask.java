/*
 * Runnable that sends one activity package synchronously through the given sender and passes the
 * resulting response data to the callback, so the blocking send runs on whichever thread executes
 * this task.
 */
package com.adjust.sdk.network;

import com.adjust.sdk.ActivityPackage;
import com.adjust.sdk.ResponseData;

import java.util.Map;

public final class SendActivityPackageTask implements Runnable {

    public final ActivityPackage activityPackage;
    public final Map parameters;
    public final ActivityPackageSender sender;
    public final IActivityPackageSender.ResponseDataCallbackSubscriber callback;

    public SendActivityPackageTask(ActivityPackageSender sender, IActivityPackageSender.ResponseDataCallbackSubscriber callback, ActivityPackage activityPackage, Map parameters) {
        this.sender = sender;
        this.callback = callback;
        this.activityPackage = activityPackage;
        this.parameters = parameters;
    }

    @Override
    public final void run() {
        IActivityPackageSender.ResponseDataCallbackSubscriber responseDataCallbackSubscriber = this.callback;
        // Blocks until the send finishes; the callback fires only after this returns, and not at
        // all if it throws.
        ResponseData responseData = this.sender.sendActivityPackageSync(this.activityPackage, this.parameters);
        responseDataCallbackSubscriber.onResponseDataCallback(responseData);
    }
}
