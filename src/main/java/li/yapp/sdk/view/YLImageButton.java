/*
 * ImageButton that records the height-to-width ratio of each non-null bitmap passed to
 * setImageBitmap, exposed through getRatio, and can be measured as a square.
 */
package li.yapp.sdk.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageButton;

@Deprecated
public class YLImageButton extends ImageButton {

	public YLImageButton(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public float heightRatio = 0;
	public boolean squareImage = false;
	
	public float getRatio(){
		return heightRatio;
	}
	
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int w = MeasureSpec.getSize(widthMeasureSpec);
		// A square button takes the width from the measure spec as its height too, e.g. 300 px
		// gives 300x300, whatever the image ratio.
		if (squareImage) {
			setMeasuredDimension(w, w);
		}
	}

	@Override
	public void setImageBitmap(Bitmap bm){
		super.setImageBitmap(bm);
		if(bm != null){
			// A 200x100 bitmap gives 0.5. The ratio stays 0 until a non-null bitmap is set.
			heightRatio = (float)bm.getHeight()/(float)bm.getWidth();
		}
	}
	
	public void setSquareImage(boolean squareImage) {
		this.squareImage = squareImage;
	}

}
