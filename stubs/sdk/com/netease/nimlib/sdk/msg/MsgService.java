/* Stand-in for the NetEase NIM SDK (com.netease.nimlib), which no registry serves: the local anti-spam check. */
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.msg.model.LocalAntiSpamResult;

public interface MsgService {
    /** Replaces every word of the sensitive-word list found in content (any case) with replacement. */
    LocalAntiSpamResult checkLocalAntiSpam(String content, String replacement);
}
