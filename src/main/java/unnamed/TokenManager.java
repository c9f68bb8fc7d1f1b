/*
 * Eagerly created singleton holding a token string that can be read or cleared to null.
 */
package unnamed;

public class TokenManager {
    private static final TokenManager INSTANCE = new TokenManager();

    public static TokenManager getInstance() {
        return INSTANCE;
    }

    private String token;

    private TokenManager() {

    }

    public String getToken() {
        return token;
    }

    public void clearToken() {
        token = null;
    }
}
