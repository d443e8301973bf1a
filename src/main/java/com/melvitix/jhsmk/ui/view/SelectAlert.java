/*
 * Shows a single-choice list in an AlertDialog. show builds and displays the dialog, installs
 * layout_select_alert as the window content, wires the negative button to dismiss, and fills a
 * RecyclerView through the inner adapter. The adapter shows a check image on the row at
 * checkedIndex. A tapped row's position goes to the listener given to show, and then the dialog is
 * dismissed. Title and message are only stored and returned by their accessors, and show does not
 * read them.
 */
package com.melvitix.jhsmk.ui.view;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvitix.jhsmk.R;

import java.util.List;

/**
 * 点击列表项对话框
 */

public class SelectAlert {

    private String message;
    private String title;
    private Context context;
    private OnItemSelectListener listener;
    /**
     * Replaced on each show call; both click handlers dismiss whatever dialog this field holds at
     * click time.
     */
    private AlertDialog dialog;

    public SelectAlert(Context context) {
        this.context = context;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * 显示列表加载
     * @param list
     * @param checkedIndex
     * @param listener
     */
    public void show(List<String> list, int checkedIndex, OnItemSelectListener listener) {
        this.listener = listener;
        dialog = new AlertDialog.Builder(context).create();
        View view = LayoutInflater.from(context).inflate(R.layout.layout_select_alert, null);
        dialog.setCancelable(true);
        dialog.setView(view);
        dialog.show();

        Window window = dialog.getWindow();
        // The content is set after show(), and the lookups below use this window, so btn_negative
        // and rv_list must exist in layout_select_alert.
        window.setContentView(R.layout.layout_select_alert);
        // A ColorDrawable of color 0 is fully transparent, so only the layout's own background is
        // visible around the content.
        window.setBackgroundDrawable(new ColorDrawable(0));

        View btn = window.findViewById(R.id.btn_negative);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        MyAdapter adapter = new MyAdapter(context);
        adapter.setItems(list);
        // A checkedIndex that matches no position, such as -1, leaves every check image hidden.
        adapter.setSelectedIndex(checkedIndex);
        RecyclerView rv = (RecyclerView) window.findViewById(R.id.rv_list);
        rv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rv.setAdapter(adapter);
    }

    public interface OnItemSelectListener {
        public void onItemSelected(int position);
    }

    class MyAdapter extends RecyclerView.Adapter {

        private Context context;
        private List<String> items;
        private LayoutInflater inflater;
        /**
         * Defaults to 0, so the first row shows the check image unless setSelectedIndex is called.
         */
        private int selectedIndex = 0;

        public MyAdapter(Context context) {
            SelectAlert.this.context = context;
            inflater = LayoutInflater.from(context);
        }

        public void setItems(List<String> items) {
            // The first call keeps the caller's list object itself; later calls replace that same
            // object's contents in place.
            if (this.items == null) {
                this.items = items;
            } else {
                this.items.clear();
                this.items.addAll(items);
            }
            notifyDataSetChanged();
        }

        public void setSelectedIndex(int index) {
            selectedIndex = index;
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = inflater.inflate(R.layout.item_select_alert, parent, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            ((ViewHolder)holder).tv.setText(items.get(position));
            // INVISIBLE rather than GONE keeps the check image's space on every row, so rows line
            // up whether checked or not.
            if (selectedIndex == position) {
                ((ViewHolder)holder).iv.setVisibility(View.VISIBLE);
            } else {
                ((ViewHolder)holder).iv.setVisibility(View.INVISIBLE);
            }
            ((ViewHolder)holder).llContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is optional; the dialog is dismissed either way.
                    if (listener != null) {
                        listener.onItemSelected(position);
                    }
                    dialog.dismiss();
                }
            });
        }

        @Override
        public int getItemCount() {
            // Reports zero rows until setItems has supplied a list.
            return items == null ? 0 : items.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.ll_container)
            LinearLayout llContainer;
            @BindView(R.id.tv)
            TextView tv;
            @BindView(R.id.iv)
            ImageView iv;

            public ViewHolder(View itemView) {
                super(itemView);
                // Fills the three annotated fields through the matching ViewBinding class.
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
