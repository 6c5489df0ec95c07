package bitpit.launcher.text;

/** A font that the font host serves under its file name. */
public final class RemoteFont
{
	public final String name;

	public RemoteFont(final String name)
	{
		this.name = name;
	}
}
