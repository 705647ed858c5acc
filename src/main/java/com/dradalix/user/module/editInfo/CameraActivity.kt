package com.dradalix.user.module.editInfo

import android.app.Activity
import android.content.Intent
import com.dradalix.baselibrary.base.BaseSuperAct
import com.dradalix.baselibrary.utils.AppTools
import com.dradalix.user.R
import com.dradalix.user.module.userInfo.REQUEST_CAMERA
import java.io.File

/**
 * 拍照 (route /set/camera): takes a picture with the camera into a new file and hands its path back as "result",
 * as CropActivity hands back its picture; a cancelled shot deletes the file and finishes without a result.
 */
class CameraActivity : BaseSuperAct() {
    private lateinit var file: File

    override fun getLayoutId(): Int {
        return R.layout.activity_camera
    }

    override fun initView() {
    }

    override fun initData() {
        file = AppTools.createFile(this)
        AppTools.openCamera(this, REQUEST_CAMERA, file)
    }

    override fun initEvent() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CAMERA) {
            if (resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK, Intent().putExtra("result", file.absolutePath))
            } else {
                file.delete()
            }
            finish()
        }
    }
}
