/* Stand-in for the NetEase NIM SDK (com.netease.nimlib), which no registry serves: the client's login status. */
package com.netease.nimlib.sdk;

public enum StatusCode {
    UNLOGIN, LOGINED
}
