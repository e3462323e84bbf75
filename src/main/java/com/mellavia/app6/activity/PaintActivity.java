/*
 * Lets the user colour one picture. processLogic loads the saved copy for the image id or
 * downloads it, and showPicture keeps a mutable copy in mBitmap. Each tap on imageDraw flood-fills
 * the touched area of mBitmap with mColor and redraws. Two pagers over the same palettes array
 * supply colours: the strip and the picker dialog, which hides itself after a pick. The finish
 * item writes mBitmap back under the image id and opens EditImageActivity.
 */
package com.mellavia.app6.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.mellavia.app6.R;
import com.mellavia.app6.base.BaseActivity;
import com.mellavia.app6.model.ImagesModel;
import com.mellavia.app6.utils.FileUtils;
import com.mellavia.app6.utils.HttpUtil;
import com.mellavia.app6.utils.SizeUtil;
import com.mellavia.app6.view.TouchImageView;

import java.util.Objects;

/**
 * Colouring screen: a tap fills the touched area with the current colour, picked from the strip or
 * the picker. The menu item saves the picture for the image id and opens the edit screen. The views
 * are bound by PaintActivity_ViewBinding.
 */
public class PaintActivity extends BaseActivity {
    TouchImageView imageDraw;
    TextView btn_close;
    Toolbar toolbar;
    ViewPager pager_color;
    RelativeLayout layout_dialog;
    ImageView btn_brush;
    ImageView btn_color_picker;
    RelativeLayout layout_colorView;
    ImageView img_pick_color;
    TabLayout tabs_color_pick;
    ViewPager pager_pick_color;
    ProgressBar progress;

    private ImagesModel mImagesModel;
    /** The picture being coloured, mutable. */
    private Bitmap mBitmap;
    /**
     * The colour the next tap fills with, as an ARGB int; it is also shown in img_pick_color.
     */
    private int mColor;
    /**
     * One entry per palette: colour strings separated by single spaces, each one Color.parseColor
     * can read.
     */
    private String[] palettes;

    @Override
    protected int getContentId() {
        return R.layout.activity_paint;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back);
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mImagesModel = (ImagesModel) getIntent().getSerializableExtra("imagemodel");
        palettes = getResources().getStringArray(R.array.palettes);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        pager_color.setAdapter(new PaletteAdapter(false));
        pager_pick_color.setAdapter(new PaletteAdapter(true));
        tabs_color_pick.setupWithViewPager(pager_pick_color);
        // Starts on the first colour of the first palette, so a tap before any pick still fills.
        setColor(Color.parseColor(palettes[0].split(" ")[0]));
        imageDraw.setOnPictureTapListener((x, y) -> {
            // fill treats x and y as the pixel column and row of mBitmap.
            fill(mBitmap, x, y, mColor);
            imageDraw.invalidate();
        });
    }

    @Override
    protected void initClick() {
        super.initClick();
        btn_brush.setOnClickListener(v -> {
            layout_colorView.setVisibility(View.VISIBLE);
            layout_dialog.setVisibility(View.GONE);
        });
        btn_color_picker.setOnClickListener(v -> layout_dialog.setVisibility(View.VISIBLE));
        btn_close.setOnClickListener(v -> layout_dialog.setVisibility(View.GONE));
    }

    /** The picture saved for the image id if there is one, else the server's. */
    @Override
    protected void processLogic() {
        super.processLogic();
        Bitmap local = FileUtils.getlocalBitmap(mImagesModel.getImageId().toString(), this);
        if (local != null) {
            showPicture(local);
        } else {
            // The download answers through showPicture too, so both paths end in the same mutable
            // copy.
            HttpUtil.getBitmap(HttpUtil.url(this, mImagesModel.getImageUrl()), this::showPicture);
        }
    }

    private void showPicture(Bitmap bitmap) {
        // Drops an empty result, and one that arrives after the views are unbound.
        if (bitmap != null && imageDraw != null) {
            progress.setVisibility(View.GONE);
            // fill writes with setPixels, which needs a mutable bitmap, so a mutable ARGB_8888
            // copy is kept instead of the loaded bitmap.
            mBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            imageDraw.setImageBitmap(mBitmap);
        }
    }

    private void setColor(int color) {
        mColor = color;
        img_pick_color.setImageDrawable(new ColorDrawable(color));
    }

    /** Fills the connected pixels of the colour at (x, y) with color. */
    static void fill(Bitmap bitmap, int x, int y, int color) {
        int w = bitmap.getWidth();
        // Works on one copied pixel array and writes it back once at the end.
        int[] px = new int[w * bitmap.getHeight()];
        bitmap.getPixels(px, 0, w, 0, 0, w, bitmap.getHeight());
        // Row-major index: on a bitmap 100 pixels wide, x 3 and y 2 give 2 * 100 + 3 = 203.
        int start = y * w + x;
        int target = px[start];
        // If the fill colour equals target, painted pixels would still match target and be pushed
        // again without end, so the method returns here.
        if (target == color) {
            return;
        }
        // Each pixel is recoloured before it is pushed and then no longer matches target, so it is
        // pushed at most once and px.length slots are enough.
        int[] stack = new int[px.length];
        int top = 0;
        px[start] = color;
        stack[top++] = start;
        while (top > 0) {
            int i = stack[--top];
            // Left and right are -1 on the first or last column, so a fill never wraps onto the
            // next row; up and down may fall outside the array and are rejected by the bounds test
            // below.
            for (int n : new int[]{i % w > 0 ? i - 1 : -1, i % w < w - 1 ? i + 1 : -1, i - w, i + w}) {
                if (n >= 0 && n < px.length && px[n] == target) {
                    px[n] = color;
                    stack[top++] = n;
                }
            }
        }
        bitmap.setPixels(px, 0, w, 0, 0, w, bitmap.getHeight());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.paint_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Nothing is saved before the picture has loaded.
        if (item.getItemId() == R.id.iv_finish && mBitmap != null) {
            // Saved under the same id string that processLogic and Sub_cat_Adapter_New look up.
            FileUtils.saveLocalBitmap(mBitmap, mImagesModel.getImageId().toString(), this);
            Intent intent = new Intent(this, EditImageActivity.class);
            intent.putExtra("imagemodel", mImagesModel);
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }

    /** A page of swatches for each palette; a tap makes the swatch's colour current. */
    private class PaletteAdapter extends PagerAdapter {
        /**
         * True for the picker dialog's pager, where a pick also hides the dialog.
         */
        private final boolean picker;

        PaletteAdapter(boolean picker) {
            this.picker = picker;
        }

        @Override
        public int getCount() {
            return palettes.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // palette_names must have an entry for every palette, in the same order.
            return getResources().getStringArray(R.array.palette_names)[position];
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // One row per page, with a 36 dp square for each colour, a 4 dp margin at each side
            // and 8 dp above.
            LinearLayout row = new LinearLayout(PaintActivity.this);
            for (String hex : palettes[position].split(" ")) {
                int color = Color.parseColor(hex);
                View swatch = new View(PaintActivity.this);
                swatch.setBackgroundColor(color);
                swatch.setOnClickListener(v -> {
                    setColor(color);
                    if (picker) {
                        layout_dialog.setVisibility(View.GONE);
                    }
                });
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(SizeUtil.dp2px(36), SizeUtil.dp2px(36));
                params.setMargins(SizeUtil.dp2px(4), SizeUtil.dp2px(8), SizeUtil.dp2px(4), 0);
                row.addView(swatch, params);
            }
            container.addView(row);
            return row;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
