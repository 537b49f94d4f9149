/*
 * Paged health news list. On creation a pull-to-refresh list loads page 1 of "getJkzxLb", and
 * pulling up from the end requests the next page and appends it through the adapter. An Integer
 * response ends paging by disabling pulls, and a List response is added to the rows shown. Tapping
 * a row reads the article id from the row's textView3 and opens InformationSeeActivity with it.
 */
package com.vallarel.healthyhaining;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.vallarel.healthyhaining.adapter.InformationAdapter;
import com.vallarel.healthyhaining.bean.InformationList;
import com.vallarel.healthyhaining.parse.AllParse;
import com.vallarel.healthyhaining.request.AllRequest;
import com.vallarel.network.HttpThread;
import com.vallarel.network.UpdateView;
import com.vallarel.permission.ActivityAccessManager;
import com.vallarel.util.ActivityManager;
import com.vallarel.util.CommonViewSettingUtil;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 健康资讯界面
 * 
 */

public class InformationActivity extends Activity {

    PullToRefreshListView mListView;
    /**
     * Starts empty and is given to the adapter. Each page's result is later assigned to it, so it
     * holds only the latest page, not every row shown.
     */
    List<InformationList> informationLists = new ArrayList<InformationList>();
    InformationAdapter informationAdapter;
    static String hospitalName;
    /**
     * One-based page counter shared by both refresh directions and sent with every request.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_information);
        ActivityManager.addActivity(this);
        CommonViewSettingUtil.settingCommonHead(this, "健康资讯");

        mListView = (PullToRefreshListView) findViewById(R.id.doctor_list);
        informationAdapter = new InformationAdapter(getApplicationContext(), informationLists);
        mListView.setAdapter(informationAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The id comes from the row's text view, not from the data list, so the row layout
                // must place the article id in textView3.
                TextView informationId = (TextView) view.findViewById(R.id.textView3);
                Bundle bundle = new Bundle();
                bundle.putString("id", informationId.getText().toString());
                ActivityAccessManager.accessActivity(InformationActivity.this,
                        InformationSeeActivity.class, bundle);
            }
        });
        // Only pulling from the end is enabled, so onPullDownToRefresh is not reached while this
        // mode holds.
        mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);

        // The arguments (false, true) select only the end loading layout, so the labels below
        // apply to the pull-up loader.
        ILoadingLayout proxy = mListView.getLoadingLayoutProxy(false, true);
        proxy.setPullLabel("加载更多...");
        proxy.setReleaseLabel("加载更多...");
        proxy.setLoadingDrawable(null);

        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                getList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Incremented before the request, so starting from page 1 the first pull up asks
                // for page 2.
                page++;
                getList();

            }
        });
        getList();
    }

    /**
     * 列表数据获取
     */
    public void getList() {
        AllRequest request = new AllRequest();
        request.addMethod("getJkzxLb");
        request.addData("page", page);
        AllParse parse = new AllParse(InformationList.class);
        new HttpThread(parse, request, updateView, this).start();

    }

    /**
     * 列表更新
     */
    UpdateView updateView = new UpdateView() {

        @Override
        public void update(Object data) {
            // Runs first on every response, so the pull indicator is released whatever arrives.
            mListView.onRefreshComplete();
            // An Integer response is taken as the end of data. Paging is switched off for the rest
            // of the screen's life, and nothing is added.
            if (data instanceof Integer) {
                mListView.setMode(PullToRefreshBase.Mode.DISABLED);
                return;
            }
            if (data instanceof List) {
                informationLists = (List<InformationList>) data;
                informationAdapter.addData(informationLists);
            }
        }
    };

}
