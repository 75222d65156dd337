/*
 * Makes InitStatus objects that need no dependencies. create returns one shared factory held in
 * InstanceHolder, but get() and newInstance build a new InitStatus on every call.
 */
package com.raltetia.roktsdk.internal.requestutils;

public final class InitStatus_Factory implements factory.Provider {
  @Override
  public InitStatus get() {
    return newInstance();
  }

  public static InitStatus_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static InitStatus newInstance() {
    return new InitStatus();
  }

  public static final class InstanceHolder {
    private static final InitStatus_Factory INSTANCE = new InitStatus_Factory();

    private InstanceHolder() {}

    public static InitStatus_Factory getInstance() {
      return INSTANCE;
    }
  }
}
