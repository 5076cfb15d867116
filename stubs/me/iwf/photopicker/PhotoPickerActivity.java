// Stand-in for the photopicker library's picker screen: lists the jpg/jpeg/png files in the device's
// Pictures folder; a tap returns RESULT_OK with that path in the ArrayList<String> extra "SELECTED_PHOTOS".
// There is no camera, so EXTRA_SHOW_CAMERA is ignored; one tap picks one photo.
package me.iwf.photopicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class PhotoPickerActivity extends Activity {
    public static final String KEY_SELECTED_PHOTOS = "SELECTED_PHOTOS";
    public static final String EXTRA_MAX_COUNT = "MAX_COUNT";
    public static final String EXTRA_SHOW_CAMERA = "SHOW_CAMERA";

    private final ArrayList<String> paths = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        if (files != null) {
            for (File file : files) {
                String name = file.getName().toLowerCase();
                if (file.isFile() && (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png"))) {
                    paths.add(file.getAbsolutePath());
                }
            }
        }
        Collections.sort(paths);
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, paths));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ArrayList<String> selected = new ArrayList<>();
                selected.add(paths.get(position));
                setResult(RESULT_OK, new Intent().putStringArrayListExtra(KEY_SELECTED_PHOTOS, selected));
                finish();
            }
        });
        setContentView(list);
    }
}
