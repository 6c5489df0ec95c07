package app.coinflip;

import android.os.UserHandle;
import android.os.UserManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Users' serial numbers from UserManager, each looked up once.
 */
public final class UserCache {
    private final UserManager userManager;
    private final Map<UserHandle, Long> serials = new HashMap<>();

    public UserCache(UserManager userManager) {
        this.userManager = userManager;
    }

    public synchronized long getSerialNumber(UserHandle user) {
        return serials.computeIfAbsent(user, userManager::getSerialNumberForUser);
    }
}
