/*
 * Runs version, app status and followed-id requests and passes the results to a
 * VersionCheckListener. Each URL is signed with CalcSignUtils before HomeModel sends it, and the
 * context also serves as the lifecycle provider that bounds every subscription. The follows
 * request keeps MobPush tags in step with the server list, using a comma-joined cache in SPUtils
 * to drop tags for ids that are no longer returned.
 */
package org.pelribex.livePlay.module.home.presenter

import android.content.Context
import com.dradalix.baselibrary.extention.execute
import com.dradalix.baselibrary.net.procotol.BaseResp
import com.dradalix.baselibrary.rx.BaseObserver
import com.dradalix.baselibrary.utils.AppTools
import com.dradalix.baselibrary.utils.CalcSignUtils
import com.dradalix.baselibrary.utils.SPUtils
import com.dradalix.user.entity.AppStatus
import com.dradalix.user.entity.VersionData
import com.mob.pushsdk.MobPush
import com.trello.rxlifecycle3.LifecycleProvider
import org.pelribex.livePlay.module.home.model.HomeModel
import org.pelribex.livePlay.module.home.view.VersionCheckListener

/**
 * The context must implement LifecycleProvider because every request casts it, and any other
 * context throws ClassCastException when a request starts.
 */
class MainPresenter(private val context: Context,private val listener: VersionCheckListener){
    private val model = HomeModel()

    fun checkVersion() {
        val sign = CalcSignUtils.calcSign(context, "app/v2/version")
        val api = model.getVersion("$sign&version=${AppTools.getVersion(context)}")
        val observer = object : BaseObserver<BaseResp<VersionData>>() {
            override fun onNext(t: BaseResp<VersionData>) {
                // Non-200 responses are dropped silently, and errors go to BaseObserver's own
                // onError because this observer does not override it.
                if (t.code == 200) {
                    listener.versionData(t.data)
                }
            }
        }
        api.execute(observer, context as LifecycleProvider<*>)
    }

    /**
     * 获取应用状态
     */
    fun getAppStatus(version: String, channel: String) {
        val sign = CalcSignUtils.calcSign(context, "app/v2/getstatus")
        val api = model.getAppStatus("$sign&version=$version&channel=$channel")
        val observer = object : BaseObserver<BaseResp<AppStatus>>() {
            override fun onNext(t: BaseResp<AppStatus>) {
                if (t.code == 200) {
                    listener.appStatus(t.data)
                }
            }

            override fun onError(e: Throwable) {
                listener.error()
            }
        }
        api.execute(observer, context as LifecycleProvider<*>)
    }

    /**
     * 获取关注数据
     */
    fun getAllFollows() {
        val sign = CalcSignUtils.calcSign(context, "app/v2/anchor_ids")
        val api = model.getFollows(sign)
        val observer = object : BaseObserver<BaseResp<List<String>>>() {
            override fun onNext(t: BaseResp<List<String>>) {
                if (t.code == 200) {
                    val ids = t.data
                    // For example, a cached "1,2,3" with server ids [2,3,4] deletes tag zb-1, adds
                    // zb-2, zb-3 and zb-4, and stores "2,3,4".
                    if (ids != null && !ids.isNullOrEmpty()) {
                        val cacheId =
                            SPUtils.getString(context, "cache_mob_list", null)?.split(",")
                        if (!cacheId.isNullOrEmpty()) {
                            // A failed delete is swallowed so that the new tags are still added
                            // and cached.
                            try {
                                val tags=cacheId.subtract(ids).map { "zb-$it" }.toTypedArray()
                                MobPush.deleteTags(tags)
                            } catch (e: Exception) {
                            }
                        }
                        val tags=ids.map { "zb-$it" }.toTypedArray()
                        MobPush.addTags(tags)
                        SPUtils.setString(context, "cache_mob_list", ids.joinToString(","))
                        // Returning here skips the cleanTags below, which runs only for a non-200
                        // code or a null or empty list, and in those cases the cache is left
                        // unchanged.
                        return
                    }
                }
                MobPush.cleanTags()
            }

            override fun onError(e: Throwable) {
            }
        }
        api.execute(observer, context as LifecycleProvider<*>)
    }
}
