/*
 * Backs a list view with JcBC rows, showing examname, reportdate and hosptname under fixed labels.
 * It reuses the checkimage_1 row layout and recycles rows through a ViewHolder.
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
import com.vallarel.healthyhaining.bean.JcBC;

import java.util.List;

public class CheckImageAdapter_2 extends BaseAdapter {
	private LayoutInflater mInflater = null;
	/**
	 * Kept by reference and must be non-null.
	 */
	List<JcBC> data;

	public CheckImageAdapter_2(Context context, List<JcBC> data) {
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
		if (convertView == null) {
			holder = new ViewHolder();
			// Shares listview_item_checkimage_1 with CheckImageAdapter_1, so textView1 to
			// textView3 must stay in that layout for both adapters.
			convertView = mInflater.inflate(R.layout.listview_item_checkimage_1, null);
			holder.mExamname = (TextView) convertView.findViewById(R.id.textView1);
			holder.mReportdate = (TextView) convertView.findViewById(R.id.textView2);
			holder.mHosptname = (TextView) convertView.findViewById(R.id.textView3);
			convertView.setTag(holder);
		} else {
			// A recycled row keeps its holder tag, so the three views are not searched for again.
			holder = (ViewHolder) convertView.getTag();
		}
		// String concatenation turns a null field into the text null after the label.
		holder.mExamname.setText("检查名称 : " + data.get(position).getExamname());
		holder.mReportdate.setText("报告日期 : " + data.get(position).getReportdate());
		holder.mHosptname.setText("医疗机构 : " + data.get(position).getHosptname());
		return convertView;
	}

	class ViewHolder {
		public TextView mExamname, mReportdate, mHosptname;
	}
}
