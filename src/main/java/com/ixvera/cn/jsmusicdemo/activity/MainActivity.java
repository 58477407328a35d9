/*
 * Runs the main screen: four fragment pages in a ViewPager with a bottom tab bar, plus a left
 * sliding menu that holds the account header and settings entries. onCreate builds the menu and
 * adapter, fills the pages, fetches the unread count and profile data, checks for an app update
 * and follows any link passed in from the splash screen. Tab taps and page swipes both call
 * resetView and then setImageMaker, so the tab highlight follows the current page. The static
 * handler_, the EventBus PhotoEvent subscription and the login activity result all lead back to
 * setLeftData and the fragment refreshes. Login state comes from SPHelper keys such as uid, photo,
 * username and is_login.
 */
package com.ixvera.cn.jsmusicdemo.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.activity.makemusic.AccompanyMainActivity;
import com.ixvera.cn.jsmusicdemo.activity.video.PushVideoActivity;
import com.ixvera.cn.jsmusicdemo.adapter.FragmentAdapter;
import com.ixvera.cn.jsmusicdemo.bean.PhotoEvent;
import com.ixvera.cn.jsmusicdemo.bean.SplashBean;
import com.ixvera.cn.jsmusicdemo.bean.UserInfo;
import com.ixvera.cn.jsmusicdemo.bean.UserInfoBean;
import com.ixvera.cn.jsmusicdemo.fragment.MessageMainFragment;
import com.ixvera.cn.jsmusicdemo.fragment.MineFragment;
import com.ixvera.cn.jsmusicdemo.fragment.Music2Fragment;
import com.ixvera.cn.jsmusicdemo.fragment.MusicFollowFriendFragment;
import com.ixvera.cn.jsmusicdemo.fragment.MusicFriendFragment;
import com.ixvera.cn.jsmusicdemo.fragment.MusicFriendMainFragment;
import com.ixvera.cn.jsmusicdemo.fragment.MusicHomeFragment;
import com.ixvera.cn.jsmusicdemo.service.QuitTimer;
import com.ixvera.cn.jsmusicdemo.utils.CustomUpdateParser;
import com.ixvera.cn.jsmusicdemo.utils.DataCleanManager;
import com.ixvera.cn.jsmusicdemo.utils.LogUtils;
import com.ixvera.cn.jsmusicdemo.utils.PictureUtil;
import com.ixvera.cn.jsmusicdemo.utils.SPHelper;
import com.ixvera.cn.jsmusicdemo.utils.ToastHelper;
import com.ixvera.cn.jsmusicdemo.utils.utils.ToastUtils;
import com.ixvera.cn.jsmusicdemo.view.CircleImageView;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.nineoldandroids.view.ViewHelper;
import com.umeng.socialize.UMShareAPI;
import com.xuexiang.xupdate.XUpdate;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class MainActivity extends MyBaseActivity implements View.OnClickListener {


    /**
     * Request code passed to LoginActivity.actionStartForResult and matched again in
     * onActivityResult.
     */
    public static final int REQUEST_CODE_LOGIN = 0;//登录成功
    private static final String TAG = "MainActivity";
    /**
     * The message codes from here to UPLOAD_VIDEO are the values of message.what that the handler_
     * callback in onCreate switches on.
     */
    public static final int FIASH_ = 1;
    public static final int FLASH_USER = 2;
    public static final int FLASH_FRIEND = 3;
    public static final int FISH_DIALOG = 4;
    public static final int UPLOAD_VIDEO = 5;

    /**
     * Created in onCreate and set back to null in onDestroy. Any code that posts to it outside the
     * activity's lifetime must check it for null first.
     */
    public static Handler handler_ = null;
    ViewPager mViewPager;

    LinearLayout ll_mine;

    LinearLayout ll_music;
    LinearLayout ll_musicFriend;
    LinearLayout ll_rank;

    TextView tv_mine;

    ImageView iv_music;
    TextView tv_music;

    ImageView iv_music_friend;
    TextView tv_musicFriend;

    ImageView iv_rank;
    TextView tv_rank;

    ImageView iv_mine;

    ImageView iv_minesetting;
    ImageView iv_search;

    TextView tv_message_num;

    private MusicHomeFragment musicHomeFragment;
    private MusicFriendMainFragment musicFriendMainFragment;
    private MessageMainFragment messageMainFragment;
    private MineFragment mineFragment;

    private FragmentAdapter adapter;
    /**
     * The same list instance is handed to FragmentAdapter in initView. setData fills it later, so
     * the adapter sees the pages only through that shared reference.
     */
    private List<Fragment> fragments = new ArrayList<>();

    private SlidingMenu menu;
    /**
     * Assigned in onCreate only after initView and setData have run. It is read later, in
     * timerDialog, once the user taps a menu entry.
     */
    private Context mactivity;
    private LinearLayout ll_login;
    private TextView tv_name, tv_set_logout;
    private CircleImageView iv_head;

    private SlidingMenu.CanvasTransformer mTransformer;
    /**
     * Time in milliseconds of the last Back press that showed the exit prompt. Its starting value
     * of 0 makes the first press always show the prompt.
     */
    private long exitTime;

    //左边的菜单栏
    private LinearLayout ll_set_message;
    private LinearLayout ll_set_timeclosed;
    private LinearLayout ll_set_clear;
    private LinearLayout ll_set_bangzhu;
    private LinearLayout ll_set_aboutwe;
    private LinearLayout ll_set_setting;
    private LinearLayout ll_set_logout;
    private RequestOptions imageOprations;
    private SplashBean splashBean;

    @Override
    protected void initView() {
        // Null when the activity is started without this extra; dispatchClick checks for null
        // before using it.
        splashBean = (SplashBean) getIntent().getSerializableExtra("splashBean");
        //1.设置options
        imageOprations = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.app_logo)
                .error(R.mipmap.app_logo)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .priority(Priority.HIGH);

        // The sliding menu attaches to the activity's content. The views under left_menu can only
        // be found after setMenu has run.
        menu = new SlidingMenu(this);
        menu.setMode(SlidingMenu.LEFT);
        menu.setTouchModeAbove(SlidingMenu.TOUCHMODE_MARGIN);
        menu.setShadowWidthRes(R.dimen.shadow_width);
        menu.setShadowDrawable(R.color.partTranslucent);
        menu.setBehindWidthRes(R.dimen.left_drawer_avatar_size);
        //渐入渐出的度值（0~1）
        menu.setFadeDegree(0.01f);
        menu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
        menu.setMenu(R.layout.left_menu);
        // Sliding by gesture is off, so the menu opens only through ceHua's showMenu call.
        menu.setSlidingEnabled(false);
        SPHelper.getInstance().getBoolean("first_login");

        addQQSlideStyleSlide();
        // These lookups go through menu because the header and settings rows live in the left_menu
        // layout, not in activity_main.
        iv_head = (CircleImageView) menu.findViewById(R.id.iv_head);
        ll_login = (LinearLayout) menu.findViewById(R.id.ll_login);
        tv_name = (TextView) menu.findViewById(R.id.tv_name);
        tv_set_logout = (TextView) menu.findViewById(R.id.tv_set_logout);

        ll_set_message = (LinearLayout) menu.findViewById(R.id.ll_set_message);
        ll_set_timeclosed = (LinearLayout) menu.findViewById(R.id.ll_set_timeclosed);
        ll_set_clear = (LinearLayout) menu.findViewById(R.id.ll_set_clear);
        ll_set_bangzhu = (LinearLayout) menu.findViewById(R.id.ll_set_bangzhu);
        ll_set_aboutwe = (LinearLayout) menu.findViewById(R.id.ll_set_aboutwe);
        ll_set_setting = (LinearLayout) menu.findViewById(R.id.ll_set_setting);
        ll_set_logout = (LinearLayout) menu.findViewById(R.id.ll_set_logout);

        // The adapter is built over a list that is still empty here; setData fills it and then
        // calls notifyDataSetChanged.
        adapter = new FragmentAdapter(getSupportFragmentManager(), this, fragments);
        mViewPager.setAdapter(adapter);
        // setLeftData needs imageOprations and iv_head, which are both set earlier in this method.
        setLeftData();
        clickSet();


    }

    @Override
    protected int getResourceId() {
        return R.layout.activity_main;
    }

    @Override
    protected void setData() {
        // Clearing first means a repeated call rebuilds the four pages instead of adding four
        // more.
        fragments.clear();

        musicHomeFragment = new MusicHomeFragment();
        musicFriendMainFragment = new MusicFriendMainFragment();
        messageMainFragment = new MessageMainFragment();
        mineFragment = new MineFragment();


        // The insertion order sets the page indices that onViewClicked and mOnPageChangeListener
        // depend on: 0 home, 1 music friends, 2 messages, 3 mine.
        fragments.add(musicHomeFragment);
        fragments.add(musicFriendMainFragment);
        fragments.add(messageMainFragment);
        fragments.add(mineFragment);

        // The list changed after the adapter was attached, so the adapter must be told before
        // pages are selected.
        mViewPager.getAdapter().notifyDataSetChanged();
        //在ViewPager左右两侧各保留一个Fragment
        mViewPager.setOffscreenPageLimit(1);
        // The listener is registered before selecting page 1, so it can handle that first
        // selection and highlight the music-friends tab.
        mViewPager.addOnPageChangeListener(mOnPageChangeListener);
        mViewPager.setCurrentItem(1);

    }

    public void clickSet() {

        ll_login.setOnClickListener(v -> {
            System.out.println("进来了");
            // A non-empty stored uid counts as logged in here. The user then goes to their home
            // page; otherwise the login screen opens and reports back through onActivityResult.
            if (!SPHelper.getInstance().getString("uid").isEmpty()) {//个人中心
                Intent intent = new Intent(this, UserHomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            } else {
                LoginActivity.actionStartForResult(this, REQUEST_CODE_LOGIN);
            }


        });

        ll_set_message.setOnClickListener(v -> {
            startActivity(new Intent(this, MessageActivity.class));
        });
        ll_set_timeclosed.setOnClickListener(v -> {
            timerDialog();
        });
        ll_set_clear.setOnClickListener(v -> {
            try {
                ToastHelper.showAlert(this, "清理成功！");
                DataCleanManager.clearAllCache(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        ll_set_logout.setOnClickListener(v -> {
            // When logged in, clearing the preferences logs the user out and the views are
            // refreshed. When logged out, the same row clears the preferences and ends the
            // process.
            if (SPHelper.getInstance().getBoolean("is_login")) {//已登录：清空SP里的登录信息
                SPHelper.getInstance().clear();
                //刷新fragment
                loginStatusChangeUpdateSelf();
            } else {
                SPHelper.getInstance().clear();
                System.exit(0);
            }


        });

        ll_set_bangzhu.setOnClickListener(v -> {
            startActivity(new Intent(this, FeedBackActivity.class));
        });

        ll_set_aboutwe.setOnClickListener(v -> {
            startActivity(new Intent(this, AboutWeActivity.class));
        });
        ll_set_setting.setOnClickListener(v -> {
            startActivity(new Intent(this, SettingActivity.class));
        });

    }

    private void addQQSlideStyleSlide() {
        //侧滑样式
        mTransformer = (canvas, percentOpen) -> animateView(menu.getContent(), menu.getMenu(), percentOpen);
        //侧滑
        menu.setBehindOffsetRes(R.dimen.slidingmenu_offset);

        menu.setFadeEnabled(true);
        menu.setBehindCanvasTransformer(mTransformer);
    }

    /**
     * Shrinks the content from scale 1 to 0.7 while the menu slides in from the left, grows from
     * 0.5 to 1 and fades in. For example, with a 230 px menu, translationX moves from −100 at
     * percentOpen 0 to 0 at 1, and at 0.5 the content is at scale 0.85.
     */
    private void animateView(View content, View menu, float percentOpen) {
        ViewHelper.setScaleX(content, 1f - 0.3f * percentOpen);
        ViewHelper.setScaleY(content, 1f - 0.3f * percentOpen);
        ViewHelper.setTranslationX(menu, menu.getWidth() / -2.3f + (menu.getWidth() / 2.3f * percentOpen));
        ViewHelper.setScaleX(menu, 0.5f + .5f * percentOpen);
        ViewHelper.setScaleY(menu, 0.5f + .5f * percentOpen);
        ViewHelper.setAlpha(menu, percentOpen);
        // Tints the window background from opaque black when closed to transparent when open,
        // using the colour that evaluate interpolates.
        getWindow()
                .getDecorView()
                .getBackground()
                .setColorFilter((Integer) evaluate(percentOpen, Color.BLACK, Color.TRANSPARENT), PorterDuff.Mode.SRC_OVER);
    }

    /**
     * Interpolates each ARGB channel on its own as start + (int)(fraction·(end − start)). For
     * example, from BLACK (A=255, RGB 0) to TRANSPARENT (all 0) at fraction 0.5: A = 255 +
     * (int)(−127.5) = 128, which gives 0x80000000.
     */
    private Integer evaluate(float fraction, Object startValue, Integer endValue) {
        int startInt = (Integer) startValue;
        int startA = (startInt >> 24) & 0xff;
        int startR = (startInt >> 16) & 0xff;
        int startG = (startInt >> 8) & 0xff;
        int startB = startInt & 0xff;

        int endInt = endValue;
        int endA = (endInt >> 24) & 0xff;
        int endR = (endInt >> 16) & 0xff;
        int endG = (endInt >> 8) & 0xff;
        int endB = endInt & 0xff;

        // Each channel stays within 0–255 for fractions in 0–1, so shifting the channels back into
        // place and OR-ing them rebuilds a packed ARGB int.
        return (int) ((startA + (int) (fraction * (endA - startA))) << 24) |
                (int) ((startR + (int) (fraction * (endR - startR))) << 16) |
                (int) ((startG + (int) (fraction * (endG - startG))) << 8) |
                (int) ((startB + (int) (fraction * (endB - startB))));
    }

    /**
     * Fills the menu header from SPHelper. Logged in shows the stored photo and username and the
     * logout label; logged out shows the app logo, the login or register prompt and the exit
     * label.
     */
    private void setLeftData() {
        //判断SP是否有记录：根据用户是否登录显示信息
        if (SPHelper.getInstance().getBoolean("is_login")) {
            if (!SPHelper.getInstance().getString("photo").equals("0")) {
                Glide.with(this).load(SPHelper.getInstance().getString("photo"))
                        .apply(imageOprations)

                        .into(iv_head);
            } else {
                Glide.with(this).load(SPHelper.getInstance().getString("photo"))
                        .apply(imageOprations)
                        .into(iv_head);
            }

            tv_name.setText(SPHelper.getInstance().getString("username"));
            tv_set_logout.setText("退出登录");
        } else {
            Glide.with(this).load(R.mipmap.app_logo).into(iv_head);
            tv_name.setText("登录/注册");
            tv_set_logout.setText("退出程序");
        }
    }

    /**
     * Opens the left menu; because sliding is disabled, this is its only way to open.
     */
    void ceHua() {
        menu.showMenu();
    }


    void gotoSearch() {
        startActivity(new Intent(this, SearchActivity.class));
    }

    /**
     * 设置定时关闭对话框
     */
    private void timerDialog() {
        // Shows the labels from timer_text. The tapped index is looked up in timer_int, so the two
        // arrays must have matching length and order.
        new AlertDialog.Builder(mactivity).setTitle(R.string.menu_timer)
                .setItems(mactivity.getResources().getStringArray(R.array.timer_text),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                int[] intArray = getResources().getIntArray(
                                        R.array.timer_int
                                );
                                int action = intArray[which];
                                startTimer(action);
                            }
                        })
                .show();

    }

    /**
     * 启动定时器
     */
    private void startTimer(int action) {
        // The chosen value is in minutes and becomes milliseconds: 30 gives 30·60·1000 =
        // 1,800,000. A value of 0 or less shows the cancel toast instead of the set message.
        QuitTimer timer = QuitTimer.get(MainActivity.this);
        timer.start(action * 60 * 1000);
        if (action > 0) {
            ToastUtils.show(getApplication().getString(
                    R.string.timer_set, String.valueOf(action)
            ));
        } else {
            ToastUtils.show(R.string.timer_cancel);
        }
    }

    /**
     * Puts the splash data in the extra that initView reads back under the same "splashBean" key.
     */
    public static void actionStart(Context mContext, SplashBean splashBean) {
        Intent i = new Intent(mContext, MainActivity.class);
        i.putExtra("splashBean", splashBean);
        mContext.startActivity(i);
    }

    /**
     * Handles the response from callNetData: it parses the body with Gson into UserInfo, then
     * updates the stored photo and the header image.
     */
    public class UserInfoCallback extends Callback<UserInfo> {

        @Override
        public UserInfo parseNetworkResponse(Response response, int id) throws Exception {
            UserInfo userInfo = new Gson().fromJson(response.body().string(), UserInfo.class);
            return userInfo;

        }

        @Override
        public void onError(Call call, Exception e, int id) {

        }

        @Override
        public void onResponse(UserInfo info, int id) {

            // Only code −1 counts as a failure; any other code is treated as success and needs
            // getData() to be non-null.
            if (info.getCode() == -1) {
                ToastHelper.showAlert(MainActivity.this, "更换失败!");
            } else {
                // The photo URL is saved before posting PhotoEvent "504". onEventMainThread then
                // calls setLeftData, which reads the saved URL.
                SPHelper.getInstance().putString("photo", info.getData().getImage());
                Glide.with(MainActivity.this).load(info.getData().getImage())
                        .apply(imageOprations)
                        .into(iv_head);
                EventBus.getDefault().post(new PhotoEvent("504"));
            }

        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order matters: initView builds the adapter that setData notifies, and it also reads
        // splashBean, which dispatchClick needs later. mViewPager must already be bound when
        // initView runs.
        super.onCreate(savedInstanceState);

        // Registration is paired with unregister in onDestroy and lets onEventMainThread receive
        // PhotoEvent posts.
        EventBus.getDefault().register(this);
        initView();
        setData();
        getUserInfo();
        callNetData();
        //检查版本号
        getAppVersion();
        mactivity = this;
        dispatchClick();
        //消息处理
        handler_ = new Handler(message -> {
            switch (message.what) {

                case FIASH_:
                    loginStatusChangeUpdateSelf();
                    break;
                case FLASH_USER:
                    getUserInfo();
                    break;
                case FISH_DIALOG:
                    //关闭发布弹窗
                    pvCustomOptions.dismiss();
                    break;

                case UPLOAD_VIDEO:
                    PictureUtil.showCameraVideo(this, 1, 1, false);
                    break;
                case FLASH_FRIEND://跳转到音乐圈
                    mViewPager.setCurrentItem(1);
                    break;

            }
            // Returning false lets the Handler also run its own handleMessage, which this plain
            // Handler leaves empty.
            return false;
        });


    }

    /**
     * Sets all four tab labels to the unselected colour, so the caller only needs to highlight the
     * one active tab.
     */
    private void resetView() {
        tv_mine.setTextColor(Color.parseColor("#757575"));
        tv_music.setTextColor(Color.parseColor("#757575"));
        tv_musicFriend.setTextColor(Color.parseColor("#757575"));
        tv_rank.setTextColor(Color.parseColor("#757575"));
    }


    @Override
    public void onClick(View v) {

    }

    /**
     * Tab cases highlight their tab and switch pages. The page listener repeats the highlight
     * whenever the page actually changes, so both paths end in the same state.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.ll_make:
                //跳转发布界面
                if (isLoginWithJump()) {

                    initPicker();

                }
                break;


            case R.id.ll_mine:
                //我的
                resetView();
                tv_mine.setTextColor(Color.parseColor("#35cbd9"));
                setImageMaker(R.mipmap.ic_music_home, R.mipmap.ic_music_friend, R.mipmap.ic_home_msg_noseleced, R.mipmap.ic_music_my_selected);
                mViewPager.setCurrentItem(3);
                break;

            case R.id.ll_music:
                //首页
                resetView();
                tv_music.setTextColor(Color.parseColor("#35cbd9"));
                setImageMaker(R.mipmap.ic_music_home_selected, R.mipmap.ic_music_friend, R.mipmap.ic_home_msg_noseleced, R.mipmap.ic_music_my);
                mViewPager.setCurrentItem(0);
                break;

            case R.id.ll_musicFriend:
                //音乐圈
                resetView();
                tv_musicFriend.setTextColor(Color.parseColor("#35cbd9"));
                setImageMaker(R.mipmap.ic_music_home, R.mipmap.ic_music_friend_selected, R.mipmap.ic_home_msg_noseleced, R.mipmap.ic_music_my);
                mViewPager.setCurrentItem(1);
                break;


            case R.id.ll_rank:
                //消息
                resetView();
                tv_rank.setTextColor(Color.parseColor("#35cbd9"));
                setImageMaker(R.mipmap.ic_music_home, R.mipmap.ic_music_friend, R.mipmap.ic_home_msg_selected, R.mipmap.ic_music_my);
                mViewPager.setCurrentItem(2);
                break;


        }
    }

    /**
     * Null until the first publish tap; each tap then builds a new picker and replaces the old
     * reference.
     */
    private OptionsPickerView pvCustomOptions = null;

    /**
     * Builds a picker around the activity_make_music layout and leaves the option-selection
     * callback empty. Each of its three buttons starts its flow, then posts FISH_DIALOG so the
     * handler closes the picker.
     */
    private void initPicker() {

        pvCustomOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置

        })
                .setLayoutRes(R.layout.activity_make_music, v -> {
                    //自定义布局中的控件初始化及事件处理

                    v.findViewById(R.id.ll_record).setOnClickListener(v1 -> {
                        //录制
                        startActivity(new Intent(this, AccompanyMainActivity.class));
                        handler_.obtainMessage(FISH_DIALOG).sendToTarget();

                    });
                    v.findViewById(R.id.ll_text).setOnClickListener(v1 -> {
                        //文字发动态
                        startActivity(new Intent(this, AddMusicFriendActivity.class));
                        handler_.obtainMessage(FISH_DIALOG).sendToTarget();

                    });
                    v.findViewById(R.id.ll_mv).setOnClickListener(v1 -> {
                        //MV发动态
                        PictureUtil.showCameraVideo(this, 1, 1, false);

                        handler_.obtainMessage(FISH_DIALOG).sendToTarget();
                    });


                })
                .isDialog(false)
                .build();


        pvCustomOptions.show();

    }

    /**
     * The arguments set the backgrounds of the home, music-friends, messages and mine tab icons,
     * in that order.
     */
    private void setImageMaker(int music, int friend, int message, int mine) {
        iv_music.setBackgroundResource(music);
        iv_music_friend.setBackgroundResource(friend);
        iv_rank.setBackgroundResource(message);
        iv_mine.setBackgroundResource(mine);
    }


    /**
     * Runs the XUpdate check with CustomUpdateParser reading the server response; the update
     * prompt is 0.7 of the screen width.
     */
    private void getAppVersion() {

        XUpdate.newBuild(this)
                .updateUrl("http://server.example/index.php//other/getAppVersion")
                .promptWidthRatio(0.7F)
                .updateParser(new CustomUpdateParser(this))
                .update();

    }


    /**
     * Keeps the tab bar in step with swipes. Pages 0, 1 and 3 also send message 2 to the fragment
     * classes' static handlers, if they are non-null; page 2 only updates the tab bar.
     */
    ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            switch (position) {

                case 0:
                    resetView();
                    tv_music.setTextColor(Color.parseColor("#35cbd9"));
                    setImageMaker(R.mipmap.ic_music_home_selected, R.mipmap.ic_music_friend, R.mipmap.ic_home_msg_noseleced, R.mipmap.ic_music_my);

                    if (Music2Fragment.handler_ != null)
                        Music2Fragment.handler_.obtainMessage(2).sendToTarget();

                    break;
                case 1:
                    resetView();
                    tv_musicFriend.setTextColor(Color.parseColor("#35cbd9"));
                    setImageMaker(R.mipmap.ic_music_home, R.mipmap.ic_music_friend_selected, R.mipmap.ic_home_msg_noseleced, R.mipmap.ic_music_my);
                    if (MusicFriendFragment.handler_ != null)
                        MusicFriendFragment.handler_.obtainMessage(2).sendToTarget();
                    break;
                case 2:
                    resetView();
                    tv_rank.setTextColor(Color.parseColor("#35cbd9"));
                    setImageMaker(R.mipmap.ic_music_home, R.mipmap.ic_music_friend, R.mipmap.ic_home_msg_selected, R.mipmap.ic_music_my);
                    break;

                case 3:
                    resetView();
                    tv_mine.setTextColor(Color.parseColor("#35cbd9"));
                    setImageMaker(R.mipmap.ic_music_home, R.mipmap.ic_music_friend, R.mipmap.ic_home_msg_noseleced, R.mipmap.ic_music_my_selected);
                    if (MineFragment.handler_ != null)
                        MineFragment.handler_.obtainMessage(2).sendToTarget();
                    break;
            }

        }


        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Login results refresh the views only on RESULT_OK. Request code 909 carries a picked
        // media file. Every other code is passed on to the share SDK.
        switch (requestCode) {
            case REQUEST_CODE_LOGIN:
                //判断登录后返回的状态信息
                if (resultCode == RESULT_OK) {
                    loginStatusChangeUpdateSelf();
                }
                break;

            case 909:// 图片、视频、音频选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // Only the first selected item is used; its path goes to PushVideoActivity.
                if (selectList != null && selectList.size() > 0) {
                    String path = selectList.get(0).getPath();
                    Intent intent = new Intent(this, PushVideoActivity.class);
                    intent.putExtra("path", path);
                    startActivity(intent);
                }
                break;
            default:
                UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        }


    }

    /**
     * Fetches the user's record to set the unread-message badge.
     */
    private void getUserInfo() {
        String uid = SPHelper.getInstance().getString("uid");
        OkHttpUtils
                .get()
                .url("http://server.example/index.php/Info/info")
                .addParams("u_id", uid + "")
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onResponse(String response, int id) {

                        try {
                            UserInfoBean mTopub = new Gson().fromJson(response, UserInfoBean.class);


                            // Only code 0 changes the badge; any other code leaves it as it was.
                            if (mTopub.getCode() == 0) {
                                if (mTopub.getData() != null) {

                                    // The count comes as a string: "0" hides the badge, and any
                                    // other value is shown as it is.
                                    if (!mTopub.getData().getNot_read_msg_num().equals("0")) {
                                        tv_message_num.setVisibility(View.VISIBLE);
                                        tv_message_num.setText(mTopub.getData().getNot_read_msg_num());
                                    } else {
                                        tv_message_num.setVisibility(View.GONE);
                                    }
                                } else {
                                    tv_message_num.setVisibility(View.GONE);
                                }

                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }


                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });
    }

    //实时更新自己 包括4 fragment
    public void loginStatusChangeUpdateSelf() {
        //更新我的头像，名字
        callNetData();
        setLeftData();

        //更新中心
        if (mineFragment != null && mineFragment.isAdded())
            mineFragment.onRefresh();

        //更新圈子

        if (MusicFriendFragment.handler_ != null)
            MusicFriendFragment.handler_.obtainMessage(1).sendToTarget();

        //更新朋友圈
        if (MusicFollowFriendFragment.handler_ != null)
            MusicFollowFriendFragment.handler_.obtainMessage(1).sendToTarget();
    }

    /**
     * Sends the stored uid and photo; the reply is handled by UserInfoCallback.
     */
    private void callNetData() {

        OkHttpUtils.get().url("http://server.example/index.php/Info/login")
                .addParams("u_id", SPHelper.getInstance().getString("uid"))
                .addParams("face", SPHelper.getInstance().getString("photo"))
                .build()
                .execute(new UserInfoCallback());
    }

    /**
     * Routes a splash click into the matching screen. Click values "0", "1" and "2" open the
     * singer detail, album and web screens, and each branch requires a non-empty sort value.
     */
    private void dispatchClick() {
        if (splashBean != null) {
            String data = splashBean.getData().getClick();
            if ("0".equals(data) && (!TextUtils.isEmpty(splashBean.getData().getSort()))) {

                NewSingerMusicDetailActivity.actionStart(this, splashBean.getData().getSort());

            } else if ("1".equals(data) && (!TextUtils.isEmpty(splashBean.getData().getSort()))) {
                AlbumActivity.actionStart(this, splashBean.getData().getSort(), "");

            } else if ("2".equals(data) && (!TextUtils.isEmpty(splashBean.getData().getSort()))) {
                WebActivity.actionStart(MainActivity.this, "9999", splashBean.getData().getSort());
            }
        }
    }

    /**
     * EventBus 2 calls this method by its name on the main thread. "100" and "504" redraw the menu
     * header; "10000" jumps to the home page.
     */
    public void onEventMainThread(PhotoEvent photoEvent) {
        if ("100".equals(photoEvent.getName())) {
            setLeftData();
        } else if ("504".equals(photoEvent.getName())) {
            LogUtils.e(TAG, "换头像了");
            setLeftData();
        } else if ("10000".equals(photoEvent.getName())) {
            tv_music.setTextColor(Color.parseColor("#35cbd9"));
            mViewPager.setCurrentItem(0);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        setLeftData();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                exitTime = System.currentTimeMillis();
                ToastHelper.showAlert(this, "再次点击退出应用!");
            } else {
                System.exit(0);
            }
            // Returning true consumes Back, so the activity never finishes through the default
            // handling.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (handler_ != null) {
            // Dropping queued messages and the static reference stops pending messages from
            // running on a destroyed activity, and the static field no longer keeps it reachable.
            handler_.removeCallbacksAndMessages(null);
            handler_ = null;
        }
        // Runs the binder's unbind, which sets every bound view field to null.
        ButterKnife.unbind(this);
    }


}
