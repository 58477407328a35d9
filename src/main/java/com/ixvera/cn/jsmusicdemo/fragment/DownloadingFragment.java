/*
 * Shows the tasks that are still downloading in a list and keeps that list current. onCreateView
 * binds the views, builds the adapter, wires the download-all button and starts a background load.
 * That load reads the download store off the main thread, then hands the rows and the service's
 * prepared-task list to the adapter. While the fragment is started, a broadcast receiver turns
 * progress broadcasts into adapter updates and task-change broadcasts into a fresh load. The
 * adapter and entity list are shared by these paths, so init must run before any load or
 * broadcast.
 */
package com.ixvera.cn.jsmusicdemo.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.adapter.DownloadingAdapter;
import com.ixvera.cn.jsmusicdemo.bean.DownloadDBEntity;
import com.ixvera.cn.jsmusicdemo.dao.DownFileStore;
import com.ixvera.cn.jsmusicdemo.service.DownMusicService;
import com.ixvera.cn.jsmusicdemo.utils.LogUtils;
import com.ixvera.cn.jsmusicdemo.view.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class DownloadingFragment extends Fragment {

    private static final String TAG = "DownloadingFragment";
    private View view;
    private LayoutInflater inflater;
    private Context context;
    @Bind(R.id.rv)
    RecyclerView rv;
    @Bind(R.id.tv_down_all)
    TextView tv_down_all;

    private DownFileStore downFileStore;
    private List<DownloadDBEntity> entities;
    private DownloadingAdapter adapter;
    private DownStatus downStatus;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_downloading, container, false);
        // Binding must come before init, because init configures rv, which stays null until
        // ButterKnife fills it.
        ButterKnife.bind(this, view);
        init();
        setListener();
        reload();
        return view;
    }

    private void init() {
        downFileStore = DownFileStore.getInstance();
        LayoutInflater inflater = this.inflater;
        this.inflater = LayoutInflater.from(getContext());
        entities = new ArrayList<>();
        adapter = new DownloadingAdapter(getActivity());
        rv.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rv.setLayoutManager(layoutManager);
        rv.addItemDecoration(new SpacesItemDecoration(4));
        // With no item animator, the frequent progress updates redraw rows without change
        // animations.
        rv.setItemAnimator(null);
        rv.setAdapter(adapter);
    }

    private void setListener() {
        tv_down_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent("com.ixvera.cn.jsmusicdemo.startalltask");
                // setPackage limits the implicit intent to this app's package, which newer Android
                // versions require for starting a service.
                intent.setPackage("com.ixvera.cn.jsmusicdemo");
                getActivity().startService(intent);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // A new receiver is registered on each start and paired with the unregister in onStop, so
        // progress broadcasts reach the adapter only while the fragment is visible.
        downStatus = new DownStatus();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.ixvera.cn.jsmusicdemo.taskstart");
        intentFilter.addAction("com.ixvera.cn.jsmusicdemo.updatedown");
        intentFilter.addAction("com.ixvera.cn.jsmusicdemo.taskchanges");
        getActivity().registerReceiver(downStatus, intentFilter);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregistering here matches the registration in onStart, so the activity does not keep a
        // receiver that refers to this fragment's adapter.
        getActivity().unregisterReceiver(downStatus);

    }


    private void reload() {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                // Runs on a worker thread. entities is replaced wholesale by the store's list, so
                // the empty list made in init is discarded.
                downFileStore = DownFileStore.getInstance();
                entities = downFileStore.getDownLoadingAllList();
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                // onPostExecute runs on the main thread, so the adapter is changed only there. It
                // is cleared, then refilled from the stored rows plus the tasks the service has
                // queued.
                adapter.clearDatas();
                adapter.setDatas(entities, DownMusicService.getPrepareTaskList());
            }
        }.execute();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears rv and tv_down_all through the generated binder once the view hierarchy is gone.
        ButterKnife.unbind(this);
        view = null;
    }

    public class DownStatus extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "com.ixvera.cn.jsmusicdemo.taskstart":
                    LogUtils.e(TAG, "22222220-" + intent.getLongExtra("completesize", 0));
                    // Start and update broadcasts carry the same extras. A missing completesize
                    // reads as 0 and a missing totalsize as -1.
                    adapter.notifyItem(intent.getLongExtra("completesize", 0), intent.getLongExtra("totalsize", -1));
                    break;
                case "com.ixvera.cn.jsmusicdemo.updatedown":
                    LogUtils.e(TAG, "11111111-" + intent.getLongExtra("completesize", 0));
                    adapter.notifyItem(intent.getLongExtra("completesize", 0), intent.getLongExtra("totalsize", -1));
                    break;
                case "com.ixvera.cn.jsmusicdemo.taskchanges":
                    // A changed task set needs the whole list reloaded from the store rather than
                    // a single-item update.
                    reload();
                    break;
            }
        }
    }
}
