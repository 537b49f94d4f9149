/*
 * Department step of the booking flow. It asks for departments matching the type and hospital
 * already stored in the shared record, and shows them through AppointmentsDepartmentAdapter. A tap
 * stores the department's ksdm and ksmc, then routes on the stored type: "1" or "3" opens the
 * ordinary-doctor screen, and "4" or "5" opens the expert screen. Like the other booking screens,
 * it registers with ActivityManager so the confirm step can finish it.
 */
package com.vallarel.healthyhaining;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;

import com.vallarel.healthyhaining.adapter.AppointmentsDepartmentAdapter;
import com.vallarel.healthyhaining.bean.Department;
import com.vallarel.healthyhaining.manager.AppointmentsManager;
import com.vallarel.healthyhaining.parse.AllParse;
import com.vallarel.healthyhaining.request.AllRequest;
import com.vallarel.network.HttpThread;
import com.vallarel.network.UpdateView;
import com.vallarel.permission.ActivityAccessManager;
import com.vallarel.util.ActivityManager;
import com.vallarel.util.CommonViewSettingUtil;

import java.util.List;

/**
 * 选择科室
 */
public class AppointmentsDepartmentActivity extends Activity {

    private ListView listview;

    /**
     * Assigned in updateView. The click handler reads it at the tapped row position.
     */
    List<Department> departmentLists;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 关闭标题
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Reuses the expert-screen layout, which supplies the appointment_listview used here.
        setContentView(R.layout.activity_appointments_expert);
        ActivityManager.addAppointmentsActivity(this);
        CommonViewSettingUtil.settingCommonHead(this, "选择科室");
        initView();
        AllRequest request = new AllRequest();
        request.addMethod("yygh_mzks");// 获取科室信息
        request.addData("mzghlb", AppointmentsManager.getAppointments().getMzghlb());
        request.addData("ssyy", AppointmentsManager.getAppointments().getSsyy());
        AllParse parse = new AllParse(Department.class);
        // "未查到排班科室信息" is passed to HttpThread as the message text for this request.
        new HttpThread(parse, request, updateView, this, "未查到排班科室信息").start();
    }

    private void initView() {
        listview = (ListView) findViewById(R.id.appointment_listview);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            
            // The department is stored first because both possible next screens send ksdm in their
            // own requests.
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //记录预约信息
                AppointmentsManager.getAppointments().setKsdm(departmentLists.get(position).getKsdm());
                AppointmentsManager.getAppointments().setKsmc(departmentLists.get(position).getKsmc());
                String type = AppointmentsManager.getAppointments().getMzghlb();
                // Type values come from the ids array on the first screen. A value outside "1",
                // "3", "4" and "5" opens nothing.
                if(type.equals("1") || type.equals("3")){
                    ActivityAccessManager.accessActivity(AppointmentsDepartmentActivity.this, AppointmentsOrdinaryActivity.class);
                }else if(type.equals("4") || type.equals("5")){
                    ActivityAccessManager.accessActivity(AppointmentsDepartmentActivity.this, AppointmentsExpertActivity.class);
                }
                
            }
        });
    }

    UpdateView updateView = new UpdateView() {

        @Override
        public void update(Object data) {
            departmentLists = (List<Department>) data;
            // Each response replaces the adapter with one built from the new list.
            listview.setAdapter(new AppointmentsDepartmentAdapter(AppointmentsDepartmentActivity.this, departmentLists));

        }
    };

}
