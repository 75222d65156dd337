/*
 * Background WorkManager job that runs analytics work on the IO dispatcher. doWork looks up the
 * shared analytics service holder, resolves its lazy service, and suspends in withContext running
 * AnalyticWorkerSuspendBlock with this worker and the service; the block's result becomes the
 * worker result.
 */
package com.zentenix.fashionsdk.internal.analytic.internal.worker;

import android.content.Context;

import androidx.work.CoroutineWorker;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import registry.SdkRegistry;

import app.session.AnalyticWorkerSuspendBlock;

import analytics.AnalyticsService;

import app.auth.AnalyticsServiceHolder;

public final class AnalyticWorker extends CoroutineWorker {
    public final Context context;
    public final CoroutineDispatcher ioDispatcher;

    public AnalyticWorker(Context context, WorkerParameters workerParameters) {
        super(context, workerParameters);
        this.context = context;
        this.ioDispatcher = Dispatchers.getIO();
    }

    @Override
    public final Object doWork(Continuation<? super ListenableWorker.Result> continuation) {
        AnalyticsServiceHolder holder = SdkRegistry.analyticsServiceHolder;
        if (holder != null) {
            AnalyticsService analyticsService = (AnalyticsService) holder.lazyService.getValue();
            if (analyticsService != null) {
                AnalyticWorkerSuspendBlock block = new AnalyticWorkerSuspendBlock(this, analyticsService, null);
                return BuildersKt.withContext(this.ioDispatcher, block, continuation);
            }
        }
        // Reached when the registry holder is unset or its lazy value is null; failure is reported
        // without running any work, and WorkManager does not retry a failure result.
        return ListenableWorker.Result.failure();
    }
}
