/*
 * Started service that records microphone audio. The first start command opens a MediaRecorder
 * writing a mono AAC track in an MPEG-4 file with a timestamped name. Destroying the service stops
 * the recorder, works out the length of the recording, and saves the path and length. A recording
 * that fails to start or stop leaves the saved values from the previous recording unchanged.
 */
package com.ixvera.cn.jsmusicdemo.service.makemusic;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaRecorder;
import android.os.IBinder;
import android.os.SystemClock;

import com.ixvera.cn.jsmusicdemo.utils.utils.FileUtils;

import java.io.IOException;

/**
 * 录音服务：启动时开始录音，停止服务时结束录音。录音文件的路径和时长（毫秒）存进 SharedPreferences
 * "sp_name_audio" 的 "audio_path" 和 "elpased"，上传界面从那里读。
 */
public class RecordingService extends Service {
    private MediaRecorder mRecorder = null;
    private String mFilePath = null;
    private long mStartingTimeMillis = 0;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Later start commands during a recording are ignored, so no second recorder opens over
        // the first.
        if (mRecorder == null) {
            startRecording();
        }
        // If the system restarts the service, mRecorder is null again, so a new recording with a
        // new file begins.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        if (mRecorder != null) {
            stopRecording();
        }
        super.onDestroy();
    }

    private void startRecording() {
        // Example name: record_<current millis>.mp4 inside the record directory, unique to the
        // millisecond.
        mFilePath = FileUtils.getRecordMusicDir() + "record_" + System.currentTimeMillis() + ".mp4";
        mRecorder = new MediaRecorder();
        // MediaRecorder needs this order: source, then output format, then encoder and file, all
        // before prepare.
        mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        mRecorder.setOutputFile(mFilePath);
        mRecorder.setAudioChannels(1);
        try {
            mRecorder.prepare();
            mRecorder.start();
            // elapsedRealtime is used because it is not changed when the user sets the wall clock.
            mStartingTimeMillis = SystemClock.elapsedRealtime();
        } catch (IOException e) {
            e.printStackTrace();
            // Releasing and clearing the recorder makes onDestroy skip stopRecording, and the next
            // start command tries again.
            mRecorder.release();
            mRecorder = null;
        }
    }

    private void stopRecording() {
        try {
            mRecorder.stop();
        } catch (RuntimeException e) {
            e.printStackTrace();
            mRecorder.release();
            mRecorder = null;
            return;
        }
        // Example: started at 10 000 ms and stopped at 25 500 ms gives 15 500 ms.
        long elapsedMillis = SystemClock.elapsedRealtime() - mStartingTimeMillis;
        mRecorder.release();
        mRecorder = null;
        SharedPreferences sp = getSharedPreferences("sp_name_audio", MODE_PRIVATE);
        // The key "elpased" must be spelled the same by readers; apply writes in the background
        // and overwrites the previous recording's values.
        sp.edit().putString("audio_path", mFilePath).putLong("elpased", elapsedMillis).apply();
    }
}
