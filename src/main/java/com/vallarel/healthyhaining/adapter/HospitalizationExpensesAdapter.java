/*
 * Feeds a list view with one row per hospitalization expense record, using the list passed in at
 * construction as its backing store. getCount and getItem read straight from that list. getView
 * inflates a row layout only when the list view offers no recycled row, and caches the ten text
 * views in a ViewHolder attached as the row's tag. On each bind every text view is overwritten
 * with a label plus the record's value, so a recycled row never keeps text from an earlier record.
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
import com.vallarel.healthyhaining.bean.HospitalizationExpenses;

import java.util.List;

public class HospitalizationExpensesAdapter extends BaseAdapter
{
	private LayoutInflater mInflater = null;
	/**
	 * Stored by reference, so later changes to the caller's list show once the list view is
	 * refreshed.
	 */
	List<HospitalizationExpenses> data;

	public HospitalizationExpensesAdapter(Context context,
			List<HospitalizationExpenses> data) {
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
		// The position doubles as the row id.
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A null convertView means there is no recycled row, so the layout is inflated and its
		// views are looked up once; otherwise the holder saved in the tag is reused without any
		// lookups.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.listview_item_hospitalization,null);
			
			holder.mcyrq = (TextView) convertView.findViewById(R.id.cyrq);//出院日期
			holder.mcyzd = (TextView) convertView.findViewById(R.id.cyzd);//出院诊断
			holder.mfphm = (TextView) convertView.findViewById(R.id.fphm);//发票号码
			holder.mhj = (TextView) convertView.findViewById(R.id.FYHJ);//费用合计
			holder.mjsrq = (TextView) convertView.findViewById(R.id.jsrq);//结算日期
			holder.mlxh = (TextView) convertView.findViewById(R.id.lsh);//流水号
			holder.mryrq = (TextView) convertView.findViewById(R.id.ryrq);//入院日期
			holder.mryzd = (TextView) convertView.findViewById(R.id.ryzd);//入院诊断
			holder.myljg = (TextView) convertView.findViewById(R.id.yljg);//医疗机构
			holder.mzyhm = (TextView) convertView.findViewById(R.id.zyhm);//住院号码
			
			convertView.setTag(holder);
		}else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.mcyrq.setText("出院日期：  "+data.get(position).getCyrq());
		holder.mcyzd.setText("出院诊断：  "+data.get(position).getCyzzd());
		holder.mfphm.setText("发票号码："+"  "+data.get(position).getFphm());
		// The total shows only a currency sign and the value, with no label.
		holder.mhj.setText("￥"+data.get(position).getFyhj());
		holder.mjsrq.setText("结算日期：  "+data.get(position).getJsrq());
		holder.mlxh.setText("流 水 号："+"  "+data.get(position).getHnzyh());
		holder.mryrq.setText("入院日期：  "+data.get(position).getRyrq());
		holder.mryzd.setText("入院诊断："+"  "+data.get(position).getRyzd());
		holder.myljg.setText("医疗机构：  "+data.get(position).getYljg());
		holder.mzyhm.setText("住院号码：  "+data.get(position).getZyhm());
		return convertView;
	}
	
	class ViewHolder {
		public TextView mcyrq;//出院日期
		public TextView mcyzd;//出院诊断
		public TextView mfphm;//发票号码
		public TextView mhj;//费用合计
		public TextView mjsrq;//结算日期
		public TextView mlxh;//流水号
		public TextView mryrq;//入院日期
		public TextView mryzd;//入院诊断
		public TextView myljg;//医疗机构
		public TextView mzyhm;//住院号码
	}
	

}
