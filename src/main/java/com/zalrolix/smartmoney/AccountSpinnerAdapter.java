/*
 * Adapts a list of accounts for a spinner, showing only each account's name. The closed view uses
 * the layout resource given to the constructor and the dropdown rows a fixed layout; each needs a
 * TextView with id text1, and both are inflated anew on every call.
 */
package com.zalrolix.smartmoney;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

public class AccountSpinnerAdapter extends ArrayAdapter<Account>
{
    private Context		context;
    /**
     * Layout for the closed spinner view; it must contain a TextView with id text1.
     */
    private int			resourceId;
    private List<Account> accountList;

    public AccountSpinnerAdapter(Context _context, int _resourceId, List<Account> objects)
    {
        super(_context, _resourceId, objects);

        this.accountList = objects;
        this.context = _context;
        this.resourceId = _resourceId;

    }

    @Override
    public View getDropDownView (int position, View convertView, ViewGroup parent)
    {
        Account account;
        LayoutInflater 	inflater;
        TextView 		txtAccount;

        account = accountList.get(position);

        inflater = LayoutInflater.from(context);
        // convertView is ignored and a new row inflated each time; parent supplies only layout
        // parameters because attachToRoot is false.
        convertView = inflater.inflate(R.layout.simple_spinner_dropdown_item, parent, false);

        txtAccount = convertView.findViewById(R.id.text1);
        txtAccount.setText(account.getName());

        return convertView;
    }

    /**
     * getItem and getCount both read the list passed in, which is also the adapter's own list.
     */
    @Override
    public Account getItem(int position)
    {
        return this.accountList.get(position);
    }

    @Override
    public int getCount()
    {
        return this.accountList.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        return getCustomView(position, convertView, parent);
    }

    private View getCustomView(int position, View convertView, ViewGroup parent)
    {
        Account account;
        LayoutInflater 	inflater;
        TextView txtAccount;

        account = accountList.get(position);

        inflater = LayoutInflater.from(context);
        convertView = inflater.inflate(this.resourceId, parent, false);

        txtAccount = convertView.findViewById(R.id.text1);
        txtAccount.setText(account.getName());

        return convertView;
    }
}
