/*
 * Lists hospitalisation medicine entries (HospitalizationMedicineInfo) with five text lines per
 * row, labelled 数量, 剂量, 频次 and 用法 after the name. Views are recycled through a ViewHolder kept in
 * the view tag. addData appends entries to the backing list and refreshes the view.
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
import com.vallarel.healthyhaining.bean.HospitalizationMedicineInfo;

import java.util.List;

public class HospitalizationBqyzAdapter extends BaseAdapter {

	private LayoutInflater mInflater = null;
	List<HospitalizationMedicineInfo> data;

	public HospitalizationBqyzAdapter(Context context, List<HospitalizationMedicineInfo> data) {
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;

		// Views are looked up only when a row is first inflated; recycled rows get their holder
		// back from the tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.listview_item_hospitalization_bqyz, null);

			holder.mYZMC = (TextView) convertView.findViewById(R.id.YZMC);
			holder.mYCSL = (TextView) convertView.findViewById(R.id.YCSL);
			holder.mYCJL = (TextView) convertView.findViewById(R.id.YCJL);
			holder.mYYPC = (TextView) convertView.findViewById(R.id.YYPC);
			holder.mYYTJ = (TextView) convertView.findViewById(R.id.YYTJ);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Every field is rewritten on each call, so recycled rows show the current entry and never
		// an earlier one.
		holder.mYZMC.setText(data.get(position).getYZMC());
		holder.mYCSL.setText(new StringBuilder().append("数量:").append(data.get(position).getYCSL()));
		// The 剂量 line is getYCJL() followed directly by getYYDW(), with no separator between them.
		holder.mYCJL.setText(new StringBuilder().append("剂量:").append(data.get(position).getYCJL()).append(data.get(position).getYYDW()));
		holder.mYYPC.setText(new StringBuilder().append("频次:").append(data.get(position).getYYPC()));
		holder.mYYTJ.setText(new StringBuilder().append("用法:").append(data.get(position).getYYTJ()));

		return convertView;
	}

	/**
	 * Appends to the list given at construction and redraws, so the new entries appear after the
	 * existing rows.
	 */
	public void addData(List<HospitalizationMedicineInfo> dataTemp) {
		data.addAll(dataTemp);
		notifyDataSetChanged();
	}

	class ViewHolder {
		public TextView mYZMC, mYCSL, mYCJL, mYYDW, mYYPC, mYYTJ;
	}
}
