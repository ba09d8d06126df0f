/*
 * ImageView that keeps the height-to-width ratio of the last non-null bitmap passed to
 * setImageBitmap, readable through getRatio and 0 until one is set.
 */
package li.yapp.sdk.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

@Deprecated
public class YLImageView extends ImageView {

	public float heightRatio = 0;
	
	public float getRatio(){
		return heightRatio;
	}
	
	public YLImageView(Context context) {
		super(context);
	}
	
	public YLImageView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	@Override
	public void setImageBitmap(Bitmap bm){
		super.setImageBitmap(bm);
		if(bm != null){
			// A 300 wide, 150 high bitmap gives 0.5.
			heightRatio = (float)bm.getHeight()/(float)bm.getWidth();
		}
	}

}
