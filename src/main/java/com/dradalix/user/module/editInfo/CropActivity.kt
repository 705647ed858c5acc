/*
 * Shows a picture and saves what cropView currently draws as a JPEG for the calling screen. The
 * picture comes either from a file path, decoded and rotated by the degree AppTools reports, or
 * from a Uri loaded through Glide, and is placed in touchImg. On commit, cropView is drawn into a
 * new bitmap on a coroutine and written to the cache crop folder. The activity then finishes with
 * either an OK result carrying the file path or a cancelled result.
 */
package com.dradalix.user.module.editInfo

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.net.Uri
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.dradalix.baselibrary.base.BaseSuperAct
import com.dradalix.baselibrary.utils.AppTools
import com.dradalix.user.R
import java.io.File
import java.io.FileOutputStream
import kotlinx.android.synthetic.main.activity_crop.*
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class CropActivity : BaseSuperAct() {

    override fun getLayoutId(): Int {
        return R.layout.activity_crop
    }

    override fun initView() {

    }

    override fun initData() {
        // When both extras are present, the file path wins and the Uri is ignored.
        val path = intent.getStringExtra("path")
        val uri = intent.getParcelableExtra<Uri>("uri")
        if (path != null) {
            val readPictureDegree = AppTools.readPictureDegree(path)

            // If the file cannot be decoded, decodeFile gives null and touchImg is left without an
            // image.
            BitmapFactory.decodeFile(path)?.let {
                touchImg.setImageBitmap(
                    rotationBit(
                        readPictureDegree,
                        it
                    )
                )
            }
        } else {

            // preload gives Glide no view to draw into, so the listener below is the only place
            // the loaded bitmap reaches touchImg.
            Glide.with(this)
                .asBitmap()
                .load(uri)
                .apply(
                    RequestOptions()
                        .placeholder(R.drawable.shape_round_r_5_white)
                )
                .addListener(object : RequestListener<Bitmap> {
                    override fun onResourceReady(
                        resource: Bitmap?,
                        model: Any?,
                        target: Target<Bitmap?>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        touchImg.setImageBitmap(Bitmap.createBitmap(resource!!))
                        // Returning false lets Glide carry on with its normal handling after the
                        // image is set.
                        return false
                    }

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Bitmap?>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // A failed load is ignored, so touchImg stays empty and commit still saves
                        // whatever cropView draws.
                        return false
                    }
                })
                .preload()
        }

    }

    /**
     * Rotates the whole bitmap about its origin, and createBitmap recomputes the bounds; for
     * example, 90 degrees turns a 400x300 image into 300x400.
     */
    private fun rotationBit(rotation: Int, bitMap: Bitmap): Bitmap {
        //旋转的矩阵，postRotate
        val matrix = Matrix()
        matrix.postRotate(rotation.toFloat())
        //重新创建
        return Bitmap.createBitmap(bitMap, 0, 0, bitMap.width, bitMap.height, matrix, true)
    }

    override fun initEvent() {
        tvCancel.setOnClickListener {
            finish()
        }
        tvCommit.setOnClickListener {
            // The progress is not hidden again, because both outcomes of save finish the activity.
            transLayout.showProgress()
            save()
        }
    }

    private fun save() {
        GlobalScope.launch {
            // The output resolution equals cropView's current on-screen size in pixels, with 4
            // bytes per pixel in ARGB_8888.
            val bitmap = Bitmap.createBitmap(
                cropView.width, cropView.height,
                Bitmap.Config.ARGB_8888
            )
            var canvas = Canvas(bitmap)
            cropView.draw(canvas)
            val cropDir = File(cacheDir, "crop")
            if (!cropDir.exists()) {
                // mkdir creates one level only, which is enough because cacheDir already exists.
                cropDir.mkdir()
            }
            val file = File(cropDir, "${System.currentTimeMillis()}" + ".jpg")
            try {
                val ot = FileOutputStream(file)
                // Quality 70; compress returns false when nothing was encoded, and throwing sends
                // that case to the same cleanup as an IO error.
                val written = bitmap.compress(Bitmap.CompressFormat.JPEG, 70, ot)
                ot.close()
                if (!written) {
                    throw java.io.IOException("JPEG not written")
                }
            } catch (e: Exception) {
                // Removes the partial file so no broken JPEG stays in the cache, and the caller
                // gets a cancelled result with no data.
                file.delete()
                setResult(Activity.RESULT_CANCELED)
                finish()
                return@launch
            }
            runBlocking {
                // The caller reads the saved JPEG's absolute path from the "result" extra.
                setResult(Activity.RESULT_OK, Intent().putExtra("result", file.absolutePath))
                finish()
            }
        }
    }
}
