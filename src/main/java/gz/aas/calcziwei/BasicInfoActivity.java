/*
 * Shows a spinner whose titles come from one string-array resource and displays the matching HTML
 * asset in a WebView. The selected position indexes a second, parallel array of file names. The
 * options menu offers one item that closes the activity.
 */
package gz.aas.calcziwei;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

public class BasicInfoActivity extends Activity implements View.OnClickListener  {
	/**
	 * These arrays of length five are replaced in initMain by the resource arrays, so their
	 * initial size has no effect.
	 */
	private String[] str_basic_infos=new String[5];
	private String[] str_basic_info_filenames=new String[5];
	private Spinner spn_select_basic_info;
	
	private String html_fileName;
	private MenuInflater mi;
	WebView web_basic_info;
	
	private AdapterView.OnItemSelectedListener spn_listener = new AdapterView.OnItemSelectedListener() {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view,
				int position, long id) {
			Log.d("CALC_ZIWEI", "[onItemSelected] spn_listener:"+position);
			// Uses the spinner position directly as an index, so the title and file-name arrays
			// must be the same length and in the same order.
			html_fileName=str_basic_info_filenames[position];
			loadWebContent();
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {

		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This inflater is used later in onCreateOptionsMenu, so it must be created before the
		// menu is built.
		mi=new MenuInflater(this);
		initMain();
		
	}
	private void loadWebContent() {
		Log.d("CALC_ZIWEI", "[loadWebContent] display filename:"+html_fileName);
		// The WebView is looked up on every load, which needs setContentView to have run already.
		web_basic_info = (WebView) findViewById(R.id.web_basic_info);	
		web_basic_info.getSettings().setJavaScriptEnabled(true);
		web_basic_info.loadUrl("file:///android_asset/"+html_fileName);
	}
	private void initMain(){
		setContentView(R.layout.basic_info_view);
		
		
		str_basic_infos=this.getResources().getStringArray(R.array.spn_basic_info_title);
		str_basic_info_filenames=this.getResources().getStringArray(R.array.spn_basic_info_filename);
		spn_select_basic_info=(Spinner)findViewById(R.id.spn_select_info);
		ArrayAdapter<String> adapter=new ArrayAdapter<String>(this,R.layout.spin_item1,str_basic_infos);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spn_select_basic_info.setAdapter(adapter);
		spn_select_basic_info.setOnItemSelectedListener(spn_listener);
		// Loads the first entry right away, so content appears without waiting for a selection.
		html_fileName=str_basic_info_filenames[0];
		loadWebContent();
		Log.d("CALC_ZIWEI", "[initMain] display the html... via WebView");
	}
	@Override
	public void onClick(View v) {		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		mi.inflate(R.menu.calcziwei_basicinfomenu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.returnTab:
			this.finish();
			break;
		default:
			break;
		}
		// Returns true for every item, so items other than returnTab are also reported as handled.
		return true;
	}
	
}
