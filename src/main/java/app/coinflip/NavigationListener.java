package app.coinflip;

/**
 * Listens for the navigation results that an ActivityNavigator hands on.
 */
public interface NavigationListener
{
}
