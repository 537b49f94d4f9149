/*
 * Shows a user's appointment records and lets open appointments be cancelled from the list. Each
 * row prints date, half-day name, sequence number, department and hospital; rows whose getYyzt()
 * is "1" get a cancel button, and other rows show the status name instead. Confirming a
 * cancellation sends a "yygh_qxyy" request on an HttpThread. On success it sends an SMS through a
 * second HttpThread that reports to resultMessage, then reopens AppointmentsRecordActivity and
 * finishes the current screen. The message field carries the SMS text from the success branch into
 * the SMS request built right after it.
 */
package com.vallarel.healthyhaining.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.vallarel.healthyhaining.AppointmentsRecordActivity;
import com.vallarel.healthyhaining.R;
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
import com.vallarel.util.TextViewUtil;
import com.vallarel.util.UserControl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppointmentsRecordAdapter extends BaseAdapter {

	private LayoutInflater mInflater = null;
	List<YYJL> data;
	Context context;
	/**
	 * Text of the cancellation SMS. It is written in the success branch just before the SMS
	 * request is created, and that request's CreatePostParams reads it.
	 */
	String message;

	public AppointmentsRecordAdapter(Context context, List<YYJL> data) {
		mInflater = LayoutInflater.from(context);
		this.data = data;
		this.context = context;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Every call inflates a new row, so the visibility changes below always start from the
		// layout's defaults.
		convertView = mInflater.inflate(R.layout.listview_appointment_record_item, null);
		// 就诊时间
		TextViewUtil.setText(convertView, R.id.listview_appointment_record_date, String.valueOf(data.get(position).getYyrq()) + " "
				+ data.get(position).getSxwmc() + " " + data.get(position).getJzxh() + "号");
		// 科室
		TextViewUtil.setText(convertView, R.id.listview_appointment_record_ks, data.get(position).getKsmc());
		// 医生
		TextViewUtil.setText(convertView, R.id.listview_appointment_record_ys, "");
		// 医院
		TextViewUtil.setText(convertView, R.id.listview_appointment_record_yy, data.get(position).getSsyymc());
		// 取消
		ImageButton callBack = (ImageButton) convertView.findViewById(R.id.imageView1);
		
		TextView status = (TextView) convertView.findViewById(R.id.listview_appointment_status);
		status.setText(data.get(position).getYyztmc());
		// Only status "1" keeps the cancel button; any other status hides it and shows the status
		// text. The else covers just the listener assignment below.
		if(!data.get(position).getYyzt().equals("1")){
			callBack.setVisibility(View.GONE);
			status.setVisibility(View.VISIBLE);
			
		}else
			callBack.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					// The positive button, labelled 取消, only closes the dialog; the cancellation
					// runs from the negative button, labelled 确定.
					AlertDialog dialog = new AlertDialog.Builder(context).setTitle("提示").setMessage("是否要取消预约")
							.setPositiveButton("取消", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							}).setNegativeButton("确定", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
									// 取消预约
									AllRequest request = new AllRequest();
									request.addMethod("yygh_qxyy");
									request.addData("ywlsh", data.get(position).getYwlsh());
									request.addData("jzxh", data.get(position).getJzxh());
									request.addData("ssyy", data.get(position).getSsyy());

									// The UpdateView receives the parsed FeedBack. The context and
									// the failure text "取消预约失败" are also handed to HttpThread.
									new HttpThread(new ResultParse(), request, new UpdateView() {
										@Override
										public void update(Object object) {
											FeedBack result = (FeedBack) object;
											// Code 1 is success, -1 shows a failure toast, and 133
											// shows the server's own message; any other code does
											// nothing.
											switch (result.getCode()) {
											case 1:
												Toast.makeText(context, "取消预约成功", Toast.LENGTH_LONG).show();
												message = "尊敬的" + UserControl.getCurrent().getXm()
														+ " 您已成功取消" + data.get(position).getYyrq() + " "
														+ data.get(position).getSxwmc() + " " + data.get(position).getSsyymc() + " " + data.get(position).getKsmc() + " 的门诊";

												// The SMS request posts phone (the record's
												// getLxdh()) and message to SHORT_MESSAGE_URL2, and
												// its result goes to resultMessage.
												new HttpThread(new SmsParse(), new BaseRequest() {
													@Override
													public PostParams CreatePostParams() {
														PostParams params = new PostParams();
														params.setUrl(HttpUrlRequestAddress.SHORT_MESSAGE_URL2);
														Map<String, Object> p = new HashMap<String, Object>();
														p.put("phone", data.get(position).getLxdh());
														p.put("message", message);
														params.setParams(p);
														return params;
													}
												}, resultMessage).start();

												// Restarting AppointmentsRecordActivity and
												// finishing the current screen reloads the record
												// list. The cast requires the adapter's context to
												// be an Activity.
												Intent intent = new Intent(context, AppointmentsRecordActivity.class);
												context.startActivity(intent);
												((Activity) context).finish();
												break;
											case -1:
												Toast.makeText(context, "取消预约失败", Toast.LENGTH_LONG).show();
												break;
											case 133:
												Toast.makeText(context, result.getMsg(), Toast.LENGTH_LONG).show();
												break;
											default:
												break;
											}
										}
									}, context, "取消预约失败").start();
								}
							}).create();
					dialog.show();
				}
			});
		
		

		return convertView;
	}

	// 短信发送回调
	public UpdateView resultMessage = new UpdateView() {
		@Override
		public void update(Object object) {

			FeedBack result = (FeedBack) object;
			switch (result.getCode()) {
			case -1:
				Toast.makeText(context, "发送短信失败", Toast.LENGTH_LONG).show();
				break;
			default:
				break;
			}

		}
	};

}
