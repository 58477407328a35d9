/*
 * Binds the record screen's views to a RecordMusicActivity. bind looks up each required view by
 * resource id in the source and casts it into the matching field of the target. Six views, five
 * with fields plus rl_voice, also get a debouncing listener that passes the click to
 * target.onClick, where the view id picks the action. unbind only clears the eleven view fields,
 * so bind must run before the target uses them and unbind after it stops.
 */
package com.ixvera.cn.jsmusicdemo.activity.makemusic;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvera.cn.jsmusicdemo.R;

public class RecordMusicActivity$$ViewBinder<T extends com.ixvera.cn.jsmusicdemo.activity.makemusic.RecordMusicActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each cast and listener call must come right after
    // its own findRequiredView.
    View view;
    // findRequiredView fails with the quoted description when the id is missing from the layout,
    // so a renamed or removed id shows up here at bind time instead of later as a null field.
    view = finder.findRequiredView(source, R.id.record_time, "field 'recordTime'");
    target.recordTime = (Chronometer) finder.castView(view, R.id.record_time, "field 'recordTime'");
    view = finder.findRequiredView(source, R.id.cm_accompany_time, "field 'cmAccompanyTime'");
    target.cmAccompanyTime = (TextView) finder.castView(view, R.id.cm_accompany_time, "field 'cmAccompanyTime'");
    view = finder.findRequiredView(source, R.id.rl_time, "field 'rlTime'");
    target.rlTime = (RelativeLayout) finder.castView(view, R.id.rl_time, "field 'rlTime'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.ll_reset_record, "field 'llResetRecord' and method 'onClick'");
    target.llResetRecord = (RelativeLayout) finder.castView(view, R.id.ll_reset_record, "field 'llResetRecord'");
    // Each listener passes the clicked view itself, so onClick must branch on view.getId(); the
    // debouncing base drops clicks that follow one another too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_start_record, "field 'ivStartRecord' and method 'onClick'");
    target.ivStartRecord = (ImageView) finder.castView(view, R.id.iv_start_record, "field 'ivStartRecord'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_record_ok, "field 'llRecordOk' and method 'onClick'");
    target.llRecordOk = (RelativeLayout) finder.castView(view, R.id.ll_record_ok, "field 'llRecordOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_bg, "field 'ivBg' and method 'onClick'");
    target.ivBg = (ImageView) finder.castView(view, R.id.iv_bg, "field 'ivBg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = (RelativeLayout) finder.castView(view, R.id.ll_back, "field 'llBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sb_pro, "field 'sbPro'");
    target.sbPro = (SeekBar) finder.castView(view, R.id.sb_pro, "field 'sbPro'");
    view = finder.findRequiredView(source, R.id.rl_voice_main, "field 'rlVoiceMain'");
    target.rlVoiceMain = (RelativeLayout) finder.castView(view, R.id.rl_voice_main, "field 'rlVoiceMain'");
    // rl_voice gets a click handler but no field, which is why unbind has nothing of it to clear.
    view = finder.findRequiredView(source, R.id.rl_voice, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled; the click listeners stay on the views and still capture the
    // target.
    target.recordTime = null;
    target.cmAccompanyTime = null;
    target.rlTime = null;
    target.recyclerView = null;
    target.llResetRecord = null;
    target.ivStartRecord = null;
    target.llRecordOk = null;
    target.ivBg = null;
    target.llBack = null;
    target.sbPro = null;
    target.rlVoiceMain = null;
  }
}
