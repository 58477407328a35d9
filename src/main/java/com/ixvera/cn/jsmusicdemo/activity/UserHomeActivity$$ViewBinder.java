/*
 * Binds the user home screen's views and click handlers into a UserHomeActivity. bind looks up
 * each view by id in the source and casts it into the target's package-private field of the same
 * role. It then attaches click listeners that call the target's handler methods. unbind clears
 * only the view fields and leaves the listeners on the views.
 */
package com.ixvera.cn.jsmusicdemo.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvera.cn.jsmusicdemo.R;

public class UserHomeActivity$$ViewBinder<T extends UserHomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error quoting the description when the id is missing, so
    // every view listed here must exist in the layout used as source.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.circleImageView, "field 'circleImageView'");
    target.circleImageView = finder.castView(view, R.id.circleImageView, "field 'circleImageView'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tv_user_name'");
    target.tv_user_name = finder.castView(view, R.id.tv_user_name, "field 'tv_user_name'");
    view = finder.findRequiredView(source, R.id.tv_level, "field 'tv_level'");
    target.tv_level = finder.castView(view, R.id.tv_level, "field 'tv_level'");
    view = finder.findRequiredView(source, R.id.tv_num_down, "field 'tv_num_down'");
    target.tv_num_down = finder.castView(view, R.id.tv_num_down, "field 'tv_num_down'");
    view = finder.findRequiredView(source, R.id.tv_num_recent, "field 'tv_num_recent'");
    target.tv_num_recent = finder.castView(view, R.id.tv_num_recent, "field 'tv_num_recent'");
    view = finder.findRequiredView(source, R.id.tv_num_qian, "field 'tv_num_qian'");
    target.tv_num_qian = finder.castView(view, R.id.tv_num_qian, "field 'tv_num_qian'");
    // From here on, views are fetched only to attach listeners, and the description names the
    // target method for error messages. Each DebouncingOnClickListener keeps a rapid double tap
    // from running its handler twice.
    view = finder.findRequiredView(source, R.id.ll_mine_set, "method 'll_setMessage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_setMessage();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_mine_coupon, "method 'goToCoupons'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToCoupons();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_buy_music, "method 'gotoBuy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoBuy();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Once these are nulled, any later use of the fields by the target, such as an event handler
    // touching a label, fails with a null pointer.
    target.tvTitle = null;
    target.circleImageView = null;
    target.tv_user_name = null;
    target.tv_level = null;
    target.tv_num_down = null;
    target.tv_num_recent = null;
    target.tv_num_qian = null;
  }
}
