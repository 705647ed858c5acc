/*
 * Drives a live chat room for ChatView on top of NIMClient. checkNimStatus logs the IM client in,
 * either with the stored account or, when no token is saved, with a fetched visitor account.
 * getChatHistory and joinRoom do nothing until the status is LOGINED. Switching rooms leaves the
 * previous room, pulls older text messages and, once entry succeeds, registers this presenter as
 * the message observer, so history and live messages both pass through convertData. muteList,
 * isRemind and active are shared by these paths; exit sets active false, which convertData and
 * several callbacks check.
 */
package org.pelribex.livePlay.module.ballInfoChild.chat.presenter

import android.text.TextUtils
import android.view.Gravity
import android.widget.Toast

import com.alibaba.fastjson.JSON
import com.dradalix.baselibrary.extention.execute
import com.dradalix.baselibrary.mvp.BasePresenter
import com.dradalix.baselibrary.net.procotol.BaseResp
import com.dradalix.baselibrary.rx.BaseObserver
import com.dradalix.baselibrary.utils.LocalLogUtils
import com.dradalix.baselibrary.utils.LogUtils
import com.dradalix.baselibrary.utils.PreferenceTools
import com.dradalix.baselibrary.utils.SPUtils
import com.dradalix.user.entity.HomeAnchorBean
import com.dradalix.user.entity.VisitorBean
import com.dradalix.user.ext.loginNim
import com.dradalix.user.protocol.LoginBean
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.StatusCode
import com.netease.nimlib.sdk.auth.LoginInfo
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder
import com.netease.nimlib.sdk.chatroom.ChatRoomService
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum

import javax.inject.Inject

import kotlin.random.Random

import org.pelribex.livePlay.entity.BaseChatBean
import org.pelribex.livePlay.entity.VisitorYxData
import org.pelribex.livePlay.module.ballInfoChild.chat.model.ChatModel
import org.pelribex.livePlay.module.ballInfoChild.chat.view.ChatView
import org.pelribex.livePlay.module.main.anchorInfo.procotol.RequestParams

class ChatPresenter @Inject constructor() :BasePresenter<ChatView>(),Observer<MutableList<ChatRoomMessage>>{
    @Inject
    lateinit var model:ChatModel
    /**
     * Holds member ids as strings. It is null until getMute or updateMutes fills it, and while it
     * is null no sender is filtered and sendMsg blocks nobody.
     */
    private var muteList:List<String>?=null
    /**
     * Gives getMute one automatic retry. It is set to 1 on the first error and never reset, so
     * later getMute calls get no retry.
     */
    private var retryCount=0
    private var roomId:String?=null
    private var user:LoginBean?=null
    /**
     * Counts joinRoom retries. It starts at 1, is reset to 0 on a successful entry, and onFailed
     * retries while it is below 4. Before any success a join gets three retries (1→2→3→4); after a
     * success it gets four.
     */
    private var retryJoin=1
    /**
     * Cleared only by exit and never set back to true here.
     */
    private var active=true
    /**
     * When true, convertData drops join notices. It is reloaded from the chat_hint_toggle
     * preference on each room switch, set by updateRemind, and forced to true once more than 1000
     * join notices have been shown.
     */
    private var isRemind=false
    companion object{
        /**
         * Lives in the companion, so the last room id given to getChatHistory while logged in is
         * visible across instances.
         */
        var newRoomId:String?=null
    }


    /**
     * Appends to the existing list instead of replacing it, so duplicate ids can pile up. A later
     * successful getMute replaces the whole list and drops the ids added here.
     */
    fun updateMutes(list:List<String>){
        try {
            if (this.muteList==null){
                this.muteList=list
            }else{
                this.muteList=this.muteList?.plus(list)
            }
        }catch (e:Exception){

        }
    }

    /**
     * Acts only when the client is not LOGINED. A non-empty userToken preference means a
     * registered user, whose stored userInfo supplies the account and token. A saved token with no
     * stored userInfo leads to no login.
     */
    fun checkNimStatus(){
        if (NIMClient.getStatus() != StatusCode.LOGINED){
            //没有登录
            val userToken=SPUtils.getString(context,"userToken","")
            if (!TextUtils.isEmpty(userToken)){
                // 已注册
                val user=PreferenceTools.getObj(context,"userInfo",LoginBean::class.java)
                if (user!=null){
                    // The prefix added here is the one convertData strips from fromAccount to
                    // recover the member id used in mute checks.
                    loginNim(LoginInfo("hiqiu_"+user.member_id.toString(), user.netease_im_token))
                }

            }else{
                visitor()
            }

        }
    }

    /**
     * Only a response with code 200 leads to a visitor login; any other result leaves the client
     * logged out.
     */
    private fun visitor(){
        model.getVisitor(calcSign("app/v2/visitor")).execute(object : BaseObserver<BaseResp<VisitorBean>>() {
            override fun onNext(t: BaseResp<VisitorBean>) {
                if (t.code == 200){
                    loginNim(LoginInfo(t.data.accid, t.data.token))
                }

            }

        }, provider)
    }


    /**
     * On success the mute list is replaced outright. A non-200 code keeps the current list.
     */
    fun getMute(){
        model.getMuteList(calcSign("app/v2/mute_list")).execute(object :BaseObserver<BaseResp<List<String>>>(){
            override fun onError(e: Throwable) {
                if (retryCount<1){
                    retryCount=1
                    getMute()
                }
            }

            override fun onNext(t: BaseResp<List<String>>) {
                if (t.code==200){
                    //禁言列表
                    muteList=t.data
                }
            }

        },provider)
    }
    fun getAnchorInfo(id:Int){
        // member_id is appended after the string calcSign returns, and only a 200 response reaches
        // the view.
        model.getAnchorInfo(calcSign("app/v2/anchor/detail")+"&member_id=$id").execute(object :BaseObserver<BaseResp<HomeAnchorBean>>(){
            override fun onNext(t: BaseResp<HomeAnchorBean>) {
                if (t.code==200){
                    view.anchorInfo(t.data)
                }

            }

        },provider)
    }
    
    fun attention(memberId:Int,isFollow:Int){
        // isFollow is echoed to followStatus on success, so the view shows the requested state
        // rather than a state read back from the server. Any other code shows the server message
        // as a toast.
        model.attention(calcSign("app/v2/follow_anchor"),RequestParams(memberId,isFollow)).execute(object :BaseObserver<BaseResp<Any>>(){
            override fun onNext(t: BaseResp<Any>) {
                if (t.code==200){
                    view.followStatus(memberId,isFollow)
                }else{
                    Toast.makeText(context,t.msg,Toast.LENGTH_SHORT).show()
                }

            }
        },provider)
    }
    
    /**
     * Leaves the previous room first, then starts room entry and the history pull side by side.
     * History does not wait for entry to succeed.
     */
    fun getChatHistory(roomId:String?){
        if (NIMClient.getStatus()== StatusCode.LOGINED){
            newRoomId=roomId
            LogUtils.d("Mozator","getChatHistory  "+roomId)
            if (!TextUtils.isEmpty(this.roomId)){
                NIMClient.getService(ChatRoomService::class.java).exitChatRoom(this.roomId)
            }
            // Re-reading the preference undoes an earlier updateRemind or the over-1000 cutoff,
            // while enterCount keeps its total.
            isRemind=SPUtils.getBoolean(context,"chat_hint_toggle",false)

            this.roomId=roomId
            joinRoom(roomId,true)
            getChatList()
        }

    }
    private fun getChatList(){
        // Requests up to 50 messages older than now, of text type only, so history never yields
        // join notices. Failures are only logged.
        NIMClient.getService(ChatRoomService::class.java).pullMessageHistoryExType(roomId, System.currentTimeMillis(), 50, QueryDirectionEnum.QUERY_OLD, arrayOf(MsgTypeEnum.text))
            .setCallback(object : RequestCallback<MutableList<ChatRoomMessage>> {
                override fun onSuccess(list: MutableList<ChatRoomMessage>?) {
                    LogUtils.d("Mozator","onSuccess  "+list?.size)
                    if (active){
                        view.onNewMsg(convertData(list))
                    }
                }

                override fun onFailed(i: Int) {
                    if (active){
                        LocalLogUtils.writeLog("获取历史记录出错  " + i, System.currentTimeMillis())
                    }
                    LogUtils.d("Mozator","onFailed "+i)
                }

                override fun onException(throwable: Throwable) {
                    if (active){
                        LocalLogUtils.writeLog("获取历史记录出错  " + throwable.message, System.currentTimeMillis())
                    }
                    LogUtils.d("Mozator","onException")
                }
            })
    }

    /**
     * Counts join notices across all rooms and is never reset. After 1000, the first notice that
     * follows each reset of isRemind switches notices off again.
     */
    private var enterCount=0
    /**
     * Keeps input order and returns an empty list once active is false. Text from a muted sender
     * is dropped. Notifications are kept only when join notices are enabled and the attachment id
     * is 301; all other message types are dropped.
     */
    private fun convertData(list:List<ChatRoomMessage>?):MutableList<BaseChatBean>{
        val data=ArrayList<BaseChatBean>()
        // 所有消息
        list?.forEach {
            //text promotion  notification tip
            if (active){
                if (it.msgType==MsgTypeEnum.text){
                    var fromId:String?=null
                    try {
                        // Removing the hiqiu_ prefix from fromAccount gives the member id. An
                        // empty account leaves fromId null, and a null fromId is dropped only if
                        // the mute list holds a null entry.
                        if (!TextUtils.isEmpty(it.fromAccount)) { fromId=it.fromAccount.replace("hiqiu_","") }
                    } catch (e: Exception) { }

                    if (it.msgType==MsgTypeEnum.text){
                        // While muteList is null this is true, so text messages pass until the
                        // mute list loads.
                        if (muteList?.contains(fromId) != true){
                            val baseBean=BaseChatBean()
                            baseBean.fromId=fromId
                            baseBean.id=it.serverId
                            baseBean.content=it.content

                            baseBean.name=it.chatRoomMessageExtension.senderNick

                            // Sender level comes from the type key of the sender extension, which
                            // joinRoom fills for this client. When the key is missing the level is
                            // 3, so the entry gets lv "3".
                            val lv:Any= it.chatRoomMessageExtension.senderExtension?.get("type")?: 3
                            baseBean.lv=lv.toString()
                            try {
                                // Type 1 marks the current user's own messages, matched against
                                // the userId preference.
                                if (SPUtils.getString(context,"userId","")==baseBean.fromId){
                                    baseBean.type=1
                                }
                            }catch (e:Exception){

                            }

                            data.add(baseBean)
                        }
                    }

                }else if (it.msgType == MsgTypeEnum.notification){
                    if (!isRemind){

                        val temp=JSON.parseObject(it.attachStr,VisitorYxData::class.java)
                        if (temp.id==301){
                            //加入聊天室
                            val baseBean=BaseChatBean()
                            baseBean.name=temp.data.opeNick
                            baseBean.content="加入聊天室"
                            baseBean.type=2
                            // The level defaults to "3" and is overwritten when the sender
                            // extension carries a type.
                            baseBean.lv="3"
                            val lvStr=it.chatRoomMessageExtension.senderExtension?.get("type")
                            if (lvStr!=null){
                                baseBean.lv=lvStr.toString()
                            }
                            enterCount++
                            data.add(baseBean)
                            // Past 1000 notices, join notices are suppressed from the next message
                            // on, including later messages in this same batch.
                            if (enterCount>1000)
                                isRemind=true
                        }
                    }
                }
            }

        }
        return data
    }

    /**
     * The new value applies to the next convertData call and lasts until getChatHistory reloads
     * the preference.
     */
    fun updateRemind(isRemind:Boolean){
        this.isRemind=isRemind
    }

    fun joinRoom(roomId:String?, isGetHistory:Boolean=false){
        if (NIMClient.getStatus()== StatusCode.LOGINED){
            val user=PreferenceTools.getObj(context,"userInfo", LoginBean::class.java)
            val data=EnterChatRoomData(roomId)
            val extension=HashMap<String,Any>()
            // The extension type becomes the sender level other clients read in convertData. A
            // visitor with no stored user sends 3.
            extension["type"]=user?.type?: 3
            data.extension=extension
            // A visitor's nick is 游客 followed by a four-digit number, freshly drawn on each join.
            data.nick=user?.username?: "游客" + generatorId()

            NIMClient.getService(ChatRoomService::class.java).enterChatRoomEx(data,3)
                .setCallback(object : RequestCallback<Any?> {
                    override fun onSuccess(p0: Any?) {
                        // Success resets the retry budget and starts live delivery, unless exit
                        // ran in the meantime.
                        retryJoin=0
                        if (active) register(true)
                    }

                    override fun onFailed(p0: Int) {
                        // Retries re-enter the same room and pass false for history. Because of
                        // that, the history pull is repeated only after the first failure of a
                        // call that asked for it.
                        if (retryJoin<4 && active){

                            retryJoin++
                            joinRoom(roomId, false)
                            if (isGetHistory)  getChatList()

                        }
                    }

                    // An exception ends the attempt with no retry.
                    override fun onException(p0: Throwable?) {
                    }

                })
        }
    }


    private fun generatorId():Int{
        // nextInt(9000) yields 0..8999, so the result is 1000..9999, for example 0 gives 1000.
        return Random.nextInt(9000)+1000
    }
    /**
     * The stored user is read once and cached for later sends, even if that read returns null.
     */
    fun sendMsg(content:String){
        if (user==null){
            user=PreferenceTools.getObj(context,"userInfo", LoginBean::class.java)
        }
        // A muted user gets a centred toast and nothing is sent.
        if (muteList?.contains(user?.member_id.toString()) == true){
            val toast =Toast.makeText(context,"您已被禁言", Toast.LENGTH_SHORT)
            toast.setGravity(Gravity.CENTER,0,0)
            toast.show()
            return
        }

        val result=NIMClient.getService(MsgService::class.java).checkLocalAntiSpam(content,"**")
        // Users whose type is above 1 send the checked text unchanged. Anyone else, including a
        // missing user (treated as type 0), has each character the pattern matches replaced by *.
        // The pattern covers ASCII letters, the digits 7 to 9 and the listed escaped characters,
        // so "ab12" becomes "**12".
        val sendContent = if ((user?.type?: 0) >1){
            result.content
        }else{
            result.content.replace(Regex("([a-z]|[A-Z]|[7-9]|[\u248e]|[\u248f]|[\u2490]|[\u2077]|[\u2078]|[\u2079]|[\u2087]|[\u2088]|[\u2089]|[\u2790]|[\u2791]|[\u2792]|[\u2466]|[\u2467]|[\u2468]|[\u24fb]|[\u24fc]|[\u24fd]|[\u247a]|[\u247b]|[\u247c]|[\uff17]|[\uff18]|[\uff19]|[\u4e03]|[\u516b]|[\u4e5d]|[\u3286]|[\u3287]|[\u3288]|[\u3226]|[\u3227]|[\u3228]|[\ud835\udfd5]|[\ud835\udfd6]|[\ud835\udfd7])"),"*")
        }



        val msg=ChatRoomMessageBuilder.createChatRoomTextMessage(roomId,sendContent)
        NIMClient.getService(ChatRoomService::class.java).sendMessage(msg,false)
            .setCallback(object :RequestCallback<Void?>{
                // The echoed entry is built from the cached user and carries the content before
                // filtering. It is typed 1, like own messages in convertData, and is passed to the
                // view even after exit.
                override fun onSuccess(p0: Void?) {
                    val baseChatBean=BaseChatBean()
                    baseChatBean.content=content
                    baseChatBean.lv=user?.type.toString()
                    baseChatBean.name=user?.username
                    baseChatBean.type=1
                    baseChatBean.fromId=user?.member_id.toString()
                    view.onSendSuccess(baseChatBean)
                }

                override fun onFailed(p0: Int) {
                    if (active){
                        LocalLogUtils.writeLog("发送消息失败  " + p0, System.currentTimeMillis())
                    }
                }
                override fun onException(p0: Throwable?) {
                    if (active){
                        LocalLogUtils.writeLog("发送消息失败  " + p0?.message, System.currentTimeMillis())
                    }
                }
            })
    }

    /**
     * joinRoom registers this presenter on every successful entry, and exit removes it.
     */
    fun register(isRegister: Boolean){
        NIMClient.getService(ChatRoomServiceObserver::class.java).observeReceiveMessage(this, isRegister)
    }
    /**
     * Live batches go through the same conversion as history, so the mute and join-notice rules
     * apply to them too.
     */
    override fun onEvent(p0: MutableList<ChatRoomMessage>?) {
        view.onReceived(convertData(p0))
    }
    /**
     * Neither leaves the room nor clears roomId; it only stops live delivery, stops the
     * active-checked view updates and drops the mute list.
     */
    fun exit(){
        active=false
        register(false)
        muteList=null
    }

}
