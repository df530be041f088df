/*
 * Fills an arrow outline with its tip at the bottom centre of the bounds. Its wings reach the left
 * and right edges halfway down, and its shaft runs up to the top edge. The path is rebuilt only
 * when the bounds size changes.
 */
package app.drawable;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

import androidx.annotation.NonNull;

public class BackArrowDrawable extends PaintDrawable
{

	private Path path;
	private int lastWidth = 0;
	private int lastHeight = 0;

	public BackArrowDrawable()
	{
		super();
		path = new Path();
	}

	@Override
	public void draw(@NonNull Canvas canvas)
	{
		Rect rect = getBounds();
		int width = rect.width();
		int height = rect.height();
		// Both cached sizes start at 0, so empty bounds never build the path and nothing is drawn.
		if (lastWidth != width || lastHeight != height)
		{
			// 两翼成45度角的箭头
			int shaftWidth = width * 30 / 225;
			path.reset();
			// The shaft is 30/225 of the width wide (225 px → 30). In square bounds, p1 =
			// shaftWidth·sin45° ≈ 21 and p2 = shaftWidth/sin45° ≈ 42 make each wing as thick.
			float p1 = (float) (shaftWidth * Math.sin(Math.PI / 4));
			float p2 = (float) (shaftWidth / Math.sin(Math.PI / 4));

			path.moveTo(width / 2, height);
			path.lineTo(0, height / 2);
			path.lineTo(p1, height / 2 - p1);
			// This is the inner corner where the left wing meets the shaft: for 225×225 bounds it
			// lands at x = 112 − 15 = 97, y ≈ 225 − 42 − 15 = 168.
			path.lineTo(width / 2 - shaftWidth / 2, height - p2 - shaftWidth / 2);
			path.lineTo(width / 2 - shaftWidth / 2, 0);
			path.lineTo(width / 2 + shaftWidth / 2, 0);
			path.lineTo(width / 2 + shaftWidth / 2, height - p2 - shaftWidth / 2);
			path.lineTo(width - p1, height / 2 - p1);
			path.lineTo(width, height / 2);
			path.close();

			lastWidth = width;
			lastHeight = height;
		}

		canvas.drawPath(path, paint);


	}
}
