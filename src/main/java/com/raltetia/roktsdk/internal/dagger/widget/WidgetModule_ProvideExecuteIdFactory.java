/*
 * Supplies the execute id string from a WidgetModule. Both get() and the static provideExecuteId
 * call the module's provideExecuteId(), pass the result to a_2.n and return it; create(...) wraps
 * one module.
 */
package com.raltetia.roktsdk.internal.dagger.widget;

import Ig.b_2;

import x6.a_2;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WidgetModule_ProvideExecuteIdFactory implements b_2 {
  private final WidgetModule module;

  public WidgetModule_ProvideExecuteIdFactory(WidgetModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideExecuteId(module);
  }

  public static WidgetModule_ProvideExecuteIdFactory create(WidgetModule module) {
    return new WidgetModule_ProvideExecuteIdFactory(module);
  }

  public static String provideExecuteId(WidgetModule instance) {
    String executeId = instance.provideExecuteId();
    a_2.n(executeId);
    return executeId;
  }
}
