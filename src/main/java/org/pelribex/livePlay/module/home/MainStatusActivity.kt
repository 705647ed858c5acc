/*
 * Hosts the main tabbed screen and routes push notifications into the match detail screen.
 * initData creates the presenter and checks for updates, registers for EventBus events, logs in to
 * the IM service from stored login info, shows the recommend tab, handles any launch push payload
 * and registers a network receiver. It also shows a privacy dialog before asking for permissions.
 * Tab changes go through switchFragment, which hides the fragment held in currentFrag and shows
 * one of six fragments created once as fields. EventBus subscribers and presenter callbacks handle
 * token expiry, network state, download progress, logout, the update dialog and the hidden-version
 * flag.
 */
package org.pelribex.livePlay.module.home

import android.Manifest
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.provider.Settings
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment

import com.dradalix.baselibrary.event.DownloadSuccess
import com.dradalix.baselibrary.event.InvalidTokenError
import com.dradalix.baselibrary.event.LogOutEvent
import com.dradalix.baselibrary.utils.AppTools
import com.dradalix.baselibrary.utils.down
import com.dradalix.baselibrary.utils.PreferenceTools
import com.dradalix.baselibrary.utils.SPUtils
import com.dradalix.user.dialog.DialogUpdate
import com.dradalix.user.entity.AppStatus
import com.dradalix.user.entity.VersionData
import com.dradalix.user.ext.loginNim
import com.dradalix.user.protocol.LoginBean
import com.mob.pushsdk.MobPush
import com.mob.pushsdk.MobPushNotifyMessage
import com.mob.pushsdk.MobPushUtils
import com.netease.nimlib.sdk.auth.LoginInfo
import com.shuyu.gsyvideoplayer.player.PlayerFactory

import java.io.File

import kotlinx.android.synthetic.main.activity_main.*
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.pelribex.livePlay.R
import org.pelribex.livePlay.base.BaseEmptyStatusActivity
import org.pelribex.livePlay.broadcast.NetReceiver
import org.pelribex.livePlay.dialog.DialogPrivacy
import org.pelribex.livePlay.event.NetStatusEvent
import org.pelribex.livePlay.event.SocketChangeStatus
import org.pelribex.livePlay.impl.OnTabSelected
import org.pelribex.livePlay.module.ballInfo.BallInfoActivity
import org.pelribex.livePlay.module.dayAnalyst.dayRecommend.RecordVideoFrag
import org.pelribex.livePlay.module.home.presenter.MainPresenter
import org.pelribex.livePlay.module.home.view.VersionCheckListener
import org.pelribex.livePlay.module.main.superParent.HomeSuperParentFrag
import org.pelribex.livePlay.module.news.NewsFragment
import org.pelribex.livePlay.module.recommend.RecommendFrag
import org.pelribex.livePlay.module.score.list.ScoreFragment
import org.pelribex.livePlay.module.user.UserFragment
import org.pelribex.livePlay.widget.actionTabar.ActionBarView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.startActivity
import org.json.JSONObject

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager

/**
 * Implements VersionCheckListener so the presenter can deliver versionData and appStatus back to
 * this activity.
 */
class MainStatusActivity : BaseEmptyStatusActivity(), VersionCheckListener {

    /**
     * Assigned in initData; onResume and userState call it, so reading it before initData has run
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var presenter: MainPresenter

    /**
     * Kept after versionData shows it so that download progress events can be forwarded to it
     * while it is still visible.
     */
    private var dialog: DialogUpdate? = null
    override fun initView() {
        // Sets ExoPlayer as the GSY video player engine for the whole process, before any fragment
        // builds a player.
        PlayerFactory.setPlayManager(Exo2PlayerManager::class.java)
    }

    override fun initData() {
        // This activity is passed for both constructor arguments.
        presenter = MainPresenter(this@MainStatusActivity,this@MainStatusActivity)
        presenter.checkVersion()
        // Must be registered before the subscriber methods below can receive events; onDestroy
        // unregisters.
        EventBus.getDefault().register(this@MainStatusActivity)

        // The IM account is "hiqiu_" followed by member_id; no login is attempted when no userInfo
        // object is stored.
        val loginInfo = PreferenceTools.getObj(this, "userInfo", LoginBean::class.java)
        loginInfo?.let {
            loginNim(LoginInfo("hiqiu_${loginInfo.member_id}", loginInfo.netease_im_token))
        }

        // Starts on the recommend tab; on this first call currentFrag is null, so nothing is
        // hidden and the fragment is added.
        switchFragment(TypeFragment.Rec)

        // A launch from a push carries a JSON string that parseMob turns into a match to open.
        val pushData = intent.getStringExtra("pushData")
        pushData?.let {
            parseMob(it)
        }
        // Kept in mCast so onDestroy can unregister it; any exception from registering is ignored
        // and setup continues.
        mCast = NetReceiver()
        try {
            val filter = IntentFilter()
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
            filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
            filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION)
            registerReceiver(mCast, filter)
        } catch (ignored: Exception) {
        }

        // The dialog appears while the privacy_status flag is false, which is also its default;
        // agreeing goes on to the permission request, and denying calls finish, which ends the
        // whole process.
        val isShowPrivacy = SPUtils.getBoolean(this, "privacy_status", false)
        if (!isShowPrivacy) {
            DialogPrivacy(this@MainStatusActivity)
                .setOnClickListener {
                    when (it.id) {
                        R.id.tvAgree -> {
                            requestPermission()
                        }

                        R.id.tvDenial -> {
                            finish()
                        }
                    }
                }.show()
        } else {
            requestPermission()
        }

        // Both a null token and an empty token skip loading the follow list.
        val token = SPUtils.getString(this,"userToken",null)
        if(!TextUtils.isEmpty(token)){
            presenter.getAllFollows()
        }
    }


    /**
     * Asks only for permissions not yet granted. Storage and phone state both missing requests
     * both; only storage missing requests storage; otherwise only phone state is missing. Request
     * code 0 goes to onRequestPermissionsResult, which only delegates to super.
     */
    private fun requestPermission(){
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            != PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
            != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                when{
                    ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                            != PackageManager.PERMISSION_GRANTED -> {
                        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE)}
                    ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ->{
                        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    }
                    else -> {
                        arrayOf(Manifest.permission.READ_PHONE_STATE)
                    }
                }, 0)
        }
    }

    override fun onResume() {
        super.onResume()
        // appStatus sets this flag; once it is set, every resume asks the server again, but only
        // for the "yyb" channel.
        val status = SPUtils.getBoolean(this, "app_hidden_version", false)
        if(status){
            val channel = getMetaDataValue("UMENG_CHANNEL")
            if("yyb" == channel){
                presenter.getAppStatus(AppTools.getVersion(this), channel)
            }
        }

    }

    /**
     * Reads a string from the application meta-data. An exception, including a null metaData
     * bundle, yields "gqj". An absent key makes getString return null, and toString turns that
     * into "null".
     */
    private fun getMetaDataValue(name: String):String {
        var value: Any? = ""
        try {
            val appInfo =  packageManager
                .getApplicationInfo(packageName, PackageManager.GET_META_DATA)
            value = appInfo.metaData.getString(name)
        } catch (e: Exception) {
            value = "gqj"
        }

        return value.toString()
    }

    override fun initEvent() {
        // Maps each tab view id to a fragment: tab_05 is User and tab_06 is News. Unknown ids
        // return false without switching; doubleClick does nothing.
        actionBarView.setOnTabClickListener(object : ActionBarView.OnTabOnClickListener {
            override fun tabClick(v: View?): Boolean {
                when (v?.id) {
                    R.id.tab_01 -> {
                        switchFragment(TypeFragment.Home)
                    }

                    R.id.tab_02 -> {
                        switchFragment(TypeFragment.Score)
                    }

                    R.id.tab_03 -> {
                        switchFragment(TypeFragment.Rec)
                    }

                    R.id.tab_04 -> {
                        switchFragment(TypeFragment.Video)
                    }

                    R.id.tab_06 -> {
                        switchFragment(TypeFragment.News)
                    }

                    R.id.tab_05 -> {
                        switchFragment(TypeFragment.User)
                    }

                    else -> {
                        return false
                    }
                }
                return true
            }

            override fun doubleClick(v: View?) {
            }
        })


    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        // Clears notifications and the badge count on every new intent, even one without push
        // data.
        MobPush.clearLocalNotifications()
        MobPush.clearAllNotification()
        MobPush.setBadgeCounts(0)

        // A new intent can carry a match in three ways: the pushData extra, the MobPush plugin
        // format, and a serialized "msg" extra. One intent can pass through more than one of
        // these.
        intent?.let {
            val pushData = it.getStringExtra("pushData")
            pushData?.let {
                parseMob(it)
            }
        }


        try {
            // Any exception from parsing or from parseMob is swallowed here; a match is only
            // opened if the parsed text mentions tournament_id.
            val msg =  MobPushUtils.parseMainPluginPushIntent(intent)
            if(!TextUtils.isEmpty(msg.toString()) && msg.toString().contains("tournament_id")){
                parseMob(msg.toString())
            }
        } catch (ignore: Exception) {
        }

        intent?.let {
            val extras = it.extras
            if (extras != null) {
                try {
                    if (extras.containsKey("msg")) {
                        // A failed cast lands in the catch below. A missing tournament_id leaves
                        // id null, and a missing type or member leaves 0. A non-numeric value
                        // throws NumberFormatException, which skips the launch.
                        val msg = extras.getSerializable("msg") as MobPushNotifyMessage
                        if (msg.extrasMap.containsKey("tournament_id")){
                            var id: Long? = null
                            var type = 0
                            var member = 0

                            (msg.extrasMap["tournament_id"] as String?)?.let {
                                id = it.toLong()
                            }

                            msg.extrasMap["tournament_type"]?.let{
                                type = it.toString().toInt()
                            }

                            msg.extrasMap["member_id"]?.let{
                                member = it.toString().toInt()
                            }


                            val currentTournaId = BallInfoActivity.currentTournamentId

                            // Both branches start the screen; the else branch first finishes the
                            // open BallInfoActivity because it shows a different match.
                            if(currentTournaId == id){
                                startBall(id,type,member)
                            }else{
                                BallInfoActivity.instance?.finish()
                                startBall(id,type,member)
                            }
                        }
                    }
                } catch (ignore: Exception) {
                }
            }
        }
        // Stores this intent so later getIntent calls return the latest push rather than the
        // launch intent.
        setIntent(intent)

    }

    @Synchronized
    private fun startBall(id: Long?, type: Int, member: Int){
        GlobalScope.launch {
            SystemClock.sleep(200)
            startActivity<BallInfoActivity>(
                "id" to id,
                "type" to type,
                "memberId" to member)
        }

    }

    /**
     * Skips empty, "[]" and "{}" text. JSONObject throws JSONException for other text that is not
     * an object, and this method does not catch it. For example
     * {"tournament_id":"12","tournament_type":2} gives id 12, since getLong accepts numeric
     * strings, type 2 and member 0.
     */
    private fun parseMob(data: String) {
        if(!TextUtils.isEmpty(data)
            && data != "[]"
            && data != "{}"
        ){
            val json = JSONObject(data)
            if (json.has("tournament_id")){
                var id = 0L
                var type = 0
                var member = 0

                id = json.getLong("tournament_id")
                type = json.optInt("tournament_type", 0)
                member = json.optInt("member_id", 0)

                val currentTournamentId = BallInfoActivity.currentTournamentId
                // Unlike the "msg" path in onNewIntent, nothing happens when this tournament is
                // already the one shown.
                if(currentTournamentId != id){
                    BallInfoActivity.instance?.finish()
                    startBall(id,type,member)
                }
            }

        }
    }


    /**
     * Hides the old fragment, adds the new one to flContainer on first use, and shows it, all in
     * one transaction. Choosing the current tab hides and shows the same fragment, so it ends up
     * visible. commitAllowingStateLoss avoids the exception for commits after state is saved.
     * executePendingTransactions applies the change before returning.
     */
    @Synchronized
    private fun switchFragment(type: TypeFragment) {
        val beginTransaction = supportFragmentManager.beginTransaction()
        currentFrag?.let {
            beginTransaction.hide(currentFrag!!)
        }

        when (type) {
            TypeFragment.Home -> currentFrag = homeFrag
            TypeFragment.Rec -> currentFrag = recommendFrag
            TypeFragment.User -> currentFrag = userFrag
            TypeFragment.Video -> currentFrag = recordFrag
            TypeFragment.News -> currentFrag = newsFrag
            TypeFragment.Score -> currentFrag = scoreFrag
        }
        if(currentFrag == null){
            currentFrag = homeFrag
        }
        clearClick(currentFrag!!)
        currentFrag?.let {
            if (!it.isAdded) {
                beginTransaction.add(R.id.flContainer, currentFrag!!)
            }
        }

        beginTransaction.show(currentFrag!!)

        beginTransaction.commitAllowingStateLoss()
        supportFragmentManager.executePendingTransactions()
    }


    /**
     * Indexes are home 0, recommend 1, user 2, record 3 and score 4; news matches no branch and
     * keeps 0, the same as home. Home, recommend and user receive that index, and score receives 1
     * only when it is selected. For example, switching to Video sends 3 to the first three and 0
     * to score. Each cast throws ClassCastException if the fragment does not implement
     * OnTabSelected.
     */
    private fun clearClick(frag: Fragment) {
        var index = 0
        when (frag) {
            this.homeFrag -> {
                index = 0
            }
            recommendFrag -> {
                index = 1
            }

            userFrag -> {
                index = 2
            }

            recordFrag -> {
                index = 3
            }

            scoreFrag -> {
                index = 4
            }
        }

        (this@MainStatusActivity.homeFrag as OnTabSelected).tabSelected(index)
        (recommendFrag as OnTabSelected).tabSelected(index)
        (userFrag as OnTabSelected).tabSelected(index)
        (scoreFrag as OnTabSelected).tabSelected(if (frag == scoreFrag) 1 else 0)
    }

    /**
     * Page 2 opens Rec and page 3 opens Video; both set the action bar selection to 2. Other
     * values do nothing.
     */
    private fun changePage(page: Int){
        when(page){
            2 -> {
                switchFragment(TypeFragment.Rec)
                actionBarView.setCurrentSelect(2)
            }
            3 -> {
                switchFragment(TypeFragment.Video)
                actionBarView.setCurrentSelect(2)
            }
        }
    }

    /**
     * Created once per activity; clearClick and switchFragment compare these exact instances, so
     * replacing one breaks tab identification.
     */
    private val homeFrag = HomeSuperParentFrag()

    private val recommendFrag = RecommendFrag()


    private val userFrag = UserFragment()

    private val recordFrag = RecordVideoFrag()
    private val newsFrag = NewsFragment()
    private val scoreFrag = ScoreFragment()

    /**
     * Null until the first switchFragment call, then always one of the six fragment fields.
     */
    private var currentFrag: Fragment? = null

    override fun error() {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }


    // The back key sends the app to the home screen instead of closing this activity
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Returns true so the back key does not fall through to super, which would finish the
        // activity and, through the finish override, end the process.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val home = Intent(Intent.ACTION_MAIN)
            home.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            home.addCategory(Intent.CATEGORY_HOME)
            startActivity(home)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }


    // Instance state is deliberately not saved
    override fun onSaveInstanceState(outState: Bundle) {
    }

    /**
     * The grant results are not checked; the app continues whether or not permissions were
     * granted.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }


    /**
     * Clears the token, the user id and the stored userInfo, so the next initData skips both the
     * IM login and the follow list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun tokenInvalid(event: InvalidTokenError) {
        SPUtils.setString(this,"userToken","")
        SPUtils.setString(this,"userId","")
        PreferenceTools.clear(this, "userInfo")
    }

    /**
     * preNetState starts true, so SocketChangeStatus is posted only when the network comes back
     * after an offline event, not on every online event. The error bar follows the current state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNetEvent(event: NetStatusEvent) {
        if(AppTools.isNetOk(this)){
            if(!preNetState){
                EventBus.getDefault().post(SocketChangeStatus())
            }
            tvNetError.visibility = View.GONE
            preNetState = true
        }else{
            tvNetError.visibility = View.VISIBLE
            preNetState = false
        }
    }

    /**
     * Type 3 shows a download-error toast. Type 2 with a path starts the install. Every type other
     * than 3, including 2, also forwards progress and path to the update dialog while it is
     * showing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun install(event: DownloadSuccess) {
        if(event.type == 3){
            Toast.makeText(this@MainStatusActivity,"下载出错, 请重新下载",Toast.LENGTH_SHORT).show()
        }else{
            if(event.type == 2 && !TextUtils.isEmpty(event.path)){
                install(File(event.path))
            }
            if (null != dialog && dialog!!.isShowing) {
                dialog!!.updateProgress(event.progress, event.path)
            }
        }

    }


    /**
     * Type 1 reloads the follow list; any other type clears the cached push list and all MobPush
     * tags.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun userState(event: LogOutEvent) {
        if(event.type != 1){
            SPUtils.setString(this@MainStatusActivity,"cache_mob_list","")
            MobPush.cleanTags()
        }else{
            presenter.getAllFollows()
        }
    }


    /**
     * Chooses the APK URI by API level. On O and above without install permission it only opens
     * the unknown-sources settings page and returns, so the install must be triggered again. N and
     * above use a FileProvider URI with read permission, which needs a provider declared with this
     * authority. Older versions use a plain file URI.
     */
    private fun install(file: File){
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.addCategory(Intent.CATEGORY_DEFAULT)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val uri: Uri?
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                //先判断是否有安装未知来源应用的权限
                if (!packageManager.canRequestPackageInstalls()) {
                    //弹出弹窗,让用户选择
                    startActivity(Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,Uri.parse("package:" + packageName)))
                    return
                } else {
                    uri = FileProvider.getUriForFile(
                        this,
                        "org.pelribex.livePlay.fileprovider",
                        file
                    )
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    intent.setDataAndType(uri, "application/vnd.android.package-archive")
                    startActivity(intent)
                    return
                }
            } else {
                intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                uri = FileProvider.getUriForFile(
                    this,
                    "org.pelribex.livePlay.fileprovider",
                    file
                )
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                intent.setDataAndType(uri, "application/vnd.android.package-archive")
            }
        } else {
            intent.setDataAndType(
                Uri.fromFile(file),
                "application/vnd.android.package-archive"
            )
        }
        startActivity(intent)

    }

    /**
     * Assigned in initData and passed to unregisterReceiver in onDestroy.
     */
    private var mCast: NetReceiver? = null

    /**
     * Starts true so the first offline event hides nothing and the first online event posts
     * nothing.
     */
    private var preNetState = true

    /**
     * unregisterReceiver throws IllegalArgumentException if the registration in initData did not
     * succeed.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(mCast)
        EventBus.getDefault().unregister(this@MainStatusActivity)
    }


    /**
     * Only is_update == 1 shows the dialog. Its click starts a download of url when url is not
     * null, and progress then comes back through install(DownloadSuccess).
     */
    override fun versionData(data: VersionData) {
        if(data.is_update == 1){
            dialog = DialogUpdate(this@MainStatusActivity)
                .isForce(data.force_update, data.update_info, data.version_num)
                .setOnClickListener {
                    val path = data.url
                    path?.let {
                        down(path, applicationContext)
                    }
                } as DialogUpdate
            dialog?.show()
        }
    }

    /**
     * Only ish == 0 sets the flag; other values leave it unchanged, and nothing here clears it.
     */
    override fun appStatus(data: AppStatus) {
        try {
            if(data.ish == 0){
                SPUtils.setBoolean(this,"app_hidden_version",true)
            }
        } catch (ignored: Exception) {
        }

    }

    /**
     * System.exit(0) ends the whole process, so every finish call, including a privacy denial,
     * closes the app rather than just this screen.
     */
    override fun finish() {
        super.finish()
        System.exit(0)
    }

}
