// Stand-in for OtpView's OnOtpCompletionListener (com.mukesh, not served by any registry).
package com.mukesh;

public interface OnOtpCompletionListener {
    void onOtpCompleted(String otp);
}
