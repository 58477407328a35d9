/*
 * Downloads songs one at a time from a queue of task ids kept in the static prepareTaskList. Each
 * start command applies its action to DownFileStore and the queue, broadcasts that tasks changed,
 * then calls startNext. startNext begins the head task unless currentCall shows one is already
 * running, and stops the service once the queue is empty. OkHttp callbacks run off the main
 * thread, so progress and finish post their work to the main thread. There they act only while
 * their call is still currentCall, which lets a paused task's late results be dropped. finish
 * clears currentCall and starts the next task.
 */
package com.ixvera.cn.jsmusicdemo.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.bean.DownloadDBEntity;
import com.ixvera.cn.jsmusicdemo.bean.MessageEvent;
import com.ixvera.cn.jsmusicdemo.dao.DownFileStore;
import com.ixvera.cn.jsmusicdemo.executor.DownloadStatus;
import com.ixvera.cn.jsmusicdemo.my.utils.FileUtils;
import com.ixvera.cn.jsmusicdemo.utils.LogUtils;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 歌曲下载服务：任务存在 DownFileStore 里，一次下载一首，文件存为歌曲目录下的 "歌手-歌名.mp3"
 * （这个文件名也是任务 id）。进度和任务变化以广播通知下载列表。
 */
public class DownMusicService extends Service {
    private static final String TAG = "DownMusicService";
    private static final String ADD_DOWNTASK = "com.ixvera.cn.jsmusicdemo.downtaskadd";
    private static final String ADD_MULTI_DOWNTASK = "com.ixvera.cn.jsmusicdemo.multidowntaskadd";
    private static final String START_ALL_DOWNTASK = "com.ixvera.cn.jsmusicdemo.startalltask";
    private static final String PAUSE_TASK = "com.ixvera.cn.jsmusicdemo.pausetask";
    private static final String RESUME_START_DOWNTASK = "com.ixvera.cn.jsmusicdemo.resumestarttask";
    private static final String TASK_STARTDOWN = "com.ixvera.cn.jsmusicdemo.taskstart";
    private static final String UPDATE_DOWNSTAUS = "com.ixvera.cn.jsmusicdemo.updatedown";
    private static final String TASKS_CHANGED = "com.ixvera.cn.jsmusicdemo.taskchanges";
    private static final String CHANNEL_ID = "down_music";
    /**
     * Progress is saved and broadcast at most about every 500 ms.
     */
    private static final long UPDATE_INTERVAL = 500L;

    /**
     * Ids of the tasks waiting to download; the first one is downloading. Changed on the main
     * thread only.
     */
    private static final List<String> prepareTaskList = new ArrayList<>();

    private final OkHttpClient client = new OkHttpClient();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private DownFileStore downFileStore;
    /**
     * Non-null exactly while a download runs; it is the guard that keeps downloads to one at a
     * time.
     */
    private Call currentCall;

    /**
     * Returns the live list itself, so callers see the queue as it changes.
     */
    public static List<String> getPrepareTaskList() {
        return prepareTaskList;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        downFileStore = DownFileStore.getInstance();
        // Started with startForegroundService from API 26 on, so it has to go foreground.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "下载", NotificationManager.IMPORTANCE_LOW));
            Notification notification = new Notification.Builder(this, CHANNEL_ID)
                    .setSmallIcon(R.mipmap.app_logo)
                    .setContentTitle("正在下载歌曲")
                    .build();
            // 1 is the notification id this foreground service uses.
            startForeground(1, notification);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent gives no action, but the broadcast and startNext below still run.
        String action = intent != null ? intent.getAction() : null;
        if (ADD_DOWNTASK.equals(action)) {
            addTask(intent.getStringExtra("name"), intent.getStringExtra("artist"), intent.getStringExtra("url"));
        } else if (ADD_MULTI_DOWNTASK.equals(action)) {
            String[] names = intent.getStringArrayExtra("names");
            String[] artists = intent.getStringArrayExtra("artists");
            ArrayList<String> urls = intent.getStringArrayListExtra("urls");
            // The three extras are parallel arrays, walked by the length of names.
            for (int i = 0; i < names.length; i++) {
                addTask(names[i], artists[i], urls.get(i));
            }
        } else if (START_ALL_DOWNTASK.equals(action)) {
            // Requeues every record DownFileStore lists as downloading.
            for (DownloadDBEntity entity : downFileStore.getDownLoadingAllList()) {
                resumeTask(entity.getDownloadId());
            }
        } else if (PAUSE_TASK.equals(action)) {
            pauseTask(intent.getStringExtra("downloadid"));
        } else if (RESUME_START_DOWNTASK.equals(action)) {
            resumeTask(intent.getStringExtra("downloadid"));
        }
        sendBroadcast(new Intent(TASKS_CHANGED).setPackage(getPackageName()));
        // Every command ends here; startNext does nothing while a download runs, and stops the
        // service if the command left nothing queued.
        startNext();
        return START_NOT_STICKY;
    }

    private void addTask(String name, String artist, String url) {
        if (url == null) {
            return;
        }
        // The id is the target file name, so the same artist and title always map to the same task
        // and file, and the contains check keeps them from being queued twice.
        String downloadId = FileUtils.getMp3FileName(artist, name);
        // A total of -1 marks the size as unknown, with 0 bytes done.
        downFileStore.insert(new DownloadDBEntity(downloadId, -1, 0, name), url, DownloadStatus.DOWNLOAD_STATUS_PREPARE);
        if (!prepareTaskList.contains(downloadId)) {
            prepareTaskList.add(downloadId);
        }
    }

    private void resumeTask(String downloadId) {
        DownloadDBEntity entity = downFileStore.getDownLoadedList(downloadId);
        // Unknown ids and ids already queued are ignored.
        if (entity == null || prepareTaskList.contains(downloadId)) {
            return;
        }
        prepareTaskList.add(downloadId);
        // The stored sizes are kept; only the status goes back to waiting.
        save(entity, entity.getCompletedSize(), entity.getTotalSize(), DownloadStatus.DOWNLOAD_STATUS_PREPARE);
    }

    private void pauseTask(String downloadId) {
        DownloadDBEntity entity = downFileStore.getDownLoadedList(downloadId);
        if (entity == null) {
            return;
        }
        // Only the head of the queue is running, so only pausing it cancels a call; clearing
        // currentCall makes that call's later callbacks return early.
        if (currentCall != null && downloadId.equals(prepareTaskList.get(0))) {
            currentCall.cancel();
            currentCall = null;
        }
        prepareTaskList.remove(downloadId);
        save(entity, entity.getCompletedSize(), entity.getTotalSize(), DownloadStatus.DOWNLOAD_STATUS_PAUSE);
    }

    private void save(DownloadDBEntity entity, long completed, long total, int status) {
        // The constructor takes the total before the completed size, the same order as in addTask.
        downFileStore.update(new DownloadDBEntity(entity.getDownloadId(), total, completed, entity.getFileName()), status);
    }

    /**
     * Starts the first waiting task unless one is running. A file already partly on disk is
     * continued where the server honours Range, else loaded again from the start.
     */
    private void startNext() {
        if (currentCall != null) {
            return;
        }
        if (prepareTaskList.isEmpty()) {
            // An empty queue ends the service.
            stopSelf();
            return;
        }
        final DownloadDBEntity entity = downFileStore.getDownLoadedList(prepareTaskList.get(0));
        final File file = new File(FileUtils.getMusicDir(), entity.getDownloadId());
        // The bytes already on disk set the resume point: 1048576 bytes give the header
        // "bytes=1048576-".
        final long start = file.exists() ? file.length() : 0;
        Request request = new Request.Builder().url(downFileStore.getDownUrl(entity.getDownloadId())).header("Range", "bytes=" + start + "-").build();
        final Call call = client.newCall(request);
        // Set before the request is sent, so commands arriving meanwhile do not start a second
        // download.
        currentCall = call;
        save(entity, start, entity.getTotalSize(), DownloadStatus.DOWNLOAD_STATUS_START);
        sendBroadcast(new Intent(TASK_STARTDOWN).setPackage(getPackageName())
                .putExtra("completesize", start).putExtra("totalsize", entity.getTotalSize()));
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                // A network failure keeps the resume point as the completed size.
                finish(call, entity, DownloadStatus.DOWNLOAD_STATUS_ERROR, start, entity.getTotalSize());
            }

            @Override
            public void onResponse(Call c, Response response) {
                // 206 means the server honoured Range; any other success restarts the count at 0
                // and the file is rewritten.
                long completed = response.code() == 206 ? start : 0;
                long total = -1;
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("download failed: " + response.code());
                    }
                    long length = response.body().contentLength();
                    // With a start of 1000, a 206 reply and a contentLength of 4000, the total is
                    // 5000; an unknown length keeps it at -1.
                    total = length < 0 ? -1 : completed + length;
                    InputStream in = response.body().byteStream();
                    // Appends only when resuming; otherwise the file is truncated.
                    FileOutputStream out = new FileOutputStream(file, completed > 0);
                    byte[] buf = new byte[8192];
                    int len;
                    // Starting from 0 makes the first chunk report progress at once.
                    long lastUpdate = 0;
                    try {
                        while ((len = in.read(buf)) != -1) {
                            out.write(buf, 0, len);
                            completed += len;
                            if (SystemClock.elapsedRealtime() - lastUpdate > UPDATE_INTERVAL) {
                                lastUpdate = SystemClock.elapsedRealtime();
                                progress(call, entity, completed, total);
                            }
                        }
                    } finally {
                        out.close();
                    }
                    // On success the byte count is also saved as the total.
                    finish(call, entity, DownloadStatus.DOWNLOAD_STATUS_COMPLETED, completed, completed);
                } catch (IOException e) {
                    // Only IOException lands here; the bytes counted so far are saved with the
                    // error status.
                    finish(call, entity, DownloadStatus.DOWNLOAD_STATUS_ERROR, completed, total);
                } finally {
                    response.close();
                }
            }
        });
    }

    /**
     * Posted to the main thread; dropped once the task was paused.
     */
    private void progress(final Call call, final DownloadDBEntity entity, final long completed, final long total) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Dropped when the task was paused or has already finished.
                if (call != currentCall) {
                    return;
                }
                save(entity, completed, total, DownloadStatus.DOWNLOAD_STATUS_DOWNLOADING);
                sendBroadcast(new Intent(UPDATE_DOWNSTAUS).setPackage(getPackageName())
                        .putExtra("completesize", completed).putExtra("totalsize", total));
            }
        });
    }

    /**
     * A finished or failed task leaves the queue and the next one starts. A failed task stays in
     * the list, to be resumed by hand.
     */
    private void finish(final Call call, final DownloadDBEntity entity, final int status, final long completed, final long total) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (call != currentCall) {
                    return;
                }
                LogUtils.e(TAG, entity.getDownloadId() + " status " + status);
                // Cleared before startNext below, which would otherwise return at once.
                currentCall = null;
                prepareTaskList.remove(entity.getDownloadId());
                save(entity, completed, total, status);
                sendBroadcast(new Intent(TASKS_CHANGED).setPackage(getPackageName()));
                if (status == DownloadStatus.DOWNLOAD_STATUS_COMPLETED) {
                    // 通知已下载列表刷新
                    EventBus.getDefault().post(new MessageEvent("0"));
                }
                // Starts the next queued task, or stops the service if none is left.
                startNext();
            }
        });
    }
}
