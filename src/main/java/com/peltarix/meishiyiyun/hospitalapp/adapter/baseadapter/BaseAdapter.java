/*
 * Generic list adapter. Subclasses supply the row layout id and a convert step. The base class
 * keeps the data list, inflates rows into the shared ViewHolder, and sends row clicks to one
 * listener together with the clicked item and its position. The list is never null: both the
 * constructor and setNewData turn null into an empty list.
 */
package com.peltarix.meishiyiyun.hospitalapp.adapter.baseadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView 适配器基类：子类给出行布局 getItemLayoutId() 和 convert() 填数据，
 * 点击整行时回调 OnItemClickListeners。
 * isOpenLoadMore（加载更多）目前没有调用方打开，这里不做底部加载行。
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    protected Context mContext;
    private List<T> mDatas;
    private OnItemClickListeners<T> mItemClickListener;

    public BaseAdapter(Context context, List<T> datas, boolean isOpenLoadMore) {
        mContext = context;
        // A non-null list is kept by reference, not copied.
        mDatas = datas == null ? new ArrayList<>() : datas;
    }

    protected abstract void convert(ViewHolder holder, T data);

    protected abstract int getItemLayoutId();

    /**
     * 换成新的数据并刷新。
     */
    public void setNewData(List<T> datas) {
        mDatas = datas == null ? new ArrayList<>() : datas;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListeners<T> itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ViewHolder holder = new ViewHolder(LayoutInflater.from(mContext).inflate(getItemLayoutId(), parent, false));
        // The click handler is attached once per holder at creation, not on each bind. It reads
        // the position and the listener at click time, so it follows moved rows and a listener set
        // later.
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            // NO_POSITION covers a click on a row that is being removed or not yet laid out; such
            // clicks are ignored.
            if (mItemClickListener != null && position != RecyclerView.NO_POSITION) {
                mItemClickListener.onItemClick(holder, mDatas.get(position), position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // convert gets the item directly. The holder caches the views it looks up, so repeated
        // binds avoid repeated findViewById calls.
        convert(holder, mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }
}
