/*
 * Shows a swipeable set of images taken from the starting intent: the "list" extra holds the image
 * addresses and "position" is the page shown first. Each page is an ImageView that Glide fills
 * from its address. A counter reading "n/total" is kept in step with the current page.
 */
package com.ixvera.cn.jsmusicdemo.photoview;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.cn.jsmusicdemo.R;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 图片浏览：extra "list" 是图片地址列表，"position" 是先显示的那一张
 */
public class PhotoViewActivity extends AppCompatActivity {
    private TextView mNum;
    private ViewPager mPager;
    List<String> list;
    int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_view);
        initView();
    }

    @SuppressWarnings("unchecked")
    private void initView() {
        mPager = (ViewPager) findViewById(R.id.vp_photo);
        mNum = (TextView) findViewById(R.id.tv_num);
        // The extra must be present; the adapter's getCount reads list.size() with no null check.
        list = (List<String>) getIntent().getSerializableExtra("list");
        // Defaults to the first image when the extra is missing.
        position = getIntent().getIntExtra("position", 0);
        mPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Here position is the page index and hides the field of the same name.
                ImageView imageView = new ImageView(PhotoViewActivity.this);
                Glide.with(PhotoViewActivity.this).load(list.get(position)).into(imageView);
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removing the page's view is what lets the pager drop pages far from the current
                // one.
                container.removeView((View) object);
            }
        });
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Shown 1-based: page index 2 of 5 reads "3/5".
                mNum.setText((position + 1) + "/" + list.size());
            }
        });
        mPager.setCurrentItem(position);
        // Set directly as well, because selecting the page that is already current, such as 0,
        // does not call onPageSelected.
        mNum.setText((position + 1) + "/" + list.size());
    }
}
