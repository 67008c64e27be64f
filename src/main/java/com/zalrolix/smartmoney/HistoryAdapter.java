/*
 * Binds each history entry to a recycled row showing description, date, account and value,
 * coloring the value by its sign.
 */
package com.zalrolix.smartmoney;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

public class HistoryAdapter extends ArrayAdapter<History> {
    private List<History> historyList;
    private Context context;

    public HistoryAdapter(Context context, int resource, List<History> objects) {
        super(context, resource, objects);

        this.context = context;
        this.historyList = objects;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView txtHistory, txtDate, txtAccount, txtValue;

        // Only a null convertView inflates the layout; otherwise the recycled row's views are
        // reused.
        if (convertView == null) {
            LayoutInflater vi = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = vi.inflate(R.layout.listview_history, null);
        }

        txtHistory = convertView.findViewById(R.id.txt_history_desc);
        txtDate = convertView.findViewById(R.id.txt_history_date);
        txtAccount = convertView.findViewById(R.id.txt_history_account);
        txtValue = convertView.findViewById(R.id.txt_history_value);

        txtHistory.setText(historyList.get(position).getDescription());
        txtDate.setText(historyList.get(position).getDate());
        txtAccount.setText(historyList.get(position).getAccount());
        // Strictly below zero is red, and zero or above is blue, so -12.5 shows red and 0 shows
        // blue. Both branches set a color because a recycled row keeps its previous one.
        if (historyList.get(position).getValue() < 0f) {
            txtValue.setTextColor(Color.RED);
        }
        else {
            txtValue.setTextColor(Color.BLUE);
        }
        txtValue.setText(SmHelp.getStringFromFloat(historyList.get(position).getValue()));

        return convertView;
    }
}
