/*
 * Builds a toast around an inflated custom layout: the container and text are sized from Dimens,
 * then an integer type picks the icon, the message and the icon size. Types 0 to 3 each show an
 * icon with a fixed message. Type 4 hides the icon and lets the container wrap multi-line text
 * that the caller supplies later through setText. Any other value keeps the layout's own icon and
 * text, and both setText overrides write to the inflated text view.
 */
package phone.com.belvilio.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import app.resource.DrawableResIds;
import app.resource.LayoutId;
import app.resource.StringIds;
import app.resource.ViewId;

import phone.com.belvilio.b.Dimens;

public final class IconToast extends Toast {

	/**
	 * Kept so setText(int) can resolve string resources.
	 */
	private Context context;
	ImageView iconView;
	MyTextView textView;
	View contentView;
	View containerView;

	public IconToast(Context context, int type) {
		super(context);
		this.context = context;
		// Inflated with no parent. The casts below assume the container, icon and text sit
		// directly inside RelativeLayouts in this layout; otherwise they throw ClassCastException.
		contentView = LayoutInflater.from(context).inflate(
				LayoutId.mytoast_view, null);
		containerView = contentView.findViewById(ViewId.toast_container);
		iconView = (ImageView) contentView.findViewById(ViewId.toast_icon);
		textView = (MyTextView) contentView.findViewById(ViewId.toast_text);
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) containerView
				.getLayoutParams();
		// Fixed toast size for types 0 to 3; type 4 replaces it with WRAP_CONTENT.
		params.height = Dimens.toastHeight;
		params.width = Dimens.toastWidth;
		containerView.setLayoutParams(params);
		RelativeLayout.LayoutParams textParams = (RelativeLayout.LayoutParams) textView
				.getLayoutParams();
		textParams.leftMargin = Dimens.toastTextMarginLeft;
		textView.setLayoutParams(textParams);
		textView.setTextSize(Dimens.toastTextSize);
		// The icon cases differ only in drawable, message and icon width and height, and all of
		// them use toastIconMarginLeft.
		switch (type) {
		case 3:
			iconView.setImageResource(DrawableResIds.toast_downloaded);
			textView.setText(StringIds.toast_downloaded);

			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iconView
					.getLayoutParams();
			layoutParams.leftMargin = Dimens.toastIconMarginLeft;
			layoutParams.width = Dimens.toastDownloadedIconWidth;
			layoutParams.height = Dimens.toastDownloadedIconHeight;
			iconView.setLayoutParams(layoutParams);
			break;
		case 1:
			iconView.setImageResource(DrawableResIds.toast_clear_success);
			textView.setText(StringIds.toast_clean_success);

			RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) iconView
					.getLayoutParams();
			layoutParams2.leftMargin = Dimens.toastIconMarginLeft;
			layoutParams2.width = Dimens.toastClearIconWidth;
			layoutParams2.height = Dimens.toastClearIconHeight;
			iconView.setLayoutParams(layoutParams2);
			break;
		case 0:
			iconView.setImageResource(DrawableResIds.toast_function_testing);
			textView.setText(StringIds.toast_function_testing);

			RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) iconView
					.getLayoutParams();
			layoutParams3.leftMargin = Dimens.toastIconMarginLeft;
			layoutParams3.width = Dimens.toastTestingIconWidth;
			layoutParams3.height = Dimens.toastTestingIconHeight;
			iconView.setLayoutParams(layoutParams3);
			break;
		case 2:
			iconView.setImageResource(DrawableResIds.toast_network_error);
			textView.setText(StringIds.toast_network_error);
			RelativeLayout.LayoutParams layoutParams4 = (RelativeLayout.LayoutParams) iconView
					.getLayoutParams();
			layoutParams4.leftMargin = Dimens.toastIconMarginLeft;
			layoutParams4.width = Dimens.toastNetworkIconWidth;
			layoutParams4.height = Dimens.toastNetworkIconHeight;
			iconView.setLayoutParams(layoutParams4);
			break;
		case 4:
			// No message is set here, so a type 4 toast shows whatever text the caller passes to
			// setText. The removed icon margin is replaced by equal padding on all four sides.
			iconView.setVisibility(View.GONE);
			RelativeLayout.LayoutParams layoutParams5 = (RelativeLayout.LayoutParams) textView
					.getLayoutParams();
			layoutParams5.leftMargin = 0;
			layoutParams5.rightMargin = 0;
			textView.setSingleLine(false);
			textView.setTextSize(Dimens.toastTextSize);
			textView.setPadding(Dimens.toastTextMarginLeft,
					Dimens.toastTextMarginLeft,
					Dimens.toastTextMarginLeft,
					Dimens.toastTextMarginLeft);
			RelativeLayout.LayoutParams layoutParams6 = (RelativeLayout.LayoutParams) containerView
					.getLayoutParams();
			layoutParams6.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
			layoutParams6.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
			containerView.setLayoutParams(layoutParams6);
			break;
		}

		// Replaces the default toast view, so showing the toast displays this layout.
		setView(contentView);
	}

	@Override
	public final void setText(int resId) {
		textView.setText(context.getString(resId));
	}

	@Override
	public final void setText(CharSequence text) {
		textView.setText(text);
	}

}
