/*
 * Loads a match's odds for a tournament id, shows the asia, eu or bs list for the selected tab,
 * and patches those lists from socket pushes. During loading, the response passes through a map
 * step that derives per-field maximum, minimum and average eu odds across companies into three
 * shared objects, which the getters expose. `getChildList` records the selected tab in `index`,
 * which both the load result and `updateOdds` reuse to decide which list to show again.
 */
package org.pelribex.livePlay.module.ballInfoChild.odds.presenter

import android.text.TextUtils
import com.dradalix.baselibrary.comment.loop
import com.dradalix.baselibrary.extention.execute
import com.dradalix.baselibrary.mvp.BasePresenter
import com.dradalix.baselibrary.net.procotol.BaseResp
import com.dradalix.baselibrary.rx.BaseObserver
import java.math.BigDecimal
import javax.inject.Inject
import org.pelribex.livePlay.entity.BallOddSData
import org.pelribex.livePlay.entity.OddsData
import org.pelribex.livePlay.entity.SocketOddsData
import org.pelribex.livePlay.module.ballInfoChild.odds.model.OddsModel
import org.pelribex.livePlay.module.ballInfoChild.odds.view.OddsView

class OddsPresenter @Inject constructor() : BasePresenter<OddsView>() {
    @Inject
    lateinit var oddsModel: OddsModel
    /**
     * Stays null until a response with code 200 arrives, and `updateOdds` does nothing before
     * then.
     */
    private var allData: OddsData? = null
    /**
     * These three objects are changed in place on each load, so the getters always return the same
     * instances.
     */
    private var euMaxOdd: BallOddSData = BallOddSData()
    private var euMinOdd = BallOddSData()
    private var euAverageOdd = BallOddSData()
    /**
     * Selected tab: 1 is eu, 2 is bs, and any other value is asia.
     */
    private var index = 0

    fun getOdds(id: Long, type: Int) {
        val observable = oddsModel.getOdds(calcSign("app/v2/score/match/odds") + "&type=$type&tournament_id=$id")
            .map {
                // If one field throws, the fields after it are skipped because the catch covers
                // all six calls; for example, an empty eu list makes the average NaN, which
                // `BigDecimal` rejects.
                try {
                    parseEuData(it.data.eu, { it.a }, { euMaxOdd.a = it }, { euMinOdd.a = it },{
                       // An average of 1.3333 becomes "1.33" with half-up rounding at two
                       // decimals.
                       euAverageOdd.a =  BigDecimal(it).setScale(2,BigDecimal.ROUND_HALF_UP).toDouble().toString()
                    })
                    parseEuData(it.data.eu, { it.b }, { euMaxOdd.b = it }, { euMinOdd.b = it }, {
                        euAverageOdd.b =  BigDecimal(it).setScale(2,BigDecimal.ROUND_HALF_UP).toDouble().toString()
                    })
                    parseEuData(it.data.eu, { it.c }, { euMaxOdd.c = it }, { euMinOdd.c = it }, {
                        euAverageOdd.c =  BigDecimal(it).setScale(2,BigDecimal.ROUND_HALF_UP).toDouble().toString()
                    })
                    parseEuData(it.data.eu, { it.d }, { euMaxOdd.d = it }, { euMinOdd.d = it }, {
                        euAverageOdd.d =  BigDecimal(it).setScale(2,BigDecimal.ROUND_HALF_UP).toDouble().toString()
                    })
                    parseEuData(it.data.eu, { it.e }, { euMaxOdd.e = it }, { euMinOdd.e = it }, {
                        euAverageOdd.e =  BigDecimal(it).setScale(2,BigDecimal.ROUND_HALF_UP).toDouble().toString()

                    })
                    parseEuData(it.data.eu, { it.f }, { euMaxOdd.f = it }, { euMinOdd.f = it }, {
                        euAverageOdd.f =  BigDecimal(it).setScale(2,BigDecimal.ROUND_HALF_UP).toDouble().toString()
                    })
                } catch (e: Exception) {
                }
                return@map it
            }
        execute(observable, object : BaseObserver<BaseResp<OddsData>>() {
            override fun onNext(t: BaseResp<OddsData>) {
                // Responses with any other code are ignored, so the view keeps its previous state.
                if (t.code == 200) {
                    allData = t.data
                    // Shows the tab that was selected before the data arrived.
                    getChildList(index)
                }
            }

            override fun onError(e: Throwable) {
                getView().showError("")
            }
        }, getProvider())

    }

    fun getMaxOdds(): BallOddSData {
        return euMaxOdd
    }

    fun getMinOdds(): BallOddSData {
        return euMinOdd
    }

    fun getAverageOdds(): BallOddSData {
        return euAverageOdd
    }

    fun getChildList(position: Int) {
        index = position
        getView().showOdds(
            when (position) {
                1 -> {
                    allData?.eu
                }
                2 -> {
                    allData?.bs
                }
                else -> {
                    allData?.asia
                }
            }
        )
    }

    /**
     * 欧赔某一项在各公司间的最大值、最小值和平均值，无法解析的值按 0 计算
     */
    private fun parseEuData(
        list: List<BallOddSData>,
        block: (BallOddSData) -> String?,
        blockMax: (String) -> Unit,
        blockMin: (String) -> Unit,
        blockAverage: (Double) -> Unit
    ) {
        val listA = list.map { block.invoke(it) }
        // Null or unparsable entries are ranked as 0.0 but are not removed, so they cannot win
        // against any positive odd.
        val maxA = listA.maxByOrNull {
            try {
                it?.toDouble() ?: 0.0
            } catch (e: Exception) {
                0.0
            }
        }
        maxA?.let {
            blockMax(it)
        }

        // Null and empty strings are dropped before taking the minimum, but a non-empty string
        // that fails to parse still ranks as 0.0 and would become the minimum.
        val minA = listA.filter { TextUtils.isEmpty(it).not() }
            .minByOrNull {
                try {
                    it?.toDouble() ?: 0.0
                } catch (e: Exception) {
                    0.0
                }
            }
        minA?.let {
            blockMin(it)
        }
        // Every company counts in the divisor: "1.5", null and "2.5" average to (1.5+0+2.5)/3,
        // about 1.333.
        val average = listA.map {
            var value = 0.0
            try {
                value = it!!.toDouble()
            } catch (e: Exception) {
            }
            value
        }.average()
        blockAverage(average)
    }

    fun updateOdds(odds: SocketOddsData) {
        // The socket values change only the stored lists; the max, min and average from the last
        // load are not recomputed.
        allData?.apply {
            odds.eu?.let { changeOdds(it, allData?.eu) }
            odds.bs?.let { changeOdds(it, allData?.bs) }
            odds.asia?.let { changeOdds(it, allData?.asia) }
            getView().showOdds(
                when (index) {
                    1 -> {
                        allData?.eu
                    }
                    2 -> {
                        allData?.bs
                    }
                    else -> {
                        allData?.asia
                    }
                }
            )
        }
    }

    private fun changeOdds(odds: BallOddSData, dataNow: List<BallOddSData>?) {
        dataNow?.let { list ->
            val data = list.loop { it.company_id == odds.company_id }
            // If no entry matches the company, the push is ignored for that market.
            data?.apply {
                // When the incoming value is the marker "封", the current `d` is kept, while `e`
                // and `f` are always overwritten; `a`, `b` and `c` are never changed here.
                if (odds.d != "封") {
                    d = odds.d
                }
                e = odds.e
                f = odds.f
            }
        }
    }

}
