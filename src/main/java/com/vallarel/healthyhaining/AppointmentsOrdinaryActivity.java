/*
 * Ordinary-doctor step of the booking flow. Using the type, hospital and department in the shared
 * record, it requests the doctor list and shows it through AppointmentsOrdinaryAdapter. A tap
 * stores the doctor's ysdm and ysmc, as ysdm and ysxm, then opens the scheduling screen. The
 * expert screen fills the same two fields from its own data, so later steps read one doctor slot
 * on either path.
 */
package com.vallarel.healthyhaining;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;

import com.vallarel.healthyhaining.adapter.AppointmentsOrdinaryAdapter;
import com.vallarel.healthyhaining.bean.Ordinary;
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
 * 选择医生
 */
public class AppointmentsOrdinaryActivity extends Activity {
    
    private ListView listview;
    
    /**
     * Assigned in updateView. The click handler indexes it by the tapped row position.
     */
    List<Ordinary> ordinaryLists;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 关闭标题
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Shares the expert-screen layout, which provides the appointment_listview found below.
        setContentView(R.layout.activity_appointments_expert);
        ActivityManager.addAppointmentsActivity(this);
        CommonViewSettingUtil.settingCommonHead(this, "选择医生");
        listview = (ListView) findViewById(R.id.appointment_listview);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //记录预约信息
                AppointmentsManager.getAppointments().setYsdm(ordinaryLists.get(position).getYsdm());
                // ysmc is stored under ysxm, which the confirm screen and SMS text read as the
                // doctor name.
                AppointmentsManager.getAppointments().setYsxm(ordinaryLists.get(position).getYsmc());
                ActivityAccessManager.accessActivity(AppointmentsOrdinaryActivity.this, AppointmentsSchedulingActivity.class);
            }
        });
        
        AllRequest request = new AllRequest();
        request.addMethod("yygh_ptyslb");// 获取普通医生信息
        request.addData("mzghlb", AppointmentsManager.getAppointments().getMzghlb());
        request.addData("ssyy", AppointmentsManager.getAppointments().getSsyy());
        request.addData("ksdm", AppointmentsManager.getAppointments().getKsdm());
        AllParse parse = new AllParse(Ordinary.class);
        // The same three keys as the expert query are sent under method yygh_ptyslb. "查询普通医生失败" is
        // passed to HttpThread as its message text.
        new HttpThread(parse, request, updateView, this, "查询普通医生失败").start();
    }
    
    UpdateView updateView = new UpdateView() {
        
        @Override
        public void update(Object data) {
            ordinaryLists = (List<Ordinary>) data;
            // Each response replaces the adapter with one built from the newly parsed list.
            listview.setAdapter(new AppointmentsOrdinaryAdapter(getApplicationContext(), ordinaryLists));
            
        }
    };

}
