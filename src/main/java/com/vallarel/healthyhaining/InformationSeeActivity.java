/*
 * Shows one health news article. The "id" extra from the intent is sent with "getJkzxXx", and the
 * first parsed InformationList fills the title, creation date and content views. The content
 * string is passed through Html.fromHtml, so its tags render as formatting rather than as literal
 * text.
 */
package com.vallarel.healthyhaining;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.Window;
import android.widget.TextView;

import com.vallarel.healthyhaining.bean.InformationList;
import com.vallarel.healthyhaining.parse.AllParse;
import com.vallarel.healthyhaining.request.AllRequest;
import com.vallarel.network.HttpThread;
import com.vallarel.network.UpdateView;
import com.vallarel.util.ActivityManager;
import com.vallarel.util.CommonViewSettingUtil;

import java.util.List;

/***
 * 
 * 健康资讯（查看）
 * 
 */
public class InformationSeeActivity extends Activity {

    /*** 标题 */
    TextView name;
    /** 创建时间 */
    TextView time;
    /** 内容 */
    TextView content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.information_see);
        ActivityManager.addActivity(this);
        CommonViewSettingUtil.settingCommonHead(this, "健康资讯");

        name = (TextView) findViewById(R.id.information_name);
        time = (TextView) findViewById(R.id.information_time);
        content = (TextView) findViewById(R.id.information_content);

        AllRequest request = new AllRequest();
        request.addMethod("getJkzxXx");
        // Expects the "id" string extra that InformationActivity puts in the Bundle when a row is
        // clicked.
        request.addData("id", getIntent().getStringExtra("id"));
        AllParse parse = new AllParse(InformationList.class);
        new HttpThread(parse, request, updateView, this,
                R.string.error_message).start();

    }

    /***
     * 
     * 网络请求回调（更新界面）
     * 
     */
    UpdateView updateView = new UpdateView() {

        @Override
        public void update(Object data) {
            // Only the first element of the parsed list is used. The same InformationList bean as
            // the list screen carries the detail fields zxbt, cjrq and zxnr.
            InformationList informationList = ((List<InformationList>) data).get(0);
            name.setText(informationList.getZxbt());
            time.setText(informationList.getCjrq());
            content.setText(Html.fromHtml(informationList.getZxnr()));
        }
    };
}
