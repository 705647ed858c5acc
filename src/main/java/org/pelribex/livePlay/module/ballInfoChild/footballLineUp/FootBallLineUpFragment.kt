/*
 * Shows a football match line-up as one list of title rows and paired player rows. initData builds
 * the adapter over the shared mData list and asks the presenter for the line-up of the
 * tournamentId argument. The presenter answers through showLineUp, which flattens starters and
 * substitutes into mData and then notifies the adapter. Each player row holds the home player in
 * its own fields and the away player at the same index in mun_away and player_name_away. When
 * neither side has players, the list is emptied and the empty state is shown.
 */
package org.pelribex.livePlay.module.ballInfoChild.footballLineUp

import android.graphics.Color
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dradalix.baselibrary.base.BaseMvpFrag
import com.dradalix.baselibrary.widget.TransLayout
import org.pelribex.livePlay.R
import org.pelribex.livePlay.core.adapter.BaseAdapterHelper
import org.pelribex.livePlay.core.adapter.BaseDecorationAdapter
import org.pelribex.livePlay.entity.FootLineUpBean
import org.pelribex.livePlay.entity.FootLineUpData
import org.pelribex.livePlay.injection.component.ballInfo.DaggerFootLineUpComponent
import org.pelribex.livePlay.module.ballInfoChild.footballLineUp.presenter.FootLineUpPresenter
import org.pelribex.livePlay.module.ballInfoChild.footballLineUp.view.FootLineUpView
import kotlin.math.max

class FootBallLineUpFragment : BaseMvpFrag<FootLineUpPresenter>(), FootLineUpView {
   /**
    * The adapter holds this list by reference, so showLineUp fills it in place and then calls
    * notifyDataSetChanged.
    */
   private  val mData by lazy {
        arrayListOf<FootLineUpBean>()
    }

    /**
     * Set in initData; showLineUp uses it, so reaching it before initData runs throws because it
     * is lateinit.
     */
    private lateinit var adapter: BaseDecorationAdapter<FootLineUpBean>

    override fun getLayoutId(): Int = R.layout.frag_foot_line_up

    override fun initView() {
        mView!!.findViewById<RecyclerView>(R.id.recyclerBall).layoutManager =
            LinearLayoutManager(
                activity
            )

    }

    override fun initData() {
        adapter =
            object : BaseDecorationAdapter<FootLineUpBean>(
                activity,
                R.layout.item_foot_ling_up_title,
                R.layout.item_foot_line_up_content,
                mData
            ) {

                override fun convert(holder: BaseAdapterHelper?, item: FootLineUpBean?) {
                    // Title rows show both teams' names and logos, loaded with Glide, and one of
                    // two labels picked by isBackUp for the starting or substitute section.
                    if (item!!.isTitle) {
                        holder!!.getTextView(R.id.tvTitle).text =
                            if (item.isBackUp) "\u66ff\u8865" else "\u9996\u53d1"
                        holder.getImageView(R.id.ivHomeHead).let {
                            Glide.with(activity!!).load(item.home_avatar).into(it)
                        }
                        holder.getTextView(R.id.tvHomeName).text = item.home_name
                        holder.getImageView(R.id.ivAwayHead).let {
                            Glide.with(activity!!).load(item.away_avatar).into(it)
                        }
                        holder.getTextView(R.id.tvAwayName).text = item.away_name

                    } else {
                        when{
                            // A row with no home name blanks both home columns, which happens on
                            // rows built from an away player past the end of the home list.
                            TextUtils.isEmpty(item.player_name_zh) -> {
                                holder!!.getTextView(R.id.tvHomePlayer).text = ""
                                holder.getTextView(R.id.tvHomeNum).text = ""
                            }

                            else -> {
                                holder!!.getTextView(R.id.tvHomePlayer).text = item.player_name_zh
                                holder.getTextView(R.id.tvHomeNum).text = item.num.toString()
                            }
                        }

                        when{
                            // The away columns likewise stay blank when the home list is longer
                            // and there is no away player at that index.
                            TextUtils.isEmpty(item.player_name_away) ->  {
                                holder.getTextView(R.id.tvAwayPlayer).text = ""
                                holder.getTextView(R.id.tvAwayNum).text = ""
                            }

                            else -> {
                                holder.getTextView(R.id.tvAwayPlayer).text = item.player_name_away
                                holder.getTextView(R.id.tvAwayNum).text = item.mun_away.toString()

                            }
                        }

                        // Rows alternate by their index within the section: 0, 2 and 4 are light
                        // grey, 1, 3 and 5 are white, and the count restarts at 0 under the
                        // substitute title.
                        holder.itemView.setBackgroundColor(
                           if( item.position % 2 ==0 ) Color.parseColor("#F4F5FA") else Color.WHITE
                        )
                    }

                }

            }
        mView!!.findViewById<RecyclerView>(R.id.recyclerBall).adapter = adapter
        // Nothing is requested without arguments, and a missing tournamentId key reads as 0.
        arguments?.let {
            val id = it.getLong("tournamentId")
            presenter.getLineUp(id)

        }
    }


    override fun showLineUp(data: FootLineUpData?) {
        data?.let {
            // The starting section opens with a title row carrying both teams' names and logos.
            var temp = FootLineUpBean()
            temp.home_name = it.home_name_zh
            temp.home_avatar = it.home_logo
            temp.away_avatar = it.away_logo
            temp.away_name = it.away_name_zh
            temp.isTitle = true
            mData.add(temp)
            // Rows run to the longer of the two lists, and a null list counts as empty; with 11
            // home and 12 away starters there are 12 rows.
            val maxSize = max(it.home_starting?.size ?: 0, it.away_starting?.size ?: 0)
            (0 until maxSize).forEach { position ->
                    if( ( it.home_starting?.size?:0) >position){
                        it.home_starting?.get(position)?.let { home ->
                            home.position = position
                            if( ( it.away_starting?.size?:0) >position) {
                                home.mun_away = it.away_starting?.get(position)?.num?:0
                                home.player_name_away = it.away_starting?.get(position)?.player_name_zh
                            }
                            mData.add(home)
                            return@let
                        }
                    }else{
                        // Past the end of the home list, the away bean itself becomes the row: its
                        // own number and name move to the away fields and its home fields are
                        // cleared, so row 11 shows only the away side.
                        it.away_starting?.get(position)?.let { away ->
                            away.position = position
                            away.mun_away = it.away_starting?.get(position)?.num?:0
                            away.player_name_away = it.away_starting?.get(position)?.player_name_zh
                            away.num = 0
                            away.player_name_zh = null
                            if( ( it.home_starting?.size?:0) >position) {
                                away.num = it.home_starting?.get(position)?.num?:0
                                away.player_name_zh =  it.home_starting?.get(position)?.player_name_zh
                            }
                            mData.add(away)
                            return@let
                        }
                    }
            }
            // A second title, flagged isBackUp, opens the substitute section, which the same
            // pairing fills from home_backup and away_backup.
            temp = FootLineUpBean()
            temp.home_name = it.home_name_zh
            temp.home_avatar = it.home_logo
            temp.away_avatar = it.away_logo
            temp.away_name = it.away_name_zh
            temp.isTitle = true
            temp.isBackUp = true
            mData.add(temp)
            val maxBack = max(it.home_backup?.size ?: 0,
                it.away_backup?.size ?: 0)

            (0 until maxBack).forEach { position ->
                if( ( it.home_backup?.size?:0) >position){
                    it.home_backup?.get(position)?.let { home ->
                        home.position = position
                        if( ( it.away_backup?.size?:0) >position) {
                            home.mun_away = it.away_backup?.get(position)?.num?:0
                            home.player_name_away = it.away_backup?.get(position)?.player_name_zh
                        }
                        mData.add(home)
                        return@let
                    }
                }else{
                    it.away_backup?.get(position)?.let { away ->
                        away.position = position
                        away.mun_away = it.away_backup?.get(position)?.num?:0
                        away.player_name_away = it.away_backup?.get(position)?.player_name_zh
                        away.num = 0
                        away.player_name_zh = null
                        if( ( it.home_backup?.size?:0) >position) {
                            away.num = it.home_backup?.get(position)?.num?:0
                            away.player_name_zh =  it.home_backup?.get(position)?.player_name_zh
                        }
                        mData.add(away)
                        return@let
                    }
                }
            }
           // Starting from an empty list, exactly two entries means only the two titles were added
           // and neither side had players, so the list is emptied.
           if(mData.size == 2){
               mData.clear()
           }
            adapter.notifyDataSetChanged()
        }
        // Also reached when data is null, so a null answer on an empty list shows the empty state.
        if( mData.isEmpty()){
            mView!!.findViewById<TransLayout>(R.id.transLayout).showEmpty()
        }
    }

    /**
     * Injects this fragment through a component built on the activity component, then hands it to
     * the presenter as the view that receives showLineUp.
     */
    override fun injection() {
        DaggerFootLineUpComponent.builder()
            .activityComponent(activityComponent)
            .build().inject(this)
        presenter.setView(this)
    }


    override fun initEvent() {

    }

}
