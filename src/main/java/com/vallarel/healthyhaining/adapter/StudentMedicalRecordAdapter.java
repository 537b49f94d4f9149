/*
 * Shows one row per student examination record with its number, date and unit, caching the three
 * text views in a ViewHolder stored as each row's tag. The list from the constructor is the
 * backing store. addData appends a page of records and asks the list view to redraw.
 */
package com.vallarel.healthyhaining.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.vallarel.healthyhaining.R;
import com.vallarel.healthyhaining.bean.StudentMedicalRecord;

import java.util.List;

public class StudentMedicalRecordAdapter extends BaseAdapter
{
	private LayoutInflater mInflater = null;
	List<StudentMedicalRecord> data;

	public StudentMedicalRecordAdapter(Context context, List<StudentMedicalRecord> data) {
		mInflater = LayoutInflater.from(context);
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
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Only a new row is inflated and searched; a recycled row already carries its holder.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.listview_item_studentmedicalrecord,null);
			
			holder.mTJBH = (TextView) convertView.findViewById(R.id.TJBH);//体检编号
			holder.mTJRQ = (TextView) convertView.findViewById(R.id.TJRQ);//体检日期
			holder.mTJDW = (TextView) convertView.findViewById(R.id.TJDW);//体检单位
			
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.mTJBH.setText("体检编号 : "+data.get(position).getTjbh());
		holder.mTJRQ.setText("体检日期 : "+data.get(position).getTjrq());
		holder.mTJDW.setText("体检单位 : "+data.get(position).getTjdw());
		return convertView;
	}
	/**
	 * Adds to the same list object passed to the constructor, so the caller's list grows too, and
	 * the notification makes the list view rebind with the larger count.
	 */
	public void addData(List<StudentMedicalRecord> data){
		this.data.addAll(data);
		this.notifyDataSetChanged();
	}
	
	class ViewHolder {
		public TextView mTJBH;//体检编号
		public TextView mTJRQ;//体检日期
		public TextView mTJDW;//体检单位
	}
	

}
