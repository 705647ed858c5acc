/*
 * Shows one news item in a web view. initData reads the "id" extra and asks the presenter to fetch
 * that item. The presenter then calls details(), which loads the bean's detail string as a URL.
 * inject must run before initData, because it builds the presenter and attaches this screen as its
 * view.
 */
package org.pelribex.livePlay.module.webDetails

import androidx.appcompat.widget.Toolbar

import com.dradalix.baselibrary.base.BaseMvpAct

import org.pelribex.livePlay.R
import org.pelribex.livePlay.entity.NewsBean
import org.pelribex.livePlay.injection.component.DaggerWebDetailsComponent
import org.pelribex.livePlay.module.webDetails.presenter.WebDetailsPresenter
import org.pelribex.livePlay.module.webDetails.view.WebDetailsView
import org.pelribex.livePlay.widget.X5WebView

class WebDetailsActivity : BaseMvpAct<WebDetailsPresenter>(),WebDetailsView {

    override fun inject() {
        DaggerWebDetailsComponent.builder().activityComponent(actComponent).build().inject(this)
        presenter.setView(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_web_details
    }

    override fun initView() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
    }

    override fun initEvent() {
    }

    override fun initData() {
        // When the intent carries no "id" extra, the default of 0 is still sent to the presenter.
        val id = intent.getIntExtra("id",0)
        presenter.getDetails(id)
    }

    override fun details(bean: NewsBean?) {
        // A null bean loads nothing, so the web view stays blank.
        bean?.apply {
            findViewById<X5WebView>(R.id.webView).loadUrl(detail)
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        findViewById<X5WebView>(R.id.webView).destroy()
    }
}
