/*
 * Shows the current user's appointment records. onCreate wires up the list, then starts an
 * HttpThread with request method yygh_yyjl and the user's sfzhm, and the replies are parsed as
 * YYJL. The outcome reaches updateView, which shows a toast for an Integer code or installs an
 * adapter over the parsed list. Tapping a row opens the detail screen for a result, and result
 * code 100 from that screen closes this one too.
 */
package com.vallarel.healthyhaining;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.Toast;

import com.vallarel.healthyhaining.adapter.AppointmentsRecordAdapter;
import com.vallarel.healthyhaining.bean.YYJL;
import com.vallarel.healthyhaining.parse.AllParse;
import com.vallarel.healthyhaining.request.AllRequest;
import com.vallarel.network.HttpThread;
import com.vallarel.network.UpdateView;
import com.vallarel.permission.ActivityAccessManager;
import com.vallarel.util.ActivityManager;
import com.vallarel.util.CommonViewSettingUtil;
import com.vallarel.util.UserControl;

import java.util.List;

/**
 * 预约记录
 */
public class AppointmentsRecordActivity extends Activity {
    private ListView listview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_appointments_record);
        ActivityManager.addAppointmentsActivity(this);
        CommonViewSettingUtil.settingCommonHead(this, "预约记录");
        listview = (ListView) findViewById(R.id.appointment_record_listview);
        listview.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                    int position, long id) {
                Bundle bundle = new Bundle();
                // The row object is the YYJL held by the adapter that updateView sets, and it
                // travels as a Serializable under the detail screen's key.
                bundle.putSerializable(AppointmentsRecordDetailActivity.YYJL_XQ,
                        (YYJL) parent.getAdapter().getItem(position));
                // onActivityResult looks only at the result code, not at this request code 1.
                ActivityAccessManager.accessActivityForResultWithParams(
                        AppointmentsRecordActivity.this,
                        AppointmentsRecordDetailActivity.class, 1, bundle);
            }
        });

        AllRequest request = new AllRequest();
        request.addMethod("yygh_yyjl");
        request.addData("sfzhm", UserControl.getCurrent().getSfzhm());
        AllParse parse = new AllParse(YYJL.class);
        // The list stays empty until this thread's result arrives in updateView. updateView is a
        // field initialised at construction, before onCreate runs, so it is ready here.
        new HttpThread(parse, request, updateView, this, "查询预约记录失败").start();
    }

    UpdateView updateView = new UpdateView() {
        @Override
        public void update(Object data) {
            // An Integer means there is no list: 0 shows the no-records message and any other
            // value shows the failure message. Any other data is cast unchecked to List<YYJL>.
            if (data instanceof Integer) {
                Toast.makeText(AppointmentsRecordActivity.this,
                        (Integer) data == 0 ? "暂无预约记录" : "查询预约记录失败",
                        Toast.LENGTH_LONG).show();
            } else {
                listview.setAdapter(new AppointmentsRecordAdapter(
                        AppointmentsRecordActivity.this, (List<YYJL>) data));
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 100) {
            finish();
        }
    }
}
