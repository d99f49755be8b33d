package com.cyrivia.android.customerservice.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyrivia.android.customerservice.R;

import java.util.List;

/**
 * The keys of the dial pad; each item is its key's text.
 */
public class KeyboardAdapter extends BaseAdapter {

  private final Context context;

  private final List<String> keys;

  public KeyboardAdapter(Context context, List<String> keys) {
    this.context = context;
    this.keys = keys;
  }

  @Override
  public int getCount() {
    return keys.size();
  }

  @Override
  public String getItem(int position) {
    return keys.get(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    View view = convertView != null ? convertView
        : LayoutInflater.from(context).inflate(R.layout.customer_service_keyboard_item, parent, false);
    ((TextView) view.findViewById(R.id.key_text)).setText(keys.get(position));
    return view;
  }
}
