/*
 * Loads the basketball match list, parses each entity and hands the list to the SignBasketBallData
 * singleton. It then shows the slice for the current index, rewrites the cached type-2 rows in the
 * local database and reports the follow count. attention flips a match's follow state on the
 * server and mirrors that change in the shared data. getData switches the index without a network
 * call.
 */
package org.pelribex.livePlay.module.score.basket.presenter

import android.widget.Toast

import com.dradalix.baselibrary.extention.execute
import com.dradalix.baselibrary.mvp.BasePresenter
import com.dradalix.baselibrary.net.NetError
import com.dradalix.baselibrary.net.procotol.BaseResp
import com.dradalix.baselibrary.rx.BaseObserver

import javax.inject.Inject

import org.pelribex.livePlay.database.sqlite.DataBase
import org.pelribex.livePlay.entity.BallEntity
import org.pelribex.livePlay.module.score.basket.model.BasketModel
import org.pelribex.livePlay.module.score.basket.procotol.SignBasketBallData
import org.pelribex.livePlay.module.score.basket.view.BasketBallView
import org.pelribex.livePlay.procotol.AttentionRequest

class BasketBallPresenter @Inject constructor() : BasePresenter<BasketBallView>() {
    @Inject
    lateinit var basketModel: BasketModel

    /**
     * Index passed to getShowData. It starts at 0, is set by getData and is read again when a
     * fresh list arrives.
     */
    private var current = 0

    @Synchronized
    fun getBasketList() {
        // The signed path gets "&type=2" appended, and the same type 2 is cleared from the cache
        // below.
        val listObserver = basketModel.getBasketList(calcSign("app/v2/score/match/list") +"&type=2")
            .map { response ->
                if (response.code == 200) {
                    // Entities are parsed in place only on code 200, before the subscriber sees
                    // them; other codes pass through unparsed.
                    for (entity in response.data) {
                        entity.parse()
                    }
                }
                return@map response
            }
        execute(listObserver, object : BaseObserver<BaseResp<List<BallEntity>>>() {
            override fun onNext(response: BaseResp<List<BallEntity>>) {
                // Any code other than 200 leaves the view unchanged.
                when (response.code) {
                    200 -> {
                        // Showing and caching run inside the callback given to attachData, so they
                        // use the data just attached.
                        SignBasketBallData.instances.attachData(response.data) {
                            val showData = SignBasketBallData.instances.getShowData(current)
                            view.showList(showData)
                            // replace the cached basketball list with the freshly shown data
                            DataBase.getInstances(context.applicationContext).ballDao.deleteType(2)
                            // Deleting before inserting keeps earlier type-2 rows from remaining
                            // beside the new ones.
                            val ballDao = DataBase.getInstances(context.applicationContext).ballDao
                            ballDao.insertBalls(*showData.toTypedArray())
                            view.attentionNum(SignBasketBallData.instances.attentionNum)
                        }
                    }
                }
            }

            override fun onError(e: Throwable) {
                view.showError(NetError.parseError(e))
            }
        }, provider)
    }

    fun attention(bean: BallEntity) {
        // The request sends the opposite of the current flag, so is_follow 1 sends "0" and
        // anything else sends "1".
        val attentionObserver = basketModel.attention(calcSign("app/v2/score/follow/match"), AttentionRequest(bean.tournament_id.toString(), if (bean.is_follow == 1) "0" else "1"))
        execute(attentionObserver, object : BaseObserver<BaseResp<Any>>() {
            override fun onNext(response: BaseResp<Any>) {
                if (response.code == 200) {
                    // The local flag flips only after the server returns 200, so 0 becomes 1 and 1
                    // becomes 0.
                    bean.is_follow = if (bean.is_follow == 1) 0 else 1
                    SignBasketBallData.instances.attentionChangeStatus(bean.tournament_id, bean.is_follow)
                    view.attention(bean)
                    view.attentionNum(SignBasketBallData.instances.attentionNum)
                } else {
                    // On a non-200 reply the view is restored and the server message is shown as a
                    // toast.
                    view.showContent(null)
                    Toast.makeText(context, response.msg, Toast.LENGTH_SHORT).show()
                }
            }

            override fun onError(e: Throwable) {
                view.showContent(null)
            }
        }, provider)
    }

    /**
     * Re-shows the data already held for the new index, and the next list refresh uses this index
     * too.
     */
    fun getData(current: Int) {
        this.current = current
        view.showList(SignBasketBallData.instances.getShowData(current))
    }
}
