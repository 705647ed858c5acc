/*
 * Positions run in this order: header, data rows, footer, load-more row. getItemCount,
 * getItemViewType and isFootView all follow that order, and subclasses change only the data-row
 * type and its layout. The load-more row exists only while a loadMoreView is set and loadStatue is
 * READY or LOADING. Binding that row in READY switches to LOADING and posts onLoadMore, and only
 * setLoadStatue moves the state out of LOADING again. Header, footer and load-more views are
 * single instances, reused as holder views.
 */
package org.pelribex.livePlay.core.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a caller-owned list: an optional header and footer view, one row
 * layout bound by convert, an item click listener that gets the data position (also kept as
 * the row's tag), and a load-more row that asks for the next page when it comes into view.
 */
public abstract class BaseQuickAdapter<T, H extends BaseAdapterHelper> extends RecyclerView.Adapter<H> {
    /**
     * These must stay distinct from every type getDataViewType returns; here and in
     * BaseDecorationAdapter those are 0 and 1.
     */
    private static final int TYPE_HEADER = 0x111;
    private static final int TYPE_FOOTER = 0x222;
    private static final int TYPE_LOAD_MORE = 0x333;

    protected final Context context;
    protected final int layoutResId;
    protected final List<T> data;
    private final View headerView;
    private final View footerView;
    private View loadMoreView;
    private OnItemClickListener onItemClickListener;
    private OnLoadListener onLoadListener;
    private ELoadState loadStatue = ELoadState.GONE;

    public BaseQuickAdapter(Context context, int layoutResId) {
        this(context, layoutResId, null);
    }

    public BaseQuickAdapter(Context context, int layoutResId, List<T> data) {
        this(context, layoutResId, data, null);
    }

    public BaseQuickAdapter(Context context, int layoutResId, List<T> data, View headerView) {
        this(context, layoutResId, data, headerView, null);
    }

    public BaseQuickAdapter(Context context, int layoutResId, List<T> data, View headerView, View footerView) {
        this.context = context;
        this.layoutResId = layoutResId;
        // A null list is replaced by an empty one. A given list is kept, not copied, so the
        // caller's changes show after a notify call.
        this.data = data == null ? new ArrayList<T>() : data;
        this.headerView = headerView;
        this.footerView = footerView;
    }

    public abstract void convert(H helper, T item);

    /** View type of a data row; BaseDecorationAdapter tells titles apart. */
    protected int getDataViewType(T item) {
        return 0;
    }

    protected int getLayoutId(int viewType) {
        return layoutResId;
    }

    private int headerCount() {
        return headerView == null ? 0 : 1;
    }

    private boolean showLoadMore() {
        return loadMoreView != null && (loadStatue == ELoadState.READY || loadStatue == ELoadState.LOADING);
    }

    @Override
    public int getItemCount() {
        // With a header, 10 rows, no footer, a load-more view and state READY, the count is 1 + 10
        // + 0 + 1 = 12.
        return headerCount() + data.size() + (footerView == null ? 0 : 1) + (showLoadMore() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeader(position)) return TYPE_HEADER;
        // In that example, position 11 gives index 10, which equals data.size(). With no footer,
        // it falls through to TYPE_LOAD_MORE.
        int index = position - headerCount();
        if (index < data.size()) return getDataViewType(data.get(index));
        if (footerView != null && index == data.size()) return TYPE_FOOTER;
        return TYPE_LOAD_MORE;
    }

    public boolean isHeader(int position) {
        return headerView != null && position == 0;
    }

    /** True for the footer and the load-more row. */
    public boolean isFootView(int position) {
        // It compares against the end of the data, so it is true for every position after it,
        // whether footer or load-more.
        return position >= headerCount() + data.size();
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public H onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (viewType == TYPE_HEADER) view = headerView;
        else if (viewType == TYPE_FOOTER) view = footerView;
        else if (viewType == TYPE_LOAD_MORE) view = loadMoreView;
        else view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        // A view cannot have two parents, so a reused header, footer or load-more view is detached
        // from its previous parent before it backs a new holder.
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        // The holder is always a plain BaseAdapterHelper, cast to H.
        return (H) new BaseAdapterHelper(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final H holder, int position) {
        int type = holder.getItemViewType();
        if (type == TYPE_HEADER || type == TYPE_FOOTER) return;
        if (type == TYPE_LOAD_MORE) {
            // Switching to LOADING first makes repeated binds of the row ask only once per page.
            // Posting runs onLoadMore after the bind pass, so the listener can change the data or
            // call setLoadStatue.
            if (loadStatue == ELoadState.READY && onLoadListener != null) {
                loadStatue = ELoadState.LOADING;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        onLoadListener.onLoadMore();
                    }
                });
            }
            return;
        }
        final int index = position - headerCount();
        holder.itemView.setTag(index);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is read again at click time, so rows moved since binding report their
                // current index. NO_POSITION (-1) or an index outside the data is ignored.
                int current = holder.getAdapterPosition() - headerCount();
                if (onItemClickListener != null && current >= 0 && current < data.size()) {
                    onItemClickListener.onItemClick(v, current);
                }
            }
        });
        convert(holder, data.get(index));
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnLoadListener(OnLoadListener onLoadListener) {
        this.onLoadListener = onLoadListener;
    }

    /** Adds loadMoreView as the last row while the state is READY or LOADING. */
    public void setLoadMoreEnable(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager, View loadMoreView) {
        this.loadMoreView = loadMoreView;
        // Refreshes every row, because the count may gain or lose the load-more row.
        notifyDataSetChanged();
    }

    public ELoadState getLoadStatue() {
        return loadStatue;
    }

    public void setLoadStatue(ELoadState loadStatue) {
        // Setting the same state again skips the full refresh. A change refreshes every row, since
        // the load-more row may appear or vanish.
        if (this.loadStatue == loadStatue) return;
        this.loadStatue = loadStatue;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnLoadListener {
        void onLoadMore();
    }
}
