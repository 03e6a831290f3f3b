/*
 * Builds its screen in code: a title, a three-column grid and a commit button. It then gets the
 * image-read permission and fills images from the MediaStore, newest first. The grid adapter reads
 * images and selected directly, so each change to either is followed by notifyDataSetChanged.
 * Commit returns the chosen path, or shows a toast when nothing is chosen.
 */
package com.valrerel.common.imageselector;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

/**
 * 相册图片选择：网格显示手机里的图片，选一张后点“完成”返回所选图片的路径。
 * 返回 RESULT_OK，select_result 为 ArrayList&lt;String&gt; 绝对路径。
 */
public class MultiImageSelectorActivity extends AppCompatActivity {

    public static final String EXTRA_RESULT = "select_result";

    /**
     * Request code matched in onRequestPermissionsResult to recognise this activity's own request.
     */
    private static final int REQUEST_STORAGE = 101;

    /**
     * Image paths in grid order; grid positions index this list directly.
     */
    private final ArrayList<String> images = new ArrayList<>();
    /**
     * Holds at most one path, because toggle clears it before adding; the same list object goes
     * back as the result.
     */
    private final ArrayList<String> selected = new ArrayList<>();
    private int itemSize;
    private ImageAdapter adapter;
    private Button commit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cell side is a third of the screen width, e.g. 1080 px gives 360 px; used for both the
        // cell size and the Picasso resize, so decoded bitmaps match the cells.
        itemSize = getResources().getDisplayMetrics().widthPixels / 3;

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText("选择图片");
        title.setTextColor(Color.WHITE);
        title.setTextSize(18);
        title.setGravity(Gravity.CENTER);
        title.setBackgroundColor(Color.parseColor("#1E88E5"));
        root.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (48 * getResources().getDisplayMetrics().density)));
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        adapter = new ImageAdapter();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                toggle(images.get(position));
            }
        });
        // Height 0 with weight 1 lets the grid take all space left between title and button.
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        commit = new Button(this);
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selected.isEmpty()) {
                    Toast.makeText(MultiImageSelectorActivity.this, "请选择图片", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent data = new Intent();
                data.putStringArrayListExtra(EXTRA_RESULT, selected);
                setResult(RESULT_OK, data);
                finish();
            }
        });
        root.addView(commit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        // Needs commit already created; sets the initial "(0/1)" label.
        updateCommit();

        // From API 33, reading images needs READ_MEDIA_IMAGES; older versions use
        // READ_EXTERNAL_STORAGE.
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_IMAGES
                : Manifest.permission.READ_EXTERNAL_STORAGE;
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            loadImages();
        } else {
            // The answer arrives later in onRequestPermissionsResult; until then the grid stays
            // empty.
            ActivityCompat.requestPermissions(this, new String[]{permission}, REQUEST_STORAGE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_STORAGE) {
            // grantResults can be empty when the request is interrupted, so the length is checked
            // before reading it.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                loadImages();
            } else {
                Toast.makeText(this, "没有读取相册的权限", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void loadImages() {
        // Clearing first keeps repeated loads from duplicating paths.
        images.clear();
        // Only the DATA column is requested, so column 0 of each row is the file path.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                // Rows with no path, or whose file no longer exists, are skipped.
                if (path != null && new File(path).exists()) {
                    images.add(path);
                }
            }
            cursor.close();
        }
        adapter.notifyDataSetChanged();
    }

    private void toggle(String path) {
        // Tapping the selected path clears the selection; tapping any other replaces it, e.g. [a],
        // tap b gives [b], tap b again gives [].
        if (selected.contains(path)) {
            selected.remove(path);
        } else {
            selected.clear();
            selected.add(path);
        }
        // Redraws every cell so the checkboxes follow the new selection.
        adapter.notifyDataSetChanged();
        updateCommit();
    }

    private void updateCommit() {
        commit.setText("完成(" + selected.size() + "/1)");
    }

    /**
     * Grid adapter over the activity's images and selected lists; it keeps no data of its own.
     */
    private class ImageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public String getItem(int position) {
            return images.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FrameLayout item = (FrameLayout) convertView;
            if (item == null) {
                item = new FrameLayout(MultiImageSelectorActivity.this);
                item.setLayoutParams(new GridView.LayoutParams(itemSize, itemSize));
                ImageView image = new ImageView(MultiImageSelectorActivity.this);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                image.setBackgroundColor(Color.LTGRAY);
                item.addView(image, new FrameLayout.LayoutParams(itemSize, itemSize));
                CheckBox check = new CheckBox(MultiImageSelectorActivity.this);
                // Not clickable or focusable, so taps reach the grid's item click listener instead
                // of the checkbox.
                check.setClickable(false);
                check.setFocusable(false);
                item.addView(check, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            }
            String path = getItem(position);
            // Child 0 is the image and child 1 the checkbox, following the addView order above.
            ImageView image = (ImageView) item.getChildAt(0);
            // Loading into a reused ImageView replaces its earlier Picasso request, so a
            // fast-scrolled cell does not show a stale image.
            Picasso.with(MultiImageSelectorActivity.this).load(new File(path))
                    .resize(itemSize, itemSize).centerCrop().into(image);
            ((CheckBox) item.getChildAt(1)).setChecked(selected.contains(path));
            return item;
        }
    }
}
