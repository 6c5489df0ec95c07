/*
 * Builds a PathDrawable from a drawable resource, a theme config resolved for the requested size,
 * and a path parsed from looked-up path data. invoke binds a fresh copy to the supplied Context
 * and continuation, then runs invokeSuspend straight through without suspending.
 */
package app.coinflip;

import android.content.Context;
import android.graphics.Path;
import android.graphics.drawable.Drawable;

import kotlin.Unit;

public final class IconLoader extends SuspendBlock implements SuspendFunction3 {
	public Context context;
	public final IconResolver resolver;
	public final Integer resId;
	public final int size;
	public final int pathIndex;
	public final ResourceRef pathSource;

	public IconLoader(Integer resId, IconResolver resolver, int size, ResourceRef pathSource, int pathIndex, ResumeCallback completion) {
		// The 3 matches the three arguments that invoke accepts.
		super(3, completion);
		this.resId = resId;
		this.resolver = resolver;
		this.size = size;
		this.pathSource = pathSource;
		this.pathIndex = pathIndex;
	}

	@Override
	public final Object invoke(Object scope, Object contextObj, Object continuationObj) {
		Context ctx = (Context) contextObj;
		ResumeCallback continuation = (ResumeCallback) continuationObj;
		// A new instance for each call keeps the context field from being shared between
		// invocations.
		IconLoader loader = new IconLoader(resId, resolver, size, pathSource, pathIndex, continuation);
		loader.context = ctx;
		return loader.invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		Context ctx = this.context;
		// A failed resume result is rethrown before any resource is loaded.
		Results.rethrowIfFailed(result);
		Drawable drawable = ctx.getDrawable(resId);
		ThemeConfig themeConfig = resolver.resolve(ctx, size);
		// Requires pathSource.value to be a PathDataLookup; anything else fails with
		// ClassCastException.
		String pathData = ((PathDataLookup) pathSource.value).lookup(pathIndex);
		Path path;
		try {
			path = FlowController.createPath(pathData);
		} catch (RuntimeException e) {
			// Unparsable path data falls back to a rounded outline
			path = FlowController.createPath("M50,0 C10,0 0,10 0,50 0,90 10,100 50,100 90,100 100,90 100,50 100,10 90,0 50,0 Z");
		}
		return new PathDrawable(drawable, themeConfig, 0.0F, path, 4);
	}
}
