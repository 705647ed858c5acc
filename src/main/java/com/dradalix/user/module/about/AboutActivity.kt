/*
 * Shows the about screen with the app name and version, and lets the user check for updates. A tap
 * shows progress and asks AboutPresenter for version data. The answer either opens a DialogUpdate
 * whose click starts a download or shows a toast. Download progress comes back as DownloadSuccess
 * events on EventBus and feeds the open dialog.
 */
package com.dradalix.user.module.about

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.dradalix.baselibrary.base.BaseMvpAct
import com.dradalix.baselibrary.event.DownloadSuccess
import com.dradalix.baselibrary.utils.AppTools
import com.dradalix.baselibrary.utils.down
import com.dradalix.baselibrary.widget.TransLayout
import com.dradalix.user.R
import com.dradalix.user.dialog.DialogUpdate
import com.dradalix.user.entity.VersionData
import com.dradalix.user.injection.component.DaggerAboutComponent
import com.dradalix.user.module.about.presenter.AboutPresenter
import com.dradalix.user.module.about.view.AboutView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 关于页面
 */
class AboutActivity : BaseMvpAct<AboutPresenter>(), AboutView {
    /**
     * Kept so that updateDown can push download progress into it. It stays null until an update is
     * offered.
     */
    private var dialog: DialogUpdate? = null
    override fun inject() {
        DaggerAboutComponent.builder().activityComponent(actComponent).build().inject(this)
        // The presenter is filled in by the injection on the line above, so setView must come
        // after it.
        presenter.setView(this)
    }

    override fun getLayoutId(): Int = R.layout.activity_about

    override fun initView() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
    }

    override fun initData() {
        // This pairs with unregister in onDestroy. Without it, updateDown never receives download
        // events.
        EventBus.getDefault().register(this)
        findViewById<TextView>(R.id.tvInfo).text =
            resources.getString(R.string.app_name) + " v" + AppTools.getVersion(this)
    }

    override fun initEvent() {
        findViewById<TextView>(R.id.tvCheckVersion).setOnClickListener {
            findViewById<TransLayout>(R.id.transLayout).showProgress()
            presenter.getVersion()
        }
    }

    /**
     * @desc 程序更新数据
     */
    override fun versionData(data: VersionData) {
        findViewById<TransLayout>(R.id.transLayout).showContent()
        // Any value other than 1, including 0, is treated as already up to date.
        if (data.`is_update` == 1) {
            dialog = DialogUpdate(this).isForce(
                data.`force_update`,
                data.`update_info`,
                data.`version_num`
            ).setOnClickListener(View.OnClickListener {
                showToast("下载中...")
                // A null url means the click only shows the toast and starts no download.
                data.url?.let { url ->
                    down(url,applicationContext)
                }
            }) as DialogUpdate
            dialog?.show()
        } else {
            showToast("已是最新版本")
        }
    }

    override fun showError(any: Any) {
        // Hides the progress view so the screen does not stay in a loading state. No message is
        // shown.
        findViewById<TransLayout>(R.id.transLayout).showContent()
    }

    /**
     * @desc 更新程序投送的下载事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateDown(event: DownloadSuccess) {
        // Type 3 shows an error toast whether or not the dialog is open. Other types update the
        // dialog only while it is showing, so events that arrive after it closes are dropped.
        if (event.type == 3) {
            showToast("下载出错, 请重新下载")
        } else if (dialog != null && dialog!!.isShowing) {
            dialog!!.updateProgress(event.progress, event.path)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
