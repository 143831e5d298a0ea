package config;

/**
 * How the running login was started, e.g. "login_weChat" for the WeChat button.
 */
public class LoginState {

    public static String loginSource = "";
}
