package app.userinfo;

/**
 * The screen where the driver fills in their own details.
 */
public interface UserInfoView {
}
