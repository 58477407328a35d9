/*
 * A popup-style activity that shows a song's title, artist and album from intent extras and closes
 * on any unhandled touch. ButterKnife.bind fills the text views, then initView copies the extras
 * into fields and writes them to those views. Tapping the collect row opens GeDanListActivity with
 * the song's title, artist and id so it can be added to a playlist.
 */
package com.ixvera.cn.jsmusicdemo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.cn.jsmusicdemo.R;

public class SelectPicPopupWindow extends Activity implements View.OnClickListener {
	private static final String TAG = "SelectPicPopupWindow";
	private LinearLayout layout;
	private Button btn_take_photo, btn_pick_photo, btn_cancel;
	TextView song_name, tv_singername, tv_artist_name;
	private String title, artist, album;
	private Long songId;

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		finish();
		return true;
	}

	@Override
	public void onClick(View v) {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.alert_dialog);
		// bind must run before initView, because initView writes to the bound text views.
		ButterKnife.bind(this);
		initView();
	}

	private void initView() {
		// An empty title or artist leaves the field null, and it is shown as empty text below.
		if (!getIntent().getStringExtra("title").isEmpty()) {
			title = getIntent().getStringExtra("title");
		}
		if (!getIntent().getStringExtra("artist").isEmpty()) {
			artist = getIntent().getStringExtra("artist");
		}
		Log.e(TAG, "歌曲id" + getIntent().getLongExtra("id", -1));
		Log.e(TAG, "歌名" + title + "歌手名" + artist + "专辑名" + album);
		// -1 is taken as "no id", so songId stays null. An extra of 42 gives songId 42.
		if(getIntent().getLongExtra("id", -1) != -1) {
			songId = getIntent().getLongExtra("id", -1);
		}
		Log.e(TAG, "歌曲id" + songId);
		if (!TextUtils.isEmpty(getIntent().getStringExtra("album"))) {
			album = getIntent().getStringExtra("album");
		}
		// A null field is shown as empty text.
		song_name.setText(title == null ? "" : title);
		tv_singername.setText(artist == null ? "" : artist);
		tv_artist_name.setText(album == null ? "" : album);

	}

	//收藏
	@OnClick(R.id.ll_collect)
	void collect() {
		Intent intent = new Intent(this, GeDanListActivity.class);
		// Every extra is sent as a String, songId included, and type is fixed at "1".
		intent.putExtra("title", "" + title);
		intent.putExtra("artist", "" + artist);
		intent.putExtra("type", "1");
		intent.putExtra("songId", "" + songId);
		startActivity(intent);
	}

}
