/*
 * Collects a birth date, hour and gender, runs the eight-characters calculation and then the ZiWei
 * calculation, and starts the result screen with both inputs and outputs. The fields m_year,
 * m_month, m_day, m_hour and m_minute are shared state: the date and time pickers and the
 * lunar-input activity's result write them, and the generate button reads them. m_month stays
 * 0-based, as Calendar and DatePicker use it, and is shifted by one only when it is shown or
 * passed on. A banner ad stays hidden until it loads, and a text ad is rotated on a timer that
 * onDestroy stops.
 */
package gz.aas.calcziwei;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.TimePicker;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import gz.aas.calc.ads.RandomADs;
import gz.aas.calc8words.com.InParm8Words;
import gz.aas.calc8words.com.OutParm8Words;
import gz.aas.calc8words.com.Util8Words;
import gz.aas.calcziwei.com.CalcZiWeiConfig;
import gz.aas.calcziwei.com.InParmCalcZiWei;
import gz.aas.calcziwei.com.OutParmCalcZiWei;
import gz.aas.calcziwei.com.UtilCalcZiWei;
import gz.aas.com.utils.AlertMessage;

import java.util.Calendar;

public class CalcZiWeiMain extends Activity implements View.OnClickListener{

    private static final String MY_AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    private AdView adView;
    LinearLayout adLayout;
    
    private MenuInflater mi;
    /**
     * These ids pass through showDialog and are matched in onCreateDialog's switch, so each must
     * be distinct.
     */
    private static final int DIALOG_ABOUT = 0;
    private final int DIALOG_SEL_TIME = 1;
    private final int DIALOG_SEL_DATE = 2;
    private static final String UA_GA_ACCOUNT = "UA-00000000-0";
    
    /**
     * m_month is 0-based, so January is 0; every consumer adds 1 before display or calculation.
     */
    private int m_year, m_month, m_day;
    private int m_hour;
    /**
     * initMain never sets this field, so it holds 0 until the lunar-input activity returns a
     * minute; the time picker callback stores only the hour.
     */
    private int m_minute;
    private Button  btn_born_date, btn_born_time;
    private RadioGroup radio_group_gender;
    
    private TextView txt_ad = null;
    private Handler adHandler = new Handler();
    /**
     * Delay in milliseconds between text-ad rotations, used for both the first post and every
     * re-post.
     */
    private int ad_time = 3000;
    
    private void callSetGA(){
    }
     
    /**
     * Builds the banner in code, attaches it to the AdLayout container, starts the load and hides
     * the view, so it needs setContentView to have run first.
     */
    private void callSetAD(){

    	// Create a banner ad. The ad size and ad unit ID must be set before calling adView.loadAd.
    	adView = new AdView(this);
    	adView.setAdUnitId(MY_AD_UNIT_ID);
    	adView.setAdSize(AdSize.BANNER);
    	LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    	lp.gravity = android.view.Gravity.CENTER;
    	adView.setLayoutParams(lp);
    	
    	adLayout = (LinearLayout) findViewById(R.id.AdLayout);
    	adLayout.addView(adView);

    	// Create an ad request. Check logcat output for the hashed device ID to
    	// get test ads on a physical device.
    	AdRequest ad_quest = new AdRequest.Builder()
    		.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
    	    .build();

    	// Start loading the ad in the background.
    	adView.loadAd(ad_quest);

        adView.setAdListener(adListener);
		// The banner stays GONE and takes no space until onAdLoaded makes it visible, so a failed
		// load leaves no empty gap.
		adView.setVisibility(View.GONE);
    }

    
    @Override
    protected void onPause(){
    	// adView is created in onCreate through initMain, so it is already set before the first
    	// onPause or onResume.
    	adView.pause();
    	super.onPause();
    }
    
    @Override
    protected void onResume(){
    	super.onResume();
    	adView.resume();
    	Log.d("CALC_ZIWEI", "[onResume] Start...");
    }
    
    @Override
    protected void onDestroy(){
    	// Removing the pending runnable breaks its self-reposting loop; otherwise it would keep
    	// firing and touching views of a destroyed activity.
    	adHandler.removeCallbacks(adRunTimer);
    	if(adView != null ){
    		adView.destroy();
    	}
    	super.onDestroy();
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        
        initMain();
        
        Log.d("CALC_ZIWEI", "[OnCreate] Finish onCreate...");
    }
    
    private void refresh_btn_time_txt(int year, int month, int day, int hour){
        // The month is shifted for display, so a stored 0 shows as 1.
        btn_born_date.setText(year+"-"+(month+1)+"-"+day);
        String lbl_time_hour = getString(R.string.time_hour_label);
        btn_born_time.setText(hour+" "+lbl_time_hour);
    }
    
    private void showProcessMsg(){
    	String msg=getString(R.string.msg_calc_process);
    	AlertMessage.showMessage (msg, this);
    }
    
    private void showYearValidateMessage(){
    	String msg=getString(R.string.msg_year_validate);
    	AlertMessage.showMessage (msg, this);
    }
    
    private void initMain(){
    	
    	 callSetGA();
    	
    	// The layout must be set before any findViewById below, or every lookup returns null.
    	setContentView(R.layout.input_person);

        btn_born_date = (Button) findViewById(R.id.btn_born_date);
        btn_born_date.setOnClickListener(this);
        btn_born_time = (Button) findViewById(R.id.btn_born_time);
        btn_born_time.setOnClickListener(this);
        Button btn_generate = (Button) findViewById(R.id.btn_generate);  
        btn_generate.setOnClickListener(this);
        
        // The inputs default to the device's current date and hour of day.
        Calendar c=  Calendar.getInstance();
        m_year=  c.get(Calendar.YEAR);
        m_month = c.get(Calendar.MONTH);
        m_day = c.get(Calendar.DAY_OF_MONTH);

        m_hour = c.get(Calendar.HOUR_OF_DAY);
        refresh_btn_time_txt(m_year, m_month, m_day, m_hour);
        mi = new MenuInflater(this);
        // callSetAD looks up R.id.AdLayout, so it must run after setContentView.
        callSetAD();
        radio_group_gender = (RadioGroup) findViewById(R.id.radio_group_gender);
        
        Log.d("CALC_ZIWEI", "[initMain] Track the calcZiWeiMainPage...");
        txt_ad = (TextView) findViewById(R.id.txt_ad);
        // The first text-ad rotation happens ad_time ms (3000) after start; the runnable then
        // schedules itself again.
        adHandler.postDelayed(adRunTimer, ad_time);        
        Log.d("CALC_ZIWEI", "Finish init the view...");
    }
    
    /**
     * Sends the current Gregorian values, with the month still 0-based, to the lunar-input screen;
     * request code 999 is the one onActivityResult accepts.
     */
    public void callInput_Lunar_Date(){
        Intent i = new Intent(getApplicationContext(), InputUseLunarActivity.class);
        
        i.putExtra("year", m_year);                                                                                                                  
        i.putExtra("month", m_month);                                                                                                                  
        i.putExtra("day", m_day);                                                                                                                  
        i.putExtra("hour", m_hour);                                                                                                                  
        i.putExtra("minute", m_minute);
        Log.d("CALC_ZIWEI", "[callInput_Lunar_Date] Prepare to call start activity for result...");
        startActivityForResult(i, 999);
    	
    }
    
	@Override
	public void onClick(View v) {
		
		int btn_id = v.getId();
		switch(btn_id){
			case R.id.btn_born_date:
				Log.d("CALC_ZIWEI", "Click the button of born_date...");
				// A preference picks the input path: the lunar-input activity or the plain
				// Gregorian date picker. The time button below makes the same choice.
				boolean input_lunar_chk = CalcZiWeiConfig.getINPUT_LUNAR_CHK(this);
				if(input_lunar_chk){
					callInput_Lunar_Date();
				}else
					showDialog(DIALOG_SEL_DATE);
				break;
			case R.id.btn_born_time:
				Log.d("CALC_ZIWEI", "Click the button of born_time...");
				input_lunar_chk = CalcZiWeiConfig.getINPUT_LUNAR_CHK(this);
				if(input_lunar_chk){
					callInput_Lunar_Date();
				}else
					showDialog(DIALOG_SEL_TIME);
				break;
			case R.id.btn_generate:
				Log.d("CALC_ZIWEI", "[onClick] call the generate function...");
		        TextView txt_name = (TextView) findViewById(R.id.txt_name);
		        // An empty name is replaced by a fixed anonymous label, so the result screen never
		        // gets a blank name.
		        if((txt_name!=null)&&(txt_name.getText().toString().length()<=0))
		            txt_name.setText("匿名");
		        Intent i = new Intent(getApplicationContext(), CalcZiWeiResult.class);
		        InParmCalcZiWei inparm= new InParmCalcZiWei();
		        // The eight-characters input takes a 1-based month, so m_month is shifted here and
		        // again for the ZiWei input below.
		        InParm8Words inParm8Words = new InParm8Words(m_year, m_month+1, m_day, m_hour, false);

				boolean ziHourAddOrNot = CalcZiWeiConfig.getZAO_ZI_CHK(this);
				inParm8Words.setCalZiHourAddOrNot(ziHourAddOrNot);
		        Log.d("CALC_ZIWEI", "[onClick] ziHourAddOrNot:"+ziHourAddOrNot);
				boolean showAN_LC = CalcZiWeiConfig.getAN_LC_CHK(this);
		        inParm8Words.setAnimalBasedOnLC(showAN_LC);
                Log.d("CALC_ZIWEI", "[onClick] showAN_LC:"+showAN_LC);

				// This result supplies the lunar year, month and day, the hour branch and the year
				// pillar that the ZiWei input and the year override below need, so it must run
				// first.
				OutParm8Words outParm8Words = Util8Words.calc8Words(inParm8Words);
				
		        inparm.setName(txt_name.getText().toString());
		        inparm.setYear(m_year);
		        inparm.setMonth(m_month+1);
		        inparm.setDay(m_day);
		        inparm.setHour(m_hour);
		        inparm.setLun_year(outParm8Words.getLunar_year());
		        inparm.setLun_month(outParm8Words.getLunar_month());
		        inparm.setLun_day(outParm8Words.getLunar_day());
		        inparm.setLun_hour(outParm8Words.getIHourColDown());
		        int id_gender = radio_group_gender.getCheckedRadioButtonId();
		        // The gender code is 0 unless the woman button is checked, so an empty selection
		        // also yields 0.
		        int i_gender=0;
		        if (id_gender==R.id.radio_woman)
		        	i_gender=1;
		        inparm.setGender(i_gender);
		        OutParmCalcZiWei outparm = UtilCalcZiWei.calcZiWei(inparm);

		        // The year stem and branch from calcZiWei are replaced here: with the
		        // eight-characters year pillar when the solar-term preference is on, or else with
		        // values computed from the lunar year.
		        boolean lichun_chk = CalcZiWeiConfig.getCALC_YEAR_LC(this);
		        if (lichun_chk){
		        	//From lichun
		        	outparm.setYear_gan(outParm8Words.getIYearColUp());                                                                                                              
		        	outparm.setYear_zhi(outParm8Words.getIYearColDown());
			        Log.d("CALC_ZIWEI", "[onClick] Split year by lichun: "+"Gan:"+outparm.getYear_gan()+"; Zhi:"+outparm.getYear_zhi() );
		        }else {
		        	//From lunar year
		        	outparm.setYear_gan(UtilCalcZiWei.getYearGan(inparm.getLun_year()));
		        	outparm.setYear_zhi(UtilCalcZiWei.getYearZhi(inparm.getLun_year()));
			        Log.d("CALC_ZIWEI", "[onClick] Split year by Lunar 1: "+"Gan:"+outparm.getYear_gan()+"; Zhi:"+outparm.getYear_zhi() );
		        	
		        }
				// All four objects go into one Bundle under the key ParmCalcZiWei, which the
				// result screen must read with the same key names.
				Bundle bd = new Bundle();
		        bd.putSerializable("InParmCalcZiWei", inparm);
		        bd.putSerializable("OutParmCalcZiWei", outparm);
		        bd.putSerializable("OutParm8Words", outParm8Words);
		        bd.putSerializable("InParm8Words", inParm8Words);
		        
                i.putExtra("ParmCalcZiWei", bd);                                                                                                                  
                // The progress message is shown before the result activity starts, while the
                // calculation above has already finished.
                showProcessMsg();
		        startActivity(i);
			default:
		}
		Log.d("CALC_ZIWEI", "[onClick] Finished!");
	}

	@Override
    public boolean onCreateOptionsMenu(Menu menu){
        Log.d("CALC_ZIWEI", "onCreateOptionsMenu...");
        // mi is created in initMain, which onCreate runs before the menu is built.
        mi.inflate(R.menu.calcziwei_main, menu);
        return true;
    }
	
	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Log.d("CALC_ZIWEI" , "[onMenuItemSelected] go to here..");
        switch (item.getItemId()) {
        case R.id.aboutApp:
            showDialog(DIALOG_ABOUT);
            Log.d("CALC_ZIWEI" , "show about message...");
            break;
        case R.id.exitApp:
            String exitAppStr = this.getString(R.string.confirmExitMessage);
            // Exit only goes through a confirmation dialog; this method does not finish the
            // activity itself.
            AlertMessage.display(exitAppStr,this,true, R.string.confirmStr, R.string.cancelStr, R.string.titleStr);
            break;
        case R.id.preferences:
            Log.d("CALC_ZIWEI" , "Preferences ...");
            Intent i_p = new Intent(getApplicationContext(), CalcZiWeiPreferences.class);
            startActivity(i_p);
            break;
        }
        // True is returned for every item, including ids not handled above.
        return true;
    }

    private TimePickerDialog.OnTimeSetListener set_time_listener = new TimePickerDialog.OnTimeSetListener(){
        @Override
        public void onTimeSet(TimePicker view, int hourOfDay, int minute){
            
            // Only the hour is kept; the chosen minute is dropped and m_minute keeps its old
            // value.
            m_hour=hourOfDay;
            refresh_btn_time_txt(m_year, m_month, m_day, m_hour);
        }
    };

    private DatePickerDialog.OnDateSetListener set_date_listener = 
            new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // Years 1911 to 2100 inclusive are accepted; for example, 1900 is rejected, the
            // message is shown and the previous date stays in place.
            if(year>=1911 && year<=2100){
                m_year=year;
                m_month=monthOfYear;
                m_day=dayOfMonth;
                refresh_btn_time_txt(m_year, m_month, m_day, m_hour);
            }
            else
                showYearValidateMessage();
        }
    };
    
    private AdListener adListener = new AdListener() {
    	@Override
    	public void onAdClosed() {
    	Log.d("CALC_ZIWEI", "[onAdClosed] Ad dismiss ...");
    	}

    	@Override
    	public void onAdFailedToLoad(int errorCode) {
    		Log.d("CALC_ZIWEI", "[onAdFailedToLoad] Ad has error:"+errorCode);
    	}

    	@Override
    	public void onAdLeftApplication() {
    	Log.d("CALC_ZIWEI", "[onAdLeftApplication] Leave application ...");
    	}

    	  @Override
    	  public void onAdOpened() {
    		  Log.d("CALC_ZIWEI", "[onPresentScreen] Ad present...");
    		  Log.d("CALC_ZIWEI", "[onPresentScreen] Track the ad click event: trackEventCalcZiWei, ClickAdInCalcZiWeiAppPage on AppPage...");
    	  }

    	  @Override
    	  public void onAdLoaded() {
    	    Log.d("CALC_ZIWEI", "[onReceiveAd] Ad is received...");
    	    // Shows the banner that callSetAD hid, now that it has content.
    	    adView.setVisibility(View.VISIBLE);
    	    Log.d("CALC_ZIWEI", "[onReceiveAd] Track the ad click event: trackEventCalcZiWei, ReceiveAdInCalcZiWeiAppPage on AppPage...");
    	  }
    	};
	
    // Rotates the text ad and reschedules itself.
    private Runnable adRunTimer = new Runnable() {
        @Override
        public void run() {
        	if(txt_ad != null ){
        		// Each tick replaces the text with whatever RandomADs.getAdStrs returns; the null
        		// check covers a layout without that view.
        		txt_ad.setText(RandomADs.getAdStrs());
        	}
        	// The runnable re-posts itself, so the text ad changes every ad_time ms (3000) until
        	// onDestroy removes it.
        	adHandler.postDelayed(this,ad_time);
        }
     };
    
    /**
     * The Activity keeps the dialog created for each id and reuses it on later showDialog calls,
     * so the pickers start from the field values at first creation.
     */
    @Override
    protected Dialog onCreateDialog(int id)
	{
		Log.d("CALC_ZIWEI", "call onCreateDialog ...."+id);
		Dialog dialog =null;
    	switch (id)
        {
		case DIALOG_ABOUT:
	    	dialog = new Dialog(this);
	    	dialog.setContentView(R.layout.custom_dialog);
	    	TextView text = (TextView) dialog.findViewById(R.id.dialog_text);
	    	ImageView image = (ImageView) dialog.findViewById(R.id.dialog_image);
	    	dialog.setCanceledOnTouchOutside(true);
	    	// Any key press closes the about dialog; returning false lets the key event continue
	    	// to normal handling.
	    	dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
	    	    @Override
	    	    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
	    	    dialog.dismiss();
	    	    return false;
	    	    }
	    	   });
	    	  String msg = getString(R.string.aboutMessage);
	    	  String dialog_title =  getString(R.string.aboutTitle);
			  int resource_img=R.drawable.calcziwei_ad_icon;
	    	  
	    	  dialog.setTitle(dialog_title);
	    	  text.setText(msg);
	    	  image.setImageResource(resource_img);
        	break;
        case DIALOG_SEL_TIME:
            // The final true selects the 24-hour view, which matches m_hour being an hour of day
            // from 0 to 23.
            dialog = new TimePickerDialog(this, set_time_listener, m_hour, m_minute, true);
            break;
        case DIALOG_SEL_DATE:
            dialog = new DatePickerDialog(this, 
                    set_date_listener, 
                    m_year, m_month, m_day);
            break;
        // Unknown ids leave dialog null, and null is returned for them.
        default:
		}
		Log.d("CALC_ZIWEI", "call onCreateDialog ....before return ... "+id);

        return dialog;
	}

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
    	
        // Only an OK result for request 999 from the lunar-input screen is handled; a cancel
        // leaves the current date and time unchanged.
        if(requestCode==999 && resultCode==RESULT_OK){
        	Log.d("CALC_ZIWEI", "[onActivityResult] Return code for "+requestCode);
            if(data==null){
            	Log.d("CALC_ZIWEI", "[onActivityResult] return intent is null!");
            }else{
                // Every field is overwritten from the returned extras, and Bundle.getInt returns 0
                // for any missing key; the button text is then refreshed to match.
                m_year = data.getExtras().getInt("year");
                m_month = data.getExtras().getInt("month");
                m_day = data.getExtras().getInt("day");
                m_hour = data.getExtras().getInt("hour");
                m_minute = data.getExtras().getInt("minute");
                refresh_btn_time_txt(m_year, m_month, m_day, m_hour);
                
            }
        }
    }
    
    
}
