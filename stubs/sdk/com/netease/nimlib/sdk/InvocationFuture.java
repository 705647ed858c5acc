/* Stand-in for the NetEase NIM SDK (com.netease.nimlib), which no registry serves: the pending result of a request. */
package com.netease.nimlib.sdk;

public interface InvocationFuture<T> {
    /** The result arrives later on the main thread, as the SDK's own callbacks do. */
    void setCallback(RequestCallback<T> callback);
}
