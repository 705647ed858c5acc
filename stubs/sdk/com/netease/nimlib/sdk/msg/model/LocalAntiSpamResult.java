/* Stand-in for the NetEase NIM SDK (com.netease.nimlib), which no registry serves: the outcome of the local anti-spam check. */
package com.netease.nimlib.sdk.msg.model;

public class LocalAntiSpamResult {
    private final String content;

    public LocalAntiSpamResult(String content) {
        this.content = content;
    }

    /** The checked text, sensitive words replaced. */
    public String getContent() {
        return content;
    }
}
