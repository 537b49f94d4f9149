/*
 * Stay detail screen with three tabbed pages in a ViewPager: fymx, zyyz and bqyz fragments at
 * indices 0, 1 and 2. Tab clicks and swipes recolour the tabs through ColorChange. Each page
 * selection also calls that fragment's search, so data is fetched per page as it is selected. The
 * activity calls search only from onPageSelected.
 */
package com.vallarel.healthyhaining;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.vallarel.healthyhaining.adapter.ContentFragmentPagerAdapter;
import com.vallarel.healthyhaining.fragment.HospitalizationBqyzFragment;
import com.vallarel.healthyhaining.fragment.HospitalizationFymxFragment;
import com.vallarel.healthyhaining.fragment.HospitalizationZyyzFragment;
import com.vallarel.util.CommonViewSettingUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 住院详情
 * 
 */
public class HospittalizationDetailActivity extends FragmentActivity {

    TextView fymx;
    TextView zyyz;
    TextView bqyz;
    ViewPager contentPager;

    HospitalizationFymxFragment fymxFragment;
    HospitalizationZyyzFragment zyyzFragment;
    HospitalizationBqyzFragment bqyzFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_hospitalization_detail);

        CommonViewSettingUtil.settingCommonHead(this, "住院查询");

        fymx = (TextView) findViewById(R.id.fymx);
        zyyz = (TextView) findViewById(R.id.zyyz);
        bqyz = (TextView) findViewById(R.id.bqyz);
        contentPager = (ViewPager) findViewById(R.id.viewpage);
        initViewPager(0);
    }

    /**
     * 改变字体颜色
     */
    public void ColorChange(TextView t1, TextView t2, TextView t3) {
        t1.setTextColor(Color.rgb(41, 166, 0));
        t2.setTextColor(Color.rgb(102, 102, 102));
        t3.setTextColor(Color.rgb(102, 102, 102));
    }

    /**
     * view事件
     */
    public void change(View v) {
        switch (v.getId()) {
            case R.id.fymx:
                contentPager.setCurrentItem(0);
                ColorChange(fymx, zyyz, bqyz);
                break;
            case R.id.zyyz:
                contentPager.setCurrentItem(1);
                ColorChange(zyyz, fymx, bqyz);
                break;
            case R.id.bqyz:
                contentPager.setCurrentItem(2);
                ColorChange(bqyz, zyyz, fymx);
                break;
            default:
                break;
        }
    }

    /**
     * 初始化viewpage
     */
    public void initViewPager(int item) {
        List<Fragment> fragments = new ArrayList<Fragment>();
        fymxFragment = new HospitalizationFymxFragment();
        zyyzFragment = new HospitalizationZyyzFragment();
        bqyzFragment = new HospitalizationBqyzFragment();

        fragments.add(fymxFragment);
        fragments.add(zyyzFragment);
        fragments.add(bqyzFragment);

        contentPager.setAdapter(new ContentFragmentPagerAdapter(getSupportFragmentManager(),
                fragments));
        // A limit of 3 with three pages keeps every page alive, so switching tabs does not
        // recreate the fragments.
        contentPager.setOffscreenPageLimit(3); // 设置viewpager缓存大小
        contentPager.setOnPageChangeListener(new MyOnPageChangeListener());
        contentPager.setCurrentItem(item);
    }

    /**
     * viewpage的事件监听类
     */
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            switch (position) {
                case 0:
                    ColorChange(fymx, zyyz, bqyz);
                    fymxFragment.search();
                    break;
                case 1:
                    ColorChange(zyyz, fymx, bqyz);
                    zyyzFragment.search();
                    break;
                case 2:
                    ColorChange(bqyz, zyyz, fymx);
                    bqyzFragment.search();
                    break;
                default:
                    break;
            }
        }

    }

}
