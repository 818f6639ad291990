package flags;

import com.Belnofen.WoodenLetter.services.UserService;

/** Access to the account service for the account screens. */
public final class FlagStateHelper {
    private FlagStateHelper() {
    }

    /** The app's account service. */
    public static UserService userService() {
        return UserService.INSTANCE;
    }

    public static UserService getUserService() {
        return UserService.INSTANCE;
    }

    public static UserService currentState() {
        return UserService.INSTANCE;
    }
}
