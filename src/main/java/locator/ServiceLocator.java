package locator;

import com.Belnofen.WoodenLetter.services.UserService;

/**
 * Where the account screens get their backend service.
 */
public final class ServiceLocator {
    private ServiceLocator() {
    }

    public static UserService userService() {
        return UserService.getInstance();
    }
}
