/*
 * Shows the Zi Wei chart result screen. onCreate prepares an interstitial ad and then calls
 * initMain, which inflates the layout, adds a banner, starts a rotating text ad, reads the chart
 * data from the launching intent and fills the header texts and the chart view. loadData sets
 * inParm, outParm, inParm8Words and outParm8Words, and fillPanInfo reads them, so loadData has to
 * run first. CalcZiWeiConfig preferences decide how the year stem and branch are derived and how
 * the chart is drawn. The back key and the return menu item both show the interstitial, if one is
 * loaded, before the screen closes.
 */
package gz.aas.calcziwei;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import gz.aas.calc.ads.RandomADs;
import gz.aas.calc8words.com.InParm8Words;
import gz.aas.calc8words.com.OutParm8Words;
import gz.aas.calc8words.com.Util8Words;
import gz.aas.calcziwei.com.CalcZiWeiConfig;
import gz.aas.calcziwei.com.CalcZiWeiResultView;
import gz.aas.calcziwei.com.InParmCalcZiWei;
import gz.aas.calcziwei.com.OutParmCalcZiWei;
import gz.aas.calcziwei.com.UtilCalcZiWei;
import gz.aas.com.utils.AlertMessage;

public class CalcZiWeiResult extends Activity {
	
	/**
	 * Created in initMain and used only by onCreateOptionsMenu, so the menu relies on initMain
	 * having run in onCreate.
	 */
	private MenuInflater mi;
	
	/**
	 * Eight-words input and result taken from the intent bundle: born date and hour, lunar date,
	 * year pillar and zodiac animal.
	 */
	private InParm8Words 		inParm8Words;
    private OutParm8Words 		outParm8Words;

    /**
     * Zi Wei input and result from the intent. When the year is not split by LiChun, fillPanInfo
     * replaces both with recomputed objects before handing them to the chart view.
     */
    private InParmCalcZiWei inParm;
    private OutParmCalcZiWei outParm;
    
    // Google AD exchange
    private AdView adView;
	/**
	 * Container found by id in callSetAD; the banner is added to it at runtime.
	 */
	LinearLayout adLayout;
	private static final String UA_GA_ACCOUNT = "UA-00000000-0";
	private static final String MY_AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
	
	/**
	 * Built in onCreate and reloaded after every close, so a fresh ad can be ready for the next
	 * exit.
	 */
	private InterstitialAd interstitial;
	
	
	// Self-defined rotating text ad
	private Handler adHandler = new Handler();
	private int ad_time = 3000;  // show random ad every 3 seconds 
	private TextView txt_ad = null;
	private String MY_AD_UNIT_ID2 = "ca-app-pub-0000000000000000/1111111111";

	/**
	 * Reposts itself on every run, so after the first post in initMain the text changes every
	 * ad_time ms until onDestroy removes it. The null check covers a layout that
	 * has no txt_ad view.
	 */
	private Runnable adRunTimer = new Runnable() {
		@Override
		public void run() {
			if (txt_ad != null) {
				txt_ad.setText(RandomADs.getAdStrs());				
			}					
			
			// rerun adRunTimer every 3 seconds.
            adHandler.postDelayed(adRunTimer, ad_time);
		}					
	};
	
	/**
	 * Never waits: when no ad has finished loading, nothing is shown and the caller goes on
	 * closing the screen.
	 */
	private void returnBackAndShowAd() {
		// Show the interstitial ad if it has been loaded
    	if (interstitial.isLoaded()) {
    		interstitial.show();
    	}					
	}
	
	@Override
	public void onBackPressed() {		
		returnBackAndShowAd();
		// Called after the show request, so the activity finishes while the interstitial covers
		// the screen.
		super.onBackPressed();
	}
	
	private void callSetGA() {
		
	}
	

	// Call this function to be able to use AD from Google in this
	// activity. If other activity, copy this function to this other activity
	// and call it in onCreate
	private void callSetAD() {
		
		// List of AD listener
        AdListener ad_listener_1 = new AdListener() {
        	 @Override
             public void onAdOpened() {
                 Log.d("CALC_ZIWEI", "[onAdOpened] Ad present...");				
	             						
				// Log show ad event
				Log.d("CALC_ZIWEI", "[onAdOpened] Track the ad click event: trackEventCalcZiWei, ClickAdInCalcZiWeiResultPage on ResultPage...");				 
             }

        	@Override
        	public void onAdFailedToLoad(int error_code) {
                Log.d("CALC_ZIWEI", "[onAdFailedToLoad] Ad has error:"+error_code);				
			}

        	@Override
			public void onAdLeftApplication() {
	            Log.d("CALC_ZIWEI", "[onAdLeftApplication] Leave application ...");				
	        }

	        @Override
	        public void onAdClosed() {
	        	Log.d("CALC_ZIWEI", "[onAdClosed] Ad dismiss ...");				            
	        }

	        @Override
	        public void onAdLoaded() {
	        	Log.d("CALC_ZIWEI", "[onAdLoaded] Ad is received...");				
				// The banner starts hidden and is made visible only here, so a failed load leaves
				// no empty banner space.
				adView.setVisibility(View.VISIBLE );
				// Log show ad event
				Log.d("CALC_ZIWEI", "[onAdLoaded] Track the ad click event: trackEventCalcZiWei, ReceiveAdInCalcZiWeiResultPage on ResultPage...");				 
			}
        };

		// Create the adView
		adView = new AdView(this);
		adView.setAdUnitId(MY_AD_UNIT_ID);
		adView.setAdSize(AdSize.BANNER);
		// Standard banner size, wrapped and centred inside the ad container.
		LinearLayout.LayoutParams lp= new LinearLayout.LayoutParams (LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
	    lp.gravity = Gravity.CENTER;
	    adView.setLayoutParams(lp); 

	    // Lookup the LinearLayout with id AdLayout
		adLayout = (LinearLayout) findViewById(R.id.AdLayout);

		// Add the adView to it
		adLayout.addView(adView);

		// Initiate a generic request to load it with an ad
		AdRequest ad_quest = new AdRequest.Builder()
			.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)        // Emulator
			.build();
	    // The view stays GONE until onAdLoaded makes it visible.
	    adView.loadAd(ad_quest);						    
	    adView.setAdListener(ad_listener_1);
	    adView.setVisibility(View.GONE);
	}
	
	@Override
	  protected void onPause() {
	    // adView is created by initMain during onCreate, so it exists by the first pause or
	    // resume.
	    adView.pause();
	    super.onPause();
	}
	@Override
	  protected void onResume() {
	    super.onResume();
	    adView.resume();
	    Log.d("CALC_ZIWEI", "[onResume] Start...");				
	}
	@Override
	  protected void onDestroy() {
		// Removing the self-reposting text ad runnable stops it from firing after the activity is
		// gone.
		adHandler.removeCallbacks(adRunTimer);
		if (adView != null) {
	    	adView.destroy();
	    }
	    super.onDestroy();
	}
		
	
    /**
     * A new request is built for each load, both at start-up and after each close.
     */
    private void requestNewInterstitial() {
    	// Load the interstitial ad
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);	        		
  }
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		
		// Interstitial
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(MY_AD_UNIT_ID2);
        
        
		// Reloading in onAdClosed means each shown interstitial is replaced by a new one.
		interstitial.setAdListener(new AdListener() {
	          @Override
	          public void onAdClosed() {
	    		Log.d("CALC_ZIWEI", "[onAdClosed] CalcZiWeiResult Request the Interstitial AD again...");				              
	            requestNewInterstitial();	            
	          }
	        });
		 requestNewInterstitial();
		 
		 // Runs after the interstitial is set up, so returnBackAndShowAd can call it whenever the
		 // user leaves.
		 initMain();		 
		 
		 Log.d("CALC_ZIWEI", "[OnCreate] Finish onCreate...");				
	}
	
	private void initMain() {
		callSetGA(); // Call Set GA
		
		// Must come before every findViewById here, including the banner container lookup in
		// callSetAD.
		setContentView(R.layout.calcziwei_result);	
		
		mi = new MenuInflater(this);  
		
		callSetAD();
		
    	// Self-defined rotating text ad
        txt_ad = (TextView)findViewById(R.id.txt_ad);
        // Only the first post happens here; the runnable reposts itself after that.
        adHandler.postDelayed(adRunTimer, ad_time);		
		
        // Log ResultPage when OnCreate
        Log.d("CALC_ZIWEI", "[initMain] Track the calcZiWeiResultPage...");				   
        
		
		// Fills the data fields that fillPanInfo reads just after.
		loadData();				 
		
		fillPanInfo();
		
    	// Skipped when the SHOW_TIPS preference is on, because fillPanInfo has shown the tips.
    	if (!CalcZiWeiConfig.getSHOW_TIPS(this) && RandomADs.showFlag(3)) {
			showTipsMsg();
		}        
	}
	
	private void loadData() {
		Intent in_intent = this.getIntent();
		Bundle calc_zw_bd = null;
		// With no intent, every data field stays null.
		if (in_intent == null) {
			Log.d("CALC_ZIWEI", "[loadData] Input intent is null!");				
		} else {
			calc_zw_bd = in_intent.getBundleExtra("ParmCalcZiWei");		
			inParm = (InParmCalcZiWei)calc_zw_bd.get("InParmCalcZiWei");
			outParm = (OutParmCalcZiWei)calc_zw_bd.get("OutParmCalcZiWei");
			outParm8Words = (OutParm8Words)calc_zw_bd.get("OutParm8Words");		
			inParm8Words = (InParm8Words)calc_zw_bd.get("InParm8Words");		
			
	    	// These checks only log. The code still continues to fillPanInfo whatever is null.
	    	if (inParm == null) {
	    		Log.d("CALC_ZIWEI", "[loadData] Input InParmCalcZiWei is null!");				
	    	} else {
	    		if (outParm == null) {
		    		Log.d("CALC_ZIWEI", "[loadData] Input OutParmCalcZiWei is null!");				
	    		} else {
	    			if ((outParm8Words == null) || (inParm8Words == null)) {
	    				Log.d("CALC_ZIWEI", "[loadData] Input OutParm8Words or InParm8Words is null!");				
	    			} else {
	    				Log.d("CALC_ZIWEI", "[loadData] Born Time: "+inParm8Words.getYear()+"-"+inParm8Words.getMonth()+"-"+ 
	    		    							inParm8Words.getDay()+" "+inParm8Words.getHour()+" hrs");				
	    		    	Log.d("CALC_ZIWEI", "[loadData] Calc data ...");				
	    			}
	    		}
	    	}
		}
	}
	
	private void fillPanInfo() {			
		// 1. Name
		TextView txt_name=(TextView)findViewById(R.id.txt_name);   
		// The name is shown with a trailing space added.
		String str_name = inParm.getName() + " ";	
		txt_name.setText(str_name);
		
		// 2. Lunar calendar
		TextView txt_lunar_calendar=(TextView)findViewById(R.id.txt_lunar_calendar);   		
		txt_lunar_calendar.setText(Util8Words.getLunarCalendarDescNoEnter(outParm8Words.getLunar_year(), outParm8Words.getLunar_month(), outParm8Words.getLunar_day(), outParm8Words.getLunar_hour()));

		// 3. Calendar
		TextView txt_calendar=(TextView)findViewById(R.id.txt_calendar);   
		String str_calendar = "";		
		int person_m_year = inParm8Words.getYear();
		int person_m_month = inParm8Words.getMonth();
		int person_m_day = inParm8Words.getDay();
		int person_m_hour = inParm8Words.getHour();
		
		str_calendar = Util8Words.getCalendarDesc(person_m_year, person_m_month, 
				person_m_day, person_m_hour);		
		txt_calendar.setText(str_calendar);        		
		
		// 4. Year animal with yin/yang gender
		TextView txt_name_animal=(TextView)findViewById(R.id.txt_name_animal);   
		// Builds the text as the animal followed by the yin/yang gender in brackets, using the
		// year's upper pillar and the person's gender.
		String str_animal = outParm8Words.getYear12Animals() + "[" + 
				Util8Words.getYinYangGender(outParm8Words.getIYearColUp(), inParm.getGender()) + "]";
		txt_name_animal.setText(str_animal);
		
	    CalcZiWeiResultView ziweiView = (CalcZiWeiResultView)findViewById(R.id.calc_zw_result_view);

	    // ---------- Year Gan/Zhi ----------
	    // Year gan/zhi can use chinese calendar or lichun to decide, give choice 
		// for user to decide
        int i_input_lunar_year, i_input_lunar_month, i_input_lunar_day;
        int i_input_hour;
        // The CALC_YEAR_LC preference picks the source of the year stem and branch. When it is on,
        // they come straight from the eight-words year pillar and the outParm from the intent is
        // kept. When it is off, the input is adjusted, the whole chart is recomputed, and the stem
        // and branch come from the adjusted lunar year.
        if (CalcZiWeiConfig.getCALC_YEAR_LC(this)) {
        	// By LiChun for year
        	outParm.setYear_gan(outParm8Words.getIYearColUp());
    		outParm.setYear_zhi(outParm8Words.getIYearColDown());                			
        	Log.d("CALC_ZIWEI", "[fillPanInfo] Split year by lichun: Gan:"+outParm.getYear_gan()+"; Zhi:"+outParm.getYear_zhi());	                
        } else {
        	// Adjust month, day with hour for calc 命盤, not just display            	
        	inParm = UtilCalcZiWei.adjustInput(inParm);

            // Overwrites the result that came with the intent, so the chart view gets only this
            // recomputed one.
            outParm = UtilCalcZiWei.calcZiWei(inParm);
            
        	// By Lunar for year
    		i_input_lunar_year = inParm.getLun_year();
    		i_input_lunar_month = inParm.getLun_month();
    		i_input_lunar_day = inParm.getLun_day();
    		i_input_hour = inParm.getHour();

            Log.d("CALC_ZIWEI", "[fillPanInfo] Change lunar_month :"+i_input_lunar_month+";lunar_day:"+i_input_lunar_day+";hour:"+i_input_hour);

			// The stem and branch are set after calcZiWei so they replace whatever the
			// recomputation stored.
			outParm.setYear_gan(UtilCalcZiWei.getYearGan(i_input_lunar_year));
			outParm.setYear_zhi(UtilCalcZiWei.getYearZhi(i_input_lunar_year));            			
        	Log.d("CALC_ZIWEI", "[fillPanInfo] Split year by Lunar 1: Gan:"+outParm.getYear_gan()+"; Zhi:"+outParm.getYear_zhi());	                
        }			
        	
        
	    // All data and display flags are set before invalidate, so the redraw uses the final
	    // values.
	    ziweiView.setOutParm8Words(outParm8Words);
		ziweiView.setInparmCalcZiWei(inParm);
		ziweiView.setOutparmCalcZiWei(outParm);
		ziweiView.setLeft2Right(CalcZiWeiConfig.getLEFT_2_RIGHT(this));
		ziweiView.setShowTips(CalcZiWeiConfig.getSHOW_TIPS(this));
		ziweiView.setShow3f4zLines(CalcZiWeiConfig.getSHOW_3F4ZLINE(this));
		ziweiView.invalidate();
		
		// Auto show tips msg
		if (CalcZiWeiConfig.getSHOW_TIPS(this)) {
			showTipsMsg();
		}
		
	}
	
	@Override  
	 public boolean onCreateOptionsMenu(Menu menu) {  	  
		  Log.d("CALC_ZIWEI", "onCreateOptionsMenu...");				  
		  
		  mi.inflate(R.menu.calcziwei_result, menu);  
		  return true;  
	 }	
	
	private void showTipsMsg() {
		String msg = getString(R.string.tips_message);
		
		AlertMessage.showMessage(msg, this);				
	}
	

	
	@Override  
    public boolean onOptionsItemSelected(MenuItem item) {  
  
     // Every item, even an unknown id, returns true.
     switch (item.getItemId()) {
        case R.id.calc_zw_info:  
        	Intent i_basic_info = new Intent(getApplicationContext(),BasicInfoActivity.class);
        	startActivity(i_basic_info);

           break;  
            
        case R.id.calc_zw_result_return:
        	// Shows the interstitial the same way the back key does, then closes this screen.
        	returnBackAndShowAd();            	
        	
        	finish();
           break;                        
                         
        case R.id.calc_zw_result_tips:
        	showTipsMsg();
           break;                        
           
        default:
  
        	break;  
        }  
        
        return true;  
     } 
}
