/*
 * Non-cancelable privacy consent dialog. Agreeing saves privacy_status as true, forwards the click
 * and closes. Refusing only forwards the click, so the caller decides what follows. The assist
 * text gets two colored clickable ranges, each of which opens the web route with its own url and
 * title.
 */
package org.pelribex.livePlay.dialog

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.util.Linkify
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.dradalix.baselibrary.dialog.BaseDialog
import com.dradalix.baselibrary.utils.SPUtils
import org.pelribex.livePlay.R

class DialogPrivacy(context: Context) : BaseDialog(context) {

    override val layoutId: Int
        get() = R.layout.dialog_privacy

    override fun initView() {
        setCancelable(false)
        findViewById<TextView>(R.id.tvAgree).setOnClickListener {
            SPUtils.setBoolean(context, "privacy_status", true)
            onClickListener?.onClick(it)
            dismiss()
        }
        // Does not dismiss: with cancel disabled, the dialog stays open until the caller acts or
        // the user agrees.
        findViewById<TextView>(R.id.tvDenial).setOnClickListener {
            onClickListener?.onClick(it)
        }
        val spannableString = SpannableStringBuilder()
        val textView = findViewById<TextView>(R.id.tvAssist)
        // Copies the layout's text so spans can be attached to it. The offsets below need that
        // text to be at least 27 characters long, because setSpan throws when an end lies past the
        // length.
        spannableString.append(textView.text)
        val service = object : ClickableSpan() {
            override fun onClick(widget: View) {
                ARouter.getInstance()
                    .build("/other/web")
                    .withString("url", "https://m.sportsapp.example/protocol")
                    .withString("title", "用户服务条款")
                    .navigation()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Removes the underline that ClickableSpan draws by default.
                ds.isUnderlineText = false
            }
        }
        val ns1 = ForegroundColorSpan(Color.parseColor("#FFF28D"))
        // The end index is exclusive, so characters 14 through 19, six in all, form the first
        // link; the second covers 21 through 26.
        spannableString.setSpan(service, 14, 20, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        spannableString.setSpan(ns1, 14, 20, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

        val ns2 = ForegroundColorSpan(Color.parseColor("#FFF28D"))
        val privacy = object : ClickableSpan() {
            override fun onClick(widget: View) {
                ARouter.getInstance()
                    .build("/other/web")
                    .withString("url", "https://m.sportsapp.example/privacy")
                    .withString("title", "隐私政策")
                    .navigation()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }
        spannableString.setSpan(privacy, 21, 27, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        spannableString.setSpan(ns2, 21, 27, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        findViewById<TextView>(R.id.tvAssist).text = spannableString
        findViewById<TextView>(R.id.tvAssist).autoLinkMask = Linkify.WEB_URLS
        // LinkMovementMethod routes taps to the ClickableSpans; without it the ranges would be
        // colored but not clickable. The transparent highlight hides the background that would
        // otherwise appear on press.
        findViewById<TextView>(R.id.tvAssist).movementMethod = LinkMovementMethod.getInstance()
        findViewById<TextView>(R.id.tvAssist).highlightColor = Color.TRANSPARENT
        fillWidth()
    }
}
