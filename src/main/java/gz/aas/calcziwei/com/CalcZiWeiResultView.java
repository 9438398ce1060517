/*
 * Draws a Zi Wei chart as an Android custom view, with twelve palace cells in a ring around a
 * central block, all sized from the measured width. On each full-chart draw, createZWUnits
 * rebuilds the palace list from the input and output parameter objects: palace and stem names, the
 * five-element bureau, star placements, the two twelve-spirit cycles and the age ranges. It also
 * writes several derived indexes back into the output object. The single-palace and four-palace
 * modes reuse that list without rebuilding it, so a full-chart draw must happen first. Taps reach
 * a GestureDetector, and the tap listeners only set the selection and showCanvasType and call
 * invalidate; the three parameter objects must be set before the first draw.
 */
package gz.aas.calcziwei.com;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.GestureDetector.OnDoubleTapListener;
import android.view.GestureDetector.SimpleOnGestureListener;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import gz.aas.calc8words.com.OutParm8Words;

import java.util.ArrayList;

/**
 * Holds the chart data, the current selection and the display mode. Chart building, hit-testing
 * and drawing all share zw_units and the measured width.
 */
public class CalcZiWeiResultView extends View {
	
	/**
	 * Birth input read by the chart steps: gender and the lunar month, day and hour.
	 */
	private InParmCalcZiWei inparmCalcZiWei;
	
	/**
	 * Computed chart values. createZWUnits reads the year stem and branch and the 命宮 and 身宮 branch
	 * indexes from it. It writes back the 命宮 and 身宮 stem indexes, 身主, the bureau and the 紫微 index.
	 */
	private OutParmCalcZiWei outparmCalcZiWei;
	
	/**
	 * Supplies the stem and branch strings of the four pillars for draw4Zhu.
	 */
	private OutParm8Words outParm8Words;
	
	/**
	 * Black outline of each ring cell in drawZWUnit.
	 */
	private Paint mRectPaint;
	
	/**
	 * Light grey inner dividers of each ring cell in drawZWUnit.
	 */
	private Paint mRectPaint_light;
	
	private Paint mTxtPaint;
	
	private Paint mRectFillPaint;
	
	private Paint mTxtWXPaint;
	
	/**
	 * Width taken from the last measure pass, and every layout figure derives from it. A unit side
	 * is (width - 10) / 4 with a 5-pixel margin, so a width of 410 gives 100-pixel cells.
	 */
	private int this_canvas_width;
		
	/**
	 * Twelve palace cells in branch order, index 0 = 子 to 11 = 亥, which is the order createZWUnits
	 * adds them. Every cell index computed below is a position in this list. It stays null until
	 * the first full-chart draw.
	 */
	private ArrayList<UnitZWInfo> zw_units;
	
	/**
	 * Cell of 祿存, set by arrangeJXStars. It is then used as the anchor for 羊刃, 陀羅 and the 博士
	 * cycle, so those steps must run after it.
	 */
	private int i_loc_STAR_LC = 0;
	
	private static String[] ZhuName = {"年柱","月柱","日柱","時柱"};
	
	/**
	 * Palace names in the order they are assigned forward from the 命宮 branch. Index 0 is also
	 * compared against to find the 命宮 cell when drawing.
	 */
	private String[] GongName = {"命宮","父母","福德","田宅","事業","交友","遷移","疾厄","財帛","子女","夫妻","兄弟"};
	
	private String[] GanName = {"甲","乙","丙","丁","戊","己","庚","辛","壬","癸"};
	
	/**
	 * Indexed 0..11 the same way as zw_units, so a cell's branch name and its list index agree.
	 */
	private String[] ZhiName = {"子","丑","寅","卯","辰","巳","午","未","申","酉","戌","亥"};
	
	/**
	 * Twelve-stage cycle laid over the cells by arrange12CS from a start that depends on the
	 * bureau.
	 */
	private String[] ChangSheng = {"長生", "沐浴", "冠帶", "臨官", "帝旺", "衰", "病", "死", "墓", "絕", "胎", "養"};
	
	/**
	 * Cycle laid over the cells by arrangeBS12, starting at the 祿存 cell.
	 */
	private String[] BoShi = {"博士", "力士", "青龍", "小耗", "將軍", "奏書", "飛廉", "喜神", "病符", "大耗", "伏兵", "官府"};
	
	private String[] StarStrong = {"◎", "o","△", "╳"};
	/**
	 * Labels for strength values 1 to 7: a strength of n is shown as element n - 1, and 0 means no
	 * label is drawn.
	 */
	private String[] StarStrongStr = {"廟", "旺", "地", "利", "平", "閑", "陷"};
	
	/**
	 * Stem index for each branch from 寅 (column 0) to 丑 (column 11), one row per year stem modulo
	 * 5. For example, year stem 0 or 5 uses row 0, giving 寅 stem 2. Columns 10 and 11 repeat
	 * columns 0 and 1, which lets fillGanName read 子 and 丑 from columns 0 and 1.
	 */
	private static int[][] tiger5Mapping =  {{2,3,4,5,6,7,8,9,0,1,2,3},
		{4,5,6,7,8,9,0,1,2,3,4,5},
		{6,7,8,9,0,1,2,3,4,5,6,7},
		{8,9,0,1,2,3,4,5,6,7,8,9},
		{0,1,2,3,4,5,6,7,8,9,0,1}};
	
	private String Ming_Gong_Title = "命宮";
	private String Shen_Gong_Title = "身宮";
	private String Ming_Zhu_Title = "命主";
	private String Shen_Zhu_Title = "身主";
	private String WX_Title = "五行局";
	
	private String Tips_3N4 = "三方四正盤";
	private String Tips_All = "全盤";
	private String Tips_Center = "中央顯示被選擇宮的詳細情況！";
	
	/**
	 * Bureau names and bureau numbers are parallel arrays indexed by the bureau index from
	 * calcWxJu; for example, index 1 gives 水二局 and 2.
	 */
	private String[] wx_jus_desc = {"金四局", "水二局", "火六局", "土五局", "木三局"};
	private int[] wx_jus = {4,2,6,5,3};
	
	/**
	 * Receives every touch event from onTouchEvent and reports taps to the listeners set in
	 * intiCalcZiWeiResultView.
	 */
	private GestureDetector gestureScanner;
	
	private boolean isShowInCenter = false;
	/**
	 * Tracks whether the four-palace view is showing, so that a double tap can toggle it off
	 * again.
	 */
	private boolean isShow3N4 = false;
	/**
	 * Chooses the column order of the four pillars in draw4Zhu.
	 */
	private boolean isLeft2Right = true;
	/**
	 * When true, each redraw pops a short toast naming the current mode.
	 */
	private boolean isShowTips = false;
	/**
	 * Controls whether the full chart draws the red 命宮 lines.
	 */
	private boolean isShow3f4zLines = true;
	
	/**
	 * Read only by onDraw; showInCenter and show3N4Zheng change it and then call invalidate.
	 */
	private int showCanvasType = 0;// 0 : pan , 1: inner_center , 2: 3N4_center

	public boolean isShowTips() {
		return isShowTips;
	}



	/**
	 * Only stores the flag and requests no redraw, so the change shows on the next draw.
	 */
	public void setShowTips(boolean isShowTips) {
		this.isShowTips = isShowTips;
	}



	public boolean isLeft2Right() {
		return isLeft2Right;
	}



	public void setLeft2Right(boolean isLeft2Right) {
		this.isLeft2Right = isLeft2Right;
	}



	// 0..11 代表子、丑、寅 ……
	private int selected_gong_index = 0;
	
	public InParmCalcZiWei getInparmCalcZiWei() {
		return inparmCalcZiWei;
	}






	/**
	 * Must be set before the first draw; the chart steps read gender and the lunar month, day and
	 * hour from it.
	 */
	public void setInparmCalcZiWei(InParmCalcZiWei inparmCalcZiWei) {
		this.inparmCalcZiWei = inparmCalcZiWei;
	}






	public OutParmCalcZiWei getOutparmCalcZiWei() {
		return outparmCalcZiWei;
	}






	/**
	 * Must be set before the first draw. createZWUnits writes derived values back into this
	 * object, so the caller sees them after a full-chart draw.
	 */
	public void setOutparmCalcZiWei(OutParmCalcZiWei outparmCalcZiWei) {
		this.outparmCalcZiWei = outparmCalcZiWei;
	}






	public OutParm8Words getOutParm8Words() {
		return outParm8Words;
	}






	/**
	 * Supplies the pillar strings for draw4Zhu and must be set before the first full-chart draw.
	 */
	public void setOutParm8Words(OutParm8Words outParm8Words) {
		this.outParm8Words = outParm8Words;
	}






	/**
	 * Every constructor ends in the same setup of paints and gesture handling.
	 */
	public CalcZiWeiResultView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Log.d("CALC_ZIWEI", "[CalcYiGuaResultView] super(context, attrs, defStyle);");
        
        intiCalcZiWeiResultView();
    }

	public CalcZiWeiResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Log.d("CALC_ZIWEI", "[CalcYiGuaResultView] super(context, attrs);");
        intiCalcZiWeiResultView();
    }

    public CalcZiWeiResultView(Context context) {
        super(context);
        Log.d("CALC_ZIWEI", "[CalcYiGuaResultView] super(context);");
        intiCalcZiWeiResultView();
    }
    
    
    /**
     * Creates the shared paints and the gesture detector with its tap listeners. It runs from
     * every constructor, before any measure pass has set the width.
     */
    private void intiCalcZiWeiResultView() {
    	mRectPaint = new Paint();
    	mRectPaint.setAntiAlias(true);
    	mRectPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
    	mRectPaint.setStyle(Style.STROKE);
    	mRectPaint.setStrokeWidth(1f);
    	mRectPaint.setColor(Color.BLACK);
    	
    	mRectPaint_light = new Paint();
    	mRectPaint_light.setAntiAlias(true);
    	mRectPaint_light.setFlags(Paint.ANTI_ALIAS_FLAG);
    	mRectPaint_light.setStyle(Style.STROKE);
    	mRectPaint_light.setStrokeWidth(1f);
    	mRectPaint_light.setColor(Color.LTGRAY);
    	
    	mTxtPaint = new Paint();
    	mTxtPaint.setAntiAlias(true);
    	mTxtPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
    	mTxtPaint.setTextSize((this_canvas_width * 2 )/35);
    	mTxtPaint.setColor(Color.BLACK);
    	mTxtPaint.setTextAlign(Paint.Align.CENTER);
    	
    	mTxtWXPaint = new Paint();
    	mTxtWXPaint.setAntiAlias(true);
    	mTxtWXPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
    	mTxtWXPaint.setTextSize((this_canvas_width * 2 )/35);
    	mTxtWXPaint.setTextAlign(Paint.Align.CENTER);
    	
    	mRectFillPaint = new Paint();
    	mRectFillPaint.setAntiAlias(true);
    	mRectFillPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
    	mRectFillPaint.setStyle(Style.FILL);
    	mRectFillPaint.setColor(Color.BLACK);
    	
    	// The listener returns true from onDown, so the detector keeps receiving the rest of each
    	// gesture and the tap callbacks can fire.
    	gestureScanner = new GestureDetector(new LearnGestureListener());
    	// Taps are handled here, not in LearnGestureListener. onSingleTapConfirmed fires only when
    	// no second tap follows, so a double tap never also takes the single-tap path.
    	gestureScanner.setOnDoubleTapListener(new OnDoubleTapListener()
		{
			@Override
			public boolean onDoubleTap(MotionEvent e) {
				float x = e.getX();
				float y = e.getY();
				// A tap outside every cell yields -1, and that -1 is stored as the selection.
				selected_gong_index = getSelectedGong(x, y);
				Log.d( "CALC_ZIWEI", "[onDoubleTap] x:"+x+";y:"+y+";selected:"+selected_gong_index);
				
				// Entering the four-palace view needs a palace under the finger. Leaving it works
				// with any double tap, even on the centre, because isShow3N4 alone passes the
				// test. As a result the view is only entered with a non-negative selection.
				if (selected_gong_index >= 0 || isShow3N4) {
					show3N4Zheng();
				}
				
				return false;
			}

			@Override
			public boolean onDoubleTapEvent(MotionEvent e) {
				return false;
			}

			@Override
			public boolean onSingleTapConfirmed(MotionEvent e) {
				float x = e.getX();
				float y = e.getY();
				// Tapping a palace enlarges it in the centre. Tapping outside every cell,
				// including the centre block, returns to the full chart.
				selected_gong_index = getSelectedGong(x, y);
				Log.d( "CALC_ZIWEI", "[onSingleTapConfirmed] x:"+x+";y:"+y+";selected:"+selected_gong_index);
				
				showInCenter();
				
				return false;
			}
		});
    }
    
    /**
     * Hit-tests the point against each cell's square of side (width - 10) / 4 and returns the
     * first match. That match is also the branch index, since zw_units is in branch order. Edges
     * are inclusive, so a point on a shared border goes to the lower index. With width 410, a tap
     * at (250, 350) falls in 子, whose corner is (205, 305). Returns -1 before the first full-chart
     * draw or when no cell holds the point.
     */
    private int getSelectedGong(float x, float y)
	{
		int selected_id = -1;
		if (zw_units == null || zw_units.size() == 0) return -1;
		
		int i_unit_w = (this_canvas_width - 10) /4;
		for (int i=0; i<zw_units.size(); i++)
		{
			UnitZWInfo zw_unit = zw_units.get(i);
			int start_x = zw_unit.getI_start_x();
			int start_y = zw_unit.getI_start_y();
			
			if (x >=start_x && x<=start_x+i_unit_w && y >=start_y && y<=start_y+i_unit_w)
			{
				selected_id = i;
				break;
			}
		}
		
		return selected_id;
	}
    
    /**
     * Switches between the full chart and the enlarged single palace, depending on whether the
     * current selection is -1, and requests a redraw.
     */
    private void showInCenter()
	{
		Log.d( "CALC_ZIWEI", "[showInCenter] Show the signle gong's information.");
		if (selected_gong_index < 0)
		{
			showCanvasType = 0;
			invalidate();
			isShowInCenter = false;
		}
		else
		{
			showCanvasType = 1;
			invalidate();
			isShowInCenter = true;
		}
	}
    
    /**
     * Toggles between the full chart and the four-palace view, keeping isShow3N4 in step with
     * showCanvasType.
     */
    private void show3N4Zheng()
	{
		Log.d( "CALC_ZIWEI", "[show3N4Zheng] Show the 3N4 gong's information.");
		if (isShow3N4)
		{
			showCanvasType = 0;
			invalidate();
			isShow3N4 = false;
		}
		else
		{
			showCanvasType = 2;
			invalidate();
			isShow3N4 = true;
		}
	}
    
    /**
     * Rebuilds the twelve cells and runs the chart steps in a fixed order, because later steps
     * read what earlier ones set. fillGanName stores the 命宮 stem that calcWxJu needs. calcWxJu
     * stores the bureau used by arrangeZWStars, arrange12CS and calcDXX. arrangeZWStars writes the
     * 紫微 index that arrangeTFStars reads, and arrangeJXStars sets i_loc_STAR_LC for arrange6SX and
     * arrangeBS12. Reordering the calls would pass stale or default values forward.
     */
    private void createZWUnits()
    {
    	// Cells are appended 子 through 亥, so list index equals branch index. Their positions trace
    	// the outer ring of a 4×4 grid: 巳 top-left, 申 top-right, 亥 bottom-right, 寅 bottom-left.
    	// With a 100-pixel unit, 子 starts at (205, 305) and 午 at (105, 5).
    	zw_units = new ArrayList<UnitZWInfo>();
    	
    	UnitZWInfo unit_zi = new UnitZWInfo();
    	unit_zi.setUnit_name("子");
    	unit_zi.setI_start_x((this_canvas_width - 10) /4*2+5);
    	unit_zi.setI_start_y((this_canvas_width - 10) /4*3+5);
    	zw_units.add(unit_zi);
    	
    	UnitZWInfo unit_chou = new UnitZWInfo();
    	unit_chou.setUnit_name("丑");
    	unit_chou.setI_start_x((this_canvas_width - 10) /4+5);
    	unit_chou.setI_start_y((this_canvas_width - 10) /4*3+5);
    	zw_units.add(unit_chou);
    	
    	UnitZWInfo unit_yin = new UnitZWInfo();
    	unit_yin.setUnit_name("寅");
    	unit_yin.setI_start_x(5);
    	unit_yin.setI_start_y((this_canvas_width - 10) /4*3+5);
    	zw_units.add(unit_yin);
    	
    	UnitZWInfo unit_mao = new UnitZWInfo();
    	unit_mao.setUnit_name("卯");
    	unit_mao.setI_start_x(5);
    	unit_mao.setI_start_y((this_canvas_width - 10) /4*2+5);
    	zw_units.add(unit_mao);
    	
    	UnitZWInfo unit_chen = new UnitZWInfo();
    	unit_chen.setUnit_name("辰");
    	unit_chen.setI_start_x(5);
    	unit_chen.setI_start_y((this_canvas_width - 10) /4+5);
    	zw_units.add(unit_chen);
    	
    	UnitZWInfo unit_si = new UnitZWInfo();
    	unit_si.setUnit_name("巳");
    	unit_si.setI_start_x(5);
    	unit_si.setI_start_y(5);
    	zw_units.add(unit_si);
    	
    	UnitZWInfo unit_wu = new UnitZWInfo();
    	unit_wu.setUnit_name("午");
    	unit_wu.setI_start_x((this_canvas_width - 10) /4+5);
    	unit_wu.setI_start_y(5);
    	zw_units.add(unit_wu);
    	
    	UnitZWInfo unit_wei = new UnitZWInfo();
    	unit_wei.setUnit_name("未");
    	unit_wei.setI_start_x((this_canvas_width - 10) /4*2+5);
    	unit_wei.setI_start_y(5);
    	zw_units.add(unit_wei);
    	
    	UnitZWInfo unit_shen = new UnitZWInfo();
    	unit_shen.setUnit_name("申");
    	unit_shen.setI_start_x((this_canvas_width - 10) /4*3+5);
    	unit_shen.setI_start_y(5);
    	zw_units.add(unit_shen);
    	
    	UnitZWInfo unit_you = new UnitZWInfo();
    	unit_you.setUnit_name("酉");
    	unit_you.setI_start_x((this_canvas_width - 10) /4*3+5);
    	unit_you.setI_start_y((this_canvas_width - 10) /4+5);
    	zw_units.add(unit_you);
    	
    	UnitZWInfo unit_xu = new UnitZWInfo();
    	unit_xu.setUnit_name("戌");
    	unit_xu.setI_start_x((this_canvas_width - 10) /4*3+5);
    	unit_xu.setI_start_y((this_canvas_width - 10) /4*2+5);
    	zw_units.add(unit_xu);
    	
    	UnitZWInfo unit_hai = new UnitZWInfo();
    	unit_hai.setUnit_name("亥");
    	unit_hai.setI_start_x((this_canvas_width - 10) /4*3+5);
    	unit_hai.setI_start_y((this_canvas_width - 10) /4*3+5);
    	zw_units.add(unit_hai);
    	
    	fillGongMing(zw_units);
    	
    	fillGanName(zw_units);
    	
    	calcWxJu();
    	
    	arrangeZWStars();
    	
    	arrangeTFStars();
    	
    	arrangeJXStars();
    	
    	arrange6SX();
    	
    	arrangeTaoOthers();
    	
    	arrangeBS12();// 博士12神
    	
    	arrange12CS(); // 長生12神
    	
    	calcDXX();
    }
    
    /**
     * Fills each cell's 大限 range and 小限 ages. 大限 starts in the 命宮 at the bureau number and
     * advances ten years per palace, moving backward when IsReverse is true. For bureau 3 going
     * forward from 寅, 寅 gets 3-12, 卯 gets 13-22, and so on. Any range starting above 100 is
     * blanked, so with bureau 3 the last two palaces reached show nothing.
     */
    private void calcDXX()
    {
    	int wx_ju = outparmCalcZiWei.getWx_ju();
    	int i_ming_index = outparmCalcZiWei.getMing_zhi_index();
    	Log.d("CALC_ZIWEI", "[calcDXX] Ming Index:"+i_ming_index+"; wx_ju:"+wx_ju);
    	int i_local,i_age_start,i_age_end;
    	
    	// 大限；
    	if (IsReverse())
    	{
    		for (int i=0; i<zw_units.size(); i++)
    		{
    			i_local = i_ming_index - i;
    			// One wrap is enough because i stays below 12 and the 命宮 index is within 0..11.
    			if (i_local < 0) i_local += 12;
    			
    			i_age_start = wx_ju + i*10;
    			i_age_end = (i+1)*10 + wx_ju -1;
    			UnitZWInfo unit_zw = zw_units.get(i_local);
    			if (i_age_start > 100) unit_zw.setDx("");
    			else unit_zw.setDx(i_age_start+"-"+i_age_end);
    		}
    	}
    	else
    	{
    		for (int i=0; i<zw_units.size(); i++)
    		{
    			i_local = i_ming_index + i;
    			if (i_local >= 12) i_local -= 12;
    			
    			i_age_start = wx_ju + i*10;
    			i_age_end = (i+1)*10 + wx_ju -1;
    			UnitZWInfo unit_zw = zw_units.get(i_local);
    			if (i_age_start > 100) unit_zw.setDx("");
    			else unit_zw.setDx(i_age_start+"-"+i_age_end);
    		}
    	}
    	
    	
    	// 小限 runs forward for gender 0 and backward otherwise, starting from the cell that
    	// getStartXX picks from the year branch.
    	int gender = inparmCalcZiWei.getGender();
    	int i_year_zhi = outparmCalcZiWei.getYear_zhi();
    	int i_start_xx = getStartXX(i_year_zhi);
    	
    	// 小限；
    	if (gender == 0)  // 男命
    	{
    		for (int i=0; i<zw_units.size(); i++)
    		{
    			i_local = i_start_xx + i;
    			if (i_local >= 12) i_local -= 12;
    			
    			// A fresh list per palace, so no two cells share the same age list.
    			ArrayList<String> xxs = new ArrayList<String>();
    			int i_age;
    			for (int j=0; j<12; j++)
    			{
    				// The palace reached at step i lists ages i + 1, i + 13, i + 25 and so on,
    				// below 100. Step 0 gets 1, 13, … 97 (nine ages), and step 3 gets 4, 16, … 88
    				// (eight ages).
    				i_age = i + 1 + j*12;
    				if (i_age >= 100) break;// 百歲截斷；
    				
    				xxs.add(String.valueOf(i_age));
    			}
    			
    			UnitZWInfo unit_zw = zw_units.get(i_local);
    			unit_zw.setXx(xxs);
    		}
    	}
    	else
    	{
    		for (int i=0; i<zw_units.size(); i++)
    		{
    			i_local = i_start_xx - i;
    			if (i_local < 0) i_local += 12;
    			
    			ArrayList<String> xxs = new ArrayList<String>();
    			int i_age;
    			for (int j=0; j<12; j++)
    			{
    				i_age = i + 1 + j*12;
    				if (i_age >= 100) break;// 百歲截斷；
    				
    				xxs.add(String.valueOf(i_age));
    			}
    			
    			UnitZWInfo unit_zw = zw_units.get(i_local);
    			unit_zw.setXx(xxs);
    		}
    	}
    	
    	
    	
    }
    
    /**
     * Maps the year branch to the 小限 start cell. The group 0, 4, 8 (子辰申) starts at 10 (戌), 1, 5, 9
     * at 7 (未), 2, 6, 10 at 4 (辰), and 3, 7, 11 at 1 (丑). Any value outside 0..11 falls to 0.
     */
    private int getStartXX(int i_year_zhi)
	{
		int i_ret = 0;
		switch(i_year_zhi)
		{
		case 0:
		case 4:
		case 8:
			i_ret = 10;
			break;
		case 1:
		case 5:
		case 9:
			i_ret = 7;
			break;
		case 2:
		case 6:
		case 10:
			i_ret = 4;
			break;
		case 3: 
		case 7:
		case 11:
			i_ret = 1;
			break;
		default:break;
		}
		return i_ret;
	}
    
    /**
     * Lays ChangSheng[0..11] over the cells from the start that getWX_CS picks, stepping backward
     * or forward according to IsReverse. Bureau 4 starts at 5 (巳), so going forward 巳 gets 長生, 午
     * gets 沐浴, and so on. A bureau outside 2..6 starts at 子.
     */
    private void arrange12CS()
    {
    	int i_ju = outparmCalcZiWei.getWx_ju();
    	int i_start = getWX_CS(i_ju);
    	
    	int i_local = 0;
    	
    	for (int i=0; i<12; i++)
    	{
    		if (IsReverse())// 逆行；
    		{
    			i_local = i_start - i;
    			if (i_local < 0) i_local += 12;
    		}
    		else
    		{
    			i_local = i_start + i;
    			if (i_local >= 12) i_local -= 12;
    		}
    		
    		zw_units.get(i_local).setChang_sheng(ChangSheng[i]);
    	}
    }
    
    // 是否逆行？
    private boolean IsReverse()
	{
		boolean b_ret = false;
		
		int i_year_gan = outparmCalcZiWei.getYear_gan();
		if (inparmCalcZiWei.getGender() == 0)// 男命
		{
			if ((i_year_gan%2) == 0) b_ret = false;
			else b_ret = true;
		}
		else // 女命
		{
			if ((i_year_gan%2) == 0) b_ret = true;
			else b_ret = false;
		}
		
		return b_ret;
	}
    
    /**
     * Start cell of the 長生 cycle by bureau number: 2 and 5 start at 8 (申), 3 at 11 (亥), 4 at 5
     * (巳), 6 at 2 (寅), and anything else at 0.
     */
    private int getWX_CS(int i_wx)
    {
    	int i_wx_cs = 0;
    	
    	switch(i_wx)
    	{
    	case 2:
    	case 5:
    		i_wx_cs = 8;
    		break;
    	case 3:
    		i_wx_cs = 11;
    		break;
    	case 4:
    		i_wx_cs = 5;
    		break;
    	case 6:
    		i_wx_cs = 2;
    		break;
    	default:break;
    	}
    	
    	return i_wx_cs;
    }

    
    /**
     * Lays BoShi over the cells starting at the 祿存 cell, in the same direction as the 長生 cycle. It
     * relies on arrangeJXStars having set i_loc_STAR_LC during the same rebuild.
     */
    private void arrangeBS12()
    {
    	// 博士12神，由祿存宮起排
    	int i_start = i_loc_STAR_LC;
    	
    	int i_local = 0;
    	for (int i=0; i<12; i++)
    	{
    		if (IsReverse())// 逆行；
    		{
    			i_local = i_start - i;
    			if (i_local < 0) i_local += 12;
    		}
    		else
    		{
    			i_local = i_start + i;
    			if (i_local >= 12) i_local -= 12;
    		}
    		
    		zw_units.get(i_local).setBo_shi(BoShi[i]);
    	}
    }
    
    /**
     * Places five minor stars by lunar month m and year branch. 天姚 goes at m (month 1 gives 丑) and
     * 天邢 at m + 8 wrapped (month 1 gives 酉). 天馬 goes at 8 minus 3·(m - 1) mod 12, which cycles
     * through 申, 巳, 寅 and 亥. Each index gets a single wrap, so m must stay within 1..12 or
     * zw_units.get throws.
     */
    private void arrangeTaoOthers()
	{
		int i_lunar_month = inparmCalcZiWei.getLun_month();
		int i_year_zhi = outparmCalcZiWei.getYear_zhi();
		int i_local = 0;
		
		// 天姚
		i_local = 1 + i_lunar_month - 1;
		if (i_local >= 12) i_local -= 12;
		addStars(i_local, 27, "天姚", Color.BLACK );
		
		// 天邢
		i_local = 9 + i_lunar_month -1;
		if (i_local >= 12) i_local -= 12;
		addStars(i_local, 28, "天邢", Color.BLACK );
		
		// 天馬
		i_local = 8 - ((i_lunar_month - 1) * 3) % 12;
		if (i_local < 0) i_local += 12;
		// For months 1 to 12 the value is always one of these four cells, so the test only filters
		// out values coming from other input.
		if(i_local == 2 || i_local == 5 || i_local == 8 || i_local == 11)
		{
			addStars(i_local, 29, "天馬", Color.BLACK );
		}
		
		// 紅鸞
		i_local = 3 - i_year_zhi;
		// 紅鸞 counts backward from 卯 by the year branch, and 天喜 sits six cells on, opposite it.
		// Year branch 0 puts 紅鸞 at 3 (卯) and 天喜 at 9 (酉).
		if (i_local < 0) i_local += 12;
		addStars(i_local, 30, "紅鸞", Color.BLACK );
		
		// 天喜
		i_local = i_local + 6;
		if (i_local >= 12) i_local -= 12;
		addStars(i_local, 31, "天喜", Color.BLACK );
	}
    
    /**
     * Places six stars in blue. 羊刃 and 陀羅 go one cell either side of 祿存. 地劫 and 地空 go forward and
     * backward from 亥 by the lunar hour, so hour 0 puts both in 亥. 火星 and 鈴星 start from cells
     * picked by the year branch's group and advance by the hour. This step needs i_loc_STAR_LC
     * from arrangeJXStars and an hour within 0..11, since each index gets only one wrap.
     */
    private void arrange6SX()
	{
		int i_lunar_hour = inparmCalcZiWei.getLun_hour();
		int i_local = 0;
		
		i_local = 1 + i_loc_STAR_LC ;
		if (i_local >= 12) i_local -= 12;
		addStars(i_local, 21, "羊刃", Color.BLUE );
		
		i_local = i_loc_STAR_LC -1;
		if (i_local < 0) i_local += 12;
		addStars(i_local, 22, "陀羅", Color.BLUE );
		
		i_local = 11 + i_lunar_hour;
		if (i_local >= 12) i_local -= 12;
		addStars(i_local, 23, "地劫", Color.BLUE );
		
		i_local = 11 - i_lunar_hour;
		if (i_local < 0 ) i_local += 12;
		addStars(i_local, 24, "地空", Color.BLUE );
		
		int i_year_zhi = outparmCalcZiWei.getYear_zhi() ;
		// A year branch outside 0..11 matches none of the groups below and leaves both starts at 0
		// (子).
		int i_start_hx = 0;
		int i_start_lx = 0;
		if (i_year_zhi == 2 || i_year_zhi ==6 || i_year_zhi == 10)
		{
			// 寅、午、戌
			i_start_hx = 1;
			i_start_lx = 3;
		}
		if (i_year_zhi == 8 || i_year_zhi ==0 || i_year_zhi == 4)
		{
			// 申子辰
			i_start_hx = 2;
			i_start_lx = 10;
		}
		if (i_year_zhi == 5 || i_year_zhi ==9 || i_year_zhi == 1)
		{
			// 巳酉丑
			i_start_hx = 3;
			i_start_lx = 10;
		}
		if (i_year_zhi == 11 || i_year_zhi ==3 || i_year_zhi == 7)
		{
			// 亥卯未
			i_start_hx = 9;
			i_start_lx = 10;
		}
		// Year branch 2 with hour 3 puts 火星 at 4 (辰) and 鈴星 at 6 (午).
		i_local = i_start_hx + i_lunar_hour;
		if (i_local >= 12) i_local -= 12;
		addStars(i_local, 25, "火星", Color.BLUE );
		
		i_local = i_start_lx + i_lunar_hour;
		if (i_local >= 12) i_local -= 12;
		addStars(i_local, 26, "鈴星", Color.BLUE );
	}
    
    /**
     * Adds the four transformation markers for the year stem through findAndAddStars, which looks
     * up the cell already holding the transformed star. It therefore only places markers once
     * those stars are in zw_units.
     */
    private void arrangeTG4H()
	{
		int i_year_gan = outparmCalcZiWei.getYear_gan();
		
		findAndAddStars(i_year_gan, 32, "祿", Color.BLACK);
		findAndAddStars(i_year_gan, 33, "權", Color.BLACK);
		findAndAddStars(i_year_gan, 34, "科", Color.BLACK);
		findAndAddStars(i_year_gan, 35, "忌", Color.BLACK);
		
	}
    
    /**
     * Places 文昌, 文曲, 左輔, 右弼, 天魁, 天鉞 and 祿存 in red, and adds a 科 or 忌 marker beside the first four
     * when the year stem calls for it. Hour 2 gives 文昌 at 8 (申) and 文曲 at 6 (午); month 3 gives 左輔
     * at 6 (午) and 右弼 at 8 (申). Each index gets a single wrap, so the hour must be within 0..11
     * and the month within 1..12.
     */
    private void arrangeJXStars()
	{
		int i_local_wc = 0;
		int i_local_wq = 0;
		int i_local_zf = 0;
		int i_local_yb = 0;
		int i_lunar_hour = inparmCalcZiWei.getLun_hour();
		int i_lunar_month = inparmCalcZiWei.getLun_month();
		int i_year_gan = outparmCalcZiWei.getYear_gan();
		
		i_local_wc = 10 - i_lunar_hour;
		if (i_local_wc < 0) i_local_wc += 12;
		addStars(i_local_wc, 14, "文昌", Color.RED);
		
		if (i_year_gan == 2)
		{// 丙年文昌化科
			addStars(i_local_wc, 34, "科", Color.BLACK);
		}
		if (i_year_gan == 7)
		{// 辛年文昌化忌
			addStars(i_local_wc, 35, "忌", Color.BLACK);
		}
		
		i_local_wq = 4 + i_lunar_hour;// 文曲：由辰宮起子時順數
		if (i_local_wq >= 12) i_local_wq -= 12;
		addStars(i_local_wq, 15, "文曲", Color.RED);
		if (i_year_gan == 7)
		{// 辛年文曲化科
			addStars(i_local_wq, 34, "科", Color.BLACK);
		}
		if (i_year_gan == 5)
		{// 己年文曲化忌
			addStars(i_local_wq, 35, "忌", Color.BLACK);
		}
		
		i_local_zf = 4 + i_lunar_month - 1;// 左輔：由辰宮起正月順數
		if (i_local_zf >= 12) i_local_zf -= 12;
		addStars(i_local_zf, 16, "左輔", Color.RED);
		if (i_year_gan == 8)
		{// 壬年左輔化科
			addStars(i_local_zf, 34, "科", Color.BLACK);
		}
		
		i_local_yb = 10 - i_lunar_month +1;// 右弼：由戌宮起正月逆數
		if (i_local_yb < 0) i_local_yb += 12;
		addStars(i_local_yb, 17, "右弼", Color.RED);
		if (i_year_gan == 4)
		{// 戊年右弼化科
			addStars(i_local_yb, 34, "科", Color.BLACK);
		}
		
		addStars(getJX_local(0, i_year_gan), 18, "天魁", Color.RED);
		addStars(getJX_local(1, i_year_gan), 19, "天鉞", Color.RED);
		// Stored for arrange6SX and arrangeBS12, which run later in createZWUnits.
		i_loc_STAR_LC = getJX_local(2, i_year_gan);
		addStars(i_loc_STAR_LC, 20, "祿存", Color.RED);
	}
    
    /**
     * Table lookup keyed on the year stem index: type 0 for 天魁, 1 for 天鉞, 2 for 祿存, following the
     * verses written beside each case. Year stem 2 gives 天魁 at 11, 天鉞 at 9 and 祿存 at 5. An unknown
     * type, or a stem outside 0..9, returns 0 (子).
     */
    private int getJX_local(int jx_type, int year_gan)
	{
		int i_jx_local = 0;
		
		switch(jx_type)
		{
		case 0:
			// 魁鉞： 甲戊見丑未 乙己鼠猴鄉 丙丁豬雞位 壬癸蛇兔藏 庚辛逢虎馬
			// 魁鉞: 遇丙丁見亥酉
			if (year_gan == 0 || year_gan == 4) i_jx_local = 1;
			if (year_gan == 1 || year_gan == 5) i_jx_local = 0;
			if (year_gan == 2 || year_gan == 3) i_jx_local = 11;
			if (year_gan == 6 || year_gan == 7) i_jx_local = 6;
			if (year_gan == 8 || year_gan == 9) i_jx_local = 3;
			break;
		case 1:
			// 天鉞： 甲戊去未尋，壬癸兔蛇宮，己乙鼠猴上，丙丁豬雞居，庚辛逢虎馬，此訣最為真。
			// 魁鉞: 遇丙丁見亥酉
			if (year_gan == 0 || year_gan == 4) i_jx_local = 7;
			if (year_gan == 1 || year_gan == 5) i_jx_local = 8;
			if (year_gan == 2 || year_gan == 3) i_jx_local = 9;
			if (year_gan == 6 || year_gan == 7) i_jx_local = 2;
			if (year_gan == 8 || year_gan == 9) i_jx_local = 5;
			break;
		case 2:
			// 祿存星： 甲祿寅，乙祿卯，丙戊巳，丁己午，庚祿申，辛祿酉，壬祿亥，癸祿子。
			if (year_gan == 0) i_jx_local = 2;
			if (year_gan == 1) i_jx_local = 3;
			if (year_gan == 2 || year_gan == 4) i_jx_local = 5;
			if (year_gan == 3 || year_gan == 5) i_jx_local = 6;
			if (year_gan == 6) i_jx_local = 8;
			if (year_gan == 7) i_jx_local = 9;
			if (year_gan == 8) i_jx_local = 11;
			if (year_gan == 9) i_jx_local = 0;
			break;
		default:break;
		}
		
		return i_jx_local;
	}
    
    /**
     * Places 天府 by mirroring the 紫微 cell so that the two indexes sum to 4 or 16. 紫微 at 3 puts 天府
     * at 1, and 紫微 at 9 puts it at 7. It then steps forward one cell each for 太陰, 貪狼, 巨門, 天相, 天梁
     * and 七殺, and four more for 破軍, adding year-stem markers beside the relevant stars. It reads
     * the 紫微 index that arrangeZWStars wrote back, so it must run after that step.
     */
    private void arrangeTFStars()
	{
		int i_local_tf = 0;
		int i_local_zw = outparmCalcZiWei.getZw_index();
		int i_year_gan = outparmCalcZiWei.getYear_gan();
		
		if (i_local_zw <=4)
		{
			i_local_tf = 4 - i_local_zw;
		}
		else
		{
			i_local_tf = 16 - i_local_zw;
		}
		
		addStars(i_local_tf, 6, "天府", Color.MAGENTA);
		
		if (i_year_gan == 6)
		{
			addStars(i_local_tf, 34, "科", Color.BLACK);
		}
		
		i_local_tf+=1;if (i_local_tf >= 12) i_local_tf -= 12;
		addStars(i_local_tf, 7, "太陰", Color.MAGENTA);
		if (i_year_gan == 3)
		{
			addStars(i_local_tf, 32, "祿", Color.BLACK);
		}
		if (i_year_gan == 4)
		{
			addStars(i_local_tf, 33, "權", Color.BLACK);
		}
		if (i_year_gan == 9)
		{
			addStars(i_local_tf, 34, "科", Color.BLACK);
		}
		if (i_year_gan == 1)
		{
			addStars(i_local_tf, 35, "忌", Color.BLACK);
		}
		
		i_local_tf+=1;if (i_local_tf >= 12) i_local_tf -= 12;
		addStars(i_local_tf, 8, "貪狼", Color.MAGENTA);
		if (i_year_gan == 4)
		{
			addStars(i_local_tf, 32, "祿", Color.BLACK);
		}
		if (i_year_gan == 5)
		{
			addStars(i_local_tf, 33, "權", Color.BLACK);
		}
		if (i_year_gan == 9)
		{
			addStars(i_local_tf, 35, "忌", Color.BLACK);
		}
		
		i_local_tf+=1;if (i_local_tf >= 12) i_local_tf -= 12;
		addStars(i_local_tf, 9, "巨門", Color.MAGENTA);
		if (i_year_gan == 7)
		{
			addStars(i_local_tf, 32, "祿", Color.BLACK);
		}
		if (i_year_gan == 9)
		{
			addStars(i_local_tf, 33, "權", Color.BLACK);
		}
		if (i_year_gan == 3)
		{
			addStars(i_local_tf, 35, "忌", Color.BLACK);
		}
		
		i_local_tf+=1;if (i_local_tf >= 12) i_local_tf -= 12;
		addStars(i_local_tf, 10, "天相", Color.MAGENTA);
		
		// Increment and wrap happen inside the argument, so i_local_tf keeps the wrapped cell for
		// the markers below.
		addStars((++i_local_tf >= 12)? i_local_tf-=12:i_local_tf, 11, "天梁", Color.MAGENTA);
		if (i_year_gan == 8)
		{
			addStars(i_local_tf, 32, "祿", Color.BLACK);
		}
		if (i_year_gan == 1)
		{
			addStars(i_local_tf, 33, "權", Color.BLACK);
		}
		if (i_year_gan == 5)
		{
			addStars(i_local_tf, 34, "科", Color.BLACK);
		}
		
		i_local_tf+=1;if (i_local_tf >= 12) i_local_tf -= 12;
		addStars(i_local_tf, 12, "七殺", Color.MAGENTA);
		
		// 破軍 sits four cells past 七殺; for example, 七殺 at 10 puts 破軍 at 2.
		i_local_tf+=4;if (i_local_tf >= 12) i_local_tf -= 12;
		addStars(i_local_tf, 13, "破軍", Color.MAGENTA);
		if (i_year_gan == 9)
		{
			addStars(i_local_tf, 32, "祿", Color.BLACK);
		}
		if (i_year_gan == 0)
		{
			addStars(i_local_tf, 33, "權", Color.BLACK);
		}
	}
    
    /**
     * Finds the 紫微 cell from lunar day d and bureau j. With q = d / j, when d is not a multiple of
     * j, q gains 1, then adds the shortfall s = j - d mod j if s is even or subtracts it if odd,
     * and is brought back into 1..12. For d = 5, j = 2: q = 2, plus 1 gives 3, s = 1 is odd so q =
     * 2, which the final step turns into cell 3 (卯).
     */
    private void arrangeZWStars()
	{
		int i_local   = 0;
		int i_ju      = outparmCalcZiWei.getWx_ju();
		int i_lun_days= inparmCalcZiWei.getLun_day();
		int i_year_gan=  outparmCalcZiWei.getYear_gan();
		int i_mod     = i_lun_days % i_ju;
		i_local       = i_lun_days / i_ju;
		
		if (i_mod != 0)
		{
			i_local ++;
			int i_steps = i_ju - i_mod;
			if (i_steps % 2 == 0)// 偶數順進，奇數逆退
			{
				i_local += i_steps; 
			}
			else
			{
				i_local -= i_steps;
			}
			if (i_local <= 0) i_local += 12;
			if (i_local > 12) i_local -= 12;
		}
		
		// The count runs from 寅 = 1, so values 1..10 become cells 2..11, while 11 and 12 become 子
		// and 丑. With no remainder no wrap was applied, so q can exceed 12: d = 30, j = 2 gives
		// 15, which becomes 4.
		if (i_local >= 11)
		{
			i_local -= 11;
		}
		else
		{
			i_local += 1;
		}
		
		addStars(i_local, 0, "紫微", Color.MAGENTA);// 紫微
		// Written back so that arrangeTFStars, later in createZWUnits, can read the 紫微 cell.
		outparmCalcZiWei.setZw_index(i_local);// 狀態回寫；
		if (i_year_gan == 1) addStars(i_local, 34, "科", Color.BLACK);
		if (i_year_gan == 8) addStars(i_local, 33, "權", Color.BLACK);
		
		// Each following star steps backward from the previous one: 天機 one back, 太陽 two more, 武曲
		// and 天同 one each, 廉貞 three more. The decrement and wrap happen inside the argument, so
		// i_local holds the new cell for the markers after it.
		addStars(--i_local<0? i_local+=12 : i_local, 1, "天機", Color.MAGENTA);// 天機
		if (i_year_gan == 1) addStars(i_local, 32, "祿", Color.BLACK);
		if (i_year_gan == 2) addStars(i_local, 33, "權", Color.BLACK);
		if (i_year_gan == 3) addStars(i_local, 34, "科", Color.BLACK);
		if (i_year_gan == 4) addStars(i_local, 35, "忌", Color.BLACK);
		
		addStars((i_local-=2)<0? i_local+=12 : i_local, 2, "太陽", Color.MAGENTA);// 太陽
		if (i_year_gan == 6) addStars(i_local, 32, "祿", Color.BLACK);
		if (i_year_gan == 7) addStars(i_local, 33, "權", Color.BLACK);
		if (i_year_gan == 0) addStars(i_local, 35, "忌", Color.BLACK);
		
		addStars(--i_local<0? i_local+=12 : i_local, 3, "武曲", Color.MAGENTA);// 武曲
		if (i_year_gan == 5) addStars(i_local, 32, "祿", Color.BLACK);
		if (i_year_gan == 6) addStars(i_local, 33, "權", Color.BLACK);
		if (i_year_gan == 0) addStars(i_local, 34, "科", Color.BLACK);
		if (i_year_gan == 8) addStars(i_local, 35, "忌", Color.BLACK);
		
		addStars(--i_local<0? i_local+=12 : i_local, 4, "天同", Color.MAGENTA);// 天同
		if (i_year_gan == 2) addStars(i_local, 32, "祿", Color.BLACK);
		if (i_year_gan == 3) addStars(i_local, 33, "權", Color.BLACK);
		if (i_year_gan == 6) addStars(i_local, 35, "忌", Color.BLACK);
		
		addStars((i_local-=3)<0? i_local+=12 : i_local, 5, "廉貞", Color.MAGENTA);// 廉貞
		if (i_year_gan == 0) addStars(i_local, 32, "祿", Color.BLACK);
		if (i_year_gan == 2) addStars(i_local, 35, "忌", Color.BLACK);
	}
    
    /**
     * Attaches a 化 marker to whichever cell already holds the target star for the year stem, found
     * with findInUnits. When no cell holds that star, the lookup returns -1 and nothing is added.
     * Unlike addStars, it sets no strength on the marker.
     */
    private void findAndAddStars(int i_y_gan, int star_id, String str_name, int i_color)
	{
		int f_i_index = 0;
		UnitZWStar u_zw = new UnitZWStar();
		u_zw.setTxt_Content(str_name);
		u_zw.setI_Color(i_color);
		u_zw.setId(star_id);
		
		switch(star_id)
		{
		case 32:// 化祿
			switch(i_y_gan)
			{
			case 0:
				// 甲：廉貞
				f_i_index = findInUnits(5);
				break;
			case 1:
				// 乙：天機
				f_i_index = findInUnits(1);
				break;
			case 2:
				// 丙：天同
				f_i_index = findInUnits(4);
				break;
			case 3:
				// 丁：太陰
				f_i_index = findInUnits(7);
				break;
			case 4:
				// 戊：貪狼
				f_i_index = findInUnits(8);
				break;
			case 5:
				// 己：武曲
				f_i_index = findInUnits(3);
				break;
			case 6:
				// 庚：太陽
				f_i_index = findInUnits(2);
				break;
			case 7:
				// 辛：巨門
				f_i_index = findInUnits(9);
				break;
			case 8:
				// 壬：天梁
				f_i_index = findInUnits(11);
				break;
			case 9:
				// 癸：破軍
				f_i_index = findInUnits(13);
				break;
			default:break;
			}
			break;
		case 33:// 化權
			switch(i_y_gan)
			{
			case 0:
				// 甲：破軍
				f_i_index = findInUnits(13);
				break;
			case 1:
				// 乙：天梁
				f_i_index = findInUnits(11);
				break;
			case 2:
				// 丙：天機
				f_i_index = findInUnits(1);
				break;
			case 3:
				// 丁：天同
				f_i_index = findInUnits(4);
				break;
			case 4:
				// 戊：太陰
				f_i_index = findInUnits(7);
				break;
			case 5:
				// 己：貪狼
				f_i_index = findInUnits(8);
				break;
			case 6:
				// 庚：武曲
				f_i_index = findInUnits(3);
				break;
			case 7:
				// 辛：太陽
				f_i_index = findInUnits(2);
				break;
			case 8:
				// 壬：紫微
				f_i_index = findInUnits(0);
				break;
			case 9:
				// 癸：巨門
				f_i_index = findInUnits(9);
				break;
			default:break;
			}
			break;
		case 34:// 化科
			switch(i_y_gan)
			{
			case 0:
				// 甲：武曲
				f_i_index = findInUnits(3);
				break;
			case 1:
				// 乙：紫微
				f_i_index = findInUnits(0);
				break;
			case 2:
				// 丙：文昌
				f_i_index = findInUnits(14);
				break;
			case 3:
				// 丁：天機
				f_i_index = findInUnits(1);
				break;
			case 4:
				// 戊：右弼
				f_i_index = findInUnits(17);
				break;
			case 5:
				// 己：天梁
				f_i_index = findInUnits(11);
				break;
			case 6:
				// 庚：太陰
				f_i_index = findInUnits(7);
				break;
			case 7:
				// 辛：文曲
				f_i_index = findInUnits(15);
				break;
			case 8:
				// 壬：左輔
				f_i_index = findInUnits(16);
				break;
			case 9:
				// 癸：太陰
				f_i_index = findInUnits(7);
				break;
			default:break;
			}
			break;
		case 35:// 化忌
			switch(i_y_gan)
			{
			case 0:
				// 甲：太陽
				f_i_index = findInUnits(2);
				break;
			case 1:
				// 乙：太陰
				f_i_index = findInUnits(7);
				break;
			case 2:
				// 丙：廉貞
				f_i_index = findInUnits(5);
				break;
			case 3:
				// 丁：巨門
				f_i_index = findInUnits(9);
				break;
			case 4:
				// 戊：天機
				f_i_index = findInUnits(1);
				break;
			case 5:
				// 己：文曲
				f_i_index = findInUnits(15);
				break;
			case 6:
				// 庚：天同
				f_i_index = findInUnits(10);
				break;
			case 7:
				// 辛：文昌
				f_i_index = findInUnits(14);
				break;
			case 8:
				// 壬：武曲
				f_i_index = findInUnits(3);
				break;
			case 9:
				// 癸：貪狼
				f_i_index = findInUnits(8);
				break;
			default:break;
			}
			break;
		default:break;
		}
		
		if (f_i_index >=0)
		{
			u_zw.setI_Location(f_i_index);
			zw_units.get(f_i_index).getStars().add(u_zw);
		}
	}
    
    /**
     * Scans cells 子 to 亥, and each cell's stars in insertion order. Returns the first cell holding
     * a star with that id, or -1; null star lists are skipped.
     */
    private int findInUnits(int i_star_id)
    {
    	int i_find_index = -1;
    	for (int i=0; i<zw_units.size(); i++)
    	{
    		ArrayList<UnitZWStar> stars = zw_units.get(i).getStars();
    		if (stars!= null)
    		{
    			for (int j=0; j<stars.size(); j++)
    			{
    				UnitZWStar star = stars.get(j);
    				if (star.getId()== i_star_id)
    				{
    					i_find_index = i;
    					return i_find_index;
    				}
    			}
    		}
    	}
    	
    	return i_find_index;
    }
    
    /**
     * Appends a star record to the cell's list. List order is display order, and drawZWUnit shows
     * only the first five. The index must be within 0..11 or zw_units.get throws.
     */
    private void addStars(int i_index, int star_id, String str_name, int i_color)
	{
		UnitZWStar u_zw = new UnitZWStar();
		u_zw.setTxt_Content(str_name);
		u_zw.setI_Color(i_color);
		u_zw.setI_Location(i_index);
		u_zw.setId(star_id);
		u_zw.setI_star_strong(getStarStrong(i_index,star_id));
		zw_units.get(i_index).getStars().add(u_zw);
	}
    
    /**
     * Returns a strength value from 1 to 7 (one more than its StarStrongStr index), or 0 for none,
     * from a twelve-cell table per star. Star 0 in cell 0 gives 5, drawn as 平. Ids without a
     * table, such as 16 to 19 and the markers 32 to 35, and any index outside 0..11, give 0. The
     * tables are rebuilt on every call.
     */
    private int getStarStrong(int i_index, int star_id)
	{
		int ret_int = 0;
		
		if (i_index<0 || i_index>11) return 0;// 0表示沒有数据可查；
		
		int[] strong_zw = new int[12]; strong_zw [0] = 5; strong_zw [1] = 1; strong_zw [2] = 2; strong_zw [3] = 2; strong_zw [4] = 3; strong_zw [5] = 2; strong_zw [6] = 1; strong_zw [7] = 1; strong_zw [8] = 2; strong_zw [9] = 2; strong_zw [10] = 3; strong_zw [11] = 2;
		int[] strong_tj = new int[12]; strong_tj [0] = 1; strong_tj [1] = 7; strong_tj [2] = 3; strong_tj [3] = 2; strong_tj [4] = 4; strong_tj [5] = 5; strong_tj [6] = 1; strong_tj [7] = 7; strong_tj [8] = 3; strong_tj [9] = 2; strong_tj [10] = 4; strong_tj [11] = 5;
		int[] strong_ty = new int[12]; strong_ty [0] = 7; strong_ty [1] = 6; strong_ty [2] = 2; strong_ty [3] = 1; strong_ty [4] = 2; strong_ty [5] = 2; strong_ty [6] = 2; strong_ty [7] = 3; strong_ty [8] = 3; strong_ty [9] = 5; strong_ty [10] = 6; strong_ty [11] = 7;
		int[] strong_wc = new int[12]; strong_wc [0] = 3; strong_wc [1] = 1; strong_wc [2] = 7; strong_wc [3] = 4; strong_wc [4] = 3; strong_wc [5] = 1; strong_wc [6] = 7; strong_wc [7] = 4; strong_wc [8] = 3; strong_wc [9] = 1; strong_wc [10] = 7; strong_wc [11] = 4;
		int[] strong_wq = new int[12]; strong_wq [0] = 2; strong_wq [1] = 1; strong_wq [2] = 3; strong_wq [3] = 4; strong_wq [4] = 1; strong_wq [5] = 5; strong_wq [6] = 2; strong_wq [7] = 1; strong_wq [8] = 3; strong_wq [9] = 4; strong_wq [10] = 1; strong_wq [11] = 5;
		int[] strong_tt = new int[12]; strong_tt [0] = 2; strong_tt [1] = 6; strong_tt [2] = 4; strong_tt [3] = 5; strong_tt [4] = 5; strong_tt [5] = 1; strong_tt [6] = 7; strong_tt [7] = 6; strong_tt [8] = 2; strong_tt [9] = 5; strong_tt [10] = 5; strong_tt [11] = 1;
		int[] strong_lzh = new int[12]; strong_lzh [0] = 5; strong_lzh [1] = 4; strong_lzh [2] = 1; strong_lzh [3] = 5; strong_lzh [4] = 4; strong_lzh [5] = 7; strong_lzh [6] = 5; strong_lzh [7] = 4; strong_lzh [8] = 1; strong_lzh [9] = 5; strong_lzh [10] = 4; strong_lzh [11] = 7;
		int[] strong_tf = new int[12]; strong_tf [0] = 1; strong_tf [1] = 1; strong_tf [2] = 1; strong_tf [3] = 3; strong_tf [4] = 1; strong_tf [5] = 3; strong_tf [6] = 2; strong_tf [7] = 1; strong_tf [8] = 3; strong_tf [9] = 2; strong_tf [10] = 1; strong_tf [11] = 3;
		int[] strong_tyin = new int[12]; strong_tyin [0] = 1; strong_tyin [1] = 1; strong_tyin [2] = 2; strong_tyin [3] = 7; strong_tyin [4] = 7; strong_tyin [5] = 7; strong_tyin [6] = 6; strong_tyin [7] = 6; strong_tyin [8] = 4; strong_tyin [9] = 2; strong_tyin [10] = 2; strong_tyin [11] = 1;
		int[] strong_tl = new int[12]; strong_tl [0] = 2; strong_tl [1] = 1; strong_tl [2] = 5; strong_tl [3] = 4; strong_tl [4] = 1; strong_tl [5] = 7; strong_tl [6] = 2; strong_tl [7] = 1; strong_tl [8] = 5; strong_tl [9] = 4; strong_tl [10] = 1; strong_tl [11] = 7;
		int[] strong_jm = new int[12]; strong_jm [0] = 2; strong_jm [1] = 6; strong_jm [2] = 1; strong_jm [3] = 1; strong_jm [4] = 7; strong_jm [5] = 2; strong_jm [6] = 2; strong_jm [7] = 6; strong_jm [8] = 1; strong_jm [9] = 1; strong_jm [10] = 7; strong_jm [11] = 2;
		int[] strong_tx = new int[12]; strong_tx [0] = 1; strong_tx [1] = 1; strong_tx [2] = 1; strong_tx [3] = 7; strong_tx [4] = 3; strong_tx [5] = 3; strong_tx [6] = 1; strong_tx [7] = 3; strong_tx [8] = 1; strong_tx [9] = 7; strong_tx [10] = 3; strong_tx [11] = 3;
		int[] strong_tliang = new int[12]; strong_tliang [0] = 1; strong_tliang [1] = 2; strong_tliang [2] = 1; strong_tliang [3] = 1; strong_tliang [4] = 1; strong_tliang [5] = 7; strong_tliang [6] = 1; strong_tliang [7] = 2; strong_tliang [8] = 7; strong_tliang [9] = 3; strong_tliang [10] = 1; strong_tliang [11] = 7;
		int[] strong_qs = new int[12]; strong_qs [0] = 2; strong_qs [1] = 1; strong_qs [2] = 1; strong_qs [3] = 2; strong_qs [4] = 1; strong_qs [5] = 5; strong_qs [6] = 2; strong_qs [7] = 1; strong_qs [8] = 1; strong_qs [9] = 1; strong_qs [10] = 1; strong_qs [11] = 5;
		int[] strong_pj = new int[12]; strong_pj [0] = 1; strong_pj [1] = 2; strong_pj [2] = 3; strong_pj [3] = 7; strong_pj [4] = 2; strong_pj [5] = 5; strong_pj [6] = 1; strong_pj [7] = 2; strong_pj [8] = 3; strong_pj [9] = 7; strong_pj [10] = 2; strong_pj [11] = 5;
		int[] strong_dk = new int[12]; strong_dk [0] = 7; strong_dk [1] = 7; strong_dk [2] = 7; strong_dk [3] = 7; strong_dk [4] = 7; strong_dk [5] = 1; strong_dk [6] = 1; strong_dk [7] = 7; strong_dk [8] = 1; strong_dk [9] = 1; strong_dk [10] = 7; strong_dk [11] = 7;
		int[] strong_hx = new int[12]; strong_hx [0] = 7; strong_hx [1] = 3; strong_hx [2] = 1; strong_hx [3] = 4; strong_hx [4] = 7; strong_hx [5] = 3; strong_hx [6] = 1; strong_hx [7] = 4; strong_hx [8] = 7; strong_hx [9] = 3; strong_hx [10] = 1; strong_hx [11] = 4;
		int[] strong_dj = new int[12]; strong_dj [0] = 1; strong_dj [1] = 7; strong_dj [2] = 7; strong_dj [3] = 7; strong_dj [4] = 1; strong_dj [5] = 0; strong_dj [6] = 1; strong_dj [7] = 7; strong_dj [8] = 7; strong_dj [9] = 7; strong_dj [10] = 1; strong_dj [11] = 5;
		int[] strong_yy = new int[12]; strong_yy [0] = 7; strong_yy [1] = 1; strong_yy [2] = 0; strong_yy [3] = 7; strong_yy [4] = 1; strong_yy [5] = 0; strong_yy [6] = 7; strong_yy [7] = 1; strong_yy [8] = 0; strong_yy [9] = 7; strong_yy [10] = 1; strong_yy [11] = 0;
		int[] strong_tluo = new int[12]; strong_tluo [0] = 0; strong_tluo [1] = 1; strong_tluo [2] = 7; strong_tluo [3] = 0; strong_tluo [4] = 1; strong_tluo [5] = 7; strong_tluo [6] = 0; strong_tluo [7] = 1; strong_tluo [8] = 7; strong_tluo [9] = 0; strong_tluo [10] = 1; strong_tluo [11] = 7;
		int[] strong_lc = new int[12]; strong_lc [0] = 1; strong_lc [1] = 0; strong_lc [2] = 1; strong_lc [3] = 1; strong_lc [4] = 0; strong_lc [5] = 1; strong_lc [6] = 1; strong_lc [7] = 0; strong_lc [8] = 1; strong_lc [9] = 1; strong_lc [10] = 0; strong_lc [11] = 1;
		int[] strong_wqu = new int[12]; strong_wqu [0] = 3; strong_wqu [1] = 1; strong_wqu [2] = 5; strong_wqu [3] = 2; strong_wqu [4] = 3; strong_wqu [5] = 1; strong_wqu [6] = 7; strong_wqu [7] = 2; strong_wqu [8] = 3; strong_wqu [9] = 1; strong_wqu [10] = 7; strong_wqu [11] = 2;
		int[] strong_lx = new int[12]; strong_lx [0] = 7; strong_lx [1] = 3; strong_lx [2] = 1; strong_lx [3] = 4; strong_lx [4] = 7; strong_lx [5] = 3; strong_lx [6] = 1; strong_lx [7] = 4; strong_lx [8] = 7; strong_lx [9] = 3; strong_lx [10] = 1; strong_lx [11] = 4;
		int[] strong_tyao = new int[12]; strong_tyao [0] = 5; strong_tyao [1] = 7; strong_tyao [2] = 5; strong_tyao [3] = 1; strong_tyao [4] = 5; strong_tyao [5] = 5; strong_tyao [6] = 5; strong_tyao [7] = 5; strong_tyao [8] = 0; strong_tyao [9] = 5; strong_tyao [10] = 0; strong_tyao [11] = 1; 
		int[] strong_txin = new int[12]; strong_txin [0] = 5; strong_txin [1] = 7; strong_txin [2] = 1; strong_txin [3] = 1; strong_txin [4] = 5; strong_txin [5] = 5; strong_txin [6] = 5; strong_txin [7] = 5; strong_txin [8] = 0; strong_txin [9] = 5; strong_txin [10] = 0; strong_txin [11] = 5; 
		int[] strong_tm = new int[12]; strong_tm [0] = 0; strong_tm [1] = 0; strong_tm [2] = 1; strong_tm [3] = 0; strong_tm [4] = 0; strong_tm [5] = 5; strong_tm [6] = 0; strong_tm [7] = 0; strong_tm [8] = 1; strong_tm [9] = 0; strong_tm [10] = 0; strong_tm [11] = 5; 
		int[] strong_hl = new int[12]; strong_hl [0] = 0; strong_hl [1] = 1; strong_hl [2] = 1; strong_hl [3] = 1; strong_hl [4] = 1; strong_hl [5] = 0; strong_hl [6] = 0; strong_hl [7] = 0; strong_hl [8] = 0; strong_hl [9] = 0; strong_hl [10] = 1; strong_hl [11] = 1; 
		int[] strong_txi = new int[12]; strong_txi [0] = 0; strong_txi [1] = 1; strong_txi [2] = 1; strong_txi [3] = 1; strong_txi [4] = 1; strong_txi [5] = 0; strong_txi [6] = 0; strong_txi [7] = 0; strong_txi [8] = 0; strong_txi [9] = 0; strong_txi [10] = 1; strong_txi [11] = 1; 
		
		switch (star_id)
		{
		case 0:
			ret_int = strong_zw[i_index];
			break;
		case 1:		ret_int = strong_tj[i_index];
			break;
		case 2:		ret_int = strong_ty[i_index];
			break;
		case 3:		ret_int = strong_wq[i_index];
			break;
		case 4:		ret_int = strong_tt[i_index];
			break;
		case 5:		ret_int = strong_lzh[i_index];
			break;
		case 6:		ret_int = strong_tf[i_index];
			break;
		case 7:		ret_int = strong_tyin[i_index];
			break;
		case 8:		ret_int = strong_tl[i_index];
			break;
		case 9:		ret_int = strong_jm[i_index];
			break;
		case 10:	ret_int = strong_tx[i_index];
			break;
		case 11:	ret_int = strong_tliang[i_index];
			break;
		case 12:	ret_int = strong_qs[i_index];
			break;
		case 13:	ret_int = strong_pj[i_index];
			break;
		case 14:	ret_int = strong_wc[i_index];
			break;
		case 15:	ret_int = strong_wqu[i_index];
			break;
		case 20:	ret_int = strong_lc[i_index];
			break;
		case 21:	ret_int = strong_yy[i_index];
			break;
		case 22:	ret_int = strong_tluo[i_index];
			break;
		case 23:	ret_int = strong_dj[i_index];
			break;
		case 24:	ret_int = strong_dk[i_index];
			break;
		case 25:	ret_int = strong_hx[i_index];
			break;
		case 26:	ret_int = strong_lx[i_index];
			break;
		case 27:	ret_int = strong_tyao[i_index];
			break;
		case 28:	ret_int = strong_txin[i_index];
			break;
		case 29:	ret_int = strong_tm[i_index];
			break;
		case 30:	ret_int = strong_hl[i_index];
			break;
		case 31:	ret_int = strong_txi[i_index];
			break;
		}
		
		return ret_int;
	}
    
    /**
     * Derives the five-element bureau from the 命宮 stem and branch: stem / 2 plus (branch / 2) mod
     * 3, taken mod 5, indexes wx_jus and wx_jus_desc. Stem 2 with branch 4 gives 1 + 2 = 3, that
     * is 土五局 and bureau 5; stem 0 with branch 0 gives 金四局. Both the index and the number are
     * stored, for drawing and for later steps.
     */
    private void calcWxJu()
    {
    	int i_ming_gan = outparmCalcZiWei.getMing_gan_index();
    	int i_ming_zhi = outparmCalcZiWei.getMing_zhi_index();
    	
    	int i_wx_index_start = i_ming_gan / 2;
    	int i_wx_index_add = i_ming_zhi / 2;
    	i_wx_index_add = i_wx_index_add % 3;
    	int i_wx_index = i_wx_index_start + i_wx_index_add;
    	
    	i_wx_index = i_wx_index % 5;
    	
    	outparmCalcZiWei.setWx_ju_index(i_wx_index);// 五行局索引
    	outparmCalcZiWei.setWx_ju(wx_jus[i_wx_index]);
    }
    
    /**
     * Names cells forward from the 命宮 branch: cell i gets GongName[(i - ming) mod 12]. With the 命宮
     * at 2 (寅), 卯 becomes 父母 and 丑 becomes 兄弟. The 命宮 index must be within 0..11.
     */
    private void fillGongMing(ArrayList<UnitZWInfo> zw_units)
	{
		int i_ming_index = outparmCalcZiWei.getMing_zhi_index();
		Log.d("CALC_ZIWEI", "[fillGongMing] i_ming_index:"+i_ming_index);
		
		for (int i=0; i<zw_units.size(); i++)
		{
			UnitZWInfo unit_zw = zw_units.get(i);
			if (i >= i_ming_index)
			{
				unit_zw.setGong_name(GongName[i - i_ming_index]);
			}
			else
			{
				unit_zw.setGong_name(GongName[i - i_ming_index + 12]);
			}
		}
	}
    
    /**
     * Gives each cell its stem from tiger5Mapping by the year stem. 子 and 丑 read columns 0 and 1,
     * which hold the same values as columns 10 and 11, so year stem 0 gives 寅 丙 and 子 丙. It also
     * stores the stems of the 命宮 and 身宮 cells and the 身主 in the output object, which calcWxJu and
     * drawMingShen read.
     */
    private void fillGanName(ArrayList<UnitZWInfo> zw_units)
	{
		int i_year_gan = outparmCalcZiWei.getYear_gan();
		
		for (int i=0; i<zw_units.size(); i++)
		{
			UnitZWInfo unit_zw = zw_units.get(i);
			int i_gan_name_index = 0;
			
			if (i>=2)
			{
				i_gan_name_index = tiger5Mapping[i_year_gan%5][i-2];
			}
			else
			{
				i_gan_name_index = tiger5Mapping[i_year_gan%5][i];
			}
			
			unit_zw.setGan_name(GanName[i_gan_name_index]);
			if (i == outparmCalcZiWei.getMing_zhi_index()) outparmCalcZiWei.setMing_gan_index(i_gan_name_index);// 命宮赋值(干)
			if (i == outparmCalcZiWei.getShen_zhi_index()) outparmCalcZiWei.setShen_gan_index(i_gan_name_index);// 身宮赋值(干)
		}
		
		int i_year_zhi = outparmCalcZiWei.getYear_zhi();
		String shen_zhu = UtilCalcZiWei.getShenZhu(i_year_zhi);
		outparmCalcZiWei.setShen_zhu(shen_zhu);// 身主赋值；
	}
    
    /**
     * Full-chart mode: rebuilds all cell data, then draws the ring, the centre pillars and the 命/身
     * block, and optionally the 命宮 lines. The rebuild must come first, because every later step
     * reads zw_units and the values written back into the output object.
     */
    private void drawZiWeiPan(Canvas canvas)
	{
    	Log.d("CALC_ZIWEI", "[drawZiWeiPan] draw ziwei pan ...");
    	
    	// 创建各个宮相關信息
    	createZWUnits();	
    	
    	draw12Gong(canvas);
    	
    	drawInitCenter(canvas);
    	
    	// The lines read cells just rebuilt; the size check skips them for an empty list.
    	if (isShow3f4zLines && zw_units!=null && zw_units.size()>0)
    	{
    		draw3F4ZLines(canvas, zw_units);
    	}
	}
    
    /**
     * Single-palace mode draws the ring from the existing zw_units without rebuilding it, then
     * puts the selected palace's detail in the centre block.
     */
    private void drawZiWeiPan4One(Canvas canvas)
	{
    	Log.d("CALC_ZIWEI", "[drawZiWeiPan4One] draw center ziwei pan ...");
    	
    	draw12Gong(canvas);
    	
    	drawCenterOne(canvas);
	}
    
    /**
     * Draws one palace in detail in a block two units wide whose top-left is (start_x, start_y).
     * It shows a shaded header with the palace name (red for 命宮), the stem and branch meeting at
     * three quarters of the width, and all stars four per row. Below come 長生 and 博士, then 大限 and
     * the 小限 ages in smaller text. A negative index returns without drawing.
     */
    private void drawOneGong(Canvas canvas, int i_gong, int start_x, int start_y)
	{
    	Log.d("CALC_ZIWEI", "[drawOneGong] draw one detail gong in pan ...");
    	
    	if (i_gong < 0) return;
    	
    	UnitZWInfo unit_zw_info = zw_units.get(i_gong);
    	if (unit_zw_info == null) return;
    	
    	Paint mRectPaint_gong_light = new Paint();
    	mRectPaint_gong_light.setAntiAlias(true);
    	mRectPaint_gong_light.setFlags(Paint.ANTI_ALIAS_FLAG);
    	mRectPaint_gong_light.setStyle(Style.STROKE);
    	mRectPaint_gong_light.setStrokeWidth(1f);
    	mRectPaint_gong_light.setColor(Color.LTGRAY);
    	
    	Paint mRectFPaint = new Paint();
    	mRectFPaint.setAntiAlias(true);
    	mRectFPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
    	mRectFPaint.setStyle(Style.FILL);
    	mRectFPaint.setColor(Color.LTGRAY);
    	
    	// 生成栅格；
		int i_width = (this_canvas_width - 10) /4;
		int i_start_x = start_x;
		int i_start_y = start_y;
		
		// 横：
		canvas.drawLine(i_start_x, i_start_y + i_width/4, i_start_x + i_width*2, i_start_y + i_width/4, mRectPaint_gong_light);
		canvas.drawLine(i_start_x, i_start_y + i_width/2, i_start_x + i_width*2, i_start_y + i_width/2, mRectPaint_gong_light);
		canvas.drawLine(i_start_x, i_start_y + i_width/4*3, i_start_x + i_width*2, i_start_y + i_width/4*3, mRectPaint_gong_light);
		canvas.drawLine(i_start_x, i_start_y + i_width, i_start_x + i_width*2, i_start_y + i_width, mRectPaint_gong_light);
		
		canvas.drawLine(i_start_x, i_start_y + i_width/4*5, i_start_x + i_width*2, i_start_y + i_width/4*5, mRectPaint_gong_light);
		canvas.drawLine(i_start_x, i_start_y + i_width/4*6, i_start_x + i_width*2, i_start_y + i_width/4*6, mRectPaint_gong_light);
		canvas.drawLine(i_start_x, i_start_y + i_width/4*7, i_start_x + i_width*2, i_start_y + i_width/4*7, mRectPaint_gong_light);
			
		// 实现 背景填充
		RectF rectf_bk_1 = new RectF(i_start_x + 1, i_start_y + 1, i_start_x + i_width*2 - 1, i_start_y + i_width/4 - 1);
		canvas.drawRect(rectf_bk_1, mRectFPaint);
		
		// 竖：
		canvas.drawLine(i_start_x + i_width/2, i_start_y, i_start_x + i_width/2, i_start_y + i_width, mRectPaint_gong_light);
		canvas.drawLine(i_start_x + i_width, i_start_y, i_start_x + i_width, i_start_y + i_width/4*5, mRectPaint_gong_light);
		canvas.drawLine(i_start_x + i_width/2*3, i_start_y, i_start_x + i_width/2*3, i_start_y + i_width, mRectPaint_gong_light);
		
		int i_ming_fz = i_width/5;
		Paint mTxtPaint_star_name = new Paint();
		mTxtPaint_star_name.setAntiAlias(true);
		mTxtPaint_star_name.setFlags(Paint.ANTI_ALIAS_FLAG);
		mTxtPaint_star_name.setTextSize(i_ming_fz);
		mTxtPaint_star_name.setTextAlign(Paint.Align.CENTER);
		
		if (unit_zw_info.getGong_name().equalsIgnoreCase(GongName[0]))
		{
			mTxtPaint_star_name.setColor(Color.RED);
		}
		else
		{
			mTxtPaint_star_name.setColor(Color.BLACK);
		}
		canvas.drawText(unit_zw_info.getGong_name(), i_start_x + i_width/2,  i_start_y + i_ming_fz, mTxtPaint_star_name);
		
		// 天干部分
		mTxtPaint_star_name.setColor(getColor4Txt(unit_zw_info.getGan_name()));
		mTxtPaint_star_name.setTextAlign(Paint.Align.RIGHT);
		canvas.drawText(unit_zw_info.getGan_name(), i_start_x + i_width/2*3,  i_start_y + i_ming_fz, mTxtPaint_star_name);
		
		// 地支部分
		mTxtPaint_star_name.setColor(getColor4Txt(unit_zw_info.getUnit_name()));
		mTxtPaint_star_name.setTextAlign(Paint.Align.LEFT);
		canvas.drawText(unit_zw_info.getUnit_name(), i_start_x + i_width/2*3,  i_start_y + i_ming_fz, mTxtPaint_star_name);
		mTxtPaint_star_name.setTextAlign(Paint.Align.CENTER);
		
		// 星曜
		for (int i=0; i<unit_zw_info.getStars().size(); i++)
		{
			// Stars flow four per row, each column half a unit wide; the fifth star starts the
			// second row at x + w/4.
			int y_i = i / 4;
			int x_i = i % 4;
			
			UnitZWStar star = unit_zw_info.getStars().get(i);
			mTxtPaint_star_name.setColor(star.getI_Color());
			canvas.drawText(star.getTxt_Content(), i_start_x + i_width/4 + i_width/2*x_i,  i_start_y + i_ming_fz + i_width/4 + i_width/4*y_i, mTxtPaint_star_name);
		}
		
		// 長生12神
		mTxtPaint_star_name.setColor(Color.BLACK);
		canvas.drawText(unit_zw_info.getChang_sheng(), i_start_x + i_width/2,  i_start_y + i_ming_fz + i_width, mTxtPaint_star_name);
		
		// 博士12神
		canvas.drawText(unit_zw_info.getBo_shi(), i_start_x + i_width/2*3, i_start_y + i_ming_fz + i_width, mTxtPaint_star_name);
		
		// 大限
		mTxtPaint_star_name.setColor(Color.BLACK);
		canvas.drawText(unit_zw_info.getDx(), i_start_x + i_width/2, i_start_y + i_ming_fz + i_width/4*5, mTxtPaint_star_name);
		
		// 小限
		int i_xx_fz = i_width/6;
		Paint mTxtPaint_xx = new Paint();
		mTxtPaint_xx.setAntiAlias(true);
		mTxtPaint_xx.setFlags(Paint.ANTI_ALIAS_FLAG);
		mTxtPaint_xx.setTextSize(i_xx_fz);
		mTxtPaint_xx.setTextAlign(Paint.Align.CENTER);
		mTxtPaint_xx.setColor(Color.BLACK);
		
		StringBuffer str_xx_buf = new StringBuffer();
		if (unit_zw_info.getXx() != null)
		{
			ArrayList<String> xXs = unit_zw_info.getXx();
			for (int i=0; i<xXs.size(); i++)
			{
				// Caps the line at eleven ages; calcDXX produces at most nine, so every age shows.
				if (i > 10) break;// 最多11個；
				
				str_xx_buf.append(xXs.get(i));
				str_xx_buf.append(" ");
			}
		}
		canvas.drawText(str_xx_buf.toString(), i_start_x + i_width, i_start_y + i_ming_fz + i_width/4*6, mTxtPaint_xx);
		
	}
    
    /**
     * The centre block starts one unit plus the 5-pixel margin from the top-left, so the detail
     * covers the middle 2×2 area of the grid.
     */
    private void drawCenterOne(Canvas canvas)
	{
    	Log.d("CALC_ZIWEI", "[drawCenterOne] draw gong in center pan ...");
    	
    	int i_width = (this_canvas_width - 10) /4;
		int i_start_x = i_width + 5;
		int i_start_y = i_width + 5;
    	
		drawOneGong(canvas, selected_gong_index, i_start_x, i_start_y);
	}
    
    /**
     * Returns the x (type 1) or y (type 2) of the point on a ring cell that faces the centre. That
     * is the inner edge midpoint for side cells and the inner corner for the four corner cells. 寅
     * (index 2) gives its top-right corner, and 子 gives the middle of its top edge. Any other type
     * or index gives 0.
     */
    private int getXorY(int i_index, UnitZWInfo tmp_zwInfo, int i_getType)
    {
    	int i_ret = 0;
    	int i_unit_w = (this_canvas_width - 10) /4;
    	switch(i_index)
    	{
    	case 0:	
    	case 1:
    		if (i_getType == 1) i_ret = tmp_zwInfo.getI_start_x() + i_unit_w/2;
    		if (i_getType == 2) i_ret = tmp_zwInfo.getI_start_y();
    		break;
    	case 2:	
    		if (i_getType == 1) i_ret = tmp_zwInfo.getI_start_x() + i_unit_w;
    		if (i_getType == 2) i_ret = tmp_zwInfo.getI_start_y();
    		break;
    	case 3:	
    	case 4:	
    		if (i_getType == 1) i_ret = tmp_zwInfo.getI_start_x() + i_unit_w;
    		if (i_getType == 2) i_ret = tmp_zwInfo.getI_start_y() + i_unit_w/2;
    		break;
    	case 5:	
    		if (i_getType == 1) i_ret = tmp_zwInfo.getI_start_x() + i_unit_w;
    		if (i_getType == 2) i_ret = tmp_zwInfo.getI_start_y() + i_unit_w;
    		break;
    	case 6:	
    	case 7:	
    		if (i_getType == 1) i_ret = tmp_zwInfo.getI_start_x() + i_unit_w/2;
    		if (i_getType == 2) i_ret = tmp_zwInfo.getI_start_y() + i_unit_w;
    		break;
    	case 8:	
    		if (i_getType == 1) i_ret = tmp_zwInfo.getI_start_x();
    		if (i_getType == 2) i_ret = tmp_zwInfo.getI_start_y() + i_unit_w;
    		break;
    	case 9:	
    	case 10:	
    		if (i_getType == 1) i_ret = tmp_zwInfo.getI_start_x();
    		if (i_getType == 2) i_ret = tmp_zwInfo.getI_start_y() + i_unit_w/2;
    		break;
    	case 11:
    		if (i_getType == 1) i_ret = tmp_zwInfo.getI_start_x();
    		if (i_getType == 2) i_ret = tmp_zwInfo.getI_start_y();
    		break;
    	default:break;
    	}
    	return i_ret;
    }
    
    /**
     * Draws red lines from the 命宮 to the opposite cell six on, and a triangle joining it with the
     * cells four and eight on. Each line ends at the centre-facing point that getXorY returns.
     */
    private void draw3F4ZLines(Canvas canvas, ArrayList<UnitZWInfo> zw_units)
	{
		Paint mLinePaint = new Paint();
		mLinePaint.setAntiAlias(true);
		mLinePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		mLinePaint.setStyle(Style.STROKE);
		mLinePaint.setStrokeWidth(2f);
		mLinePaint.setColor(Color.RED);
		
		// 1) 命宮（和對宮用紅線）；
		int i_ming_index = outparmCalcZiWei.getMing_zhi_index();
		UnitZWInfo zwInfo = zw_units.get(i_ming_index);
		int p_x_ming = getXorY(i_ming_index, zwInfo, 1);
		int p_y_ming = getXorY(i_ming_index, zwInfo, 2);
		
		int i_ming_opt_index = i_ming_index + 6;
		if (i_ming_opt_index >= 12) i_ming_opt_index -= 12;
		UnitZWInfo opt_zwInfo = zw_units.get(i_ming_opt_index);
		int p_x_ming_opt = getXorY(i_ming_opt_index, opt_zwInfo, 1);
		int p_y_ming_opt = getXorY(i_ming_opt_index, opt_zwInfo, 2);
		
		canvas.drawLine(p_x_ming, p_y_ming, p_x_ming_opt, p_y_ming_opt, mLinePaint);
		
		int i_ming_he1_index = i_ming_index + 4;
		if (i_ming_he1_index >= 12) i_ming_he1_index -= 12;
		UnitZWInfo he1_zwInfo = zw_units.get(i_ming_he1_index);
		
		int i_ming_he2_index = i_ming_index + 8;
		if (i_ming_he2_index >= 12) i_ming_he2_index -= 12;
		UnitZWInfo he2_zwInfo = zw_units.get(i_ming_he2_index);
		
		int p_x_ming_he1 = getXorY(i_ming_he1_index, he1_zwInfo, 1);
		int p_y_ming_he1 = getXorY(i_ming_he1_index, he1_zwInfo, 2);
		
		int p_x_ming_he2 = getXorY(i_ming_he2_index, he2_zwInfo, 1);
		int p_y_ming_he2 = getXorY(i_ming_he2_index, he2_zwInfo, 2);
		
		canvas.drawLine(p_x_ming, p_y_ming, p_x_ming_he1, p_y_ming_he1, mLinePaint);
		canvas.drawLine(p_x_ming, p_y_ming, p_x_ming_he2, p_y_ming_he2, mLinePaint);
		canvas.drawLine(p_x_ming_he1, p_y_ming_he1, p_x_ming_he2, p_y_ming_he2, mLinePaint);
	}
    
    /**
     * Four-palace mode splits the view into 2×2 quadrants of side (width - 10) / 2 and draws a
     * palace detail in each. Top-left is four cells back, top-right the selection, bottom-left the
     * opposite cell, and bottom-right four cells on. Selecting 2 (寅) shows 戌, 寅, 申 and 午. It
     * reuses zw_units from the last full-chart draw.
     */
    private void drawZiWeiPan3N4(Canvas canvas)
	{
    	Log.d("CALC_ZIWEI", "[drawZiWeiPan3N4] draw 3N4 ziwei pan ...");
    	
    	int i_width = (this_canvas_width - 10) /2;
		
		int i_gong = selected_gong_index;
		
		Paint mRectPaint_kw_light = new Paint();
		mRectPaint_kw_light.setAntiAlias(true);
		mRectPaint_kw_light.setFlags(Paint.ANTI_ALIAS_FLAG);
		mRectPaint_kw_light.setStyle(Style.STROKE);
		mRectPaint_kw_light.setStrokeWidth(1f);
		mRectPaint_kw_light.setColor(Color.DKGRAY);
		
		for (int i=0; i<4; i++)
		{
			int i_start_x2 = (i%2)*i_width + 5;
			int i_start_y2 = (i/2)*i_width + 5;
			
			Rect r_unit = new Rect(i_start_x2, i_start_y2, i_start_x2 + i_width, i_start_y2 + i_width);
			canvas.drawRect(r_unit, mRectPaint_kw_light);
			
			if (i == 0) 
			{
				i_gong = selected_gong_index - 4;
				if (i_gong < 0) i_gong += 12;
			}
			if (i == 1) 
			{
				i_gong = selected_gong_index;
			}
			if (i == 2) 
			{
				i_gong = selected_gong_index - 6;
				if (i_gong < 0) i_gong += 12;
			}
			if (i == 3) 
			{
				i_gong = selected_gong_index + 4;
				if (i_gong >= 12) i_gong -= 12;
			}
			
			drawOneGong(canvas, i_gong, i_start_x2, i_start_y2);
		}

	}
    
    /**
     * Fills the centre block: pillars in the upper half, 命/身 and bureau in the lower half.
     */
    private void drawInitCenter(Canvas canvas)
	{
    	draw4Zhu(canvas);
    	drawMingShen(canvas);
	}
    
    private void draw12Gong(Canvas canvas)
    {
    	for (int i=0; i<zw_units.size(); i++)
    	{
    		drawZWUnit(canvas, zw_units.get(i));
    	}
    }
    
    /**
     * Draws the four pillars in the upper half of the centre block. There is a shaded title strip
     * one fifth of a unit high and four half-unit columns, with each pillar's stem and branch
     * coloured by getColor4Txt. Integer division makes a 100-pixel unit give size 32 for
     * characters and 16 for titles. It reads outParm8Words, which must be set.
     */
    private void draw4Zhu(Canvas canvas)
    {
    	Paint mRectPaint_4zhu_light = new Paint();
    	mRectPaint_4zhu_light.setAntiAlias(true);
    	mRectPaint_4zhu_light.setFlags(Paint.ANTI_ALIAS_FLAG);
    	mRectPaint_4zhu_light.setStyle(Style.STROKE);
    	mRectPaint_4zhu_light.setStrokeWidth(1f);
    	mRectPaint_4zhu_light.setColor(Color.LTGRAY);
    	
    	Paint mRectFPaint = new Paint();
    	mRectFPaint.setAntiAlias(true);
    	mRectFPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
    	mRectFPaint.setStyle(Style.FILL);
    	mRectFPaint.setColor(Color.LTGRAY);
    	
    	// 生成栅格；
		int i_width = (this_canvas_width - 10) /4;
		int i_start_x = i_width + 5;
		int i_start_y = i_width + 5;
		
		// 横：
		canvas.drawLine(i_start_x, i_start_y + i_width/5, i_start_x + i_width*2, i_start_y + i_width/5, mRectPaint_4zhu_light);
		canvas.drawLine(i_start_x, i_start_y + i_width, i_start_x + i_width*2, i_start_y + i_width, mRectPaint_4zhu_light);
		
		// 实现 背景填充
		RectF rectf_bk = new RectF(i_start_x + 1, i_start_y + 1, i_start_x + i_width*2 - 1, i_start_y + i_width/5 - 1);
		canvas.drawRect(rectf_bk, mRectFPaint);
		
		// 竖：
		canvas.drawLine(i_start_x + i_width/2, i_start_y, i_start_x + i_width/2, i_start_y + i_width, mRectPaint_4zhu_light);
		canvas.drawLine(i_start_x + i_width, i_start_y, i_start_x + i_width, i_start_y + i_width, mRectPaint_4zhu_light);
		canvas.drawLine(i_start_x + i_width/2*3, i_start_y, i_start_x + i_width/2*3, i_start_y + i_width, mRectPaint_4zhu_light);
		
		int i_zhu_fz = i_width/25*8;
		int i_zhu_title = i_width /25*4;
		
		Paint mTxtPaint_zhu_name = new Paint();
		mTxtPaint_zhu_name.setAntiAlias(true);
		mTxtPaint_zhu_name.setTextSize(i_zhu_fz);
		mTxtPaint_zhu_name.setTextAlign(Paint.Align.CENTER);
		
		Paint mTxtPaint_zhu_title = new Paint();
		mTxtPaint_zhu_title.setAntiAlias(true);
		mTxtPaint_zhu_title.setTextSize(i_zhu_title);
		mTxtPaint_zhu_title.setTextAlign(Paint.Align.CENTER);
		
		// Year to hour runs left to right here and right to left in the else branch; only the x
		// offsets w/4, 3w/4, 5w/4 and 7w/4 swap.
		if (isLeft2Right)
		{// 从左到右：
			mTxtPaint_zhu_title.setColor(Color.BLACK);
			canvas.drawText(ZhuName[0], i_start_x + i_width/4, i_start_y + i_zhu_title, mTxtPaint_zhu_title);
			
			mTxtPaint_zhu_name.setColor(getColor4Txt(outParm8Words.getYearColUp()));
			canvas.drawText(outParm8Words.getYearColUp(), i_start_x + i_width/4, i_start_y + i_width/5 + i_zhu_fz, mTxtPaint_zhu_name);
			
			mTxtPaint_zhu_name.setColor(getColor4Txt(outParm8Words.getYearColDown()));
			canvas.drawText(outParm8Words.getYearColDown(), i_start_x + i_width/4, i_start_y + i_width/5*3 + i_zhu_fz, mTxtPaint_zhu_name);
			
			mTxtPaint_zhu_title.setColor(Color.BLACK);
			canvas.drawText(ZhuName[1], i_start_x + i_width/4*3, i_start_y + i_zhu_title, mTxtPaint_zhu_title);
			
			mTxtPaint_zhu_name.setColor(getColor4Txt(outParm8Words.getMonthColUp()));
			canvas.drawText(outParm8Words.getMonthColUp(), i_start_x + i_width/4*3, i_start_y + i_width/5 + i_zhu_fz, mTxtPaint_zhu_name);
			
			mTxtPaint_zhu_name.setColor(getColor4Txt(outParm8Words.getMonthColDown()));
			canvas.drawText(outParm8Words.getMonthColDown(), i_start_x + i_width/4*3, i_start_y + i_width/5*3 + i_zhu_fz, mTxtPaint_zhu_name);
			
			mTxtPaint_zhu_title.setColor(Color.BLACK);
			canvas.drawText(ZhuName[2], i_start_x + i_width/4*5, i_start_y + i_zhu_title, mTxtPaint_zhu_title);
			
			mTxtPaint_zhu_name.setColor(getColor4Txt(outParm8Words.getDayColUp()));
			canvas.drawText(outParm8Words.getDayColUp(), i_start_x + i_width/4*5, i_start_y + i_width/5 + i_zhu_fz, mTxtPaint_zhu_name);
			
			mTxtPaint_zhu_name.setColor(getColor4Txt(outParm8Words.getDayColDown()));
			canvas.drawText(outParm8Words.getDayColDown(), i_start_x + i_width/4*5, i_start_y + i_width/5*3 + i_zhu_fz, mTxtPaint_zhu_name);
			
			mTxtPaint_zhu_title.setColor(Color.BLACK);
			canvas.drawText(ZhuName[3], i_start_x + i_width/4*7, i_start_y + i_zhu_title, mTxtPaint_zhu_title);
			
			mTxtPaint_zhu_name.setColor(getColor4Txt(outParm8Words.getHourColUp()));
			canvas.drawText(outParm8Words.getHourColUp(), i_start_x + i_width/4*7, i_start_y + i_width/5 + i_zhu_fz, mTxtPaint_zhu_name);
			
			mTxtPaint_zhu_name.setColor(getColor4Txt(outParm8Words.getHourColDown()));
			canvas.drawText(outParm8Words.getHourColDown(), i_start_x + i_width/4*7, i_start_y + i_width/5*3 + i_zhu_fz, mTxtPaint_zhu_name);
		}
		else
		{// 从右到左：
			mTxtPaint_zhu_title.setColor(Color.BLACK);
			canvas.drawText(ZhuName[0], i_start_x + i_width/4*7, i_start_y + i_zhu_title, mTxtPaint_zhu_title);
			
			mTxtPaint_zhu_name.setColor(getColor4Txt(outParm8Words.getYearColUp()));
			canvas.drawText(outParm8Words.getYearColUp(), i_start_x + i_width/4*7, i_start_y + i_width/5 + i_zhu_fz, mTxtPaint_zhu_name);
			
			mTxtPaint_zhu_name.setColor(getColor4Txt(outParm8Words.getYearColDown()));
			canvas.drawText(outParm8Words.getYearColDown(), i_start_x + i_width/4*7, i_start_y + i_width/5*3 + i_zhu_fz, mTxtPaint_zhu_name);
			
			mTxtPaint_zhu_title.setColor(Color.BLACK);
			canvas.drawText(ZhuName[1], i_start_x + i_width/4*5, i_start_y + i_zhu_title, mTxtPaint_zhu_title);
			
			mTxtPaint_zhu_name.setColor(getColor4Txt(outParm8Words.getMonthColUp()));
			canvas.drawText(outParm8Words.getMonthColUp(), i_start_x + i_width/4*5, i_start_y + i_width/5 + i_zhu_fz, mTxtPaint_zhu_name);
			
			mTxtPaint_zhu_name.setColor(getColor4Txt(outParm8Words.getMonthColDown()));
			canvas.drawText(outParm8Words.getMonthColDown(), i_start_x + i_width/4*5, i_start_y + i_width/5*3 + i_zhu_fz, mTxtPaint_zhu_name);
			
			mTxtPaint_zhu_title.setColor(Color.BLACK);
			canvas.drawText(ZhuName[2], i_start_x + i_width/4*3, i_start_y + i_zhu_title, mTxtPaint_zhu_title);
			
			mTxtPaint_zhu_name.setColor(getColor4Txt(outParm8Words.getDayColUp()));
			canvas.drawText(outParm8Words.getDayColUp(), i_start_x + i_width/4*3, i_start_y + i_width/5 + i_zhu_fz, mTxtPaint_zhu_name);
			
			mTxtPaint_zhu_name.setColor(getColor4Txt(outParm8Words.getDayColDown()));
			canvas.drawText(outParm8Words.getDayColDown(), i_start_x + i_width/4*3, i_start_y + i_width/5*3 + i_zhu_fz, mTxtPaint_zhu_name);
			
			mTxtPaint_zhu_title.setColor(Color.BLACK);
			canvas.drawText(ZhuName[3], i_start_x + i_width/4, i_start_y + i_zhu_title, mTxtPaint_zhu_title);
			
			mTxtPaint_zhu_name.setColor(getColor4Txt(outParm8Words.getHourColUp()));
			canvas.drawText(outParm8Words.getHourColUp(), i_start_x + i_width/4, i_start_y + i_width/5 + i_zhu_fz, mTxtPaint_zhu_name);
			
			mTxtPaint_zhu_name.setColor(getColor4Txt(outParm8Words.getHourColDown()));
			canvas.drawText(outParm8Words.getHourColDown(), i_start_x + i_width/4, i_start_y + i_width/5*3 + i_zhu_fz, mTxtPaint_zhu_name);
		}
    }
    
    /**
     * Draws the lower half of the centre block, whose top is two units plus the margin. It holds
     * the 命宮 row, the 身宮 row, and the bureau name in the left half, coloured by getColor5Index.
     * The stem indexes come from fillGanName, so this must follow a rebuild.
     */
    private void drawMingShen(Canvas canvas)
    {
    	Paint mRectPaint_ming_light = new Paint();
    	mRectPaint_ming_light.setAntiAlias(true);
    	mRectPaint_ming_light.setFlags(Paint.ANTI_ALIAS_FLAG);
    	mRectPaint_ming_light.setStyle(Style.STROKE);
    	mRectPaint_ming_light.setStrokeWidth(1f);
    	mRectPaint_ming_light.setColor(Color.LTGRAY);
    	
    	Paint mRectFPaint = new Paint();
    	mRectFPaint.setAntiAlias(true);
    	mRectFPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
    	mRectFPaint.setStyle(Style.FILL);
    	mRectFPaint.setColor(Color.LTGRAY);
    	
    	// 生成栅格；
		int i_width = (this_canvas_width - 10) /4;
		int i_start_x = i_width + 5;
		int i_start_y = i_width*2 + 5;
		
		// 横：
		canvas.drawLine(i_start_x, i_start_y + i_width/4, i_start_x + i_width*2, i_start_y + i_width/4, mRectPaint_ming_light);
		canvas.drawLine(i_start_x, i_start_y + i_width/2, i_start_x + i_width*2, i_start_y + i_width/2, mRectPaint_ming_light);
		canvas.drawLine(i_start_x, i_start_y + i_width/4*3, i_start_x + i_width*2, i_start_y + i_width/4*3, mRectPaint_ming_light);
		
		// 实现 背景填充
		RectF rectf_bk_1 = new RectF(i_start_x + 1, i_start_y + 1, i_start_x + i_width*2 - 1, i_start_y + i_width/4 - 1);
		canvas.drawRect(rectf_bk_1, mRectFPaint);
		
		// 实现 背景填充
		RectF rectf_bk_2 = new RectF(i_start_x + 1, i_start_y + 1 + i_width/2, i_start_x + i_width*2 - 1, i_start_y + i_width/4*3 - 1);
		mRectFPaint.setColor(Color.LTGRAY);
		canvas.drawRect(rectf_bk_2, mRectFPaint);
		
		// 竖：
		canvas.drawLine(i_start_x + i_width, i_start_y, i_start_x + i_width, i_start_y + i_width, mRectPaint_ming_light);
		
		int i_ming_fz = i_width/5;
		Paint mTxtPaint_ming_name = new Paint();
		mTxtPaint_ming_name.setAntiAlias(true);
		mTxtPaint_ming_name.setFlags(Paint.ANTI_ALIAS_FLAG);
		mTxtPaint_ming_name.setTextSize(i_ming_fz);
		mTxtPaint_ming_name.setTextAlign(Paint.Align.CENTER);
		mTxtPaint_ming_name.setColor(Color.BLACK);
		
		Log.d("CALC_ZIWEI", "[drawMingShen] ming_zhi:"+ outparmCalcZiWei.getMing_zhi_index());
		Log.d("CALC_ZIWEI", "[drawMingShen] shen_zhi:"+ outparmCalcZiWei.getShen_zhi_index());
		
		// Joins the stored stem and branch indexes into two characters, for example 丙寅; both
		// indexes must be in range for the arrays.
		String str_ming_gong = GanName[outparmCalcZiWei.getMing_gan_index()] + ZhiName[outparmCalcZiWei.getMing_zhi_index()];
		String str_ming_zhu = outparmCalcZiWei.getMing_zhu();
		
		// 命宮、命主标題
		canvas.drawText(Ming_Gong_Title, i_start_x + i_width/4, i_start_y + i_ming_fz, mTxtPaint_ming_name);
		canvas.drawText(str_ming_gong, i_start_x + i_width/4*3, i_start_y + i_ming_fz, mTxtPaint_ming_name);
		canvas.drawText(Ming_Zhu_Title, i_start_x + i_width/4*5, i_start_y + i_ming_fz, mTxtPaint_ming_name);
		canvas.drawText(str_ming_zhu, i_start_x + i_width/4*7, i_start_y + i_ming_fz, mTxtPaint_ming_name);
		
		// 身宮、身主標題；
		mTxtPaint_ming_name.setColor(Color.BLACK);
		
		Log.d("CALC_ZIWEI", "[drawMingShen] shen_gan_index:"+ outparmCalcZiWei.getShen_gan_index());
		Log.d("CALC_ZIWEI", "[drawMingShen] shen_zhi_index:"+ outparmCalcZiWei.getShen_zhi_index());
		
		String str_shen_gong = GanName[outparmCalcZiWei.getShen_gan_index()] + ZhiName[outparmCalcZiWei.getShen_zhi_index()];
		String str_shen_zhu = outparmCalcZiWei.getShen_zhu();
		
		canvas.drawText(Shen_Gong_Title, i_start_x + i_width/4, i_start_y + i_ming_fz + i_width/4, mTxtPaint_ming_name);
		canvas.drawText(str_shen_gong, i_start_x + i_width/4*3, i_start_y + i_ming_fz + i_width/4, mTxtPaint_ming_name);
		canvas.drawText(Shen_Zhu_Title, i_start_x + i_width/4*5, i_start_y + i_ming_fz + i_width/4, mTxtPaint_ming_name);
		canvas.drawText(str_shen_zhu, i_start_x + i_width/4*7, i_start_y + i_ming_fz + i_width/4, mTxtPaint_ming_name);
		
		// 五行局
		mTxtPaint_ming_name.setColor(Color.BLACK);
		canvas.drawText(WX_Title, i_start_x + i_width/2, i_start_y + i_ming_fz + i_width/2, mTxtPaint_ming_name);
		
		mTxtPaint_ming_name.setColor(getColor5Index(outparmCalcZiWei.getWx_ju()));
		canvas.drawText(wx_jus_desc[outparmCalcZiWei.getWx_ju_index()], i_start_x + i_width/2, i_start_y + i_ming_fz + i_width/4*3, mTxtPaint_ming_name);
    }
    
    /**
     * Draws one ring cell. The upper half has six columns of one-sixth width, holding up to five
     * stars plus the 博士 name; any further stars are not shown here. The bottom quarter carries the
     * stem above the branch at the left, the palace name with its 命/身 highlight, and the 長生 name.
     * The 大限 range sits just below the middle line.
     */
    private void drawZWUnit(Canvas canvas, UnitZWInfo unit_zw_info)
    {
    	int i_unit_w = (this_canvas_width - 10) /4;
    	int start_x = unit_zw_info.getI_start_x();
    	int start_y = unit_zw_info.getI_start_y();
    	
    	Rect r_unit = new Rect(start_x, start_y, start_x + i_unit_w, start_y + i_unit_w);
		canvas.drawRect(r_unit, mRectPaint);
		canvas.drawLine(start_x, start_y + i_unit_w/4*3, start_x + i_unit_w, start_y + i_unit_w/4*3, mRectPaint_light);
		
		int i_fz = i_unit_w/16*3;
		Paint mTxtPaint_name = new Paint();
		mTxtPaint_name.setAntiAlias(true);
		mTxtPaint_name.setFlags(Paint.ANTI_ALIAS_FLAG);
		mTxtPaint_name.setTextSize(i_fz);
		mTxtPaint_name.setColor(getColor4Txt(unit_zw_info.getUnit_name()));// 根據五行從屬选择颜色
		mTxtPaint_name.setTextAlign(Paint.Align.CENTER);
		canvas.drawText(unit_zw_info.getUnit_name(), start_x + i_unit_w/8, start_y + 2 + i_unit_w/4*3 + i_fz, mTxtPaint_name);
		
		mTxtPaint_name.setColor(getColor4Txt(unit_zw_info.getGan_name()));// 根據五行從屬选择颜色
		canvas.drawText(unit_zw_info.getGan_name(), start_x + i_unit_w/8, start_y + i_unit_w/4*3 - i_unit_w/16, mTxtPaint_name);
		
		// 宮位名
		Paint mTxtPaint_g_name = new Paint();
		mTxtPaint_g_name.setAntiAlias(true);
		mTxtPaint_g_name.setFlags(Paint.ANTI_ALIAS_FLAG);
		mTxtPaint_g_name.setTextSize(i_fz);
		mTxtPaint_g_name.setColor(Color.BLACK);
		mTxtPaint_g_name.setTextAlign(Paint.Align.CENTER);
		
		// When 命宮 and 身宮 share a cell, the highlight is split: red on the left part and blue on
		// the right. Otherwise each gets a full box behind the palace name.
		if (outparmCalcZiWei.getShen_zhi_index() == outparmCalcZiWei.getMing_zhi_index() 
				&& unit_zw_info.getGong_name().equalsIgnoreCase(GongName[0]))
		{// shenming in the same
			Paint mRectPaint_M = new Paint();
			mRectPaint_M.setStyle(Style.FILL);
			mRectPaint_M.setColor(Color.argb(0x80, 200, 0, 0));
			Rect r_m_unit = new Rect(start_x + i_unit_w/4*3 - i_fz - 2, start_y + 2 + i_unit_w/4*3, start_x + i_unit_w/4*3 - 2, start_y + i_unit_w - 2);
			canvas.drawRect(r_m_unit, mRectPaint_M);
			
			Paint mRectPaint_S = new Paint();
			mRectPaint_S.setStyle(Style.FILL);
			mRectPaint_S.setColor(Color.argb(0x80, 0, 0, 200));
			Rect r_m_unit_s = new Rect(start_x + i_unit_w/4*3 - 2, start_y + 2 + i_unit_w/4*3, start_x + i_unit_w - 4, start_y + i_unit_w - 2);
			canvas.drawRect(r_m_unit_s, mRectPaint_S);
		}
		else
		{
			if (unit_zw_info.getGong_name().equalsIgnoreCase(GongName[0]))
			{
				Paint mRectPaint_M = new Paint();
				mRectPaint_M.setStyle(Style.FILL);
				mRectPaint_M.setColor(Color.argb(0x80, 200, 0, 0));
				Rect r_m_unit = new Rect(start_x + i_unit_w/4*3 - i_fz - 2, start_y + 2 + i_unit_w/4*3, start_x + i_unit_w - 4, start_y + i_unit_w - 2);
				canvas.drawRect(r_m_unit, mRectPaint_M);
			}
			// 身宮 is matched by branch name, not by palace name, because palace names are counted
			// from the 命宮.
			if (unit_zw_info.getUnit_name().equalsIgnoreCase(ZhiName[outparmCalcZiWei.getShen_zhi_index()]))
			{
				Paint mRectPaint_S = new Paint();
				mRectPaint_S.setStyle(Style.FILL);
				mRectPaint_S.setColor(Color.argb(0x80, 0, 0, 200));
				Rect r_m_unit = new Rect(start_x + i_unit_w/4*3 - i_fz - 2, start_y + 2 + i_unit_w/4*3, start_x + i_unit_w - 4, start_y + i_unit_w - 2);
				canvas.drawRect(r_m_unit, mRectPaint_S);
			}
		}
		
		canvas.drawText(unit_zw_info.getGong_name(), start_x + i_unit_w/4*3, start_y + 2 + i_unit_w/4*3 + i_fz, mTxtPaint_g_name);
		
		// A 100-pixel unit gives star text of size 16 and name text of size 18 (100 / 16 * 3).
		int i_star_fz = i_unit_w/25*4;
		Paint mTxtPaint_star = new Paint();
		mTxtPaint_star.setTextSize(i_star_fz);
		mTxtPaint_star.setAntiAlias(true);
		mTxtPaint_star.setFlags(Paint.ANTI_ALIAS_FLAG);
		mTxtPaint_star.setTextAlign(Paint.Align.CENTER);
		
		// draw the stars .
		canvas.drawLine(start_x, start_y + i_unit_w/2, start_x + i_unit_w, start_y + i_unit_w/2, mRectPaint_light);
		// 6竖线
		canvas.drawLine(start_x + i_unit_w/6, start_y, start_x + i_unit_w/6, start_y + i_unit_w/2, mRectPaint_light);
		canvas.drawLine(start_x + i_unit_w/3, start_y, start_x + i_unit_w/3, start_y + i_unit_w/2, mRectPaint_light);
		canvas.drawLine(start_x + i_unit_w/2, start_y, start_x + i_unit_w/2, start_y + i_unit_w/2, mRectPaint_light);
		canvas.drawLine(start_x + i_unit_w/3*2, start_y, start_x + i_unit_w/3*2, start_y + i_unit_w/2, mRectPaint_light);
		canvas.drawLine(start_x + i_unit_w/6*5, start_y, start_x + i_unit_w/6*5, start_y + i_unit_w/2, mRectPaint_light);
		
		int starts_size = unit_zw_info.getStars().size();
		Log.d("CALC_ZIWEI", "[drawZWUnit] Star size:"+starts_size);
		if (starts_size >= 1)
		{
			drawStarTextVertically(canvas, start_x + 2, start_y + 2 + i_star_fz, i_star_fz, unit_zw_info.getStars().get(0).getI_Color(), unit_zw_info.getStars().get(0).getTxt_Content(), unit_zw_info.getStars().get(0).getI_star_strong());
		}
		if (starts_size >= 2)
		{
			drawStarTextVertically(canvas, start_x + 2 + i_unit_w/6, start_y + 2 + i_star_fz, i_star_fz, unit_zw_info.getStars().get(1).getI_Color(), unit_zw_info.getStars().get(1).getTxt_Content(), unit_zw_info.getStars().get(1).getI_star_strong());
		}
		if (starts_size >= 3)
		{
			drawStarTextVertically(canvas, start_x + 2 + i_unit_w/3, start_y + 2 + i_star_fz, i_star_fz, unit_zw_info.getStars().get(2).getI_Color(), unit_zw_info.getStars().get(2).getTxt_Content(), unit_zw_info.getStars().get(2).getI_star_strong());
		}
		if (starts_size >= 4)
		{
			drawStarTextVertically(canvas, start_x + 2 + i_unit_w/2, start_y + 2 + i_star_fz, i_star_fz, unit_zw_info.getStars().get(3).getI_Color(), unit_zw_info.getStars().get(3).getTxt_Content(), unit_zw_info.getStars().get(3).getI_star_strong());
		}
		if (starts_size >= 5)
		{
			drawStarTextVertically(canvas, start_x + 2 + i_unit_w/3*2, start_y + 2 + i_star_fz, i_star_fz, unit_zw_info.getStars().get(4).getI_Color(), unit_zw_info.getStars().get(4).getTxt_Content(), unit_zw_info.getStars().get(4).getI_star_strong());
		}
		// 博士12神
		drawStarTextVertically(canvas, start_x + 2 + i_unit_w/6*5, start_y + 2 + i_star_fz, i_star_fz, Color.BLACK, unit_zw_info.getBo_shi(), 0);
		
		// 长生
		mTxtPaint_star.setColor(Color.BLACK);
		canvas.drawText(""+unit_zw_info.getChang_sheng(), start_x + 2 + i_unit_w/5*2, start_y + 2+ i_unit_w/4*3 + i_star_fz, mTxtPaint_star);
		
		// 大限；
		mTxtPaint_star.setColor(Color.DKGRAY);
		canvas.drawText(""+unit_zw_info.getDx(), start_x + 2 + i_unit_w/3*2, start_y + 2 + i_unit_w/2 + i_star_fz, mTxtPaint_star);
    }
    
    /**
     * Two-character names are stacked one glyph per line. A one-character string is treated as a 化
     * marker: it is coloured by kind (祿 red, 權 blue, 科 orange, 忌 green), a black square is painted
     * below it, and the glyph is drawn. A positive strength adds its StarStrongStr label below,
     * red for 1 and 2, green for 6 and 7, black otherwise. An empty string throws at substring,
     * and the strength must stay within 0..7.
     */
    private void drawStarTextVertically(Canvas canvas, int start_x, int start_y, int i_star_fz, int i_Color, String txt_star, int i_star_strong)
    {
    	Paint mTxtPaint_star = new Paint();
		mTxtPaint_star.setTextSize(i_star_fz);
		mTxtPaint_star.setAntiAlias(true);
		mTxtPaint_star.setFlags(Paint.ANTI_ALIAS_FLAG);
		mTxtPaint_star.setTextAlign(Paint.Align.CENTER);
		mTxtPaint_star.setColor(i_Color);
		
		if (txt_star.length() >= 2)
		{
			canvas.drawText(txt_star.substring(0, 1), start_x + i_star_fz/2, start_y, mTxtPaint_star);
			canvas.drawText(txt_star.substring(1, 2), start_x + i_star_fz/2, start_y + i_star_fz, mTxtPaint_star);
		}
		else
		{
			if (txt_star.substring(0, 1).equalsIgnoreCase("祿"))
			{
				mTxtPaint_star.setColor(Color.rgb(253, 0, 0));
			}
			if (txt_star.substring(0, 1).equalsIgnoreCase("權"))
			{
				mTxtPaint_star.setColor(Color.rgb(0, 0, 181));
			}
			if (txt_star.substring(0, 1).equalsIgnoreCase("科"))
			{
				mTxtPaint_star.setColor(Color.rgb(255,129,2));
			}
			if (txt_star.substring(0, 1).equalsIgnoreCase("忌"))
			{
				mTxtPaint_star.setColor(Color.rgb(0,130,0));
			}
			
			Paint mRectPaint_S = new Paint();
			mRectPaint_S.setStyle(Style.FILL);
			mRectPaint_S.setColor(Color.BLACK);
			Rect r_m_unit = new Rect(start_x + 2, start_y + i_star_fz + 2, start_x + i_star_fz - 2, start_y + i_star_fz*2 - 2);
			canvas.drawRect(r_m_unit, mRectPaint_S);

			
			canvas.drawText(txt_star.substring(0, 1), start_x + i_star_fz/2, start_y + i_star_fz/2, mTxtPaint_star);
		}
		
		if (i_star_strong > 0)
		{
			mTxtPaint_star.setColor(Color.BLACK);
			if (i_star_strong == 1 || i_star_strong == 2)
			{
				mTxtPaint_star.setColor(Color.RED);
			}
			if (i_star_strong == 6 || i_star_strong == 7)
			{
				mTxtPaint_star.setColor(Color.rgb(0,130,0));
			}
			canvas.drawText(StarStrongStr[i_star_strong-1], start_x + i_star_fz/2, start_y + i_star_fz*2 + 2, mTxtPaint_star);
		}
    }
    
    /**
     * Colour by bureau number, matching the colour getColor4Txt gives the same element: 水 blue, 木
     * green, 金 orange, 土 brown, 火 red. Unknown numbers give black.
     */
    private int getColor5Index(int wx_ju)
    {
    	int i_color = Color.BLACK;
    	switch(wx_ju)
    	{
    	case 2:
    		i_color = Color.rgb(0, 0, 181);//水二局
    		break;
    	case 3:
    		i_color = Color.rgb(0,130,0);//木三局
    		break;
    	case 4:
    		i_color = Color.rgb(255,129,2);//金四局
    		break;
    	case 5:
    		i_color = Color.rgb(157, 79, 0);//土五局
    		break;
    	case 6:
    		i_color = Color.rgb(253, 0, 0);//火六局
    		break;
    	default:break;
    	}
    	return i_color;
    }
    
    /**
     * Colour for a single stem or branch character by five-element group; for example, 甲 and 寅 are
     * green, and 壬 and 子 are blue. The groups share no character, so at most one test matches, and
     * any other string stays black.
     */
    private int getColor4Txt(String strGanOrZhi)
    {
    	int i_color = Color.BLACK;
    	
    	if (strGanOrZhi.equalsIgnoreCase("甲")||strGanOrZhi.equalsIgnoreCase("乙")||strGanOrZhi.equalsIgnoreCase("寅")||strGanOrZhi.equalsIgnoreCase("卯"))
    	{
    		i_color = Color.rgb(0,130,0);
    	}
    	if (strGanOrZhi.equalsIgnoreCase("丙")||strGanOrZhi.equalsIgnoreCase("丁")||strGanOrZhi.equalsIgnoreCase("巳")||strGanOrZhi.equalsIgnoreCase("午"))
    	{
    		i_color = Color.rgb(253, 0, 0);
    	}
    	if (strGanOrZhi.equalsIgnoreCase("戊")||strGanOrZhi.equalsIgnoreCase("己")||strGanOrZhi.equalsIgnoreCase("丑")||strGanOrZhi.equalsIgnoreCase("辰")||strGanOrZhi.equalsIgnoreCase("未")||strGanOrZhi.equalsIgnoreCase("戌"))
    	{
    		i_color = Color.rgb(157, 79, 0);
    	}
    	if (strGanOrZhi.equalsIgnoreCase("庚")||strGanOrZhi.equalsIgnoreCase("辛")||strGanOrZhi.equalsIgnoreCase("申")||strGanOrZhi.equalsIgnoreCase("酉"))
    	{
    		i_color = Color.rgb(255,129,2);
    	}
    	if (strGanOrZhi.equalsIgnoreCase("壬")||strGanOrZhi.equalsIgnoreCase("癸")||strGanOrZhi.equalsIgnoreCase("子")||strGanOrZhi.equalsIgnoreCase("亥"))
    	{
    		i_color = Color.rgb(0, 0, 181);
    	}
    	return i_color;
    }
    
    /**
     * Dispatches on showCanvasType; only mode 0 rebuilds zw_units, so modes 1 and 2 draw the data
     * of the last full chart. With tips on, a toast appears on every redraw, not only on a mode
     * change.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        Log.d("CALC_ZIWEI", "[onDraw] in CalcZiWeiResultView...");
        super.onDraw(canvas);
        
        int i_width = getWidth();
        int i_height = getHeight();
        
        switch (showCanvasType)
		{
		case 0:
			drawZiWeiPan(canvas);
			if (isShowTips) showTipsMsg(Tips_All);
			break;
		case 1:
			drawZiWeiPan4One(canvas);
			if (isShowTips) showTipsMsg(Tips_Center);
			break;
		case 2:
			drawZiWeiPan3N4(canvas);
			if (isShowTips) showTipsMsg(Tips_3N4);
			break;

		default:break;
		}
        
        Log.d("CALC_ZIWEI", "[onDraw] in CalcZiWeiResultView...view: width:"+i_width +"; height:"+i_height);
    }
    
    /**
     * Java evaluates the arguments left to right, so measureWidth runs first and measureHeight
     * sees the new this_canvas_width.
     */
    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        setMeasuredDimension(measureWidth(widthMeasureSpec),
                              measureHeight(heightMeasureSpec));
    }
    
    /**
     * EXACTLY takes the given size; otherwise the result is 150, raised to the AT_MOST size when
     * that is larger. The result is stored as this_canvas_width, the base of every layout figure.
     */
    private int measureWidth(int measureSpec) {
        Log.d("CALC_ZIWEI", "[measureWidth] go into measureWidth...");
        int result = 0;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        Log.d("CALC_ZIWEI", "[measureWidth] specSize:"+specSize);
        Log.d("CALC_ZIWEI", "[measureWidth] specMode:"+specMode);
        
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else {
            result = 150;
            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.max(result, specSize);
            }
        }
        
        this_canvas_width = result;
        Log.d("CALC_ZIWEI", "[measureWidth] result:"+result);
        return result;
    }
    
    /**
     * Same rule as measureWidth, then never less than the width, so the square grid fits
     * vertically.
     */
    private int measureHeight(int measureSpec) {
        Log.d("CALC_ZIWEI", "[measureHeight] go into measureHeight...");
        int result = 0;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        Log.d("CALC_ZIWEI", "[measureHeight] specSize:"+specSize);
        Log.d("CALC_ZIWEI", "[measureHeight] specMode:"+specMode);
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else {
            result = 150;
            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.max(result, specSize);
            }
        }
        
        result = Math.max(result, this_canvas_width);
        Log.d("CALC_ZIWEI", "[measureHeight] result:"+result);
        return result;
    }
    
    /**
     * Every touch goes to the gesture detector. Its return value comes from the listener, whose
     * onDown returns true, so the view keeps receiving the gesture.
     */
    @Override
	public boolean onTouchEvent(final MotionEvent event)
	{
		return gestureScanner.onTouchEvent(event);
	}

	/**
	 * Accepts every gesture by returning true and does no work itself; tap handling is in the
	 * double-tap listener set in intiCalcZiWeiResultView.
	 */
	class LearnGestureListener extends SimpleOnGestureListener
	{
		@Override
		public boolean onSingleTapUp(MotionEvent ev)
		{
			return true;
		}

		@Override
		public void onShowPress(MotionEvent ev)
		{
		}

		@Override
		public void onLongPress(MotionEvent ev)
		{
		}

		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY)
		{
			return true;
		}

		@Override
		public boolean onDown(MotionEvent ev)
		{
			return true;
		}

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
		{
			return true;
		}
		
		@Override
		public boolean onDoubleTap(MotionEvent event) {
			return true;
		}
	}
    
    /**
     * Shows the message as a short toast using the view's context.
     */
    private void showTipsMsg(String msg)
    {
    	int duration = Toast.LENGTH_SHORT;
    	Toast toast = Toast.makeText(getContext(), msg, duration);
    	toast.show();
    }

	/**
	 * Takes effect at the next full-chart draw; no redraw is requested.
	 */
	public void setShow3f4zLines(boolean isShow3f4zLines) {
		this.isShow3f4zLines = isShow3f4zLines;
	}
    
}
