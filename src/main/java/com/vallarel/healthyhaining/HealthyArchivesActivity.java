/*
 * Health archive screen. Three fragments (personal archive, family archive, personal habits) sit
 * in a ViewPager, and three text tabs switch pages and are recoloured so the selected one is
 * green. After onCreate, one "getJkda" request fetches the archive for the current user's ID
 * number. The result is stored through UserControl, and the first two fragments are told to
 * redraw. Tab clicks and swipes both go through ColorChange, which keeps the highlighted tab
 * matched to the visible page.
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
import com.vallarel.healthyhaining.bean.Jkda;
import com.vallarel.healthyhaining.fragment.FamilyArchiveFragment;
import com.vallarel.healthyhaining.fragment.PersonalArchiveFragment;
import com.vallarel.healthyhaining.fragment.PersonalHabitFragment;
import com.vallarel.healthyhaining.parse.AllParse;
import com.vallarel.healthyhaining.request.AllRequest;
import com.vallarel.network.HttpThread;
import com.vallarel.network.UpdateView;
import com.vallarel.util.CommonViewSettingUtil;
import com.vallarel.util.UserControl;

import java.util.ArrayList;
import java.util.List;

/***
 * 
 * 健康档案
 * 
 */
public class HealthyArchivesActivity extends FragmentActivity {

    /**
     * Held as fields so the archive callback calls showList on the same instances the pager
     * displays.
     */
    PersonalArchiveFragment personalArchiveFragment;
    FamilyArchiveFragment familyArchiveFragment;
    PersonalHabitFragment personalHabitFragment;
    ViewPager contentPager;
    TextView baseInfo;
    TextView person_info;
    TextView edit_info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_healthy_archives);

        CommonViewSettingUtil.settingCommonHead(this, "健康档案");

        contentPager = (ViewPager) findViewById(R.id.archives_viewpager);
        baseInfo = (TextView) findViewById(R.id.base_info);
        person_info = (TextView) findViewById(R.id.person_info);
        edit_info = (TextView) findViewById(R.id.edit_info);
        // Builds the pager and fragment fields before the query is queued, so they exist when the
        // callback arrives.
        initViewPager(0);
        // 页面创建后再查询档案
        contentPager.post(new Runnable() {
            @Override
            public void run() {
                searchPersonalArchive();
            }
        });
    }

    /***
     * 
     * 改变颜色
     * 
     */
    public void ColorChange(TextView t1, TextView t2, TextView t3) {
        t1.setTextColor(Color.rgb(41, 166, 0));
        t2.setTextColor(Color.rgb(102, 102, 102));
        t3.setTextColor(Color.rgb(102, 102, 102));
    }

    /***
     * 
     * 标签切换
     * 
     */
    public void change(View v) {
        switch (v.getId()) {
            case R.id.base_info:
                contentPager.setCurrentItem(0);
                ColorChange(baseInfo, person_info, edit_info);
                break;
            case R.id.person_info:
                contentPager.setCurrentItem(1);
                ColorChange(person_info, baseInfo, edit_info);
                break;
            case R.id.edit_info:
                contentPager.setCurrentItem(2);
                ColorChange(edit_info, baseInfo, person_info);
                break;
            default:
                break;
        }
    }

    /***
     * 
     * 初始化viewpager，配置Adapter数据
     * 
     */
    public void initViewPager(int item) {
        contentPager = (ViewPager) findViewById(R.id.archives_viewpager);
        List<Fragment> fragments = new ArrayList<Fragment>();
        personalArchiveFragment = new PersonalArchiveFragment();
        familyArchiveFragment = new FamilyArchiveFragment();
        personalHabitFragment = new PersonalHabitFragment();
        fragments.add(personalArchiveFragment);
        fragments.add(familyArchiveFragment);
        fragments.add(personalHabitFragment);
        contentPager.setAdapter(new ContentFragmentPagerAdapter(getSupportFragmentManager(),
                fragments));
        // A limit of 4 is larger than the three pages, so every page stays within range and none
        // is destroyed when the user swipes away.
        contentPager.setOffscreenPageLimit(4); // 设置viewpager缓存大小
        contentPager.setOnPageChangeListener(new MyOnPageChangeListener());
        contentPager.setCurrentItem(item);
    }

    /***
     * 
     * viewpager事件处理
     * 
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
                    ColorChange(baseInfo, person_info, edit_info);
                    break;
                case 1:
                    ColorChange(person_info, baseInfo, edit_info);
                    break;
                case 2:
                    ColorChange(edit_info, baseInfo, person_info);
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * Takes the first Jkda from the parsed list and stores it through
     * UserControl.setPersonalArchive before the two showList calls. The habits fragment is not
     * refreshed here.
     */
    private UpdateView getPersonalArchive = new UpdateView() {

        @Override
        public void update(Object data) {

            Jkda jkda = (Jkda) ((List) data).get(0);
            UserControl.setPersonalArchive(jkda);
            personalArchiveFragment.showList();
            familyArchiveFragment.showList();
        }
    };

    /**
     * Queries the archive by the ID number (sfzhm) of the user returned by
     * UserControl.getCurrent(). The result is delivered to getPersonalArchive.
     */
    public void searchPersonalArchive() {

        AllRequest request = new AllRequest();
        request.addMethod("getJkda");
        request.addData("sfzhm", UserControl.getCurrent().getSfzhm());
        AllParse parse = new AllParse(Jkda.class);
        new HttpThread(parse, request, getPersonalArchive, this,
                R.string.error_message).start();
    }
}
