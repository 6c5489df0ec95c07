package bitpit.launcher.text;

import android.content.Context;
import android.graphics.Typeface;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import app.coinflip.BaseContinuation;
import app.coinflip.CoroutineState;
import app.coinflip.PendingValue;
import app.coinflip.RuntimeChecks;
import app.coinflip.ServerSettings;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.ExecutorsKt;

/**
 * Loads RemoteFonts from the font host (ServerSettings.baseUrl() + "/fonts/NAME") into the cache
 * dir, reusing a cached file, and gives their Typeface.
 */
public final class RemoteFontLoader
{
	public final Context context;

	public RemoteFontLoader(final Context context)
	{
		this.context = context;
	}

	/**
	 * The owner of PendingValue: starts the load of font on the IO dispatcher and returns the
	 * marker; resumed with the Typeface (or the failure), hands it to the completion and returns it.
	 */
	public static Object loadTypeface(final RemoteFontLoader loader, final RemoteFont font, final BaseContinuation continuation)
	{
		if(continuation instanceof PendingValue && (((PendingValue) continuation).loadState & Integer.MIN_VALUE) != 0)
		{
			final PendingValue state = (PendingValue) continuation;
			state.loadState &= Integer.MAX_VALUE;
			if(state.value instanceof Typeface) state.typeface = (Typeface) state.value;
			state.completion.resumeWith(state.value);
			return state.value;
		}
		final PendingValue state = new PendingValue(loader, continuation);
		state.remoteFont = font;
		state.cacheFile = new File(loader.context.getCacheDir(), font.name);
		ExecutorsKt.asExecutor(Dispatchers.getIO()).execute(() -> state.resumeWith(load(state.remoteFont, state.cacheFile)));
		return CoroutineState.COROUTINE_SUSPENDED;
	}

	private static Object load(final RemoteFont font, final File file)
	{
		try
		{
			if(!file.isFile())
			{
				final HttpURLConnection connection = (HttpURLConnection) new URL(ServerSettings.baseUrl() + "/fonts/" + font.name).openConnection();
				if(connection.getResponseCode() != 200) throw new IOException("Font " + font.name + ": HTTP " + connection.getResponseCode());
				final File part = new File(file.getPath() + ".part");
				try(InputStream in = connection.getInputStream())
				{
					Files.copy(in, part.toPath(), StandardCopyOption.REPLACE_EXISTING);
				}
				Files.move(part.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
			}
			return Typeface.createFromFile(file);
		}
		catch(final Exception e)
		{
			return RuntimeChecks.failure(e);
		}
	}
}
