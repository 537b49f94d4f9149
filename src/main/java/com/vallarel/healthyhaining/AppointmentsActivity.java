/*
 * First step of the booking flow. It starts a HttpThread to fetch the hospital list, resets the
 * shared AppointmentsManager record, and shows the four fixed registration types in a second list.
 * The left list is filled once hospitalUpdateView receives the response. Tapping a hospital
 * highlights it and remembers its position. Tapping a type writes the type id and name, plus the
 * remembered hospital's ssyy and yymc, into the shared record and then opens the department
 * screen. Each booking screen registers itself with ActivityManager, so the confirm screen can
 * finish the whole chain later.
 */
package com.vallarel.healthyhaining;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.vallarel.healthyhaining.adapter.AppointmentsAdapter;
import com.vallarel.healthyhaining.bean.HospitalList;
import com.vallarel.healthyhaining.manager.AppointmentsManager;
import com.vallarel.healthyhaining.parse.AllParse;
import com.vallarel.healthyhaining.request.AllRequest;
import com.vallarel.network.HttpThread;
import com.vallarel.network.UpdateView;
import com.vallarel.permission.ActivityAccessManager;
import com.vallarel.util.ActivityManager;
import com.vallarel.util.CommonViewSettingUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 预约挂号
 */
public class AppointmentsActivity extends Activity {
    
    private SimpleAdapter adapter;
    
    /**
     * Stays null until hospitalUpdateView runs. The type-list click handler checks it before
     * indexing into it.
     */
    List<HospitalList> hospitalLists;// 医院列表信息
    
    private AppointmentsAdapter appointmentsAdapter;
    
    private ArrayList<Map<String, String>> list = new ArrayList<Map<String, String>>();
    
    private ListView hospitalListview;
    
    private ListView typeListview;
    
    /**
     * Row position in hospitalLists of the last tapped hospital. If no hospital was tapped it
     * stays 0, so the first hospital is used.
     */
    private int selectHospitalId = 0;

    /**
     * ids and names are parallel arrays, where index i of each forms one type row. For example,
     * index 2 gives id "4" with name "专家（正）". The department screen branches on these id strings.
     */
    String[] ids = new String[] { "1", "3", "4", "5" };
    
    String[] names = new String[]{"普通","专科","专家（正）","专家（副）"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 关闭标题
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_appointments);
        ActivityManager.addAppointmentsActivity(this);
        CommonViewSettingUtil.settingCommonHead(this, "预约挂号");
        initView();
        AllRequest hospitalRequest = new AllRequest();
        hospitalRequest.addMethod("yygh_yljg");// 获取医院列表
        AllParse parse = new AllParse(HospitalList.class);
        // The request runs on its own thread. Its parsed result is delivered later to
        // hospitalUpdateView, not returned here.
        new HttpThread(parse, hospitalRequest, hospitalUpdateView, this).start();
        // The shared record is reset before any click handler writes a hospital or type into it.
        AppointmentsManager.reset();
    }

    private void initView() {
        hospitalListview = (ListView) findViewById(R.id.appointment_listview1);
        typeListview = (ListView) findViewById(R.id.appointment_listview2);
        hospitalListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // activePoint receives the same position stored in selectHospitalId, so the
                // highlighted row and the hospital used on submit match.
                appointmentsAdapter.activePoint(position);
                selectHospitalId = position;
            }
        });

        initTypeListview();
    }

    private void initTypeListview() {

        for (int i = 0; i < ids.length; i++) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("id", ids[i]);
            map.put("name", names[i]);
            list.add(map);
        }
        adapter = new SimpleAdapter(this, list, R.layout.activity_appointments_listview_item2, new String[] { "name", "id" }, new int[] {
                R.id.appointment_item_name, R.id.appointment_item_id });
        typeListview.setAdapter(adapter);

        typeListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Ignores type taps until a non-empty hospital list has arrived, because
                // selectHospitalId is used as an index into it below.
                if (hospitalLists == null || hospitalLists.isEmpty()) {
                    return;
                }
                // 记录已选择信息
                AppointmentsManager.getAppointments().setMzghlb(ids[position]);
                // The type id and name come from the same index, so the stored pair always matches
                // the tapped row.
                AppointmentsManager.getAppointments().setMzghmc(names[position]);
                AppointmentsManager.getAppointments().setSsyy(hospitalLists.get(selectHospitalId).getSsyy());
                AppointmentsManager.getAppointments().setSsyymc(hospitalLists.get(selectHospitalId).getYymc());

                // All selections are written before navigating, because the next screen reads them
                // from the shared record in its onCreate.
                ActivityAccessManager.accessActivity(AppointmentsActivity.this, AppointmentsDepartmentActivity.class);
            }
        });
    }

    /**
     * The first response creates the adapter. Any later response is passed to addData on the
     * existing adapter instead. setAdapter is called in both cases.
     */
    UpdateView hospitalUpdateView = new UpdateView() {
        
        @Override
        public void update(Object data) {
            hospitalLists = (List<HospitalList>) data;
            if (appointmentsAdapter == null) {
                appointmentsAdapter = new AppointmentsAdapter(getApplicationContext(), hospitalLists);
            } else {
                appointmentsAdapter.addData(hospitalLists);
            }
            hospitalListview.setAdapter(appointmentsAdapter);

        }
    };
    
    /**
     * Public with a single View parameter, the signature a layout onClick attribute needs. It
     * opens the booking record screen.
     */
    public void record(View v){
        ActivityAccessManager.accessActivity(this, AppointmentsRecordActivity.class);
    }

}
