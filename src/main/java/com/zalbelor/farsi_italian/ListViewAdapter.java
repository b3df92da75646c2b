/*
 * Adapts a list of string maps to rows of the list_item layout, showing each map's
 * MainActivity.KEY_NAME value in the row's name view; the constructor keeps the list it is given
 * rather than a copy.
 */
package com.zalbelor.farsi_italian;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

/** Shows each map's name in a list_item row. */
public class ListViewAdapter extends BaseAdapter {
  
  private Activity activity;
  private ArrayList<HashMap<String, String>> data;
  
  public ListViewAdapter(Activity a, ArrayList<HashMap<String, String>> d) {
    activity = a;
    data = d;
  }
  
  public int getCount() {
    return data.size();
  }
  
  public Object getItem(int position) {
    return data.get(position);
  }
  
  public long getItemId(int position) {
    return position;
  }
  
  /**
   * Reuses the recycled row when the list passes one and inflates only when convertView is null;
   * passing false takes the parent's layout params without attaching the row a second time.
   */
  public View getView(int position, View convertView, ViewGroup parent) {
    View vi = convertView;
    if (vi == null)
      vi = activity.getLayoutInflater().inflate(R.layout.list_item, parent, false);
    TextView name = (TextView) vi.findViewById(R.id.name);
    name.setText(data.get(position).get(MainActivity.KEY_NAME));
    return vi;
  }
}
