package com.vallarel.healthyhaining.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.vallarel.healthyhaining.R;
import com.vallarel.healthyhaining.bean.Myxx;

import java.util.List;

public class VaccinationAdapter_1 extends BaseAdapter {
	private LayoutInflater mInflater = null;
	List<Myxx> data;

	public VaccinationAdapter_1(Context context, List<Myxx> data) {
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
			convertView = mInflater.inflate(R.layout.listview_item_vaccination, null);
			holder.mYMMC = (TextView) convertView.findViewById(R.id.ymmc);
			holder.mJZRQ = (TextView) convertView.findViewById(R.id.jzrq);
			holder.mZCZL = (TextView) convertView.findViewById(R.id.zczl);
			holder.mZC = (TextView) convertView.findViewById(R.id.zc);
			holder.mJZYS = (TextView) convertView.findViewById(R.id.jzys);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.mYMMC.setText(data.get(position).getYmmc());
		holder.mJZRQ.setText(data.get(position).getJzrq());
		holder.mZCZL.setText(data.get(position).getZczl());
		holder.mZC.setText(data.get(position).getZc());
		holder.mJZYS.setText(data.get(position).getJzys());
		return convertView;
	}

	class ViewHolder {
		public TextView mYMMC, mJZRQ, mZCZL, mZC, mJZYS;
	}
}
