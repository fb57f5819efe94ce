/*
 * Chooses the UserPresence for a user from its source id, building a new instance on every call.
 */
package br.com.fennobex.looke.user.presence;

import br.com.fennobex.framework.video.business.TransactionSource;
import br.com.fennobex.framework.video.login.User;

public class UserPresenceFactory {

    public static UserPresence getUserPresence(final User user) {
        if (user == null) {
            return new UserPresenceDefault();
        } else {
            TransactionSource transactionSource = TransactionSource.get(user.getSourceId());
            // A null lookup must be caught before the switch, because switching on a null enum
            // throws a NullPointerException.
            if (transactionSource == null) {
                return new UserPresenceDefault();
            }
            switch (transactionSource) {
                case Tim:
                    return new UserPresenceTimVideos();
                case Claro:
                    return new UserPresenceClaro();
                // Any other source also falls back to the default presence.
                default:
                    return new UserPresenceDefault();
            }
        }
    }
}
