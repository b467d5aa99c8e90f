/*
 * Wraps an AlertDialog that lists the given choices in a custom row layout. Taps go to the
 * caller's DialogInterface.OnClickListener, whose which argument is the tapped position. The
 * constructor builds the dialog at once and adds an inflated title view only for a non-empty
 * title; show() just displays it. ChoiceAdapter binds one CharSequence per row and hides the
 * separator under the last row.
 */
package com.lanronia.YHM_APP.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanronia.YHM_APP.R;

public class ListDialog {

    private AlertDialog dialog;

    /**
     * This shorter form makes the dialog cancelable.
     */
    public ListDialog(Context context, String title, CharSequence[] choices, DialogInterface.OnClickListener listener) {
        this(context, title, choices, listener, true);
    }

    public ListDialog(Context context, String title, CharSequence[] choices, DialogInterface.OnClickListener listener, boolean cancelable) {
        // The context is checked first because both the title view and the rows are inflated from
        // it.
        if (context == null)
            throw new NullPointerException("context can not be null");

        AlertDialog.Builder builder;
        if (!TextUtils.isEmpty(title)) {
            View view = LayoutInflater.from(context).inflate(R.layout.multi_title_layout, null, false);
            TextView tv = (TextView) view.findViewById(R.id.tvTitle);
            tv.setText(title);
            builder = new AlertDialog.Builder(context, R.style.MultiChoiceDialog)
                    .setAdapter(new ChoiceAdapter(context, choices), listener)
                    .setCancelable(cancelable)
                    .setCustomTitle(view);
        } else {
            builder = new AlertDialog.Builder(context, R.style.MultiChoiceDialog)
                    .setAdapter(new ChoiceAdapter(context, choices), listener)
                    .setCancelable(cancelable);
        }
        dialog = builder.create();

        dialog.setCanceledOnTouchOutside(true);
        // Removes the list view's own padding around the rows.
        dialog.getListView().setPadding(0, 0, 0, 0);
    }

    public void show(){
        dialog.show();
    }

    public class ChoiceAdapter extends BaseAdapter {

        private Context context;
        private CharSequence[] items;

        public ChoiceAdapter(Context context, CharSequence[] items){
            this.context = context;
            this.items = items;
        }

        @Override
        public int getCount() {
            // A null choices array gives an empty list instead of failing.
            return items == null ? 0 : items.length;
        }

        @Override
        public Object getItem(int position) {
            return items[position];
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, matching the index the click listener receives.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CharSequence choice = items[position];
            ViewHolder holder;
            // A row is inflated only when no recycled view is offered. Recycled rows carry their
            // ViewHolder in the tag, which avoids repeating the findViewById calls.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.alert_list_item, null, false);
                holder.titleView = (TextView) convertView.findViewById(R.id.tvTitle);
                holder.divider = convertView.findViewById(R.id.line);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.titleView.setText(choice);
            // Both branches are needed because a recycled row may have had its divider hidden.
            // With 3 choices only position 2 gets INVISIBLE, which keeps the row height, unlike
            // GONE.
            if (position == items.length - 1) {
                // last item
                holder.divider.setVisibility(View.INVISIBLE);
            } else {
                holder.divider.setVisibility(View.VISIBLE);
            }

            return convertView;
        }

        public class ViewHolder {
            public TextView titleView;
            public View divider;
        }
    }

}
