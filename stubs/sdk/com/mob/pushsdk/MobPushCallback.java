/* Stand-in for MobPush (com.mob.pushsdk), which no registry serves: the callback of a request. */
package com.mob.pushsdk;

public interface MobPushCallback<T> {
    void onCallback(T result);
}
