/*
 * A callback that receives the whole code once all of its digits are entered.
 */
package raltalix.app.pakchat.tools.otp;

public interface OTPCompletionListener {
    void onOtpCompleted(String otp);
}
