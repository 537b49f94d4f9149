/*
 * Binds prescription drug rows from a list given at construction, grouping consecutive rows that
 * share a prescription number under one header. getView first records the previous row's
 * prescription number in the shared field cfhm, then reuses or inflates the row and fills the drug
 * fields. Last, it shows or hides the header blocks by comparing that number with the current
 * row's.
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
import com.vallarel.healthyhaining.bean.OutpatientPrescriptionDetails;

import java.util.List;

/**
 * Lists prescription drugs. The prescription header (number, type, days, doctor) and the divider
 * show on the first row and on a row whose prescription number differs from the row above it.
 */
public class OutpatientPrescriptionDetailAdapter extends BaseAdapter
{
	private LayoutInflater mInflater = null;
	List<OutpatientPrescriptionDetails> data;
	/**
	 * Prescription number of the row above the row being bound ("" for the first row).
	 */
	String cfhm ="";

	public OutpatientPrescriptionDetailAdapter(Context context, List<OutpatientPrescriptionDetails> data) {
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
		// Must run before the comparison below. It is recomputed from the list on every call, so
		// rows can be bound in any order, such as when scrolling upward. Example: numbers P1, P1,
		// P2 give cfhm "", P1, P1 for positions 0, 1, 2, so headers show on rows 0 and 2.
		cfhm = position == 0 ? "" : data.get(position - 1).getCfhm();
		ViewHolder holder;
		// Only the labelled text views are cached; the two header containers and the divider are
		// looked up again on each bind.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.listview_item_outpatientprescriptiondetail,null);
			
			holder.cfhm = (TextView) convertView.findViewById(R.id.cfhm);//处方号码
			holder.cflx = (TextView) convertView.findViewById(R.id.cflx);//处方类型
			holder.cfts = (TextView) convertView.findViewById(R.id.cfts);//处方天数
			holder.gg = (TextView) convertView.findViewById(R.id.gg);//规格
			holder.jl = (TextView) convertView.findViewById(R.id.jl);//剂量
			holder.ksys = (TextView) convertView.findViewById(R.id.ksys);//科室医生
			holder.pc = (TextView) convertView.findViewById(R.id.pc);//频次
			holder.sl = (TextView) convertView.findViewById(R.id.sl);//数量
			holder.ts = (TextView) convertView.findViewById(R.id.ts);//天数
			holder.yf = (TextView) convertView.findViewById(R.id.yf);//用法
			holder.zb = (TextView) convertView.findViewById(R.id.zb);//名称
			convertView.setTag(holder);
		}else {
			holder = (ViewHolder) convertView.getTag();
		}

		OutpatientPrescriptionDetails mOutpatientPrescriptionDetails = data.get(position);
		holder.gg.setText("规格：" + mOutpatientPrescriptionDetails.getYpgg());
		holder.jl.setText("一次剂量：" + mOutpatientPrescriptionDetails.getYcjl());
		holder.pc.setText("频次：" + mOutpatientPrescriptionDetails.getYypc());
		holder.sl.setText("数量：" + mOutpatientPrescriptionDetails.getYpsl());
		holder.ts.setText("天数：" + mOutpatientPrescriptionDetails.getYyts());
		holder.yf.setText("药品用法："
				+ mOutpatientPrescriptionDetails.getYytj());
		holder.zb.setText(mOutpatientPrescriptionDetails.getYpmc());
		// Both branches set visibility explicitly because a recycled row may have been either a
		// header row or a plain row before. Without them, a reused row would keep its old header
		// state and could show an earlier prescription's details.
		if (!cfhm.equals(mOutpatientPrescriptionDetails
				.getCfhm())) {
			convertView.findViewById(R.id.cfxx_1).setVisibility(View.VISIBLE);
			convertView.findViewById(R.id.cfxx_2).setVisibility(View.VISIBLE);
			convertView.findViewById(R.id.divide).setVisibility(View.VISIBLE);
			// The header texts are written only in this branch; while hidden they may still hold
			// an earlier prescription's values, which are not shown.
			holder.cfhm.setText("处方号码："
					+ mOutpatientPrescriptionDetails.getCfhm());
			holder.cflx.setText("处方类型："
					+ mOutpatientPrescriptionDetails.getCflx());
			holder.cfts.setText("处方天数："
					+ mOutpatientPrescriptionDetails.getCfts());
			holder.ksys.setText("科室医生："
					+ mOutpatientPrescriptionDetails.getKsys());
		} else {
			convertView.findViewById(R.id.cfxx_1).setVisibility(View.GONE);
			convertView.findViewById(R.id.cfxx_2).setVisibility(View.GONE);
			convertView.findViewById(R.id.divide).setVisibility(View.GONE);
		}
		return convertView;
	}
	/**
	 * Appends to the constructor's list and notifies the list view. Grouping then applies across
	 * the boundary between old and new rows, because each row compares with the one above it.
	 */
	public void addData(List<OutpatientPrescriptionDetails> data){
		this.data.addAll(data);
		this.notifyDataSetChanged();
	}
	
	
	class ViewHolder {
		public TextView cfhm;//处方号码
		public TextView cflx;//处方类型
		public TextView cfts;//处方天数
		public TextView gg;//规格
		public TextView jl;//剂量
		public TextView ksys;//科室医生
		public TextView pc;//频次
		public TextView sl;//数量
		public TextView ts;//天数
		public TextView yf;//用法
		public TextView zb;//名称
	}
	

}
