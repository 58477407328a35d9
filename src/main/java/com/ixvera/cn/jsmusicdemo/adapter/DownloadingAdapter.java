/*
 * Lists DownloadDBEntity tasks and shows each row's state: the active task with a size readout and
 * progress bar, queued tasks as waiting, and the rest as paused. setDatas supplies the entities
 * and the ordered queue of task ids whose first element is the active download; notifyItem then
 * pushes byte counts for that task, and onBindViewHolder merges them with the entity's stored
 * sizes. The active task's progress, id and row position persist between calls, and tapping a
 * row's tip text sends a pause or resume intent for its task.
 */
package com.ixvera.cn.jsmusicdemo.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.bean.DownloadDBEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: DownloadingAdapter
 * @Description: 作用:正在下载的音乐列表适配器
 */
public class DownloadingAdapter extends RecyclerView.Adapter<DownloadingAdapter.MyViewHolder> {
    private static final String TAG = "DownloadedAdapter";

    private Context context;
    private List<DownloadDBEntity> entities;
    private LayoutInflater inflater;

    public DownloadingAdapter(Context context) {
        this.context = context;
        entities = new ArrayList<>();
        inflater = LayoutInflater.from(context);
        prepareTaskList = new ArrayList<>();

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_music_downloading, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    /**
     * Ids of queued tasks in order; the first is the task being downloaded.
     */
    List<String> prepareTaskList = new ArrayList<>();
    /**
     * Row of the active task, recorded when that row is bound; stays -1 until then and is the row
     * notifyItem refreshes.
     */
    private int downPosition = -1;
    /**
     * Byte progress of the active task; a totalsize of -1 means the size is not known yet.
     */
    private long completed = 0;
    private long totalsize = -1;
    private String activeId;


    public void setDatas(List<DownloadDBEntity> entities, List<String> prepareTaskList) {
        // A null or empty queue gives no active id. Progress survives only while the active id
        // stays the same: with activeId a, a queue [a, b] keeps the counters, while [b] or an
        // empty queue resets them to 0 and -1.
        String newFirst = (prepareTaskList != null && !prepareTaskList.isEmpty()) ? prepareTaskList.get(0) : null;
        if (newFirst == null || !newFirst.equals(activeId)) {
            completed = 0;
            totalsize = -1;
        }
        activeId = newFirst;
        this.entities = entities;
        this.prepareTaskList = prepareTaskList;//即将要下载的任务id
        notifyDataSetChanged();
    }

    //更新item进度
    public void notifyItem(long completedsize, long totalsize) {
        this.completed = completedsize;
        // A total of -1 from the caller means unknown, so the last known total is kept.
        if (totalsize != -1) {
            this.totalsize = totalsize;
        }
        notifyItemChanged(downPosition);
    }

    public void clearDatas() {
        entities.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (entities.size() == 0) {
            return 0;
        }
        return entities.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final DownloadDBEntity entity = entities.get(position);
        holder.tv_song_name.setText(entity.getFileName() + "");

        boolean isPreparing = false;
        boolean isPrepare = false;
        // isPreparing marks the active task at the head of the queue and isPrepare any queued
        // task, so the active row has both set.
        if (prepareTaskList != null && prepareTaskList.size() > 0) {

            if (prepareTaskList.get(0).equals(entity.getDownloadId())) {
                isPreparing = true;
                downPosition = position;
            }

            if (prepareTaskList.contains(entity.getDownloadId())) {
                isPrepare = true;
            }
        }


        if (isPreparing) {
            // Keeps the larger of the in-memory count and the entity's stored one, so a rebind
            // never moves progress backwards; the total below follows the same rule.
            if (completed > entity.getCompletedSize()) {
            } else {
                completed = entity.getCompletedSize();
            }

            if (totalsize > entity.getTotalSize()) {
            } else {
                totalsize = entity.getTotalSize();
            }

            //如果completed为0 则说明数据还不够//需要重新计算总大小
            if (completed == 0 || totalsize == -1) {
                holder.tv_tips.setText("正在计算文件大小");
                holder.pb.setVisibility(View.GONE);
                Log.e("ceec", "completed" + completed + "totalsize" + totalsize);
            } else {
                // Example: 1572864 of 4194304 bytes gives 1.5 and 4.0 MB, rounded to one decimal
                // as 1.5M/4.0M, and the bar gets 157286400 / 4194304 = 37 by integer division.
                float downm = completed / 1024.0f / 1024.0f;
                float totalm = totalsize / 1024.0f / 1024.0f;
                String downhaoM = (float) (Math.round(downm * 10)) / 10 + "M/" + (float) (Math.round(totalm * 10)) / 10 + "M";
                holder.tv_tips.setText(downhaoM);

                if (holder.pb.getVisibility() != View.VISIBLE) {
                    holder.pb.setVisibility(View.VISIBLE);
                }
                // Skips the division when the total is 0.
                if (totalsize > 0)
                    holder.pb.setProgress((int) (completed * 100 / totalsize));
            }
        } else if (isPrepare) {
            holder.tv_tips.setText("等待下载！");
            holder.tv_tips.setClickable(false);
            holder.pb.setVisibility(View.GONE);
        } else {
            holder.tv_tips.setText("已经暂停，点击继续下载");
            holder.pb.setVisibility(View.GONE);
        }
        Log.e("ceec", isPrepare + "posoton" + position);
        // The tap action follows the queued state, not the active one: an active or waiting task
        // gets a pause intent, any other a resume intent, each carrying the task's download id.
        final boolean isPreparing1 = isPrepare;
        holder.tv_tips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isPreparing1) {

                    Intent intent = new Intent("com.ixvera.cn.jsmusicdemo.pausetask");
                    // Limits resolution of the intent to services in this app's package.
                    intent.setPackage("com.ixvera.cn.jsmusicdemo");
                    intent.putExtra("downloadid", entity.getDownloadId());
                    context.startService(intent);
                } else {
                    Intent intent = new Intent("com.ixvera.cn.jsmusicdemo.resumestarttask");
                    intent.setPackage("com.ixvera.cn.jsmusicdemo");
                    intent.putExtra("downloadid", entity.getDownloadId());
                    context.startService(intent);
                }
            }
        });

    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        ProgressBar pb;
        TextView tv_song_name;
        TextView tv_tips;
        TextView tv_total_len;
        FrameLayout fl_more;


        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
