/*
 * Hospital stay list. On creation it requests "getZyList" for the current user's ID number. When
 * data arrives, each HospitalizationExpenses record becomes a row, with a footer added through
 * ListviewWrapper. Tapping a row copies four of that record's fields (hnzyh, jsrq, fyhj, yljg)
 * into a Bundle and opens HospittalizationDetailActivity through ActivityAccessManager.
 */
package com.vallarel.healthyhaining;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.vallarel.healthyhaining.adapter.HospitalizationExpensesAdapter;
import com.vallarel.healthyhaining.bean.HospitalizationExpenses;
import com.vallarel.healthyhaining.parse.AllParse;
import com.vallarel.healthyhaining.request.AllRequest;
import com.vallarel.network.HttpThread;
import com.vallarel.network.UpdateView;
import com.vallarel.permission.ActivityAccessManager;
import com.vallarel.util.CommonViewSettingUtil;
import com.vallarel.util.ListviewWrapper;
import com.vallarel.util.UserControl;

import java.util.List;

/***
 * 
 * 住院费用一览
 * 
 */
public class HospitalizationActivity extends Activity {

    ListView mListView;
    HospitalizationExpensesAdapter hospitalizationExpensesAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_hospitalization_expenses);

        CommonViewSettingUtil.settingCommonHead(this, "住院查询");

        mListView = (ListView) findViewById(R.id.hospitalization_expense);
        // The item is read from the parent's adapter, not from a field, so the click position is
        // resolved by whatever adapter the list is actually using.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                HospitalizationExpenses item = (HospitalizationExpenses) parent.getAdapter().getItem(position);
                Bundle bundle = new Bundle();
                // The Bundle keys HNZYH, JSRQ, FYHJ and YLJG are the names the detail screen
                // receives these four values under.
                bundle.putString("HNZYH", item.getHnzyh());
                bundle.putString("JSRQ", item.getJsrq());
                bundle.putString("FYHJ", item.getFyhj());
                bundle.putString("YLJG", item.getYljg());
                ActivityAccessManager.accessActivity(HospitalizationActivity.this,
                        HospittalizationDetailActivity.class, bundle);
            }
        });

        AllRequest request = new AllRequest();
        request.addMethod("getZyList");
        request.addData("sfzhm", UserControl.getCurrent().getSfzhm());
        AllParse parse = new AllParse(HospitalizationExpenses.class);
        new HttpThread(parse, request, updateView, this,
                R.string.error_message).start();
    }

    UpdateView updateView = new UpdateView() {

        @Override
        public void update(Object data) {
            
            // A response whose text is "0" is treated as having no records and only shows a toast.
            // Any other response is cast to a list of records.
            if(data.toString().equals("0")){
                Toast.makeText(getApplicationContext(), "没有住院信息", Toast.LENGTH_SHORT).show();
            }else{
                List<HospitalizationExpenses> hospitalizationExpenses = (List<HospitalizationExpenses>) data;
                hospitalizationExpensesAdapter = new HospitalizationExpensesAdapter(
                        getApplicationContext(), hospitalizationExpenses);
                // Called before setAdapter, which is the order in which ListView has traditionally
                // required footer views to be added.
                ListviewWrapper.addFooter(mListView, hospitalizationExpensesAdapter);
                mListView.setAdapter(hospitalizationExpensesAdapter);
            }
        
        }
    };
}
