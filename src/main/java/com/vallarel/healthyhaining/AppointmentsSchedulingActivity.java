/*
 * Lists the schedule for the department or doctor the user already picked. It reads that choice
 * from the shared AppointmentsManager. onCreate builds one request from the stored selection and
 * starts an HttpThread. The thread's callback fills the ListView with the parsed Scheduling rows.
 * AppointmentsManager.getAppointments() must already hold the choice, since onCreate reads its
 * fields immediately.
 */
package com.vallarel.healthyhaining;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.ListView;

import com.vallarel.healthyhaining.adapter.AppointmentsSchedulingAdapter;
import com.vallarel.healthyhaining.bean.Scheduling;
import com.vallarel.healthyhaining.manager.AppointmentsManager;
import com.vallarel.healthyhaining.parse.AllParse;
import com.vallarel.healthyhaining.request.AllRequest;
import com.vallarel.network.HttpThread;
import com.vallarel.network.UpdateView;
import com.vallarel.util.ActivityManager;
import com.vallarel.util.CommonViewSettingUtil;

import java.util.List;

/**
 * 预约排班列表
 */
public class AppointmentsSchedulingActivity extends Activity {
    private ListView listview;
    /**
     * Filled only by the callback and then handed to the adapter; it stays null until the request
     * returns.
     */
    List<Scheduling> schedulingLists;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
     // 去掉标题栏    
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_appointments_scheduling);
        // Registers this screen with the shared ActivityManager appointment list alongside the
        // other appointment screens.
        ActivityManager.addAppointmentsActivity(this);
        CommonViewSettingUtil.settingCommonHead(this, AppointmentsManager
                .getAppointments().getKsmc());
        listview = (ListView) findViewById(R.id.appointment_listview);

        AllRequest request = new AllRequest();
        String type = AppointmentsManager.getAppointments().getMzghlb();
        // The clinic registration type picks the query: "1" or "3" use yygh_kspb, any other value
        // uses yygh_zjyspb. Both branches send the same ysdm value.
        if(type.equals("1") || type.equals("3")){
        	request.addMethod("yygh_kspb");
        	request.addData("ysdm", AppointmentsManager.getAppointments()
                    .getYsdm());
        }else{
        	 request.addMethod("yygh_zjyspb");
        	 request.addData("ysdm", AppointmentsManager.getAppointments()
                     .getYsdm());
        }
        // The type, hospital and department codes are sent for either method.
        request.addData("mzghlb", AppointmentsManager.getAppointments()
                .getMzghlb());
        request.addData("ssyy", AppointmentsManager
                .getAppointments().getSsyy());
        request.addData("ksdm", AppointmentsManager
                .getAppointments().getKsdm());

        // The parser is told the element class, so the callback receives a List of Scheduling that
        // it casts without checking.
        AllParse parse = new AllParse(Scheduling.class);
        new HttpThread(parse, request,
                updateView, this, "查询排班失败").start();
    }

    /**
     * Runs when the schedule query returns and replaces the list's adapter with one built from the
     * new rows.
     */
    UpdateView updateView = new UpdateView() {
        @Override
        public void update(Object object) {
            schedulingLists = (List<Scheduling>) object;
            listview.setAdapter(new AppointmentsSchedulingAdapter(
                    AppointmentsSchedulingActivity.this, schedulingLists));
        }
    };

}
