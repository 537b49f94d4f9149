/*
 * Final booking step. It shows the current user's name and identity number, together with the
 * hospital, department, time and doctor chosen on earlier screens and held in the shared
 * AppointmentsManager record. The user picks a sex from a popup, and submit validates the inputs
 * before sending the booking request. When a non-null result arrives, success reads the returned
 * number, shows a toast, and starts a second HttpThread that posts an SMS summary to the entered
 * phone number. It then finishes the registered booking screens and opens the record screen.
 * resultMessage reports only a feedback code of -1.
 */
package com.vallarel.healthyhaining;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.vallarel.healthyhaining.bean.AppointmentsAdd;
import com.vallarel.healthyhaining.bean.FeedBack;
import com.vallarel.healthyhaining.manager.AppointmentsManager;
import com.vallarel.healthyhaining.parse.AllParse;
import com.vallarel.healthyhaining.parse.SmsParse;
import com.vallarel.healthyhaining.request.AllRequest;
import com.vallarel.network.BaseRequest;
import com.vallarel.network.HttpThread;
import com.vallarel.network.HttpUrlRequestAddress;
import com.vallarel.network.PostParams;
import com.vallarel.network.UpdateView;
import com.vallarel.permission.ActivityAccessManager;
import com.vallarel.util.ActivityManager;
import com.vallarel.util.CommonViewSettingUtil;
import com.vallarel.util.PopWindowManager;
import com.vallarel.util.TextViewUtil;
import com.vallarel.util.UserControl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 预约界面
 */
public class AppointmentsAddActivity extends Activity {

    /**
     * Card-number input. submit requires it to be non-blank and sends its trimmed text as jzkh.
     */
    EditText recordEditText;

    EditText phone;

    /**
     * Built in success and read later by the SMS request's CreatePostParams.
     */
    String message;

    /**
     * Jzxh value from the first booking result, inserted into the SMS text as "第" + index + "号".
     */
    String index;

    /**
     * Loaded from the sex string array on the first popup and reused after that. Position p in
     * this array is stored as sex code p + 1.
     */
    String[] sexNames;

    /**
     * Holds the most recent popup so the item click handler can dismiss it.
     */
    PopupWindow popupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 关闭标题
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_appointments_add);
        ActivityManager.addAppointmentsActivity(this);
        CommonViewSettingUtil.settingCommonHead(this, "确认预约");
        initView();
        initDefault();
    }

    private void initView() {
        recordEditText = (EditText) findViewById(R.id.appointment_add_record);
        phone = (EditText) findViewById(R.id.appointment_add_phone);
    }

    private void initDefault() {
        TextViewUtil.setText(this, R.id.appointment_add_name, UserControl.getCurrent().getXm());
        TextViewUtil.setText(this, R.id.appointment_add_identity, UserControl.getCurrent().getSfzhm());
        TextViewUtil.setText(this, R.id.appointment_add_hospital, AppointmentsManager.getAppointments().getSsyymc());
        TextViewUtil.setText(this, R.id.appointment_add_department, AppointmentsManager.getAppointments().getKsmc());
        // An sxw value of exactly 1 shows 上午; every other value, including 0, shows 下午.
        TextViewUtil.setText(this, R.id.appointment_add_time, AppointmentsManager.getAppointments().getYyrq() + " "
                        + (AppointmentsManager.getAppointments().getSxw() == 1 ? "上午" : "下午"));
        TextViewUtil.setText(this, R.id.appointment_add_doctor, AppointmentsManager.getAppointments().getYsxm());
    }

    /**
     * 选择性别
     */
    public void selectSex(View v) {
        // Each call inflates a fresh list and popup, so opening the picker twice builds two
        // separate views.
        View popView = getLayoutInflater().inflate(R.layout.popupwindow_listview, null);
        ListView listview = (ListView) popView.findViewById(R.id.popupwindow_listview);

        List<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();

        if (sexNames == null)
            sexNames = getResources().getStringArray(R.array.sex);
        for (int i = 0; i < sexNames.length; i++) {
            HashMap<String, Object> item = new HashMap<String, Object>();
            item.put("name", sexNames[i]);
            list.add(item);
        }
        SimpleAdapter adapter = new SimpleAdapter(this, list, R.layout.popupwindow_item, new String[] { "name" }, new int[] { R.id.popupwindow_name });
        listview.setAdapter(adapter);

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TextViewUtil.setText(AppointmentsAddActivity.this, R.id.appointment_add_sex, sexNames[position]);
                // Storing position + 1 keeps 0 free to mean "not chosen", which is what submit
                // tests. For example, the first entry is stored as 1.
                AppointmentsManager.getAppointments().setSex(position + 1);
                popupWindow.dismiss();
            }
        });

        // The popup is given the sex label's width and uses that label as its anchor.
        popupWindow = PopWindowManager.popupWindowCreater(popView, this, findViewById(R.id.appointment_add_sex).getWidth(), LayoutParams.WRAP_CONTENT, R.color.back_groud,
                        findViewById(R.id.appointment_add_sex));
    }

    /**
     * 提交预约
     */
    public void submit(View v) {
        // Checks run in order and only the first failure shows a toast. For example, a phone
        // "1381234567" (10 characters after trim) passes the empty check but fails the length
        // check.
        if (AppointmentsManager.getAppointments().getSex() == 0) {
            Toast.makeText(this, "性别不能为空", Toast.LENGTH_LONG).show();
        } else if (phone.getText().toString().trim().equals("")) {
            Toast.makeText(this, "手机号不能为空", Toast.LENGTH_LONG).show();
        } else if (phone.getText().toString().trim().length() != 11) {
            Toast.makeText(this, "手机号格式不正确", Toast.LENGTH_LONG).show();
        } else if (recordEditText.getText().toString().trim().equals("")) {
            Toast.makeText(this, "就诊卡号不能为空", Toast.LENGTH_LONG).show();
        } else {
            AllRequest request = new AllRequest();
            request.addMethod("yygh_yygh");
            request.addData("pbbh", AppointmentsManager.getAppointments().getPbbh());
            request.addData("yyrq", AppointmentsManager.getAppointments().getYyrq());
            request.addData("sxw", AppointmentsManager.getAppointments().getSxw());
            request.addData("mzghlb", AppointmentsManager.getAppointments().getMzghlb());
            request.addData("ksdm", AppointmentsManager.getAppointments().getKsdm());
            // When no doctor code was stored, "*" is sent as ysdm instead of null.
            request.addData("ysdm", AppointmentsManager.getAppointments().getYsdm() == null ? "*" : AppointmentsManager.getAppointments().getYsdm());
            request.addData("jzkh", recordEditText.getText().toString().trim());
            request.addData("xm", UserControl.getCurrent().getXm());
            request.addData("sfzhm", UserControl.getCurrent().getSfzhm());
            request.addData("lxdh", phone.getText().toString().trim());
            request.addData("xb", AppointmentsManager.getAppointments().getSex());
            request.addData("ssyy", AppointmentsManager.getAppointments().getSsyy());
            // yyfs is always the fixed string "HNAPP".
            request.addData("yyfs", "HNAPP");
            AllParse parse = new AllParse(AppointmentsAdd.class);
            // The extra argument "预约失败" is passed to HttpThread alongside the request. success
            // only runs once resultUpdateView receives data.
            new HttpThread(parse, request, resultUpdateView, this, "预约失败").start();
        }
    }

    public UpdateView resultUpdateView = new UpdateView() {

        @Override
        public void update(Object data) {
            // A null result does nothing. Otherwise only the first element is read, so the list is
            // assumed to be non-empty.
            List<AppointmentsAdd> appointmentsAdds = (List<AppointmentsAdd>) data;
            if (appointmentsAdds != null) {
                AppointmentsAdd appointmentsAdd = appointmentsAdds.get(0);
                
                index = appointmentsAdd.getJzxh();
                
                success();
            }

        }
    };

    private void success(){
        Toast.makeText(AppointmentsAddActivity.this, "预约成功", Toast.LENGTH_LONG).show();
        // Joins the user name, hospital, department, doctor, queue number, date and half-day into
        // the SMS text. For example, sxw 2 puts 下午 after the date.
        message = UserControl.getCurrent().getXm() + " 您申请预约了 " + AppointmentsManager.getAppointments().getSsyymc()
                        + " " + AppointmentsManager.getAppointments().getKsmc() + " "
                        + AppointmentsManager.getAppointments().getYsxm() + " 第" + index
                        + "号 !您可以携带就诊卡于 " + AppointmentsManager.getAppointments().getYyrq() + " "
                        + (AppointmentsManager.getAppointments().getSxw() == 1 ? "上午" : "下午")
                        + "至门诊挂号处取号就诊或凭就诊卡在自助机上取号就诊，祝早日康复！";

        // The anonymous BaseRequest builds its PostParams only when CreatePostParams runs. At that
        // point it reads the phone field and message to post to SHORT_MESSAGE_URL2.
        new HttpThread(new SmsParse(), new BaseRequest() {

            @Override
            public PostParams CreatePostParams() {
                PostParams params = new PostParams();
                params.setUrl(HttpUrlRequestAddress.SHORT_MESSAGE_URL2);
                Map<String, Object> p = new HashMap<String, Object>();
                p.put("phone", phone.getText().toString().trim());
                p.put("message", message);
                params.setParams(p);
                return params;
            }
        }, resultMessage).start();
        // Finishes the booking screens that registered through addAppointmentsActivity, then opens
        // the record screen. The SMS thread was already started above.
        ActivityManager.finishAppointmentsActivity();
        ActivityAccessManager.accessActivity(this, AppointmentsRecordActivity.class);
    }
    
    public UpdateView resultMessage = new UpdateView() {
        
        @Override
        public void update(Object data) {
            FeedBack feedBack = (FeedBack)data;
            // Only code -1 produces a toast. Any other code is silently accepted.
            switch(feedBack.getCode()){
            case -1:
                Toast.makeText(AppointmentsAddActivity.this, "发送短信失败", Toast.LENGTH_LONG).show();
            break;
            }
            
        }
    };
}
