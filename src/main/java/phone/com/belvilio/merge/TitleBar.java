/*
 * Builds a title bar with a title text or image, a left action, two right actions and a right text
 * label, all configured from XML attributes in the constructor. Boolean attributes record which
 * kind of icon each action holds. adjustLayout later reads those flags to size the icons from
 * Dimens and ScreenScale. Taps reach a TitleBarListener only through containers that got a click
 * listener at construction. setBackMode and showActionRightText change the bar's mode at run time.
 */
package phone.com.belvilio.merge;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.resource.DrawableResIds;
import app.resource.ViewId;
import app.resource.LayoutId;
import app.resource.StyleableRes;

import com.belvilio.mmutils.ScreenScale;

import phone.com.belvilio.b.Dimens;
import phone.com.belvilio.view.MyTextView;

public class TitleBar extends RelativeLayout implements View.OnClickListener {
	
	public TitleBarListener listener;
	
	private MyTextView titleName;
	
	private View actionLeftContainer;
	
	private ImageView actionLeft;
	
	private View actionRightContainer;
	
	private ImageView actionRight;
	
	private ImageView titleImage;
	
	private View actionRightTwoContainer;
	
	private ImageView actionRightTwo;
	
	private MyTextView actionRightText;
	
	private View container;
	
	/**
	 * The left flags (isUser, isMenu, isBack) and the right flags below hold no size themselves;
	 * they only choose which dimensions adjustLayout and updateLeftActionSize apply.
	 */
	private boolean isUser = false;
	
	private boolean isMenu = false;
	
	private boolean isBack = false;
	
	private boolean isSetting = false;
	
	private boolean isShare = false;
	
	private boolean rightTwoIsSave = false;
	
	private boolean isSearch = false;
	
	private boolean isNavigation = false;

	public TitleBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Attaching the inflated layout to this view must happen before the lookups below.
		LayoutInflater.from(context).inflate(LayoutId.title_bar, this, true);
		container = findViewById(ViewId.container);
		titleName = (MyTextView)findViewById(ViewId.title_name);
		
		actionLeftContainer = findViewById(ViewId.action_left_container);
		actionLeft = (ImageView)findViewById(ViewId.title_action_left);
		
		actionRightContainer = findViewById(ViewId.action_right_container);
		actionRight = (ImageView)findViewById(ViewId.title_action_right);
		
		titleImage = (ImageView)findViewById(ViewId.title_image);
		
		actionRightTwoContainer = findViewById(ViewId.action_right_two_container);
		actionRightTwo = (ImageView)findViewById(ViewId.title_action_right_two);
		
		actionRightText = (MyTextView)findViewById(ViewId.action_right_text);
		
		TypedArray ta = context.obtainStyledAttributes(attrs, StyleableRes.TitleBar, 0, 0);
		
		String title = ta.getString(StyleableRes.TitleBar_attr_title);
		if(title !=null){
			titleName.setText(title);
		}
		
		String rightText = ta.getString(StyleableRes.TitleBar_attr_action_right_text);
		
		if(rightText != null){
			actionRightText.setText(rightText);
		}
		
		Drawable left = ta.getDrawable(StyleableRes.TitleBar_attr_action_left_src);
		
		if(left != null){
			actionLeft.setImageDrawable(left);
		}
		
		// When the clickable attribute is false, no click listener is registered, so taps on that
		// container never reach the TitleBarListener even if one is set.
		boolean clickable = ta.getBoolean(StyleableRes.TitleBar_attr_action_left_clickable, true);
		
		if(clickable){
			actionLeftContainer.setOnClickListener(this);
		}
		
		isSetting = ta.getBoolean(StyleableRes.TitleBar_attr_action_right_is_setting, false);
		
		isShare = ta.getBoolean(StyleableRes.TitleBar_attr_action_right_is_share, false);
		
		isSearch = ta.getBoolean(StyleableRes.TitleBar_attr_action_right_is_search, false);
		
		isMenu = ta.getBoolean(StyleableRes.TitleBar_attr_action_left_is_menu, false);
		
		isUser = ta.getBoolean(StyleableRes.TitleBar_attr_action_left_is_user, false);
		
		isBack = ta.getBoolean(StyleableRes.TitleBar_attr_action_left_is_back, false);
		
		rightTwoIsSave = ta.getBoolean(StyleableRes.TitleBar_attr_action_right_two_is_save, false);
		
		isNavigation = ta.getBoolean(StyleableRes.TitleBar_attr_action_right_is_navigation, false);
		
		Drawable right = ta.getDrawable(StyleableRes.TitleBar_attr_action_right_src);
		
		if(right != null){
			actionRight.setImageDrawable(right);
		}
		
		boolean rightClickable = ta.getBoolean(StyleableRes.TitleBar_attr_action_right_clickable, true);
		
		if(rightClickable){
			actionRightContainer.setOnClickListener(this);
		}
		
		Drawable rightTwo = ta.getDrawable(StyleableRes.TitleBar_attr_action_right_two_src);
		
		if(rightTwo != null){
			actionRightTwo.setImageDrawable(rightTwo);
		}
		
		boolean rightTwoClickable = ta.getBoolean(StyleableRes.TitleBar_attr_action_right_two_clickable, true);
		
		if(rightTwoClickable){
			actionRightTwoContainer.setOnClickListener(this);
		}
		
		Drawable titleImageDrawable = ta.getDrawable(StyleableRes.TitleBar_attr_title_image);
		
		if(titleImageDrawable != null){
			titleImage.setImageDrawable(titleImageDrawable);
		}
		
		ta.recycle();
	}

    /**
     * The checks are not exclusive, so the last true flag wins: with isBack and isUser both true,
     * the user dimensions overwrite the back ones. With no flag set, the existing size is left
     * untouched.
     */
    private void updateLeftActionSize(){
    	
    	LayoutParams lp = (LayoutParams) actionLeft.getLayoutParams();
		if(isMenu){
	    	lp.width = Dimens.menuIconWidth;
			
			lp.height = Dimens.menuIconHeight;
		}
		if(isBack){
	    	lp.width = Dimens.backIconWidth;
			
			lp.height = Dimens.backIconHeight;
		}
		if(isUser){
	    	lp.width = Dimens.userIconWidth;
			
			lp.height = Dimens.userIconHeight;
		}
    }

	public final void adjustLayout(){
		
		
		// The cast must match the parent's LayoutParams class, so only RelativeLayout and
		// LinearLayout parents get the new height. Any other parent, or no parent at all, leaves
		// the height unchanged. setLayoutParams is called so the change is applied.
		ViewGroup vg = ((ViewGroup) getParent());
		if(vg instanceof RelativeLayout){
			LayoutParams layoutParams = (LayoutParams) this.getLayoutParams();
			layoutParams.height = Dimens.titleBarHeight;
			this.setLayoutParams(layoutParams);
		}else if(vg instanceof LinearLayout){
			LinearLayout.LayoutParams layoutParams = (android.widget.LinearLayout.LayoutParams) this.getLayoutParams();
			layoutParams.height = Dimens.titleBarHeight;
			this.setLayoutParams(layoutParams);
		}
	
		actionLeftContainer.setPadding(Dimens.leftActionPadding, 0, Dimens.leftActionPadding, 0);
		
		updateLeftActionSize();
		
		actionRightContainer.setPadding(Dimens.rightActionPadding, 0, Dimens.rightActionPadding, 0);
		
		// Unlike the left icon, the first true flag wins, in the order setting, share, search,
		// navigation. For example, with isShare and isSearch both true the icon is 50 by 50
		// scaled, and with none set it is 40 by 40.
		LayoutParams lp = (LayoutParams) actionRight.getLayoutParams();
		
		if(isSetting){
			lp.width = Dimens.settingIconWidth;
			lp.height = Dimens.settingIconHeight;
		}else if(isShare){
			lp.width = ScreenScale.toScreenPixels(50);
			lp.height = ScreenScale.toScreenPixels(50);
		}else if(isSearch){
			lp.width = ScreenScale.toScreenPixels(43);
			lp.height = ScreenScale.toScreenPixels(43);
		}else if(isNavigation){
			lp.width = ScreenScale.toScreenPixels(50);
			lp.height = ScreenScale.toScreenPixels(50);
		}else{
			lp.width = ScreenScale.toScreenPixels(40);
			lp.height = ScreenScale.toScreenPixels(40);
		}

		actionRightTwoContainer.setPadding(Dimens.rightActionPadding, 0, Dimens.rightActionPadding, 0);
		
		lp = (LayoutParams) actionRightTwo.getLayoutParams();
		
		// The second right icon is 50 by 50 scaled in save mode and 40 by 40 otherwise.
		if(rightTwoIsSave){
			lp.width = ScreenScale.toScreenPixels(50);
			lp.height = ScreenScale.toScreenPixels(50);
		}else{
			lp.width = ScreenScale.toScreenPixels(40);
			lp.height = ScreenScale.toScreenPixels(40);
		}

		
		titleName.setTextSize(Dimens.titleTextSize);
		
		actionRightText.setTextSize(ScreenScale.toScreenPixels(30));
	}
	
	public final void setRightTwoImage(int resId){
		actionRightTwo.setImageResource(resId);
	}
	
	/**
	 * A non-null title switches the bar from image to text. A null title is ignored and the
	 * current title view stays as it is.
	 */
	public final void setTitle(String title){
		if(title != null){
			titleName.setText(title);
			titleImage.setVisibility(View.GONE);
			titleName.setVisibility(View.VISIBLE);
		}
	}
	
	public final void setListener(TitleBarListener listener){
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		// With no listener set, every tap is dropped. Otherwise the container that was tapped
		// selects the callback.
		if(listener != null){
			if(v == actionLeftContainer){
				listener.onLeftClick();
			}else if(v == actionRightContainer){
				listener.onRightClick();
			}else if(v == actionRightTwoContainer){
				listener.onRightTwoClick();
			}
		}
		
	}
	//切为返回模式
	public final void setBackMode(){
		// isMenu and isUser are cleared because updateLeftActionSize lets a later true flag
		// override the back size. The back drawable is set as the background, so an image from the
		// left src attribute is drawn above it.
		isMenu = false;
		isBack = true;
		isUser = false;
		updateLeftActionSize();
		actionLeft.setBackgroundResource(DrawableResIds.titlebar_back);
	}
	//隐藏右边的两个按钮，显示右边按钮文字
	public final void showActionRightText(){
		// Only the icons are hidden; their containers keep their padding and click listeners.
		if(actionRight != null){
			actionRight.setVisibility(View.GONE);
		}
		if(actionRightTwo != null){
			actionRightTwo.setVisibility(View.GONE);
		}
		if(actionRightText != null){
			actionRightText.setVisibility(View.VISIBLE);
		}
	}

}
