/*
 * Inflates a settings-style row into this RelativeLayout, sets its title from an XML attribute,
 * and makes one right-side widget visible (arrow, switch image, text or edit field) according to
 * an integer style attribute. Taps on the row container are forwarded to a CellClickListener. Taps
 * on the switch image flip a local on/off flag and swap the image's background. adjustLayout is
 * separate from construction, so scaled sizes only apply once a caller invokes it.
 */
package phone.com.belvilio.merge;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.resource.DrawableResIds;
import app.resource.ViewId;
import app.resource.LayoutId;
import app.resource.StyleableRes;

import com.belvilio.mmutils.ScreenScale;

import phone.com.belvilio.b.Dimens;
import phone.com.belvilio.view.MyEditText;
import phone.com.belvilio.view.MyTextView;

public class CommonCell extends RelativeLayout implements View.OnClickListener {
	
	private MyTextView titleText;
	
	private View container;
	
	private RelativeLayout imageContainer;
	
	private ImageView arrow;
	
	private ImageView switchView;
	
	private MyTextView rightText;
	
	private MyEditText rightEdit;
	
	private View topDivider;
	
	private View bottomDivider;
	
	public CellClickListener listener;
	
	private CellSwitchListener switchListener;
	
	private ImageView icon;
	
	private int rightStyle = 1;
	
	private boolean switchOn = false;
	
	public CommonCell(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Inflating with attachToRoot true puts the layout's children under this view, which is
		// why the findViewById calls below must come after it.
		LayoutInflater.from(context).inflate(LayoutId.common_cell, this, true);
		titleText = (MyTextView)findViewById(ViewId.title);
		TypedArray ta = context.obtainStyledAttributes(attrs, StyleableRes.CommonCell, 0, 0);
		String title = ta.getString(StyleableRes.CommonCell_cell_title);
		if(title != null){
			titleText.setText(title);
		}
		container = findViewById(ViewId.container);
		imageContainer = (RelativeLayout)findViewById(ViewId.image_container);
		arrow = (ImageView) findViewById(ViewId.arrow);
		switchView = (ImageView) findViewById(ViewId.switch_view);
		rightText = (MyTextView) findViewById(ViewId.right_text);
		rightEdit = (MyEditText) findViewById(ViewId.right_edit);
		topDivider = findViewById(ViewId.top_divider);
		bottomDivider = findViewById(ViewId.bottom_divider);
		icon = (ImageView)findViewById(ViewId.icon);
		// The attribute defaults to 1, so a cell with no style shows the arrow. For example, a
		// value of 3 shows rightText, and a value outside 1–4 changes no visibility.
		switch (ta.getInteger(StyleableRes.CommonCell_cell_right_style, 1)) {
		case 1:
			arrow.setVisibility(View.VISIBLE);
			break;
		case 2:
			switchView.setVisibility(View.VISIBLE);
			break;
		case 3:
			rightText.setVisibility(View.VISIBLE);
			break;
		case 4:
			rightEdit.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}
		// Recycled after the last attribute read; the TypedArray must not be used past this point.
		ta.recycle();
		
		// The switch and the container share this listener, and onClick tells them apart by
		// identity.
		switchView.setOnClickListener(this);
		
		container.setOnClickListener(this);
	}
	
	/**
	 * Rewrites the children's existing layout params in place. Sizes come either from fixed values
	 * passed through ScreenScale.toScreenPixels or from precomputed Dimens fields. rightText and
	 * rightEdit get the same width and right margin, so whichever one the style shows occupies the
	 * same slot.
	 */
	public final void adjustLayout(){
		
		LayoutParams lp ;
		
		lp = (LayoutParams) arrow.getLayoutParams();
		lp.height = ScreenScale.toScreenPixels(28);
		lp.width = ScreenScale.toScreenPixels(16);
		
		lp = (LayoutParams) switchView.getLayoutParams();
		
		lp.height = Dimens.switchHeight;
		
		lp.width = Dimens.switchWidth;
		
		lp = (LayoutParams) imageContainer.getLayoutParams();
		
		lp.setMargins(0, 0, ScreenScale.toScreenPixels(24), 0);
		
		lp = (LayoutParams) rightText.getLayoutParams();
		
		lp.width = Dimens.rightTextWidth;
		
		lp.setMargins(0, 0, Dimens.rightTextMarginRight, 0);
		
		// The scaled pixel value is passed to setTextSize, which MyTextView takes in pixels.
		rightText.setTextSize(ScreenScale.toScreenPixels(32));
		
		lp = (LayoutParams) rightEdit.getLayoutParams();
		
		lp.width = Dimens.rightTextWidth;
		
		lp.setMargins(0, 0, Dimens.rightTextMarginRight, 0);
		
		rightEdit.setTextSize(ScreenScale.toScreenPixels(32));
		
		lp = (LayoutParams) container.getLayoutParams();
		
		// Every row gets the same scaled height regardless of which right widget is visible.
		lp.height = ScreenScale.toScreenPixels(100);
		
		lp = (LayoutParams) titleText.getLayoutParams();
		lp.leftMargin = ScreenScale.toScreenPixels(48);
		
		lp.width = ScreenScale.toScreenPixels(250);
		
		titleText.setTextSize(ScreenScale.toScreenPixels(32));
	}
	
	public final void setRightTextColor(int color){
		rightText.setTextColor(color);
		
	}
	
	/**
	 * A null text is ignored and the previous text stays.
	 */
	public final void setRightText(String text){
		if(text != null){
			rightText.setText(text);
		}
	}
	
	public final void setListener(CellClickListener listener){
		this.listener = listener;
	}
	
	/**
	 * Only makes the text visible and hides nothing, so it can appear alongside the arrow, switch
	 * or edit field chosen at construction.
	 */
	public final void showRightText(){
		rightText.setVisibility(View.VISIBLE);
	}

	public final View getTopDivider() {
		return topDivider;
	}

	public final MyTextView getTitleText() {
		return titleText;
	}

	@Override
	public void onClick(View v) {
		// The switch toggles when the container is enabled. Otherwise a tap does nothing.
		if(v == switchView){
			if(container.isEnabled()){
				// switchOn starts false, so the first enabled tap sets it true and shows the blue
				// drawable, and the next tap returns it to gray.
				if(switchOn){
					switchOn = false;
					switchView.setBackgroundResource(DrawableResIds.setting_switch_gray);
				}else{
					switchOn = true;
					switchView.setBackgroundResource(DrawableResIds.setting_switch_blue);
				}
			}
		}else if(v == container){
			 // With no listener set, a container tap is dropped.
			 if(listener != null){
				listener.onCellClick();
			}
		}
	}

}
