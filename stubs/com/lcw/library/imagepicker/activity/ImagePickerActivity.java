// Stand-in for ImagePicker's picker screen (com.lcw.library.imagepicker.activity.ImagePickerActivity),
// which no registry serves: a small replacement. It lists the device's images (and videos when
// asked) from MediaStore, newest first, in a grid drawn by the app's ImageLoader, with a camera
// tile first when asked; taps select up to maxCount items (one item is replaced by the next tap
// when maxCount is 1; with singleType, images and videos are not mixed) and "确定" answers
// RESULT_OK with their file paths under "selectItems". A photo from the camera tile (the camera
// app's preview-size picture) is saved to the cache folder and answered at once.
package com.lcw.library.imagepicker.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lcw.library.imagepicker.ImagePicker;
import com.lcw.library.imagepicker.manager.ConfigManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ImagePickerActivity extends Activity {

    private static final int REQUEST_CAMERA = 1;

    private final ConfigManager config = ConfigManager.getInstance();
    private final List<String[]> items = new ArrayList<>(); // {path, "image" | "video", dateAdded}
    private final ArrayList<String> selected = new ArrayList<>();
    private Button confirm;
    private GridAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int pad = dp(12);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setPadding(pad, pad / 2, pad, pad / 2);
        TextView title = new TextView(this);
        title.setText(config.getTitle());
        title.setTextSize(18);
        bar.addView(title, new LinearLayout.LayoutParams(0, -2, 1));
        confirm = new Button(this);
        confirm.setOnClickListener(v -> answer(selected));
        bar.addView(confirm);
        root.addView(bar, new LinearLayout.LayoutParams(-1, -2));
        GridView grid = new GridView(this);
        grid.setNumColumns(4);
        grid.setHorizontalSpacing(dp(2));
        grid.setVerticalSpacing(dp(2));
        adapter = new GridAdapter();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((parent, view, position, id) -> onItemClick(position));
        root.addView(grid, new LinearLayout.LayoutParams(-1, 0, 1));
        setContentView(root);
        updateConfirm();
        new Thread(this::loadMedia).start();
    }

    private void loadMedia() {
        final List<String[]> found = new ArrayList<>();
        if (config.isShowImage()) {
            query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image", found);
        }
        if (config.isShowVideo()) {
            query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video", found);
        }
        Collections.sort(found, (a, b) -> Long.compare(Long.parseLong(b[2]), Long.parseLong(a[2])));
        runOnUiThread(() -> {
            items.clear();
            items.addAll(found);
            adapter.notifyDataSetChanged();
        });
    }

    private void query(Uri uri, String type, List<String[]> found) {
        String[] columns = {MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DATE_ADDED};
        try (Cursor cursor = getContentResolver().query(uri, columns, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path != null && new File(path).exists()) {
                    found.add(new String[]{path, type, String.valueOf(cursor.getLong(1))});
                }
            }
        } catch (RuntimeException e) {
            // no access to the media store: the grid stays empty
        }
    }

    private int cameraOffset() {
        return config.isShowCamera() ? 1 : 0;
    }

    private void onItemClick(int position) {
        if (position < cameraOffset()) {
            // The camera app is started with no MediaStore.EXTRA_OUTPUT, so it hands back only its
            // small preview bitmap in the "data" extra, and that is what onActivityResult saves.
            // ImagePicker's own screen instead gives the camera a file to write the full-size
            // photo to.
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
            return;
        }
        String[] item = items.get(position - cameraOffset());
        if (selected.remove(item[0])) {
            updateConfirm();
            return;
        }
        if (config.getMaxCount() <= 1) {
            selected.clear();
        } else if (selected.size() >= config.getMaxCount()) {
            return;
        }
        if (config.isSingleType() && !selected.isEmpty() && !typeOf(selected.get(0)).equals(item[1])) {
            return;
        }
        selected.add(item[0]);
        updateConfirm();
    }

    private String typeOf(String path) {
        for (String[] item : items) {
            if (item[0].equals(path)) {
                return item[1];
            }
        }
        return "image";
    }

    private void updateConfirm() {
        confirm.setEnabled(!selected.isEmpty());
        confirm.setText("确定(" + selected.size() + "/" + config.getMaxCount() + ")");
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA || resultCode != RESULT_OK || data == null || data.getExtras() == null) {
            return;
        }
        Object photo = data.getExtras().get("data");
        if (!(photo instanceof Bitmap)) {
            return;
        }
        File file = new File(getCacheDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            ((Bitmap) photo).compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (IOException e) {
            return;
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(file.getAbsolutePath());
        answer(paths);
    }

    private void answer(ArrayList<String> paths) {
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(ImagePicker.EXTRA_SELECT_IMAGES, paths));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (config.getImageLoader() != null) {
            config.getImageLoader().clearMemoryCache();
        }
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    private final class GridAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return items.size() + cameraOffset();
        }

        @Override
        public Object getItem(int position) {
            return position < cameraOffset() ? null : items.get(position - cameraOffset());
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int size = parent.getWidth() > 0 ? parent.getWidth() / 4 : dp(88);
            FrameLayout cell = new FrameLayout(ImagePickerActivity.this);
            cell.setLayoutParams(new AbsListView.LayoutParams(-1, size));
            if (position < cameraOffset()) {
                TextView camera = new TextView(ImagePickerActivity.this);
                camera.setText("拍照");
                camera.setGravity(Gravity.CENTER);
                camera.setBackgroundColor(Color.DKGRAY);
                camera.setTextColor(Color.WHITE);
                cell.addView(camera, new FrameLayout.LayoutParams(-1, -1));
                return cell;
            }
            String[] item = items.get(position - cameraOffset());
            ImageView image = new ImageView(ImagePickerActivity.this);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setBackgroundColor(Color.LTGRAY);
            cell.addView(image, new FrameLayout.LayoutParams(-1, -1));
            if (config.getImageLoader() != null) {
                config.getImageLoader().loadImage(image, item[0]);
            }
            if (selected.contains(item[0])) {
                TextView mark = new TextView(ImagePickerActivity.this);
                mark.setText("✓");
                mark.setTextColor(Color.WHITE);
                mark.setGravity(Gravity.CENTER);
                mark.setBackgroundColor(0x8000A0E9);
                cell.addView(mark, new FrameLayout.LayoutParams(-1, -1));
            }
            return cell;
        }
    }
}
