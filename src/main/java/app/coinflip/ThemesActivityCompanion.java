package app.coinflip;

/** The companion object of ThemesActivity; it holds nothing. */
public final class ThemesActivityCompanion
{
}
