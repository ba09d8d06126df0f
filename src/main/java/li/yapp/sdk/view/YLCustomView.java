/*
 * Applies theme colors, background images, sizes and icon tints to activity, fragment, list, cell,
 * tab and button views. Every method is static and keeps no state, and most read a key through
 * YLApplication.getConfig, changing the view only when the value is non-null and non-empty and
 * parsing colors with Color.parseColor. Icon helpers either decode a bundled resource scaled to
 * the screen density or load a URL through YLGlideSupport. They then tint an ImageView with a
 * SRC_ATOP filter or build a two-state StateListDrawable in getTabIconDrawable. URL loads finish
 * later in Glide callbacks, so those views change after the calling method has returned.
 */
package li.yapp.sdk.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import li.yapp.sdk.R;
import li.yapp.sdk.application.YLApplication;
import li.yapp.sdk.model.YLRouteitem;
import li.yapp.sdk.model.gson.YLContent;
import li.yapp.sdk.support.YLGlideSupport;
import li.yapp.sdk.util.YLStringUtil;

@SuppressWarnings("deprecation")
public class YLCustomView {

	/**
	 * Returns without change when the toolbar is null or the key is unset. A color whose alpha is
	 * 0 is forced fully opaque, so "#00ff0000" paints as 0xffff0000, while a plain "#rrggbb" value
	 * already parses with alpha 0xff.
	 */
	public static void applyToolbarTint(LinearLayout toolbar, YLApplication application){
		//Toolbar
		if(toolbar==null)return;
		String bkColor = application.getConfig("toolbar-tint-color");
		if(bkColor ==null || bkColor.equals("")) return;

		// Color.parseColor throws IllegalArgumentException on a string it cannot read, and the
		// same holds for every color parse in this class.
		int ibkColor = Color.parseColor(bkColor);
		int alpha = Color.alpha(ibkColor);
		if(alpha == 0){
			ibkColor = Color.argb(0xff,Color.red(ibkColor), Color.green(ibkColor), Color.blue(ibkColor));
		}
		toolbar.setBackgroundColor(ibkColor);
	}

	/**
	 * The activity's Application must be a YLApplication. Its layout must contain
	 * custom_background_image_view, and also custom_background_view whenever the background color
	 * is set.
	 */
	public static void customActivityView(Activity activity)
	{
		YLApplication application = (YLApplication)activity.getApplication();
		//背景色
		String bkColor = application.getConfig("tableview-background-color");
		if (bkColor != null && !bkColor.equals("")) {
			int ibkColor = Color.parseColor(bkColor);
			View layout = activity.findViewById(R.id.custom_background_view);
			layout.setBackgroundColor(ibkColor);
		}

		//背景
		ImageView imageView = (ImageView) activity.findViewById(R.id.custom_background_image_view);
		// Hiding the image first means an unset or empty URL leaves it gone. The view is shown
		// again only once a URL is present, and Glide fills it asynchronously.
		imageView.setVisibility(View.GONE);
		String url = application.getConfig("tableview-background");
		if (url != null && !url.equals("")) {
			imageView.setVisibility(View.VISIBLE);
			YLGlideSupport.Companion.with(activity).load(url, imageView);
		}

		//Toolbar
		LinearLayout toolbar = (LinearLayout)activity.findViewById(R.id.toolbar);
		applyToolbarTint(toolbar,application);
	}

	/**
	 * Tints the given drawable resource with the cell text color. When that key is unset, nothing
	 * is decoded and the ImageView keeps whatever it already showed.
	 */
	public static void customMusicIconColor(Activity activity, ImageView imageView, int id)
	{
		YLApplication application = (YLApplication)activity.getApplication();
		String iconColor = application.getConfig("tableviewcell-text-color");
	 	if (iconColor != null && !iconColor.equals("")) {
	 		customImageWithColorOverlay(activity, imageView, id, Color.parseColor(iconColor));
	 	}
	}

	/**
	 * Uses the remote icon URL when it is non-empty and falls back to the bundled icon resource
	 * otherwise. The route entry's filter type decides whether the tab states get tinted.
	 */
	public static void customTabIconColor(Activity activity, ImageView	imageView, YLRouteitem ri)
	{
		if(ri.getIconUrl() != null && !ri.getIconUrl().equals("")){
			customTabIconColor(activity, imageView, ri.getIconUrl(), ri.getEntry().content.getFilterType());
		}else{
			customTabIconColor(activity, imageView, ri.getIcon(), ri.getEntry().content.getFilterType());
		}
	}

	/**
	 * Icons whose filter is NONE get color 0x00000000. With SRC_ATOP a fully transparent source
	 * leaves every pixel as it was, so the icon shows untinted. When the detail color key is
	 * unset, the icon is not loaded at all.
	 */
	public static void customListIconColor(Activity activity, ImageView	imageView, YLRouteitem ri)
	{
		YLApplication application = (YLApplication)activity.getApplication();
		String iconColor = application.getConfig("tableviewcell-detailtext-color");
	 	if (iconColor != null && !iconColor.equals("")) {
			if(ri.getEntry().content.getFilterType() == YLContent.Filter.NONE){
				customImageWithColorOverlay(activity, imageView, ri, 0x00000000);				
			}else{
				customImageWithColorOverlay(activity, imageView, ri, Color.parseColor(iconColor));				
			}	 		
	 	}
	}

	/**
	 * Falls back to opaque black when the key is unset. The same value drives cell text and the
	 * wired button's icon, text and background tint.
	 */
	public static int listViewCellTextColor(Activity activity)
	{
		YLApplication application = (YLApplication)activity.getApplication();
		String textColor = application.getConfig("tableviewcell-text-color");
		if (textColor != null && !textColor.equals("")) {
			return Color.parseColor(textColor);
		}

		return Color.parseColor("#000000");
	}

	public static void customListViewCellText(Activity activity, TextView textView)
	{
		textView.setTextColor(listViewCellTextColor(activity));
	}

	public static void customListViewSection(Activity activity, View view)
	{
		YLApplication application = (YLApplication)activity.getApplication();
	 	String borderColor = application.getConfig("tableviewcell-border-color");
		if (borderColor != null && !borderColor.equals("")) {
			view.setBackgroundColor(Color.parseColor(borderColor));
		}
	}

	public static void customListViewCell(Activity activity, View cell)
	{
		customListViewCell(activity, cell, true);
	}

	/**
	 * When alphaFlag is false, substring(3) drops "#" and the two alpha digits, so "#80ffffff"
	 * becomes opaque "#ffffff". This expects the value in #AARRGGBB form.
	 */
	public static void customListViewCell(Activity activity, View cell, boolean alphaFlag)
	{
		YLApplication application = (YLApplication)activity.getApplication();
	 	String bkColor = application.getConfig("tableviewcell-background-color");
		if (bkColor != null && !bkColor.equals("")) {
	 		if (!alphaFlag) {
				bkColor = String.format("#%s", bkColor.substring(3));
	 		}
			// Colors the cell_container child when the cell has one, otherwise the cell itself.
			View cellContainer = cell.findViewById(R.id.cell_container);

			if (cellContainer != null) {
				cellContainer.setBackgroundColor(Color.parseColor(bkColor));
			} else {
				cell.setBackgroundColor(Color.parseColor(bkColor));
			}
		}

		//padding
		String padding = application.getConfig("tableviewcell-margin");
		// The margin is an integer pixel count set as the height of the cell_margin_view spacer.
		// Integer.parseInt throws NumberFormatException on anything else, and the cast needs the
		// spacer's parent to be a LinearLayout.
		if (padding != null && !padding.equals("")) {
			View view = cell.findViewById(R.id.cell_margin_view);
			if(view != null){
				LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)view.getLayoutParams();
				params.height = Integer.parseInt(padding);
				view.setLayoutParams(params);
			}
		}
	}

	public static void customCollectionView(Activity activity, View[] views)
	{
		YLApplication application = (YLApplication)activity.getApplication();
		String borderColor = application.getConfig("tableviewcell-border-color");
		if (borderColor != null && !borderColor.equals("")) {
			// A stroke-only rectangle 3 px wide draws just an outline, and the same drawable
			// instance is set as the background of every view in the array.
			ShapeDrawable bd = new  ShapeDrawable (new RectShape());
			bd.getPaint().setColor(Color.parseColor(borderColor));
			bd.getPaint().setStyle(Paint.Style.STROKE);
			bd.getPaint().setStrokeWidth(3);
			for(View view: views){
				view.setBackgroundDrawable(bd);
			}
		}
	}

	public static void customListViewCellDetailText(Activity activity, TextView textView)
	{
		YLApplication application = (YLApplication)activity.getApplication();
		String textColor = application.getConfig("tableviewcell-detailtext-color");
		if (textColor != null && !textColor.equals("")) {
			textView.setTextColor(Color.parseColor(textColor));
		}
	}

	public static void customListViewCellAccesoryText(Activity activity, TextView textView)
	{
		YLApplication application = (YLApplication)activity.getApplication();
		String textColor = application.getConfig("tableviewcell-accessorytext-color");
		if (textColor != null && !textColor.equals("")) {
			textView.setTextColor(Color.parseColor(textColor));
		}
	}

	public static void customBackgroundBorder(Activity activity, View view)
	{
		YLApplication application = (YLApplication)activity.getApplication();

		String borderColor = application.getConfig("tableviewcell-border-color");
		if (borderColor != null && !borderColor.equals("")) {
			view.setBackgroundColor(Color.parseColor(borderColor));
		}
	}


	/**
	 * StateListDrawable picks the first state that matches in the order states were added. A
	 * selected button therefore shows the border color, and any enabled one otherwise shows the
	 * cell background. With neither key set the drawable has no states and the button shows no
	 * background.
	 */
	@SuppressWarnings("deprecation")
	public static void customContentTab(Activity activity, Button button, int displayWidth, Boolean fullWidth)
	{
		// 色変更
		StateListDrawable d = new StateListDrawable();

		YLApplication application = (YLApplication)activity.getApplication();

		String borderColor = application.getConfig("tableviewcell-border-color");
		if (borderColor != null && !borderColor.equals("")) {		
			d.addState(new int[] {android.R.attr.state_selected}, new ColorDrawable(Color.parseColor(borderColor)));
		}

		String bkColor = application.getConfig("tableviewcell-background-color");
		if (bkColor != null && !bkColor.equals("")) {
 			d.addState(new int[] { android.R.attr.state_enabled },		new ColorDrawable(Color.parseColor(bkColor)));
  		}

		button.setBackgroundDrawable(d);
 
		// サイズ変更
		String size = application.getConfig("tableviewcell-margin");
		if (size != null && !size.equals("")) {
			int ksize = Integer.parseInt(size);
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)button.getLayoutParams();
			if(!fullWidth){
				// Narrows a non-full-width tab by the margin, e.g. displayWidth 1080 with margin
				// 20 gives width 1060. The cast needs the button's parent to be a LinearLayout.
				params.width = displayWidth - ksize;
				button.setLayoutParams(params);
			}
		}

		String textColor = application.getConfig("tableviewcell-detailtext-color");
		if (textColor != null && !textColor.equals("")) {
			button.setTextColor(Color.parseColor(textColor));
		}
	}

	/**
	 * Pads the layout above and below by the cell margin in pixels, leaving left and right padding
	 * at 0.
	 */
	public static void customContentTabLayout(Activity activity, LinearLayout layout)
	{
		YLApplication application = (YLApplication)activity.getApplication();
		String size = application.getConfig("tableviewcell-margin");
		if (size != null && !size.equals("")) {
			int ksize = Integer.parseInt(size);
			layout.setPadding(0,ksize,0,ksize);
		}
	}

	/**
	 * Converts the CSS-style margin string through YLStringUtil into four pixel values, applied as
	 * left, top, right and bottom padding in that order. A null or empty string keeps the current
	 * padding.
	 */
	public static void setCSSBorder(Context context, View view, String layoutMargin, float dpi )
	{
		if (layoutMargin != null && !layoutMargin.isEmpty()) {
			int[] padding = YLStringUtil.cssPositionToAndroidPosition(layoutMargin, dpi);
			view.setPadding(padding[0], padding[1], padding[2], padding[3]);
		}
	}

	/**
	 * A ListView gets a 1 px divider in the border color, and a RecyclerView gets a vertical
	 * DividerItemDecoration with the same color. Any other view type is left alone. Each call adds
	 * a new decoration, so repeated calls on one RecyclerView stack them.
	 */
	public static void customListView(YLApplication application, View listview) {

		if(listview==null)return;

 		String borderColor = application.getConfig("tableviewcell-border-color");
		if (borderColor == null || borderColor.equals("")) return;

		if (listview instanceof  ListView) {
			ListView listView = (ListView) listview;
			listView.setDivider(new ColorDrawable(Color.parseColor(borderColor)));
			listView.setDividerHeight(1);
		}else if(listview instanceof  RecyclerView){
			RecyclerView listView = (RecyclerView) listview;

			ColorDrawable dr = new ColorDrawable(Color.parseColor(borderColor));
			RecyclerView.ItemDecoration itemDecoration = new DividerItemDecoration(application, DividerItemDecoration.VERTICAL);
			((DividerItemDecoration)itemDecoration).setDrawable(dr);
			listView.addItemDecoration(itemDecoration);

		}
	}
	/**
	 * The fragment must be attached, since its activity supplies the application. Both the list
	 * and the toolbar may be missing from rootView, because the callees return on null.
	 */
	public static void customFragmentView(Fragment fragment, View rootView)
	{
		YLApplication application = (YLApplication)fragment.getActivity().getApplication();

		View listview = rootView.findViewById(R.id.list);
		customListView(application,listview);

		//Toolbar
		LinearLayout toolbar = (LinearLayout)rootView.findViewById(R.id.toolbar);
		applyToolbarTint(toolbar,application);
	}

	/**
	 * Gives the view the same table background color that customActivityView applies to the
	 * activity.
	 */
	@SuppressWarnings("deprecation")
	public static void customItemInfoView(Activity activity, View view)
	{
	 	YLApplication application = (YLApplication)activity.getApplication();
		String leaveBkColor = application.getConfig("tableview-background-color");
	 	if (leaveBkColor != null && !leaveBkColor.equals("")) {
	 		view.setBackgroundColor(Color.parseColor(leaveBkColor));
	 	}

	}

	/**
	 * The resource is treated as 160 dpi and scaled to the screen density, e.g. a 48 px icon on a
	 * 480 dpi screen decodes at 144 px (48 × 480 / 160).
	 */
	public static void customImageWithColorOverlay(Activity activity, ImageView imageView, int bitmapId, int color) 
	{
		BitmapFactory.Options opts = new BitmapFactory.Options();
		DisplayMetrics metrics;
		metrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		final int fdpi = metrics.densityDpi;		
		opts.inDensity= 160;
		opts.inTargetDensity = fdpi;
		opts.inScaled = true;
		
		Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), bitmapId, opts);
		customImageWithColorOverlay(activity, imageView, bitmap, color);
	}

	/**
	 * The color filter stays on the ImageView, so later images set on it are tinted too.
	 */
	public static void customImageWithColorOverlay(final Activity activity, final ImageView imageView, Bitmap bitmap, int color)
	{
		// SRC_ATOP tints only where the image already has paint
		imageView.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
		imageView.setImageBitmap(bitmap);
	}

	@SuppressLint("NewApi")
	public static void customImageWithColorOverlay(final Activity activity, final ImageView imageView, final String url, final int color)
	{
		// The bitmap is applied only when Glide delivers it. No failure callback is overridden, so
		// a failed load leaves the view unchanged.
		YLGlideSupport.Companion.with(activity)
                .load(url, new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
						customImageWithColorOverlay( activity, imageView, bitmap, color);
                    }
                });
	}

	public static void customImageWithColorOverlay(final Activity activity, final ImageView imageView, YLRouteitem routeitem, final int color)
	{
		if(routeitem.getIconUrl() != null && !routeitem.getIconUrl().equals("")) {
			customImageWithColorOverlay(activity, imageView, routeitem.getIconUrl(), color);
		}else{
			customImageWithColorOverlay(activity, imageView, routeitem.getIcon(), color);
		}
	}

	/**
	 * Decodes with the same 160 dpi scaling as the resource overlay. The one bitmap serves as both
	 * the selected and the normal source, so the states differ only by tint.
	 */
	public static void customTabIconColor(final Activity activity, final ImageView imageView, int bitmapId, YLContent.Filter filter)
	{
		BitmapFactory.Options opts = new BitmapFactory.Options();
		DisplayMetrics metrics;
		metrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		final int fdpi = metrics.densityDpi;		
		opts.inDensity= 160;
		opts.inTargetDensity = fdpi;
		opts.inScaled = true;
		
		Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), bitmapId, opts);
		imageView.setImageDrawable(getTabIconDrawable(activity, bitmap, bitmap, filter));
	}

	@SuppressLint("NewApi")
	public static void customTabIconColor(final Activity activity, final ImageView imageView, final String url, final YLContent.Filter filter)
	{
	 		YLGlideSupport.Companion.with(activity)
	                .load(url, new SimpleTarget<Bitmap>() {
	                    @Override
	                    public void onResourceReady(final Bitmap original, Transition<? super Bitmap> transition) {
							// Derives the selected icon URL by replacing a trailing ".png", e.g.
							// ".../home.png" becomes ".../home-selected.png". A URL without that
							// ending is loaded again unchanged. Nesting this load keeps the
							// original bitmap in reach, and on failure the original is used for
							// both states.
							String selected_url = url.replaceFirst("\\.png$", "-selected.png");
							YLGlideSupport.Companion.with(activity)
					                .load(selected_url, new SimpleTarget<Bitmap>() {
					                    @Override
					                    public void onLoadFailed(Drawable errorDrawable) {
											imageView.setImageDrawable(getTabIconDrawable(activity, original, original, filter));
					                    }

					                    @Override
					                    public void onResourceReady(Bitmap selected, Transition<? super Bitmap> transition) {
											imageView.setImageDrawable(getTabIconDrawable(activity, selected, original, filter));
					                    }
					                });
	                    }
	                });
	}

	public static void customWiredButtonWithIconUrl(final Activity activity, final Button button, String iconUrl)
	{
		final int textColor = listViewCellTextColor(activity);

		// Set icon
		SimpleTarget<Bitmap> target = new SimpleTarget<Bitmap>() {
			@Override
			public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
				// Copies all but the last column and row, e.g. 64x64 becomes 63x63. The tint is
				// then drawn onto that copy rather than the bitmap Glide delivered.
				Bitmap unrecycled_bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth() - 1, bitmap.getHeight() - 1);

				// Convert pixel color
				Canvas canvas = new Canvas(unrecycled_bitmap);
				Paint paint = new Paint();
				ColorFilter filter = new PorterDuffColorFilter(textColor, PorterDuff.Mode.SRC_ATOP);
				paint.setColorFilter(filter);
				// Drawing the bitmap onto itself through a SRC_ATOP filter recolors each painted
				// pixel to the text color while keeping its alpha.
				canvas.drawBitmap(unrecycled_bitmap, 0, 0, paint);

				BitmapDrawable dr = new BitmapDrawable(activity.getResources(), unrecycled_bitmap);
				// setCompoundDrawables uses the bounds as given, so they are set to the intrinsic
				// size first. The icon goes on the left side.
				dr.setBounds(0, 0, dr.getIntrinsicWidth(), dr.getIntrinsicHeight());
				button.setCompoundDrawables(dr, null, null, null);
			}
		};
		// The icon arrives asynchronously, but the text color and background below are applied at
		// once.
		YLGlideSupport.Companion.with(activity).load(iconUrl, target);

		// Set text color
		button.setTextColor(textColor);

		// Set background color
		Drawable background_drawable = activity.getResources().getDrawable(R.drawable.shop_wired_button);
		ColorFilter filter = new PorterDuffColorFilter(textColor, PorterDuff.Mode.SRC_ATOP);
		background_drawable.setColorFilter(filter);
		button.setBackgroundDrawable(background_drawable);
	}

	/**
	 * Draws each source into a new ARGB_8888 bitmap of the same size. Unless the filter is NONE,
	 * the selected copy is tinted with the selected title color (default "#007aff") and the normal
	 * copy with the title color (default "#c0c0c0"). The selected state is added first so it
	 * matches before the enabled state.
	 */
	@SuppressLint("NewApi")
	public static StateListDrawable getTabIconDrawable(Activity activity, Bitmap src_selected, Bitmap src_normal, YLContent.Filter filter)
	{
		YLApplication application = (YLApplication)activity.getApplication();
		StateListDrawable d = new StateListDrawable();

		//選択時
		String selectedTextColor = application.getConfig("tabbar-selected-image-title-color");
		if (selectedTextColor == null || selectedTextColor.equals("")) selectedTextColor = "#007aff";
		Bitmap bt = Bitmap.createBitmap(src_selected.getWidth(), src_selected.getHeight(),Bitmap.Config.ARGB_8888);

		Canvas canvas = new Canvas(bt);
		Paint paint = new Paint();

		if(filter != YLContent.Filter.NONE ) {
			paint.setColorFilter(new PorterDuffColorFilter(Color.parseColor(selectedTextColor), PorterDuff.Mode.SRC_ATOP));
		}
		canvas.drawBitmap(src_selected, 0, 0, paint);
		d.addState(new int[] { android.R.attr.state_selected },		new BitmapDrawable(activity.getResources(),bt));

		//通常時
		String textColor = application.getConfig("tabbar-title-color");
		if (textColor == null || textColor.equals("")) textColor = "#c0c0c0";
		bt = Bitmap.createBitmap(src_normal.getWidth(), src_normal.getHeight(),Bitmap.Config.ARGB_8888);
		Canvas canvas2 = new Canvas(bt);
		Paint paint2 = new Paint();
		if(filter != YLContent.Filter.NONE ) {
			paint2.setColorFilter(new PorterDuffColorFilter(Color.parseColor(textColor), PorterDuff.Mode.SRC_ATOP));
		}
		canvas2.drawBitmap(src_normal, 0, 0, paint2);
		d.addState(new int[] { android.R.attr.state_enabled },		new BitmapDrawable(activity.getResources(),bt));
		return d;
	}
}
