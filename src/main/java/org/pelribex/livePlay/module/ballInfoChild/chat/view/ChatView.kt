/*
 * Declares the callbacks a chat screen's presenter calls: anchor details, a sent message, received
 * and new message lists, and a member's follow status.
 */
package org.pelribex.livePlay.module.ballInfoChild.chat.view

import com.dradalix.baselibrary.mvp.BaseView
import com.dradalix.user.entity.HomeAnchorBean
import org.pelribex.livePlay.entity.BaseChatBean

interface ChatView: BaseView {

    fun anchorInfo(bean: HomeAnchorBean?)

    fun onSendSuccess(bean: BaseChatBean)

    fun onReceived(chatBean: List<BaseChatBean>?)

    fun onNewMsg(chatBean: List<BaseChatBean>?)

    fun followStatus( memberId : Int ,  status : Int)
}
