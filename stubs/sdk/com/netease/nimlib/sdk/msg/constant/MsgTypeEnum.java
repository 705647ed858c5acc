/* Stand-in for the NetEase NIM SDK (com.netease.nimlib), which no registry serves: the kinds of message the app reads. */
package com.netease.nimlib.sdk.msg.constant;

public enum MsgTypeEnum {
    text, notification
}
