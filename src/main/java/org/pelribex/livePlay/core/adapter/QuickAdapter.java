/*
 * Fixes BaseQuickAdapter's holder type to BaseAdapterHelper, so subclasses supply only the item
 * type. The four constructors pass the context, layout id, data and optional header and footer
 * views straight to the base class. The attach and detach callbacks only defer to it.
 */
package org.pelribex.livePlay.core.adapter;

import android.content.Context;
import android.view.View;

import java.util.List;

public abstract class QuickAdapter<T> extends BaseQuickAdapter<T, BaseAdapterHelper> {
    public QuickAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    public QuickAdapter(Context context, int layoutResId, List<T> data) {
        super(context, layoutResId, data);
    }

    public QuickAdapter(Context context, int layoutResId, List<T> data, View headerView) {
        super(context, layoutResId, data, headerView);
    }

    public QuickAdapter(Context context, int layoutResId, List<T> data, View headerView, View footerView) {
        super(context, layoutResId, data, headerView, footerView);
    }

    @Override
    public void onViewDetachedFromWindow(BaseAdapterHelper holder) {
        super.onViewDetachedFromWindow(holder);

    }

    @Override
    public void onViewAttachedToWindow(BaseAdapterHelper holder) {
        super.onViewAttachedToWindow(holder);

    }

    /**
     * These three methods do nothing here, and subclasses may override them.
     */
    public void emptyList() {
    }

    public void notifyBean() {
    }

    public void updateItem(T item) {
    }
}
