package com.dradalix.user.module.userInfo

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.text.TextUtils
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.dradalix.baselibrary.base.BaseMvpAct
import com.dradalix.baselibrary.utils.AppTools
import com.dradalix.baselibrary.utils.PreferenceTools
import com.dradalix.baselibrary.utils.isMarsh
import com.dradalix.baselibrary.widget.TransLayout
import com.dradalix.baselibrary.widget.ViewMoreGroupView
import com.dradalix.user.R
import com.dradalix.user.dialog.SelectPictureDialog
import com.dradalix.user.injection.component.DaggerUserInfoComponent
import com.dradalix.user.module.userInfo.presenter.UserInfoPresenter
import com.dradalix.user.module.userInfo.view.UserInfoView
import com.dradalix.user.protocol.LoginBean

import java.io.File

/**
 * Profile screen: shows the cached user's avatar, nickname, signature and phone, and lets the user
 * change the avatar, nickname or signature. A new avatar comes from the camera or the gallery,
 * goes through the crop screen, and its cropped path is passed to presenter.getToken. Text edits
 * go to the editInfo screen and come back through onActivityResult to presenter.update. Request
 * codes from UserInfoActivityKt tell the results apart, and cameraPath links openCamera to the
 * camera result and to the cleanup in finish.
 */
class UserInfoActivity : BaseMvpAct<UserInfoPresenter>(), UserInfoView {

    /**
     * Loaded from preferences in initData. The edits below change only this in-memory copy.
     */
    private var userInfo: LoginBean? = null

    /**
     * Absolute path of the file handed to the camera. At most one is kept, because openCamera and
     * finish delete it.
     */
    private var cameraPath: String? = null

    override fun inject() {
        DaggerUserInfoComponent.builder()
                .activityComponent(actComponent)
                .build()
                .inject(this)
        // Needs the inject call above to have set presenter first.
        presenter.setView(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_user_info
    }

    override fun initView() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
    }

    override fun initData() {
        userInfo = PreferenceTools.getObj(this, "userInfo", LoginBean::class.java)
        // Skipped when nothing is stored. Any exception while binding is swallowed, which leaves
        // the later rows unfilled.
        userInfo?.run {
            try {
                Glide.with(this@UserInfoActivity)
                        .load(userInfo!!.face)
                        .into(findViewById<ImageView>(R.id.ivAvatar))

                findViewById<ViewMoreGroupView>(R.id.viewNickname).setMsgCount(userInfo!!.username)
                findViewById<ViewMoreGroupView>(R.id.viewSign).setMsgCount(userInfo!!.enounce)
                findViewById<ViewMoreGroupView>(R.id.viewPhone).setMsgCount(userInfo!!.mobile)
            } catch (e: Exception) {
            }
        }
    }

    override fun initEvent() {
        findViewById<RelativeLayout>(R.id.relativeAvatar).setOnClickListener {
            SelectPictureDialog(this).setOnClickListener {
                when(it.id) {
                    R.id.tvCamera -> {
                        // Camera permission is checked only when isMarsh() is true. If it is not
                        // yet granted, a request is made with PERMISSION_CAMERA instead of opening
                        // the camera.
                        if (isMarsh()) {
                            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                                    != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions(
                                        this, arrayOf(Manifest.permission.CAMERA), PERMISSION_CAMERA
                                )
                            } else {
                                openCamera()
                            }
                        } else {
                            openCamera()
                        }
                    }
                    R.id.tvPhoto -> AppTools.openGallery(this, REQUEST_GALLERY)
                }
            }.show()
        }

        // type 0 marks the nickname edit. The same type comes back in the result and picks which
        // row to update.
        findViewById<ViewMoreGroupView>(R.id.viewNickname).setOnClickListener {
            ARouter.getInstance()
                    .build("/login/editInfo")
                    .withInt("type", 0)
                    .withString("content", userInfo?.username)
                    .navigation(this, REQUEST_INFO)
        }
        findViewById<ViewMoreGroupView>(R.id.viewSign).setOnClickListener {
            ARouter.getInstance()
                    .build("/login/editInfo")
                    .withInt("type", 1)
                    .withString("content", userInfo?.enounce)
                    .navigation(this, REQUEST_INFO)
        }
    }

    /**
     * Deletes the previous capture file, if any, before creating a new one, so repeated captures
     * leave at most one file.
     */
    fun openCamera() {
        cameraPath?.run {
            try {
                File(cameraPath).delete()
            } catch (e: Exception) { }
            cameraPath = null
        }
        val file = AppTools.createFile(this)
        // Stored before launching because the REQUEST_CAMERA branch never reads the result intent
        // and takes the path from here.
        cameraPath = file.absolutePath
        AppTools.openCamera(this, REQUEST_CAMERA, file)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results are ignored for every request code.
        if (resultCode == Activity.RESULT_OK) {
            when(requestCode) {
                REQUEST_GALLERY -> {
                    // The picked content Uri goes straight to the crop screen.
                    data?.run {
                        ARouter.getInstance()
                                .build("/login/crop")
                                .withParcelable("uri", getData())
                                .navigation(this@UserInfoActivity, REQUEST_CROP)
                    }
                }
                REQUEST_CAMERA -> {
                    ARouter.getInstance()
                            .build("/login/crop")
                            .withString("path", cameraPath)
                            .navigation(this,  REQUEST_CROP)
                }
                REQUEST_CROP -> {
                    data?.run {
                        // The avatar is loaded from this path even when it is empty, but only a
                        // non-empty path is passed to getToken.
                        val path = getStringExtra("result")
                        Glide.with(this@UserInfoActivity)
                                .load(path)
                                .into(findViewById<ImageView>(R.id.ivAvatar))
                        if (!TextUtils.isEmpty(path)) {
                            presenter.getToken(path!!)
                        }
                    }
                }
                REQUEST_INFO -> {
                    data?.run {
                        // A missing type defaults to 0, so such a result counts as a nickname
                        // edit.
                        if (getIntExtra("type", 0) == 0) {
                            val content = getStringExtra("content")
                            findViewById<ViewMoreGroupView>(R.id.viewNickname).setMsgCount(content)
                            userInfo?.username = content
                            presenter.update(name = content)
                        } else {
                            val content = getStringExtra("content")
                            findViewById<ViewMoreGroupView>(R.id.viewSign).setMsgCount(content)
                            userInfo?.enounce = content
                            presenter.update(sign = content)
                        }
                    }
                }
            }
        }
    }

    override fun showProgress() {
        findViewById<TransLayout>(R.id.transLayout).showProgress()
    }

    override fun showContent(any: Any?) {
        findViewById<TransLayout>(R.id.transLayout).showContent()
    }

    /**
     * Errors go back to the content view, the same as showContent.
     */
    override fun showError(any: Any?) {
        findViewById<TransLayout>(R.id.transLayout).showContent()
    }

    override fun finish() {
        super.finish()
        // The camera file is removed when the screen is left, and a failed delete is ignored.
        cameraPath?.run {
            try {
                File(cameraPath).delete()
            } catch (e: Exception) { }
        }
    }
}
