package com.aries.ui.widget.action.sheet;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aries.ui.widget.BasisDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Stand-in for the UI library's action sheet (not served): items as a grid or a list, at the bottom. */
public class UIActionSheetDialog extends BasisDialog<UIActionSheetDialog> {
    public interface OnItemClickListener {
        void onClick(BasisDialog dialog, View itemView, int position);
    }

    public UIActionSheetDialog(Context context) {
        super(context);
    }

    @SuppressWarnings("unchecked")
    abstract static class Builder<B extends Builder<B>> {
        final Context context;
        final List<CharSequence> texts = new ArrayList<>();
        CharSequence title, cancel;
        int textColor = Color.BLACK;
        float textSize = 16;
        OnItemClickListener listener;
        DialogInterface.OnShowListener showListener;

        Builder(Context context) {
            this.context = context;
        }

        public B setTitle(CharSequence title) {
            this.title = title;
            return (B) this;
        }

        public B setItemsTextColorResource(int colorRes) {
            textColor = context.getColor(colorRes);
            return (B) this;
        }

        public B setOnItemClickListener(OnItemClickListener listener) {
            this.listener = listener;
            return (B) this;
        }

        public B setOnShowListener(DialogInterface.OnShowListener listener) {
            showListener = listener;
            return (B) this;
        }

        abstract ViewGroup container();

        abstract View item(int position, TextView text);

        TextView text(CharSequence s, int color) {
            TextView t = new TextView(context);
            t.setText(s);
            t.setTextColor(color);
            t.setTextSize(textSize);
            t.setGravity(Gravity.CENTER);
            t.setPadding(0, 24, 0, 24);
            return t;
        }

        public UIActionSheetDialog create() {
            UIActionSheetDialog dialog = new UIActionSheetDialog(context);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.WHITE);
            if (title != null) {
                root.addView(text(title, Color.GRAY));
            }
            ViewGroup items = container();
            for (int i = 0; i < texts.size(); i++) {
                int position = i;
                View v = item(i, text(texts.get(i), textColor));
                v.setOnClickListener(view -> {
                    if (listener != null) {
                        listener.onClick(dialog, view, position);
                    }
                    dialog.dismiss();
                });
                items.addView(v);
            }
            root.addView(items);
            if (cancel != null) {
                TextView c = text(cancel, Color.DKGRAY);
                c.setOnClickListener(view -> dialog.dismiss());
                root.addView(c);
            }
            dialog.setContentView(root);
            dialog.setOnShowListener(showListener);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            return dialog;
        }
    }

    public static class GridBuilder extends Builder<GridBuilder> {
        private final List<Integer> images = new ArrayList<>();
        private int columns = 4, imageWidth = -2, imageHeight = -2;
        private boolean clickBackground = true;

        public GridBuilder(Context context) {
            super(context);
        }

        public GridBuilder addItem(CharSequence text, int imageRes) {
            texts.add(text);
            images.add(imageRes);
            return this;
        }

        public GridBuilder setNumColumns(int numColumns) {
            columns = numColumns;
            return this;
        }

        public GridBuilder setItemsTextSize(float size) {
            textSize = size;
            return this;
        }

        public GridBuilder setItemsImageWidth(int width) {
            imageWidth = width;
            return this;
        }

        public GridBuilder setItemsImageHeight(int height) {
            imageHeight = height;
            return this;
        }

        public GridBuilder setItemsClickBackgroundEnable(boolean enable) {
            clickBackground = enable;
            return this;
        }

        @Override
        ViewGroup container() {
            GridLayout grid = new GridLayout(context);
            grid.setColumnCount(columns);
            return grid;
        }

        @Override
        View item(int position, TextView text) {
            LinearLayout cell = new LinearLayout(context);
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setPadding(16, 16, 16, 16);
            ImageView image = new ImageView(context);
            image.setImageResource(images.get(position));
            cell.addView(image, imageWidth, imageHeight);
            cell.addView(text);
            if (clickBackground) {
                cell.setBackgroundResource(android.R.drawable.list_selector_background);
            }
            return cell;
        }
    }

    public static class ListIOSBuilder extends Builder<ListIOSBuilder> {
        public ListIOSBuilder(Context context) {
            super(context);
        }

        public ListIOSBuilder addItems(int arrayRes) {
            texts.addAll(Arrays.asList(context.getResources().getTextArray(arrayRes)));
            return this;
        }

        public ListIOSBuilder setCancel(int textRes) {
            cancel = context.getText(textRes);
            return this;
        }

        @Override
        ViewGroup container() {
            LinearLayout list = new LinearLayout(context);
            list.setOrientation(LinearLayout.VERTICAL);
            return list;
        }

        @Override
        View item(int position, TextView text) {
            return text;
        }
    }
}
