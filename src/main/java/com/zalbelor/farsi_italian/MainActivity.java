package com.zalbelor.farsi_italian;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class MainActivity extends Activity implements View.OnClickListener {
  
  static final String KEY_NAME = "name";
  static final String KEY_ID = "id";
  static final String KEY_ITEM = "item";
  ListViewAdapter adapter;
  Database myDbHelper;
  SQLiteDatabase db;
  
  // Progress Dialog
  ProgressDialog pDialog;
  
  private Button btnClick;
  
  int current_page = 1;
  int pagesize = 3;
  ListView lv;
  EditText et;
  ArrayList<HashMap<String, String>> menuItems;
  
   @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.main);
    // Show Button Click Listener
    btnClick = (Button) findViewById(R.id.search_button);
    
    // Capture Button click
    btnClick.setOnClickListener(this);
    
  }
  
  // When the search button is clicked, load the matching words into the listview
   @Override
  public void onClick(View v) {
    // Check for Button Click
    if (v == btnClick) {
      
      // Find listview and search field in XML
      lv = (ListView) findViewById(R.id.list);
      et = (EditText) findViewById(R.id.search_src_text);
      
      // Empty list for holding our data
      menuItems = new ArrayList<HashMap<String, String>>();
      
      // Create Button Programtically
      Button btnLoadMore = new Button(this);
      btnLoadMore.setText("Load More");
      if (lv.getFooterViewsCount() == 0)
        lv.addFooterView(btnLoadMore);
      
      // Clear the listview before loading new results
      lv.setAdapter(null);
      Load_Database();
      db = myDbHelper.getReadableDatabase();
      
      // The typed text is bound as a parameter with "%" appended, so rows match when their farsi
      // column starts with it. An empty field matches every row.
      Cursor c = db.rawQuery(
          "select distinct italian , farsi from Tbl_WordItalian where farsi like ? ", new String[] {et.getText() + "%"});
      
      ArrayList<String> meanings = new ArrayList<String>();
      while (c.moveToNext()) {
        
        // A farsi cell can hold several comma-separated meanings. Each piece is kept if it
        // contains the typed text anywhere, so pieces after the first need not start with it.
        String[] datanew = c.getString(c.getColumnIndex("farsi")).split(",");
        for (int i = 0; i < datanew.length; i++) {
          if (datanew[i].contains(et.getText())) {
            meanings.add(datanew[i]);
          }
        }
        
      }
      c.close();
      // The HashSet drops meanings repeated across rows, and the list then follows set order, not
      // query order.
      Set<String> s = new HashSet<String>(meanings);
      Iterator iter = s.iterator();
      
      // Ids are positions 0, 1, 2... assigned after deduplication, not database keys.
      int id = 0;
      while (iter.hasNext()) {
        
        HashMap<String, String> map = new HashMap<String, String>();
        String id1 = Integer.toString(id);
        map.put(KEY_ID, id1);
        map.put(KEY_NAME, String.valueOf(iter.next()));
        menuItems.add(map);
        id = id + 1;
        
      }
      adapter = new ListViewAdapter(this, menuItems);
      // Setting the adapter to the listView
      lv.setAdapter(adapter);
      
      // The Button for performing the loadmore operation
      
      btnLoadMore.setOnClickListener(new View.OnClickListener() {
        public void onClick(View arg0) {
          // Calling async task to load more data
          new loadMoreListView().execute();
        }
      });
      
      lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
          
          // getting values from selected ListItem
          String name = ((TextView) view.findViewById(R.id.name)).getText().toString();
          db = myDbHelper.getReadableDatabase();
          // The selected meaning may sit anywhere in the cell here, so rows where it is only part
          // of a longer piece also return; the exact comparison below filters those.
          Cursor cc = db.rawQuery(
              "select distinct italian,farsi from Tbl_WordItalian where ltrim(rtrim(farsi)) like ?",
              new String[] {"%" + name.trim() + "%"});
          
          ArrayList<String> lst = new ArrayList<String>();
          ArrayList<data> entries = new ArrayList<data>();
          while (cc.moveToNext()) {
            String name1 = cc.getString(cc.getColumnIndex("italian"));
            
            String[] datanew = cc.getString(cc.getColumnIndex("farsi")).split(",");
            for (int i = 0; i < datanew.length; i++) {
              data x = new data();
              
              // Dots are stripped so a meaning stored with a period still equals the selected
              // name.
              if (datanew[i].contains("."))
                datanew[i] = datanew[i].replace(".", "").trim();
              
              x.setFarsi(datanew[i].trim());
              x.setItalian(name1);
              
              if (!entries.contains(x))
                entries.add(x);
              
            }
            
          }
          cc.close();
          
          String italianWords = "";
          // Collects every Italian word whose trimmed meaning equals the selected name. Each is
          // prepended, so matches "a" then "b" give "b,a,".
          for (int i = 0; i < entries.size(); i++) {
            
            if (entries.get(i).getFarsi().trim().equals(name.trim())) {
              
              italianWords = entries.get(i).getItalian() + "," + italianWords;
            }
          }
          
          // Exactly one entry is sent because SingleMenuItemActivity shows the list only when its
          // size is 1.
          lst.add("\n" + italianWords + "\n");
          // Starting new intent
          
          Intent in = new Intent(getApplicationContext(), SingleMenuItemActivity.class);
          in.putExtra(KEY_NAME, name);
          in.putExtra(KEY_ITEM, lst);
          // single product activity
          startActivity(in);
        }
      });
    }
  }
  
  /**
   * Builds a new helper on every call, closing the one before. An IOException is rethrown as an
   * Error, and a SQLException propagates unchanged out of the caller.
   */
  private void Load_Database() throws Error {
    if (myDbHelper != null)
      myDbHelper.close();
    myDbHelper = new Database(this);
    try {
      myDbHelper.createDataBase();
    } catch (IOException ioe) {
      throw new Error("Unable to create database");
    }
    try {
      myDbHelper.openDataBase();
    } catch (SQLException sqle) {
      throw sqle;
    }
  }
  
  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // Inflate the menu; this adds items to the action bar if it is present.
    getMenuInflater().inflate(R.menu.main, menu);
    return true;
  }
  
   @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Handle action bar item clicks here. The action bar will
    // automatically handle clicks on the Home/Up button, so long
    // as you specify a parent activity in AndroidManifest.xml.
    int id = item.getItemId();
    
    // noinspection SimplifiableIfStatement
    if (id == R.id.action_settings) {
      
      // The about screen fills its labels only when it gets exactly four entries.
      Intent in = new Intent(getApplicationContext(), about.class);
      ArrayList<String> aboutLines = new ArrayList<String>();
      
      aboutLines.add("طراح: نمونه");
      aboutLines.add("تعداد لغات 3100");
      aboutLines.add("شماره تلفن:09000000000");
      String emails = "ادرس ایمیل:contact@mail.example";
      aboutLines.add(emails);
      in.putExtra(KEY_ITEM, aboutLines);
      
      startActivity(in);
      
      return true;
    }
    else if (id == R.id.action_settings1) {
      System.exit(0);
      
    }
    
    return super.onOptionsItemSelected(item);
  }
  
  /** Async Task that loads the next page of rows from the local database into the listview. **/
  private class loadMoreListView extends AsyncTask<Void, Void, Void> {
    
    @Override
    protected void onPreExecute() {
      // Showing progress dialog while loading more data
      pDialog = new ProgressDialog(
          MainActivity.this);
      pDialog.setMessage("Please wait..");
      pDialog.setIndeterminate(true);
      // The user cannot dismiss this dialog; only onPostExecute closes it.
      pDialog.setCancelable(false);
      pDialog.show();
    }
    
     @Override
    protected Void doInBackground(Void... params) {
      
      // The load runs through runOnUiThread because it touches the ListView and menuItems; the
      // background thread only posts it.
      runOnUiThread(new Runnable() {
        public void run() {
          
          // The counter rises first, so the first load reads page 2. In SQLite "limit a , b" means
          // offset a, count b, so this reads pagesize rows after the pages before it (3 rows from
          // offset 3).
          current_page++;
          Load_Database();
          db = myDbHelper.getReadableDatabase();
          Cursor c = db
              .rawQuery("select * from tbl1 limit " + (current_page - 1) * pagesize + " , " + pagesize, null);

          // tbl1 rows are appended to the same list as the search results, using its Id and Name
          // columns.
          while (c.moveToNext()) { // Stepping through records
            
            HashMap<String, String> map = new HashMap<String, String>();
            String id = c.getString(c.getColumnIndex("Id"));
            String name = c.getString(c.getColumnIndex("Name"));
            
            map.put(KEY_ID, id);
            map.put(KEY_NAME, name);
            menuItems.add(map);
          }
          c.close();
          
          // Get listview current position - used to maintain scroll position
          int currentPosition = lv.getFirstVisiblePosition();
          
          adapter = new ListViewAdapter(MainActivity.this, menuItems);
          lv.setAdapter(adapter);
          
          // Setting new scroll position
          
          lv.setSelectionFromTop(currentPosition + 1, 0);
        }
      });
      
      return null;
    }
    
     @Override
    protected void onPostExecute(Void result) {
      pDialog.dismiss();
    }
    
  }
}
