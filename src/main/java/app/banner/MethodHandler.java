package app.banner;

import channel.MethodResult;

import common.LocalStore;

/**
 * A channel method handler. getName gives the method name it serves.
 */
public interface MethodHandler {
    String getName();

    void handle(LocalStore call, MethodResult result) throws Throwable;
}
