/*
 * Lists scheduling slots, each showing a date and 上午 or 下午, and turns a tap on a row's button into
 * a booking step. The Click listener copies the slot's yyrq, sxw and pbbh into the shared object
 * from AppointmentsManager.getAppointments(), then opens AppointmentsAddActivity through
 * ActivityAccessManager. updateData swaps in a new list and refreshes the rows.
 */
package com.vallarel.healthyhaining.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.vallarel.healthyhaining.AppointmentsAddActivity;
import com.vallarel.healthyhaining.R;
import com.vallarel.healthyhaining.bean.Scheduling;
import com.vallarel.healthyhaining.manager.AppointmentsManager;
import com.vallarel.permission.ActivityAccessManager;
import com.vallarel.util.TextViewUtil;

import java.util.List;

public class AppointmentsSchedulingAdapter extends BaseAdapter {
	private LayoutInflater mInflater = null;
	List<Scheduling> data;
	Activity activity;

	public AppointmentsSchedulingAdapter(Activity activity, List<Scheduling> data) {
		mInflater = LayoutInflater.from(activity);
		this.activity = activity;
		this.data = data;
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
		convertView = mInflater.inflate(R.layout.activity_appointments_scheduling_item, null);
		// Each row's listener keeps its own position, so a tap reads the matching slot from data
		// at click time.
		convertView.findViewById(R.id.appointment_scheduling_morning_imagebutton).setOnClickListener(
				new Click(position));
		// 预约时间
		TextViewUtil.setText(convertView, R.id.appointment_scheduling_time, data.get(position).getYyrq());

		// 上下午
		TextViewUtil.setText(convertView, R.id.appointment_scheduling_morning,
				(data.get(position).getSxw() == 1) ? "上午" : "下午");

		return convertView;
	}

	public void updateData(List<Scheduling> dat) {
		// A null list is ignored and the current rows stay. Otherwise the adapter keeps the given
		// list itself, not a copy.
		if (dat != null) {
			this.data = null;
			this.data = dat;
			this.notifyDataSetChanged();
		}
	}

	class Click implements View.OnClickListener {
		private int position;

		public Click(int position) {
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			// 预约信息
			AppointmentsManager.getAppointments().setYyrq(data.get(position).getYyrq());
			AppointmentsManager.getAppointments().setSxw(data.get(position).getSxw());
			AppointmentsManager.getAppointments().setPbbh(data.get(position).getPbbh());
			ActivityAccessManager.accessActivity(activity, AppointmentsAddActivity.class);
		}

	}

}
