/*
 * Checks the odds tab of football match 1001 and the odds detail screen against the test backend,
 * including live changes pushed through the server. The tab's list is a header row and one row a
 * company; after switching to the european table the header shows the high, low and average of the
 * companies' home-win odds. The detail screen is opened with the extras the tab would pass and is
 * then switched to another company.
 */
package org.pelribex.livePlay.module.ballInfoChild.odds

import android.content.Intent
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.pelribex.livePlay.R
import org.pelribex.livePlay.entity.BallOddSData
import org.pelribex.livePlay.module.ballInfo.openMatch
import org.pelribex.livePlay.module.ballInfo.rows
import org.pelribex.livePlay.module.ballInfo.showTab
import org.pelribex.livePlay.module.ballInfo.text
import org.pelribex.livePlay.module.ballInfoChild.oddsDetails.OddsDetailsActivity
import org.pelribex.livePlay.testing.Backend
import org.pelribex.livePlay.testing.waitFor
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class OddsTest {
    @get:Rule
    val backend = Backend()

    @Test
    fun theOddsTabListsTheCompaniesAndTheEuropeanHighLowAverage() {
        val odds = openMatch(1001, 1).showTab("指数").requireView()
        val list = odds.findViewById<RecyclerView>(R.id.recyclerView)
        // Four items: the header and three companies.
        waitFor { list.adapter!!.itemCount == 4 }
        // the header, then one row a company: opening line (a) and latest line (d) of the handicap
        val rows = list.rows().drop(1)
        assertEquals(listOf("澳门", "皇冠", "立博"), rows.map { it.text(R.id.tvCompanyName) })
        assertEquals("0.5" to "0.5/1", rows[0].text(R.id.tv_eu_2) to rows[0].text(R.id.tv_asia_2))

        (odds.findViewById<ViewGroup>(R.id.linearTable).children.first { (it as? TextView)?.text == "欧指" }).performClick()
        // The first company's middle column reading 3.40 shows the european figures have replaced
        // the handicap ones.
        waitFor { list.rows().drop(1).first().text(R.id.tv_eu_2) == "3.40" }
        // home win of the three companies: 3.40, 3.35, 3.40
        assertEquals("3.40", list.rows()[0].findViewById<ViewGroup>(R.id.oddsMax).text(R.id.tvHome2))
        assertEquals("3.35", list.rows()[0].findViewById<ViewGroup>(R.id.oddsMin).text(R.id.tvHome2))
        // The average of 3.40, 3.35 and 3.40 is 10.15 / 3 = 3.383..., shown to two places as 3.38.
        assertEquals("3.38", list.rows()[0].findViewById<ViewGroup>(R.id.oddsAverage).text(R.id.tvHome2))
    }

    @Test
    fun liveOddsChangeACompanysLatestLineAndAClosedLineKeepsIt() {
        val list = openMatch(1001, 1).showTab("指数").requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Also waits until exactly one subscriber listens on the match's channel, so the odds set
        // below are not pushed before the page listens.
        waitFor { list.adapter!!.itemCount == 4 && backend.server.subscribers("app_fmatches_1001") == 1 }
        // rows()[1] is the first company after the header; the three texts are home odds, line and
        // away odds.
        fun asia() = list.rows()[1].let { r -> listOf(R.id.tv_asia_1, R.id.tv_asia_2, R.id.tv_asia_3).map { r.text(it) } }
        backend.server.store().setOdds(1001, "asia", 1, "1", "0.90", "0.92")
        // setOdds takes the line before the two odds while the row shows the line in the middle,
        // so "1", "0.90", "0.92" reads as 0.90, 1, 0.92.
        waitFor { asia() == listOf("0.90", "1", "0.92") }
        backend.server.store().setOdds(1001, "asia", 1, "封", "0.85", "0.97")
        // A closed line (封) still updates both odds, but the row keeps the previous line, 1.
        waitFor { asia() == listOf("0.85", "1", "0.97") }
    }

    @Test
    fun theOddsDetailShowsACompanysHistoryAndSwitchesCompany() {
        val companies = arrayListOf(1L to "澳门", 2L to "皇冠", 3L to "立博").map { (id, name) -> BallOddSData().apply { company_id = id; company_name = name } }
        // the extras of "/ball/oddsDetails" as the odds tab puts them: european odds (index 2) of 皇冠
        val intent = Intent(RuntimeEnvironment.getApplication(), OddsDetailsActivity::class.java).putExtra("tournamentId", 1001L)
            .putExtra("type", 1).putExtra("id", 2L).putExtra("index", 2).putParcelableArrayListExtra("company", ArrayList(companies))
        val activity = Robolectric.buildActivity(OddsDetailsActivity::class.java, intent).setup().get()
        assertEquals("欧指变化", activity.findViewById<TextView>(R.id.tvTitle).text)
        val history = activity.findViewById<RecyclerView>(R.id.recyclerOdds)
        // The second company's history has two entries.
        waitFor { history.adapter!!.itemCount == 2 }
        // newest first: home win, line, away win
        assertEquals(listOf("1.90", "3.25", "4.00"), history.rows()[0].let { r -> listOf(R.id.tvHomeWin, R.id.tvOdds, R.id.tvAwayWin).map { r.text(it) } })
        // Picking the third company reloads the history, which then has one entry whose middle
        // value is 3.40.
        activity.findViewById<RecyclerView>(R.id.recyclerCompany).rows()[2].performClick()
        waitFor { history.adapter!!.itemCount == 1 }
        assertEquals("3.40", history.rows()[0].text(R.id.tvOdds))
    }
}
