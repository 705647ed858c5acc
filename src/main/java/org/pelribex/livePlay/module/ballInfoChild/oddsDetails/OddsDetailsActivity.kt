/*
 * Shows how one company's odds changed for a tournament, with a selectable list of companies above
 * a list of change rows. initData reads the intent extras, sets the title and column headers from
 * type and index, builds both adapters and requests the first data from the presenter.
 * showProgress is the one place that shows loading and fetches again, so pull-to-refresh and
 * company clicks both go through it with the current companyId. showList and showError both end
 * the loading and refreshing states.
 */
package org.pelribex.livePlay.module.ballInfoChild.oddsDetails

import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.dradalix.baselibrary.base.BaseMvpAct
import kotlinx.android.synthetic.main.activity_odds_details.*
import org.pelribex.livePlay.R
import org.pelribex.livePlay.core.adapter.BaseAdapterHelper
import org.pelribex.livePlay.core.adapter.QuickAdapter
import org.pelribex.livePlay.entity.BallOddSData
import org.pelribex.livePlay.injection.component.ballInfo.DaggerOddsDetailsComponent
import org.pelribex.livePlay.module.ballInfoChild.oddsDetails.presenter.OddsDetailsPresenter
import org.pelribex.livePlay.module.ballInfoChild.oddsDetails.view.OddsDetailsView

class OddsDetailsActivity : BaseMvpAct<OddsDetailsPresenter>(), OddsDetailsView {
    /**
     * Each adapter is built on the same list instance it displays, so changing these lists in
     * place and then calling notifyDataSetChanged updates the screen.
     */
    private val companyData by lazy { ArrayList<BallOddSData>() }
    private val mData by lazy { ArrayList<BallOddSData>() }
    private lateinit var adapterCompany: QuickAdapter<BallOddSData>
    private lateinit var adapter: QuickAdapter<BallOddSData>
    private var type = 1
    private var index = 1
    private var tournamentId = 0L
    private var companyId = 0L

    override fun getLayoutId() = R.layout.activity_odds_details

    override fun inject() {
        DaggerOddsDetailsComponent
                .builder()
                .activityComponent(actComponent)
                .build()
                .inject(this)
        // The presenter gets its view only after the Dagger inject call has set the presenter
        // field.
        presenter.setView(this)
    }

    override fun initView() {
        setSupportActionBar(toolbar)
        recyclerCompany.layoutManager = LinearLayoutManager(this)
        recyclerOdds.layoutManager = LinearLayoutManager(this)
    }

    override fun initData() {
        companyData.addAll(intent.getParcelableArrayListExtra("company") ?: arrayListOf())
        tournamentId = intent.getLongExtra("tournamentId", 0)
        companyId = intent.getLongExtra("id", 0)
        // Missing extras give 0, not the field defaults of 1, so with no index extra the title
        // falls to the else branch.
        type = intent.getIntExtra("type", 0)
        index = intent.getIntExtra("index", 0)
        tvTitle.text = when (index) {
            1 -> "让球变化"
            2 -> "欧指变化"
            else -> "大小变化"
        }
        // For type 2 the home and away headers are swapped, which matches the column swap in the
        // row adapter. The last branch runs for type 2 with an index other than 1 or 2, or for
        // index 3 with any type.
        if (type == 2 && index == 1) {
            tvHomeWin.text = "客胜"
            tvAwayWin.text = "主胜"
        } else if (type == 2 && index == 2) {
            tvHomeWin.text = "客胜"
            tvCap.text = ""
            tvAwayWin.text = "主胜"
        } else if (type == 2 || index == 3) {
            tvHomeWin.text = "大球"
            tvAwayWin.text = "小球"
        }
        adapterCompany = object : QuickAdapter<BallOddSData>(this@OddsDetailsActivity, R.layout.item_odds_title, companyData) {
            override fun convert(helper: BaseAdapterHelper, item: BallOddSData) {
                helper.getTextView(R.id.tvCompanyName).text = item.company_name
                // Highlighting is decided on each bind by comparing the item with companyId, so a
                // click only needs to change companyId and refresh this adapter.
                helper.getView(R.id.tvCompanyName).setBackgroundResource(if (item.company_id == companyId) R.drawable.shape_round_r_20_primary else 0)
                helper.getTextView(R.id.tvCompanyName).setTextColor(if (item.company_id == companyId) -0x1 else ContextCompat.getColor(this@OddsDetailsActivity, R.color.colorPrimary))
            }
        }
        recyclerCompany.adapter = adapterCompany
        adapter = object : QuickAdapter<BallOddSData>(this@OddsDetailsActivity, R.layout.item_odds_data, mData) {
            override fun convert(helper: BaseAdapterHelper, item: BallOddSData) {
                // Each "#" in change_time becomes a line break, and a null time leaves the cell
                // text null.
                helper.getTextView(R.id.tvTimes).text = item.change_time?.replace("#", "\n")
                if (type == 2) {
                    helper.getTextView(R.id.tvHomeWin).text = item.c
                    helper.getTextView(R.id.tvOdds).text = item.a
                    helper.getTextView(R.id.tvAwayWin).text = item.b
                } else {
                    helper.getTextView(R.id.tvHomeWin).text = item.b
                    helper.getTextView(R.id.tvOdds).text = item.a
                    helper.getTextView(R.id.tvAwayWin).text = item.c
                }
                // Rows alternate between white and grey by the parity of the item view's tag,
                // which must be an Int or the cast throws.
                helper.itemView.setBackgroundColor(if (helper.itemView.tag as Int % 2 == 0) Color.WHITE else Color.parseColor("#eeeeee"))
            }
        }
        recyclerOdds.adapter = adapter
        // The first load happens here without switching the layout to its progress state.
        presenter.getOddsDetails(tournamentId, companyId, type, index)
    }

    override fun initEvent() {
        springView.setOnRefreshListener { showProgress() }
        adapterCompany.setOnItemClickListener { _, position ->
            val company = companyData[position]
            // companyId is set before notifying and fetching, so the highlight and the request
            // both use the clicked company.
            companyId = company.company_id
            adapterCompany.notifyDataSetChanged()
            showProgress()
        }
    }

    override fun showProgress() {
        transLayout.showProgress()
        presenter.getOddsDetails(tournamentId, companyId, type, index)
    }

    /**
     * On error the previous rows stay as they were, and only the loading and refresh indicators
     * stop.
     */
    override fun showError(any: Any?) {
        transLayout.showContent()
        springView.isRefreshing = false
    }

    override fun showList(list: List<BallOddSData>?) {
        transLayout.showContent()
        springView.isRefreshing = false
        mData.clear()
        // A null list clears all rows and leaves the list empty.
        list?.let { mData.addAll(it) }
        adapter.notifyDataSetChanged()
    }
}
