package cn.bertsir.zbar.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Lists the album's images (camera, pictures and downloads folders, newest first); picking one
 * hands its path to the listener and closes the dialog.
 */
public class ChoosePicDialog extends Dialog {

    public interface OnChooseListener {
        void onChoose(String images);
    }

    private final OnChooseListener listener;
    private final List<File> images = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    public ChoosePicDialog(Context context, OnChooseListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        ListView list = new ListView(getContext());
        list.setId(android.R.id.list);
        adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            dismiss();
            listener.onChoose(images.get(position).getAbsolutePath());
        });
        setContentView(list);
    }

    @Override
    protected void onStart() {
        super.onStart();
        images.clear();
        for (String dir : new String[]{Environment.DIRECTORY_DCIM, Environment.DIRECTORY_PICTURES, Environment.DIRECTORY_DOWNLOADS}) {
            collect(Environment.getExternalStoragePublicDirectory(dir));
        }
        Collections.sort(images, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        adapter.clear();
        for (File image : images) adapter.add(image.getName());
    }

    private void collect(File dir) {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            String name = f.getName().toLowerCase();
            if (f.isDirectory()) collect(f);
            else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png") || name.endsWith(".webp")) images.add(f);
        }
    }
}
