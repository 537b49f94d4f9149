/*
 * Shows one appointment record passed in through the launching Intent and lets the user cancel it
 * when its state is "1". onCreate reads the YYJL extra and show() fills the labels from it. Cancel
 * opens a confirmation dialog; confirming sends a yygh_qxyy request. Its FeedBack callback reacts
 * by code, and on success it sends a notification SMS through a second HttpThread that reads the
 * shared message field. It then opens the record list and finishes with result code 100.
 */
package com.vallarel.healthyhaining;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.vallarel.healthyhaining.bean.FeedBack;
import com.vallarel.healthyhaining.bean.YYJL;
import com.vallarel.healthyhaining.parse.ResultParse;
import com.vallarel.healthyhaining.parse.SmsParse;
import com.vallarel.healthyhaining.request.AllRequest;
import com.vallarel.network.BaseRequest;
import com.vallarel.network.HttpThread;
import com.vallarel.network.HttpUrlRequestAddress;
import com.vallarel.network.PostParams;
import com.vallarel.network.UpdateView;
import com.vallarel.util.CommonViewSettingUtil;
import com.vallarel.util.TextViewUtil;
import com.vallarel.util.UserControl;

import java.util.HashMap;
import java.util.Map;

/**
 * 预约记录详情
 */
public class AppointmentsRecordDetailActivity extends Activity {
    /**
     * The caller must store the serialized YYJL under this key, because onCreate reads it back
     * with getSerializableExtra and show() uses it right away.
     */
    public static String YYJL_XQ = "yyjl_xq";
    /**
     * The record is read once in onCreate; the labels, the cancel request and the SMS text all
     * take their fields from it.
     */
    YYJL yyjl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 去掉标题栏    
        requestWindowFeature(Window.FEATURE_NO_TITLE);  
        setContentView(R.layout.activity_appointments_record_detail);
        CommonViewSettingUtil.settingCommonHead(this, "预约详情");
        yyjl = (YYJL) getIntent().getSerializableExtra(YYJL_XQ);
        show();
    }

    /**
     * 显示内容
     */
    private void show() {
        // Name, card number, hospital, department, time and sequence number come from the record,
        // while the ID number and phone come from the logged-in user via UserControl.
        TextViewUtil.setText(this, R.id.appointment_add_name, yyjl.getXm());
        TextViewUtil.setText(this, R.id.appointment_add_identity, UserControl
                .getCurrent().getSfzhm());
        TextViewUtil.setText(this, R.id.appointment_add_phone,
                UserControl.getCellPhone());
        TextViewUtil.setText(this, R.id.appointment_add_record,
                yyjl.getJzkh());
        TextViewUtil.setText(this, R.id.appointment_add_hospital,
                yyjl.getSsyymc());
        TextViewUtil.setText(this, R.id.appointment_add_department,
                yyjl.getKsmc());
        // The date and the period name are joined with one space, e.g. the date followed by " "
        // and the period.
        TextViewUtil.setText(this, R.id.appointment_add_time,
                yyjl.getYyrq()
                        + " " + yyjl.getSxwmc());
        TextViewUtil.setText(this, R.id.appointment_add_index,
                yyjl.getJzxh());
        Button cancel = (Button) findViewById(R.id.appointment_add_cancel);
        // The state code picks which of three status labels turns green: "1" picks state1, "2"
        // picks state3, and any other value picks state2. Only "1" makes the cancel button visible
        // and attaches Cancel.
        if (yyjl.getYyzt().equals("1")){
            TextView state =(TextView) findViewById(R.id.appointment_add_state1);
            state.setTextColor(getResources().getColor(
                    R.color.state_green));
            cancel.setVisibility(View.VISIBLE);
            cancel.setOnClickListener(new Cancel());
        }else if (yyjl.getYyzt().equals("2")){
            TextView state =(TextView) findViewById(R.id.appointment_add_state3);
            state.setTextColor(getResources().getColor(
                    R.color.state_green));
        }else{
            TextView state =(TextView) findViewById(R.id.appointment_add_state2);
            state.setTextColor(getResources().getColor(
                    R.color.state_green));
        }
        
    }

    /**
     * The click handler only builds a confirmation dialog; the network request is sent only from
     * the dialog's "确定" button, which is registered as the negative button.
     */
    class Cancel implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            new AlertDialog.Builder(AppointmentsRecordDetailActivity.this)
            .setTitle("提示")
            .setMessage("是否要取消预约")
            .setPositiveButton(
                    "取消",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(
                                DialogInterface dialog,
                                int which) {
                            // The button labelled "取消" is the positive button and only closes the
                            // dialog, so the appointment is kept.
                            dialog.dismiss();
                        }
                    })
            .setNegativeButton(
                    "确定",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(
                                DialogInterface dialog,
                                int which) {
                            dialog.dismiss();
                            // 执行取消预约操作
                            AllRequest request = new AllRequest();
                            // The cancel request identifies the appointment by its business serial
                            // number, visit sequence and hospital, all taken from yyjl.
                            request.addMethod("yygh_qxyy");
                            request.addData("ywlsh", yyjl.getYwlsh());
                            request.addData("jzxh", yyjl.getJzxh());
                            request.addData("ssyy", yyjl.getSsyy());

                            UpdateView uv = new UpdateView() {
                                @Override
                                public void update(Object result) {
                                    FeedBack feedBack = (FeedBack) result;
                                    // Code 1 means success, -1 shows a fixed failure toast, and
                                    // 133 shows the server's own message; any other code does
                                    // nothing.
                                    switch (feedBack.getCode()) {
                                    case 1:
                                        Toast.makeText(AppointmentsRecordDetailActivity.this,
                                         "取消预约成功", Toast.LENGTH_LONG).show();
                                        // The text is stored in the field before the SMS thread
                                        // starts because CreatePostParams reads the field, not a
                                        // local. The result looks like "尊敬的" + the user's name + "
                                        // 您已成功取消" + date, period, hospital and department + "
                                        // 的门诊".
                                        message = "尊敬的"+ UserControl.getCurrent().getXm() 
                                        		+  " 您已成功取消"+yyjl.getYyrq()+" "
                                        		+yyjl.getSxwmc()+" "+ yyjl.getSsyymc()+" "
                                        		+ yyjl.getKsmc() + " 的门诊";
                                        // The SMS goes to the record's contact phone (getLxdh),
                                        // not the user phone shown on screen. Its FeedBack is
                                        // handled by resultMessage rather than by this callback.
                                        new HttpThread(
                                        		new SmsParse(),
                                        		new BaseRequest(){
                                        			@Override
                                        			public PostParams CreatePostParams() {
                                        				PostParams params = new PostParams();
                                                        params.setUrl(HttpUrlRequestAddress.SHORT_MESSAGE_URL2);
                                                        Map<String, Object> paramMap = new HashMap<String, Object>();
                                                        paramMap.put("phone", yyjl.getLxdh());
                                                        paramMap.put("message", message);
                                                        params.setParams(paramMap);
                                                        return params;
                                        			}
                                        		}, resultMessage).start();
                                        // After the SMS thread is started, the record list is
                                        // opened and result code 100 is set for the caller before
                                        // finish closes this screen.
                                        Intent intent = new Intent(AppointmentsRecordDetailActivity.this,AppointmentsRecordActivity.class);
                                        startActivity(intent);
                                        setResult(100);
                                        finish();
                                        break;
                                    case -1:
                                        Toast.makeText(AppointmentsRecordDetailActivity.this,
                                                "取消预约失败", Toast.LENGTH_LONG)
                                                .show();
                                        break;
                                    case 133:
                                        Toast.makeText(AppointmentsRecordDetailActivity.this,
                                                feedBack.getMsg(),
                                                Toast.LENGTH_LONG).show();
                                        break;
                                    default:
                                        break;
                                    }
                                }
                            };
                            // The request runs on its own HttpThread; ResultParse turns the reply
                            // into the FeedBack that uv casts and switches on.
                            new HttpThread(
                                    new ResultParse(),
                                    request, uv,
                                    AppointmentsRecordDetailActivity.this, "取消预约失败").start();
                        }
                    }).create().show();
        }
    }
    
    /**
     * Holds the SMS text between the success branch and the later CreatePostParams call on the SMS
     * thread.
     */
    private String message;
    /**
     * Handles the SMS reply; only code -1 produces a toast, and every other code, including
     * success, passes silently.
     */
    public UpdateView resultMessage = new UpdateView() {            //回调函数
		@Override
		public void update(Object object) {
			FeedBack feedBack = (FeedBack) object;
			switch (feedBack.getCode()) {
			case -1:
				Toast.makeText(AppointmentsRecordDetailActivity.this, "发送短信失败",
						Toast.LENGTH_LONG).show();
				break;
			}
		}
	};
}
