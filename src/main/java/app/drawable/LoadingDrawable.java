/*
 * Draws a spinner of twelve capsule-shaped dots, each faded differently, around the centre of the
 * bounds. A ValueAnimator drives onAnimationUpdate, which stores an angle and invalidates, and
 * draw rotates the canvas by that angle. The dot path is cached and rebuilt only when the size
 * changes.
 */
package app.drawable;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;

public class LoadingDrawable extends PaintDrawable implements Animatable, ValueAnimator.AnimatorUpdateListener
{

	public ValueAnimator animator;

	public Path dotPath;
	public int lastWidth = 0;
	public int lastHeight = 0;

	public int rotation = 0;

	public LoadingDrawable()
	{
		super();
		dotPath  = new Path();
		// The value runs from 30 to 3600 over 10 s, about one turn per second, and repeats until
		// stop.
		animator = ValueAnimator.ofInt(30, 3600);
		animator.setDuration(10000);
		animator.setInterpolator(new LinearInterpolator());
		animator.setRepeatCount(ValueAnimator.INFINITE);
		animator.setRepeatMode(ValueAnimator.RESTART);
	}

	@Override
	public void draw(@NonNull Canvas canvas)
	{
		Rect rect = getBounds();
		int width = rect.width();
		int height = rect.height();
		// 用于提升效率, 防止重复计算path
		int dotRadius = Math.max(1, width / 20);
		if (lastWidth != width || lastHeight != height)
		{
			// dotRadius is at least 1. Width 100 gives dotRadius = 5 and a capsule from x = 75 to 95
			// on the centre line.
			dotPath.reset();
			dotPath.addCircle(width - dotRadius, height / 2, dotRadius, Path.Direction.CW);
			dotPath.addRect(width - dotRadius * 5, height / 2 - dotRadius, width - dotRadius, height / 2 + dotRadius, Path.Direction.CW);
			dotPath.addCircle(width - dotRadius * 5, height / 2, dotRadius, Path.Direction.CW);
			lastWidth = width;
			lastHeight = height;
		}
		canvas.save();
		canvas.rotate(rotation, width / 2, height / 2);
		// Rotations add up inside the save/restore pair, so the first dot sits 30° past rotation
		// and the last a full turn later; alpha rises with i from 85 at i = 0.
		for (int i = 0; i < 12; i++)
		{
			paint.setAlpha(255 * (i + 5) / 15);
			canvas.rotate(30, width / 2, height / 2);
			canvas.drawPath(dotPath, paint);
		}
		canvas.restore();
	}

	@Override
	public void start()
	{
		if (!animator.isRunning())
		{
			// stop removes every listener, so start adds this one again, and the isRunning check
			// keeps it from being added twice.
			animator.addUpdateListener(this);
			animator.start();
		}
	}

	@Override
	public void stop()
	{
		if (animator.isRunning())
		{
			animator.removeAllListeners();
			animator.removeAllUpdateListeners();
			animator.cancel();
		}
	}

	@Override
	public boolean isRunning()
	{
		return animator.isRunning();
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation)
	{
		// Integer division snaps the angle to multiples of 30 (47 → 30), so the spinner steps dot
		// by dot.
		rotation = ((Integer)(animation.getAnimatedValue())).intValue() / 30 * 30;
		invalidateSelf();
	}
}
