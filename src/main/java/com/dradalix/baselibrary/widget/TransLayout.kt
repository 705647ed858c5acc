/*
 * A ConstraintLayout that lays three inflated state screens (empty, offline, progress) over its
 * own XML children and shows at most one at a time. Attributes supply the three layout ids and an
 * initial state index; onFinishInflate inflates and adds the three views after the XML children,
 * so they draw on top, then applies the initial state. The show methods switch state later;
 * Content hides all three and leaves the children visible. Calling any show method before
 * inflation finishes reaches uninitialized lateinit views and throws.
 */
package com.dradalix.baselibrary.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.dradalix.baselibrary.R

/**
 * Describe : 切换界面容器
 */
class TransLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private var progressId: Int = 0
    private var offLineId: Int = 0
    private var emptyId: Int = 0
    private var defaultState: Int = 0
    private lateinit var progressView: View
    private lateinit var emptyView: View
    private lateinit var offlineView: View
    private var current = ViewState.Content

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.TransLayout)
        emptyId = array.getResourceId(com.dradalix.baselibrary.R.styleable.TransLayout_emptyLayout, 0)
        offLineId = array.getResourceId(com.dradalix.baselibrary.R.styleable.TransLayout_offlineLayout, 0)
        progressId = array.getResourceId(com.dradalix.baselibrary.R.styleable.TransLayout_progressLayout, 0)
        defaultState =
            array.getInt(com.dradalix.baselibrary.R.styleable.TransLayout_defaultContent, defaultState)
        array.recycle()
        // The index maps by declaration order: 0 Content, 1 Progress, 2 Offline, 3 Empty; any
        // other value throws an index exception.
        current = ViewState.Content.valueToState(defaultState)
    }

    /**
     * inflate出来view后
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        setUpView()
    }


    /**
     * 設置view的狀態
     */
    private fun setViewState(state: ViewState) {
        current = state
        // Each of the three overlays is either VISIBLE or GONE, so with Content none of them take
        // space or draw.
        progressView.visibility = if (current === ViewState.Progress) View.VISIBLE else View.GONE
        offlineView.visibility = if (current === ViewState.Offline) View.VISIBLE else View.GONE
        emptyView.visibility = if (current === ViewState.Empty) View.VISIBLE else View.GONE
    }


    /**
     * 添加view，初次進來
     */
    private fun setUpView() {
        // All three layout attributes must be set; a missing one leaves id 0, which inflate cannot
        // resolve. A null root drops the inflated root's own layout params, so MATCH_PARENT params
        // are supplied when adding.
        emptyView = LayoutInflater.from(context).inflate(emptyId, null, false)
        offlineView = LayoutInflater.from(context).inflate(offLineId, null, false)
        progressView = LayoutInflater.from(context).inflate(progressId, null, false)
        addView(emptyView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(offlineView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(progressView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        setViewState(current)
    }


    fun showContent() {
        setViewState(ViewState.Content)
    }

    fun showOffline() {
        setViewState(ViewState.Offline)
    }

    fun showEmpty() {
        setViewState(ViewState.Empty)
    }

    fun showProgress() {
        setViewState(ViewState.Progress)
    }

    enum class ViewState constructor(var mValue: Int) {
        Content(0), Progress(1), Offline(2), Empty(3);

        /**
         * Looks up by position in values(), not by mValue; the two agree because the values 0 to 3
         * follow declaration order.
         */
        fun valueToState(value: Int): ViewState {
            return values()[value]
        }

        val value: Int
            get() = mValue


    }
}
