/* Stand-in for the NetEase NIM SDK (com.netease.nimlib), which no registry serves: log in and out. */
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.InvocationFuture;

public interface AuthService {
    InvocationFuture<LoginInfo> login(LoginInfo info);

    void logout();
}
