/*
 * Carries the required confirmationCode argument for the login confirmation screen and converts it
 * to and from a Bundle under the key "confirmationCode". fromBundle and the Builder are the only
 * ways to get an instance, and both reject a null code. equals and hashCode depend on that code
 * alone.
 */
package de.bradatra.app.loginconfirmation;

import android.os.Bundle;

import androidx.annotation.NonNull;

public class LoginConfirmationFragmentArgs {
  @NonNull
  private String confirmationCode;

  private LoginConfirmationFragmentArgs() {
  }

  @NonNull
  public static LoginConfirmationFragmentArgs fromBundle(Bundle bundle) {
    LoginConfirmationFragmentArgs result = new LoginConfirmationFragmentArgs();
    // Gives the bundle this class's loader before any value is read from it.
    bundle.setClassLoader(LoginConfirmationFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("confirmationCode")) {
      result.confirmationCode = bundle.getString("confirmationCode");
      // getString yields null both for a stored null and for a non-String value under the key, and
      // either case is rejected.
      if (result.confirmationCode == null) {
        throw new IllegalArgumentException("Argument \"confirmationCode\" is marked as non-null but was passed a null value.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"confirmationCode\" is missing and does not have an android:defaultValue");
    }
    return result;
  }

  @NonNull
  public String getConfirmationCode() {
    return confirmationCode;
  }

  @NonNull
  public Bundle toBundle() {
    Bundle result = new Bundle();
    // Uses the same key fromBundle reads, so fromBundle(toBundle()) gives an equal object.
    result.putString("confirmationCode", this.confirmationCode);
    return result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    LoginConfirmationFragmentArgs that = (LoginConfirmationFragmentArgs) object;
    // Null-safe comparison, so two instances with null codes still count as equal.
    if (confirmationCode != null ? !confirmationCode.equals(that.confirmationCode) : that.confirmationCode != null) {
        return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starts from 1 as in List.hashCode, so for a code "a" (hash 97) the result is 31 * 1 + 97 =
    // 128.
    result = 31 * result + (confirmationCode != null ? confirmationCode.hashCode() : 0);
    return result;
  }

  public static class Builder {
    @NonNull
    private String confirmationCode;

    /**
     * Copies the code without a null check, relying on the original having passed one.
     */
    public Builder(LoginConfirmationFragmentArgs original) {
      this.confirmationCode = original.confirmationCode;
    }

    public Builder(@NonNull String confirmationCode) {
      this.confirmationCode = confirmationCode;
      if (this.confirmationCode == null) {
        throw new IllegalArgumentException("Argument \"confirmationCode\" is marked as non-null but was passed a null value.");
      }
    }

    @NonNull
    public LoginConfirmationFragmentArgs build() {
      LoginConfirmationFragmentArgs result = new LoginConfirmationFragmentArgs();
      result.confirmationCode = this.confirmationCode;
      return result;
    }

    @NonNull
    public Builder setConfirmationCode(@NonNull String confirmationCode) {
      if (confirmationCode == null) {
        throw new IllegalArgumentException("Argument \"confirmationCode\" is marked as non-null but was passed a null value.");
      }
      this.confirmationCode = confirmationCode;
      return this;
    }

    @NonNull
    public String getConfirmationCode() {
      return confirmationCode;
    }
  }
}
