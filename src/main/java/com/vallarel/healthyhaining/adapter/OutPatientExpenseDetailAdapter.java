/*
 * Lists the cost items of one outpatient expense, with name, quantity, unit price and total on
 * each row. Rows are recycled through a ViewHolder kept in each row's tag. addData appends more
 * items to the constructor's list and refreshes the view.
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
import com.vallarel.healthyhaining.bean.OutpatientExpensesDetails;

import java.util.List;

public class OutPatientExpenseDetailAdapter extends BaseAdapter
{
	private LayoutInflater mInflater = null;
	List<OutpatientExpensesDetails> data;

	public OutPatientExpenseDetailAdapter(Context context, List<OutpatientExpensesDetails> data) {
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
		// Inflation and view lookups happen only for a new row; recycled rows reuse the cached
		// holder.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.listview_item_outpatientdetail,null);
			
			holder.mFYMC = (TextView) convertView.findViewById(R.id.FYMC);//费用项目名称
			holder.mFYSL = (TextView) convertView.findViewById(R.id.FYSL);//费用数量
			holder.mFYDJ = (TextView) convertView.findViewById(R.id.FYDJ);//费用单价
			holder.mHJJE = (TextView) convertView.findViewById(R.id.HJJE);//金额
			
			convertView.setTag(holder);
		}else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.mFYMC.setText(data.get(position).getFYMC());
		// A null quantity becomes an empty string, so the row ends after the colon instead of
		// showing the word null that string concatenation would append.
		String sl = data.get(position).getYLSL()==null?"":data.get(position).getYLSL();
		holder.mFYSL.setText("数量"+" : "+sl);
		holder.mFYDJ.setText("单价"+" : "+"￥"+data.get(position).getFYDJ());
		holder.mHJJE.setText("￥"+data.get(position).getHJJE());
		return convertView;
	}
	/**
	 * Appends to the same list object held since construction and asks the list view to rebind, so
	 * getCount reports the new size at once.
	 */
	public void addData(List<OutpatientExpensesDetails> data){
		this.data.addAll(data);
		this.notifyDataSetChanged();
	}
	
	class ViewHolder {
		public TextView mFYMC;//费用项目名称
		public TextView mFYSL;//费用数量
		public TextView mFYDJ;//费用单价
		public TextView mHJJE;//合计金额
	}
	
}
