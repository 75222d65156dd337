/*
 * Builds PreferenceUtil objects from a Context supplied through a provider. get() reads and casts
 * that Context on every call, so each call passes the provider's current value to a new
 * PreferenceUtil.
 */
package com.raltetia.roktsdk.internal.util;

import app.scheduler.Factory;

import android.content.Context;

import inject.LazyProvider;

public final class PreferenceUtil_Factory implements Factory {
  private final LazyProvider contextProvider;

  public PreferenceUtil_Factory(LazyProvider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferenceUtil get() {
    return newInstance((Context) contextProvider.get());
  }

  public static PreferenceUtil_Factory create(LazyProvider contextProvider) {
    return new PreferenceUtil_Factory(contextProvider);
  }

  public static PreferenceUtil newInstance(Context context) {
    return new PreferenceUtil(context);
  }
}
