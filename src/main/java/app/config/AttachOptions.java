package app.config;

/**
 * The options that WindowAttachCallbacks.initialize takes; nothing reads their members.
 */
public interface AttachOptions {
}
