/*
 * Builds AssetUtil objects from a Context supplied through a provider. get() reads the provider at
 * call time, casts its value to Context and hands it to newInstance, which calls the AssetUtil
 * constructor.
 */
package com.raltetia.roktsdk.internal.util;

import app.scheduler.Factory;

import android.content.Context;

import inject.LazyProvider;

public final class AssetUtil_Factory implements Factory {
  private final LazyProvider contextProvider;

  public AssetUtil_Factory(LazyProvider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AssetUtil get() {
    return newInstance((Context) contextProvider.get());
  }

  public static AssetUtil_Factory create(LazyProvider contextProvider) {
    return new AssetUtil_Factory(contextProvider);
  }

  public static AssetUtil newInstance(Context context) {
    return new AssetUtil(context);
  }
}
