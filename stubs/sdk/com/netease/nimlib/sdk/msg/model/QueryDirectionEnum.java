/* Stand-in for the NetEase NIM SDK (com.netease.nimlib), which no registry serves: which way a history query runs from its anchor time. */
package com.netease.nimlib.sdk.msg.model;

public enum QueryDirectionEnum {
    QUERY_OLD, QUERY_NEW
}
