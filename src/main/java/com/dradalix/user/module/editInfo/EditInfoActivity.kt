/*
 * Edits one text value, either a nickname or a personal signature, and returns it to the caller.
 * initData reads the "content" and "type" extras and sets the title, hint, length limit and, for a
 * signature, a taller top-aligned field. On save, a nickname must not be blank. A confirmation
 * dialog then returns the type and the trimmed text with RESULT_OK.
 */
package com.dradalix.user.module.editInfo

import android.text.InputFilter
import android.text.TextUtils
import android.view.Gravity
import com.dradalix.baselibrary.base.BaseSuperAct
import com.dradalix.baselibrary.utils.AppTools
import com.dradalix.user.R
import com.dradalix.user.dialog.DialogNormal
import android.content.Intent
import android.view.View
import kotlinx.android.synthetic.main.activity_edit_text_info.*

class EditInfoActivity : BaseSuperAct() {
    // 0 means nickname and any other value means signature; it is set in initData and read when
    // saving.
    private var type = 0
    override fun getLayoutId(): Int {
        return R.layout.activity_edit_text_info
    }

    override fun initView() {
        setSupportActionBar(toolbar)
    }

    override fun initData() {
        val content = intent.getStringExtra("content")
        if (!TextUtils.isEmpty(content)) {
            etContent.setText(content)
            try {
                // Places the caret after the existing text; any failure here is swallowed and the
                // text stays as set.
                etContent.setSelection(content?.length?:0)
            } catch (e: Exception) {

            }
        }
         // The length filters are applied after setText, so incoming text longer than the limit is
         // not cut down; only later edits are limited.
         type = intent.getIntExtra("type", 0)
        if (type == 0) {
            tvTitle.text = "昵称"
            etContent.hint = "请输入昵称,最多14个字"
            etContent.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(14))
        } else {
            etContent.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(100))
            tvTitle.text = "个性签名"
            etContent.hint = "请输入个性签名,最多100个字"
            val layoutParams = etContent.layoutParams
            // Makes the signature field a 175dp tall box with its text starting at the top.
            layoutParams.height = AppTools.dp2px(this, 175F).toInt()
            etContent.layoutParams = layoutParams
            etContent.gravity = Gravity.TOP
            etContent.setPadding(AppTools.dp2px(this, 10F).toInt(), AppTools.dp2px(this, 15F).toInt(), AppTools.dp2px(this, 10F).toInt(), 0)

        }
    }

    override fun initEvent() {
        tvSave.setOnClickListener {
            // Only the nickname is checked for blankness, so a signature may be saved empty.
            if (type == 0) {
                val trim = etContent.text.toString().trim()
                if (TextUtils.isEmpty(trim)) {
                    showToast("昵称不能为空")
                    return@setOnClickListener
                }
            }
            DialogNormal(this)
                .setTitle("是否保存？")
                .setBtn("取消", "保存")
                .setOnClickListener(View.OnClickListener {

                    // type is sent back so one caller can tell which field changed; the content is
                    // trimmed, so whitespace-only input comes back as an empty string.
                    val put = Intent().putExtra("type", type)
                    setResult(RESULT_OK, put.putExtra("content", etContent.text.toString().trim()))
                    finish()

                })
                .show()
        }
    }

}
