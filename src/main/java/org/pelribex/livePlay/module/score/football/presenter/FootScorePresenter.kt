/*
 * Loads the football match list and parses each match. It hands the list to SignFootBallData, and
 * the view then gets the part for the selected index held in current. Follow toggles go to the
 * server. On success they update the entity, the shared data and the view's follow count.
 */
package org.pelribex.livePlay.module.score.football.presenter

import android.widget.Toast
import com.dradalix.baselibrary.extention.execute
import com.dradalix.baselibrary.mvp.BasePresenter
import com.dradalix.baselibrary.net.NetError
import com.dradalix.baselibrary.net.procotol.BaseResp
import com.dradalix.baselibrary.rx.BaseObserver
import javax.inject.Inject
import org.pelribex.livePlay.database.sqlite.DataBase
import org.pelribex.livePlay.entity.BallEntity
import org.pelribex.livePlay.module.score.football.model.FootScoreModel
import org.pelribex.livePlay.module.score.football.procotol.SignFootBallData
import org.pelribex.livePlay.module.score.football.view.FootScoreView
import org.pelribex.livePlay.procotol.AttentionRequest

class FootScorePresenter  @Inject constructor(): BasePresenter<FootScoreView>() {

   @Inject
   lateinit var footModel: FootScoreModel
   /**
    * Index of the list being shown. getData sets it, and after a load only index 0 is written to
    * the database.
    */
   private var  current=0
   fun getFootList(){
      // The signed path gets &type=1 appended. Parsing runs only for code 200, and an exception
      // stops parsing of the remaining matches without failing the stream.
      footModel.getFootList(calcSign("app/v2/score/match/list")+"&type=1").map {
         if (it.code == 200){
            try {
               for (ball in it.data){
                  ball.parse()
               }
            }catch (e:Exception){

            }
         }
         it
      }.execute(object : BaseObserver<BaseResp<List<BallEntity>>>(){
         override fun onNext(t: BaseResp<List<BallEntity>>) {
            // The list is shown only when attachData calls back, using whatever current index is
            // set at that moment.
            SignFootBallData.instances.attachData(t.data){
               val showData = SignFootBallData.instances.getShowData(current)
               view.showList(showData)
               // For index 0, stored rows of type 1 are replaced by the shown list, and then the
               // follow count is refreshed.
               if (current==0){
                  DataBase.getInstances(context.applicationContext).ballDao.deleteType(1)
                  DataBase.getInstances(context.applicationContext).ballDao.insertBalls(*showData.toTypedArray())
                  view.attentionNum(SignFootBallData.instances.attentionNum)
               }
            }

         }

         override fun onError(e: Throwable) {
            view.showError(NetError.parseError(e))
         }

      }, provider)


   }

   fun attention( bean: BallEntity) {

      // Sends the opposite of the current follow state: is_follow 1 sends "0", and any other value
      // sends "1".
      footModel.attention(calcSign("app/v2/score/follow/match"),AttentionRequest(bean.tournament_id.toString(),if (bean.is_follow==1) "0" else "1")).execute(object : BaseObserver<BaseResp<Any>>(){
         override fun onNext(t: BaseResp<Any>) {
           if(t.code==200){
              // The local state is flipped only after the server returns 200, so it matches the
              // value that was sent.
              bean.is_follow = if (bean.is_follow==1) 0 else 1
              //刷新数据
              SignFootBallData.instances.attentionChangeStatus(bean.tournament_id,bean.is_follow)
              view.attention(bean)
              view.attentionNum(SignFootBallData.instances.attentionNum)
           }else{
              // A non-200 reply leaves the entity unchanged and shows the server's message as a
              // toast.
              view.showContent("")
              Toast.makeText(context,t.msg,Toast.LENGTH_SHORT).show()
           }
         }

         override fun onError(e: Throwable) {
            view.showError("")

         }

      },provider)

   }




   /**
    * Switches to another index using the data already held, with no network call.
    */
   fun getData(current: Int) {
      this.current=current
      val showData = SignFootBallData.instances.getShowData(current)
      view.showList(showData)
   }

}
