/*
 * Base drawable that owns one shared Paint, set up as an anti-aliased grey fill that subclasses
 * draw with. setAlpha, setColor and setColorFilter change only that paint, and the drawable always
 * reports translucent opacity.
 */
package app.drawable;

import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public abstract class PaintDrawable extends Drawable
{
	public Paint paint;

	public PaintDrawable()
	{
		super();
		paint = new Paint();
		paint.setStyle(Paint.Style.FILL);
		paint.setAntiAlias(true);
		paint.setColor(0xffaaaaaa);
	}

	@Override
	public void setAlpha(int alpha)
	{
		paint.setAlpha(alpha);
	}

	public void setColor(int color)
	{
		paint.setColor(color);
	}

	@Override
	public void setColorFilter(ColorFilter colorFilter)
	{
		paint.setColorFilter(colorFilter);
	}

	@Override
	public int getOpacity()
	{
		return PixelFormat.TRANSLUCENT;
	}
}
