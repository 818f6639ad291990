/*
 * Plain holder for four public account text fields, with no checks or logic.
 */
package app.model2;

public class AccountInfo {

    public String nickname;

    public String phone;

    public String token;

    public String avatarUrl;

}
