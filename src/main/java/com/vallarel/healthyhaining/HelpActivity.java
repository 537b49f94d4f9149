/*
 * Beginner help screen that shows each string of the array_help resource as one row of a ListView,
 * using the platform's simple one-line item layout. It makes no network calls and keeps no state
 * beyond the list view.
 */
package com.vallarel.healthyhaining;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.vallarel.util.CommonViewSettingUtil;

/***
 * 
 * 新手帮助
 * 
 */
public class HelpActivity extends Activity {

    ListView content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_help);
        CommonViewSettingUtil.settingCommonHead(this, "新手帮助");
        content = (ListView) findViewById(R.id.help_content);
        // Rows appear in the same order as the strings in the array resource.
        ArrayAdapter<String> data = new ArrayAdapter<String>(this,
                android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.array_help));
        content.setAdapter(data);
    }
}
