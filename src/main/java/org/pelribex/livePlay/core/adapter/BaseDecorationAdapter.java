package org.pelribex.livePlay.core.adapter;

import android.content.Context;
import android.view.View;

import java.util.List;

import org.pelribex.livePlay.entity.BaseTitleData;

/**
 * A list of title rows (view type 1, titleLayout) and content rows (view type 0, itemLayout),
 * told apart by BaseTitleData.isTitle.
 */
public abstract class BaseDecorationAdapter<T extends BaseTitleData> extends BaseQuickAdapter<T, BaseAdapterHelper> {
    private final int titleLayout;

    public BaseDecorationAdapter(Context context, int titleLayout, int itemLayout, List<T> data) {
        this(context, titleLayout, itemLayout, data, null);
    }

    public BaseDecorationAdapter(Context context, int titleLayout, int itemLayout, List<T> data, View headerView) {
        super(context, itemLayout, data, headerView);
        this.titleLayout = titleLayout;
    }

    @Override
    protected int getDataViewType(T item) {
        return item.isTitle() ? 1 : 0;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return viewType == 1 ? titleLayout : layoutResId;
    }

    /** Title rows are not handed to the item listener. */
    @Override
    public void onBindViewHolder(BaseAdapterHelper holder, int position) {
        super.onBindViewHolder(holder, position);
        if (holder.getItemViewType() == 1) holder.itemView.setOnClickListener(null);
    }

    /** True for rows that take a whole line of a grid: header, titles, footer. */
    public boolean isHorzontal(int position) {
        return isHeader(position) || isFootView(position) || getItemViewType(position) == 1;
    }

    public interface OnItemClickListener extends BaseQuickAdapter.OnItemClickListener {
    }
}
