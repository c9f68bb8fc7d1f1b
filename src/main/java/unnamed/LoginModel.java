/*
 * Model for the login screen holding a logged-in flag that starts false.
 */
package unnamed;

import com.taldedor.intelligentparty.base.BaseModel;

public class LoginModel extends BaseModel {
    private boolean loggedIn = false;
}
