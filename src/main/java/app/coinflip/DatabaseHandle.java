/*
 * Abstracts where the notification database connection comes from.
 */
package app.coinflip;

/** A database that runs blocks on its connection (see DatabaseRunner). */
public interface DatabaseHandle {
    NotificationDatabase connection();
}
