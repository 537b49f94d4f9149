/*
 * Lets the user pick a file under external storage. show(dir) lists a directory, sorts it and
 * binds names and icons to the list. The field files holds that sorted array, so a tapped row
 * position indexes the same entry. Tapping a folder calls show on it, and tapping a file returns
 * its absolute path and name with result code 1000 and finishes. Back climbs one level per press
 * until the root, then leaves normally.
 */
package com.vallarel.healthyhaining;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.vallarel.util.CommonViewSettingUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择SD卡文件
 */
public class GetSDTreeActivity extends Activity {
    private ListView listview;
    /**
     * Starting directory and the highest level that back navigation shows.
     */
    private File root;
    private File current;
    private File[] files;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.get_sd_main);
        CommonViewSettingUtil.settingCommonHead(this, "选择文件");
        listview = (ListView) findViewById(R.id.list);
        listview.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                    int position, long id) {
                File file = files[position];
                if (file.isDirectory()) {
                    show(file);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("result_path", file.getAbsolutePath());
                    intent.putExtra("result_name", file.getName());
                    setResult(1000, intent);
                    finish();
                }
            }
        });
        root = Environment.getExternalStorageDirectory();
        show(root);
    }

    private void show(File dir) {
        current = dir;
        files = dir.listFiles();
        // listFiles gives null when the directory cannot be read or is not a directory, so an
        // empty array keeps the sort and the list working.
        if (files == null) {
            files = new File[0];
        }
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                // Folders come before files, then names compare ignoring case. For example, folder
                // z sorts above file a.txt, and Abc sorts above abd.
                if (a.isDirectory() != b.isDirectory()) {
                    return a.isDirectory() ? -1 : 1;
                }
                return a.getName().compareToIgnoreCase(b.getName());
            }
        });
        List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
        for (File f : files) {
            Map<String, Object> item = new HashMap<String, Object>();
            item.put("image", f.isDirectory() ? R.drawable.get_sd_folder : R.drawable.get_sd_file);
            item.put("name", f.getName());
            items.add(item);
        }
        listview.setAdapter(new SimpleAdapter(this, items, R.layout.get_sd_item,
                new String[] { "image", "name" }, new int[] { R.id.image_type, R.id.text_name }));
    }

    @Override
    public void onBackPressed() {
        // At root, back leaves the activity; anywhere else it shows the parent. For example,
        // root/a/b goes to root/a, then to root, then exits.
        if (current.equals(root) || current.getParentFile() == null) {
            super.onBackPressed();
        } else {
            show(current.getParentFile());
        }
    }
}
