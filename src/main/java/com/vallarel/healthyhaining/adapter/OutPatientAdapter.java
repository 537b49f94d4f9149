/*
 * Shows one row per outpatient expense record with four labelled fields and an amount, and
 * supports paging through addData. It declares no nested holder class, so its ViewHolder is the
 * package-level class of that name. getView fills that holder's five text view fields once per
 * inflated row and recovers it from the tag on recycled rows.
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
import com.vallarel.healthyhaining.bean.OutpatientExpenses;

import java.util.List;

public class OutPatientAdapter extends BaseAdapter
{
	private LayoutInflater mInflater = null;
	List<OutpatientExpenses> data;

	public OutPatientAdapter(Context context, List<OutpatientExpenses> data) {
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
		// A new row is inflated and its views looked up once; a recycled row gets its holder back
		// from the tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.listview_item_outpatientinquir,null);
			
			holder.mFPHM = (TextView) convertView.findViewById(R.id.FPHM);//发票号码
			holder.mHNMZXH = (TextView) convertView.findViewById(R.id.HNMZXH);//序号
			holder.mSFRQ = (TextView) convertView.findViewById(R.id.SFRQ);//日期
			holder.mYLJG = (TextView) convertView.findViewById(R.id.YLJG);//医疗机构
			holder.mZJJE = (TextView) convertView.findViewById(R.id.ZJJE);//金额
			
			convertView.setTag(holder);
		}else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Each label is joined to its value with tab characters around the colon.
		holder.mFPHM.setText("门诊序号"+"\t:"+"\t"+data.get(position).getHNMZXH());
		holder.mHNMZXH.setText("收费日期"+"\t:"+"\t"+data.get(position).getSFRQ());
		holder.mSFRQ.setText("发票号码"+"\t:"+"\t"+data.get(position).getFPHM());
		holder.mYLJG.setText("医疗机构"+"\t:"+"\t"+data.get(position).getYLJG());
		holder.mZJJE.setText("￥"+data.get(position).getZJJE());
		return convertView;
	}
	/**
	 * Appends to the constructor's list and triggers a rebind, so rows already shown keep their
	 * positions and the new rows follow them.
	 */
	public void addData(List<OutpatientExpenses> data){
		this.data.addAll(data);
		this.notifyDataSetChanged();
	}
	

}
