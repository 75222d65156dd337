/*
 * Holds a shared ib.b_2 built with 2. The static block constructs Scope objects for "profile" and
 * "email".
 */
package app.signin;

import com.google.android.gms.common.api.Scope;

import ib.b_2;

public abstract class SignInScopes {
    public static final b_2 SIGN_IN_OPTIONS = new b_2(2);

    static {
        new Scope(1, "profile");
        new Scope(1, "email");
    }
}
